/*
 * Wraps one RemoteUrlsBean that holds string links and two menu lists. Only getPrivacy substitutes
 * "" for null. Every other getter returns its field directly, so it may be null until set.
 */
package com.lorrevex.marathonappforandroid.bean;

import java.util.List;

public class RemoteUrlsResponse {
    /**
     * Null until set, and getUrls gives no default, so check it before reading any link.
     */
    private RemoteUrlsBean urls;

    public RemoteUrlsBean getUrls() {
        return urls;
    }

    public void setUrls(RemoteUrlsBean urls) {
        this.urls = urls;
    }

    public static class RemoteUrlsBean {
        /**
         * Link values are stored as plain strings. Nothing here checks that they are well-formed.
         */
        private String privacy;
        private String agreement;
        private String matchDetail;
        private String applicationDetail;
        private String entryform;
        private String question;
        private String runIconUrl;
        /**
         * Two separate lists of the same UserCenterMenu type. Each is stored and returned by
         * reference and starts as null.
         */
        private List<UserCenterMenu> userCenterMenu;
        private List<UserCenterMenu> userCenterMenu2;

        public String getPrivacy() {
            // Null-guarded, so the result can be used as a string directly. The other link getters
            // have no such guard.
            return privacy == null ? "" : privacy;
        }

        public void setPrivacy(String privacy) {
            this.privacy = privacy;
        }

        public String getAgreement() {
            // Can return null, unlike getPrivacy.
            return agreement;
        }

        public void setAgreement(String agreement) {
            this.agreement = agreement;
        }

        public String getMatchDetail() {
            return matchDetail;
        }

        public void setMatchDetail(String matchDetail) {
            this.matchDetail = matchDetail;
        }

        public String getApplicationDetail() {
            return applicationDetail;
        }

        public void setApplicationDetail(String applicationDetail) {
            this.applicationDetail = applicationDetail;
        }

        public String getEntryform() {
            return entryform;
        }

        public void setEntryform(String entryform) {
            this.entryform = entryform;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getRunIconUrl() {
            return runIconUrl;
        }

        public void setRunIconUrl(String runIconUrl) {
            this.runIconUrl = runIconUrl;
        }

        public List<UserCenterMenu> getUserCenterMenu() {
            return userCenterMenu;
        }

        public void setUserCenterMenu(List<UserCenterMenu> userCenterMenu) {
            this.userCenterMenu = userCenterMenu;
        }

        public List<UserCenterMenu> getUserCenterMenu2() {
            return userCenterMenu2;
        }

        public void setUserCenterMenu2(List<UserCenterMenu> userCenterMenu2) {
            this.userCenterMenu2 = userCenterMenu2;
        }
    }
}
