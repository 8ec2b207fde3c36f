/*
 * Models an order status message under the template id order_status, holding a title, a label and
 * a list of Action entries bound from the list key. Each Action keeps its type, style,
 * valid_operation, target and params as plain strings. Interpreting them is left to the code that
 * reads them, and nothing here validates or derives any value.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.BaseTemplate;
import com.qiyukf.JsonModel;
import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import java.util.List;

/**
 *
 * 订单状态模版
 *     "template": {
 *         "id": "order_status",
 *         "version": "1.0",
 *         "title": "今天"，
 *         "label": "订单名称：拉拉裤，订单编号：12552366552",
 *         "list": [{
 *             "type": "transport",
 *             "target": "https://www.baidu.com",
 *             "valid_operation": "1,2,3",
 *             "params": {}
 *         },
 *         {
 *             "type": "transport",
 *             "target": "https://www.baidu.com",
 *             "valid_operation": "",
 *             "params": ""
 *         }]
 *     }
 */
@TmpId("order_status")
public class OrderStatusTemplate extends BaseTemplate {

    public static class Action implements JsonModel {

        @JsonField("type")
        private String type;

        @JsonField("style")
        private String style;

        /**
         * Stays a single string such as 1,2,3; it is not split here, so any splitting into
         * separate operations is left to callers.
         */
        @JsonField("valid_operation")
        private String valid_operation;

        @JsonField("target")
        private String target;

        /**
         * Bound as a String although the example shows either an object or an empty string; any
         * decoding of it is left to callers.
         */
        @JsonField("params")
        private String params;

        public String getParams() {
            return params;
        }

        public String getStyle() {
            return style;
        }

        public String getTarget() {
            return target;
        }

        public String getType() {
            return type;
        }

        public String getValid_operation() {
            return valid_operation;
        }
    }

    @JsonField("title")
    private String title;

    @JsonField("label")
    private String label;

    /**
     * The JSON key is list, although each entry is an Action.
     */
    @JsonField("list")
    private List<Action> actionList;

    public List<Action> getActionList() {
        return actionList;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }
}
