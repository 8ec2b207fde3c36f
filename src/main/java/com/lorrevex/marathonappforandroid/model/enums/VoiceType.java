/*
 * Two voice options, each holding the directory name that getDirName returns, "man" or "woman".
 */
package com.lorrevex.marathonappforandroid.model.enums;

public enum VoiceType {

    MALE("man"),
    FEMALE("woman");

    public String getDirName() {
        return mDirName;
    }

    private final String mDirName;

    VoiceType(String dirName) {
        mDirName = dirName;
    }


}
