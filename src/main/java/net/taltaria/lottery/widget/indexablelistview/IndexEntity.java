package net.taltaria.lottery.widget.indexablelistview;

/**
 * A row of an indexed list; the index letter comes from the name.
 */
public abstract class IndexEntity {
    public abstract String getName();

    public abstract void setName(String name);
}
