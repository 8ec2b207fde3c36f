/*
 * Serializable sport-mode value holding an int type, a label chosen from that type in the
 * constructor, and a target distance kept as a string.
 */
package com.lorrevex.marathonappforandroid.bean.run;

import java.io.Serializable;

/**
 * 运动选择 实体类
 */

public class SportTypeBean implements Serializable {
    private int type;           //模式
    private String name;        //模式昵称
    private String licheng;     //目标公里数

    public SportTypeBean(int type, String licheng) {
        this.type = type;
        // Types 0 and 1 get their own labels; any other value, negatives included, gets the third
        // one.
        if (type == 0) {
            name = "户外跑";
        } else if (type == 1) {
            name = "室内跑";
        }else{
            name = "骑行";
        }
        this.licheng = licheng;
    }

    public String getLicheng() {
        return licheng;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setLicheng(String licheng) {
        this.licheng = licheng;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Changes only type and leaves name as the constructor set it, so call setName as well to keep
     * the two matching.
     */
    public void setType(int type) {
        this.type = type;
    }
}
