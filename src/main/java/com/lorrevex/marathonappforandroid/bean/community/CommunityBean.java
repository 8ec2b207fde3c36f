/*
 * Holds one community post as a data object: its text, media, counters, author details and
 * attached label lists, with Gson @SerializedName mapping the JSON keys shareUrl, uid and nickname
 * onto url, heroID and nickName. Most getters turn a null String into "" and a null List into a
 * new empty ArrayList, so callers can read them without null checks, but that fallback list is not
 * stored, so items added to it are lost. As a BaseVideoSourceModel it also builds a playback
 * source: getPlayAuthSource packs videoAuth and videoID into a VidAuth, getSourceType reports
 * TYPE_AUTH, and getFirstFrame takes the first image's URL. The nested LabelsBean and VideoAuth
 * types hold label entries and play credentials.
 */
package com.lorrevex.marathonappforandroid.bean.community;

import android.text.TextUtils;

import com.aliyun.player.source.VidAuth;
import com.google.gson.annotations.SerializedName;
import com.lorrevex.marathonappforandroid.bean.route.RouterEntity;
import com.lorrevex.marathonappforandroid.maravideo.BaseVideoSourceModel;
import com.lorrevex.marathonappforandroid.maravideo.VideoSourceType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 社区相关模块
 */
public class CommunityBean extends BaseVideoSourceModel implements Serializable {
    /**
     * String values for callers to compare against; within this class only TYPE_VIDEO is read, by
     * isVideo, while resourceType is documented as taking either TYPE_VIDEO or TYPE_IMAGE.
     */
    public static final String LABEL_SPU = "spu";
    public static final String LABEL_MATCH = "match";
    public static final String TYPE_IMAGE = "images";
    public static final String TYPE_VIDEO = "video";
    public static final String CHANNEL_DISCOVER = "discover";
    public static final String CHANNEL_TOPIC = "topic";
    public static final String CHANNEL_PERSONAL = "personal";
    public static final String CHANNEL_SEARCH = "search";
    /**
     * Starts false and has no field note, unlike its neighbours; setAd changes it.
     */
    private boolean isAd = false;
    //模块类型 video:视频 images:图片
    private String resourceType;
    //创建时间
    private String createtime;
    //点赞数
    private int likeNumber;
    //评论数
    private int commentNumber;
    //是不是被自己点赞
    private boolean liked;
    //是否被屏蔽
    private boolean blocked;
    //关注关系
    private String followRelation;
    //视频信息
    private VideoAuth videoAuth;
    //视频ID
    private String videoID;
    //是否被自己收藏
    private boolean collected;
    //id
    private String id;
    //标签的标题
    private String tag;
    //是否是官方号，是商家 true 否 false
    private boolean isMerchant;
    //阶段名称
    private String stageName;
    //风格
    private String style;
    //url
    @SerializedName("shareUrl")
    private String url;
    //跳转路由
    private RouterEntity route;
    //内容，即帖子内容
    private String content;
    //关联的标签
    private List<LabelsBean> discussLabels;
    //匹配的标签
    private List<LabelsBean> matchLabels;
    //简介
    private String brief;
    //用户Id
    @SerializedName("uid")
    private String heroID;
    //昵称
    @SerializedName("nickname")
    private String nickName;
    //头像
    private String headImg;
    //头衔
    private String levelName;
    //是否是vip
    private boolean isVip;
    //是否动态的发布者
    private boolean isOwner;
    //图片组
    private List<ImagesBean> images;
    //商品标签
    private List<LabelsBean> spuLabels;
    //是否显示信息
    private boolean showInfo;
    /**
     * An int with no field note; it reads 0 until set, and nothing in this class branches on it.
     */
    private int person;
    //标题
    private String headline;
    //系统话题列表
    private List<LabelsBean> topics;
    //话题ID列表
    private List<String> topicIDs;
    //收藏数
    private int collectNumber;
    //回复数
    private int replayNumber;
    //帖子的评论
    private List<CommentBean.CommentContent> lastComments;
    //链接标题
    private String linkContent;
    //链接
    private String linkUrl;
    //更新时间
    private String updatetime;
    //与用户的关系
    private String relation;
    /**
     * Also an int that reads 0 until set; no method here checks its value.
     */
    private int videoStatus;

    /**
     * Null-safe getter pattern used across the bean: a missing brief reads as "", so text display
     * and string comparisons need no null check.
     */
    public String getBrief() {
        return brief == null ? "" : brief;
    }

