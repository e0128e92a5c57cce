package net.taltaria.lottery.modules.bbs.model;

import java.io.Serializable;

/** The forum server's answer to an action. */
public class BBSReturn implements Serializable {

    private String msg;
    private String error;
    private String errno;
    private String errorno;
    private String status;
    private String result;
    private String thread_favs;
    private String tid;
    private String pid;

    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public String getError() { return error; }
    public void setError(String error) { this.error = error; }
    public String getErrno() { return errno; }
    public void setErrno(String errno) { this.errno = errno; }
    public String getErrorno() { return errorno; }
    public void setErrorno(String errorno) { this.errorno = errorno; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getResult() { return result; }
    public void setResult(String result) { this.result = result; }
    public String getThread_favs() { return thread_favs; }
    public void setThread_favs(String thread_favs) { this.thread_favs = thread_favs; }
    public String getTid() { return tid; }
    public void setTid(String tid) { this.tid = tid; }
    public String getPid() { return pid; }
    public void setPid(String pid) { this.pid = pid; }
}
