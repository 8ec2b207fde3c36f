/*
 * Carries the settings for an image upload: bucket, endpoint, domain and resource strings, an int
 * Open value, and a nested CredentialsBean with a key id, key secret, security token and
 * expiration string. Values are only stored and returned, and nothing here checks that they are
 * present or still valid. The two constants give int codes for the two upload paths.
 */
package com.lorrevex.marathonappforandroid.bean.oss;

public class OssSignatureBean {
    /**
     * Plain int codes with distinct values, 1 and 2, so they can be compared with == or used as
     * switch labels.
     */
    public static final int USE_ALIYUN_OSS_UPLOAD = 1;                //使用阿里云OSS上传图片
    public static final int USE_MARA_SERVER_UPLOAD = 2;               //使用马拉松服务器上传图片

    /**
     * The fields keep a leading capital letter, and the accessors follow them. Renaming a field
     * changes the name seen by anything that reads fields through reflection.
     */
    private String Bucket;
    private CredentialsBean Credentials;
    private String Domain;
    private String Endpoint;
    /**
     * An int defaults to 0 when it is never set, and 0 equals neither upload constant.
     */
    private int Open;
    private String Resource;

    public String getBucket() {
        return Bucket;
    }

    public CredentialsBean getCredentials() {
        return Credentials;
    }

    public String getDomain() {
        return Domain;
    }

    public String getEndpoint() {
        return Endpoint;
    }

    public int getOpen() {
        return Open;
    }

    public String getResource() {
        return Resource;
    }

    public void setBucket(String Bucket) {
        this.Bucket = Bucket;
    }

    public void setCredentials(CredentialsBean Credentials) {
        this.Credentials = Credentials;
    }

    public void setDomain(String Domain) {
        this.Domain = Domain;
    }

    public void setEndpoint(String Endpoint) {
        this.Endpoint = Endpoint;
    }

    public void setOpen(int Open) {
        this.Open = Open;
    }

    public void setResource(String Resource) {
        this.Resource = Resource;
    }

    /**
     * Temporary credentials as four strings, passed along unchanged.
     */
    public static class CredentialsBean {
        /**
         * AccessKeyId : STS.00000
         * AccessKeySecret : secret
         * SecurityToken : token
         */

        private String AccessKeyId;
        private String AccessKeySecret;
        /**
         * Expiration stays an unparsed string; this class never compares it with the current time.
         */
        private String Expiration;
        private String SecurityToken;

        public String getAccessKeyId() {
            return AccessKeyId;
        }

        public String getAccessKeySecret() {
            return AccessKeySecret;
        }

        public String getExpiration() {
            return Expiration;
        }

        public String getSecurityToken() {
            return SecurityToken;
        }

        public void setAccessKeyId(String AccessKeyId) {
            this.AccessKeyId = AccessKeyId;
        }

        public void setAccessKeySecret(String AccessKeySecret) {
            this.AccessKeySecret = AccessKeySecret;
        }

        public void setExpiration(String Expiration) {
            this.Expiration = Expiration;
        }

        public void setSecurityToken(String SecurityToken) {
            this.SecurityToken = SecurityToken;
        }
    }
}
