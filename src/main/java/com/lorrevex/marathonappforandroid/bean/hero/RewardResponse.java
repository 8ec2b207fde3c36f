package com.lorrevex.marathonappforandroid.bean.hero;

public class RewardResponse {
    private RewardBean reward;

    public RewardBean getReward() {
        return reward;
    }

    public static class RewardBean {
    }
}
