package net.taltaria.lottery.modules.bbs.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** First page of a thread: its board, the thread and the posts. */
public class BBSThreadDetail implements Serializable {

    private BoardItem forum;
    private BBSThread thread;
    private List<BBSThread> posts = new ArrayList<>();

    public BoardItem getForum() { return forum; }
    public void setForum(BoardItem forum) { this.forum = forum; }
    public BBSThread getThread() { return thread; }
    public void setThread(BBSThread thread) { this.thread = thread; }
    public List<BBSThread> getPosts() { return posts; }
    public void setPosts(List<BBSThread> posts) { this.posts = posts; }
}
