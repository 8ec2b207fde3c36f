/*
 * Wraps a ranked list of HeroBean entries; the list is null when the reply omits it.
 */
package com.lorrevex.marathonappforandroid.bean.community;

import com.lorrevex.marathonappforandroid.bean.hero.HeroBean;
import java.util.List;

public class RankingListExpertBean {
    private List<HeroBean> rank;

    public List<HeroBean> getRank() {
        return rank;
    }
}
