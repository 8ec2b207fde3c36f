/*
 * Turns scanned QR text into a RouterEntity: the text is parsed as a URI, its s query parameter is
 * decoded as URL-safe Base64, and the result is read as JSON. A null return means the content was
 * empty or unreadable, or the entity had no jump entries.
 */
package com.lorrevex.marathonappforandroid.util.qrCode;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.lorrevex.marathonappforandroid.bean.route.RouterEntity;
import com.lorrevex.marathonappforandroid.util.JsonUtil;

import logging.Logger;

public class QrContentParser {

    public final static String HOST_KEY = "qr-host.example";


    public static RouterEntity parse(String content) {
        if (TextUtils.isEmpty(content)){
            return null;
        }
        RouterEntity entity = null;
        try {

            Uri uri = Uri.parse(content);
            String param = uri.getQueryParameter("s");
            // new String decodes the bytes with the platform default charset.
            String decoded = new String(Base64.decode(param, Base64.URL_SAFE));
            entity = JsonUtil.toEntity(decoded, RouterEntity.class);

            if (entity == null || entity.getJumpList() == null || entity.getJumpList().size() == 0){
                return null;
            }
        }catch (Exception e){
            Logger.error("qr parse, cannot handle", e);
        }

        return entity;
    }

}
