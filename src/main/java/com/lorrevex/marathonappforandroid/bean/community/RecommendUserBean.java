/*
 * Wraps one list of HeroBean profiles; the class never assigns it, so a new instance returns null
 * from getHeros.
 */
package com.lorrevex.marathonappforandroid.bean.community;

import com.lorrevex.marathonappforandroid.bean.hero.HeroBean;
import java.util.List;

public class RecommendUserBean {
    private List<HeroBean> heros;

    public List<HeroBean> getHeros() {
        return heros;
    }
}
