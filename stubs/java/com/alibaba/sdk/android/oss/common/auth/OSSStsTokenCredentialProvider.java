// Stand-in for the Aliyun OSS SDK (com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider): temporary credentials as the
// backend handed them out.
package com.alibaba.sdk.android.oss.common.auth;

public class OSSStsTokenCredentialProvider implements OSSCredentialProvider {

    private final String accessKeyId;
    private final String accessKeySecret;
    private final String securityToken;

    public OSSStsTokenCredentialProvider(String accessKeyId, String accessKeySecret, String securityToken) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    @Override
    public String getSecurityToken() {
        return securityToken;
    }
}
