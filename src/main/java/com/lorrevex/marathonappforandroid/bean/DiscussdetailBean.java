/*
 * Holds one discussion's detail: the discussion itself, the caller's vote, two separate lists of
 * posts, a list of users, a share URL and an existVote flag. Each nested class is a plain value
 * holder with getters and setters only, and the outer class keeps references to them without
 * copying. Nothing links existVote to the vote field, so a caller reading one cannot assume the
 * other is set. Unset object and list fields stay null, numeric fields 0 and flags false.
 */
package com.lorrevex.marathonappforandroid.bean;

import java.util.List;

public class DiscussdetailBean {

    /**
     * discuss stays null until setDiscuss is called; getDiscuss returns the same reference that
     * was set, so changes made to that object are visible through this bean.
     */
    private DiscussBean discuss;
    /**
     * Declared apart from the other fields and set only through setExistVote; the flag is
     * independent of whether vote is null.
     */
    private boolean existVote;

    public boolean isExistVote() {
        return existVote;
    }

    public void setExistVote(boolean existVote) {
        this.existVote = existVote;
    }

    /**
     * posts1 and posts2 hold different element types even though both classes have the same
     * fields, so a List<Posts1Bean> cannot be passed where posts2 is expected.
     */
    private List<Posts1Bean> posts1;
    private List<Posts2Bean> posts2;
    /**
     * shareUrl is returned as stored, including null, unlike the redirect URL getter in
     * FQLPayInfoBean.
     */
    private String shareUrl;
    private List<UsersBean> users;
    private VoteBean vote;

    public DiscussBean getDiscuss() {
        return discuss;
    }

    public List<Posts1Bean> getPosts1() {
        return posts1;
    }

