/*
 * Groups notices under one name, holding the name string and the list of NoticeItemBean items as
 * given, with no checks.
 */
package com.lorrevex.marathonappforandroid.bean.notice;

import java.util.List;

public class NoticeGroup {
    private String name;
    private List<NoticeItemBean> notices;

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, not a copy; it is null when never set.
     */
    public List<NoticeItemBean> getNotices() {
        return notices;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotices(List<NoticeItemBean> notices) {
        this.notices = notices;
    }
}
