// Stand-in for the NetEase live-capture SDK (com.netease.LSMediaCapture.Proxy.GslbOutParam): the result of resolving a
// push URL through GSLB, as app/device fills it in.
package com.netease.LSMediaCapture.Proxy;

import app.device.SdkParam;

public class GslbOutParam {

    public enum CND_TYPE {
        NULL,
        SERVER_AUTO,
        NETEASE,
        WANGSU,
        DILIAN
    }

    public enum SourceType {
        unknown,
        netease,
        ws,
        dnlive
    }

    /** The push URL to use. */
    public String a;
    public CND_TYPE b = CND_TYPE.NULL;
    public SourceType c = SourceType.unknown;
    /** The server's SDK parameters. */
    public SdkParam d;
    /** Whether the URL still needs resolving by its CDN. */
    public boolean e;
    /** The server's region. */
    public String f;
    /** Whether the backup CDN was taken. */
    public boolean g;
    /** How long the GSLB request took, in ms. */
    public long h;
    /** What the chosen server reported besides its URL. */
    public String i;
    /** The server's time, when the request was fast enough to trust it. */
    public long j;
}
