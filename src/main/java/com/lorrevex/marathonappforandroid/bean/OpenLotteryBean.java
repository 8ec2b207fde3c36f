/*
 * Describes one draw outcome with five string fields and plain accessors. Every value, including
 * rates and amounts, stays a string. Callers must parse numbers themselves and handle null for any
 * field that was never set.
 */
package com.lorrevex.marathonappforandroid.bean;

public class OpenLotteryBean {
    private String showLabel;
    /**
     * Not parsed here, so a non-numeric value only fails where a caller converts it.
     */
    private String winRate;
    private String drawResult;
    private String winMoney;
    private String procStatus;

    public String getDrawResult() {
        return drawResult;
    }

    public void setDrawResult(String drawResult) {
        this.drawResult = drawResult;
    }

    public String getProcStatus() {
        return procStatus;
    }

    public void setProcStatus(String procStatus) {
        this.procStatus = procStatus;
    }

    public String getShowLabel() {
        return showLabel;
    }

    public void setShowLabel(String showLabel) {
        this.showLabel = showLabel;
    }

    public String getWinRate() {
        return winRate;
    }

    public void setWinRate(String winRate) {
        this.winRate = winRate;
    }

    public String getWinMoney() {
        return winMoney;
    }

    public void setWinMoney(String winMoney) {
        this.winMoney = winMoney;
    }
}
