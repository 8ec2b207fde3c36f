/*
 * Holds the data for a match-center page as plain serializable beans. The top level has a list of
 * tabs, a list of links, an active and an expired list of components, a tab ID and an optional
 * H5Tab. Each ComponentsBean carries a style string plus one slot per content kind, and the nested
 * beans in those slots hold titles, images, counts and RouterEntity targets. Many getters return
 * an empty string or a fresh empty list instead of null, while others pass null through, so
 * callers must know which is which. The only time-dependent logic is in CountdownBean, which
 * shrinks its remaining time by the seconds elapsed since it was constructed.
 */
package com.lorrevex.marathonappforandroid.bean;

import android.text.TextUtils;

import com.lorrevex.marathonappforandroid.bean.mall.GoodsBean;
import com.lorrevex.marathonappforandroid.bean.match.MatchBean;
import com.lorrevex.marathonappforandroid.bean.route.RouterEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No field here has an initializer, so every list, tabID and h5Tab stays null until its setter
 * runs; isComponentListEmpty is the only method that treats null and empty alike.
 */
public class MatchCenterBean implements Serializable {
    /**
     * An explicit serialVersionUID keeps Java serialization of this class stable across edits;
     * changing the value makes previously serialized copies fail to load with an
     * InvalidClassException.
     */
    public static final long serialVersionUID = 119588212421L;

    /**
     * getTabs returns this list as stored, null included, with no empty-list fallback.
     */
    private List<TabsBean> tabs;
    /**
     * Link entries; like tabs, getLinks returns null when nothing was set.
     */
    private List<MatchLinkBean> links;
    /**
     * Components are kept in two separate lists; nothing in this class merges or reorders them,
     * and only isComponentListEmpty reads both together.
     */
    private List<ComponentsBean> activeList;
    private List<ComponentsBean> expiredList;
    /**
     * Plain string; nothing here checks it against the id values inside tabs.
     */
    private String tabID;
    /**
     * Optional; callers must null-check it before reading isShow, url or title.
     */
    private H5Tab h5Tab;

    /**
     * Returns the stored list reference itself, possibly null, so changes made to it by a caller
     * also change this bean.
     */
    public List<ComponentsBean> getActiveList() {
        return activeList;
    }

    public List<ComponentsBean> getExpiredList() {
        return expiredList;
    }

    public H5Tab getH5Tab() {
        return h5Tab;
    }

    public List<MatchLinkBean> getLinks() {
        return links;
    }

    public String getTabID() {
        return tabID;
    }

    public List<TabsBean> getTabs() {
        return tabs;
    }

    /**
     * True only when both lists are null or empty. Example: activeList null and expiredList
     * holding one component gives false; activeList empty and expiredList null gives true.
     */
    public boolean isComponentListEmpty(){
        return (activeList == null || activeList.isEmpty()) && (expiredList == null || expiredList.isEmpty());
    }

    /**
     * Stores the reference as given without copying, so later changes by the caller show up in
     * this bean.
     */
    public void setActiveList(List<ComponentsBean> activeList) {
        this.activeList = activeList;
    }

    public void setExpiredList(List<ComponentsBean> expiredList) {
        this.expiredList = expiredList;
    }

    public void setH5Tab(H5Tab h5Tab) {
        this.h5Tab = h5Tab;
    }

    public void setLinks(List<MatchLinkBean> links) {
        this.links = links;
    }

    public void setTabID(String tabID) {
        this.tabID = tabID;
    }

    public void setTabs(List<TabsBean> tabs) {
        this.tabs = tabs;
    }

    /**
     * Guide card data. It declares no serialVersionUID, so Java derives one from the class shape,
     * and adding or removing a field changes that value and stops older serialized copies from
     * loading.
     */
    public static class MarketGuideBean implements Serializable {

        private String id;
        private String image;
        private String imagePoint;
        private String imageLabel;
        private String title;
        private String subTitle;
        /**
         * These int counts are 0 when never set, so 0 cannot tell an absent count from a real
         * zero.
         */
        private int buyUserNum;
        private int browseNum;
        private int likeNum;
        private String buyUserRole;
        /**
         * Target for the card; getRoute returns null when unset.
         */
        private RouterEntity route;

