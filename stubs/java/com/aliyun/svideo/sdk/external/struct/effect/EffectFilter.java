// Stand-in for the Aliyun short-video SDK (com.aliyun.svideo.sdk.external.struct.effect.EffectFilter): a filter folder path.
package com.aliyun.svideo.sdk.external.struct.effect;

public class EffectFilter {

    private final String path;

    public EffectFilter(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
