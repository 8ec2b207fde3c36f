package com.lorrevex.marathonappforandroid.bean.community;

/**
 * Holds four independent int counters, each with a plain getter and setter and no checks, so any
 * value, including a negative one, is stored as given; all four start at 0 on construction.
 */
public class SocialHasNewBean {
    private int comment;
    private int follow;
    private int liked;
    private int notice;

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getLiked() {
        return liked;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public int getNotice() {
        return notice;
    }

    public void setNotice(int notice) {
        this.notice = notice;
    }
}
