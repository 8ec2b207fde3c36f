// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api.UICustomization): the chat screen's colours and avatars.
package com.qiyukf.unicorn.api;

public class UICustomization {
    public int topTipBarBackgroundColor;
    public int topTipBarTextColor;
    public String leftAvatar;
    public String rightAvatar;
    public int textMsgColorLeft;
    public int textMsgColorRight;
    public int buttonBackgroundColorList;
}
