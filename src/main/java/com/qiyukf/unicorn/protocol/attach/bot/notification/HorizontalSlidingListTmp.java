/*
 * Models the sliding product list registered under the template id horizontal_sliding_label,
 * extending SlidingTemplateBase with a version, label, action, product list and empty-list hint.
 * afterParse keeps the parsed JSONObject. getTemplate hands that same object back with its id key
 * set to getTmpId(), so the result reuses the received JSON rather than rebuilding it from the
 * fields. isSetScroll is a plain flag that callers set and read; nothing else in the class touches
 * it.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.JsonField;
import com.qiyukf.SlidingTemplateBase;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;
import com.qiyukf.unicorn.protocol.attach.model.BotProductActionBean;
import com.qiyukf.unicorn.protocol.attach.model.BotProductListBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@TmpId("horizontal_sliding_label")
public class HorizontalSlidingListTmp extends SlidingTemplateBase {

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
     * Transient, so Java serialization skips it; it stays null until afterParse runs.
     */
    private transient JSONObject json;

    /**
     * Starts false and changes only through setSetScroll.
     */
    private boolean isSetScroll = false;

    @Override
    public void afterParse(JSONObject json) {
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

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public JSONObject getTemplate() {
        // Works on the stored object itself, so writing the id also changes the JSON kept by
        // afterParse for any later reader.
        JSONObject json = this.json;
        // Before afterParse has run, a fresh empty object is used, so the result holds only the id
        // and none of the bound fields.
        if (null == json) {
            json = new JSONObject();
        }

        final String id = getTmpId();
        // A failed put is ignored and the object is returned without the id.
        try {
            json.put("id", id);
        } catch (JSONException e) {
        }

        return json;
    }

    public void setSetScroll(boolean setScroll) {
        isSetScroll = setScroll;
    }

    public boolean isSetScroll() {
        return isSetScroll;
    }
}
