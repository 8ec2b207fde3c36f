// Stand-in for the Fenqile pay SDK's ID-card identify request (com.ixlelor.facerecognition.face).
package com.ixlelor.facerecognition.face;

public class UploadIDCardBean {
    public final String frontImage;
    public final String backImage;
    public final String orderId;
    public final String faceType;
    public final String productCode;
    public final String productType;

    public UploadIDCardBean(String frontImage, String backImage, String orderId, String faceType,
                            String productCode, String productType) {
        this.frontImage = frontImage;
        this.backImage = backImage;
        this.orderId = orderId;
        this.faceType = faceType;
        this.productCode = productCode;
        this.productType = productType;
    }
}
