// Stand-in for the NetEase live-capture SDK (com.netease.LSMediaCapture.serverCmd.Traceroute): traces the route with the
// system's ping, one hop (TTL) at a time, and hands each hop's line to the listener.
package com.netease.LSMediaCapture.serverCmd;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.device.SystemInfo;

public class Traceroute {

    /** Hop lines arrive in fragments (id, ip, -, time) when true; this stand-in sends whole lines. */
    public boolean isCTrace;

    /** a(): the trace is done; b(line): one hop "ttl ip time". */
    public interface b_2 {
        void a();

        void b(String line);
    }

    private static final Pattern FROM = Pattern.compile("[Ff]rom ([0-9.]+)");
    private static final Pattern TIME = Pattern.compile("time=([0-9.]+)");

    public void trace(String host, int maxHops, b_2 listener) {
        for (int ttl = 1; ttl <= maxHops; ttl++) {
            List<String> lines = SystemInfo.runShellCommand(String.format(Locale.US, "ping -c 1 -W 1 -t %d %s", ttl, host));
            String ip = null;
            String time = "*";
            boolean reached = false;
            for (String line : lines) {
                Matcher from = FROM.matcher(line);
                if (from.find()) {
                    ip = from.group(1);
                    Matcher t = TIME.matcher(line);
                    if (t.find()) {
                        time = t.group(1) + " ms";
                        reached = true;
                    }
                }
            }
            listener.b(ttl + " " + (ip == null ? "***" : ip) + " " + time);
            if (reached) {
                break;
            }
        }
        listener.a();
    }
}
