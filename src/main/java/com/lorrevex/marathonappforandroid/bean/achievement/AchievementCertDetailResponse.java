/*
 * Wraps a single AchievementCert read from the key userCertificate; the getter returns null when
 * that key is absent.
 */
package com.lorrevex.marathonappforandroid.bean.achievement;

public class AchievementCertDetailResponse {
    private AchievementCert userCertificate;

    public AchievementCert getUserCertificate() {
        return userCertificate;
    }

    public void setUserCertificate(AchievementCert userCertificate) {
        this.userCertificate = userCertificate;
    }

}
