/*
 * Carries two FollowListBean groups, follow and tofollow, each a HeroBean list with its own total.
 * Either group, and either list inside it, reads back as null when not set.
 */
package com.lorrevex.marathonappforandroid.bean.hero;

import java.io.Serializable;
import java.util.List;

public class UserFollowListBean implements Serializable {
    private FollowListBean follow;
    private FollowListBean tofollow;

    public FollowListBean getFollow() {
        return follow;
    }

    public FollowListBean getTofollow() {
        return tofollow;
    }

    public void setFollow(FollowListBean follow) {
        this.follow = follow;
    }

    public void setTofollow(FollowListBean tofollow) {
        this.tofollow = tofollow;
    }

    /**
     * Has the same shape as ThumbsUpLogBean, nested here so both groups share one type; total is
     * not tied to datas.size().
     */
    public static class FollowListBean implements Serializable {
        private List<HeroBean> datas;
        private int total;

        public List<HeroBean> getDatas() {
            return datas;
        }

        public int getTotal() {
            return total;
        }

        public void setDatas(List<HeroBean> datas) {
            this.datas = datas;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
