/*
 * Lists the two narration voices, each naming the asset subfolder its clips are read from.
 */
package com.lorrevex.marathonappforandroid.run;

public enum VoiceType {

    MALE("man"),
    FEMALE("woman");

    private final String mDirName;

    VoiceType(String dirName) {
        mDirName = dirName;
    }

    public String getDirName() {
        return mDirName;
    }
}
