/*
 * Model for the "bubble_node_list" template. It holds a title bean, label, version, an empty-list
 * hint, an action bean and a list of nodes, each with a title, a description and a current marker.
 * showComplete is a client-side flag that does not come from JSON.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.BaseTemplate;
import com.qiyukf.JsonModel;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;
import com.qiyukf.JsonField;

import java.util.List;

@TmpId("bubble_node_list")
public class BubbleNodeListTmp extends BaseTemplate {
    /**
     * Has no setter, unlike the other JSON fields here, so after parsing it can change only
     * through fromJson.
     */
    @JsonField("action")
    private ActionBean actionBean;
    @JsonField("empty_list_hint")
    private String emptyListHint;
    @JsonField("label")
    private String label;
    @JsonField("list")
    private List<ListBean> list;
    @JsonField("title")
    private BubbleNodeListTmpTitleBean title;
    /**
     * Unlike every other field it has no JsonField annotation, and it is transient. It starts
     * false and changes only through setShowComplete.
     */
    private transient boolean showComplete;
    @JsonField("version")
    private String version;

    public ActionBean getActionBean() {
        return actionBean;
    }

    public String getEmptyListHint() {
        return emptyListHint;
    }

    public String getLabel() {
        return label;
    }

    public List<ListBean> getList() {
        return list;
    }

    public BubbleNodeListTmpTitleBean getTitle() {
        return title;
    }

    public String getVersion() {
        return version;
    }

    public boolean isShowComplete() {
        return showComplete;
    }

    public void setEmptyListHint(String emptyListHint) {
        this.emptyListHint = emptyListHint;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setShowComplete(boolean showComplete) {
        this.showComplete = showComplete;
    }

    public void setTitle(BubbleNodeListTmpTitleBean title) {
        this.title = title;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * One node from "list". p_is_current is kept as a String rather than a boolean, so callers
     * must compare its text.
     */
    public static class ListBean implements JsonModel {
        @JsonField("p_desc")
        private String desc;
        @JsonField("p_is_current")
        private String is_current;
        @JsonField("p_title")
        private String title;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getIs_current() {
            return is_current;
        }

        public void setIs_current(String is_current) {
            this.is_current = is_current;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Read-only: label, target and type come from JSON, and this class offers no setters.
     */
    public static class ActionBean implements JsonModel {
        @JsonField("label")
        private String label;
        @JsonField("target")
        private String target;
        @JsonField("type")
        private String type;

        public String getLabel() {
            return label;
        }

        public String getTarget() {
            return target;
        }

        public String getType() {
            return type;
        }
    }
}
