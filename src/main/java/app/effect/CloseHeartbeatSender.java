/*
 * Sends one blocking GET to ServerConfig.closeHeartbeatUrl, passing the push URL UTF-8 encoded as
 * the url query parameter and adding a domain header taken from that push URL. The response is
 * read only far enough to finish the exchange, and its content is discarded. Every failure is
 * caught and logged as a warning, so callers never see an exception.
 */
package app.effect;

import android.net.Uri;
import android.text.TextUtils;

import com.netease.LSMediaCapture.lsLogUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import app.net.ServerConfig;

public class CloseHeartbeatSender {
    public void sendCloseHeartbeat(final String pushUrl) {
        try {
            lsLogUtil.instance().i("lsSendCloseHeartbeat", "start send close heartbeat");
            HttpURLConnection connection = (HttpURLConnection) (new URL(ServerConfig.closeHeartbeatUrl + "?url=" + URLEncoder.encode(pushUrl, "UTF-8"))).openConnection();
            try {
                Uri uri = Uri.parse(pushUrl);
                String host = uri.getHost();
                String src = uri.getQueryParameter("src");
                // The push URL's src query parameter takes priority; the host is used only when
                // src is absent or empty.
                if (TextUtils.isEmpty(src)) {
                    connection.setRequestProperty("domain", host);
                }
                else {
                    connection.setRequestProperty("domain", src);
                }
            } catch (Exception e) {
                // the domain header is optional, the request is sent without it
            }
            // Timeouts must be set before connect(). Each connect or read wait is capped at 10000
            // ms, on the caller's thread.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoInput(true);
            try {
                connection.connect();
                // This sends the request and reads the status. For an error status,
                // HttpURLConnection's getInputStream() below throws, and the outer catch logs that
                // as a failure.
                connection.getResponseCode();
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                try {
                    reader.readLine();
                } finally {
                    reader.close();
                }
            } finally {
                connection.disconnect();
            }

            lsLogUtil.instance().i("lsSendCloseHeartbeat", "send close heartbeat finish");
        } catch (Exception e) {
            lsLogUtil.instance().w("lsSendCloseHeartbeat", "send close heartbeat failed", e);
        }
    }
}
