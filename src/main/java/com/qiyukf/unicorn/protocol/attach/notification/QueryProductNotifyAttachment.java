/*
 * Holds one page of order rows for command 11083, together with tab entries, a result code and a
 * message. Each field is tagged with the JSON key it maps to. The class has no logic of its own:
 * values are only stored and returned through getters and setters. Rows are OrderList objects and
 * tabs are TabList objects, both nested JsonModel types. The paging fields pageNo and pageSize,
 * the sessionId and the tab id share key names with QueryProductRequestAttachment in this package,
 * which carries command 11082.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import java.util.List;

/**
 * The command id ties this class to message type 11083; all field values are held as given, with
 * no checks.
 */
@CmdId(11083)
public class QueryProductNotifyAttachment extends YsfAttachmentBase {

    /**
     * Numeric result code; as a primitive it stays 0 when never set, so a missing code can't be
     * told apart from an explicit 0.
     */
    @JsonField("code")
    private int code;
    @JsonField("currentTabId")
    private String currentTabId;
    /**
     * message and operateTitle are free text and are kept exactly as received or set.
     */
    @JsonField("message")
    private String message;
    @JsonField("operateTitle")
    private String operateTitle;
    /**
     * Rows of the current page; the field is null until it is set, so callers should check before
     * iterating.
     */
    @JsonField("orderList")
    private List<OrderList> orderList;
    /**
     * pageNo, pageSize and total are stored independently and never cross-checked, so for example
     * page 3 with size 10 and total 25 is kept exactly as given.
     */
    @JsonField("pageNo")
    private int pageNo;
    @JsonField("pageSize")
    private int pageSize;
    /**
     * Session id is a long, as in the request attachment, so ids beyond the int range are kept
     * intact.
     */
    @JsonField("sessionId")
    private long sessionId;
    /**
     * Tab entries, each pairing a tabId with a display name; null until set.
     */
    @JsonField("tabList")
    private List<TabList> tabList;
    @JsonField("total")
    private int total;

    public int getCode() {
        return this.code;
    }

    public String getCurrentTabId() {
        return this.currentTabId;
    }

    public String getMessage() {
        return this.message;
    }

    public String getOperateTitle() {
        return this.operateTitle;
    }

    public List<OrderList> getOrderList() {
        return this.orderList;
    }

    public int getPageNo() {
        return this.pageNo;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public long getSessionId() {
        return this.sessionId;
    }

    public List<TabList> getTabList() {
        return this.tabList;
    }

    public int getTotal() {
        return this.total;
    }

    public void setCode(int i) {
        this.code = i;
    }

    public void setCurrentTabId(String str) {
        this.currentTabId = str;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    public void setOperateTitle(String str) {
        this.operateTitle = str;
    }

    /**
     * Stores the list reference as passed, so later changes the caller makes to that list show
     * through getOrderList.
     */
    public void setOrderList(List<OrderList> list) {
        this.orderList = list;
    }

    public void setPageNo(int i) {
        this.pageNo = i;
    }

    public void setPageSize(int i) {
        this.pageSize = i;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setTabList(List<TabList> list) {
        this.tabList = list;
    }

    public void setTotal(int i) {
        this.total = i;
    }

    /**
     * One row of the list. Amounts and counts such as price, payMoney and orderCount are kept as
     * strings, so any formatting or currency text stays unchanged and turning them into numbers is
     * left to the caller.
     */
    public static class OrderList implements JsonModel {

        @JsonField("desc")
        private String desc;
        /**
         * eventType is the only numeric field in a row and stays 0 when unset.
         */
        @JsonField("eventType")
        private int eventType;
        @JsonField("goodsId")
        private String goodsId;
        @JsonField("idName")
        private String idName;
        @JsonField("orderCount")
        private String orderCount;
        /**
         * orderId and goodsId are strings, so ids with leading zeros or letters keep their exact
         * form.
         */
        @JsonField("orderId")
        private String orderId;
        @JsonField("orderSku")
        private String orderSku;
        @JsonField("orderStatus")
        private String orderStatus;
        /**
         * orderTime is a plain string, not a parsed date, so its format is whatever the JSON
         * holds.
         */
        @JsonField("orderTime")
        private String orderTime;
        @JsonField("payMoney")
        private String payMoney;
        @JsonField("picture")
        private String picture;
        @JsonField("price")
        private String price;
        @JsonField("title")
        private String title;
        /**
         * url and picture are stored as raw strings without any validation.
         */
        @JsonField("url")
        private String url;

        public String getDesc() {
            return this.desc;
        }

        public int getEventType() {
            return this.eventType;
        }

        public String getGoodsId() {
            return this.goodsId;
        }

        public String getIdName() {
            return this.idName;
        }

        public String getOrderCount() {
            return this.orderCount;
        }

        public String getOrderId() {
            return this.orderId;
        }

        public String getOrderSku() {
            return this.orderSku;
        }

        public String getOrderStatus() {
            return this.orderStatus;
        }

        public String getOrderTime() {
            return this.orderTime;
        }

        public String getPayMoney() {
            return this.payMoney;
        }

        public String getPicture() {
            return this.picture;
        }

        public String getPrice() {
            return this.price;
        }

        public String getTitle() {
            return this.title;
        }

        public String getUrl() {
            return this.url;
        }

        public void setDesc(String str) {
            this.desc = str;
        }

        public void setEventType(int i) {
            this.eventType = i;
        }

        public void setGoodsId(String str) {
            this.goodsId = str;
        }

        public void setIdName(String str) {
            this.idName = str;
        }

        public void setOrderCount(String str) {
            this.orderCount = str;
        }

        public void setOrderId(String str) {
            this.orderId = str;
        }

        public void setOrderSku(String str) {
            this.orderSku = str;
        }

        public void setOrderStatus(String str) {
            this.orderStatus = str;
        }

        public void setOrderTime(String str) {
            this.orderTime = str;
        }

        public void setPayMoney(String str) {
            this.payMoney = str;
        }

        public void setPicture(String str) {
            this.picture = str;
        }

        public void setPrice(String str) {
            this.price = str;
        }

        public void setTitle(String str) {
            this.title = str;
        }

        public void setUrl(String str) {
            this.url = str;
        }
    }

    /**
     * Tab descriptor holding an id and a name, both strings; tabId has the same key name as the
     * tabId field of QueryProductRequestAttachment.
     */
    public static class TabList implements JsonModel {

        @JsonField("tabId")
        private String tabId;
        @JsonField("tabName")
        private String tabName;

        public String getTabId() {
            return this.tabId;
        }

        public String getTabName() {
            return this.tabName;
        }

        public void setTabId(String str) {
            this.tabId = str;
        }

        public void setTabName(String str) {
            this.tabName = str;
        }
    }
}
