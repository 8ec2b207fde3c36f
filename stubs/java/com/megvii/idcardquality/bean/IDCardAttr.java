// Stand-in for the Megvii ID-card quality SDK (com.megvii.idcardquality.bean.IDCardAttr): the card sides.
package com.megvii.idcardquality.bean;

public class IDCardAttr {

    public enum IDCardSide {
        IDCARD_SIDE_FRONT,
        IDCARD_SIDE_BACK
    }
}
