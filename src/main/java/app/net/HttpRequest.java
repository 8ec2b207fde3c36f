/*
 * Built with a method, URL, optional JSON body and callback; callers fill headers first, then
 * execute blocks the calling thread, sends the request and reports either the UTF-8 response body
 * or an error text.
 */
package app.net;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * One HTTP request; execute sends it on the calling thread and hands the answer's body, or the
 * failure, to the callback.
 */
public class HttpRequest {

    public interface HttpCallback {
        void onError(String error);

        void onResponse(String response);
    }

    public final String method;
    public final String url;
    public final String body;
    /**
     * Mutable; entries added before execute become request headers for that call.
     */
    public final Map<String, String> headers = new HashMap<>();
    private final HttpCallback callback;

    public HttpRequest(String method, String url, String body, HttpCallback callback) {
        this.method = method;
        this.url = url;
        this.body = body;
        this.callback = callback;
    }

    public void execute() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            // Connect and read each give up after 5 seconds, and a timeout reaches onError as the
            // exception's text.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (body != null) {
                connection.setDoOutput(true);
                // Set after the custom headers, so whenever a body is sent it replaces any
                // Content-Type put in headers.
                connection.setRequestProperty("Content-Type", "application/json");
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            int code = connection.getResponseCode();
            // Only 200 counts as success; any other code, including other 2xx codes such as 204,
            // is reported as "HTTP 204".
            if (code != HttpURLConnection.HTTP_OK) {
                callback.onError("HTTP " + code);
                return;
            }
            InputStream in = connection.getInputStream();
            // The whole body is buffered before decoding, so a multi-byte UTF-8 character split
            // across two reads still decodes correctly.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int count;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            in.close();
            callback.onResponse(bytes.toString("UTF-8"));
        } catch (Exception e) {
            // Catches URL, I/O and timeout failures, and also anything thrown by onResponse, so a
            // callback that throws then gets onError as well.
            callback.onError(e.toString());
        } finally {
            if (connection != null) {
                // Runs on every path, including the early return for a non-200 code.
                connection.disconnect();
            }
        }
    }
}
