// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo.PLTransitionType): transitions between composed items.
package com.qiniu.pili.droid.shortvideo;

public enum PLTransitionType {
    NONE,
    FADE
}
