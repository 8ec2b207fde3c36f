/*
 * Models an order detail message under the template id order_detail: status, address, user name,
 * order number, url, label and a list of date strings, each bound by its JsonField key. Each value
 * is exposed through a read-only getter. No method here changes or derives a value, so every
 * getter returns exactly what was bound.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.BaseTemplate;
import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import java.util.List;

/**
 *
 * 订单详情模版
 *     "template": {
 *         "id": "order_detail",
 *         "version": "1.0",
 *         "status": "待收货",
 *         "address": "",
 *         "user_name": "",
 *         "orderNo": "12552366552",
 *         "url": "",
 *         "label": "若需 换货 或 取消订单，可点我",
 *         "date": ["预计送达日期", "今天"，”后天“]
 *     }
 */
@TmpId("order_detail")
public class OrderDetailTemplate extends BaseTemplate {

    @JsonField("status")
    private String status;

    @JsonField("address")
    private String address;

    @JsonField("user_name")
    private String user_name;

    @JsonField("orderNo")
    private String orderNo;

    @JsonField("url")
    private String url;

    @JsonField("label")
    private String label;

    /**
     * Kept as plain strings; nothing here parses them as dates or gives any position a special
     * meaning.
     */
    @JsonField("date")
    private List<String> dateList;

    public String getAddress() {
        return address;
    }

    public List<String> getDateList() {
        return dateList;
    }

    public String getLabel() {
        return label;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getUser_name() {
        return user_name;
    }
}
