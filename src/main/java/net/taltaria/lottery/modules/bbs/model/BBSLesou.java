package net.taltaria.lottery.modules.bbs.model;

import java.io.Serializable;

/** One search hit: the thread, its author and its board. */
public class BBSLesou implements Serializable {

    private BBSThread thread;
    private BBSThread author;
    private BoardItem forum;

    public BBSThread getThread() { return thread; }
    public void setThread(BBSThread thread) { this.thread = thread; }
    public BBSThread getAuthor() { return author; }
    public void setAuthor(BBSThread author) { this.author = author; }
    public BoardItem getForum() { return forum; }
    public void setForum(BoardItem forum) { this.forum = forum; }
}
