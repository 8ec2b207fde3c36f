/*
 * Builds JSON statistics reports for a capture session and POSTs them gzip-compressed to the
 * reporting servers. Session fields are stored first through setSessionInfo and
 * setSourceEndpointIp, and fillCommonFields copies them into every report. sendConnectStats posts
 * from a new thread, sendStatsLog posts on the caller's thread, and UploadStatsTask reuses postLog
 * and cdnTypeName for speed-test results. postLog falls back to a backup server when a request
 * throws, and results reach the listener as events.
 */
package app.effect;

import android.os.Build;

import com.netease.LSMediaCapture.Proxy.GslbOutParam;
import com.netease.LSMediaCapture.http.SpeedCalcThread;
import com.netease.LSMediaCapture.lsLogUtil;
import com.netease.LSMediaCapture.util.string.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.ServerConfig;

public class StatsReporter {
    public final String speedTestBackupUrl;
    public final String speedTestUrl;
    public final String backupUrl;
    public final String primaryUrl;
    /**
     * Starts as primaryUrl. postLog switches it to backupUrl for good after the primary request
     * throws, so later reports go straight to the backup.
     */
    public String currentUrl;
    /**
     * Both intervals start at 10 and are overwritten by the interval value in a successful
     * sendStatsLog response. Their unit is not set here.
     */
    public int logInterval;
    public int serverInterval;

    public String sdkVersion;
    public String pushUrl;
    public String isp;
    public String deviceId;
    public String network;
    public String sessionId;

    public String sourceEndpointIp;
    public GslbOutParam.SourceType sourceType;
    public boolean isQos;
    /**
     * True until the first sendStatsLog call ends, so only that report logs its start, success or
     * failure lines.
     */
    public boolean verbose;
    public boolean filter;

    public CaptureController listener;
    public StatsReporter() {
        this.primaryUrl = ServerConfig.primaryUrl;
        this.backupUrl = ServerConfig.backupUrl;
        this.speedTestUrl = ServerConfig.speedTestUrl;
        this.speedTestBackupUrl = ServerConfig.speedTestBackupUrl;
        currentUrl = primaryUrl;
        logInterval = 10;
        serverInterval = 10;

        // Must stay non-null, because fillCommonFields calls name() on it.
        sourceType = GslbOutParam.SourceType.unknown;
        isQos = false;

        verbose = true;
    }

    /**
     * Does nothing when no listener is set. Otherwise it passes event 22 on success and event 23
     * on failure.
     */
    public final void notifyStatsResult(boolean success) {
        if (listener != null) {
            if (success) {
                listener.notifyEvent(22, "Send Statics Log Finished");
            }
            else {
                listener.notifyEvent(23, "Send Statics Log Error");
            }
        }
    }

    /**
     * Returns the response body for HTTP 200, or null. Every null return has already reported
     * failure, either here or in the nested fallback call.
     */
    public final String postLog(String urlAddress, String postString) {
        String ret = null;
        HttpURLConnection connection = null;
        try {
            lsLogUtil.instance().i("lsStaticsLog", "send Stats log : " + urlAddress);
            // JSONObject.toString() writes "/" as "\/". This turns it back into a plain slash, for
            // example inside push_url.
            postString = postString.replace("\\/", "/");
            byte[] datas = StringUtil.compressForGzip(postString);
            connection = (HttpURLConnection) (new URL(urlAddress)).openConnection();
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            // When compression yields null, the body goes out uncompressed and without the gzip
            // header. Headers must be set before getOutputStream().
            if (datas != null) {
                connection.setRequestProperty("Content-Encoding", "gzip");
            }
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            OutputStream os = connection.getOutputStream();
            if (datas != null) {
                os.write(datas);
            }
            else {
                os.write(postString.getBytes());
            }
            os.close();

            int resCode = connection.getResponseCode();
            if (resCode == 200) {
                InputStream responseStream = connection.getInputStream();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int length;
                while((length = responseStream.read(buffer)) != -1) {
                    baos.write(buffer, 0, length);
                }
                // The body is decoded with the platform default charset.
                ret = baos.toString();
                baos.close();
                responseStream.close();
            }
            else {
                // A non-200 status reports failure and returns null without trying the backup.
                // Only an exception leads to a fallback.
                notifyStatsResult(false);
            }
        } catch (Exception e) {
            // If the primary request throws, currentUrl moves to backupUrl and the backup is tried
            // once. A speed-test failure retries its backup once without touching currentUrl. A
            // failure on any other address, including either backup, ends with a failure event.
            if (urlAddress.equals(primaryUrl)) {
                lsLogUtil.instance().e("lsStaticsLog", "send Stats log failed: " + primaryUrl + " so reConnect: " + backupUrl, e);
                currentUrl = backupUrl;
                ret = postLog(backupUrl, postString);
            }
            else if (urlAddress.equals(speedTestUrl)) {
                lsLogUtil.instance().e("lsStaticsLog", "send speedTest log failed: " + speedTestUrl + " so reConnect: " + speedTestBackupUrl, e);
                ret = postLog(speedTestBackupUrl, postString);
            }
            else {
                notifyStatsResult(false);
            }
        } finally {
            if (connection != null) {
                // A nested fallback call disconnects its own connection, so each level releases
                // exactly one connection.
                connection.disconnect();
            }
        }
        return ret;
    }

