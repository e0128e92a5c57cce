package net.taltaria.lottery.modules.bbs.model;

import java.io.Serializable;

/** A thread category of a board. */
public class BBSType implements Serializable {

    private String typeid;
    private String name;

    public BBSType() {
    }

    public BBSType(String typeid, String name) {
        this.typeid = typeid;
        this.name = name;
    }

    public String getTypeid() { return typeid; }
    public void setTypeid(String typeid) { this.typeid = typeid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
