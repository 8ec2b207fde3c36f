// Stand-in for the Aliyun OSS SDK (com.alibaba.sdk.android.oss.OSSClient): stores each object with one HTTP PUT of the file to
// <endpoint>/<bucket>/<key> when the endpoint is an http(s) URL, else to <mara.server.url>/<bucket>/<key> (the backend
// stand-in), sending the security token as a header. It blocks, as the SDK's synchronous putObject does.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

public class OSSClient implements OSS {

    public static final String SERVER_URL_PROPERTY = "mara.server.url";

    private final String endpoint;
    private final OSSCredentialProvider credentialProvider;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
        this.endpoint = endpoint;
        this.credentialProvider = credentialProvider;
    }

    private String base() throws ClientException {
        if (endpoint != null && (endpoint.startsWith("http://") || endpoint.startsWith("https://"))) {
            return endpoint.endsWith("/") ? endpoint : endpoint + "/";
        }
        String server = System.getProperty(SERVER_URL_PROPERTY);
        if (server == null || server.isEmpty()) {
            throw new ClientException("no endpoint to upload to", null);
        }
        return server.endsWith("/") ? server : server + "/";
    }

    @Override
    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        File file = new File(request.getUploadFilePath());
        if (!file.isFile()) {
            throw new ClientException("file not found: " + request.getUploadFilePath(), null);
        }
        String target = base() + request.getBucketName() + "/" + request.getObjectKey();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(file.length());
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            // Only the security token is sent, with no Authorization header signed from the access
            // key id and secret, unlike the SDK, which signs each request with them.
            String token = credentialProvider == null ? null : credentialProvider.getSecurityToken();
            if (token != null) {
                connection.setRequestProperty("x-oss-security-token", token);
            }
            try (OutputStream out = connection.getOutputStream()) {
                Files.copy(file.toPath(), out);
            }
            int code = connection.getResponseCode();
            String eTag = connection.getHeaderField("ETag");
            connection.disconnect();
            if (code / 100 != 2) {
                throw new ServiceException(code, "upload failed: HTTP " + code);
            }
            return new PutObjectResult(code, eTag);
        } catch (IOException e) {
            throw new ClientException(e.getMessage(), e);
        }
    }
}
