/*
 * Model for the "action_list" bot template. It holds a label and a list of actions, and each
 * action has p_name, type, target and params read from the JSON keys of the same names.
 * BotTemplateParser sends JSON with this id here through the TmpId annotation.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.BaseTemplate;
import com.qiyukf.JsonModel;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;
import com.qiyukf.JsonField;

import java.util.List;

@TmpId("action_list")
public class ActionListTemplate extends BaseTemplate {

    @JsonField("label")
    private String label;

    @JsonField("list")
    private List<Action> actionList;

    public List<Action> getActionList() {
        return actionList;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Entry of the "list" array. It is separate from the Action classes in other templates and has
     * no label field; p_name fills that role.
     */
    public static class Action implements JsonModel {

        @JsonField("p_name")
        private String p_name;

        @JsonField("type")
        private String type;

        @JsonField("target")
        private String target;

        @JsonField("params")
        private String params;

        public String getP_name() {
            return p_name;
        }

        public String getParams() {
            return params;
        }

        public String getTarget() {
            return target;
        }

        public String getType() {
            return type;
        }
    }
}
