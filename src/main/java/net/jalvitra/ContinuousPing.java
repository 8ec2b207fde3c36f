/*
 * Pings a validated host once per round with the system ping command and reports each round's
 * round-trip time as JSON. ping loops count times, reads the shell output, and batches records
 * into a shared JSON object. That object is sent as a string to the callback every interval
 * seconds and after the last round, on a private thread pool that is shut down when the loop ends.
 */
package net.jalvitra;

import com.netease.LSMediaCapture.lsLogUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.device.SystemInfo;
import org.json.JSONArray;
import org.json.JSONObject;

public class ContinuousPing {
    /**
     * Marker type only; results are delivered by casting it to CmdHandler.Task.PingCallback.
     */
    public interface ResultCallback {
    }

    private static final Pattern HOST_PATTERN = Pattern.compile("[A-Za-z0-9_.:-]+");

    private static boolean isValidHost(String host) {
        // Rejecting a leading '-' keeps the host from being read as a ping option.
        return host != null && !host.startsWith("-") && HOST_PATTERN.matcher(host).matches();
    }

    public boolean ping(String host, double duration, int count, int interval, ResultCallback callback) {
        ExecutorService cachedThreadPool = null;
        try {
            if (!isValidHost(host)) {
                lsLogUtil.instance().i("CmdContinuousPing", "invalid host");
                return false;
            }
            // Clamps the -i value to at least 0.2 seconds; it is printed with one decimal.
            if (duration < 0.2) {
                duration = 0.2;
            }
            JSONObject json = new JSONObject();
            JSONArray datas = new JSONArray();
            long time = System.currentTimeMillis();
            json.put("startTime", time);
            cachedThreadPool = Executors.newCachedThreadPool();

            for(int i = 0; i < count; ++i) {
                List<String> list = SystemInfo.runShellCommand(String.format(Locale.US, "ping -c 1 -i %.1f -w %d  %s", duration, 1, host));
                // Null output skips the round, so no record is added for it.
                if (list != null) {
                    Iterator<String> iterator = list.iterator();
                    String line;
                    // Read up to the reply line; the first round also takes the resolved address from the header
                    do {
                        if (!iterator.hasNext()) {
                            line = null;
                            break;
                        }
                        line = iterator.next();
                        if (line.contains("PING") && i == 0) {
                            Matcher matcher2 = Pattern.compile("(?<=\\()([\\d]+\\.)+[\\d]+(?=\\))").matcher(line);
                            String result2 = null;

                            while(matcher2.find()) {
                                result2 = matcher2.group().trim();
                            }

                            json.put("host", result2);
                        }
                    } while (!line.contains("icmp_seq"));

                    JSONObject data = new JSONObject();
                    data.put("icmp_seq", i + 1);
                    if (line != null) {
                        // Keeps the last text between '=' and "ms", e.g. "time=12.3 ms" yields
                        // "12.3".
                        Matcher macther1 = Pattern.compile("(?<==)([\\.0-9\\s]+)(?=ms)").matcher(line);
                        String result = null;

                        while(macther1.find()) {
                            result = macther1.group().trim();
                        }

                        data.put("time", result);
                    } else {
                        lsLogUtil.instance().i("CmdContinuousPing", "result == null");
                        data.put("time", 1);
                    }

                    datas.put(data);
                    long now = System.currentTimeMillis();
                    // E.g. interval 2 with about one second per ping flushes roughly every two
                    // records.
                    if (now - time >= interval * 1000 || i == count - 1) {
                        json.put("datas", datas);
                        datas = new JSONArray();
                        // Stringifying here gives the callback a fixed snapshot while json keeps
                        // changing; startTime stays that of the first round.
                        String jsonText = json.toString();
                        cachedThreadPool.execute(new Runnable() {
                            @Override
                            public void run() {
                                ((CmdHandler.Task.PingCallback) callback).onPingResult(jsonText);
                            }
                        });
                        time = now;
                    }
                }
            }

            return true;
        } catch (Exception e) {
            lsLogUtil.instance().e("CmdContinuousPing", "CmdContinuousPing failed", e);
            return false;
        } finally {
            if (cachedThreadPool != null) {
                // shutdown rejects new tasks but still runs callbacks already queued.
                cachedThreadPool.shutdown();
                lsLogUtil.instance().i("CmdContinuousPing", "CmdContinuousPing finish cachedThreadPool.shutdown");
            }
        }
    }
}