    /**
     * Joins the values with commas, for example {30, 29, 31} gives "30,29,31". The array needs at
     * least one element: when it is empty, value.length - 1 is -1 and the final append throws
     * ArrayIndexOutOfBoundsException.
     */
    public final String joinInts(int[] value) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < value.length - 1; ++i) {
            sb.append(value[i]);
            sb.append(",");
        }
        sb.append(value[value.length - 1]);
        return sb.toString();
    }

    /**
     * Same join rule as joinInts: comma-separated, and the array needs at least one element.
     */
    public final String joinLongs(long[] value) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < value.length - 1; ++i) {
            sb.append(value[i]);
            sb.append(",");
        }
        sb.append(value[value.length - 1]);
        return sb.toString();
    }

    /**
     * Same join rule as joinInts. A null element is appended as the text "null".
     */
    public final String joinStrings(String[] value) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < value.length - 1; ++i) {
            sb.append(value[i]);
            sb.append(",");
        }
        sb.append(value[value.length - 1]);
        return sb.toString();
    }

    public void setSourceEndpointIp(String sourceEndpointIp) {
        this.sourceEndpointIp = sourceEndpointIp;
    }

    /**
     * Must run before any report is built, since fillCommonFields reads these fields.
     */
    public void setSessionInfo(String sdkVersion, String pushUrl, String isp, String deviceId, String network, String sessionId, boolean is_qos, boolean filter) {
        this.sdkVersion = sdkVersion;
        this.pushUrl = pushUrl;
        this.isp = isp;
        this.deviceId = deviceId;
        this.network = network;
        this.sessionId = sessionId;
        this.isQos = is_qos;
        this.filter = filter;
    }

    /**
     * Writes the session-level keys shared by every report. The org.json put drops a key whose
     * value is null, so unset fields such as source_endpoint_ip are left out. create_time is the
     * current epoch milliseconds as a string.
     */
    public final void fillCommonFields(JSONObject body) throws JSONException {
        body.put("create_time", Long.toString(System.currentTimeMillis()));
        body.put("device_id", deviceId);
        body.put("isp", isp);
        body.put("manufacturer", Build.MODEL);
        body.put("network", network);
        body.put("platform", "Android" + "-" + Build.VERSION.RELEASE);
        body.put("push_url", pushUrl);
        body.put("sdk_version", sdkVersion + "-and");
        body.put("session_id", sessionId);
        body.put("is_qos", isQos ? "true" : "false");
        body.put("cdn_type", sourceType.name());
        body.put("source_endpoint_ip", sourceEndpointIp);
    }

    public void sendConnectStats(boolean connectStats, long printTime, double latitude, double longitude, long gslbConnectTime, JSONObject availableServers) {
        // These final copies are what the anonymous Runnable below captures.
        final boolean _connectStats = connectStats;
        final long _printTime = printTime;
        final double _latitude = latitude;
        final double _longitude = longitude;
        final long _gslbConnectTime = gslbConnectTime;
        final JSONObject _availableServers = availableServers;
        lsLogUtil.instance().i("lsStaticsLog", "sendRTMPConnectStatsLog deviceID: " + deviceId
                + " sessionID: " + sessionId + " connectStats: " + connectStats
                + " latitude: " + latitude + " longitude: " + longitude + " gslbConnectTime: " + gslbConnectTime);
        // Posting runs on a new thread so the caller is not blocked. currentUrl is read when the
        // thread runs, so an earlier switch to the backup applies.
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject body = new JSONObject();
                try {
                    lsLogUtil.instance().i("lsStaticsLog", "start send ConnectStats log " + " connectStats :" + _connectStats);
                    body.put("print_time", Long.toString(_printTime));
                    // Connection reports use 1 for success and 2 for failure. Periodic reports
                    // from sendStatsLog use 0.
                    body.put("connectStats", _connectStats ? 1 : 2);
                    body.put("userAddress", "");
                    body.put("userLatitude", _latitude);
                    body.put("userLongitude", _longitude);
                    body.put("gslbConnectTime", _gslbConnectTime);
                    body.put("availableServers", _availableServers);
                    fillCommonFields(body);
                    String resString = postLog(currentUrl, body.toString());
                    lsLogUtil.instance().i("lsStaticsLog", "send ConnectStats log finished: " + resString);
                } catch (JSONException e) {
                    // Only JSON building errors land here; postLog reports its own network
                    // failures.
                    notifyStatsResult(false);
                    lsLogUtil.instance().e("lsStaticsLog", "send ConnectStats log failed", e);
                }
            }
        }).start();
    }

    /**
     * Every array must be non-null and non-empty, or the join throws and the catch below reports
     * failure. The report is built and posted on the caller's thread.
     */
    public void sendStatsLog(long[] print_time, String[] real_v_resolution, String[] set_v_resolution, int[] real_v_fps, int[] real_a_kbps, int[] set_v_fps, int[] set_v_kbps, int[] extra_stats, int[] real_v_kbps, int[] audio_send_kbps, int[] puller_statics, long[] cam_cb_time, int[] spend_cpu_state, int[] v_enc_time, int[] v_send_time, int[] spend_mem_state, int[] a_enc_time, int[] a_send_time, int[] write_frame_time, int[] send_buffer_queue_count, String[] usedCpuStatics, String[] usedMemoryStatics, int[] bs_content, int[] castate, JSONObject cusJ) {
        Exception ex;
        try {
            JSONObject body = new JSONObject();
            fillCommonFields(body);
            if (verbose) {
                lsLogUtil.instance().i("lsStaticsLog", "start send statics log deviceID: " + deviceId + " sessionID: " + sessionId);
            }
            body.put("connectStats", 0);
            body.put("real_v_resolution", joinStrings(real_v_resolution));
            body.put("set_v_resolution", joinStrings(set_v_resolution));
            body.put("filter", filter ? "true" : "false");
            body.put("print_time", joinLongs(print_time));
            body.put("real_v_fps", joinInts(real_v_fps));
            body.put("real_v_kbps", joinInts(real_v_kbps));
            body.put("audio_send_kbps", joinInts(audio_send_kbps));
            // These three metric lines are logged on every call, whatever the value of verbose.
            lsLogUtil.instance().i("lsStaticsLog", "real_v_fps: " + body.getString("real_v_fps"));
            lsLogUtil.instance().i("lsStaticsLog", "real_v_kbps: " + body.getString("real_v_kbps"));
            lsLogUtil.instance().i("lsStaticsLog", "real_a_kbps: " + body.getString("audio_send_kbps"));
            body.put("set_v_fps", joinInts(set_v_fps));
            body.put("set_v_kbps", joinInts(set_v_kbps));
            body.put("cam_cb_time", joinLongs(cam_cb_time));
            body.put("v_enc_time", joinInts(v_enc_time));
            body.put("v_send_time", joinInts(v_send_time));
            body.put("a_enc_time", joinInts(a_enc_time));
            body.put("a_send_time", joinInts(a_send_time));
            body.put("write_frame_time", joinInts(write_frame_time));
            body.put("videoSendBufferQueueCount", joinInts(send_buffer_queue_count));
            body.put("bs_content", joinInts(bs_content));
            body.put("castate", joinInts(castate));
            body.put("cpu", joinStrings(usedCpuStatics));
            body.put("memory", joinStrings(usedMemoryStatics));
            if (cusJ != null) {
                body.put("custom", cusJ);
            }
            String resString = postLog(currentUrl, body.toString());
            if (resString != null) {
                JSONObject response = new JSONObject(resString);
                if (response.has("interval")) {
                    // The value must be a JSON integer. Any other type throws ClassCastException,
                    // which reaches the catch below and reports failure even though the post went
                    // through.
                    int interval = (Integer) response.get("interval");
                    serverInterval = interval;
                    if (interval != logInterval) {
                        logInterval = interval;
                    }
                }
                if (verbose) {
                    lsLogUtil.instance().i("lsStaticsLog", "send statics log success: " + resString);
                }
                notifyStatsResult(true);
            } else if (verbose) {
                lsLogUtil.instance().e("lsStaticsLog", "send statics log failed");
            }
        } catch (Exception e) {
            ex = e;
            notifyStatsResult(false);
            if (verbose) {
                lsLogUtil.instance().e("lsStaticsLog", "send statics log failed", ex);
            }
        }
        // From here on, later calls skip the start, success and failure log lines.
        verbose = false;
    }

    /**
     * Returns "ws", "dnlive" or "netease" for CDN_TYPE_WANGSU, CDN_TYPE_DILIAN and CDN_TYPE_SRS,
     * and "unknown" for any other value, including null. UploadStatsTask compares against the
     * CDN_TYPE_SRS label.
     */
    public final String cdnTypeName(SpeedCalcThread.CDNType type){
        if (type == SpeedCalcThread.CDNType.CDN_TYPE_WANGSU) {
            return "ws";
        } else if (type == SpeedCalcThread.CDNType.CDN_TYPE_DILIAN) {
            return "dnlive";
        } else if (type == SpeedCalcThread.CDNType.CDN_TYPE_SRS) {
            return "netease";
        } else {
            return "unknown";
        }
    }
}
