/*
 * Holds two lists of CommunityBean posts, datas and rcPosts; both getters return a new empty
 * ArrayList instead of null, and that fallback is not stored, so changes to it are lost.
 */
package com.lorrevex.marathonappforandroid.bean.community;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FollowMomentsBean implements Serializable {

    private List<CommunityBean> datas;
    private List<CommunityBean> rcPosts;

    public List<CommunityBean> getDatas() {
        return datas == null ? new ArrayList<>() : datas;
    }

    public List<CommunityBean> getRcPosts() {
        return rcPosts == null ? new ArrayList<>() : rcPosts;
    }

    public void setDatas(List<CommunityBean> datas) {
        this.datas = datas;
    }

    public void setRcPosts(List<CommunityBean> rcPosts) {
        this.rcPosts = rcPosts;
    }

}
