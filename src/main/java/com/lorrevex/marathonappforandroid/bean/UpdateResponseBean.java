/*
 * Parses an upgrade list in which each UpgradesBean wraps one UpdateInfoBean. That inner bean
 * holds a version string, an int force flag, a comment and a download URL, so every read goes
 * through getUpgrades().get(i).getUpgrade().
 */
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
        private String version;
        /**
         * isForce is an int, not a boolean, so any check on it compares numbers. It is 0 when the
         * reply leaves it out.
         */
        private int isForce;
        private String comment;
        private String downloadUrl;

        public String getVersion() {
            return version;
        }

        public int getIsForce() {
            return isForce;
        }

        public String getComment() {
            return comment;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
