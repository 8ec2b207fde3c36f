// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload.model.UploadFileInfo): one queued file and its state.
package com.alibaba.sdk.android.vod.upload.model;

public class UploadFileInfo {

    public enum Status {
        INIT,
        UPLOADING,
        SUCCESS,
        FAIlURE
    }

    private final String filePath;
    private final VodInfo vodInfo;
    private Status status = Status.INIT;

    public UploadFileInfo(String filePath, VodInfo vodInfo) {
        this.filePath = filePath;
        this.vodInfo = vodInfo;
    }

    public String getFilePath() {
        return filePath;
    }

    public VodInfo getVodInfo() {
        return vodInfo;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
