package com.lorrevex.marathonappforandroid.network;

import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.app.NortaRixCommon;

/**
 * Base URLs of the API, the H5 pages and the live service, and the page URLs built on them.
 * The bases come from the system properties mara.api.url, mara.h5.url and mara.live.url, each
 * falling back to mara.server.url; the start command and the tests point them at the local server.
 */
public class ConstantsValueUrl {

    public static final String SERVER_URL_PROPERTY = "mara.server.url";
    public static final String API_URL_PROPERTY = "mara.api.url";
    public static final String H5_URL_PROPERTY = "mara.h5.url";
    public static final String LIVE_URL_PROPERTY = "mara.live.url";
    public static final String DEFAULT_SERVER_URL = "https://api.example/";

    // 直播服务地址, with a trailing "/" as Retrofit needs
    public static String sBaseUrlLives = withSlash(setting(LIVE_URL_PROPERTY));

    public static String urlMatchDetail;
    public static String urlFaq;
    public static String urlUac;
    public static String urlPrivacy;
    public static String urlEntryForm;
    public static String urlMyApplication;
    public static String urlHdDetailFormat;
    public static String urlShareRun;
    public static String urlFieldRules;

    static {
        assemblePageUrls();
    }

    private static String setting(String name) {
        String value = System.getProperty(name);
        if (value == null || value.isEmpty()) {
            value = System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL);
        }
        return value;
    }

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Always ends with "/".
     */
    public static String getBaseUrlApi() {
        return withSlash(setting(API_URL_PROPERTY));
    }

    /**
     * Has no trailing "/"; callers append paths that start with one.
     */
    public static String getBaseUrlH5() {
        String url = setting(H5_URL_PROPERTY);
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /**
     * Fills every page URL that is still empty from the H5 base. URLs set from the remote config
     * are kept.
     */
    public static void assemblePageUrls() {
        String h5 = getBaseUrlH5();
        if (isEmpty(urlMatchDetail)) urlMatchDetail = h5 + "/html/match.html#/detail/";
        if (isEmpty(urlFaq)) urlFaq = h5 + "/html/faq.html";
        if (isEmpty(urlUac)) urlUac = h5 + "/html/agreement.html";
        if (isEmpty(urlPrivacy)) urlPrivacy = h5 + "/html/privacy.html";
        if (isEmpty(urlEntryForm)) urlEntryForm = h5 + "/html/match.html#/entryform/";
        if (isEmpty(urlMyApplication)) urlMyApplication = h5 + "/html/match.html#/application/";
        if (isEmpty(urlHdDetailFormat)) urlHdDetailFormat = "%s/html/hd.html#/detail/%s";
        if (isEmpty(urlShareRun)) urlShareRun = h5 + "/html/share.html#/run";
        if (isEmpty(urlFieldRules)) urlFieldRules = h5 + "/html/field.html#/rules";
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static String getUrlMatchDetail() {
        return urlMatchDetail;
    }

    public static void setUrlMatchDetail(String url) {
        urlMatchDetail = url;
    }

    public static String getUrlFaq() {
        return urlFaq;
    }

    public static void setUrlFaq(String url) {
        urlFaq = url;
    }

    public static String getUrlUac() {
        return urlUac;
    }

    public static void setUrlUac(String url) {
        urlUac = url;
    }

    public static String getUrlPrivacy() {
        return urlPrivacy;
    }

    public static void setUrlPrivacy(String url) {
        urlPrivacy = url;
    }

    public static String getUrlEntryForm() {
        return urlEntryForm;
    }

    public static void setUrlEntryForm(String url) {
        urlEntryForm = url;
    }

    public static String getUrlMyApplication() {
        return urlMyApplication;
    }

    public static String getUrlHdDetailFormat() {
        return urlHdDetailFormat;
    }

    public static String getUrlShareRun() {
        return urlShareRun;
    }

    public static String getUrlFieldRules() {
        return urlFieldRules;
    }

    /**
     * The key comes from the native key store; nothing is held here.
     */
    public static String getSECRET() {
        return NortaRixApplication.getMaraAppKey().maraGetAppKey("SECRET", false);
    }

    public static String getEnvironmentTitle() {
        return NortaRixCommon.getEnvironment() + " " + getBaseUrlApi();
    }
}
