// Stand-in for the Aliyun player SDK (com.aliyun.player.source.VidAuth): a video id with its play auth.
package com.aliyun.player.source;

public class VidAuth {

    private String vid;
    private String playAuth;

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getVid() {
        return vid;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }

    public String getPlayAuth() {
        return playAuth;
    }
}
