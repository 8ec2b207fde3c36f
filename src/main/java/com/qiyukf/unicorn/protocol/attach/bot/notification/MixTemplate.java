/*
 * Models a mixed message of images, links and rich text under the template id static_union, as a
 * list of MixItem entries plus an int transferRgType. Each MixItem keeps its detail object and
 * answers every query by reading a key from it when called. An item's kind is decided from its own
 * type together with the type key inside detail.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import android.text.TextUtils;

import com.qiyukf.BaseTemplate;
import com.qiyukf.JsonModel;
import com.qiyukf.JsonField;
import com.qiyukf.JsonUtil;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import java.util.List;

import org.json.JSONObject;

/**
 * 图文链接混合模版
 */
@TmpId("static_union")
public class MixTemplate extends BaseTemplate {

    public static class MixItem implements JsonModel {

        /**
         * Transient, so Java serialization skips it; every getter below reads from this object on
         * each call.
         */
        @JsonField("detail")
        private transient JSONObject detail;

        @JsonField("type")
        private String type;

        /**
         * The image address comes from the url key in detail.
         */
        public String getImage() {
            return JsonUtil.optString(detail, "url");
        }

        public String getLabel() {
            return JsonUtil.optString(detail, "label");
        }

        public String getParams() {
            return JsonUtil.optString(detail, "params");
        }

        public String getTarget() {
            return JsonUtil.optString(detail, "target");
        }

        /**
         * A link item splits three ways on detail's type: block is a button, url is a link and tel
         * is a phone entry. A link with any other detail type matches none of these checks, and so
         * does an item whose type is not link, image or richText.
         */
        public boolean isButton() {
            return TextUtils.equals(type, "link")
                    && TextUtils.equals(JsonUtil.optString(detail, "type"), "block");
        }

        public boolean isImage() {
            return TextUtils.equals(type, "image");
        }

        public boolean isLink() {
            return TextUtils.equals(type, "link")
                    && TextUtils.equals(JsonUtil.optString(detail, "type"), "url");
        }

        public boolean isRichText() {
            return TextUtils.equals(type, "richText");
        }

        public boolean isTel() {
            return TextUtils.equals(type, "link")
                    && TextUtils.equals(JsonUtil.optString(detail, "type"), "tel");
        }
    }

    @JsonField("unions")
    private List<MixItem> mixItemList;

    @JsonField("transferRgType")
    private int transferRgType;

    public List<MixItem> getMixItemList() {
        return mixItemList;
    }

    public int getTransferRgType() {
        return transferRgType;
    }
}
