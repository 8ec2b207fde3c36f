/*
 * Carries a list of ChatRoomMessageBean.MessagesBean objects through a plain getter and setter;
 * the getter returns null when no list was set.
 */
package com.lorrevex.marathonappforandroid.bean;

import java.util.List;

public class SendImageResultBean {


    private List<ChatRoomMessageBean.MessagesBean> messages;

    public List<ChatRoomMessageBean.MessagesBean> getMessages() {
        return messages;
    }

    public void setMessages(List<ChatRoomMessageBean.MessagesBean> messages) {
        this.messages = messages;
    }


}
