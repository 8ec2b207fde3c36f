/*
 * Holds one session's summary figures: counts as ints, plus duration, time range and pay amount as
 * strings, linked to a schedule by schedule_id. It is a flat record with plain accessors, and no
 * totals or ratios are computed inside.
 */
package com.lorrevex.marathonappforandroid.bean;

public class LiveStatisticsBean {
    private int comment_user_num;
    private int like_num;
    /**
     * live_duration and live_time_range are text, so durations cannot be added or compared
     * numerically without parsing.
     */
    private String live_duration;
    private String live_time_range;
    /**
     * The amount is a String while the other market figures are int counts, so an average per
     * payment, e.g. "300.00" over a market_pay_num of 3 giving 100.00, needs the amount parsed and
     * a guard against a zero count.
     */
    private String market_pay_amount;
    private int market_pay_num;
    private int market_reserve_num;
    private int market_visit_num;
    private int new_fans_num;
    /**
     * An int, like the id of LiveDetailBean.ScheduleBean, so linking these statistics to a
     * schedule needs no conversion.
     */
    private int schedule_id;
    private int user_num;

    public int getComment_user_num() {
        return comment_user_num;
    }

    public int getLike_num() {
        return like_num;
    }

    public String getLive_duration() {
        return live_duration;
    }

    public String getLive_time_range() {
        return live_time_range;
    }

    public String getMarket_pay_amount() {
        return market_pay_amount;
    }

    public int getMarket_pay_num() {
        return market_pay_num;
    }

    public int getMarket_reserve_num() {
        return market_reserve_num;
    }

    public int getMarket_visit_num() {
        return market_visit_num;
    }

    public int getNew_fans_num() {
        return new_fans_num;
    }

    public int getSchedule_id() {
        return schedule_id;
    }

    public int getUser_num() {
        return user_num;
    }

    public void setComment_user_num(int comment_user_num) {
        this.comment_user_num = comment_user_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public void setLive_duration(String live_duration) {
        this.live_duration = live_duration;
    }

    public void setLive_time_range(String live_time_range) {
        this.live_time_range = live_time_range;
    }

    public void setMarket_pay_amount(String market_pay_amount) {
        this.market_pay_amount = market_pay_amount;
    }

    public void setMarket_pay_num(int market_pay_num) {
        this.market_pay_num = market_pay_num;
    }

    public void setMarket_reserve_num(int market_reserve_num) {
        this.market_reserve_num = market_reserve_num;
    }

    public void setMarket_visit_num(int market_visit_num) {
        this.market_visit_num = market_visit_num;
    }

    public void setNew_fans_num(int new_fans_num) {
        this.new_fans_num = new_fans_num;
    }

    public void setSchedule_id(int schedule_id) {
        this.schedule_id = schedule_id;
    }

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }



}
