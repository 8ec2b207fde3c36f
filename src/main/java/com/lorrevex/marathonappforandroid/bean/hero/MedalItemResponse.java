/*
 * Wraps a single MedalBean, which getMedal returns as null until setMedal is called.
 */
package com.lorrevex.marathonappforandroid.bean.hero;

public class MedalItemResponse {
    private MedalBean medal;

    public MedalBean getMedal() {
        return medal;
    }

    public void setMedal(MedalBean medal) {
        this.medal = medal;
    }
}
