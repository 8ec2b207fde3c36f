/*
 * Returns the MD5 digest of a string as 32 lowercase hex characters, or null for null input.
 */
package com.nortarix.runservice.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
    private static final String ALGORITHM_MD5 = "MD5";

    public static final String MD5_32bit(String str) throws NoSuchAlgorithmException {
        if(null != str){

            MessageDigest md5 = MessageDigest.getInstance(ALGORITHM_MD5);
            // getBytes() uses the platform default charset, so non-ASCII input is hashed in that
            // encoding.
            md5.update(str.getBytes());
            byte b[] = md5.digest();

            int i;

            StringBuilder buf = new StringBuilder();
            for(byte bb:b){
                i = bb;
                // Each signed byte is mapped to 0–255 and padded below 16: -1 gives 255, written
                // "ff", and 10 is written "0a".
                if(i < 0) {
                    i += 256;
                }
                if(i < 16){
                    buf.append("0");
                }
                buf.append(Integer.toHexString(i));
            }

            return buf.toString();

        }else{
            return null;
        }
    }
}
