/*
 * Wraps an int code and a list of user records, each carrying an image reference, nickname and
 * user id as strings. Every getter returns its field unchanged, so code reads 0 and user_list
 * reads null until they are set.
 */
package com.lorrevex.marathonappforandroid.bean;

import java.util.List;

public class OluserlistBean {
    private int code;

    /**
     * Stored and returned by reference, not copied.
     */
    private List<UserListBean> user_list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<UserListBean> getUser_list() {
        return user_list;
    }

    public void setUser_list(List<UserListBean> user_list) {
        this.user_list = user_list;
    }

    public static class UserListBean {
        private String headImg;
        private String nickName;
        /**
         * Held as a String with no format or non-empty check.
         */
        private String userId;

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
