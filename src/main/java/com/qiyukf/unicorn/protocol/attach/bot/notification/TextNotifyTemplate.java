/*
 * A template whose displayed content is just the label set through setLabel, null until it is set.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.BaseTemplate;

/**
 * 纯文本的机器人消息
 */
public class TextNotifyTemplate extends BaseTemplate {

    private String label;

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String getContent() {
        return label;
    }
}
