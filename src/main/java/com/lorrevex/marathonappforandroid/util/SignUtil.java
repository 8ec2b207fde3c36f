/*
 * Produces lowercase hex MD5 and SHA-1 digests and the signatures built from them.
 * authCodeSignature and getSignature share one chain. First they take the MD5 of the user plus the
 * timestamp (32 hex characters), then the SHA-1 of that text (40 hex characters), then the MD5 of
 * a prefix constant joined to the SHA-1 result. getFileMD5 streams a file through MD5. Digest
 * failures are logged and returned as an empty string.
 */
package com.lorrevex.marathonappforandroid.util;

import com.lorrevex.marathonappforandroid.app.NortaRixCommon;
import com.lorrevex.marathonappforandroid.network.ConstantsValueUrl;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import logging.Logger;

public class SignUtil {


    /**
     * 生成授权验签
     *
     * @param user 用于生成授权验签
     */
    public static String authCodeSignature(String user, String timestamp) {
        // The timestamp is joined straight after user with no separator, so user "ab" with
        // timestamp "12" hashes the same as user "a" with timestamp "b12".
        return SignUtil.getMD5(NortaRixCommon.SIGNATURE_APP_KEY + SignUtil.getSHA1(SignUtil.getMD5(user + timestamp)));
    }


    /**
     * isFile is false for both a missing path and a directory, so either gives an empty string.
     */
    public static String getFileMD5(File file) {
        if (!file.isFile()) {
            return "";
        }
        MessageDigest digest;
        FileInputStream in = null;
        byte[] buffer = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // read can return fewer than 1024 bytes, so only the first len bytes of each block go
            // into the digest.
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            Logger.logException(e);
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ioe) {
                    Logger.logException(ioe);
                }
            }
            // Any failure to open or read returns an empty string, after trying to close the
            // stream.
            return "";
        }
        // The stream was already closed inside the try; a second close on a FileInputStream has no
        // effect.
        try {
            in.close();
        } catch (IOException | NullPointerException e) {
            Logger.logException(e);
        }

        // Signum 1 makes the 16 digest bytes read as a positive number. toString(16) drops leading
        // zero digits, so a digest starting with a zero byte gives fewer than 32 characters,
        // unlike getMD5.
        BigInteger bigInt = new BigInteger(1, digest.digest());
        return bigInt.toString(16);
    }

    public static String getMD5(String str) {
        MessageDigest md5;
        StringBuilder buffer = new StringBuilder();
        try {
            md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(str.getBytes("UTF-8"));
            for (byte aByte : bytes) {
                // Masking with 0xff turns a byte such as -1 into 255 before hex conversion, and
                // single digits are zero-padded, so 0x0a becomes "0a" and the result is 32
                // characters.
                int number = aByte & 0xff;
                if (Integer.toHexString(number).length() == 1) {
                    buffer.append("0").append(Integer.toHexString(number));
                } else {
                    buffer.append(Integer.toHexString(number));
                }

            }
            return buffer.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            Logger.logError("sign util", e);
            return "";
        }
    }

    /**
     * Encodes with the platform default charset, unlike getMD5, which uses UTF-8; in the signature
     * chains the input is already hex text, so the charset makes no difference there.
     */
    public static String getSHA1(String str) {
        try {
            // 生成一个SHA-1加密计算摘要
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            // 计算sha1函数
            md.update(str.getBytes());
            byte[] bytes = md.digest();
            StringBuilder buffer = new StringBuilder();
            for (byte aByte : bytes) {
                String shaHex = Integer.toHexString(aByte & 0xFF);
                if (shaHex.length() < 2) {
                    buffer.append(0);
                }
                buffer.append(shaHex);
            }
            return buffer.toString();

        } catch (NoSuchAlgorithmException e) {
            Logger.logException(e);
            return "";
        }
    }


    public static String getSignature(String userid, long timestamp) {
        // Same chain as authCodeSignature, but prefixed with the secret from ConstantsValueUrl;
        // the long timestamp is appended in decimal, so userid "7" at 1000 hashes "71000".
        return SignUtil.getMD5(ConstantsValueUrl.getSECRET() + SignUtil.getSHA1(SignUtil.getMD5(userid + timestamp)));
    }

}
