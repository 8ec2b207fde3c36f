/*
 * Pairs a record summary with a contrail string for one list row. Neither field is checked or
 * defaulted, so both read back null until set.
 */
package com.lorrevex.marathonappforandroid.bean.run;

/**
 * 跑步轨迹列表适配bean
 */
public class RunRecordAdapterBean {
    private String contrail;
    private RunRecordBriefBean record;

    public String getContrail() {
        return contrail;
    }

    public RunRecordBriefBean getRecord() {
        return record;
    }

    public void setContrail(String contrail) {
        this.contrail = contrail;
    }

    public void setRecord(RunRecordBriefBean record) {
        this.record = record;
    }
}
