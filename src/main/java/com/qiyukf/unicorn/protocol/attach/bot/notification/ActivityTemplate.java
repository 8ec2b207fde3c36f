/*
 * Model for the "active_page" template. It holds content text, an image string and one action made
 * of a label and a url. getContent overrides the BaseTemplate method so that it returns this
 * template's own "content" field.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.BaseTemplate;
import com.qiyukf.JsonModel;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;
import com.qiyukf.JsonField;

@TmpId("active_page")
public class ActivityTemplate extends BaseTemplate {

    @JsonField("content")
    private String content;

    @JsonField("action")
    private Action action;

    @JsonField("img")
    private String img;

    public Action getAction() {
        return action;
    }

    @Override
    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    /**
     * Only label and url. It shares a name with ActionListTemplate.Action and CardTemplate.Action
     * but is a different type.
     */
    public static class Action implements JsonModel {

        @JsonField("label")
        private String label;

        @JsonField("url")
        private String url;

        public String getLabel() {
            return label;
        }

        public String getUrl() {
            return url;
        }
    }
}
