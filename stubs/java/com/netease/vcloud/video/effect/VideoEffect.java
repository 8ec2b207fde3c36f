// Stand-in for the NetEase live-capture SDK (com.netease.vcloud.video.effect.VideoEffect): the filter names.
package com.netease.vcloud.video.effect;

public class VideoEffect {

    public enum FilterType {
        clean,
        fairytale,
        nature,
        healthy,
        tender,
        whiten
    }
}
