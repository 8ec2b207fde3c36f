// Stand-in for the Aliyun OSS SDK (com.alibaba.sdk.android.oss.model.PutObjectRequest): a local file to store under a bucket and key.
package com.alibaba.sdk.android.oss.model;

public class PutObjectRequest {

    private final String bucketName;
    private final String objectKey;
    private final String uploadFilePath;

    public PutObjectRequest(String bucketName, String objectKey, String uploadFilePath) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
        this.uploadFilePath = uploadFilePath;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getUploadFilePath() {
        return uploadFilePath;
    }
}
