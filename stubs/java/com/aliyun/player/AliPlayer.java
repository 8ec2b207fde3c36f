// Stand-in for the Aliyun player SDK (com.aliyun.player.AliPlayer): a player of a VOD video by id and play auth.
package com.aliyun.player;

import com.aliyun.player.source.VidAuth;

public interface AliPlayer extends IPlayer {

    void setDataSource(VidAuth source);

    void setMute(boolean mute);

    void seekTo(long position);

    long getDuration();
}
