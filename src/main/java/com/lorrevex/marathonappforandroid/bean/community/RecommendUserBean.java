package com.lorrevex.marathonappforandroid.bean.community;

import com.lorrevex.marathonappforandroid.bean.hero.HeroResponseBean;
import java.util.List;

public class RecommendUserBean {
    private List<HeroResponseBean> heros;

    public List<HeroResponseBean> getHeros() {
        return heros;
    }
}
