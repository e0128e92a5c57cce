package net.taltaria.lottery.modules.bbs.model;

import java.io.Serializable;

/** A row of the message list: a conversation, or a public notice when id is set. */
public class BBSListMessage implements Serializable {

    /** The last message of a conversation. */
    public static class LastMessage implements Serializable {
        private String lastsummary;
        private String lastauthorid;

        public String getLastsummary() { return lastsummary; }
        public void setLastsummary(String lastsummary) { this.lastsummary = lastsummary; }
        public String getLastauthorid() { return lastauthorid; }
        public void setLastauthorid(String lastauthorid) { this.lastauthorid = lastauthorid; }
    }

    private String id;
    private String uid;
    private String author;
    private String subject;
    private String message;
    private String avatar;
    private String name;
    private String isnew;
    private String dateline;
    private String lastdateline;
    private String fromavatar;
    private LastMessage lastmessage;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getAuthor() { return author; }
    public void setAuthor(String author) { this.author = author; }
    public String getSubject() { return subject; }
    public void setSubject(String subject) { this.subject = subject; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIsnew() { return isnew; }
    public void setIsnew(String isnew) { this.isnew = isnew; }
    public String getDateline() { return dateline; }
    public void setDateline(String dateline) { this.dateline = dateline; }
    public String getLastdateline() { return lastdateline; }
    public void setLastdateline(String lastdateline) { this.lastdateline = lastdateline; }
    public String getFromavatar() { return fromavatar; }
    public void setFromavatar(String fromavatar) { this.fromavatar = fromavatar; }
    public LastMessage getLastmessage() { return lastmessage; }
    public void setLastmessage(LastMessage lastmessage) { this.lastmessage = lastmessage; }
}
