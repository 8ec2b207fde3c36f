/*
 * Every endpoint is BASE_URL plus a fixed path, computed once at class load, so later changes to
 * the property have no effect; the endpoint fields are not final and can be reassigned at runtime.
 */
package app.net;

/**
 * The live-capture service's addresses, all under the server set by the "mara.server.url" system
 * property (this machine when unset).
 */
public class ServerConfig {

    public static final String BASE_URL = withSlash(System.getProperty("mara.server.url", "http://127.0.0.1/"));

    public static String primaryGslbUrl = BASE_URL + "live/gslb";
    public static String backupGslbUrl = BASE_URL + "live/gslb/backup";
    public static String primaryUrl = BASE_URL + "live/sdkparam";
    public static String backupUrl = BASE_URL + "live/sdkparam/backup";
    public static String speedTestUrl = BASE_URL + "live/speedtest";
    public static String speedTestBackupUrl = BASE_URL + "live/speedtest/backup";
    public static String wangsuUrl = BASE_URL + "live/cdn/ws";
    public static String dilianUrl = BASE_URL + "live/cdn/dl";
    public static String closeHeartbeatUrl = BASE_URL + "live/heartbeat/close";
    public static String cmdResultUrl = BASE_URL + "live/cmd/result";

    /**
     * Adds a missing trailing slash so paths join cleanly: a base ending in "host" becomes
     * "host/", giving "host/live/gslb" rather than "hostlive/gslb".
     */
    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
