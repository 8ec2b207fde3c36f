/*
 * Builds the JSON request for a form template. getTemplate writes the id from getTmpId under "id".
 * It then turns each bound form item into an object holding "label", "type" and "value", and
 * stores the resulting array under "forms". Any put that throws is skipped, so a failed field is
 * left out and the rest of the object is still built.
 */
package com.qiyukf.unicorn.protocol.attach.bot.request;

import com.qiyukf.BaseTemplate;
import com.qiyukf.unicorn.protocol.attach.bot.notification.FormNotifyTemplate;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;
import com.qiyukf.JsonField;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@TmpId("qiyu_template_botForm")
public class FormRequestTemplate extends BaseTemplate {

    /**
     * Bound from the "forms" key. getTemplate iterates this list with no null check, so it must be
     * set or bound before building, otherwise the loop throws NullPointerException.
     */
    @JsonField("forms")
    private List<FormNotifyTemplate.FormItem> formItemList;

    public List<FormNotifyTemplate.FormItem> getFormItemList() {
        return formItemList;
    }

    public void setFormItemList(List<FormNotifyTemplate.FormItem> formItemList) {
        this.formItemList = formItemList;
    }

    @Override
    public JSONObject getTemplate() {
        String tmpId;
        List<FormNotifyTemplate.FormItem> formItems;
        String label;
        String type;
        Object value1;
        JSONObject formItemJson;
        JSONObject jSONObject = new JSONObject();
        tmpId = getTmpId();
        try {
            jSONObject.put("id", tmpId);
        } catch (JSONException ignored) {
        }
        JSONArray jSONArray = new JSONArray();
        formItems = formItemList;
        // Items keep list order, and an empty list still produces "forms": [].
        for (FormNotifyTemplate.FormItem formItem : formItems) {
            formItemJson = new JSONObject();
            label = formItem.getLabel();
            try {
                formItemJson.put("label", label);
            } catch (JSONException ignored) {
            }
            type = formItem.getType();
            try {
                formItemJson.put("type", type);
            } catch (JSONException ignored) {
            }
            // The value goes in as a plain Object, so org.json keeps its runtime type. A null
            // value, like a null label or type, removes that key from the item instead of writing
            // null.
            value1 = formItem.getValue();
            try {
                formItemJson.put("value", value1);
            } catch (Exception ignored) {
            }
            try {
                jSONArray.put(formItemJson);
            } catch (Exception ignored) {
            }
        }
        try {
            jSONObject.put("forms", jSONArray);
        } catch (JSONException ignored) {
        }
        return jSONObject;
    }
}
