/*
 * Models the server's staff-assignment notification for command 2. JSON fields are filled through
 * @JsonField, then afterParse turns the raw robotEvaluation and shop strings into
 * RobotEvaluationConfig, ShopInfo and AssignStaffConfig objects. Most accessors just return
 * fields, while several boolean helpers decode int or string flags such as sessionStage, showNum,
 * spkf and videoChannelId. getDisplayText picks one message by a fixed priority and getContent
 * wraps it in brackets; its transfer and related-session branches read getAssignStaffConfig, so
 * they depend on afterParse having run with a non-empty shop string.
 */
package com.qiyukf.unicorn.protocol.attach.notification;

import android.text.TextUtils;

import com.qiyukf.VisitorForbiddenSet;
import com.qiyukf.AssignStaffConfig;
import com.qiyukf.ShopInfo;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.SdkInstance;
import com.qiyukf.unicorn.protocol.attach.YsfAttachmentBase;
import com.qiyukf.unicorn.protocol.attach.constant.CmdId;
import com.qiyukf.unicorn.protocol.attach.model.RobotEvaluationConfig;
import com.qiyukf.unicorn.protocol.attach.model.ScopeOfConsultancyConfig;
import com.qiyukf.unicorn.protocol.attach.model.VideoConfig;
import com.qiyukf.unicorn.protocol.attach.quickentry.BotAction;
import com.qiyukf.JsonField;
import com.qiyukf.JsonUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * 服務器指派人工客服attachment
 */
@CmdId(2)
public class AssignStaffAttachment extends YsfAttachmentBase {

    /**
     * 分配成功
     */
    public static final int CODE_SUCCESS = 200;

    /**
     * 当前没有客服在线
     */
    public static final int CODE_NO_STAFF = 201;

    /**
     * 出错
     */
    public static final int CODE_ERROR = 202;

    /**
     * 用户在队列中
     */
    public static final int CODE_IN_QUEUE = 203;

    /**
     * 商品验证非法
     */
    public static final int CODE_PRODUCT_INVALID = 204;

    /**
     * 客服下线，不可发起会话
     */
    public static final int CODE_NO_STAFF_DISABLED = 205;

    /**
     * 视频通话出错
     */
    public static final int CODE_VIDEO_ERROR = 207;

    public interface StaffType {

        /**
         * 人工客服
         */
        int HUMAN = 0;

        /**
         * 智能客服
         */
        int ROBOT = 1;
    }

    /**
     * 返回值：是否是VIP客服，是true，不是false
     */
    @JsonField("isvipstaff")
    private boolean isVIPStaff = false;

    /**
     * 返回码(200:分配客服成功 201:当前没有客服在线 202:出错 203:当前访客在队列中 204: 访客指定商品非法)
     *
     * @see #CODE_SUCCESS
     * @see #CODE_NO_STAFF
     * @see #CODE_ERROR
     * @see #CODE_IN_QUEUE
     * @see #CODE_PRODUCT_INVALID
     * @see #CODE_NO_STAFF_DISABLED
     */
    @JsonField("code")
    private int code;

    /**
     * 人工客服0；智能客服1
     *
     * @see StaffType#HUMAN
     * @see StaffType#ROBOT
     */
    @JsonField("stafftype")
    private int staffType;

    /**
     * 是否展示满意度按钮
     */
    @JsonField("showEvaluationButton")
    private int showEvaluationButton = 1;

    /**
     * Only meaningful together with code: isRobotInQueue is true just when code is CODE_IN_QUEUE
     * (203) and this value is exactly 1.
     */
    @JsonField("robotInQueue")
    private int robotInQueue;

    /**
     * 返回值：客服昵称
     */
    @JsonField("staffname")
    private String staffName;

    /**
     * 会话id
     */
    @JsonField("sessionid")
    private long sessionId;

    /**
     * 转接前会话id
     */
    @JsonField("old_sessionid")
    private long oldSessionid;

    /**
     * 客服nim accid
     */
    @JsonField("staffid")
    private String staffNimId;

    /**
     * 客服头像
     */
    @JsonField("iconurl")
    private String staffIcon;

