/*
 * Wraps a list of GoodsBean. getDatas returns a fresh empty ArrayList when datas is null, and that
 * list is not stored, so items added to it are lost.
 */
package com.lorrevex.marathonappforandroid.bean;

import com.lorrevex.marathonappforandroid.bean.mall.GoodsBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MineGoodsBean implements Serializable{

    private List<GoodsBean> datas;

    public List<GoodsBean> getDatas() {
        if (datas==null){
            return new ArrayList<>();
        }
        return datas;
    }

    public void setDatas(List<GoodsBean> datas) {
        this.datas = datas;
    }
}
