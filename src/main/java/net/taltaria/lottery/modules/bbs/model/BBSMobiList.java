package net.taltaria.lottery.modules.bbs.model;

import net.taltaria.lottery.modules.loginregister.model.User;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A page of a user's coin log. */
public class BBSMobiList implements Serializable {

    private List<User> logs = new ArrayList<>();

    public List<User> getLogs() { return logs; }
    public void setLogs(List<User> logs) { this.logs = logs; }
}
