/*
 * Holds a list of UpgradesBean entries, each describing one upgrade with string fields, an int
 * versionCode and two force constants. Nothing here selects or compares entries, and the list is
 * null until setUpgrades is called, so callers must check before iterating.
 */
package com.lorrevex.marathonappforandroid.bean;

import java.util.List;

public class ModuleUpgrades{


    private List<UpgradesBean> upgrades;

    public List<UpgradesBean> getUpgrades() {
        return upgrades;
    }

    public void setUpgrades(List<UpgradesBean> upgrades) {
        this.upgrades = upgrades;
    }

    public static class UpgradesBean {
        /**
         * The two constants differ in type. FORCE_TRUE is a String that matches getIsForce()
         * directly, as in "1".equals(getIsForce()), while the int FORCE_FALSE must be converted
         * before comparing with that String field; String.valueOf(FORCE_FALSE) gives "2".
         */
        public static final int FORCE_FALSE = 2;//不需要强制升级
        public static final String FORCE_TRUE = "1";//需要强制升级

        private String comment;
        private String createtime;
        private String downloadUrl;
        private String forceVersion;
        private String id;
        /**
         * A String rather than a flag; any value other than "1" and "2", including null, matches
         * neither constant.
         */
        private String isForce;
        private String platform;
        private String status;
        private String type;
        private String updatetime;
        /**
         * version is text while versionCode is an int, so numeric ordering of upgrades is only
         * direct with versionCode; comparing version strings lexically puts "10" before "9".
         */
        private String version;
        /**
         * A primitive, so it reads 0 when never set, which is below any positive code.
         */
        private int versionCode;

        public String getComment() {
            return comment;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getForceVersion() {
            return forceVersion;
        }

        public String getId() {
            return id;
        }

        public String getIsForce() {
            return isForce;
        }

        public String getPlatform() {
            return platform;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getVersion() {
            return version;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setForceVersion(String forceVersion) {
            this.forceVersion = forceVersion;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsForce(String isForce) {
            this.isForce = isForce;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }
    }
}
