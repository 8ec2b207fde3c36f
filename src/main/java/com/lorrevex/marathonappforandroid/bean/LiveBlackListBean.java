/*
 * Pairs one numeric conductor id with a list of user records, each giving an avatar string, a
 * nickname, a public id and a numeric user id, all set and read through plain accessors.
 */
package com.lorrevex.marathonappforandroid.bean;

import java.util.List;

public class LiveBlackListBean {
    /**
     * A long here, while LiveDetailBean.ScheduleBean keeps conductor_id as a String, so comparing
     * the two needs a parse or a string conversion.
     */
    private long conductor_id;
    /**
     * Null until setUsers runs; the getter hands back the same list, not a copy.
     */
    private List<UsersBean> users;

    public long getConductor_id() {
        return conductor_id;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    public void setConductor_id(long conductor_id) {
        this.conductor_id = conductor_id;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    public static class UsersBean {
        private String head_img;
        private String nickname;
        private String pub_id;
        private long user_id;

        public String getHead_img() {
            return head_img;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPub_id() {
            return pub_id;
        }

        public long getUser_id() {
            return user_id;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPub_id(String pub_id) {
            this.pub_id = pub_id;
        }

        public void setUser_id(long user_id) {
            this.user_id = user_id;
        }
    }
}
