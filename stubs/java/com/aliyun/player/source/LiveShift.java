// Stand-in for the Aliyun player SDK (com.aliyun.player.source.LiveShift): a live stream URL.
package com.aliyun.player.source;

public class LiveShift {

    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
