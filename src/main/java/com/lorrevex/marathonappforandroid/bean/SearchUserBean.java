/*
 * Holds a search result made of a total count, a type string and a list of HeroBean entries, and
 * is Serializable. The getters for the list and for type never return null.
 */
package com.lorrevex.marathonappforandroid.bean;

import com.lorrevex.marathonappforandroid.bean.hero.HeroBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchUserBean implements Serializable {

    private int total;
    private String type;
    private List<HeroBean> datas;

    public List<HeroBean> getDatas() {
        // When no list was set, a fresh empty list is returned but not stored, so items added to
        // it are lost; use setDatas to keep a list.
        return datas == null ? new ArrayList<>() : datas;
    }

    public int getTotal() {
        return total;
    }

    public String getType() {
        // Returns "" instead of null when type was never set.
        return type==null?"":type;
    }

    public void setDatas(List<HeroBean> datas) {
        this.datas = datas;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setType(String type) {
        this.type = type;
    }

}
