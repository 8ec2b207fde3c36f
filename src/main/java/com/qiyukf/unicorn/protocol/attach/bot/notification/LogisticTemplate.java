/*
 * Models a logistics message under the template id order_logistic: an action with a target and a
 * prompt text, a label, a list of entries each holding a logistic text and a timestamp, and a
 * title. The title is bound as a String. afterParse parses it again into a Title object, which
 * getTitle returns instead of the raw string. showComplete is a transient flag that is not read
 * from the JSON and changes only through setShowComplete.
 */
package com.qiyukf.unicorn.protocol.attach.bot.notification;

import android.text.TextUtils;

import com.qiyukf.BaseTemplate;
import com.qiyukf.JsonFieldBinder;
import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.JsonUtil;
import com.qiyukf.unicorn.protocol.attach.constant.TmpId;

import java.util.List;

import org.json.JSONObject;

/**
 *
 * 物流模版
 *     "template": {
 *         "id": "order_logistic",
 *         "version": "1.0",
 *         "title": {
 *             "thumbnail_image_url": "https://www.baidu.com/img/bdlogo.png",
 *             "label": ""
 *         },
 *         "label": "订单编号:943081082510522854（安速达）2014-01-22 19:07",
 *         "list": [{
 *             "logistic": "取件中，预计14:00-15:00送达",
 *             "timestamp": "2014-01-22 10:55:12"
 *         }, {
 *             "logistic": "已联系网点揽件",
 *             "timestamp": "2014-01-22 10:28:21"
 *         }],
 *         "action": {
 *             "type": "link",
 *             "target": "http://www.baidu.com",
 *             "deep_link": "",
 *             "p_name": "进入快递官网，",
 *             "p_color": ""
 *         }
 *     }
 */
@TmpId("order_logistic")
public class LogisticTemplate extends BaseTemplate {

    @JsonField("action")
    private Action action;

    @JsonField("label")
    private String label;

    @JsonField("list")
    private List<Logistic> logisticList;

    /**
     * Kept as raw JSON text; only afterParse reads it, to build titleObject.
     */
    @JsonField("title")
    private String title;

    //是否需要展示完整物流信息
    private transient boolean showComplete;
    /**
     * Null before afterParse. Afterwards it is never null, even when title is empty; in that case
     * its label stays null.
     */
    private Title titleObject;

    @Override
    public void afterParse(JSONObject json) {
        super.afterParse(json);
        titleObject = new Title();
        if (!TextUtils.isEmpty(title)) {
            // The string is parsed into a JSONObject and bound onto the Title. Title declares only
            // a label field, so that is the only value it can carry.
            JSONObject jsonObject = JsonUtil.parseJsonObject(title);
            titleObject.fromJson(jsonObject);
        }
    }

    public Action getAction() {
        return action;
    }

    public String getLabel() {
        return label;
    }

    public List<Logistic> getLogisticList() {
        return logisticList;
    }

    public Title getTitle() {
        return titleObject;
    }

    public boolean isShowComplete() {
        return showComplete;
    }

    public void setShowComplete(boolean showComplete) {
        this.showComplete = showComplete;
    }

    /**
     * Only target and p_name are declared, so those are the only action values this class keeps.
     */
    public static class Action implements JsonModel {

        @JsonField("target")
        private String target;

        @JsonField("p_name")
        private String p_name;

        public String getP_name() {
            return p_name;
        }

        public String getTarget() {
            return target;
        }
    }

    /**
     * Non-static, so each Title belongs to an enclosing LogisticTemplate. It is built only in
     * afterParse, where the outer class can call its private fromJson.
     */
    public class Title implements JsonModel {

        @JsonField("label")
        private String label;

        private void fromJson(JSONObject json) {
            JsonFieldBinder.bindJson(this, json);
        }

        public String getLabel() {
            return label;
        }
    }
    /**
     * One logistics step. The timestamp is kept as text and not parsed into a date.
     */
    public static class Logistic implements JsonModel {

        @JsonField("logistic")
        private String logistic;

        @JsonField("timestamp")
        private String timestamp;

        public String getLogistic() {
            return logistic;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
