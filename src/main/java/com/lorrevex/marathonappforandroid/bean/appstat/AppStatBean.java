/*
 * Wraps a list of StatListBean entries; getList returns the field unchanged, null included.
 */
package com.lorrevex.marathonappforandroid.bean.appstat;

import java.util.List;

public class AppStatBean {

    private List<StatListBean> list;

    public List<StatListBean> getList() {
        return list;
    }

    public void setList(List<StatListBean> list) {
        this.list = list;
    }


}
