// Stand-in for the NetEase live-capture SDK (com.netease.LSMediaCapture.http.SpeedCalcThread): the push speed test. On its own thread it
// asks the prepare step for the nodes of a push URL, sends each node its test size by HTTP POST (the stand-in speaks no RTMP, so an rtmp
// node gets the POST on its host and port) and reports the timed results, best first, or null when no node took the upload.
package com.netease.LSMediaCapture.http;

import com.netease.LSMediaCapture.Proxy.GslbOutParam;
import com.netease.LSMediaCapture.lsLogUtil;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.net.ResultComparator;

public class SpeedCalcThread {

    /** The capture side that owns the speed test. */
    public interface SpeedCalcFunc {
    }

    public enum CDNType {
        CDN_TYPE_NONE,
        CDN_TYPE_WANGSU,
        CDN_TYPE_DILIAN,
        CDN_TYPE_SRS
    }

    /** How results are ordered: by DNS then connect time, by total time, or by speed (fastest first). */
    public enum SortType {
        LATENCY,
        TIME,
        SPEED
    }

    /** A node to test: address a, resolver entry b, test size c in bytes, CDN d_4, e set for the direct (DNS) node, region f. */
    public static class f_2 {
        public String a;
        public GslbOutParam b;
        public long c;
        public CDNType d_4 = CDNType.CDN_TYPE_NONE;
        public boolean e;
        public String f;
    }

    /**
     * A node's result: address a, b set for the direct (DNS) node, connect ms c, DNS ms d_4, total ms e, bytes sent f,
     * ms of sending g, speed h in kb/s, CDN i.
     */
    public static class g_2 {
        public String a;
        public boolean b;
        public float c;
        public float d_4;
        public float e;
        public long f;
        public long g;
        public float h;
        public CDNType i;
    }

    /** The prepare step: a(url) fills results with the nodes to test. */
    public abstract static class c_2 {
        public List<f_2> results = new ArrayList<>();

        public abstract int a(String url);
    }

    /** Receives the results, or null when the test failed. */
    public interface e_2 {
        void a(List<g_2> results);
    }

    public SortType b = SortType.SPEED;
    public c_2 i;
    private e_2 callback;

    public SpeedCalcThread(SpeedCalcFunc func) {
    }

    public void a(e_2 callback) {
        this.callback = callback;
    }

    /** Starts a test of this push URL on a new thread. */
    public void a(String url) {
        new Thread(() -> run(url), "SpeedCalcThread").start();
    }

    private void run(String url) {
        List<g_2> results = new ArrayList<>();
        if (i != null) {
            i.results.clear();
            i.a(url);
            for (f_2 node : i.results) {
                g_2 result = measure(node);
                if (result != null) {
                    results.add(result);
                }
            }
        }
        Collections.sort(results, new ResultComparator(this));
        if (callback != null) {
            callback.a(results.isEmpty() ? null : results);
        }
    }

    private static g_2 measure(f_2 node) {
        try {
            URI uri = new URI(node.a);
            long start = System.currentTimeMillis();
            InetAddress.getByName(uri.getHost());
            long resolved = System.currentTimeMillis();
            URL http = new URL("rtmp".equals(uri.getScheme()) ? node.a.replaceFirst("^rtmp", "http") : node.a);
            HttpURLConnection connection = (HttpURLConnection) http.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            connection.setFixedLengthStreamingMode(node.c);
            connection.connect();
            long connected = System.currentTimeMillis();
            try (OutputStream out = connection.getOutputStream()) {
                byte[] chunk = new byte[8192];
                for (long left = node.c; left > 0; left -= chunk.length) {
                    out.write(chunk, 0, (int) Math.min(chunk.length, left));
                }
            }
            int status = connection.getResponseCode();
            long end = System.currentTimeMillis();
            connection.disconnect();
            if (status / 100 != 2) {
                lsLogUtil.instance().e("SpeedCalcThread", node.a + " answered " + status);
                return null;
            }
            g_2 result = new g_2();
            result.a = node.a;
            result.b = node.e;
            result.i = node.d_4;
            result.d_4 = resolved - start;
            result.c = connected - resolved;
            result.e = end - start;
            result.f = node.c;
            result.g = Math.max(1, end - connected);
            result.h = node.c * 8f / 1000f / (result.g / 1000f);
            return result;
        } catch (Exception e) {
            lsLogUtil.instance().e("SpeedCalcThread", node.a + " failed: " + e);
            return null;
        }
    }
}
