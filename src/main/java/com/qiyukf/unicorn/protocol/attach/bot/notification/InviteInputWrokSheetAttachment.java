/*
 * Carries the attachment for command id 11047, with a relation flag, a submit state, a work sheet
 * id, a message text and a nested WorkSheetTemplate. After the base parse, the nested template
 * gets its own afterParse call with the workSheetTemplateVo sub-object. toJsonObject writes the
 * current isSubmit value into the base output, so a change made through setSubmit is carried in
 * the produced JSON.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.JsonField;
import com.qiyukf.JsonUtil;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import org.json.JSONException;
import org.json.JSONObject;

@CmdId(11047)
public class InviteInputWrokSheetAttachment extends YsfAttachmentBase {

    @JsonField("relationEnable")
    private int relationEnable;
    @JsonField("isSubmit")
    private boolean isSubmit;
    @JsonField("worksheetId")
    private long worksheetId;
    @JsonField("message")
    private String message;
    @JsonField("workSheetTemplateVo")
    private WorkSheetTemplate template;

    @Override
    public void afterParse(JSONObject json) {
        super.afterParse(json);
        // Requires template to be set already, since it is called directly. The sub-object is read
        // from json again and passed in so the template can finish its own parsing.
        template.afterParse(JsonUtil.optJsonObject(json, "workSheetTemplateVo"));
    }

    public int getRelationEnable() {
        return relationEnable;
    }

    public WorkSheetTemplate getTemplate() {
        return template;
    }

    public boolean isSubmit() {
        return isSubmit;
    }

    public void setRelationEnable(int relationEnable) {
        this.relationEnable = relationEnable;
    }

    public void setSubmit(boolean submit) {
        isSubmit = submit;
    }

    public void setTemplate(WorkSheetTemplate template) {
        this.template = template;
    }

    @Override
    public JSONObject toJsonObject(boolean send) {
        JSONObject o = super.toJsonObject(send);
        // put replaces any isSubmit entry already in o, so the output always reflects the current
        // field value. A failed put is ignored and o is returned as it is.
        boolean isSubmit = this.isSubmit;
        try {
            o.put("isSubmit", isSubmit);
        } catch (JSONException e) {
        }
        return o;
    }
}