    public List<Posts2Bean> getPosts2() {
        return posts2;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    /**
     * Returns the stored VoteBean reference, or null if setVote was never called.
     */
    public VoteBean getVote() {
        return vote;
    }

    public void setDiscuss(DiscussBean discuss) {
        this.discuss = discuss;
    }

    public void setPosts1(List<Posts1Bean> posts1) {
        this.posts1 = posts1;
    }

    public void setPosts2(List<Posts2Bean> posts2) {
        this.posts2 = posts2;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setUsers(List<UsersBean> users) {
        // Stores the caller's list reference directly; later changes to that list show up through
        // getUsers.
        this.users = users;
    }

    public void setVote(VoteBean vote) {
        this.vote = vote;
    }

    /**
     * Discussion header; id is a long here, while the home list row keeps its id as a String, so
     * moving between the two needs a conversion such as Long.parseLong.
     */
    public static class DiscussBean {
        private String discussStatus;
        /**
         * drawTime is text and is not parsed into a date anywhere in this class.
         */
        private String drawTime;
        private long id;
        private String image;
        private String lotteryLabel;
        /**
         * rewardMoney is a String here too, so it is not usable in arithmetic without parsing.
         */
        private String rewardMoney;
        private String subTitle1;
        private String subTitle2;
        private String title;
        private String title1;
        private String title2;
        /**
         * userNum, userNum1 and userNum2 are ints and default to 0 when never set; no rule here
         * ties userNum to the sum of the other two.
         */
        private int userNum;
        private int userNum1;
        private int userNum2;

        /**
         * voteReason's accessors come before its field declaration; Java allows this, as field
         * order within a class does not affect access.
         */
        public String getVoteReason() {
            return voteReason;
        }

        public void setVoteReason(String voteReason) {
            this.voteReason = voteReason;
        }

        private String voteReason;

        public String getDiscussStatus() {
            return discussStatus;
        }

        public String getDrawTime() {
            return drawTime;
        }

        public long getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getLotteryLabel() {
            return lotteryLabel;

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

        public int getUserNum() {
            return userNum;
        }

        public int getUserNum1() {
            return userNum1;
        }

        public int getUserNum2() {
            return userNum2;
        }

        public void setDiscussStatus(String discussStatus) {
            this.discussStatus = discussStatus;
        }

        public void setDrawTime(String drawTime) {
            this.drawTime = drawTime;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLotteryLabel(String lotteryLabel) {
            this.lotteryLabel = lotteryLabel;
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

        public void setUserNum(int userNum) {
            this.userNum = userNum;
        }

        public void setUserNum1(int userNum1) {
            this.userNum1 = userNum1;
        }

        public void setUserNum2(int userNum2) {
            this.userNum2 = userNum2;
        }
    }

    /**
     * The caller's vote on this discussion; every field, including winMoney and winRate, is a
     * String, so numeric use needs parsing and a null check first.
     */
    public static class VoteBean {
        private String drawResult;
        private String procStatus;
        private String showLabel;
        private String voteType;
        private String winMoney;
        private String winRate;

        public String getDrawResult() {
            return drawResult;
        }

        public String getProcStatus() {
            return procStatus;
        }

        public String getShowLabel() {
            return showLabel;
        }

        public String getVoteType() {
            return voteType;
        }

        public String getWinMoney() {
            return winMoney;
        }

        public String getWinRate() {
            return winRate;
        }

        /**
         * drawResult is plain text; nothing here relates it to winMoney or winRate.
         */
        public void setDrawResult(String drawResult) {
            this.drawResult = drawResult;
        }

        /**
         * procStatus is stored as given; no value is checked against a fixed set here.
         */
        public void setProcStatus(String procStatus) {
            this.procStatus = procStatus;
        }

        public void setShowLabel(String showLabel) {
            this.showLabel = showLabel;
        }

        public void setVoteType(String voteType) {
            this.voteType = voteType;
        }

        public void setWinMoney(String winMoney) {
            this.winMoney = winMoney;
        }

        public void setWinRate(String winRate) {
            this.winRate = winRate;
        }
    }

    /**
     * One post in the first list; its isMerchant and isVip flags are read through isIsMerchant and
     * isIsVip, which keep the field names after the is prefix.
     */
    public static class Posts1Bean {
        private int commentNumber;
        private String content;
        private String headImg;
        private String id;
        private boolean isMerchant;
        private boolean isVip;
        private int likeNumber;
        /**
         * liked and likeNumber are independent fields; setting liked does not change likeNumber,
         * so a caller toggling a like must update both.
         */
        private boolean liked;
        private String nickname;
        private String uid;

        public int getCommentNumber() {
            return commentNumber;
        }

        public String getContent() {
            return content;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getId() {
            return id;
        }

        public int getLikeNumber() {
            return likeNumber;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUid() {
            return uid;
        }

        public boolean isIsMerchant() {
            return isMerchant;
        }

        public boolean isIsVip() {
            return isVip;
        }

        public boolean isLiked() {
            return liked;
        }

        public void setCommentNumber(int commentNumber) {
            this.commentNumber = commentNumber;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * setIsMerchant and setIsVip write the isMerchant and isVip fields that the isIs getters
         * read.
         */
        public void setIsMerchant(boolean isMerchant) {
            this.isMerchant = isMerchant;
        }

        public void setIsVip(boolean isVip) {
            this.isVip = isVip;
        }

        public void setLikeNumber(int likeNumber) {
            this.likeNumber = likeNumber;
        }

        public void setLiked(boolean liked) {
            this.liked = liked;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    /**
     * Same fields and accessors as Posts1Bean but a separate type; a change to one class's fields
     * is not reflected in the other.
     */
    public static class Posts2Bean {
        private int commentNumber;
        private String content;
        private String headImg;
        private String id;
        private boolean isMerchant;
        private boolean isVip;
        private int likeNumber;
        private boolean liked;
        private String nickname;
        private String uid;

        public int getCommentNumber() {
            return commentNumber;
        }

        public String getContent() {
            return content;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getId() {
            return id;
        }

        public int getLikeNumber() {
            return likeNumber;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUid() {
            return uid;
        }

        /**
         * As in Posts1Bean, these getters return primitive booleans, so a flag that was never set
         * reads as false rather than null.
         */
        public boolean isIsMerchant() {
            return isMerchant;
        }

        public boolean isIsVip() {
            return isVip;
        }

        public boolean isLiked() {
            return liked;
        }

        public void setCommentNumber(int commentNumber) {
            this.commentNumber = commentNumber;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsMerchant(boolean isMerchant) {
            this.isMerchant = isMerchant;
        }

        public void setIsVip(boolean isVip) {
            this.isVip = isVip;
        }

        public void setLikeNumber(int likeNumber) {
            this.likeNumber = likeNumber;
        }

        public void setLiked(boolean liked) {
            this.liked = liked;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    /**
     * A user entry carrying the identity fields the post classes also have, without content or
     * counts.
     */
    public static class UsersBean {
        private String headImg;
        private boolean isMerchant;
        private boolean isVip;
        private String nickname;
        private String uid;

        public String getHeadImg() {
            return headImg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUid() {
            return uid;
        }

        /**
         * isIsMerchant and isIsVip follow the same naming as in the post classes.
         */
        public boolean isIsMerchant() {
            return isMerchant;
        }

        public boolean isIsVip() {
            return isVip;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setIsMerchant(boolean isMerchant) {
            this.isMerchant = isMerchant;
        }

        public void setIsVip(boolean isVip) {
            this.isVip = isVip;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }


}
