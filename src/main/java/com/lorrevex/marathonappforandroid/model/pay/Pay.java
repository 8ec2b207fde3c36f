package com.lorrevex.marathonappforandroid.model.pay;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One sign-up's pay details, handed between the sign-up screens as the "extra_pay" extra.
 */
public class Pay implements Serializable {

    public int eventId;
    public String eventName;
    public String signUpId;
    public String name;
    public String userIdNumber;
    public String matchType;
    public String date;
    public String time;
    public String price;
    public String synopsis;
    public String signupSuccess;
    public String remark;
    public String headIMG;
    public String content;
    public ArrayList<String> imgList;
}
