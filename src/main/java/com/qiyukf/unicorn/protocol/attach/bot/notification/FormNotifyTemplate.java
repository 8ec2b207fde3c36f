/*
 * Models a bot form message registered under the template id bot_form, whose JSON carries a label,
 * params, a list of input fields and a submitted flag, each read by its JsonField key. Each
 * FormItem holds one field's raw value and reads it in one of two ways: as a JSONObject for image
 * fields, or as a String for any other type. checkValue combines both readers to decide whether a
 * required field is filled. setValue lets a caller replace an item's value before that check, and
 * setHasCommit changes the submitted flag after parsing.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import android.text.TextUtils;

import com.qiyukf.BaseTemplate;
import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import java.util.List;

import org.json.JSONObject;

/**
 * 动态表单模版
 *     "template": {
 *         "id": "bot_form",
 *         "version": "1.0",
 *         "forms": [
 *             {
 *                 "id": "d09fc59a-587b-4f5a-989d-0f358af9eb12",
 *                 "label": "您的姓名",
 *                 "type": "text",
 *                 "required": 1,
 *                 "value": null
 *             },{
 *                 "id": "68e4c284-0499-455d-8f12-fcd06c623000",
 *                 "label": "上传手持身份证照片",
 *                 "type": "image",
 *                 "required": 1,
 *                 "value": {
 *                     "id": "f03fca02-ca47-41db-817b-41e3b8c8ff65",
 *                     "url": "...",
 *                     "name": "2014011612232450_small.png"
 *                 }
 *             }
 *         ],
 *         "hasCommit": false
 *     }
 *
 *
 */
@TmpId("bot_form")
public class FormNotifyTemplate extends BaseTemplate {

    public static class FormItem implements JsonModel {

        @JsonField("id")
        private String id;

        @JsonField("type")
        private String type;

        @JsonField("label")
        private String label;

        /**
         * Holds either a JSONObject, a String or null; the typed getters below return null
         * whenever the stored kind does not match the item's type.
         */
        @JsonField("value")
        private Object value;

        /**
         * Only the exact value 1 marks the item as required; 0 or any other number leaves it
         * optional.
         */
        @JsonField("required")
        private int required;

        /**
         * 必选却为空时 返回false
         * */
        public boolean checkValue() {
            if(!isRequired()) {
                return true;
            }
            // The check fails only when both readers come back empty. A required text item with ""
            // gives an empty string and a null JSON value, so it returns false. A required image
            // item holding a String gives null from both readers, so it also fails.
            return !(TextUtils.isEmpty(getStringValue()) && getJsonValue() == null);
        }

        public String getId() {
            return id;
        }

        /**
         * 获取 json 类型具体内容
         * */
        public JSONObject getJsonValue() {
            // Type is tested before the instance check. A JSONObject stored on a non-image item is
            // therefore rejected here and also by getStringValue, so it counts as empty.
            if(isImageType() && value instanceof JSONObject) {
                return (JSONObject) value;
            }
            return null;
        }

        public String getLabel() {
            return label;
        }

        /**
         * 获取 字符 类型具体内容
         * */
        public String getStringValue() {
            if(!isImageType() && value instanceof String) {
                return (String) value;
            }
            return null;
        }

        public String getType() {
            return type;
        }


        public Object getValue() {
            return value;
        }

        public boolean isImageType() {
            // TextUtils.equals accepts null, so an item with no type is treated as a non-image
            // field.
            return TextUtils.equals(type, "image");
        }

        public boolean isRequired() {
            return required == 1;
        }

        public void setValue(Object value) {
            this.value = value;
        }
    }

    @JsonField("label")
    private String label;

    @JsonField("params")
    private String params;

    @JsonField("forms")
    private List<FormItem> formItemList;

    @JsonField("hasCommit")
    private boolean hasCommit;

    public List<FormItem> getFormItemList() {
        return formItemList;
    }

    public String getLabel() {
        return label;
    }

    public String getParams() {
        return params;
    }

    public boolean hasCommit() {
        return hasCommit;
    }

    public void setHasCommit(boolean hasCommit) {
        this.hasCommit = hasCommit;
    }
}
