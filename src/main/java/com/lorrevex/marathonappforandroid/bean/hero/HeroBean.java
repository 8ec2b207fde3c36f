/*
 * Stores a user's profile, social counts and level progress, and through type, postID, targetName
 * and targetImage, details of a related item. Most fields have only getters. Setters exist only
 * for heroID, nickname, headImg, sex, phone, vip, merchant, relation and isNew, so only those nine
 * can change after creation. Implementing Serializable lets an instance be written whole with Java
 * serialization.
 */
package com.lorrevex.marathonappforandroid.bean.hero;

import java.io.Serializable;

/**
 * A user's public profile, as in hero replies and user lists.
 */
public class HeroBean implements Serializable {
    private String heroID;
    private String pubid;
    private String nickname;
    private String headImg;
    /**
     * sex is a plain int and setSex does no check, so any value is stored.
     */
    private int sex;
    private int age;
    /**
     * birthday is a long while createtime and followTime are strings, so dates arrive in two
     * different forms within this one class.
     */
    private long birthday;
    private int height;
    private int weight;
    private String slogan;
    private String phone;
    private boolean vip;
    private boolean merchant;
    private boolean regist;
    /**
     * relation is kept as a string, and setRelation accepts any value, including null.
     */
    private String relation;
    private int rank;
    /**
     * follow, follower and likeNumber have no setters, so a count changed locally cannot be
     * written back through this class.
     */
    private int follow;
    private int follower;
    private int likeNumber;
    private int goodsNum;
    private String levelLabel;
    private String levelImg;
    private int empiric;
    private int levelEmpiric;
    private String type;
    private String postID;
    private boolean video;
    /**
     * The field and the boolean getter share the name isNew, but the setter is setNew, so
     * bean-style property lookup names this property new, not isNew.
     */
    private boolean isNew;
    private String targetName;
    private String targetImage;
    private String createtime;
    private String followTime;

    public String getHeroID() {
        return heroID;
    }

    public void setHeroID(String heroID) {
        this.heroID = heroID;
    }

    public String getPubid() {
        return pubid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public long getBirthday() {
        return birthday;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean isMerchant() {
        return merchant;
    }

    public void setMerchant(boolean merchant) {
        this.merchant = merchant;
    }

    public boolean isRegist() {
        return regist;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public int getRank() {
        return rank;
    }

    public int getFollow() {
        return follow;
    }

    public int getFollower() {
        return follower;
    }

    public int getLikeNumber() {
        return likeNumber;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public String getLevelLabel() {
        return levelLabel;
    }

    public String getLevelImg() {
        return levelImg;
    }

    public int getEmpiric() {
        return empiric;
    }

    public int getLevelEmpiric() {
        return levelEmpiric;
    }

    public String getType() {
        return type;
    }

    public String getPostID() {
        return postID;
    }

    public boolean isVideo() {
        return video;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTargetImage() {
        return targetImage;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getFollowTime() {
        return followTime;
    }
}