    @JsonField("evaluation")
    private String evaluation;

    /**
     * 排队通知
     */
    @JsonField("inqueueNotify")
    private String inqueueNotify;

    /**
     * 分配的组ID
     */
    @JsonField("groupid")
    private long groupId;

    /**
     * 组名
     */
    @JsonField("groupname")
    private String groupName;

    /**
     * 分配的客服真实ID
     */
    @JsonField("realStaffid")
    private long staffId;

    /**
     * 默认满意度
     */
    @JsonField("defaultSatisfied")
    private int defaultSatisfied;

    @JsonField("exchange")
    private String exchange;

    /**
     * 会话阶段
     */
    @JsonField("sessionStage")
    private int sessionStage;

    /**
     * Read through notHistorySessionTransferHuman, which is true only for 0; any non-zero value
     * makes it false.
     */
    @JsonField("historySessionTransferHuman")
    private int historySessionTransferHuman;

    @JsonField("bot")
    private List<BotAction> botActionList;

    @JsonField("robotSessionId")
    private long robotSessionId;

    /**
     * Raw JSON text; afterParse parses it into robotEvaluationConfig when it is non-empty.
     */
    @JsonField("robotEvaluation")
    private String robotEvaluation;

    private RobotEvaluationConfig robotEvaluationConfig;

    public boolean getRobotActionSetting() {
        return robotActionSetting;
    }

    public void setRobotActionSetting(boolean robotActionSetting) {
        this.robotActionSetting = robotActionSetting;
    }

    @JsonField("robotActionSetting")
    private boolean robotActionSetting;

    public RobotEvaluationConfig getRobotEvaluationConfig() {
        return robotEvaluationConfig;
    }

    /**
     * One raw string feeds two objects: afterParse parses it separately into shopInfo and
     * assignStaffConfig.
     */
    @JsonField("shop")
    private String shopString;

    public ShopInfo getShopInfo() {
        return shopInfo;
    }

    public AssignStaffConfig getAssignStaffConfig() {
        return assignStaffConfig;
    }

    /**
     * Null when the shop string was empty or afterParse has not run; getDisplayText treats a null
     * assignStaffConfig as "hide the message".
     */
    private ShopInfo shopInfo;

    private AssignStaffConfig assignStaffConfig;

    @JsonField("entranceChanged")
    private int entranceChanged;

    /**
     * Compared against the literal FIRST_SHORTCUT by isFirstShortcut.
     */
    @JsonField("kfEntryPosition")
    private String entryPosition;

    @JsonField("userName")
    private String userName;

    /**
     * A value of 1 selects the related-session branch of getDisplayText, unless the VIP or
     * transfer branch matched first.
     */
    @JsonField("related_session_type")
    private int relatedSessionType;

    @JsonField("message")
    private String message;
    @JsonField("richmessage")
    private String richmessage;

    public int getEnableOperator() {
        return enableOperator;
    }

    @JsonField("operator_enable")
    private int enableOperator;

    public int getLeaveType() {
        return leaveType;
    }

    @JsonField("leaveType")
    private int leaveType;

    public String getVipStaffPrompt() {
        return vipStaffPrompt;
    }

    public void setVipStaffPrompt(String vipStaffPrompt) {
        this.vipStaffPrompt = vipStaffPrompt;
    }

    /**
     * Shown as the display text whenever isVIPStaff is true, ahead of every other case.
     */
    @JsonField("vipstaffprompt")
    private String vipStaffPrompt;

    public int getSessionStage() {
        return sessionStage;
    }

    public void setSessionStage(int sessionStage) {
        this.sessionStage = sessionStage;
    }

    /**
     * 会话阶段为人工
     */
    public boolean isInHumanSessionStage() {
        return sessionStage == 1;
    }

    public int getBefore() {
        return before;
    }

    @JsonField("before")
    private int before;

    public long getSessionId() {
        return sessionId;
    }

    public long getStaffId() {
        return staffId;
    }

    public String getEntryPosition() {
        return entryPosition;
    }

