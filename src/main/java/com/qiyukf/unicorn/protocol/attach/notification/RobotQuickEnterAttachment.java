/*
 * Decodes a command 10103 payload whose shortcut and shortcutGroupList keys arrive as raw JSON
 * strings through @JsonField. afterParse then turns those strings into ShortCut and ShortCutGroup
 * objects, which it appends to the shortcut and shortcutGroupList lists. The two sources exclude
 * each other. A flat shortcut string that is neither empty nor exactly "[]" is the only one
 * parsed, and the group string is then ignored. Otherwise the groups are parsed, each with its own
 * nested shortcut list. groupIndex is plain caller state that parsing never touches, and the
 * getters hand out the live lists.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import android.text.TextUtils;

import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.JsonUtil;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@CmdId(10103)
public class RobotQuickEnterAttachment extends YsfAttachmentBase {
    /**
     * Raw JSON array text, read only by afterParse. It is kept after parsing, so the original
     * string stays available through its getter.
     */
    @JsonField("shortcut")
    private String shortcutString;
    @JsonField("shortcutGroupList")
    private String shortcutGroupListString;
    /**
     * Defaults to 0. Nothing in this class reads or changes it apart from the accessors.
     */
    private int groupIndex = 0;
    /**
     * Starts empty, so it is non-null unless a setter passes null. afterParse adds to it rather
     * than replacing it.
     */
    private List<ShortCut> shortcut = new ArrayList<>();
    private List<ShortCutGroup> shortcutGroupList = new ArrayList<>();

    public int getGroupIndex() {
        return groupIndex;
    }

    public List<ShortCut> getShortcut() {
        return shortcut;
    }

    public List<ShortCutGroup> getShortcutGroupList() {
        return shortcutGroupList;
    }

    public String getShortcutGroupListString() {
        return shortcutGroupListString;
    }

    public String getShortcutString() {
        return shortcutString;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public void setShortcut(List<ShortCut> shortcut) {
        this.shortcut = shortcut;
    }

    public void setShortcutGroupList(List<ShortCutGroup> shortcutGroupList) {
        this.shortcutGroupList = shortcutGroupList;
    }

    public void setShortcutGroupListString(String shortcutGroupListString) {
        this.shortcutGroupListString = shortcutGroupListString;
    }

    public void setShortcutString(String shortcutString) {
        this.shortcutString = shortcutString;
    }

    @Override
    public void afterParse(JSONObject jsonObject) {
        super.afterParse(jsonObject);
        JSONArray jsonArray = null;
        // The flat path is taken only for real content. For example, "[{\"label\":\"a\"}]" builds
        // one ShortCut and returns, while null, "" or "[]" fall through to the group parsing
        // below.
        if (!TextUtils.isEmpty(shortcutString) && !TextUtils.equals(shortcutString, "[]")) {
            if (!TextUtils.isEmpty(shortcutString)) {
                jsonArray = JsonUtil.parseJsonArray(shortcutString);
            }
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    ShortCut shortCut = new ShortCut();
                    // Elements for which JsonUtil.getJsonObject returns null are skipped, so the
                    // list can end up shorter than the array.
                    JSONObject object = JsonUtil.getJsonObject(jsonArray, i);
                    if (object != null) {
                        shortCut.setAction(JsonUtil.getInt(object, "action"));
                        shortCut.setLabel(JsonUtil.getString(object, "label"));
                        shortCut.setContent(JsonUtil.getString(object, "content"));
                        shortCut.setPicType(JsonUtil.getInt(object, "picType"));
                        shortCut.setPicContent(JsonUtil.getString(object, "picContent"));
                        shortCut.setTemplateId(JsonUtil.getLong(object, "templateId"));
                        shortcut.add(shortCut);
                    }
                }
                return;
            }
            // Reached when the flat string is present but does not parse to an array. The method
            // returns without trying the group string, so both lists stay as they were.
            return;
        }
        // Only reached when shortcutString is null, empty or exactly "[]", and jsonArray is still
        // null at this point.
        if (!TextUtils.isEmpty(shortcutGroupListString)) {
            jsonArray = JsonUtil.parseJsonArray(shortcutGroupListString);
        }
        // An empty or unparseable group string leaves shortcutGroupList unchanged.
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                ShortCutGroup shortCutGroup = new ShortCutGroup();
                JSONObject object = JsonUtil.getJsonObject(jsonArray, i);
                if (object != null) {
                    shortCutGroup.setDataType(JsonUtil.getInt(object, "dataType"));
                    shortCutGroup.setGroupName(JsonUtil.getString(object, "groupName"));
                    shortCutGroup.setTemplateId(JsonUtil.getLong(object, "templateId"));
                    // A group without a shortcutList array keeps its shortcutList null, unlike the
                    // top-level lists, so readers of a group must check for null.
                    JSONArray jsonArray2 = JsonUtil.getJsonArray(object, "shortcutList");
                    if (jsonArray2 != null) {
                        // Each group gets its own list, so groups never share ShortCut entries.
                        List<ShortCut> list = new ArrayList<>();
                        for (int j = 0; j < jsonArray2.length(); j++) {
                            ShortCut shortCut = new ShortCut();
                            JSONObject object2 = JsonUtil.getJsonObject(jsonArray2, j);
                            if (object2 != null) {
                                shortCut.setAction(JsonUtil.getInt(object2, "action"));
                                shortCut.setLabel(JsonUtil.getString(object2, "label"));
                                shortCut.setContent(JsonUtil.getString(object2, "content"));
                                shortCut.setPicType(JsonUtil.getInt(object2, "picType"));
                                shortCut.setPicContent(JsonUtil.getString(object2, "picContent"));
                                shortCut.setTemplateId(JsonUtil.getLong(object2, "templateId"));
                                list.add(shortCut);
                            }
                        }
                        shortCutGroup.setShortcutList(list);
                    }
                    // The group is added whether or not it had a shortcut list.
                    shortcutGroupList.add(shortCutGroup);
                }
            }
        }
    }

    /**
     * One shortcut entry whose fields are copied key by key in afterParse. For action 3, content
     * is itself a JSON object that getTemplateIds and isOpenUrge parse on every call.
     */
    public static class ShortCut implements JsonModel {
        @JsonField("action")
        private int action;
        @JsonField("label")
        private String label;
        @JsonField("content")
        private String content;
        @JsonField("picType")
        private int picType;
        @JsonField("picContent")
        private String picContent;
        @JsonField("templateId")
        private long templateId;

        /**
         * Never returns null. With action 3 and content {"ids":[5,7]} the result is [5, 7]. Any
         * other action, empty content, or content without an ids array gives an empty list.
         */
        public List<Long> getTemplateIds() {
            List<Long> list = new ArrayList<>();
            if (action == 3 && !TextUtils.isEmpty(content)) {
                JSONObject jsonObject = JsonUtil.parseJsonObject(content);
                JSONArray jsonArray = JsonUtil.getJsonArray(jsonObject, "ids");
                // The null check in the loop condition covers content that parses but has no ids
                // array.
                for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                    list.add(JsonUtil.getLong(jsonArray, i));
                }
            }
            return list;
        }

        /**
         * 是否开启催单
         */
        public boolean isOpenUrge() {
            // True only for action 3 with content whose reminder key equals 1, for example
            // {"reminder":1}. Any other value or a missing key gives false.
            if (action == 3 && !TextUtils.isEmpty(content)) {
                JSONObject jsonObject = JsonUtil.parseJsonObject(content);
                return JsonUtil.getInt(jsonObject, "reminder") == 1;
            }
            return false;
        }

        public int getAction() {
            return action;
        }

        public String getContent() {
            return content;
        }

        public String getLabel() {
            return label;
        }

        public String getPicContent() {
            return picContent;
        }

        public int getPicType() {
            return picType;
        }

        public long getTemplateId() {
            return templateId;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setPicContent(String picContent) {
            this.picContent = picContent;
        }

        public void setPicType(int picType) {
            this.picType = picType;
        }

        public void setTemplateId(long templateId) {
            this.templateId = templateId;
        }
    }

    /**
     * Unlike ShortCut, this does not implement JsonModel. Its fields are filled by hand in the
     * outer afterParse.
     */
    public static class ShortCutGroup {
        @JsonField("dataType")
        private int dataType;
        @JsonField("groupName")
        private String groupName;
        @JsonField("templateId")
        private long templateId;
        @JsonField("shortcutList")
        private List<ShortCut> shortcutList;

        public int getDataType() {
            return dataType;
        }

        public String getGroupName() {
            return groupName;
        }

        public List<ShortCut> getShortcutList() {
            return shortcutList;
        }

        public long getTemplateId() {
            return templateId;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setShortcutList(List<ShortCut> shortcutList) {
            this.shortcutList = shortcutList;
        }

        public void setTemplateId(long templateId) {
            this.templateId = templateId;
        }
    }
}
