// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload.VODUploadClientImpl): uploads each queued file with one HTTP PUT, to the
// upload address when it is an http(s) URL, else to <mara.server.url>/v1/vod/upload/<file name> (the backend stand-in),
// sending the upload auth as a header; progress, success and failure go to the callback on the main thread.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class VODUploadClientImpl implements VODUploadClient {

    public static final String SERVER_URL_PROPERTY = "mara.server.url";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> queue = new ArrayList<>();
    private VODUploadCallback callback;
    private long partSize = 1024 * 1024L;
    private String uploadAuth;
    private String uploadAddress;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setPartSize(long partSize) {
        this.partSize = partSize;
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        queue.add(new UploadFileInfo(filePath, vodInfo));
    }

    /**
     * Each waiting file is announced first, so the app can hand over its auth and address, then sent.
     */
    @Override
    public void start() {
        for (UploadFileInfo info : queue) {
            if (info.getStatus() == UploadFileInfo.Status.INIT) {
                handler.post(() -> {
                    callback.onUploadStarted(info);
                    new Thread(() -> upload(info)).start();
                });
            }
        }
    }

    @Override
    public void resumeWithAuth(String uploadAuth) {
        this.uploadAuth = uploadAuth;
        for (UploadFileInfo info : queue) {
            if (info.getStatus() == UploadFileInfo.Status.FAIlURE) {
                info.setStatus(UploadFileInfo.Status.INIT);
            }
        }
        start();
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        // The file info is ignored: one auth and address are kept for the whole client and used by
        // every upload that starts after this call, whereas the SDK's client sets them for the
        // given file.
        this.uploadAuth = uploadAuth;
        this.uploadAddress = uploadAddress;
    }

    private String target(File file) throws IOException {
        if (uploadAddress != null && (uploadAddress.startsWith("http://") || uploadAddress.startsWith("https://"))) {
            return uploadAddress;
        }
        String base = System.getProperty(SERVER_URL_PROPERTY);
        if (base == null || base.isEmpty()) {
            throw new IOException("no upload address");
        }
        return (base.endsWith("/") ? base : base + "/") + "v1/vod/upload/" + URLEncoder.encode(file.getName(), "UTF-8");
    }

    private void upload(UploadFileInfo info) {
        info.setStatus(UploadFileInfo.Status.UPLOADING);
        File file = new File(info.getFilePath());
        long total = file.length();
        try {
            if (!file.isFile()) {
                throw new IOException("file not found: " + info.getFilePath());
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(target(file)).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(total);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            if (uploadAuth != null) {
                connection.setRequestProperty("X-Upload-Auth", uploadAuth);
            }
            long sent = 0;
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                // Only the read buffer follows the part size here, clamped to between 1 byte and 1
                // MiB (a 5 MiB setting still reads 1 MiB at a time), and the file always goes in
                // one request; the SDK uses the part size to split the file for a multipart
                // upload.
                byte[] buffer = new byte[(int) Math.min(Math.max(partSize, 1), 1024 * 1024)];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    sent += read;
                    long done = sent;
                    handler.post(() -> callback.onUploadProgress(info, done, total));
                }
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            if (code == 401 || code == 403) {
                info.setStatus(UploadFileInfo.Status.FAIlURE);
                handler.post(() -> callback.onUploadTokenExpired());
            } else if (code / 100 != 2) {
                fail(info, String.valueOf(code), "upload failed: HTTP " + code);
            } else {
                info.setStatus(UploadFileInfo.Status.SUCCESS);
                handler.post(() -> callback.onUploadSucceed(info));
            }
        } catch (IOException e) {
            fail(info, "UploadFailed", e.getMessage());
        }
    }

    private void fail(UploadFileInfo info, String code, String message) {
        info.setStatus(UploadFileInfo.Status.FAIlURE);
        handler.post(() -> callback.onUploadFailed(info, code, message));
    }
}
