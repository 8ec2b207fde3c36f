package com.lorrevex.marathonappforandroid.bean;

import java.util.List;

public class CommunityAdBean {
    private List<AdsBean> ads;

    public List<AdsBean> getAds() {
        return ads;
    }

    public static class AdsBean {
    }
}
