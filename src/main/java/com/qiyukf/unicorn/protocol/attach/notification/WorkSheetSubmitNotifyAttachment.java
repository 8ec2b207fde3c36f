/*
 * Holds a work-sheet submission notice for command 11045. The annotated fields are filled from the
 * message JSON, and afterParse then expands the ext string, a JSON array, into WorkSheetItem
 * objects. Each item carries a key, a label, a numeric type and a loosely typed value. Callers use
 * isUploadFile to decide whether to read the value with getJsonArrayValue or with getStringValue.
 * The item list starts empty and is only appended to, so it reflects what ext held when afterParse
 * ran.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import android.text.TextUtils;

import com.qiyukf.JsonFieldBinder;
import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.JsonUtil;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@CmdId(11045)
public class WorkSheetSubmitNotifyAttachment extends YsfAttachmentBase {

    @JsonField("content")
    private String content;

    @JsonField("ext")
    private String ext;

    @JsonField("id")
    private long id;

    @JsonField("sessionid")
    private long sessionid;

    @JsonField("type")
    private String type;

    /**
     * Starts as an empty list, so getWorkSheetItemList returns an empty list, not null, when ext
     * is missing or is not a JSON array; setWorkSheetItemList can replace it.
     */
    private List<WorkSheetItem> workSheetItemList = new ArrayList<>();

    @Override
    public void afterParse(JSONObject jsonObject) {
        super.afterParse(jsonObject);
        // Reads ext, so ext must already be bound before this call. An empty ext, or one that
        // JsonUtil.parseArray returns null for, leaves the list empty. Each call appends, so
        // running it twice on one object duplicates every item.
        if (!TextUtils.isEmpty(ext) && JsonUtil.parseArray(ext) != null) {
            JSONArray jsonArray = JsonUtil.parseArray(ext);
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    WorkSheetItem workSheetItem = new WorkSheetItem();
                    // Each array element becomes a new WorkSheetItem whose annotated fields are
                    // bound from that element's JSON object, so an ext holding two objects yields
                    // two items in array order.
                    JsonFieldBinder.bindJson(workSheetItem, JsonUtil.getJsonObject(jsonArray, i));
                    workSheetItemList.add(workSheetItem);
                }
            }
        }
    }


    @Override
    public String getContent() {
        return content;
    }

    public String getExt() {
        return ext;
    }

    public long getId() {
        return id;
    }

    public long getSessionid() {
        return sessionid;
    }

    public String getType() {
        return type;
    }

    public List<WorkSheetItem> getWorkSheetItemList() {
        return workSheetItemList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSessionid(long sessionid) {
        this.sessionid = sessionid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWorkSheetItemList(List<WorkSheetItem> workSheetItemList) {
        this.workSheetItemList = workSheetItemList;
    }

    public static class WorkSheetItem implements JsonModel {

        @JsonField("key")
        private String key;

        @JsonField("label")
        private String label;

        @JsonField("type")
        private int type;

        /**
         * Held as Object because upload-file items are read as a JSONArray while all other items
         * are read through getStringValue.
         */
        @JsonField("value")
        private Object value;

        /**
         * Works as a pair with getStringValue: an upload-file item answers only here, and any
         * other item answers only there, where the result is never null.
         */
        public JSONArray getJsonArrayValue() {
            if (isUploadFile()) {
                return (JSONArray) value;
            }
            return null;
        }

        public String getKey() {
            return key;
        }

        public String getLabel() {
            return label;
        }

        public String getStringValue() {
            if (!isUploadFile()) {
                // Values that are not strings, such as numbers, are converted with String.valueOf,
                // so 5 becomes "5" and a missing value becomes the text "null".
                return value instanceof String ? (String) value : String.valueOf(value);
            } else {
                return null;
            }
        }

        public int getType() {
            return type;
        }

        public Object getValue() {
            return value;
        }

        public boolean isUploadFile() {
            // 文件上传字段：key 为 uploadFile 或类型为 7
            return "uploadFile".equals(key) || type == 7;
        }


        public void setKey(String key) {
            this.key = key;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setValue(Object value) {
            this.value = value;
        }
    }
}
