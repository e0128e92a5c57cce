package net.taltaria.lottery.modules.bbs.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A search answer: hits, their total, counts per board and the author filter. */
public class BBSLesouList implements Serializable {

    private List<BBSLesou> hits = new ArrayList<>();
    private String total;
    private List<BoardItem> forums_count = new ArrayList<>();
    private String author_id;

    public List<BBSLesou> getHits() { return hits; }
    public void setHits(List<BBSLesou> hits) { this.hits = hits; }
    public String getTotal() { return total; }
    public void setTotal(String total) { this.total = total; }
    public List<BoardItem> getForums_count() { return forums_count; }
    public void setForums_count(List<BoardItem> forums_count) { this.forums_count = forums_count; }
    public String getAuthor_id() { return author_id; }
    public void setAuthor_id(String author_id) { this.author_id = author_id; }
}
