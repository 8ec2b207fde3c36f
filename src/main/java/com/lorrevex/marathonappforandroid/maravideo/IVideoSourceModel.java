package com.lorrevex.marathonappforandroid.maravideo;

import com.aliyun.player.source.VidAuth;

/**
 * One playable item of a video list; T is the item's own type.
 */
public interface IVideoSourceModel<T> {

    VideoSourceType getSourceType();

    VidAuth getPlayAuthSource();

    String getFirstFrame();
}
