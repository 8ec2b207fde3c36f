/*
 * Holds a name with no setter and a checked flag that can be toggled after creation.
 */
package com.lorrevex.marathonappforandroid.bean.community;

/**
 * 配乐：名称与是否选中
 */
public class BgmMusicBean {
    private String name;
    private boolean checked;

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
