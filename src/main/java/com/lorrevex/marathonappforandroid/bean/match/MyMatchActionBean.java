/*
 * Serializable holder for the action state of one of the user's sign-ups. It defines int codes for
 * sign-up status and for button type, and stores the server's tip code and text, button code and
 * text, jump code and a trailing application text. No logic here maps between the codes and the
 * fields.
 */
package com.lorrevex.marathonappforandroid.bean.match;

import java.io.Serializable;

public class MyMatchActionBean implements Serializable {
    /**
     * 日志不提交
     */
    public static final int CNO_SHOW = 1;

    /***
     * 报名状态
     */
    public static final int ACTION_STATUS_WAIT = 1;//报名成功
    public static final int ACTION_STATUS_LOSE = 2;// 抽签失败
    public static final int ACTION_STATUS_WIN = 3;// 抽签成功
    public static final int ACTION_STATUS_CANCEL = 4;//  取消报名
    public static final int ACTION_STATUS_SUBMIT = 5;//  已提交成绩
    public static final int ACTION_STATUS_SUCCESS = 6;//  已审核

    /***
     * 按钮状态
     */
    public static final int BUTTON_NONE = 1;//无按钮
    /**
     * Button codes jump from 1 to 4, so 2 and 3 are not defined here; a button value is compared
     * against these constants.
     */
    public static final int BUTTON_PAY = 4;//按钮提交缴费
    public static final int BUTTON_CLAIM = 5;//按钮提交成绩
    public static final int BUTTON_RESULT = 6;//按钮查看结果

    /**
     * Fixed serialization ID; changing it makes earlier serialized copies unreadable.
     */
    public static final long serialVersionUID = 558392293L;

    //日志不提交
    private int cnoShow;
    /**
     * 签表,支付缴费,结果等按钮,根据本状态type来展示
     */
    private int button;
    //签表text的状态码
    private int tip;
    // 按钮text
    private String jumpName;

    //签表text的内容
    private String tipName;
    //签表text的内容最后增加
    private String applicationTextName;
    /**
     * Numeric partner of applicationTextName, with its own getter and setter; it reads 0 when
     * unset.
     */
    private int applicationText;
    //签表状态,跳转判定准则
    private int jump;

    public int getApplicationText() {
        return applicationText;
    }

    public String getApplicationTextName() {
        return applicationTextName;
    }


    public int getButton() {
        return button;
    }

    public int getCnoShow() {
        return cnoShow;
    }

    public int getJump() {
        return jump;
    }

    public String getJumpName() {
        return jumpName;
    }

    public int getTip() {
        return tip;
    }

    public String getTipName() {
        return tipName;
    }

    public void setApplicationText(int applicationText) {
        this.applicationText = applicationText;
    }

    public void setApplicationTextName(String applicationTextName) {
        this.applicationTextName = applicationTextName;
    }

    public void setButton(int button) {
        this.button = button;
    }

    public void setCnoShow(int cnoShow) {
        this.cnoShow = cnoShow;
    }

    public void setJump(int jump) {
        this.jump = jump;
    }

    public void setJumpName(String jumpName) {
        this.jumpName = jumpName;
    }

    public void setTip(int tip) {
        this.tip = tip;
    }

    public void setTipName(String tipName) {
        this.tipName = tipName;
    }
}
