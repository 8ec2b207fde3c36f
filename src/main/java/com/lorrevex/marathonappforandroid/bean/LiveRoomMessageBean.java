/*
 * Has the same room-message shape as LiveMessageBean plus a heroId string and a USERFOLLOW type
 * constant; the two classes are unrelated types, so a message held as one must be copied field by
 * field to become the other. Constants with the same name hold equal strings in both classes, so
 * equals comparisons agree across them.
 */
package com.lorrevex.marathonappforandroid.bean;

import java.util.List;

public class LiveRoomMessageBean {

    /**
     * activityId : 18
     * content : 66666
     * key : marathon-18-CHINESE
     * msgId : 157994714816300001
     * msgType : CHAT
     * sceneId : 1
     */

    private String activityId;
    private String content;
    private String key;
    /**
     * As text, an id like the sample's 157994714816300001, far above int's 2,147,483,647, is held
     * without loss.
     */
    private String msgId;
    /**
     * Not limited to the constants below; an unrecognised or null type matches none of them under
     * equals.
     */
    private String msgType;
    private String sceneId;
    private String userId;
    private String heroId;
    private String userName;
    /**
     * Null until set; the getter returns the stored list, so edits to the result change this
     * message.
     */
    private List<String> userList;

    public static final  String CHAT="CHAT";//聊天消息
    public static final  String MYSELF="MYSELF";//自己发的消息
    public static final  String USERLIKE="USERLIKE";//点赞心
    public static final  String USERENTER="USERENTER";//用户进入房间
    /**
     * Declared here but not in LiveMessageBean, so only this class names that type.
     */
    public static final  String USERFOLLOW="USERFOLLOW";//用户关注
    public static final  String STOREUPDATE="STOREUPDATE";//添加商品
    public String getActivityId() {
        return activityId;
    }

    public String getContent() {
        return content;
    }

    public String getKey() {
        return key;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getUserId() {
        return userId;
    }

    public String getHeroId() {
        return heroId;
    }

    public List<String> getUserList() {
        return userList;
    }

    public String getUserName() {
        return userName;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setHeroId(String heroId) {
        this.heroId = heroId;
    }

    public void setUserList(List<String> userList) {
        this.userList = userList;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
