/*
 * Wraps a list of LocalMedia items. The constructor and setter store the given list reference, not
 * a copy, so the sender and subscribers share the same list.
 */
package com.lorrevex.marathonappforandroid.eventbus;

import com.lorrevex.marathonappforandroid.bean.community.LocalMedia;

import java.util.List;

public class VideoEditChoseEvent {
   public List<LocalMedia> datas;

    public VideoEditChoseEvent(List<LocalMedia> datas) {
        this.datas = datas;
    }

    public List<LocalMedia> getDatas() {
        return datas;
    }

    public void setDatas(List<LocalMedia> datas) {
        this.datas = datas;
    }
}
