package net.taltaria.lottery.modules.loginregister.model;


public class Event implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private String status;
    private String desc;
    private String lebi;


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLebi() {
        return lebi;
    }

    public void setLebi(String lebi) {
        this.lebi = lebi;
    }

}
