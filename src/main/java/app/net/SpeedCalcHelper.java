/*
 * Measures and caches speed results for a push URL through a SpeedCalcThread. startSpeedCalc
 * installs a prepare callback that turns the URL into test nodes and a result callback that stores
 * results, uploads statistics on a new thread and notifies messageHandler, then starts the run,
 * blocking until the result callback fires when isSynCalc is set. getCachedResult reuses the
 * stored results while lastUrl, lastNetWorkType and lastCalcTime still match.
 */
package app.net;

import com.netease.LSMediaCapture.Proxy.GslbOutParam;
import com.netease.LSMediaCapture.http.SpeedCalcThread;
import com.netease.LSMediaCapture.http.SpeedCalcThread.f_2;
import com.netease.LSMediaCapture.http.SpeedCalcThread.g_2;
import com.netease.LSMediaCapture.lsLogUtil;
import com.netease.LSMediaCapture.lsMessageHandler;
import com.netease.LSMediaCapture.util.sys.AndroidDeviceUtil;

import app.device.GslbManager;
import app.effect.StatsReporter;
import app.effect.UploadStatsTask;
import app.util.LogBuilder;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SpeedCalcHelper {

    public String tag;
    public SpeedCalcThread calcThread;
    /**
     * lastCalcTime, lastNetWorkType and lastUrl together form the cache key checked by
     * getCachedResult; only a successful result sets the first two.
     */
    public long lastCalcTime;
    public String lastNetWorkType;
    public String lastUrl;
    /**
     * Results of the last successful run, or null after a failure or a change of URL;
     * getCachedResult uses its first entry.
     */
    public List<g_2> lastResults;
    /**
     * Only consulted for asynchronous runs; while it is null no notification is sent.
     */
    public lsMessageHandler messageHandler; //测速结果回调
    public AndroidDeviceUtil deviceUtil;
    public String sessionId;

    public SpeedCalcHelper(SpeedCalcThread.SpeedCalcFunc speedCalcFunc, AndroidDeviceUtil deviceUtil) {
        tag = "SpeedCalcHelper";
        lastCalcTime = 0;
        lastUrl = null;
        lastNetWorkType = null;
        lastResults = null;
        messageHandler = null;
        this.deviceUtil = null;
        sessionId = null;
        this.deviceUtil = deviceUtil;
        calcThread = new SpeedCalcThread(speedCalcFunc);
    }

    // 获取有效期内的测速结果
    public GslbOutParam getCachedResult(String url) {
        // Returns a result only when url equals lastUrl, at most 300000 ms have passed since
        // lastCalcTime, the network type is unchanged and lastResults is non-empty. Example:
        // results stored at t=1,000,000 are used at t=1,300,000 but not at t=1,300,001.
        long currentTime = System.currentTimeMillis();

        boolean isSameNetWorkType = true;

        // Before any successful run lastNetWorkType is null, so equals is false and the cache is
        // skipped.
        if (!deviceUtil.getNetWorkType().equals(lastNetWorkType)) { //网络环境变化
            isSameNetWorkType = false;
        }

        // 同一 url、同一网络环境下, 距离上次计算时间在 300000ms 内, 上一次计算结果都有效
        if (url.equals(lastUrl) && currentTime - lastCalcTime <= 300000 && isSameNetWorkType) {
            List<g_2> cached = lastResults;
            if (cached != null && cached.size() > 0) {
                GslbOutParam ret = new GslbOutParam();
                // Only the first entry is used; a CDN type outside the three listed leaves ret.c
                // as GslbOutParam created it.
                g_2 best = cached.get(0);
                if (best.i == SpeedCalcThread.CDNType.CDN_TYPE_WANGSU)
                    ret.c = GslbOutParam.SourceType.ws;
                else if (best.i == SpeedCalcThread.CDNType.CDN_TYPE_DILIAN)
                    ret.c = GslbOutParam.SourceType.dnlive;
                else if (best.i == SpeedCalcThread.CDNType.CDN_TYPE_SRS)
                    ret.c = GslbOutParam.SourceType.netease;

                ret.b = GslbOutParam.CND_TYPE.SERVER_AUTO;
                ret.a = best.a;
                lsLogUtil.instance().i(tag, "using speed calc result");
                return ret;
            }
        }
        return null;
    }

    // 开始测量
    public void startSpeedCalc(String url, long fileSize, final boolean isSynCalc){
        // A private monitor for the synchronous case: the caller waits on it and the result
        // callback notifies it.
        final byte [] locker = new byte[0];

        // A new URL drops the old results so getCachedResult cannot return nodes for a different
        // URL; the same URL keeps them until the run replaces or clears them.
        if (lastUrl == null || !lastUrl.equals(url)) {
            lastResults = null;
        }
        lastUrl = url;

        //设置准备函数
        calcThread.i = new SpeedCalcThread.c_2() {
            //测试准备函数,用于构造测试节点,
            // Resolves url into CDN entries and turns each into test nodes. It then adds a
            // direct-IP node for url itself and always returns 0.
            public int a(final String url) {

                lsLogUtil.instance().i(tag, "speed calc prepare BEGIN");

                GslbOutParam netByUrl = new GslbOutParam();

                GslbManager gslbManager = new GslbManager();

                List<GslbOutParam> netByUrlList = new ArrayList<>();

                gslbManager.resolveUrl(false, url, netByUrlList, netByUrl, deviceUtil.getNetWorkType());

                // This node targets url itself through its resolved IP; it is added only after the
                // loop, and only if that resolution succeeds.
                f_2 webSocket = new f_2();

                long realFileSize = fileSize;

                // 存在 DILIAN 类型时, 测速文件大小降为 500 * 1000
                if (realFileSize >= 512 * 1000) {


                    // The cap applies only when fileSize is at least 512000 and some entry is of
                    // type DILIAN: 1,000,000 becomes 500,000, while 400,000 stays 400,000 either
                    // way.
                    boolean exist = false;
                    for (GslbOutParam cnd : netByUrlList) {
                        if (GslbOutParam.CND_TYPE.DILIAN == cnd.b) {
                            exist = true;
                            break;
                        }
                    }

                    if (exist) {
                        lsLogUtil.instance().i(tag, "type has dilian so file size to 500 * 1000");
                        realFileSize = 500 * 1000;
                    }
                }

                for (GslbOutParam netByUrl1 : netByUrlList) {
                    f_2 cdn = new f_2();
                    // cdn
                    if (netByUrl1.e) {
                        // Entries flagged e are expanded through a resolver API into several
                        // addresses, each becoming its own node with the same type and file size.
                        webSocket.d_4 = toCdnType(netByUrl1.b);
                        final String ip = netByUrl1.a;
                        final GslbOutParam.CND_TYPE cdn_type = netByUrl1.b;
                        final List<String> urls = new ArrayList<String>();

                        HttpURLConnection connection = null;
                        try {
                            // 请求cdn　api
                            URL netease = null;
                            if (cdn_type == GslbOutParam.CND_TYPE.WANGSU) {
                                netease = new URL(ServerConfig.wangsuUrl);
                            } else if (cdn_type == GslbOutParam.CND_TYPE.DILIAN) {
                                netease = new URL(ServerConfig.dilianUrl);
                            }

                            connection = (HttpURLConnection) netease.openConnection();

                            if (cdn_type == GslbOutParam.CND_TYPE.WANGSU) {
                                connection.setRequestMethod("GET");
                                connection.setRequestProperty("WS_URL", ip);
                                connection.setRequestProperty("WS_RETIP_NUM", "3");
                                connection.setRequestProperty("WS_URL_TYPE", "3");
                            } else if (cdn_type == GslbOutParam.CND_TYPE.DILIAN) {
                                connection.setDoInput(true);
                                connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                                connection.setRequestMethod("POST");
                                connection.setDoOutput(true);
                                connection.getOutputStream();
                            }

                            connection.setConnectTimeout(5000);
                            connection.setReadTimeout(5000);

                            // Any status other than 200 leaves urls empty, so this entry yields no
                            // nodes.
                            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                                InputStream inputStream = connection.getInputStream();
                                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                                //创建一个Buffer字符串
                                byte[] buffer = new byte[1024];
                                //每次读取的字符串长度，如果为-1，代表全部读取完毕
                                //使用一个输入流从buffer里把数据读取出来
                                int len = -1;
                                while ((len = inputStream.read(buffer)) != -1) {
                                    //用输出流写入读取的数据
                                    outStream.write(buffer, 0, len);
                                }
                                String str = new String(outStream.toByteArray());

                                //\n 切割
                                if (cdn_type == GslbOutParam.CND_TYPE.WANGSU) {
                                    String[] split = str.split("\n");
                                    // Every line except the last is kept: a body "a\nb\nc" yields
                                    // a and b.
                                    for (int i = 0; i < split.length - 1; i++) {
                                        String name = split[i];
                                        urls.add(name);
                                    }
                                } else if (cdn_type == GslbOutParam.CND_TYPE.DILIAN) { // DILIAN 的策略
                                    JSONObject jsonRet = new JSONObject(str);
                                    // A missing "sug" array makes sug null, so the loop throws and
                                    // the catch below logs it like any other failure.
                                    JSONArray sug = jsonRet.optJSONArray("sug");
                                    for (int i = 0; i < sug.length(); i++) {
                                        String ipd = (String) sug.opt(i);
                                        String rtmpUrl = ip.replace("rtmp://", "rtmp://" + ipd + "/");
                                        urls.add(rtmpUrl);
                                    }
                                }
                                outStream.close();
                                // 关闭数据流
                                inputStream.close();
                            }
                        } catch (Exception e) {
                            // Only the CDN type is logged; addresses already collected in urls
                            // still become nodes below.
                            lsLogUtil.instance().e(tag, cdn_type.toString());
                        } finally {
                            if (connection != null) {
                                connection.disconnect();
                            }
                        }

                        // One node per collected address, typed from the entry and sized by the
                        // possibly capped realFileSize.
                        for (String ipd : urls.toArray(new String[urls.size()])) {
                            f_2 w_ = new f_2();
                            w_.d_4 = toCdnType(netByUrl1.b);
                            w_.a = ipd;
                            w_.c = realFileSize;

                            results.add(w_);
                        }
                    } else if (netByUrl1.b == GslbOutParam.CND_TYPE.NETEASE) {
                        // Entries of type NETEASE become a single node that also keeps the entry
                        // itself in b and copies its f.
                        cdn.a = netByUrl1.a;
                        cdn.b = netByUrl1;
                        cdn.d_4 = toCdnType(netByUrl1.b);

                        cdn.c = realFileSize;
                        cdn.f = netByUrl1.f;

                        results.add(cdn);
                    } else {
                        // Any other entry becomes one node without f; its type maps through
                        // toCdnType, NONE for unknown types.
                        webSocket.d_4 = toCdnType(netByUrl1.b);

                        cdn.d_4 = toCdnType(netByUrl1.b);
                        cdn.a = netByUrl1.a;
                        cdn.b = netByUrl1;
                        cdn.c = realFileSize;
                        results.add(cdn);
                    }

                }

                try {
                    // 用解析出的 IP 替换原 url 的主机名, 并附加 wsHost 参数
                    URI uri = new URI(url);
                    // DNS lookup for the URL's host; a failure here or an invalid URI skips the
                    // direct node after printing the stack trace.
                    String ip = InetAddress.getByName(uri.getHost()).getHostAddress();

                    webSocket.a = url.replace(uri.getHost(), ip) + "&wsHost="+uri.getHost();

                    webSocket.c = realFileSize;

                    webSocket.e = true;
                    // Overrides any type assigned to webSocket inside the loop, so the direct node
                    // is added typed SRS.
                    webSocket.d_4 = SpeedCalcThread.CDNType.CDN_TYPE_SRS;

                    results.add(webSocket);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                lsLogUtil.instance().i(tag, "speed calc prepare END");
                return 0;
            }

            // Maps resolver types onto the thread's CDN types; NETEASE maps to SRS and any other
            // type, including null, to NONE.
            public final SpeedCalcThread.CDNType toCdnType(GslbOutParam.CND_TYPE cndType) {
                SpeedCalcThread.CDNType t = SpeedCalcThread.CDNType.CDN_TYPE_NONE;
                if (cndType == GslbOutParam.CND_TYPE.WANGSU) {
                    t = SpeedCalcThread.CDNType.CDN_TYPE_WANGSU;
                } else if (cndType == GslbOutParam.CND_TYPE.DILIAN) {
                    t = SpeedCalcThread.CDNType.CDN_TYPE_DILIAN;
                } else if (cndType == GslbOutParam.CND_TYPE.NETEASE) {
                    t = SpeedCalcThread.CDNType.CDN_TYPE_SRS;
                }
                return t;
            };
        };

        // Result callback: a null list is treated as failure, anything else as success; either way
        // it wakes a synchronous caller.
        calcThread.a(new SpeedCalcThread.e_2() {
            @Override
            public void a(List<g_2> results) {
                if (results == null) {
                    lsLogUtil.instance().e(tag, "MSG_SPEED_CALC_FAIL");
                    // Failure clears the session and the cached results but keeps lastCalcTime and
                    // lastNetWorkType, so getCachedResult finds nothing until the next success.
                    sessionId = null;
                    lastResults = null;
                    // Notifications go out only for asynchronous runs with a handler set; a
                    // synchronous run sends none.
                    if (!isSynCalc && messageHandler != null) {
                        messageHandler.handleMessage(45,
                                null);
                    }
                } else {
                    lsLogUtil.instance().i(tag, "MSG_SPEED_CALC_SUCCESS");
                    // This list is what getCachedResult later reads; its first entry becomes the
                    // cached choice.
                    lastResults = results;
                    String detail = "";

                    // One line per result with the URL's host, h and b; a result whose a is not a
                    // valid URI is left out of the text.
                    for (g_2 result : results) {
                        try {
                            URI uri = new URI(result.a);
                            detail += (uri.getHost() + ": speed: " + result.h + " kb/s, dns: " + result.b + "\n");

                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                    }

                    lastCalcTime = System.currentTimeMillis();
                    lastNetWorkType = deviceUtil.getNetWorkType();

                    StatsReporter statsReporter = new StatsReporter();

                    statsReporter.sourceEndpointIp = "255.255.255.255";
                    sessionId = deviceUtil.getSessionID();
                    String operators = deviceUtil.getOperators();
                    String deviceId = deviceUtil.getDeviceID();
                    String netWorkType = deviceUtil.getNetWorkType();
                    statsReporter.sdkVersion = "v3.4.1";
                    statsReporter.pushUrl = url;
                    statsReporter.isp = operators;
                    statsReporter.deviceId = deviceId;
                    statsReporter.sessionId = sessionId;
                    statsReporter.network = netWorkType;
                    statsReporter.filter = false;

                    lsLogUtil.instance().i("lsStaticsLog", LogBuilder.of("sendSpeedCalcLog deviceID: ")
                            .append(statsReporter.deviceId).append(" sessionID: ").append(statsReporter.sessionId)
                            .toString());

                    // The upload thread gets its own list, so later reassignment of lastResults
                    // does not change what is uploaded; the g_2 objects themselves are shared.
                    List<g_2> udRes = new ArrayList<>();
                    for (g_2 res : lastResults) {
                        udRes.add(res);
                    }

                    // Stats are uploaded on a new thread, so this callback does not wait for the
                    // upload.
                    Thread thread = new Thread(new UploadStatsTask(statsReporter, udRes));
                    thread.start();

                    // On success the handler receives code 44 with the detail text; on failure it
                    // received 45 with null.
                    if (!isSynCalc && messageHandler != null) {
                        messageHandler.handleMessage(44,
                                detail);
                    }
                }

                // Runs after both branches, so a synchronous caller is released on failure as well
                // as success.
                if(isSynCalc) {
                    synchronized (locker) {
                        locker.notify();
                    }
                }
            }
        });

        // The caller holds locker from before the run starts until wait releases it, so a result
        // callback on another thread cannot reach notify before the caller is waiting.
        if(isSynCalc) {
            synchronized (locker) {
                calcThread.a(url);
                try {
                    // Returns when the result callback notifies; an interrupt also ends the wait,
                    // with only a printed stack trace.
                    locker.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else {
            calcThread.a(url);
        }
    }
}
