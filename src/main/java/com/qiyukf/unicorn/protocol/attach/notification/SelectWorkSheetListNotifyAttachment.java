/*
 * Holds the reply to a work sheet list request, tagged with command id 11051. The scalar fields
 * and the raw list array are mapped from JSON by their @JsonField keys. afterParse then turns each
 * object in that array into a ListBean, so getList has entries only after parsing or after
 * setList. Each ListBean maps its numeric status to a display label through getActionStatusDesc.
 * It uses string resources when the SDK context is available and fixed English text otherwise.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import android.content.Context;

import com.qiyukf.JsonField;
import com.qiyukf.JsonModel;
import com.qiyukf.JsonUtil;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.SdkInstance;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@CmdId(11051)
public class SelectWorkSheetListNotifyAttachment extends YsfAttachmentBase {
    @JsonField("code")
    private int code;
    @JsonField("message")
    private String message;
    /**
     * Raw array under the "list" key. Being transient, it is skipped by Java serialization, and
     * afterParse converts it into list.
     */
    @JsonField("list")
    private transient JSONArray listJSONArray;
    /**
     * Has no annotation and is filled only by afterParse or setList. If no message has carried a
     * "list" array, it stays null.
     */
    private List<ListBean> list;
    @JsonField("total")
    private int total;
    @JsonField("iframeUrl")
    private String iframeUrll;
    @JsonField("isEco")
    private boolean isEco;

    @Override
    public void afterParse(JSONObject jsonObj) {
        super.afterParse(jsonObj);
        // With no "list" array, whatever list held before, including null, is left untouched.
        if (listJSONArray != null) {
            if (list == null) {
                list = new ArrayList<>();
            }
            list.clear();
            for (int i = 0; i < listJSONArray.length(); i ++) {
                JSONObject bean = JsonUtil.getJSONObject(listJSONArray, i);
                // Slots for which getJSONObject returns null are skipped, so the list can be
                // shorter than the array. Three slots with a null middle one give two beans.
                if (bean != null) {
                    ListBean listBean = new ListBean();
                    // Each bean field is read by its key, one at a time, here in the parent rather
                    // than through the bean's own annotations.
                    listBean.id = JsonUtil.getLong(bean, "id");
                    listBean.templateName = JsonUtil.getString(bean, "templateName");
                    listBean.title = JsonUtil.getString(bean, "title");
                    listBean.createTime = JsonUtil.getLong(bean, "createTime");
                    listBean.status = JsonUtil.getInt(bean, "status");
                    listBean.reminderStatus = JsonUtil.getInt(bean, "reminderStatus");
                    listBean.evaluateStatus = JsonUtil.getInt(bean, "evaluateStatus");
                    listBean.appendFieldFlag = JsonUtil.getInt(bean, "appendFieldFlag");
                    listBean.comment = JsonUtil.getString(bean, "comment");
                    list.add(listBean);
                }
            }
        }
    }

    /**
     * Status codes compared against ListBean.status. A code outside 5, 10, 20 and 25, such as 15,
     * falls to the default label in getActionStatusDesc.
     */
    public interface ActionStatus {
        int INIT = 5;//新创建
        int IN_PROCESS = 10;//处理中
        int FINISH = 20;//完成的
        int REJECTED = 25;//驳回
    }

    /**
     * One work sheet entry as read from the list array. Its status drives getActionStatusDesc.
     */
    public static class ListBean implements JsonModel {
        @JsonField("id")
        private long id;
        @JsonField("templateName")
        private String templateName;
        @JsonField("title")
        private String title;
        @JsonField("createTime")
        private long createTime;
        @JsonField("status")
        private int status;
        @JsonField("reminderStatus")
        private int reminderStatus;
        @JsonField("evaluateStatus")
        private int evaluateStatus;
        @JsonField("appendFieldFlag")
        private int appendFieldFlag;
        @JsonField("comment")
        private String comment;

        public int getAppendFieldFlag() {
            return appendFieldFlag;
        }

        public void setAppendFieldFlag(int appendFieldFlag) {
            this.appendFieldFlag = appendFieldFlag;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public int getEvaluateStatus() {
            return evaluateStatus;
        }

        public void setEvaluateStatus(int evaluateStatus) {
            this.evaluateStatus = evaluateStatus;
        }

        public int getReminderStatus() {
            return reminderStatus;
        }

        public void setReminderStatus(int reminderStatus) {
            this.reminderStatus = reminderStatus;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getTemplateName() {
            return templateName;
        }

        public void setTemplateName(String templateName) {
            this.templateName = templateName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        /**
         * Picks a label for status. INIT, IN_PROCESS, FINISH and REJECTED each get their own text.
         * Any other code gets the same text as FINISH, so an unknown status still shows a label.
         */
        public String getActionStatusDesc() {
            // The context decides between localized resource strings and the fixed English
            // fallback below.
            if (SdkInstance.getContext() != null) {
                Context context = SdkInstance.getContext();
                switch (status) {
                    case ActionStatus.INIT:
                        return context.getString(R.string.ysf_work_sheet_status_un_process);
                    case ActionStatus.IN_PROCESS:
                        return context.getString(R.string.ysf_work_sheet_status_ing);
                    case ActionStatus.FINISH:
                        return context.getString(R.string.ysf_work_sheet_status_done);
                    case ActionStatus.REJECTED:
                        return context.getString(R.string.ysf_work_sheet_status_turn_down);
                    default:
                        return context.getString(R.string.ysf_work_sheet_status_done);
                }
            } else {
                // Fallback used when no context is set. It follows the same case mapping, with
                // plain English strings.
                switch (status) {
                    case ActionStatus.INIT:
                        return "un Order";
                    case ActionStatus.IN_PROCESS:
                        return "process int";
                    case ActionStatus.FINISH:
                        return "done";
                    case ActionStatus.REJECTED:
                        return "turn down";
                    default:
                        return "done";
                }
            }
        }
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the value read from the "iframeUrl" key.
     */
    public String getIframeUrll() {
        return iframeUrll;
    }

    public void setIframeUrll(String iframeUrll) {
        this.iframeUrll = iframeUrll;
    }

    public boolean isEco() {
        return isEco;
    }

    public void setEco(boolean eco) {
        isEco = eco;
    }
}
