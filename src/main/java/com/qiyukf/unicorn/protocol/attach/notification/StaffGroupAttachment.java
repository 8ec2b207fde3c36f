/*
 * Holds a staff group selection message, command id 90, whose prompt text and entries are shown as
 * choices. The "entries" key arrives as a JSON string, and afterParse turns it into categoryList.
 * The "shop" string is likewise parsed into a ShopInfo, and clickable defaults to true when the
 * key is absent. getCopyText joins the prompt and the entry labels into text for copying.
 * toJsonObject adds the local clickable and isShown flags to the JSON output.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import android.content.Context;
import android.text.TextUtils;

import com.qiyukf.CategoryItem;
import com.qiyukf.JsonField;
import com.qiyukf.JsonUtil;
import com.qiyukf.ShopInfo;
import com.qiyukf.uikit.session.emoji.MoonUtil;
import com.qiyukf.unicorn.protocol.attach.CopyableAttachment;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@CmdId(90)
public class StaffGroupAttachment extends YsfAttachmentBase implements CopyableAttachment {

    @JsonField("message")
    private String message;

    /**
     * Kept as a raw JSON array string, not an array; afterParse parses it into categoryList.
     */
    @JsonField("entries")
    private String entries;

    @JsonField("spkf")
    private String spkf;

    @JsonField("selectedEntryId")
    private long selectedEntryId;

    @JsonField("iconurl")
    private String staffIcon;

    /**
     * Built by afterParse from entries. It stays null if entries was empty or parseArray returned
     * null.
     */
    private List<CategoryItem> categoryList;

    private ShopInfo shopInfo;

    @JsonField("shop")
    private String shopString;

    /**
     * Has no annotation. afterParse reads it from the "clickable" key, and toJsonObject writes it
     * back out.
     */
    private boolean clickable;

    @JsonField("isShown")
    private boolean isShown;

    public String getMessage() {
        return message;
    }

    public List<CategoryItem> getCategoryList() {
        return categoryList;
    }

    public long getSelectedEntryId() {
        return selectedEntryId;
    }

    public ShopInfo getShopInfo() {
        return shopInfo;
    }

    public String getStaffIcon() {
        return staffIcon;
    }

    @Override
    public String getContent() {
        // Wraps the message in brackets, so "Choose a group" becomes "[Choose a group]".
        return "[" + message + "]";
    }

    @Override
    public String getCopyText(Context context) {
        // Starts with the message if it has text, then adds each category label after a CRLF. A
        // message "Pick" with the labels "Sales" and "Support" gives "Pick\r\nSales\r\nSupport"
        // before MoonUtil.replaceATags processes it. With an empty message, the text begins with a
        // line break.
        StringBuilder append = new StringBuilder();
        if (!TextUtils.isEmpty(message)) {
            append.append(message);
        }
        if (categoryList != null) {
            for (CategoryItem category : categoryList) {
                append.append("\r\n");
                append.append(category.label);
            }
        }
        return MoonUtil.replaceATags(context, append.toString(), null).toString();
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSelectedEntryId(long selectedEntryId) {
        this.selectedEntryId = selectedEntryId;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setSpkf(String spkf) {
        this.spkf = spkf;
    }

    public boolean isOpenVideo() {
        // True only when spkf is exactly "1"; null, empty or any other value gives false. The
        // isEmpty check keeps a null spkf away from equals.
        return !TextUtils.isEmpty(getSpkf()) && getSpkf().equals("1");
    }

    public void setShown(boolean shown) {
        isShown = shown;
    }

    public String getSpkf() {
        return spkf;
    }

    public boolean isShown() {
        return isShown;
    }

    @Override
    public void afterParse(JSONObject jsonObject) {
        JSONArray jsonArray = null;
        if (!TextUtils.isEmpty(entries)) {
            jsonArray = JsonUtil.parseArray(entries);
        }
        if (jsonArray != null) {
            // Capacity is the array length, but slots where getJSONObject gives null are skipped,
            // so the list can end up shorter.
            categoryList = new ArrayList<>(jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                CategoryItem categoryItem = new CategoryItem();
                JSONObject itemJSONObject = JsonUtil.getJSONObject(jsonArray, i);
                if (itemJSONObject != null) {
                    categoryItem.type = JsonUtil.getInt(itemJSONObject, "type");
                    categoryItem.id = JsonUtil.getLong(itemJSONObject, "id");
                    // Only entries of type 1 also get their id recorded as the category id; other
                    // types keep only id.
                    if (categoryItem.type == 1) {
                        categoryItem.setCategoryId(categoryItem.id);
                    }
                    categoryItem.label = JsonUtil.getString(itemJSONObject, "label");
                    categoryItem.entryId = JsonUtil.getLong(itemJSONObject, "entryid");
                    categoryItem.children = JsonUtil.getString(itemJSONObject, "children");
                    categoryList.add(categoryItem);
                }
            }
        }
        // shopInfo stays null when no shop string was sent.
        if (!TextUtils.isEmpty(shopString)) {
            shopInfo = new ShopInfo();
            shopInfo.parse(shopString);
        }
        // A message without the key is treated as clickable, while an explicit false is kept.
        if (jsonObject.has("clickable")) {
            clickable = JsonUtil.getBoolean(jsonObject, "clickable");
        } else {
            clickable = true;
        }
    }

    @Override
    public JSONObject toJsonObject(boolean useVer1) {
        // Adds clickable and isShown to the base JSON only when useVer1 is false; with useVer1
        // true, the base output is returned as is. A JSONException on either put is swallowed, and
        // that key is left out.
        JSONObject jsonObject = super.toJsonObject(useVer1);
        if (!useVer1) {
            boolean value = this.clickable;
            try {
                jsonObject.put("clickable", value);
            } catch (JSONException e) {
            }
            boolean isShown = this.isShown;
            try {
                jsonObject.put("isShown", isShown);
            } catch (JSONException e) {
            }
        }
        return jsonObject;
    }
}
