/*
 * Mirrors a list of ads, each an image string with integer height and weight and a RouterEntity
 * route, all read through getters.
 */
package com.lorrevex.marathonappforandroid.bean;

import com.lorrevex.marathonappforandroid.bean.route.RouterEntity;
import java.util.List;

public class CommunityAdBean {
    private List<AdsBean> ads;

    public List<AdsBean> getAds() {
        return ads;
    }

    public static class AdsBean {
        private String image;
        /**
         * height and weight are ints here, unlike the string sizes of the chat images; callers
         * read them as given.
         */
        private int height;
        private int weight;
        private RouterEntity route;

        public String getImage() {
            return image;
        }

        public int getHeight() {
            return height;
        }

        public int getWeight() {
            return weight;
        }

        public RouterEntity getRoute() {
            return route;
        }
    }
}
