/*
 * Asks a GSLB server over an HTTP POST which push address a live stream should use, and writes the
 * answer into a caller-supplied GslbOutParam or list. resolveUrl resets the shared state under
 * lock, sends the request to the primary server through requestGslb, and then blocks the calling
 * thread on lock for at most 6.5 s. The request runs on its own thread. On error its callback
 * retries once against the backup server; on success it parses the JSON reply with parseResponse,
 * which either picks one best address through parseSourceList and SourceSelector or copies every
 * listed server into the caller's list. The callbacks wake the waiter through finished or
 * responded plus notify, and activeToken lets callbacks from an earlier or abandoned call discard
 * themselves.
 */
package app.device;

import android.os.Build;
import android.text.TextUtils;

import com.netease.LSMediaCapture.Proxy.GslbOutParam;
import com.netease.LSMediaCapture.Proxy.GslbOutParam.CND_TYPE;
import com.netease.LSMediaCapture.Proxy.GslbOutParam.SourceType;
import com.netease.LSMediaCapture.lsLogUtil;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.net.CallbackRunnable;
import app.net.HttpRequest;
import app.net.ServerConfig;
import app.util.LogBuilder;

/**
 * 查询直播地址的域名解析结果
 */
public class GslbManager {
    public static final String primaryGslbUrl = ServerConfig.primaryGslbUrl;
    public static final String backupGslbUrl = ServerConfig.backupGslbUrl;
    /**
     * Monitor guarding activeToken, finished, responded and the result objects; resolveUrl and
     * both callbacks synchronize on it, and notify on it ends the wait.
     */
    public final byte[] lock = new byte[0];

    /**
     * Set true once a reply has been handled, even when it could not be parsed; the wait loop
     * stops on it, and each resolveUrl call clears it first.
     */
    public AtomicBoolean responded = new AtomicBoolean(false);
    /**
     * The caller's result object for the current call; parseResponse writes the chosen address and
     * types into it.
     */
    public GslbOutParam gslbResult;
    /**
     * Identity of the current resolveUrl call, compared by reference in the callbacks; it is set
     * to null after the wait ends, so late callbacks do nothing.
     */
    private Object activeToken;
    /**
     * Becomes true only after the backup server has also failed, so the waiter can stop before the
     * timeout.
     */
    private boolean finished;
    /**
     * When non-null, parseResponse appends one entry per listed server here instead of choosing a
     * single best address.
     */
    public List<GslbOutParam> outParams = null;

    /**
     * Sends rawdata as a POST to gslbUrl on a new thread and returns at once; results arrive
     * through the callback. The retry happens only when gslbUrl equals the primary address, so a
     * failing backup ends the chain instead of looping.
     */
    public final void requestGslb(final boolean goDirect,final String urlToResolve, final String gslbUrl, String rawdata) {
        lsLogUtil.instance().i("GslbManager", "Connecting to gslb: " + gslbUrl+"  source url: "+urlToResolve+" goDirect: "+goDirect);
        final long tStart = System.currentTimeMillis();
        // Captured before the callbacks exist, so each callback knows which resolveUrl call it
        // belongs to; a retry from onError runs under lock while activeToken is unchanged, so the
        // backup request carries the same token.
        final Object token = activeToken;
        HttpRequest request = new HttpRequest("POST",gslbUrl,rawdata,new HttpRequest.HttpCallback() {
            @Override
            public void onError( String error) {
                lsLogUtil.instance().e("GslbManager", "gslb request error: " + error);
                synchronized (lock) {
                    // A call that already timed out or was replaced has cleared or changed
                    // activeToken, so this error is dropped.
                    if (token != activeToken) {
                        return;
                    }
                    // Compared by string value: an error from the primary address starts the
                    // backup request, and any other address ends the wait.
                    if (gslbUrl.equals(primaryGslbUrl)) {
                        lsLogUtil.instance().e("GslbManager", LogBuilder.of("connect: ").append(primaryGslbUrl).append(" error so reConnect: ").append(backupGslbUrl).toString());
                        requestGslb(goDirect,urlToResolve, backupGslbUrl, rawdata);
                    } else {
                        // 备用地址也出错, 唤醒等待线程
                        lsLogUtil.instance().i("GslbManager", "gslb onHttpError notify");
                        finished = true;
                        lock.notify();
                    }
                }
            }

            @Override
            public void onResponse(final String response) {
                synchronized (lock) {
                    if (token != activeToken) {
                        return;
                    }
                    // Elapsed time of this request only; a backup request has its own tStart, so
                    // the failed primary attempt is not counted.
                    gslbResult.h = System.currentTimeMillis() - tStart;
                    lsLogUtil.instance().i("GslbManager",LogBuilder.of("gslb use time: ").append(gslbResult.h).toString());
                    // Parsed while lock is still held, so the waiter never sees a half-written
                    // result; the lock is reentrant, so the notify inside parseResponse does not
                    // block.
                    parseResponse(response);
                }
            }
        });
        if(goDirect){
            request.headers.put("GoDirect","true");
        }
        // A malformed URL is caught and leaves host empty, and a URL with no host makes getHost
        // return null; in both cases no domain header is added.
        String host = "";
        if(!TextUtils.isEmpty(urlToResolve))
            try {
                host = URI.create(urlToResolve).getHost();
            } catch (Exception e) {
                e.printStackTrace();
            }
        if(!TextUtils.isEmpty(host)){
            request.headers.put("domain",host);
        }
        // A new thread per request lets resolveUrl go on to wait on lock right after this returns.
        CallbackRunnable r = new CallbackRunnable(request);
        Thread at = new Thread(r);
        at.start();
    }

