/*
 * Pairs a key string with an int like count via plain accessors; an unset like_num reads 0, the
 * same as a real zero.
 */
package com.lorrevex.marathonappforandroid.bean;

public class LiveHeatRequestBean {
    /**
     * key : safjalds
     * like_num : 8
     */

    private String key;
    private int like_num;

    public String getKey() {
        return key;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }
}
