package com.lorrevex.marathonappforandroid.bean.track;

/**
 * A track (route) of a city, as listed by v1/runrecord/listTrack.
 */
public class TrackBriefBean {
}
