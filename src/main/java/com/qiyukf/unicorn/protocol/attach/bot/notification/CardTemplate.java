/*
 * Model for the "card_layout" template. It holds a label, a list of groups and an action for the
 * whole card. Each Group holds rows of CardItem cells and can have its own Action. A CardItem
 * describes one text or image cell, with its alignment, its color and a bit field of style flags
 * that hasFlag tests.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.BaseTemplate;
import com.qiyukf.JsonModel;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;
import com.qiyukf.JsonField;

import java.util.List;

@TmpId("card_layout")
public class CardTemplate extends BaseTemplate {

    @JsonField("label")
    private String label;

    @JsonField("list")
    private List<Group> groupList;

    @JsonField("action")
    private Action action;

    public Action getAction() {
        return action;
    }

    public List<Group> getGroupList() {
        return groupList;
    }

    public String getLabel() {
        return label;
    }

    public static class Group implements JsonModel {

        @JsonField("list")
        private List<List<CardItem>> list;

        @JsonField("action")
        private Action action;

        public Action getAction() {
            return action;
        }

        public List<List<CardItem>> getList() {
            return list;
        }
    }

    public static class Action implements JsonModel {

        /**
         * These are compared with the type string from JSON. The constant for "block" is named
         * TYPE_MSG, so the name does not match its value.
         */
        public static final String TYPE_POPUP = "popup";
        public static final String TYPE_MSG = "block";
        public static final String TYPE_URL = "url";
        public static final String TYPE_FLOAT = "float";

        @JsonField("label")
        private String label;

        @JsonField("params")
        private String params;

        @JsonField("target")
        private String target;

        @JsonField("type")
        private String type;

        @JsonField("title")
        private String title;

        public String getLabel() {
            return label;
        }

        public String getParams() {
            return params;
        }

        public String getTarget() {
            return target;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }

    public static class CardItem implements JsonModel {

        /**
         * Possible values of align; the value arrives as a free string, and nothing here rejects
         * other text.
         */
        public static final String ALIGN_CENTER = "center";
        public static final String ALIGN_LEFT = "left";
        public static final String ALIGN_RIGHT = "right";

        public static final String TYPE_TEXT = "text";
        public static final String TYPE_IMG = "image";

        public static final int FLAG_BOLD = 1;
        public static final int FLAG_ITALIC = 1 << 1;
        public static final int FLAG_UNDERLINE = 1 << 2;
        public static final int FLAG_SINGLE_LINE = 1 << 3;

        @JsonField("align")
        private String align;

        @JsonField("color")
        private String color;

        @JsonField("type")
        private String type;

        @JsonField("value")
        private String value;

        /**
         * Read as an int from "flag". A value of 0 means no style bits are set.
         */
        @JsonField("flag")
        private int flag;

        public String getAlign() {
            return align;
        }

        public String getColor() {
            return color;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        /**
         * True when any bit of f is set in flag. For flag 5, hasFlag(FLAG_UNDERLINE) gives 5&4=4,
         * so true, and hasFlag(FLAG_ITALIC) gives 5&2=0, so false. A combined mask such as 3 is
         * true if either of its bits is set, not only when both are.
         */
        public boolean hasFlag(int f) {
            return (flag & f) != 0;
        }

    }
}
