/*
 * Pairs a count with a list of MedalItemResponse wrappers; the two are set independently, and
 * getMedals returns null when no list was set.
 */
package com.lorrevex.marathonappforandroid.bean.hero;

import java.util.List;

public class MedalsResponse {
    private int count;
    private List<MedalItemResponse> medals;

    public int getCount() {
        return count;
    }

    public List<MedalItemResponse> getMedals() {
        return medals;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMedals(List<MedalItemResponse> medals) {
        this.medals = medals;
    }
}
