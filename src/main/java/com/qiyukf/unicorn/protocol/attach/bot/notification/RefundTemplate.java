/*
 * Models a refund detail message under the template id refund_detail: a label, a State pairing a
 * type with a display name, and a list of extra text lines. All values are bound as received and
 * exposed through getters, with none derived or changed here.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import com.qiyukf.BaseTemplate;
import com.qiyukf.JsonModel;
import com.qiyukf.JsonField;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import java.util.List;

/**
 *
 * 退款详情模版
 *     "template": {
 *         "id": "refund_detail",
 *         "version": "1.0",
 *         "label": "",
 *         "state": {
 *             "type": "success",  // 可能取值 warning/success danger,
 *             "name": "已退款"
 *         },
 *         "list": ["发起退款时间：2017-11-11 11:11:11", "退款金额：20元"]
 *     }
 */
@TmpId("refund_detail")
public class RefundTemplate extends BaseTemplate {

    public static class State implements JsonModel {

        /**
         * Kept as a raw string; no check limits it to particular values, so any type text passes
         * through unchanged.
         */
        @JsonField("type")
        private String type;

        @JsonField("name")
        private String name;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }

    @JsonField("label")
    private String label;

    @JsonField("state")
    private State state;

    /**
     * Each entry is one free text line, such as a time or an amount caption, kept as received.
     */
    @JsonField("list")
    private List<String> extraList;

    public List<String> getExtraList() {
        return extraList;
    }

    public String getLabel() {
        return label;
    }

    public State getState() {
        return state;
    }
}
