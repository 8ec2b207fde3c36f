/*
 * Serializable wrapper that holds a single MatchBean under the field match; the getter returns
 * null until a match is set.
 */
package com.lorrevex.marathonappforandroid.bean.match;

import java.io.Serializable;

public class MatchListBean implements Serializable{

    private MatchBean match;

    public MatchBean getMatch() {
        return match;
    }

    public void setMatch(MatchBean match) {
        this.match = match;
    }
}
