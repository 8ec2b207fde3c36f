/*
 * Reports room-level figures (status code, heat, current and maximum user counts, a message)
 * together with a list of recent users, each a small record of avatar, nickname and id strings.
 * Values are only stored and returned; online_user_num is never checked against max_user_num.
 */
package com.lorrevex.marathonappforandroid.bean;

import java.util.List;

public class LiveRoomHeatResultBean {
    /**
     * code : 200
     * max_user_num : 100
     * heat : 0
     * message : ok.
     * online_user_num : 100
     */

    private int code;
    private int max_user_num;
    private int heat;
    private String message;
    private int online_user_num;
    /**
     * Null until setRecent_user runs; the getter returns the stored list itself, so callers that
     * modify it change this bean.
     */
    private List<RecentUserBean> recent_user;

    public int getCode() {
        return code;
    }

    public int getMax_user_num() {
        return max_user_num;
    }

    public int getHeat() {
        return heat;
    }

    public String getMessage() {
        return message;
    }

    public int getOnline_user_num() {
        return online_user_num;
    }

    public List<RecentUserBean> getRecent_user() {
        return recent_user;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMax_user_num(int max_user_num) {
        this.max_user_num = max_user_num;
    }

    public void setHeat(int heat) {
        this.heat = heat;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOnline_user_num(int online_user_num) {
        this.online_user_num = online_user_num;
    }

    public void setRecent_user(List<RecentUserBean> recent_user) {
        this.recent_user = recent_user;
    }

    /**
     * Uses camelCase field names, unlike the snake_case fields of its enclosing class.
     */
    public static class RecentUserBean {
        private String headImg;
        private String nickName;
        private String userId;

        public String getHeadImg() {
            return headImg;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserId() {
            return userId;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        /**
         * The parameter is named id but it sets userId, the same field that getUserId returns.
         */
        public void setUserId(String id) {
            this.userId = id;
        }
    }
}
