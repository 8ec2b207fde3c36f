/*
 * Holds one application's ids, number, creation time, identCard and drawResult, all read-only;
 * nothing in the class assigns them, so a new instance returns null or 0.
 */
package com.lorrevex.marathonappforandroid.bean.match;

import java.io.Serializable;

public class MyMatchApplicationBean implements Serializable {
    private String id;
    private String pID;
    private String pName;
    private String CNO;
    private String createtime;
    private String identCard;
    private int drawResult;

    public String getId() {
        return id;
    }

    /**
     * The getter names getpID and getpName keep a lowercase letter after get, matching the fields
     * pID and pName.
     */
    public String getpID() {
        return pID;
    }

    public String getpName() {
        return pName;
    }

    public String getCNO() {
        return CNO;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getIdentCard() {
        return identCard;
    }

    public int getDrawResult() {
        return drawResult;
    }
}
