package net.taltaria.lottery.modules;

import java.io.Serializable;

/**
 * Common answer of the lottery API: {"status":"1","message":"..."}; status "1" (or "true") is success.
 */
public class LCBaseModel implements Serializable, Cloneable {
    private static final long serialVersionUID = 1L;
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess2() {
        return "1".equals(status) || "true".equals(status);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
