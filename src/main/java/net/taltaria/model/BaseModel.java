package net.taltaria.model;

import java.io.Serializable;

/**
 * Answer envelope of the H5 shell's requests: {"status":"1"|"true"|..., "msg":"..."}.
 */
public class BaseModel implements Serializable {
	private static final long serialVersionUID = 1L;
	private String status;
	private String msg;

	public String getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}

	public boolean isSuccess() {
		return "1".equals(status) || "true".equals(status);
	}
}
