/*
 * Parses a ranked list in which each RankBean gives a picture string and a RouterEntity. The field
 * is named route, not router as in MotionADBean, so with field-name keys it reads a different JSON
 * key.
 */
package com.lorrevex.marathonappforandroid.bean.community;

import com.lorrevex.marathonappforandroid.bean.route.RouterEntity;

import java.util.List;

public class RankingListMatchBean {
    private List<RankBean> rank;

    public List<RankBean> getRank() {
        return rank;
    }

    public static class RankBean {
        private String pic;
        private RouterEntity route;

        public String getPic() {
            return pic;
        }

        public RouterEntity getRoute() {
            return route;
        }
    }
}
