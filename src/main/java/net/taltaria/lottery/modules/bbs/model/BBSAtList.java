package net.taltaria.lottery.modules.bbs.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Threads in which a user was mentioned. */
public class BBSAtList implements Serializable {

    private List<BBSThread> threads = new ArrayList<>();

    public List<BBSThread> getThreads() { return threads; }
    public void setThreads(List<BBSThread> threads) { this.threads = threads; }
}
