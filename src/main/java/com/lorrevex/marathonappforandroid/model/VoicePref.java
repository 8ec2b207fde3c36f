/*
 * Voice prompt settings kept as numeric codes for the on/off switch and the voice sex. create
 * builds an instance from a boolean and a VoiceType. The getters map codes back and fall back to 1
 * for values out of range, and the two is*Error checks report such values.
 */
package com.lorrevex.marathonappforandroid.model;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseModel;
import com.lorrevex.marathonappforandroid.model.enums.VoiceType;

public class VoicePref extends BaseModel {
    @SerializedName("have_set")
    public int hasSet;
    @SerializedName("switch")
    public int switchValue; // 1、开 2、关
    public int sex;// 1、女  2、男

    /**
     * hasSet is left at 0, and any VoiceType other than MALE stores code 1.
     */
    public static VoicePref create(boolean isOpened, VoiceType voiceType){
        VoicePref voicePref = new VoicePref();
        voicePref.switchValue = isOpened?1:2;
        voicePref.sex = (voiceType == VoiceType.MALE)?2:1;
        return voicePref;
    }

    /**
     * Checks the raw field, so an invalid 0 reads as off here while getSwitchValue reports 1.
     */
    public boolean isTurnedOn(){
        return switchValue == 1;
    }

    /**
     * Any code but 2 yields FEMALE, which matches getSex's fallback of 1.
     */
    public VoiceType getVoiceType(){
        return (sex == 2)?VoiceType.MALE:VoiceType.FEMALE;
    }

    public int getHasSet() {
        return hasSet;
    }

    public void setHasSet(int hasSet) {
        this.hasSet = hasSet;
    }

    public int getSwitchValue() {
        // Out-of-range codes read as 1, so 0 gives 1. isSwitchError looks at the raw value, so
        // callers can tell a real 1 from this default.
        return (switchValue == 1 || switchValue == 2)?switchValue:1;
    }

    public void setSwitchValue(int switchValue) {
        this.switchValue = switchValue;
    }

    public int getSex() {
        return (sex == 1 || sex == 2)?sex:1;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public boolean isSwitchError(){
        return switchValue != 1 && switchValue != 2;
    }

    public boolean isSexError(){
        return sex != 1 && sex != 2;
    }
}
