/*
 * Plain holder of a command type plus target host, port, count, timeout and similar settings.
 */
package net.jalvitra;

import com.netease.LSMediaCapture.serverCmd.CmdType;

public class CmdOptions {
    public CmdType type;
    public String host;
    public String ip;
    public int port;
    public int interval;
    public int count;
    public double delay;
    public int timeout;
    public int size;
}
