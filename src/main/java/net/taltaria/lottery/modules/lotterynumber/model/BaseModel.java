package net.taltaria.lottery.modules.lotterynumber.model;

import java.io.Serializable;

/**
 * Answer envelope: {"status":"1"|"true"|..., "msg":"...", "data":...}; the callers read data themselves.
 */
public class BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return "1".equals(status) || "true".equals(status);
    }
}
