/*
 * Pairs an updated record summary with the RunPb list returned alongside it. The list is typed as
 * ArrayList, so the setter needs that concrete type, and both fields are null until set.
 */
package com.lorrevex.marathonappforandroid.bean.run;

import com.nortarix.runservice.bean.RunPb;

import java.util.ArrayList;

public class RunRecordUpdateResultBean {
    private ArrayList<RunPb> pbs;
    private RunRecordBriefBean record;

    public ArrayList<RunPb> getPbs() {
        return pbs;
    }

    public RunRecordBriefBean getRecord() {
        return record;
    }

    public void setPbs(ArrayList<RunPb> pbs) {
        this.pbs = pbs;
    }

    public void setRecord(RunRecordBriefBean record) {
        this.record = record;
    }
}
