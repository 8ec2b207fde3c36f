// Stand-in for the Fenqile pay SDK's ID-card web action (com.ixlelor.web.action): keeps the last scanned images for its page.
package com.ixlelor.web.action;

public class IDCardAction {
    public static volatile String frontImage;
    public static volatile String backImage;

    public static void onImagesScanned(String front, String back) {
        frontImage = front;
        backImage = back;
    }
}
