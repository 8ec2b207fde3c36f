/*
 * Holds a card message attachment tagged CmdId 124. Its JSON is bound onto the annotated fields,
 * and the card lists are then parsed from raw JSON strings. After the base step, afterParse calls
 * parseCardMessage, which turns the cardStr and floatCardStr arrays into the cards and floatCards
 * lists; setCardJson runs the same path for a whole card object supplied later. Getters fill in
 * defaults: a zero limit means no limit, empty colors fall back to the theme, and missing style or
 * label objects are created on demand. Float card pages are cut from floatCardStr by splitting a
 * card's data array into a given number of pages.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import android.text.TextUtils;

import com.qiyukf.DisplayUtil;
import com.qiyukf.JsonField;
import com.qiyukf.JsonFieldBinder;
import com.qiyukf.JsonModel;
import com.qiyukf.JsonUtil;
import com.qiyukf.ThemeConfigHolder;
import com.qiyukf.module.log.base.AbsUnicornLog;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.SdkInstance;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@CmdId(124)
public class CardMessageAttachment extends YsfAttachmentBase {

    private static final String TAG = "CardMessageAttachment";

    @JsonField("msgtype")
    private String msgtype;

    @JsonField("showOtherOrders")
    private boolean showOtherOrders;

    /**
     * 卡片展示样式
     * {@link #isShowChange()}
     */
    @JsonField("showStyle")
    private int showStyle;

    @JsonField("isCanClick")
    private boolean isCanClick;

    /**
     * Zero is read by getCardLimit as no limit, not as a limit of zero cards.
     */
    @JsonField("cardLimit")
    private int cardLimit;

    @JsonField("auto")
    private int auto;

    /**
     * {@link #getActionText()}
     */
    @JsonField("actionText")
    private String actionText;

    /**
     * {@link #getActionTextColor()}
     */
    @JsonField("actionTextColor")
    private String actionTextColor;

    /**
     * {@link #getIntent()}
     */
    @JsonField("intent")
    private String intent;

    /**
     * {@link #getParams()}
     */
    @JsonField("params")
    private String params;

    /**
     * {@link #getSessionId()}
     */
    @JsonField("sessionid")
    private long sessionId;

    @JsonField("hideAction")
    private int hideAction;

    /**
     * {@link #getSendByUser()}
     */
    @JsonField("sendByUser")
    private int sendByUser;

    @JsonField("isAutoShown")
    private boolean isAutoShown;

    /**
     * 当前页下标
     */
    @JsonField("currentPageIndex")
    private int currentPageIndex = 0;

    /**
     * 卡片 json，setCardJson 时从中解析 cards 与 floatCards
     */
    @JsonField("cardJson")
    private String cardJson;

    @JsonField("type")
    private String type;

    /**
     * Raw JSON array text of the cards, which parseCardMessage binds into cards. setCardStr only
     * stores text, so cards keeps its old content until afterParse or setCardJson runs.
     */
    @JsonField("cards")
    private String cardStr;

    /**
     * Raw JSON array text of the float cards. getFloatCardJson and getFloatCardButtonJson re-read
     * this text on each call instead of using the parsed floatCards list.
     */
    @JsonField("floatCards")
    private String floatCardStr;

    /**
     * Filled by parseCardMessage. It is final, so it is cleared and refilled rather than replaced.
     */
    private final List<CardBean> cards = new ArrayList<>();

    /**
     * getFloatCards returns this same list object, so callers holding it see the result of any
     * later reparse.
     */
    private final List<FloatCardBean> floatCards = new ArrayList<>();

    /**
     * Rebuilds cards and floatCards from their JSON strings. An empty or null string leaves the
     * matching list untouched rather than clearing it. If cardStr is not a valid array, the method
     * returns at once, so floatCards is not rebuilt either. An invalid floatCardStr logs an error
     * and keeps the old floatCards.
     */
    private void parseCardMessage() {
        if (!TextUtils.isEmpty(cardStr)) {
            JSONArray jsonArray = JsonUtil.toJsonArray(cardStr);
            if (jsonArray == null) {
                AbsUnicornLog.e(TAG, "card message cards parse error, not a valid json array string");
                return;
            }

            // The list is cleared only after the array parsed, so bad input keeps the previous
            // cards.
            cards.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each array element gets its own new bean and one add, so the list length equals
                // the array length. For example, a three-element array yields three CardBeans in
                // array order.
                CardBean cardBean = new CardBean();
                JSONObject jsonObject = JsonUtil.getJsonObject(jsonArray, i);
                JsonFieldBinder.bindJson(cardBean, jsonObject);
                cards.add(cardBean);
            }
        }

        if (!TextUtils.isEmpty(floatCardStr)) {
            JSONArray jsonArray = JsonUtil.toJsonArray(floatCardStr);
            if (jsonArray == null) {
                AbsUnicornLog.e(TAG, "card message floatCards parse error, not a valid json array string");
                return;
            }
            // Same rule as for cards: the list is cleared only once the text parsed as an array.
            floatCards.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                FloatCardBean floatCardBean = new FloatCardBean();
                JSONObject jsonObject = JsonUtil.getJsonObject(jsonArray, i);
                JsonFieldBinder.bindJson(floatCardBean, jsonObject);
                floatCards.add(floatCardBean);
            }
        }
    }

    @Override
    public void afterParse(JSONObject obj) {
        // Parsing runs after the base step, so it reads whatever cardStr and floatCardStr hold at
        // that point.
        super.afterParse(obj);
        parseCardMessage();
    }

    public int getAuto() {
        return auto;
    }

    public void setAuto(int auto) {
        this.auto = auto;
    }

    public int getCardLimit() {
        // Zero, the int default when the key is absent, maps to Integer.MAX_VALUE and so imposes
        // no cap. A value of 3 is returned as is, and negative values pass through unchanged.
        return cardLimit == 0 ? Integer.MAX_VALUE : cardLimit;
    }

    public boolean isShowOtherOrders() {
        return showOtherOrders;
    }

    /**
     * 展示样式
     * @return showStyle 是否为 1
     */
    public boolean isShowChange() {
        return showStyle == 1;
    }

    public int getHideAction() {
        return hideAction;
    }

    public void setHideAction(int hideAction) {
        this.hideAction = hideAction;
    }

    /**
     * 点击状态, 控制卡片是否可点击.
     */
    public boolean isCanClick() {
        return isCanClick;
    }

    public void setCanClick(boolean canClick) {
        isCanClick = canClick;
    }

    public void setCardLimit(int cardLimit) {
        this.cardLimit = cardLimit;
    }

    /**
     * 底部按钮文案
     */
    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    /**
     * 底部文本颜色
     */
    public String getActionTextColor() {
        // A null or empty color falls back to the main text color of the current theme config. The
        // theme is read on every call, so a theme change is picked up without reparsing.
        if (TextUtils.isEmpty(actionTextColor)) {
            return ThemeConfigHolder.getInstance().getConfig().getTextColorConfig().getMainTextColor();
        }
        return actionTextColor;
    }

    public void setActionTextColor(String actionTextColor) {
        this.actionTextColor = actionTextColor;
    }

    public String getIntent() {
        return intent;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public String getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public String getCardJson() {
        return cardJson;
    }

    public int getSendByUser() {
        return sendByUser;
    }

    public void setSendByUser(int sendByUser) {
        this.sendByUser = sendByUser;
    }

    public boolean isAutoShown() {
        return isAutoShown;
    }

    public void setAutoShown(boolean autoShown) {
        isAutoShown = autoShown;
    }

    public int getCurrentPageIndex() {
        return currentPageIndex;
    }

    public void setCurrentPageIndex(int currentPageIndex) {
        this.currentPageIndex = currentPageIndex;
    }

    /**
     * Stores the raw card object, derives msgtype, cardStr and floatCardStr from it, then rebuilds
     * both lists. Invalid JSON is logged and leaves every field except cardJson unchanged.
     */
    public void setCardJson(String cardJson) {
        this.cardJson = cardJson;
        JSONObject jsonObject = JsonUtil.toJsonObject(cardJson);
        if (jsonObject == null) {
            AbsUnicornLog.e(TAG, "card message cardJson parse error, not a valid json string");
            return;
        }

        // A missing msgtype key sets cardMessage, overwriting any value bound earlier.
        if (jsonObject.has("msgtype")) {
            this.msgtype = JsonUtil.getString(jsonObject, "msgtype");
        } else {
            this.msgtype = "cardMessage";
        }

        // An absent key keeps the previous cardStr, so the following parse may rebuild cards from
        // older text. The array is turned back into a string because parseCardMessage works only
        // from text.
        if (jsonObject.has("cards")) {
            cardStr = JsonUtil.getJsonArray(jsonObject, "cards").toString();
        }

        // Same as for cards: an absent floatCards key keeps the previous floatCardStr.
        if (jsonObject.has("floatCards")) {
            floatCardStr = JsonUtil.getJsonArray(jsonObject, "floatCards").toString();
        }

        parseCardMessage();
    }

    public String getCardStr() {
        return cardStr;
    }

    /**
     * Only stores the text. The cards list changes on the next afterParse or setCardJson, and
     * setCardJson replaces this value whenever its object has a cards key.
     */
    public void setCardStr(String cardStr) {
        this.cardStr = cardStr;
    }

    /**
     * 当前卡片类型
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String getContent() {
        // Without an application context the string resource cannot be loaded, so the base class
        // content is used instead.
        if (SdkInstance.getContext() != null) {
            return SdkInstance.getContext().getString(R.string.ysf_msg_notify_card);
        } else {
            return super.getContent();
        }
    }

    /**
     * 卡片样式
     */
    public static class CardStyleBean implements JsonModel {
        @JsonField("pt")
        private int pt;
        @JsonField("pr")
        private int pr;
        @JsonField("pb")
        private int pb;
        @JsonField("pl")
        private int pl;

        /**
         * 卡片背景色
         */
        @JsonField("backgroundColor")
        private String backgroundColor;

        /**
         * 主文本字号
         */
        @JsonField("fontSize")
        private String fontSize;

        /**
         * 主文本颜色
         */
        @JsonField("fontColor")
        private String fontColor;

        @JsonField("divider")
        private int divider;

        /**
         * 副文本字号
         */
        @JsonField("subFontSize")
        private String subFontSize;

        /**
         * 副文本颜色
         */
        @JsonField("subFontColor")
        private String subFontColor;

        @JsonField("sunFontColor")
        private String sunFontColor;

        /**
         * Zero, the default when the key is absent, becomes 12, and getPl does the same; getPt and
         * getPb use 8 instead. A value of 0 sent explicitly therefore also yields the fallback.
         */
        public int getPr() {
            if (pr == 0) {
                return 12;
            }
            return pr;
        }

        public int getPb() {
            if (pb == 0) {
                return 8;
            }
            return pb;
        }

        public int getPl() {
            if (pl == 0) {
                return 12;
            }
            return pl;
        }

        public int getPt() {
            if (pt == 0) {
                return 8;
            }
            return pt;
        }

        /**
         * An empty or null color falls back to the theme background color, read on every call.
         */
        public String getBackgroundColor() {
            if (TextUtils.isEmpty(backgroundColor)) {
                return ThemeConfigHolder.getInstance().getConfig().getBackgroundColor();
            }
            return backgroundColor;
        }

        /**
         * Accepts a bare number or one with a px suffix, so "16px" and "16" both give 16. Null,
         * empty or non-integer text such as "16 px" or "1.5em" throws inside the try and yields
         * 14.
         */
        public int getFontSize() {
            try {
                if (fontSize.contains("px")) {
                    return Integer.parseInt(fontSize.replace("px", ""));
                } else {
                    return Integer.parseInt(fontSize);
                }
            } catch (Exception e) {
                return 14;
            }
        }

        public String getFontColor() {
            if (TextUtils.isEmpty(fontColor)) {
                return ThemeConfigHolder.getInstance().getConfig().getTextColorConfig().getMainTextColor();
            }
            return fontColor;
        }

        public int getDivider() {
            return divider;
        }

        /**
         * Same parsing and fallback of 14 as getFontSize, applied to subFontSize.
         */
        public int getSubFontSize() {
            try {
                if (subFontSize.contains("px")) {
                    return Integer.parseInt(subFontSize.replace("px", ""));
                } else {
                    return Integer.parseInt(subFontSize);
                }
            } catch (Exception e) {
                return 14;
            }
        }

        /**
         * An empty or null value falls back to the theme sub text color.
         */
        public String getSubFontColor() {
            if (TextUtils.isEmpty(subFontColor)) {
                return ThemeConfigHolder.getInstance().getConfig().getTextColorConfig().getSubTextColor();
            }
            return subFontColor;
        }

        /**
         * Read from its own key, sunFontColor, separate from subFontColor. It uses the same
         * fallback to the theme sub text color, so the two can differ only when the JSON sets them
         * differently.
         */
        public String getSunFontColor() {
            if (TextUtils.isEmpty(sunFontColor)) {
                return ThemeConfigHolder.getInstance().getConfig().getTextColorConfig().getSubTextColor();
            }
            return sunFontColor;
        }

        /**
         * Derived from fontSize, not from a separate height key. The parsed number is passed to
         * DisplayUtil.toPx with a null context. On a parse failure the value passed is 18, not the
         * 14 used by getFontSize.
         */
        public int getImageHeight() {
            try {
                if (fontSize.contains("px")) {
                    return DisplayUtil.toPx(null, Integer.parseInt(fontSize.replace("px", "")));
                } else {
                    return DisplayUtil.toPx(null, Integer.parseInt(fontSize));
                }
            } catch (Exception e) {
                return DisplayUtil.toPx(null, 18.0F);
            }
        }

    }

    /**
     * One entry of the cards array, bound from a single array element. Several getters supply
     * defaults so callers can skip null checks: customLabel and style are created on first access,
     * a numInRow of 0 becomes 1, and a null type becomes an empty string.
     */
    public static class CardBean implements JsonModel {
        /**
         * 卡片类型
         */
        @JsonField("type")
        private String type;

        @JsonField("orderStageType")
        private int orderStageType;

        @JsonField("content")
        private String content;

        /**
         * 跳转页面
         */
        @JsonField("url")
        private String url;

        @JsonField("subContent")
        private String subContent;

        @JsonField("img")
        private String img;

        @JsonField("data")
        private List<CardDataBean> data;

        @JsonField("numInRow")
        private int numInRow;

        @JsonField("orderId")
        private String orderId;

        @JsonField("orderTime")
        private String orderTime;

        @JsonField("customLabel")
        private CustomLabel customLabel;

        public CustomLabel getCustomLabel() {
            // The created label is stored in the field, so later calls return the same object and
            // changes made to it persist.
            if (customLabel == null) {
                customLabel = new CustomLabel();
            }
            return customLabel;
        }

        public void setCustomLabel(CustomLabel customLabel) {
            this.customLabel = customLabel;
        }

        public int getNumInRow() {
            // Zero becomes 1, so at least one item per row is reported; negative values pass
            // through.
            return numInRow == 0 ? 1 : numInRow;
        }

        public CardStyleBean getStyle() {
            // A default style is created once and kept, so its fallback getters apply when the
            // JSON had no style object.
            if (style == null) {
                style = new CardStyleBean();
            }
            return style;
        }

        @JsonField("style")
        private CardStyleBean style;


        public String getOrderTime() {
            return orderTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public String getSubContent() {
            return subContent;
        }

        public String getImg() {
            return img;
        }

        /**
         * No default is supplied here, unlike style and customLabel.
         */
        public List<CardDataBean> getData() {
            return data;
        }

        public String getType() {
            // A null type is replaced by an empty string and stored, so calling equals on the
            // result needs no null check.
            if (TextUtils.isEmpty(type)) {
                type = "";
            }
            return type;
        }

        public int getOrderStageType() {
            return orderStageType;
        }
    }

    /**
     * One entry of the floatCards array, with the same numInRow and style defaults as CardBean.
     * Unlike CardBean, getType can return null.
     */
    public static class FloatCardBean implements JsonModel {
        /**
         * 卡片类型
         */
        @JsonField("type")
        private String type;

        @JsonField("numInRow")
        private int numInRow;

        @JsonField("data")
        private List<CardDataBean> data;

        @JsonField("style")
        private CardStyleBean style;

        public String getType() {
            return type;
        }

        public List<CardDataBean> getData() {
            return data;
        }

        public int getNumInRow() {
            return numInRow == 0 ? 1 : numInRow;
        }

        public CardStyleBean getStyle() {
            if (style == null) {
                style = new CardStyleBean();
            }
            return style;
        }
    }


    /**
     * A single item inside the data array of a card, a float card or a CardMessageFloatAttachment.
     * Every getter returns the bound value unchanged, with no defaults. Amounts such as price and
     * count are kept as text.
     */
    public static class CardDataBean implements JsonModel {

        /**
         * 跳转页面
         */
        @JsonField("url")
        private String url;

        @JsonField("sku")
        private String sku;

        @JsonField("payMoney")
        private String payMoney;

        @JsonField("action")
        private int action;

        @JsonField("title")
        private String title;

        @JsonField("picture")
        private String picture;

        @JsonField("content")
        private String content;

        @JsonField("subtitle")
        private String subtitle;

        @JsonField("price")
        private String price;

        @JsonField("id")
        private String id;

        @JsonField("count")
        private String count;

        @JsonField("label")
        private String label;

        @JsonField(value = "desc")
        private String desc;

        @JsonField("optionId")
        private String optionId;

        @JsonField("current")
        private int current;

        @JsonField("status")
        private String status;

        /**
         * Kept as raw text here, unlike the list-typed data of the card beans.
         */
        @JsonField("data")
        private String data;

        @JsonField("focusIframe")
        private String focusIframe;

        @JsonField("goodsCId")
        private String goodsCId;

        @JsonField("goodsCName")
        private String goodsCName;

        @JsonField("goodsId")
        private String goodsId;

        public String getGoodsCId() {
            return goodsCId;
        }

        public String getGoodsCName() {
            return goodsCName;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getDesc() {
            return desc;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public int getCurrent() {
            return current;
        }

        public String getStatus() {
            return status;
        }

        public String getFocusIframe() {
            return focusIframe;
        }

        public int getAction() {
            return action;
        }

        public String getTitle() {
            return title;
        }

        public String getPicture() {
            return picture;
        }

        public String getOptionId() {
            return optionId;
        }

        public String getLabel() {
            return label;
        }

        public String getContent() {
            return content;
        }

        public String getPrice() {
            return price;
        }

        public String getCount() {
            return count;
        }

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getData() {
            return data;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public String getSku() {
            return sku;
        }

    }

    /**
     * Holds the orderId and orderTime keys of a card's customLabel object. CardBean creates an
     * empty instance when none was bound, so both getters then return null.
     */
    public static class CustomLabel implements JsonModel {

        @JsonField("orderId")
        private String orderId;

        @JsonField("orderTime")
        private String orderTime;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }
    }

    public String getFloatCardStr() {
        return floatCardStr;
    }

    public List<FloatCardBean> getFloatCards() {
        return floatCards;
    }

    /**
     * 获取浮窗内的卡片  分页
     *
     */
    public String getFloatCardButtonJson(int floatCardBeanIndex, int pageCount, int currentPageIndex) {
        // Re-parses floatCardStr on every call, takes the float card at floatCardBeanIndex and
        // returns one page of its data array as JSON text. Page size is the data length divided by
        // pageCount, rounded up. For example, with 7 items and pageCount 3 the size is 3, so page
        // 0 holds items 0 to 2, page 1 holds 3 to 5 and page 2 holds item 6 alone. A page past the
        // end yields "[]".
        JSONArray floatCardsJsonArray = JsonUtil.toJsonArray(floatCardStr);
        JSONObject floatCardJsonObj = JsonUtil.getJsonObject(floatCardsJsonArray, floatCardBeanIndex);
        JSONArray jsonArray = JsonUtil.getJsonArray(floatCardJsonObj, "data");
        //根据总页数计算每页条数
        int onePageSize = (int) Math.ceil(jsonArray.length() * 1.0 / pageCount);
        JSONArray resultData = new JSONArray();
        //取第currentPageIndex页数据
        int start = currentPageIndex * onePageSize;
        for (int i = start; i < start + onePageSize && i < jsonArray.length(); i++) {
            JSONObject jsonObject = JsonUtil.getJsonObject(jsonArray, i);
            try {
                resultData.put(jsonObject);
            } catch (Exception ignored) {
            }
        }
        return resultData.toString();
    }

    public String setFloatCardButtonJson(String floatCardButtonJson, int pageCount, int currentPageIndex) {
        // Applies the same page split as getFloatCardButtonJson to the JSON array text passed in
        // and returns that page. It stores nothing, and every field stays unchanged.
        JSONArray jsonArray = JsonUtil.toJsonArray(floatCardButtonJson);
        //根据总页数计算每页条数
        int onePageSize = (int) Math.ceil(jsonArray.length() * 1.0 / pageCount);
        JSONArray resultData = new JSONArray();
        //取第currentPageIndex页数据
        int start = currentPageIndex * onePageSize;
        for (int i = start; i < start + onePageSize && i < jsonArray.length(); i++) {
            JSONObject jsonObject = JsonUtil.getJsonObject(jsonArray, i);
            try {
                resultData.put(jsonObject);
            } catch (Exception ignored) {
            }
        }
        return resultData.toString();
    }

    /**
     * 获取浮窗内的卡片数据
     *
     * @param floatCardBeanIndex 浮窗卡片下标
     */
    public String getFloatCardJson(int floatCardBeanIndex) {
        String result = "";
        // Returns the whole data array of the float card at floatCardBeanIndex, re-read from
        // floatCardStr rather than taken from floatCards.
        JSONArray floatCardsJsonArray = JsonUtil.toJsonArray(floatCardStr);
        JSONObject floatCardJsonObj = JsonUtil.getJsonObject(floatCardsJsonArray, floatCardBeanIndex);
        JSONArray jsonArray = JsonUtil.getJsonArray(floatCardJsonObj, "data");
        result = jsonArray.toString();
        return result;
    }

}
