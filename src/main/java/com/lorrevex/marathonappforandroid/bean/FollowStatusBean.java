/*
 * Holds one follow status as text, read and written through getFollow_status and setFollow_status.
 */
package com.lorrevex.marathonappforandroid.bean;

public class FollowStatusBean {


    private String follow_status;

    public String getFollow_status() {
        return follow_status;
    }

    public void setFollow_status(String follow_status) {
        this.follow_status = follow_status;
    }
}
