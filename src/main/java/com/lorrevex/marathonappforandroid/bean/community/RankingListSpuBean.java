/*
 * Parses a ranked list of items. Each item has a picture, a title, two price strings and a
 * RouterEntity named route.
 */
package com.lorrevex.marathonappforandroid.bean.community;

import com.lorrevex.marathonappforandroid.bean.route.RouterEntity;

import java.util.List;

public class RankingListSpuBean {
    private List<RankBean> rank;

    public List<RankBean> getRank() {
        return rank;
    }

    public static class RankBean {
        private String pic;
        private String title;
        /**
         * Both prices are strings, so they are shown as sent, and any comparison or arithmetic
         * needs parsing first.
         */
        private String marketPrice;
        private String oldPrice;
        private RouterEntity route;

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public String getOldPrice() {
            return oldPrice;
        }

        public RouterEntity getRoute() {
            return route;
        }
    }
}
