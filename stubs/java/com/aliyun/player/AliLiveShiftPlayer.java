// Stand-in for the Aliyun player SDK (com.aliyun.player.AliLiveShiftPlayer): a player of a live-shift source.
package com.aliyun.player;

import com.aliyun.player.source.LiveShift;

public interface AliLiveShiftPlayer extends IPlayer {

    void setDataSource(LiveShift source);
}
