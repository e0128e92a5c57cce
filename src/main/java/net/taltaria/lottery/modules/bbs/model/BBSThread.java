package net.taltaria.lottery.modules.bbs.model;

import net.taltaria.lottery.modules.loginregister.model.User;

import java.io.Serializable;
import java.util.List;

/**
 * A forum thread or post. Field names are the JSON keys (Gson), the getters give the same keys (fastjson).
 */
public class BBSThread implements Serializable {

    public enum TypeEnum { threads, announcements, top_threads, AD }

    private String tid;
    private String pid;
    private String fid;
    private String typeid;
    private String subject;
    private String message;
    private String author;
    private String authorid;
    private String avatar;
    private String dateline;
    private String replies;
    private String sum_score;
    private String first;
    private String style;
    private String h5url;
    private String forum;
    private String id;
    private String name;
    private boolean sent_mobi;
    private boolean digest;
    private boolean faved;
    private boolean followed;
    private List<User> at_users;
    private String[] imagesAttachments;
    private TypeEnum type = TypeEnum.threads;
    private String parseMessage;
    private int index;

    public String getTid() { return tid; }
    public void setTid(String tid) { this.tid = tid; }
    public String getPid() { return pid; }
    public void setPid(String pid) { this.pid = pid; }
    public String getFid() { return fid; }
    public void setFid(String fid) { this.fid = fid; }
    public String getTypeid() { return typeid; }
    public void setTypeid(String typeid) { this.typeid = typeid; }
    public String getSubject() { return subject; }
    public void setSubject(String subject) { this.subject = subject; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getAuthor() { return author; }
    public void setAuthor(String author) { this.author = author; }
    public String getAuthorid() { return authorid; }
    public void setAuthorid(String authorid) { this.authorid = authorid; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getDateline() { return dateline; }
    public void setDateline(String dateline) { this.dateline = dateline; }
    public String getReplies() { return replies; }
    public void setReplies(String replies) { this.replies = replies; }
    public String getSum_score() { return sum_score; }
    public void setSum_score(String sum_score) { this.sum_score = sum_score; }
    public String getFirst() { return first; }
    public void setFirst(String first) { this.first = first; }
    public String getStyle() { return style; }
    public void setStyle(String style) { this.style = style; }
    public String getH5url() { return h5url; }
    public void setH5url(String h5url) { this.h5url = h5url; }
    public String getForum() { return forum; }
    public void setForum(String forum) { this.forum = forum; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isSent_mobi() { return sent_mobi; }
    public void setSent_mobi(boolean sent_mobi) { this.sent_mobi = sent_mobi; }
    public boolean isDigest() { return digest; }
    public void setDigest(boolean digest) { this.digest = digest; }
    public boolean isFaved() { return faved; }
    public void setFaved(boolean faved) { this.faved = faved; }
    public boolean isFollowed() { return followed; }
    public void setFollowed(boolean followed) { this.followed = followed; }
    public List<User> getAt_users() { return at_users; }
    public void setAt_users(List<User> at_users) { this.at_users = at_users; }

    /** URLs of the pictures attached to the post; never null. */
    public String[] getImagesAttachments() { return imagesAttachments == null ? new String[0] : imagesAttachments; }
    public void setImagesAttachments(String[] imagesAttachments) { this.imagesAttachments = imagesAttachments; }
    public TypeEnum getType() { return type; }
    public void setType(TypeEnum type) { this.type = type; }
    public String getParseMessage() { return parseMessage; }
    public void setParseMessage(String parseMessage) { this.parseMessage = parseMessage; }
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
}
