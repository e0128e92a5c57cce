package net.taltaria.lottery.modules.bbs.model;

import net.taltaria.lottery.widget.indexablelistview.IndexEntity;

import java.io.Serializable;

/** A followed user as a row of the indexed @-user picker; the index name is the user name. */
public class BBSUserIndexEntity extends IndexEntity implements Serializable {

    private String uid;
    private String username;
    private String avatar;

    public BBSUserIndexEntity() {
    }

    public BBSUserIndexEntity(String uid, String username, String avatar) {
        this.uid = uid;
        this.username = username;
        this.avatar = avatar;
    }

    @Override
    public String getName() { return username; }
    @Override
    public void setName(String name) { this.username = name; }
    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
}
