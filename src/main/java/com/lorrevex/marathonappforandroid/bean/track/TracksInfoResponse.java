/*
 * Wraps a list of guided-route entries; getTracks returns null when no list was set.
 */
package com.lorrevex.marathonappforandroid.bean.track;

import java.util.List;

public class TracksInfoResponse {
    private List<TrackBriefBean> tracks;

    public List<TrackBriefBean> getTracks() {
        return tracks;
    }
}
