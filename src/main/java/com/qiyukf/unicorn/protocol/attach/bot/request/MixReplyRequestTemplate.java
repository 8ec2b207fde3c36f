/*
 * A mixed-reply request template that sends only its template id and label. Params, target and
 * type are bound from JSON and exposed through accessors, but getTemplate does not write them.
 * getTemplate starts from the held json object when one exists, otherwise from a new object, and
 * puts "id" and "label" into it.
 */
package com.qiyukf.unicorn.protocol.attach.bot.request;

import com.qiyukf.BaseTemplate;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;
import com.qiyukf.JsonField;

import org.json.JSONException;
import org.json.JSONObject;

@TmpId("qiyu_template_mixReply")
public class MixReplyRequestTemplate extends BaseTemplate {

    /**
     * Transient, so it is left out of Java serialization. When this is non-null, getTemplate
     * writes into this same object and returns it, so the result is shared with this field rather
     * than copied.
     */
    private transient JSONObject json;

    @JsonField("label")
    private String label;
    @JsonField("params")
    private String params;
    @JsonField("target")
    private String target;
    @JsonField("type")
    private String type;

    public String getLabel() {
        return label;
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

    public void setLabel(String label) {
        this.label = label;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public JSONObject getTemplate() {
        String tmpId;
        JSONObject jSONObject = this.json;


        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        tmpId = this.getTmpId();
        try {
            jSONObject.put("id", tmpId);
        } catch (JSONException ignored) {

        }
        // If label is null, org.json removes the "label" key, so the output then carries only
        // "id".
        label = getLabel();
        try {
            jSONObject.put("label", label);
        } catch (JSONException ignored) {

        }
        return jSONObject;
    }
}
