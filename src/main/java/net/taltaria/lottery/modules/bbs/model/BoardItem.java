package net.taltaria.lottery.modules.bbs.model;

import java.io.Serializable;

/** A forum board (also a board facet of a search answer). */
public class BoardItem implements Serializable {

    private String fid;
    private String id;
    private String name;
    private String posts;
    private String threads;
    private String todayposts;
    private String todaythreads;
    private String icon;
    private int count;

    public String getFid() { return fid; }
    public void setFid(String fid) { this.fid = fid; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPosts() { return posts; }
    public void setPosts(String posts) { this.posts = posts; }
    public String getThreads() { return threads; }
    public void setThreads(String threads) { this.threads = threads; }
    public String getTodayposts() { return todayposts; }
    public void setTodayposts(String todayposts) { this.todayposts = todayposts; }
    public String getTodaythreads() { return todaythreads; }
    public void setTodaythreads(String todaythreads) { this.todaythreads = todaythreads; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
}
