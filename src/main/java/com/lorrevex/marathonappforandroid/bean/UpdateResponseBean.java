package com.lorrevex.marathonappforandroid.bean;

import java.util.List;

public class UpdateResponseBean {
    private List<UpgradesBean> upgrades;

    public List<UpgradesBean> getUpgrades() {
        return upgrades;
    }

    public static class UpgradesBean {
        private UpdateInfoBean upgrade;

        public UpdateInfoBean getUpgrade() {
            return upgrade;
        }
    }

    public static class UpdateInfoBean {
    }
}
