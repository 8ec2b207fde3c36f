/*
 * Represents one room message as strings (activity, scene, key, id, type, content, sender id and
 * name) plus a list of strings, and declares string constants a caller can compare msgType
 * against. Nothing in the class checks that msgType holds one of those constants, so any other
 * text is stored and returned as given.
 */
package com.lorrevex.marathonappforandroid.bean;

import java.util.List;

public class LiveMessageBean {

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
     * Kept as a String; the sample id 157994714816300001 is far above int's 2,147,483,647 limit,
     * and as text it is held exactly.
     */
    private String msgId;
    private String msgType;
    private String sceneId;
    private String userId;
    private String userName;
    /**
     * Null until setUserList runs; the getter returns the stored list itself.
     */
    private List<String> userList;

    /**
     * Compare with CHAT.equals(msgType) rather than ==, since a msgType built from parsed text is
     * generally a different String instance, and equals returns false instead of throwing when
     * msgType is null.
     */
    public static final  String CHAT="CHAT";//聊天消息
    public static final  String MYSELF="MYSELF";//自己发的消息
    public static final  String USERLIKE="USERLIKE";//点赞心
    public static final  String USERENTER="USERENTER";//用户进入房间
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

    public void setUserList(List<String> userList) {
        this.userList = userList;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
