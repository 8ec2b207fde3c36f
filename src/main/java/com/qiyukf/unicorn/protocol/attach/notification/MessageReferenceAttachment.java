/*
 * Holds a command-11069 attachment that carries reply text plus a reference to an earlier message.
 * The outer fields give this message's content, numeric type and session. The nested QuoteMessage
 * describes the quoted message. As a CopyableAttachment, the class hands out its own content as
 * the text to copy. Every field can also be set directly.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import android.content.Context;

import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.unicorn.protocol.attach.CopyableAttachment;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

@CmdId(11069)
public class MessageReferenceAttachment extends YsfAttachmentBase implements CopyableAttachment {

    @JsonField("content")
    private String content;

    @JsonField("msgType")
    private int msgType;

    @JsonField("sessionId")
    private long sessionId;

    /**
     * Typed as the nested QuoteMessage model, so the "quoteMessage" key holds an object rather
     * than a flat value. The field is null until it is decoded or set.
     */
    @JsonField("quoteMessage")
    private QuoteMessage quoteMessage;

    /**
     * Returns the same field as getCopyText. Unlike getCopyText, it needs no Context.
     */
    public String getContentStr() {
        return content;
    }

    /**
     * Ignores the context argument. It returns only this message's content, not the quoted text,
     * so the copied text excludes the quotation.
     */
    @Override
    public String getCopyText(Context context) {
        return content;
    }

    public int getMsgType() {
        return msgType;
    }

    public QuoteMessage getQuoteMessage() {
        return quoteMessage;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setQuoteMessage(QuoteMessage quoteMessage) {
        this.quoteMessage = quoteMessage;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Identifies the quoted message in two ways: a string client-side id from "msgIdClient" and a
     * numeric id from "msgId". It also carries that message's content and a type.
     */
    public static class QuoteMessage implements JsonModel {

        @JsonField("msgIdClient")
        private String msgIdClient;

        @JsonField("msgId")
        private long msgId;

        @JsonField("content")
        private String content;

        /**
         * The type is held as a String here, while the outer msgType is an int, so the two are not
         * directly comparable.
         */
        @JsonField("type")
        private String type;

        public String getContent() {
            return content;
        }

        public long getMsgId() {
            return msgId;
        }

        public String getMsgIdClient() {
            return msgIdClient;
        }

        public String getType() {
            return type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setMsgId(long msgId) {
            this.msgId = msgId;
        }

        public void setMsgIdClient(String msgIdClient) {
            this.msgIdClient = msgIdClient;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
