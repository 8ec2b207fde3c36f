/*
 * Wraps a data list of NoticeGroup objects and stores it exactly as given.
 */
package com.lorrevex.marathonappforandroid.bean.notice;

import java.util.List;

public class SocialNoticeResponse {
    private List<NoticeGroup> data;

    public List<NoticeGroup> getData() {
        return data;
    }

    public void setData(List<NoticeGroup> data) {
        this.data = data;
    }
}
