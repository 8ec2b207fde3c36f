/*
 * Describes a work sheet form template, registered under the template id
 * ysf_template_auto_worksheet, as an id, display text and a list of FormsBean entries. getTemplate
 * builds its JSON object by hand. The id comes from the inherited getTmpId rather than the id
 * field, and each form becomes an object with label, key, value, type, columnType and required.
 * showText and each form's relationVisible have accessors but never reach that object.
 */
package com.qiyukf.unicorn.protocol.attach.request;

import com.qiyukf.JsonModel;
import com.qiyukf.TmpBase;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;
import com.qiyukf.JsonField;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@TmpId("ysf_template_auto_worksheet")
public class WorkSheetRequestTmp extends TmpBase implements JsonModel {

    @JsonField("id")
    private String id;

    @JsonField("forms")
    private List<FormsBean> forms;

    @JsonField("showtext")
    private String showText;

    public List<FormsBean> getForms() {
        return forms;
    }

    public String getId() {
        return id;
    }

    public String getShowText() {
        return showText;
    }

    @Override
    public JSONObject getTemplate() {
        JSONObject template = new JSONObject();
        // Uses getTmpId from TmpBase, so the id set through setId does not appear in this object.
        String id = getTmpId();
        try {
            // Each put has its own try block, so a rejected key is dropped while the rest of the
            // object is still built.
            template.put("id", id);
        } catch (JSONException e) {

        }
        JSONArray formsJson = new JSONArray();
        // forms must be non-null here, because the loop reads it directly; an empty list yields an
        // empty forms array.
        for (FormsBean bean:forms) {
            JSONObject object = new JSONObject();
            String label = bean.getLabel();
            try {
                // In org.json, putting a null value removes the key, so a null label, key, value
                // or columnType leaves that key out of the form object.
                object.put("label", label);
            } catch (JSONException e) {

            }
            String key = bean.getKey();
            try {
                object.put("key", key);
            } catch (JSONException e) {

            }
            Object value = bean.getValue();
            try {
                object.put("value", value);
            } catch (Exception e) {

            }
            // The int type goes in as a string; for example, 3 becomes "3". required stays a JSON
            // boolean.
            String type = String.valueOf(bean.getType());
            try {
                object.put("type", type);
            } catch (JSONException e) {

            }
            String columnType = bean.getColumnType();
            try {
                object.put("columnType", columnType);
            } catch (JSONException e) {

            }
            boolean required = bean.isRequired();
            try {
                object.put("required", required);
            } catch (JSONException e) {

            }

            try {
                formsJson.put(object);
            } catch (Exception e) {

            }
        }
        try {
            template.put("forms", formsJson);
        } catch (JSONException e) {

        }
        return template;
    }

    public void setForms(List<FormsBean> forms) {
        this.forms = forms;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    /**
     * One form field. value is typed Object, and getTemplate puts it into the JSON as is, without
     * conversion.
     */
    public static class FormsBean implements JsonModel{
        @JsonField("label")
        private String label;

        @JsonField("key")
        private String key;

        @JsonField("value")
        private Object value;

        @JsonField("type")
        private int type;

        @JsonField("columnType")
        private String columnType;

        @JsonField("required")
        private boolean required;

        @JsonField("relationVisible")
        private boolean relationVisible;

        public String getColumnType() {
            return columnType;
        }

        public String getKey() {
            return key;
        }

        public String getLabel() {
            return label;
        }

        public int getType() {
            return type;
        }

        public Object getValue() {
            return value;
        }

        public boolean isRelationVisible() {
            return relationVisible;
        }

        public boolean isRequired() {
            return required;
        }

        public void setColumnType(String columnType) {
            this.columnType = columnType;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setRelationVisible(boolean relationVisible) {
            this.relationVisible = relationVisible;
        }

        public void setRequired(boolean required) {
            this.required = required;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setValue(Object value) {
            this.value = value;
        }
    }
}
