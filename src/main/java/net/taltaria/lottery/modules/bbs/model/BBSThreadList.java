package net.taltaria.lottery.modules.bbs.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Summary of a board: the board, its categories, announcements, top threads and first threads. */
public class BBSThreadList implements Serializable {

    private BoardItem forum;
    private List<BBSType> types = new ArrayList<>();
    private List<BBSThread> announcements = new ArrayList<>();
    private List<BBSThread> top_threads = new ArrayList<>();
    private List<BBSThread> threads = new ArrayList<>();

    public BoardItem getForum() { return forum; }
    public void setForum(BoardItem forum) { this.forum = forum; }
    public List<BBSType> getTypes() { return types; }
    public void setTypes(List<BBSType> types) { this.types = types; }
    public List<BBSThread> getAnnouncements() { return announcements; }
    public void setAnnouncements(List<BBSThread> announcements) { this.announcements = announcements; }
    public List<BBSThread> getTop_threads() { return top_threads; }
    public void setTop_threads(List<BBSThread> top_threads) { this.top_threads = top_threads; }
    public List<BBSThread> getThreads() { return threads; }
    public void setThreads(List<BBSThread> threads) { this.threads = threads; }
}
