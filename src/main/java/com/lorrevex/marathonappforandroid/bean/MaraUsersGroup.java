/*
 * Pairs a title with a list of MaraUser. The two-argument constructor stores the given list
 * reference as is, while the no-argument one leaves title and users null until set.
 */
package com.lorrevex.marathonappforandroid.bean;

import java.io.Serializable;
import java.util.List;

public class MaraUsersGroup implements Serializable{

    private String title;
    private List<MaraUser> users;

    public String getTitle() {
        return title;
    }

    public List<MaraUser> getUsers() {
        return users;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsers(List<MaraUser> users) {
        this.users = users;
    }

    public MaraUsersGroup(String title, List<MaraUser> users) {
        this.title = title;
        this.users = users;
    }

    public MaraUsersGroup() {
    }
}
