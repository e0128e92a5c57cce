package net.taltaria.lottery.modules.bbs.model;

import java.io.Serializable;

/** One private message of a conversation. */
public class BBSMessage implements Serializable {

    private String pmid;
    private String authorid;
    private String avatar;
    private String message;
    private String dateline;

    public String getPmid() { return pmid; }
    public void setPmid(String pmid) { this.pmid = pmid; }
    public String getAuthorid() { return authorid; }
    public void setAuthorid(String authorid) { this.authorid = authorid; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getDateline() { return dateline; }
    public void setDateline(String dateline) { this.dateline = dateline; }
}
