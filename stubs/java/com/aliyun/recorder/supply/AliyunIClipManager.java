// Stand-in for the Aliyun short-video SDK (com.aliyun.recorder.supply.AliyunIClipManager): the recorded parts.
package com.aliyun.recorder.supply;

import java.util.List;

public interface AliyunIClipManager {

    void setMaxDuration(int maxDuration);

    void setMinDuration(int minDuration);

    int getMaxDuration();

    int getMinDuration();

    int getDuration();

    List<String> getVideoPathList();

    void deletePart();

    void deleteAllPart();
}
