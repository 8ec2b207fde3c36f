/*
 * Wraps the notice list under the field name msg, which is null when new.
 */
package com.lorrevex.marathonappforandroid.bean.notice;

import java.util.List;

public class NoticeListBean {
    private List<NoticeItemBean> msg;

    public List<NoticeItemBean> getMsg() {
        return msg;
    }
}
