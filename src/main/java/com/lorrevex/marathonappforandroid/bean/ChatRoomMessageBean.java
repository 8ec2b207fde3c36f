package com.lorrevex.marathonappforandroid.bean;

import java.util.List;

public class ChatRoomMessageBean {
    private List<MessagesBean> messages;

    public List<MessagesBean> getMessages() {
        return messages;
    }

    public static class MessagesBean {
    }
}
