/*
 * A plain-text request template. Its JSON holds only the label and the template id, and its copy
 * text is that same label.
 */
package com.qiyukf.unicorn.protocol.attach.bot.request;

import android.content.Context;

import com.qiyukf.BaseTemplate;
import com.qiyukf.unicorn.protocol.attach.CopyableAttachment;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;
import com.qiyukf.JsonField;

import org.json.JSONException;
import org.json.JSONObject;

@TmpId("qiyu_template_text")
public class TextRequestTemplate extends BaseTemplate implements CopyableAttachment {

    @JsonField("label")
    private String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public JSONObject getTemplate() {
        JSONObject jSONObject = new JSONObject();
        String label1 = this.label; try {
        jSONObject.put("label", label1); } catch (JSONException ignored) {

        }
        String tmpId = this.getTmpId(); try {
        jSONObject.put("id", tmpId); } catch (JSONException ignored) {

        }
        return jSONObject;
    }

    @Override
    public String getCopyText(Context context) {
        return label;
    }
}
