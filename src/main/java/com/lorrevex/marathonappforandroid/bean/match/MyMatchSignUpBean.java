/*
 * Serializable aggregate for one of the user's sign-up records. It groups the action state,
 * application, match event, payment countdown, match, trip schedule ID and expense list. Every
 * getter returns the stored reference unchanged, so any part can be null and callers must check
 * before use.
 */
package com.lorrevex.marathonappforandroid.bean.match;

import java.io.Serializable;
import java.util.List;

public class MyMatchSignUpBean implements Serializable {
    public static final long serialVersionUID = 55010932881L;

    private MyMatchActionBean action;
    private MyMatchApplicationBean application;
    private MyMatchEventBean matchEvent;
    /**
     * The countdown in this bean is measured from when that bean was constructed, not from when it
     * was attached here.
     */
    private MyMatchPayTtlBean payTTL;
    private MatchBean match;
    private String tripScheduleID;
    /**
     * Returned as stored, with no empty-list default, unlike MatchCalendarBean.
     */
    private List<MyMatchExpenseBean> expenses;

    public MyMatchActionBean getAction() {
        return action;
    }

    public MyMatchApplicationBean getApplication() {
        return application;
    }

    public List<MyMatchExpenseBean> getExpenses() {
        return expenses;
    }

    public MatchBean getMatch() {
        return match;
    }

    public MyMatchEventBean getMatchEvent() {
        return matchEvent;
    }

    public MyMatchPayTtlBean getPayTTL() {
        return payTTL;
    }

    public String getTripScheduleID() {
        return tripScheduleID;
    }

    public void setAction(MyMatchActionBean action) {
        this.action = action;
    }

    public void setApplication(MyMatchApplicationBean application) {
        this.application = application;
    }

    public void setExpenses(List<MyMatchExpenseBean> expenses) {
        this.expenses = expenses;
    }

    public void setMatch(MatchBean match) {
        this.match = match;
    }

    public void setMatchEvent(MyMatchEventBean matchEvent) {
        this.matchEvent = matchEvent;
    }

    public void setPayTTL(MyMatchPayTtlBean payTTL) {
        this.payTTL = payTTL;
    }

    public void setTripScheduleID(String tripScheduleID) {
        this.tripScheduleID = tripScheduleID;
    }
}
