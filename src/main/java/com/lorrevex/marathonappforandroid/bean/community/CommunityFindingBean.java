/*
 * Wraps one page of community posts: total holds the count given with the page, and getDatas never
 * returns null, falling back to a new empty list that is not stored.
 */
package com.lorrevex.marathonappforandroid.bean.community;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommunityFindingBean implements Serializable {

    private int total;
    private List<CommunityBean> datas;

    public List<CommunityBean> getDatas() {
        return datas == null ? new ArrayList<>() : datas;
    }

    public int getTotal() {
        return total;
    }

    public void setDatas(List<CommunityBean> datas) {
        this.datas = datas;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
