/*
 * Holds a horizontal sliding list message registered under the template id
 * horizontal_sliding_list, with a version, a label, an action, a list of product entries and a
 * hint text for an empty list. afterParse keeps the whole parsed JSONObject beside the bound
 * fields, so the raw message stays available through getJson. setJson can replace that object, and
 * every bound field also has a setter.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.BaseTemplate;
import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;
import com.qiyukf.unicorn.protocol.attach.model.BotProductActionBean;
import com.qiyukf.unicorn.protocol.attach.model.BotProductListBean;

import java.util.List;

import org.json.JSONObject;

@TmpId("horizontal_sliding_list")
public class HorizontalSlidingLabelTmp extends BaseTemplate {

    @JsonField("version")
    private String version;

    @JsonField("label")
    private String label;

    @JsonField("action")
    private BotProductActionBean action;

    @JsonField("list")
    private List<BotProductListBean> list;

    @JsonField("empty_list_hint")
    private String emptyListHint;

    /**
     * Transient, so Java serialization leaves it out. It is null until afterParse or setJson
     * assigns it.
     */
    private transient JSONObject json;

    @Override
    public void afterParse(JSONObject json) {
        // Stores the reference and does not copy it, so later edits to that JSONObject show
        // through getJson.
        this.json = json;
    }

    public BotProductActionBean getAction() {
        return action;
    }

    public void setAction(BotProductActionBean action) {
        this.action = action;
    }

    public String getEmptyListHint() {
        return emptyListHint;
    }

    public void setEmptyListHint(String emptyListHint) {
        this.emptyListHint = emptyListHint;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<BotProductListBean> getList() {
        return list;
    }

    public void setList(List<BotProductListBean> list) {
        this.list = list;
    }

    public JSONObject getJson() {
        return json;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
