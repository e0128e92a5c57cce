package net.taltaria.lottery.modules.loginregister.model;


public class LoginBaseModel implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private String status;
    private String msg;
    private String message;
    private String uid;
    private User user;
    private java.util.List<User> users;
    private String skiptime;
    private String skiplivetime;
    private String skipnext;
    private String realname;
    private String phone;
    private String needphone;
    private String needrealname;

    public boolean isSuccess() {
        return "1".equals(status);
    }

    /** "1": the account must bind a phone */
    public boolean needBindPhone() {
        return "1".equals(needphone);
    }

    /** "1": the account must pass the real-name check */
    public boolean needBindRealName() {
        return "1".equals(needrealname);
    }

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public java.util.List<User> getUsers() {
        return users;
    }

    public void setUsers(java.util.List<User> users) {
        this.users = users;
    }

    public String getSkiptime() {
        return skiptime;
    }

    public void setSkiptime(String skiptime) {
        this.skiptime = skiptime;
    }

    public String getSkiplivetime() {
        return skiplivetime;
    }

    public void setSkiplivetime(String skiplivetime) {
        this.skiplivetime = skiplivetime;
    }

    public String getSkipnext() {
        return skipnext;
    }

    public void setSkipnext(String skipnext) {
        this.skipnext = skipnext;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNeedphone() {
        return needphone;
    }

    public void setNeedphone(String needphone) {
        this.needphone = needphone;
    }

    public String getNeedrealname() {
        return needrealname;
    }

    public void setNeedrealname(String needrealname) {
        this.needrealname = needrealname;
    }

}
