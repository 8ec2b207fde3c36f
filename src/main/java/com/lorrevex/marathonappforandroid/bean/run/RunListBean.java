/*
 * Holds a list of records, each wrapped in a RunListItemBean that carries one RunRecordBriefBean.
 * The list is null until set.
 */
package com.lorrevex.marathonappforandroid.bean.run;

import java.util.List;

public class RunListBean {

    private List<RunListItemBean> records;

    public List<RunListItemBean> getRecords() {
        return records;
    }

    public void setRecords(List<RunListItemBean> records) {
        this.records = records;
    }

    /**
     * Adds one level of nesting per entry, so callers read getRecord() on each item to reach the
     * summary, which may be null.
     */
    public static class RunListItemBean {
        private RunRecordBriefBean record;

        public RunRecordBriefBean getRecord() {
            return record;
        }

        public void setRecord(RunRecordBriefBean record) {
            this.record = record;
        }

    }
}