    /**
     * 请求域名解析
     *
     * @param goDirect  是否直连
     * @param sourceUrl 原始url
     * @param results   域名解析结果集
     * @param result    域名分配的最优结果
     * @param name      当前的network name
     */
    public void resolveUrl(boolean goDirect, final String sourceUrl, List<GslbOutParam> results, GslbOutParam result, String name) {
        // A fresh object per call, so a reference comparison tells this call's callbacks apart
        // from those of any earlier call.
        final Object token = new Object();
        // The state is reset under lock so that an old callback cannot interleave with the reset.
        synchronized (lock) {
            activeToken = token;
            finished = false;
            responded.set(false);
            gslbResult = result;
            outParams = results;
        }
        // The source URL is the default answer. It stays in place on timeout, when both servers
        // fail, and when neither a best entry nor a cdnserver is returned.
        result.a = sourceUrl;

        JSONObject sdkParas = new JSONObject();
        JSONObject jsonOutter = new JSONObject();
        try {
            sdkParas.put("domainUrl", sourceUrl);
            sdkParas.put("sdk_type", 0);
            // Turns "v3.4.1" into "341" by dropping the dots and the v.
            sdkParas.put("sdk_version", "v3.4.1".replace(".","").replace("v",""));
            // Maps the network name to a code: WIFI 1, 2G 2, 3G 3, 4G 4, anything else 0. name
            // must be non-null because contentEquals is called on it.
            if (name.contentEquals("WIFI"))
                sdkParas.put("network", 1);
            else if (name.contentEquals("2G"))
                sdkParas.put("network", 2);
            else if (name.contentEquals("3G"))
                sdkParas.put("network", 3);
            else if (name.contentEquals("4G"))
                sdkParas.put("network", 4);
            else
                sdkParas.put("network", 0);
            sdkParas.put("platform", 2);
            sdkParas.put("sys_version", Build.VERSION.SDK_INT);
            sdkParas.put("device_id", Build.MODEL);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            jsonOutter.put("pushUrl", sourceUrl);
            jsonOutter.put("sdkParas", sdkParas);
            jsonOutter.put("version", "v3.4.1-android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Always starts with the primary server; the backup is tried only from the error callback.
        requestGslb(goDirect,sourceUrl,primaryGslbUrl,jsonOutter.toString());
        // 线程阻塞,等待response或者error
        try {
            synchronized (lock) {
                long timeout = 6500L;
                lsLogUtil.instance().i("GslbManager", "gslb request wait");
                // Waits for at most 6.5 s in total. That budget covers both the primary request
                // and any backup request. The callback thread ends the wait early by calling
                // notify on the same lock. A response already being parsed when the time is up
                // is finished first, since the parse holds the lock.
                long deadline = System.currentTimeMillis() + timeout;
                long remaining = timeout;
                while (!finished && !responded.get() && remaining > 0) {
                    lock.wait(remaining);
                    remaining = deadline - System.currentTimeMillis();
                }
                // Clearing the token makes any callback that arrives after the wait return at
                // once, so the result does not change after this method returns.
                activeToken = null;

                // Reads whether a parse completed. The timeout line is also logged when both
                // servers failed, because that path sets finished, not responded.
                if (!responded.getAndSet(true)) {
                    lsLogUtil.instance().i("GslbManager", "gslb request wait timeout: " + timeout);
                }else{
                    lsLogUtil.instance().i("GslbManager", "gslb request success.  pushUrl: "+gslbResult.a);
                }
            }
        } catch (InterruptedException e) {
            // On interrupt the token is still cleared so that pending callbacks are ignored, and
            // the method returns with whatever result already holds.
            e.printStackTrace();
            synchronized (lock) {
                activeToken = null;
            }
        }
    }

    /**
     * Turns each rtmpservers item into a SourceEntry and lets SourceSelector pick one; the caller
     * handles a null pick. Priority defaults to 1, and a type outside the five known names leaves
     * cdnType and sourceType as the new entry has them. A plain name and its _resolved variant map
     * alike; for example, CNC and CNC_resolved both give ws.
     */
    public final SourceSelector.SourceEntry parseSourceList(JSONArray rtmpservers) {
        int l = rtmpservers.length();
        List<SourceSelector.SourceEntry> entries = new ArrayList<>();
        for (int i = 0; i < l; i++) {
            SourceSelector.SourceEntry e = new SourceSelector.SourceEntry();
            JSONObject obj = rtmpservers.optJSONObject(i);
            String url = obj.optString("url");
            String t = obj.optString("type");
            int priority = obj.optInt("priority", 1);
            e.url = url;
            e.priority = priority;
            if ("CNC".equals(t)) {
                e.cdnType = GslbOutParam.CND_TYPE.SERVER_AUTO;
                e.sourceType = GslbOutParam.SourceType.ws;
            } else if ("dnion".equals(t)) {
                e.cdnType = GslbOutParam.CND_TYPE.SERVER_AUTO;
                e.sourceType = GslbOutParam.SourceType.dnlive;
            } else if ("CNC_resolved".equals(t)) {
                e.cdnType = GslbOutParam.CND_TYPE.SERVER_AUTO;
                e.sourceType = GslbOutParam.SourceType.ws;
            } else if ("dnion_resolved".equals(t)) {
                e.cdnType = GslbOutParam.CND_TYPE.SERVER_AUTO;
                e.sourceType = GslbOutParam.SourceType.dnlive;
            } else if ("netease".equals(t)) {
                e.cdnType = GslbOutParam.CND_TYPE.SERVER_AUTO;
                e.sourceType = GslbOutParam.SourceType.netease;
            }
            entries.add(e);
        }

        return new SourceSelector().selectBest(entries);
    }

    /**
     * 解析gslb的响应
     */
    public final void parseResponse(String response) {
        // Runs under lock from onResponse. Every path, including an exception, sets responded and
        // notifies, so the waiter stops as soon as a reply is handled, even an unusable one.
        lsLogUtil.instance().i("GslbManager", "gslb response: " + response);
        try {
            JSONObject rootObj = new JSONObject(response);
            JSONObject cdn = rootObj.optJSONObject("cdnserver");
            JSONArray rtmpservers = rootObj.optJSONArray("rtmpservers");
            JSONObject sdkparam = rootObj.optJSONObject("sdkParasRet");

            // Stored before any address is chosen, so both branches below can use it; the list
            // branch copies d into every entry.
            gslbResult.d = SystemInfo.parseSdkParam(sdkparam);
            // The server's time field (0 when absent) is kept only when the measured round trip
            // took at most 200 ms. For example, 150 ms copies it, while 350 ms leaves j as it was.
            if (gslbResult.h <= 200) {
                gslbResult.j = rootObj.optLong("time", 0);
            }

            if (rtmpservers != null) {
                if (this.outParams == null) {
                    // 由source_list决定最优的rtmp地址
                    SourceSelector.SourceEntry result = parseSourceList(rtmpservers);
                    // No entry was chosen, so the code falls back to the cdnserver object and sets
                    // g to true; without that object, the source URL in a is kept.
                    if (result == null) {
                        if (cdn == null) {
                            lsLogUtil.instance().w("GslbManager", "sdk choose null and back cdn is null so use app set url: " + gslbResult.a);
                        } else {
                            String cdnUrl = cdn.optString("url");
                            String cdnType = cdn.optString("type");
                            gslbResult.a = cdnUrl;
                            gslbResult.g = true;
                            lsLogUtil.instance().w("GslbManager", "use back cdn: " + cdnUrl);

                            // Same type mapping as parseSourceList; an unknown type leaves b and c
                            // unchanged while a already holds the cdn url.
                            if ("CNC".equals(cdnType)) {
                                gslbResult.b = CND_TYPE.SERVER_AUTO;
                                gslbResult.c = SourceType.ws;
                            } else if ("dnion".equals(cdnType)) {
                                gslbResult.b = CND_TYPE.SERVER_AUTO;
                                gslbResult.c = SourceType.dnlive;
                            } else if ("CNC_resolved".equals(cdnType)) {
                                gslbResult.b = CND_TYPE.SERVER_AUTO;
                                gslbResult.c = SourceType.ws;
                            } else if ("dnion_resolved".equals(cdnType)) {
                                gslbResult.b = CND_TYPE.SERVER_AUTO;
                                gslbResult.c = SourceType.dnlive;
                            } else if ("netease".equals(cdnType)) {
                                gslbResult.b = CND_TYPE.SERVER_AUTO;
                                gslbResult.c = SourceType.netease;
                            }
                        }
                    } else {
                        // The chosen entry replaces the source URL together with its types and
                        // extra data.
                        gslbResult.a = result.url;
                        gslbResult.b = result.cdnType;
                        gslbResult.c = result.sourceType;
                        gslbResult.i = result.extra;
                    }
                    synchronized (lock) {
                        responded.set(true);
                        lock.notify();
                    }
                } else {//准备将域名解析中得到的所有信息全都放到上层用于探测.
                    // Each server becomes its own GslbOutParam with url, region and the shared sdk
                    // parameters. CNC and dnion map to WANGSU and DILIAN with e set, their
                    // _resolved variants map to the same types without e, and netease also sets c.
                    // The single result object keeps its source URL here.
                    int l = rtmpservers.length();
                    for (int i = 0; i < l; i++) {
                        GslbOutParam ips = new GslbOutParam();
                        JSONObject json = rtmpservers.optJSONObject(i);
                        String url = json.optString("url");
                        String type = json.optString("type");
                        String region = json.optString("region");

                        ips.a = url;
                        ips.d = gslbResult.d;
                        ips.f = region;
                        if (type.equals("CNC")) {
                            ips.b = CND_TYPE.WANGSU;
                            ips.e = true;
                        } else if (type.equals("dnion")) {
                            ips.b = CND_TYPE.DILIAN;
                            ips.e = true;
                        } else if (type.equals("netease")) {
                            ips.b = CND_TYPE.NETEASE;
                            ips.c = SourceType.netease;
                        } else if (type.equals("CNC_resolved")) {
                            ips.b = CND_TYPE.WANGSU;
                        } else if (type.equals("dnion_resolved")) {
                            ips.b = CND_TYPE.DILIAN;
                        }
                        outParams.add(ips);
                    }
                    synchronized (lock) {
                        responded.set(true);
                        lock.notify();
                    }
                }
            } else {
                // Without rtmpservers only d, and possibly j, have changed, but responded is still
                // set so resolveUrl stops waiting.
                lsLogUtil.instance().e("GslbManager", "parse gslb error: rtmpservers null");
                // 正常情况不应出现, 唤醒等待线程
                synchronized (lock) {
                    lsLogUtil.instance().i("GslbManager", "gslb onHttpComplete notify");
                    responded.set(true);
                    lock.notify();
                }
            }
        } catch (Exception e) {
            // A reply that is not valid JSON still ends the wait, and any fields written before
            // the exception stay written.
            lsLogUtil.instance().e("GslbManager", LogBuilder.of("parse gslb error: ").append(e.toString()).toString());
            // 解析失败, 唤醒等待线程
            synchronized (lock) {
                lsLogUtil.instance().i("GslbManager", "gslb onHttpComplete notify");
                responded.set(true);
                lock.notify();
            }
        }
    }
}
