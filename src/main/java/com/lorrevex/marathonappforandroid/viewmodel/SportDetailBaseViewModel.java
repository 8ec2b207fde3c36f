package com.lorrevex.marathonappforandroid.viewmodel;

import com.lorrevex.marathonappforandroid.bean.run.RunRecordBean;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;

/**
 * Base of the sport detail tabs' view models: the record, its brief and the space left by the
 * detail screen's top and bottom bars reach each tab through it. The lifecycle calls do nothing
 * unless a tab needs them.
 */
public abstract class SportDetailBaseViewModel extends BaseViewModel {

    public abstract void setRunRecord(RunRecordBean runRecord);

    public abstract void setRunBrief(RunRecordBriefBean runBrief);

    public abstract void setTopBottomHeight(int top, int bottom);

    public void onStart() {
    }

    public void onStop() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onLowMemory() {
    }

    public void onDestroyView() {
    }
}