    /**
     * 入口位置是否为 FIRST_SHORTCUT
     */
    public boolean isFirstShortcut() {
        // A null or empty entryPosition gives false; only the exact, case-sensitive string
        // FIRST_SHORTCUT gives true.
        return !TextUtils.isEmpty(entryPosition) && "FIRST_SHORTCUT".equals(entryPosition);
    }

    public int getEntranceChanged() {
        return entranceChanged;
    }

    public String getSpkf() {
        return spkf;
    }

    public void setSpkf(String spkf) {
        this.spkf = spkf;
    }

    /**
     * Stored as a string; isOpenVideo is true only when it equals "1", so "true" or "01" count as
     * off.
     */
    @JsonField("spkf")
    private String spkf;

    public int getCode() {
        return code;
    }

    public int getShowEvaluationButton() {
        return showEvaluationButton;
    }

    @JsonField("urlFilter")
    private int urlFilterOpen;

    public int getUrlFilterOpen() {
        return urlFilterOpen;
    }

    public String getSessionTransferMessage() {
        return sessionTransferMessage;
    }

    /**
     * Used by getDisplayText only in the transfer case, and only when the shop config allows
     * transfer messages.
     */
    @JsonField("sessionTransferMessage")
    private String sessionTransferMessage;

    @JsonField("videoRoomName")
    private String videoRoomName;

    @JsonField("isPreInquiryForm")
    private boolean isPreInquiryForm;

    @JsonField("preInquiryFormId")
    private long preInquiryFormId;

    @JsonField("videoConfig")
    private VideoConfig videoConfig;

    public VideoConfig getVideoConfig() {
        return videoConfig;
    }

    public void setVideoConfig(VideoConfig videoConfig) {
        this.videoConfig = videoConfig;
    }

    public VisitorForbiddenSet getVisitorForbiddenSet() {
        return visitorForbiddenSet;
    }

    public int getRelatedSessionType() {
        return relatedSessionType;
    }

    public String getInqueueNotify() {
        return inqueueNotify;
    }

    public String getMessage() {
        return message;
    }

    public int getVideoCallQueueNum() {
        return videoCallQueueNum;
    }

