/*
 * Nests a MedalBean list inside RewardBean; neither class assigns its field, so new instances
 * return null.
 */
package com.lorrevex.marathonappforandroid.bean.hero;

import java.util.List;

public class RewardResponse {
    private RewardBean reward;

    public RewardBean getReward() {
        return reward;
    }

    public static class RewardBean {
        private List<MedalBean> medal;

        public List<MedalBean> getMedal() {
            return medal;
        }
    }
}
