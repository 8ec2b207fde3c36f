// Stand-in for the Fenqile pay SDK's Base64 helper (com.ixlelor.tools).
package com.ixlelor.tools;

import android.util.Base64;

public class Base64Utils {
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
