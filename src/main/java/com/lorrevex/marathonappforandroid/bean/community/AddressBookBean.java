/*
 * Holds two HeroBean lists, registered and unregistered. Both getters turn null into a new empty
 * list that is not stored, so items added to it never reach the bean; fill it with the setters.
 */
package com.lorrevex.marathonappforandroid.bean.community;

import com.lorrevex.marathonappforandroid.bean.hero.HeroBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddressBookBean implements Serializable {
    private List<HeroBean> regist;      // 已注册
    private List<HeroBean> unRegist;    // 未注册

    public List<HeroBean> getRegist() {
        return regist == null ? new ArrayList<>() : regist;
    }

    public List<HeroBean> getUnRegist() {
        return unRegist == null ? new ArrayList<>() : unRegist;
    }

    public void setRegist(List<HeroBean> regist) {
        this.regist = regist;
    }

    public void setUnRegist(List<HeroBean> unRegist) {
        this.unRegist = unRegist;
    }
}
