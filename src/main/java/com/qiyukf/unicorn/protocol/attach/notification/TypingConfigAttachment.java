/*
 * Carries the typing indicator settings, command id 57, with a nested Config holding a switch
 * value and a sending rate kept as text. isOpen reports the indicator as on when the switch is
 * above zero. getRate parses the rate text to a float. Both fall back to off and 0 when config is
 * missing.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

/**
 * 通知客户端关闭／打开正在输入的状态提醒和发送频率等
 */
@CmdId(57)
public class TypingConfigAttachment extends YsfAttachmentBase {

    /**
     * 消息类型名称
     */
    @JsonField("type")
    private String type;

    /**
     * 配置内容
     */
    @JsonField("config")
    private Config config;

    /**
     * Holds the raw values under "config"; both fields are read only through the outer getRate and
     * isOpen.
     */
    public static class Config implements JsonModel {

        /**
         * 输入提醒开关：大于 0 为打开
         */
        @JsonField("switch")
        private int switchs;

        /**
         * 发送频率
         */
        @JsonField("sendingRate")
        private String sendingRate;

    }

    public float getRate() {
        // An unparsable rate, such as "abc" or null, is caught, its stack trace is printed, and 0
        // is returned.
        if (config != null) {
            try {
                return Float.parseFloat(config.sendingRate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public boolean isOpen() {
        if (config != null) {
            return config.switchs > 0;
        }
        return false;
    }
}