        public int getBrowseNum() {
            return browseNum;
        }

        public int getBuyUserNum() {
            return buyUserNum;
        }

        public String getBuyUserRole() {
            return buyUserRole;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getImageLabel() {
            return imageLabel;
        }

        public String getImagePoint() {
            return imagePoint;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public RouterEntity getRoute() {
            return route;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setBrowseNum(int browseNum) {
            this.browseNum = browseNum;
        }

        public void setBuyUserNum(int buyUserNum) {
            this.buyUserNum = buyUserNum;
        }

        public void setBuyUserRole(String buyUserRole) {
            this.buyUserRole = buyUserRole;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setImageLabel(String imageLabel) {
            this.imageLabel = imageLabel;
        }

        public void setImagePoint(String imagePoint) {
            this.imagePoint = imagePoint;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public void setRoute(RouterEntity route) {
            this.route = route;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }


    /**
     * Discussion card data; userNum and rewardMoney are strings, so any arithmetic or number
     * formatting on them needs parsing by the caller first.
     */
    public static class MomentsDiscussDataBean  implements Serializable {

        private String id;
        private String title;
        private String title1;
        private String title2;
        private String userNum;// 参与人数
        private String rewardMoney;// 奖励金额
        private String subTitle1;
        private String subTitle2;
        private String discussStatus;//当前状态
        private RouterEntity router;
        /**
         * False unless setHasVote(true) runs; isHasVote is its getter.
         */
        private boolean hasVote;

        public String getDiscussStatus() {
            return discussStatus;
        }

        public String getId() {
            return id;
        }

        public String getRewardMoney() {
            return rewardMoney;
        }

        public RouterEntity getRouter() {
            return router;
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

        public void setRouter(RouterEntity router) {
            this.router = router;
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

        public void setUserNum(String userNum) {
            this.userNum = userNum;
        }

    }

    /**
     * Picture and RouterEntity pair; both getters return null when unset, with no substitution.
     */
    public static class DrawLotteryDataBean implements Serializable {
        private String pic;
        private RouterEntity router;

        public String getPic() {
            return pic;
        }

        public RouterEntity getRouter() {
            return router;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setRouter(RouterEntity router) {
            this.router = router;
        }
    }

    /**
     * One page component: a style string plus one field per content kind. Nothing in this class
     * ties style to a slot, so callers pick which slot to read from style, and the slots not in
     * use stay null.
     */
    public static class ComponentsBean implements Serializable{

        /**
         * Explicit ID for this nested class; each nested class is serialized under its own ID,
         * separate from the outer one.
         */
        public static final long serialVersionUID = 119588212422L;

        /**
         * CalendarData, TextCardData, MoreCardData and MarketGuideData hold single objects; the
         * rest are lists, and their getters differ in null handling as noted on each getter.
         */
        private CalendarDataBean CalendarData;
        private List<CarouselDataBean> CarouselData;
        private TextCardDataBean TextCardData;
        private List<GoodsBean> GoodsData;
        private List<ImageRightDataBean> ImageRightData;
        private List<ImagesCardDataBean> ImagesCardData;
        private List<ImagesListDataBean> ImagesListData;
        private List<GridDataBean> GridData;
        private List<TopicDataBean> BoutiqueTopicsData;
        private List<ImagePanelDataBean> ImagePanelData;
        /**
         * Typed as Object, so getPanelData gives no type information and a caller must cast it to
         * the type it expects.
         */
        private Object PanelData;
        private List<DrawLotteryDataBean> DrawLotteryData;
        private MoreCardDataBean MoreCardData;
        /**
         * Public, so it can be read or written directly as well as through getMarketGuideBean and
         * setMarketGuideBean.
         */
        public MarketGuideBean MarketGuideData;

        /**
         * Public like MarketGuideData; direct access and the accessor pair reach the same field.
         */
        public List<MomentsDiscussDataBean> MomentsDiscussData;

        /**
         * Set by the one-argument constructor or setStyle; stays null with the no-argument
         * constructor until set.
         */
        private String style;
        private String id;
        private String tabID;
        /**
         * Kept as a string; any ordering by weight needs parsing by the caller.
         */
        private String weight;

        /**
         * Leaves every field null.
         */
        public ComponentsBean() {
        }

        /**
         * Sets only style, leaving every content slot null, so the getters with fallbacks return
         * empty values and the others return null.
         */
        public ComponentsBean(String style) {
            this.style = style;
        }


        /**
         * Single title holder for a "more" card; getTitle never returns null.
         */
        public static class MoreCardDataBean implements Serializable {
            private String title;

            /**
             * Returns "" for a null title so callers can show it without a null check; a title
             * that is already empty stays empty.
             */
            public String getTitle() {
                if (title == null) {
                    return "";
                }

                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Returns a new empty ArrayList when unset, so the result is never null. Items added to
         * that fresh list are not stored back, so use setBoutiqueTopicsData to change the slot.
         */
        public List<TopicDataBean> getBoutiqueTopicsData() {
            if (BoutiqueTopicsData == null) {
                return new ArrayList<>();
            }
            return BoutiqueTopicsData;
        }

        /**
         * No fallback: returns null when no more card was set.
         */
        public MoreCardDataBean getMoreCardData() {
            return MoreCardData;
        }

        public void setMoreCardData(MoreCardDataBean moreCardData) {
            MoreCardData = moreCardData;
        }

        /**
         * Same fallback as getBoutiqueTopicsData: a fresh empty list when unset, never null.
         */
        public List<ImagePanelDataBean> getImagePanelData() {
            if (ImagePanelData == null) {
                return new ArrayList<>();
            }
            return ImagePanelData;
        }

        /**
         * A fresh empty list when unset; additions to it are not kept in the bean.
         */
        public List<ImageRightDataBean> getImageRightData() {
            if (ImageRightData == null) {
                return new ArrayList<>();
            }
            return ImageRightData;
        }

        /**
         * Reads the public MarketGuideData field; may return null.
         */
        public MarketGuideBean getMarketGuideBean() {
            return MarketGuideData;
        }

        /**
         * Unlike the topic and image getters, returns null rather than an empty list when unset.
         */
        public List<MomentsDiscussDataBean> getMomentsDiscussData() {
            return MomentsDiscussData;
        }

        /**
         * Also returns null when unset, with no empty-list fallback.
         */
        public List<DrawLotteryDataBean> getDrawLotteryData() {
            return DrawLotteryData;
        }

        /**
         * Returns the raw Object, null when unset.
         */
        public Object getPanelData() {
            return PanelData;
        }


        /**
         * Topic entry. Every String getter and getParticipateMembers substitute an empty value for
         * null, while getRoute may still return null.
         */
        public static class TopicDataBean implements Serializable {

            private String id; // 话题id
            private String image; // 话题封面
            private String title; // 话题标题
            /**
             * An int count, 0 when unset; it is stored apart from participateMembers, so the two
             * need not agree in size.
             */
            private int participateNumber; // 参与人数
            private RouterEntity route; // 跳转

            private List<String> participateMembers; // 参与用户

            public String getId() {
                if (id == null) {
                    return "";
                }
                return id;
            }

            public String getImage() {
                if (image == null) {
                    return "";
                }
                return image;
            }

            /**
             * A fresh empty list on each call while unset, so two calls return two different list
             * objects.
             */
            public List<String> getParticipateMembers() {

                if (participateMembers == null) {
                    return new ArrayList<>();
                }

                return participateMembers;
            }

            public int getParticipateNumber() {
                return participateNumber;
            }

            public RouterEntity getRoute() {
                return route;
            }

            public String getTitle() {

                if (title == null) {
                    return "";
                }

                return title;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setParticipateMembers(List<String> participateMembers) {
                this.participateMembers = participateMembers;
            }

            public void setParticipateNumber(int participateNumber) {
                this.participateNumber = participateNumber;
            }

            public void setRoute(RouterEntity route) {
                this.route = route;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Carousel slide. Only getText substitutes "" for null; every other getter may return
         * null.
         */
        public static class CarouselDataBean implements Serializable {
            public static final long serialVersionUID = 119588212432L;

            private String id;
            private String createtime;
            private String updatetime;
            private String name;
            private String weight;
            private String pic;
            private String status;
            /**
             * beginTime and endTime are ints, unlike the String createtime and updatetime here and
             * the String times in ImagesCardDataBean; nothing in this class compares them with the
             * clock.
             */
            private int beginTime;
            private int endTime;
            private RouterEntity router;
            private String text;

            public int getBeginTime() {
                return beginTime;
            }

            public String getCreatetime() {
                return createtime;
            }

            public int getEndTime() {
                return endTime;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }

            public RouterEntity getRouter() {
                return router;
            }

            public String getStatus() {
                return status;
            }

            /**
             * Returns "" when text is null so a label can be set directly.
             */
            public String getText() {
                if (text == null) {
                    return "";
                }
                return text;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public String getWeight() {
                return weight;
            }

            public void setBeginTime(int beginTime) {
                this.beginTime = beginTime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setEndTime(int endTime) {
                this.endTime = endTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setRouter(RouterEntity router) {
                this.router = router;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }
        }




        /** 菜单 */
        public static class GridDataBean implements Serializable {

            /**
             * Menu grid item. getImage and getTitle return "" for null, while getIconType and
             * getRouter may return null; the iconType setter is spelled seticonType.
             */
            private String title;
            private String image;
            private String iconType;
            private RouterEntity router;

            public String getIconType() {
                return iconType;
            }

            /**
             * Empty-string fallback, so an image loader receives "" rather than null when no image
             * is set.
             */
            public String getImage() {
                if (image == null) {
                    return "";
                }
                return image;
            }

            public RouterEntity getRouter() {
                return router;
            }

            public String getTitle() {
                if (title == null) {
                    return "";
                }
                return title;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setRouter(RouterEntity router) {
                this.router = router;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void seticonType(String iconType) {
                this.iconType = iconType;
            }
        }


        /** 两栏大图 */
        public static class ImagePanelDataBean implements Serializable {

            /**
             * Two-column large image item: an image string returned as "" when null, and a router
             * that may be null.
             */
            private String image;
            private RouterEntity router;

            public String getImage() {
                if (image == null) {
                    return "";
                }
                return image;
            }

            public RouterEntity getRouter() {
                return router;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setRouter(RouterEntity router) {
                this.router = router;
            }
        }


        /**
         * List-style item with several pictures. All String getters and getListPics replace null
         * with an empty value; only getRouter can return null.
         */
        public static class ImagesListDataBean implements Serializable {

            private String title;
            private String subTitle;
            private String contentTitle;
            private RouterEntity router;
            private List<String> listPics;
            private String id;

            public String getContentTitle() {
                if (contentTitle == null) {
                    return "";
                }
                return contentTitle;
            }

            public String getId() {
                if (id == null) {
                    return "";
                }
                return id;
            }

            /**
             * A fresh empty list per call while unset; two calls return two different lists, and
             * additions to them are not kept.
             */
            public List<String> getListPics() {
                if (listPics == null) {
                    return new ArrayList<>();
                }
                return listPics;
            }

            public RouterEntity getRouter() {
                return router;
            }

            public String getSubTitle() {
                if (subTitle == null) {
                    return "";
                }
                return subTitle;
            }

            public String getTitle() {
                if (title == null) {
                    return "";
                }
                return title;
            }

            public void setContentTitle(String contentTitle) {
                this.contentTitle = contentTitle;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setListPics(List<String> listPics) {
                this.listPics = listPics;
            }

            public void setRouter(RouterEntity router) {
                this.router = router;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Item with a picture on the right. Every String getter falls back to "", and only
         * getRouter can return null.
         */
        public static class ImageRightDataBean implements Serializable {
            private String pic;
            private String title;
            private String subTitle;
            private String contentTitle;
            private String id;
            private RouterEntity router;

            public String getContentTitle() {
                if (contentTitle == null) {
                    return "";
                }
                return contentTitle;
            }

            public String getId() {
                if (id == null) {
                    return "";
                }
                return id;
            }

            /**
             * Returns "" rather than null, so image loading receives an empty path when pic is
             * unset.
             */
            public String getPic() {
                if (pic == null) {
                    return "";
                }
                return pic;
            }

            public RouterEntity getRouter() {
                return router;
            }

            public String getSubTitle() {
                if (subTitle == null) {
                    return "";
                }
                return subTitle;
            }

            public String getTitle() {
                if (title == null) {
                    return "";
                }
                return title;
            }

            public void setContentTitle(String contentTitle) {
                this.contentTitle = contentTitle;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setRouter(RouterEntity router) {
                this.router = router;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }




        /** 文字大标题 */
        public static class TextCardDataBean implements Serializable {

            /**
             * Large text title card whose getters return stored values as they are, null included.
             * Its serialVersionUID value equals the one in ImagesCardDataBean, which is allowed
             * because Java checks the ID per class.
             */
            public static final long serialVersionUID = 119588212433L;

            private String title;
            private String subTitle;
            private String jumpTabID; //精选跳转
            /**
             * An int, 0 when unset.
             */
            private int index;

            public int getIndex() {
                return index;
            }

            public String getJumpTabID() {
                return jumpTabID;
            }

            /**
             * Declared between methods; where a field sits in the class body has no effect on
             * behaviour.
             */
            private RouterEntity router;

            public RouterEntity getRouter() {
                return router;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getTitle() {
                return title;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public void setJumpTabID(String jumpTabID) {
                this.jumpTabID = jumpTabID;
            }

            public void setRouter(RouterEntity router) {
                this.router = router;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * 图片上面带文字，下面单独文字/角标
         */
        public static class ImagesCardDataBean implements Serializable {

            /**
             * Image card with text over and under the picture, plus optional flags, icons, task
             * progress and a countdown. Apart from getIconType, its getters return null for unset
             * fields, including the flagPics and icons lists, so renderers must null-check those.
             */
            public static final long serialVersionUID = 119588212433L;

            /**
             * The single taskPercentShow value that hides the percentage; showTaskPercent compares
             * against it.
             */
            private static final String TASK_SHOW_OFF = "2";

            private String type;
            private String title;
            private String subTitle;
            private String contentTitle;
            private RouterEntity router;
            private String pic;
            private String matchStatus; // 赛事状态
            private String id;
            private String iconType;
            private List<FlagPicsBean> flagPics;
            private List<IconBean> icons;
            /**
             * A double, 0.0 when unset; nothing here bounds its range, so a caller showing it as a
             * percentage picks the scale.
             */
            private double taskPercent; // 任务百分比
            private String taskPercentShow; // 任务百分比是否展示
            /**
             * Start and end times are strings here; nothing in this class parses or compares them.
             */
            private String beginTime;
            private String endTime;
            private String taskStatus; // 任务状态

            /**
             * Optional; null when the card has no countdown.
             */
            private CountdownBean countdown;


            /**
             * Icon entry with its own router and String time window. It declares a private
             * serialVersionUID, and every getter returns the raw field, null included.
             */
            public static class IconBean implements Serializable {

                private static final long serialVersionUID = -1990261659364722073L;

                private String id;
                private String title;
                private String icon;
                private RouterEntity router;
                private String beginTime;
                private String endTime;
                /**
                 * Stored side by side as plain strings; nothing here checks their combination.
                 */
                private String targetID;
                private String targetType;

                public String getBeginTime() {
                    return beginTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public String getIcon() {
                    return icon;
                }

                public String getId() {
                    return id;
                }

                public RouterEntity getRouter() {
                    return router;
                }

                public String getTargetID() {
                    return targetID;
                }

                public String getTargetType() {
                    return targetType;
                }

                public String getTitle() {
                    return title;
                }

                public void setBeginTime(String beginTime) {
                    this.beginTime = beginTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setRouter(RouterEntity router) {
                    this.router = router;
                }

                public void setTargetID(String targetID) {
                    this.targetID = targetID;
                }

                public void setTargetType(String targetType) {
                    this.targetType = targetType;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }




            public String getBeginTime() {
                return beginTime;
            }

            public String getContentTitle() {
                return contentTitle;
            }

            public CountdownBean getCountdown() {
                return countdown;
            }

            public String getEndTime() {
                return endTime;
            }

            public List<FlagPicsBean> getFlagPics() {
                return flagPics;
            }

            /**
             * The only getter in this class with an empty-string fallback.
             */
            public String getIconType() {
                if (iconType == null) {
                    return "";
                }
                return iconType;
            }

            /**
             * Returns the list reference or null; there is no empty-list fallback.
             */
            public List<IconBean> getIcons() {
                return icons;
            }

            public String getId() {
                return id;
            }

            public String getMatchStatus() {
                return matchStatus;
            }


            public String getPic() {
                return pic;
            }

            public RouterEntity getRouter() {
                return router;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public double getTaskPercent() {
                return taskPercent;
            }

            public String getTaskStatus() {
                return taskStatus;
            }

            public String getTaskPercentShow() {
                return taskPercentShow;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public void setContentTitle(String contentTitle) {
                this.contentTitle = contentTitle;
            }

            public void setCountdown(CountdownBean countdown) {
                this.countdown = countdown;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setFlagPics(List<FlagPicsBean> flagPics) {
                this.flagPics = flagPics;
            }

            public void setIconType(String iconType) {
                this.iconType = iconType;
            }

            public void setIcons(List<IconBean> icons) {
                this.icons = icons;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMatchStatus(String matchStatus) {
                this.matchStatus = matchStatus;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setRouter(RouterEntity router) {
                this.router = router;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public void setTaskPercent(double taskPercent) {
                this.taskPercent = taskPercent;
            }

            public void setTaskPercentShow(String taskPercentShow) {
                this.taskPercentShow = taskPercentShow;
            }

            public void setTaskStatus(String taskStatus) {
                this.taskStatus = taskStatus;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }


            /**
             * Hides the percentage only when taskPercentShow is exactly "2". Example: null or ""
             * makes isEmpty true, so the conjunction is false and the result true; "1" also gives
             * true; "2" gives false. Any other value therefore shows the percentage.
             */
            public boolean showTaskPercent() {
                return !(!TextUtils.isEmpty(taskPercentShow) && TASK_SHOW_OFF.equals(taskPercentShow));
            }

            /**
             * Flag image description with pixel height and width as ints, 0 when unset; code that
             * computes an aspect ratio from them must handle a zero width or height.
             */
            public static class FlagPicsBean implements Serializable {

                public static final long serialVersionUID = 119588212443L;

                private String id;
                private String createtime;
                private String updatetime;
                private String name;
                private String description;
                private String url;
                private String ver;
                private int height;
                private int width;

                public String getCreatetime() {
                    return createtime;
                }

                public String getDescription() {
                    return description;
                }

                public int getHeight() {
                    return height;
                }

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getUpdatetime() {
                    return updatetime;
                }

                public String getUrl() {
                    return url;
                }

                public String getVer() {
                    return ver;
                }

                public int getWidth() {
                    return width;
                }

                public void setCreatetime(String createtime) {
                    this.createtime = createtime;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setUpdatetime(String updatetime) {
                    this.updatetime = updatetime;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public void setVer(String ver) {
                    this.ver = ver;
                }

                public void setWidth(int width) {
                    this.width = width;
                }
            }

            /**
             * Countdown display settings. The TYPE_SHOW constants are the type values this class
             * names, and STATUS_DISABLED is a value for isDisabled; setType and setIsDisabled
             * store any string without checking it.
             */
            public static class CountdownBean implements Serializable {
                /**
                 * Because dataCreatedTimeMillis is not transient, Java serialization writes it
                 * too, so a deserialized copy keeps counting from the original creation time
                 * rather than from when it was read.
                 */
                public static final long serialVersionUID = 119588212453L;

                /**
                 * These codes are strings "1" to "4", not ints, so compare them with equals rather
                 * than ==.
                 */
                public static final String TYPE_SHOW_TEXT = "1";

                public static final String TYPE_SHOW_COUNTDOWN = "2";

                public static final String TYPE_SHOW_TEXT_COUNTDOWN = "3";

                public static final String TYPE_SHOW_NONE = "4";

                public static final String STATUS_DISABLED = "1";// 不可用

                // 添加一个时间，获取倒计时剩余秒数
                private long dataCreatedTimeMillis = System.currentTimeMillis();

                /**
                 * Kept as a string flag; STATUS_DISABLED holds the value that marks the countdown
                 * disabled.
                 */
                private String isDisabled; // 是否禁用
                /**
                 * Seconds left at the moment of setting; getRemainTime derives the current value
                 * from it.
                 */
                private int remainTime;
                private String text;
                private String type;

                public String getIsDisabled() {
                    return isDisabled;
                }

                /**
                 * Subtracts the whole seconds elapsed since this object was constructed, not since
                 * setRemainTime ran, because dataCreatedTimeMillis comes from its initializer.
                 * Example: remainTime 120 and 45,800 ms elapsed gives 45,800 / 1000 = 45 by
                 * integer division, so 75. Nothing clamps the result, so it goes negative once
                 * time runs out, and successive calls can return smaller values.
                 */
                public int getRemainTime() {
                    return remainTime - (int) ((System.currentTimeMillis() - dataCreatedTimeMillis) / 1000);
                }

                public String getText() {
                    return text;
                }

                public String getType() {
                    return type;
                }

                public void setIsDisabled(String isDisabled) {
                    this.isDisabled = isDisabled;
                }

                /**
                 * Does not reset dataCreatedTimeMillis, so setting remainTime long after
                 * construction immediately loses the time already elapsed since then.
                 */
                public void setRemainTime(int remainTime) {
                    this.remainTime = remainTime;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

        }


        /**
         * Calendar block: today as a long, a banner string and a match list; getBanner and
         * getMatches never return null.
         */
        public static class CalendarDataBean implements Serializable {

            /**
             * Remains 0 unless setToday runs; nothing in this class defines its unit.
             */
            private long today = 0;
            private String banner;
            // 赛事日历列表
            private List<MatchBean> matches;

            public String getBanner() {
                if (banner == null) {
                    return "";
                }
                return banner;
            }

            /**
             * A fresh empty list per call while matches is null; additions to it are not stored,
             * so use setMatches.
             */
            public List<MatchBean> getMatches() {
                if (matches == null) {
                    return new ArrayList<>();
                }

                return matches;
            }

            public long getToday() {
                return today;
            }

            public void setBanner(String banner) {
                this.banner = banner;
            }

            public void setMatches(List<MatchBean> matches) {
                this.matches = matches;
            }

            public void setToday(long today) {
                this.today = today;
            }
        }

        /**
         * Raw style, null when built with the no-argument constructor and never set.
         */
        public String getStyle() {
            return style;
        }

        public String getId() {
            return id;
        }

        public CalendarDataBean getCalendarData() {
            return CalendarData;
        }

        /**
         * Returns null when unset, unlike getGoodsData and the other list getters with fallbacks.
         */
        public List<CarouselDataBean> getCarouselData() {
            return CarouselData;
        }

        public TextCardDataBean getTextCardData() {
            return TextCardData;
        }

        /**
         * A fresh empty list when unset; the list is stored only through setGoodsData.
         */
        public List<GoodsBean> getGoodsData() {
            if (GoodsData == null) {
                return new ArrayList<>();
            }
            return GoodsData;
        }

        /**
         * No fallback: returns null when no image cards were set.
         */
        public List<ImagesCardDataBean> getImagesCardData() {
            return ImagesCardData;
        }

        public List<ImagesListDataBean> getImagesListData() {
            if (ImagesListData == null) {
                return new ArrayList<>();
            }
            return ImagesListData;
        }

        public List<GridDataBean> getGridData() {
            if (GridData == null) {
                return new ArrayList<>();
            }
            return GridData;
        }

        /**
         * The raw weight string, possibly null.
         */
        public String getWeight() {
            return weight;
        }

        public String getTabID() {
            return tabID;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The field name differs from the parameter only by its capital letter, so no this. prefix
         * is needed to assign it.
         */
        public void setCalendarData(CalendarDataBean calendarData) {
            CalendarData = calendarData;
        }

        public void setCarouselData(List<CarouselDataBean> carouselData) {
            CarouselData = carouselData;
        }

        public void setGoodsData(List<GoodsBean> goodsData) {
            GoodsData = goodsData;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public void setTextCardData(TextCardDataBean textCardData) {
            TextCardData = textCardData;
        }

        public void setImageRightData(List<ImageRightDataBean> imageRightData) {
            ImageRightData = imageRightData;
        }

        public void setImagesCardData(List<ImagesCardDataBean> imagesCardData) {
            ImagesCardData = imagesCardData;
        }

        public void setImagesListData(List<ImagesListDataBean> imagesListData) {
            ImagesListData = imagesListData;
        }

        public void setGridData(List<GridDataBean> gridData) {
            GridData = gridData;
        }

        public void setBoutiqueTopicsData(List<TopicDataBean> boutiqueTopicsData) {
            BoutiqueTopicsData = boutiqueTopicsData;
        }

        public void setDrawLotteryData(List<DrawLotteryDataBean> drawLotteryData) {
            DrawLotteryData = drawLotteryData;
        }

        public void setImagePanelData(List<ImagePanelDataBean> imagePanelData) {
            ImagePanelData = imagePanelData;
        }

        /**
         * Accepts any Object; no type check happens here.
         */
        public void setPanelData(Object panelData) {
            PanelData = panelData;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setTabID(String tabID) {
            this.tabID = tabID;
        }

        /**
         * Writes the public MarketGuideData field, the same one getMarketGuideBean reads.
         */
        public void setMarketGuideBean(MarketGuideBean marketGuideBean) {
            MarketGuideData = marketGuideBean;
        }

        public void setMomentsDiscussData(List<MomentsDiscussDataBean> momentsDiscussData) {
            MomentsDiscussData = momentsDiscussData;
        }

    }

    /**
     * Tab descriptor. style and cateType are ints, 0 when unset; only getContentType substitutes
     * "" for null.
     */
    public static class TabsBean implements Serializable {
        public static final long serialVersionUID = 119588212431L;


        private String planID;
        private String id;
        private String contentType;
        /**
         * False unless setHasMore(true) runs.
         */
        private boolean hasMore;
        private String title;
        private String weight;
        private int style;
        private int cateType;
        private String iconType; // icon标识

        public int getCateType() {
            return cateType;
        }

        /**
         * Returns "" when contentType is null, so callers can compare it with equals without a
         * null check.
         */
        public String getContentType() {
            if (contentType == null) {
                return "";
            }
            return contentType;
        }

        public String getIconType() {
            return iconType;
        }

        public String getId() {
            return id;
        }

        public String getPlanID() {
            return planID;
        }

        public int getStyle() {
            return style;
        }

        public String getTitle() {
            return title;
        }

        public String getWeight() {
            return weight;
        }

        public boolean isHasMore() {
            return hasMore;
        }

        public void setCateType(int cateType) {
            this.cateType = cateType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPlanID(String planID) {
            this.planID = planID;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        /**
         * Lowercase-i spelling as shown; it sets the same iconType field that getIconType returns.
         */
        public void seticonType(String iconType) {
            this.iconType = iconType;
        }
    }


    /**
     * Implements Serializable like the other beans here, so Java serialization of a
     * MatchCenterBean completes whether or not h5Tab is set.
     */
    public static class H5Tab implements Serializable {
        /**
         * url and title are returned as stored and may be null.
         */
        private String url;
        private String title;
        private RouterEntity router;
        /**
         * False until setShow(true); the accessors are isShow and setShow.
         */
        private boolean isShow;

        public RouterEntity getRouter() {
            return router;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }


        public boolean isShow() {
            return isShow;
        }

        public void setRouter(RouterEntity router) {
            this.router = router;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Link entry with an explicit serialVersionUID; every getter returns the raw field, so any of
     * them may return null.
     */
    public static class MatchLinkBean implements Serializable{

        public static final long serialVersionUID = 8641098121L;


        /**
         * TabsBean also has a planID field; nothing here ties the two together.
         */
        private String planID;
        private String id;
        private String createtime;
        private String updatetime;
        private String title;
        /**
         * Kept as a string like the other weight fields; ordering by it needs parsing by the
         * caller.
         */
        private String weight;
        private String type;
        private RouterEntity router;

        public String getCreatetime() {
            return createtime;
        }

        public String getId() {
            return id;
        }

        public String getPlanID() {
            return planID;
        }

        public RouterEntity getRouter() {
            return router;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getWeight() {
            return weight;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPlanID(String planID) {
            this.planID = planID;
        }

        public void setRouter(RouterEntity router) {
            this.router = router;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }


}
