/*
 * Wraps a list of ShopListBean.GuidesBean entries, reusing that nested type rather than declaring
 * its own element class.
 */
package com.lorrevex.marathonappforandroid.bean;

import java.util.List;

public class GuidesByCategoryIDBean {

    private List<ShopListBean.GuidesBean> guides;

    public List<ShopListBean.GuidesBean> getGuides() {
        return this.guides;
    }

    public void setGuides(List<ShopListBean.GuidesBean> guides) {
        this.guides = guides;
    }
}
