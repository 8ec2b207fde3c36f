/*
 * Reports command results to the server by POSTing one JSON object to ServerConfig.cmdResultUrl.
 * The object carries the push URL, session, device, platform string and the cmds array. Connection
 * and transport errors propagate to the caller, while a non-200 reply is only logged.
 */
package net.jalvitra;

import android.os.Build;

import com.netease.LSMediaCapture.lsLogUtil;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.net.ServerConfig;
import org.json.JSONArray;
import org.json.JSONObject;

public class ServerCmdSender {

    public static String logTag = "SendCmdResult";

    public static void send(String pushUrl, String sessionId, String deviceId, JSONArray cmdResult) throws Exception {
        JSONObject params = new JSONObject();
        params.put("pushUrl", pushUrl);
        params.put("sessionId", sessionId);
        params.put("deviceId", deviceId);
        params.put("platform", "Android-" + Build.VERSION.RELEASE);
        params.put("sdkVersion", "v3.4.1-and");
        params.put("cmds", cmdResult);
        URL cmdResultUrl = new URL(ServerConfig.cmdResultUrl);
        HttpURLConnection conn = (HttpURLConnection) cmdResultUrl.openConnection();
        // The body is encoded before the connection is configured because fixed-length streaming
        // needs its exact byte count.
        byte[] data = params.toString().getBytes("UTF-8");
        conn.setRequestMethod("POST");
        conn.setUseCaches(false);
        conn.setDoInput(true);
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);
        conn.setDoOutput(true);
        conn.setFixedLengthStreamingMode(data.length); // 参数含义是请求体的字节数
        conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");

        // send body
        try {
        if(data.length > 0) {
            OutputStream outputStream = conn.getOutputStream();
            try {
                outputStream.write(data);
            } finally {
                outputStream.close();
            }
        }

        // get result
        int resultCode = conn.getResponseCode();
        // A non-200 code is logged but not thrown, so callers see success either way.
        if(resultCode != HttpURLConnection.HTTP_OK) {
            String errorMsg = "send server cmd result failed code: " + resultCode;
            lsLogUtil.instance().e(logTag, errorMsg);
        }

        } finally {
            // Disconnecting in finally releases the connection even when writing or reading the
            // response throws.
            conn.disconnect();
        }
    }

}