    /**
     * Counters are plain ints that default to 0; nothing here rejects negative values.
     */
    public int getCollectNumber() {
        return collectNumber;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public String getCreatetime() {
        return createtime == null ? "" : createtime;
    }

    /**
     * Unlike getMatchLabels, getSpuLabels and getTopics, this returns the field as stored, so it
     * can be null when no discuss labels were set.
     */
    public List<LabelsBean> getDiscussLabels() {
        return discussLabels;
    }

    public String getFollowRelation() {
        return followRelation == null ? "" : followRelation;
    }

    public String getHeadImg() {
        return headImg == null ? "" : headImg;
    }

    public String getHeadline() {
        return headline == null ? "" : headline;
    }

    public String getHeroID() {
        return heroID == null ? "" : heroID;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    /**
     * Falls back to a new empty ArrayList when images is null; that list is created on each call
     * and never kept, so adding to it does not change the post.
     */
    public List<ImagesBean> getImages() {
        return images == null ? new ArrayList<>() : images;
    }

    public List<CommentBean.CommentContent> getLastComments() {
        return lastComments == null ? new ArrayList<>() : lastComments;
    }

    public String getLevelName() {
        return levelName == null ? "" : levelName;
    }

    public int getLikeNumber() {
        return likeNumber;
    }

    public String getLinkContent() {
        return linkContent == null ? "" : linkContent;
    }

    public String getLinkUrl() {
        return linkUrl == null ? "" : linkUrl;
    }

    public List<LabelsBean> getMatchLabels() {
        return matchLabels == null ? new ArrayList<>() : matchLabels;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public int getPerson() {
        return person;
    }

    public String getRelation() {
        return relation == null ? "" : relation;
    }

    public int getReplayNumber() {
        return replayNumber;
    }

    public String getResourceType() {
        return resourceType == null ? "" : resourceType;
    }

    /**
     * Returns the route as stored, which may be null, so callers must check it before use.
     */
    public RouterEntity getRoute() {
        return route;
    }

    public List<LabelsBean> getSpuLabels() {
        return spuLabels == null ? new ArrayList<>() : spuLabels;
    }

    public String getStageName() {
        return stageName == null ? "" : stageName;
    }

    public String getStyle() {
        return style == null ? "" : style;
    }

    public String getTag() {
        return tag == null ? "" : tag;
    }

    public List<String> getTopicIDs() {
        return topicIDs == null ? new ArrayList<>() : topicIDs;
    }

    public List<LabelsBean> getTopics() {
        return topics == null ? new ArrayList<>() : topics;
    }

    public String getUpdatetime() {
        return updatetime == null ? "" : updatetime;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    /**
     * May be null; getPlayAuthSource handles that case itself, but other callers must check.
     */
    public VideoAuth getVideoAuth() {
        return videoAuth;
    }

    /**
     * Returns "" for a missing ID, while getPlayAuthSource reads the raw field and can pass null
     * on.
     */
    public String getVideoID() {
        return videoID == null ? "" : videoID;
    }

    public int getVideoStatus() {
        return videoStatus;
    }

    public boolean isAd() {
        return isAd;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public boolean isCollected() {
        return collected;
    }

    public boolean isLiked() {
        return liked;
    }

    public boolean isMerchant() {
        return isMerchant;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public boolean isShowInfo() {
        return showInfo;
    }

    /**
     * True only when resourceType equals "video" exactly, case included; TextUtils.isEmpty rejects
     * null and "" first, so "images", "Video" and null all give false.
     */
    public boolean isVideo() {
        if (!TextUtils.isEmpty(resourceType)) {
            return resourceType.equals(TYPE_VIDEO);
        }
        return false;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    /**
     * Setters store values as given, null included; the matching getter turns a null back into its
     * fallback on read.
     */
    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setCollectNumber(int collectNumber) {
        this.collectNumber = collectNumber;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setCommentNumber(int commentNumber) {
        this.commentNumber = commentNumber;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    /**
     * Stores the list reference itself; passing null makes getDiscussLabels return null, since
     * that getter has no fallback.
     */
    public void setDiscussLabels(List<LabelsBean> discussLabels) {
        this.discussLabels = discussLabels;
    }

    public void setFollowRelation(String followRelation) {
        this.followRelation = followRelation;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setHeroID(String heroID) {
        this.heroID = heroID;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list show through
     * getImages and getFirstFrame.
     */
    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public void setLastComments(List<CommentBean.CommentContent> lastComments) {
        this.lastComments = lastComments;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setLikeNumber(int likeNumber) {
        this.likeNumber = likeNumber;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setLinkContent(String linkContent) {
        this.linkContent = linkContent;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setMatchLabels(List<LabelsBean> matchLabels) {
        this.matchLabels = matchLabels;
    }

    public void setMerchant(boolean merchant) {
        isMerchant = merchant;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOwner(boolean owner) {
        isOwner = owner;
    }

    public void setPerson(int person) {
        this.person = person;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setReplayNumber(int replayNumber) {
        this.replayNumber = replayNumber;
    }

    /**
     * isVideo compares this value exactly, so "Video" or a value with extra spaces makes the post
     * count as non-video.
     */
    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setRoute(RouterEntity route) {
        this.route = route;
    }

    public void setShowInfo(boolean showInfo) {
        this.showInfo = showInfo;
    }

    public void setSpuLabels(List<LabelsBean> spuLabels) {
        this.spuLabels = spuLabels;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTopicIDs(List<String> topicIDs) {
        this.topicIDs = topicIDs;
    }

    public void setTopics(List<LabelsBean> topics) {
        this.topics = topics;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Passing null here makes getPlayAuthSource fall back to an empty play auth string.
     */
    public void setVideoAuth(VideoAuth videoAuth) {
        this.videoAuth = videoAuth;
    }

    /**
     * getPlayAuthSource passes this value on unchanged, so a null here reaches VidAuth.setVid as
     * null.
     */
    public void setVideoID(String videoID) {
        this.videoID = videoID;
    }

    public void setVideoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }


    /**
     * Builds a new VidAuth on every call: with videoAuth null the play auth becomes "", otherwise
     * its PlayAuth field is read directly, bypassing the getter, so a null PlayAuth is passed as
     * null. The vid is the raw videoID field rather than getVideoID, so it can be null too.
     */
    @Override
    public VidAuth getPlayAuthSource() {
        VidAuth vidAuth = new VidAuth();
        vidAuth.setPlayAuth(videoAuth == null ? "" : videoAuth.PlayAuth);
        vidAuth.setVid(videoID);
        return vidAuth;
    }

    /**
     * Always reports the auth-based source type, whatever resourceType holds, so image posts
     * report it as well.
     */
    @Override
    public VideoSourceType getSourceType() {
        return VideoSourceType.TYPE_AUTH;
    }

    /**
     * Uses the first image as the cover frame: with images [a, b] it returns a's URL, and a null
     * or empty list gives "". It reads the field directly rather than through getImages.
     */
    @Override
    public String getFirstFrame() {
        if (images == null || images.isEmpty()) {
            return "";
        } else {
            return images.get(0).getUrl();
        }
    }

    /**
     * One label entry, the element type of the discuss, match, spu and topic lists; every String
     * getter turns null into "" and route is returned as stored.
     */
    public static class LabelsBean implements Serializable {

        //primaryKey
        private String id;
        //postID
        private String postID;
        //title
        private String title;
        //图片
        private String listPicUrl;
        //跳转路由
        private RouterEntity route;
        //fee
        private String fee;
        //市场价格
        private String marketPrice;
        //类型
        private String type;
        //旧价格
        private String oldPrice;
        //小图标
        private String smallPicUrl;

        /**
         * Fee, market price and old price stay strings; no numeric parsing happens here.
         */
        public String getFee() {
            return fee == null ? "" : fee;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public String getListPicUrl() {
            return listPicUrl == null ? "" : listPicUrl;
        }

        public String getMarketPrice() {
            return marketPrice == null ? "" : marketPrice;
        }

        /**
         * Hides a zero old price: null and the exact string "0" both give "", so "0" yields "" and
         * "59" yields "59", while "0.00" or " 0" pass through unchanged.
         */
        public String getOldPrice() {
            return oldPrice == null || oldPrice.equals("0") ? "" : oldPrice;
        }

        public String getPostID() {
            return postID == null ? "" : postID;
        }

        public RouterEntity getRoute() {
            return route;
        }

        public String getSmallPicUrl() {
            return smallPicUrl == null ? "" : smallPicUrl;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getType() {
            return type == null ? "" : type;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setListPicUrl(String listPicUrl) {
            this.listPicUrl = listPicUrl;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        /**
         * Storing "0" keeps it in the field, but getOldPrice still reports "".
         */
        public void setOldPrice(String oldPrice) {
            this.oldPrice = oldPrice;
        }

        public void setPostID(String postID) {
            this.postID = postID;
        }

        public void setRoute(RouterEntity route) {
            this.route = route;
        }

        public void setSmallPicUrl(String smallPicUrl) {
            this.smallPicUrl = smallPicUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public static class VideoAuth implements Serializable {
        private String RequestId;
        private String PlayAuth;

        /**
         * Turns a missing PlayAuth into "", though getPlayAuthSource reads the field directly and
         * does not go through this getter.
         */
        public String getPlayAuth() {
            return PlayAuth == null ? "" : PlayAuth;
        }

        public String getRequestId() {
            return RequestId == null ? "" : RequestId;
        }

        /**
         * Stores the value as given; when videoAuth is set, a null here reaches VidAuth as null
         * through getPlayAuthSource.
         */
        public void setPlayAuth(String playAuth) {
            PlayAuth = playAuth;
        }

        public void setRequestId(String requestId) {
            RequestId = requestId;
        }
    }
}
