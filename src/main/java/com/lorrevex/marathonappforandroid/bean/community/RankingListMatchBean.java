package com.lorrevex.marathonappforandroid.bean.community;

import java.util.List;

public class RankingListMatchBean {
    private List<RankBean> rank;

    public List<RankBean> getRank() {
        return rank;
    }

    public static class RankBean {
    }
}
