/*
 * Wraps the AchievementCert list under the key datas; getDatas returns null, not an empty list,
 * when it is absent.
 */
package com.lorrevex.marathonappforandroid.bean.achievement;

import java.util.List;

public class AchievementCertResponse {
    private List<AchievementCert> datas;

    public List<AchievementCert> getDatas() {
        return datas;
    }

    public void setDatas(List<AchievementCert> datas) {
        this.datas = datas;
    }

}
