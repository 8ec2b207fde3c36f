/*
 * Holds a discussion home page: a list of banner entries, each an image plus a RouterEntity route,
 * and a list of discussion summary rows. There is no logic beyond getters and setters, so every
 * field stays null, or false for hasVote, until a setter assigns it, and the lists are stored and
 * returned as the same references without copying.
 */
package com.lorrevex.marathonappforandroid.bean;

import com.lorrevex.marathonappforandroid.bean.route.RouterEntity;

import java.util.List;

public class DiscussHomeBean {
    /**
     * The status constants are Strings, so compare them to a status value with equals, not ==.
     */
    public static final String VOTING = "voting";  //进行中
    public static final String ALREADY_DRAW = "already_draw"; //已开奖

    private List<BannersBean> banners;
    private List<ListBean> list;

    public List<BannersBean> getBanners() {
        return banners;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setBanners(List<BannersBean> banners) {
        this.banners = banners;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class BannersBean {
        private String image;
        private RouterEntity route;

        public String getImage() {
            return image;
        }

        public RouterEntity getRoute() {
            return route;
        }

        public void setImage(String image) {
            this.image = image;
        }

        /**
         * The parameter is named router but is stored in the route field that getRoute returns.
         */
        public void setRoute(RouterEntity router) {
            this.route = router;
        }

    }

    /**
     * One summary row; unlike the detail bean, its id and userNum are Strings rather than numbers,
     * so a caller needing a count must parse userNum itself.
     */
    public static class ListBean {
        private String discussStatus;
        private boolean hasVote;
        private String id;
        /**
         * rewardMoney is kept as text; nothing here parses or formats it.
         */
        private String rewardMoney;
        private String subTitle1;
        private String subTitle2;
        private String title;
        private String title1;
        private String title2;
        private String userNum;

        public String getDiscussStatus() {
            return discussStatus;
        }

        public String getId() {
            return id;
        }

        public String getRewardMoney() {
            return rewardMoney;
        }

        public String getSubTitle1() {
            return subTitle1;
        }

        public String getSubTitle2() {
            return subTitle2;
        }

        public String getTitle() {
            return title;
        }

        public String getTitle1() {
            return title1;
        }

        public String getTitle2() {
            return title2;
        }

        /**
         * getUseNum and getUserNum both read the single userNum field, and setUseNum and
         * setUserNum both write it: after setUseNum("12"), getUserNum() also returns "12", so a
         * later call to either setter overwrites the other's value.
         */
        public String getUseNum() {
            return userNum;
        }

        public String getUserNum() {
            return userNum;
        }

        public boolean isHasVote() {
            return hasVote;
        }

        public void setDiscussStatus(String discussStatus) {
            this.discussStatus = discussStatus;
        }

        public void setHasVote(boolean hasVote) {
            this.hasVote = hasVote;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRewardMoney(String rewardMoney) {
            this.rewardMoney = rewardMoney;
        }

        public void setSubTitle1(String subTitle1) {
            this.subTitle1 = subTitle1;
        }

        public void setSubTitle2(String subTitle2) {
            this.subTitle2 = subTitle2;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitle1(String title1) {
            this.title1 = title1;
        }

        public void setTitle2(String title2) {
            this.title2 = title2;
        }

        public void setUseNum(String useNum) {
            this.userNum = useNum;
        }

        public void setUserNum(String userNum) {
            this.userNum = userNum;
        }
    }
}