    public boolean isShowNum() {
        // Only the value 1 counts as showing the number; 0 or any other value returns false.
        return showNum == 1;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getRichmessage() {
        return richmessage;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isRobotInQueue() {
        // For example, code 203 with robotInQueue 1 gives true, while code 200 with robotInQueue 1
        // gives false.
        return getCode() == CODE_IN_QUEUE && robotInQueue == 1;
    }

    public ScopeOfConsultancyConfig getScopeOfConsultancy() {
        return scopeOfConsultancy;
    }

    public String getVideoCallError() {
        return videoCallError;
    }

    public boolean isVIPStaff() {
        return isVIPStaff;
    }

    public boolean notHistorySessionTransferHuman() {
        return historySessionTransferHuman == 0;
    }

    @JsonField("showNum")
    private int showNum;

    public boolean isOpenVideo() {
        return !TextUtils.isEmpty(getSpkf()) && getSpkf().equals("1") ? true : false;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setStaffId(long staffId) {
        this.staffId = staffId;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public void setStaffType(int staffType) {
        this.staffType = staffType;
    }

    public void setStaffNimId(String staffNimId) {
        this.staffNimId = staffNimId;
    }

    public void setStaffIcon(String staffIcon) {
        this.staffIcon = staffIcon;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVideoCallQueueNum(int videoCallQueueNum) {
        this.videoCallQueueNum = videoCallQueueNum;
    }

    @JsonField("videoCallQueueNum")
    private int videoCallQueueNum;

    public boolean isPreInquiryForm() {
        return isPreInquiryForm;
    }

    public void setPreInquiryForm(boolean preInquiryForm) {
        isPreInquiryForm = preInquiryForm;
    }

    public long getPreInquiryFormId() {
        return preInquiryFormId;
    }

    public void setPreInquiryFormId(long preInquiryFormId) {
        this.preInquiryFormId = preInquiryFormId;
    }

    /**
     * isVideoCall is derived from this alone: any non-empty channel id marks the assignment as a
     * video call.
     */
    @JsonField("videoChannelId")
    private String videoChannelId;

    public boolean isVideoCall() {
        return !TextUtils.isEmpty(videoChannelId);
    }

    public String getVideoRoomName() {
        return videoRoomName;
    }

    public void setVideoRoomName(String videoRoomName) {
        this.videoRoomName = videoRoomName;
    }

    public void setVideoCallError(String videoCallError) {
        this.videoCallError = videoCallError;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setVisitorForbiddenSet(VisitorForbiddenSet visitorForbiddenSet) {
        this.visitorForbiddenSet = visitorForbiddenSet;
    }

    public void setVIPStaff(boolean VIPStaff) {
        isVIPStaff = VIPStaff;
    }

    public long getOldSessionid() {
        return oldSessionid;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setScopeOfConsultancy(ScopeOfConsultancyConfig scopeOfConsultancy) {
        this.scopeOfConsultancy = scopeOfConsultancy;
    }

    public List<BotAction> getBotActionList() {
        return botActionList;
    }

    public long getRobotSessionId() {
        return robotSessionId;
    }

    public void setRichmessage(String richmessage) {
        this.richmessage = richmessage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStaffNimId() {
        return staffNimId;
    }

    public String getStaffIcon() {
        return staffIcon;
    }

    public int getStaffType() {
        return staffType;
    }

    public String getStaffName() {
        return staffName;
    }

    @JsonField("visitorForbiddenSet")
    private VisitorForbiddenSet visitorForbiddenSet;

    @JsonField("videoCallError")
    private String videoCallError;
    @JsonField("scopeOfConsultancy")
    private ScopeOfConsultancyConfig scopeOfConsultancy;

    @Override
    public boolean countToUnread() {
        // Each staff-assignment message adds to the unread count.
        return true;
    }

    /**
     * Cases are tried in a fixed order and the first match wins: VIP prompt, then transfer
     * (oldSessionid non-zero), then related session (type 1), then robot greeting, then the plain
     * message. For example, a VIP assignment that is also a transfer shows only the VIP prompt.
     */
    public CharSequence getDisplayText() {
        String text;

        if (isVIPStaff()) {
            text = vipStaffPrompt;
        } else if (getOldSessionid() != 0) {
            // With oldSessionid 5 and no shop config, the text is "", so the transfer notice is
            // hidden rather than falling through to later cases.
            text = getAssignStaffConfig() != null && getAssignStaffConfig().isShowTransferMessage()
                    ? getSessionTransferMessage() : "";
        } else if (getRelatedSessionType() == 1) {
            text = getAssignStaffConfig() != null && getAssignStaffConfig().isShowRelatedSessionMessage()
                    ? getMessage() : "";
        } else if (staffType == StaffType.ROBOT) {
            if (SdkInstance.getContext() != null) {
                // Inserts staffName into the localized ysf_staff_assigned template.
                text = SdkInstance.getContext().getString(R.string.ysf_staff_assigned, staffName);
            } else {
                // Without an SDK context no resource can be loaded, so a fixed English phrase
                // built from staffName is used.
                text = staffName + " at your service";
            }
        } else {
            // Human staff with no special case show the server-provided message as is.
            text = getMessage();
        }

        return text;
    }

    @Override
    public String getContent() {
        // For example, a robot named Bot with no SDK context gives "[Bot at your service]".
        return "[" + getDisplayText() + "]";
    }

    @Override
    public void afterParse(JSONObject jsonObject) {
        // Parsed before the shop check so that robotEvaluationConfig is filled even when the early
        // return below leaves the shop objects null.
        if (!TextUtils.isEmpty(robotEvaluation)) {
            robotEvaluationConfig = new RobotEvaluationConfig();
            robotEvaluationConfig.fromJson(JsonUtil.toJsonObject(robotEvaluation));
        }
        // With no shop string both shopInfo and assignStaffConfig stay null, so callers of their
        // getters must handle null.
        if (TextUtils.isEmpty(shopString)) {
            return;
        }
        shopInfo = new ShopInfo();
        shopInfo.parse(shopString);

        // Parses the same shop string again, this time for the assignment display settings that
        // getDisplayText reads.
        assignStaffConfig = new AssignStaffConfig();
        assignStaffConfig.parse(shopString);
    }
}
