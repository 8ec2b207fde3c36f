/*
 * Runs one blocking HTTP exchange per performRequest call. Method, timeouts and headers come from
 * the Request, a body is written only for POST or PUT, and the status, headers and body are read
 * back into a NetworkResponse. Any IOException, timeouts included, ends in an empty response with
 * its error set, and the connection is disconnected in every case. Response bodies are collected
 * through a byte pool shared by all instances.
 */
package net.rentarex;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Sends one request over HttpURLConnection and reads the whole answer. A failure is kept in the
 * response's error, never thrown.
 */
public class Network {

    private static final ByteArrayPool POOL = new ByteArrayPool(4096);

    public NetworkResponse performRequest(Request request) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            // An unsupported method name throws ProtocolException, an IOException, so it too ends
            // up in the returned error.
            connection.setRequestMethod(request.getMethod());
            connection.setConnectTimeout(request.getConnectTimeoutMs());
            connection.setReadTimeout(request.getReadTimeoutMs());
            HttpHeaders requestHeaders = request.getHeaders();
            if (requestHeaders != null) {
                for (Map.Entry<String, String> header : requestHeaders.getHeaderMap().entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if ("POST".equals(request.getMethod()) || "PUT".equals(request.getMethod())) {
                byte[] body = request.getBody();
                // getBody can return null; then no output stream is opened and the request is sent
                // without a body.
                if (body != null) {
                    connection.setDoOutput(true);
                    OutputStream out = connection.getOutputStream();
                    out.write(body);
                    out.close();
                }
            }
            int statusCode = connection.getResponseCode();
            RequestHeaders responseHeaders = new RequestHeaders();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                // HttpURLConnection lists the status line under a null key, which is skipped here.
                if (header.getKey() != null) {
                    responseHeaders.addAll(header.getKey(), header.getValue());
                }
            }
            // Codes of 400 and up keep their body on the error stream, which may be null; readAll
            // then gives an empty array.
            InputStream in = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            NetworkResponse response = new NetworkResponse(statusCode, readAll(in), responseHeaders);
            if (statusCode >= 400) {
                // The body is still returned with the error, so callers can read the server's
                // message.
                response.error = new IOException("HTTP " + statusCode + " for " + request.getUrl());
            }
            return response;
        } catch (IOException e) {
            NetworkResponse response = new NetworkResponse();
            response.error = e;
            return response;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        if (in == null) {
            return new byte[0];
        }
        PooledByteArrayStream bytes = new PooledByteArrayStream(POOL, 1024);
        byte[] buffer = new byte[1024];
        int count;
        while ((count = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, count);
        }
        in.close();
        byte[] data = bytes.toByteArray();
        bytes.close();
        return data;
    }
}
