/*
 * Holds a list of HeroBean entries and a separate total; unlike CommentLogBean.getDatas, getDatas
 * here returns null when no list was set.
 */
package com.lorrevex.marathonappforandroid.bean.hero;

import java.io.Serializable;
import java.util.List;

public class ThumbsUpLogBean implements Serializable {

    private List<HeroBean> datas;
    private int total;

    public List<HeroBean> getDatas() {
        return datas;
    }

    public int getTotal() {
        return total;
    }

    public void setDatas(List<HeroBean> datas) {
        this.datas = datas;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
