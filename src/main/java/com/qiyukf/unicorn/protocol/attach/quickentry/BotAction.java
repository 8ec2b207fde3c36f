/*
 * Describes a bot quick-entry button that is bound from JSON and offered to the quick-entry list
 * through QuickEntryItem. The label doubles as the display name, and there is no icon. When action
 * is 3, the url field holds a JSON object rather than a link, and getTemplateIds and isOpenUrge
 * read its ids array and its reminder flag.
 */
package com.qiyukf.unicorn.protocol.attach.quickentry;

import android.text.TextUtils;

import com.qiyukf.QuickEntryItem;
import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class BotAction implements JsonModel, QuickEntryItem {

    @JsonField("action")
    private int action;

    @JsonField("highLight")
    private int highLight;

    @JsonField("id")
    private long id;

    @JsonField("label")
    private String label;

    @JsonField("templateId")
    private long templateId;

    @JsonField("url")
    private String url;

    public int getAction() {
        return action;
    }

    public int getHighLight() {
        return highLight;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String getName() {
        return label;
    }

    public long getTemplateId() {
        return templateId;
    }

    /**
     * Returns an empty list for any other action or for an empty url. Otherwise it copies each
     * element of the url object's ids array as a long, so a url of {"ids":[4,9]} gives [4, 9].
     */
    public List<Long> getTemplateIds() {
        List<Long> ids = new ArrayList<>();
        if (this.action == 3 && !TextUtils.isEmpty(this.url)) {
            JSONArray jsonArray = JsonUtil.getJsonArray(JsonUtil.parseObject(this.url), "ids");
            for (int i = 0; i < jsonArray.length(); i++) {
                ids.add(JsonUtil.getLong(jsonArray, i));
            }
        }
        return ids;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean isHighLight() {
        // Only the exact value 1 counts as highlighted; 0, 2 or any other number does not.
        return highLight == 1;
    }

    public boolean isOpenUrge() {
        // True only for action 3 with a url object whose reminder field reads as 1, as in
        // {"reminder":1}; a reminder of 0 or an empty url gives false.
        return this.action == 3 && !TextUtils.isEmpty(this.url) && JsonUtil.getInt(JsonUtil.parseObject(this.url), "reminder") == 1;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setHighLight(int highLight) {
        this.highLight = highLight;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
