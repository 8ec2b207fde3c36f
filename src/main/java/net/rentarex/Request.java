/*
 * Describes one HTTP call: URL, method, timeouts, case-insensitive headers, multi-valued params or
 * a raw body, and a sequence number. getBody returns the raw body when one is set, and otherwise
 * URL-form-encodes the params. Requests are Comparable, so a PriorityBlockingQueue orders them by
 * priority ordinal and then by the sequence that RequestQueue.add assigns.
 */
package net.rentarex;

import com.huami.android.oauth.net.Priority;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Set;

import logging.Logger;

/**
 * 一个网络请求：请求的路径(url)，请求的方法(method)，请求头(headers)，
 * 参数(params)，请求主体(body)以及请求的序列号(sequence).
 */
public class Request implements Comparable {

    /** 请求的url */
    public final String url;

    /** 请求的延时设置 */
    public int connectTimeoutMs;
    public int readTimeoutMs;

    /** The request method.(请求的方法) */
    public final String method;

    /** Parameters for request.(请求的参数) */
    public MultiMap<String, Object> params;

    /** The request headers.(请求的头信息) */
    public HttpHeaders headers;

    /** The request body.(请求的主体) */
    public byte[] body = null;

    /** 请求的唯一标记 */
    public Integer sequence;

    /**
     * 构造请求
     */
    public Request(String url, String method) {
        // Both timeouts are in milliseconds: 10 seconds each unless changed.
        this.connectTimeoutMs = 10000;
        this.readTimeoutMs = 10000;

        this.url = url;
        this.method = method;

        this.headers = new RequestHeaders();
        // replace keeps one value per header; names ignore case, so "content-type" replaces this
        // entry.
        headers.replace(KEY_ACCEPT, "application/json");
        // Form encoding is the default because getBody encodes params in that format when no raw
        // body is set.
        headers.replace(KEY_CONTENT_TYPE, "application/x-www-form-urlencoded");
        this.params = new LinkedMultiMap<>();


    }

    /** Common headers. --------------------------------------------------------------------- */
    public static final String KEY_ACCEPT = "Accept";
    public static final String KEY_CONTENT_TYPE = "Content-Type";


    /**
     * Builds key=value pairs joined by &, in the keySet's order, skipping values that are not
     * CharSequences. Example: a→["1","x y"], b→[5] yields a=1&a=x+y, and the 5 is dropped.
     */
    public static StringBuilder encodeParams(MultiMap<String, Object> params, String paramsEncoding) {
        StringBuilder encodedParams = new StringBuilder();
        Set<String> set = params.keySet();
        for (String key : set) {
            List<Object> value = params.get(key);
            for (Object val : value) {
                if (val != null && val instanceof CharSequence) {
                    encodedParams.append("&");
                    try {
                        encodedParams.append(URLEncoder.encode(key, paramsEncoding));
                        encodedParams.append('=');
                        encodedParams.append(URLEncoder.encode(val.toString(), paramsEncoding));
                    } catch (UnsupportedEncodingException e) {
                        // The fallback appends the pair unencoded rather than losing it.
                        Logger.warn("Encoding " + paramsEncoding + " format is not supported by the system");
                        encodedParams.append(key);
                        encodedParams.append('=');
                        encodedParams.append(val.toString());
                    }
                }
            }
        }
        if (encodedParams.length() > 0) {
            encodedParams.deleteCharAt(0); // 删除第一个&
        }
        return encodedParams;
    }

    /**
     * Compare the two Request according to the priority and sequence.
     * 优先级相同时按序列号排序，否则优先级高的排在前面。
     */
    public int compareToRequest(Request request) {
        Priority left = this.getPriority();
        Priority right = request.getPriority();
        // Equal priorities sort by ascending sequence; otherwise the larger ordinal sorts first,
        // because right minus left is then negative. Both sequences must be set, as unboxing a
        // null Integer throws.
        return left == right ?
                this.sequence - request.sequence :
                right.ordinal() - left.ordinal();
    }

    public HttpHeaders getHeaders() {
        return headers;
    }

    /**
     * 请求的唯一标记
     */
    public final Request setSequence(int sequence) {
        // RequestQueue.add calls this, and compareToRequest relies on it.
        this.sequence = sequence;
        return this;
    }

    /**
     * 添加请求头信息
     */
    public Request addHeader(String key, String value) {
        // Calling again with the same name, in any case, overwrites the earlier value.
        headers.replace(key, value);
        return this;
    }

    /**
     * 设置主体内容
     */
    public boolean setBody(String content) {
        try {
            // A body set here takes precedence: getBody then skips the params entirely.
            body = content.getBytes("utf-8");
            return true;
        } catch (UnsupportedEncodingException e) {
            return false;
        }
    }

    /**
     * 请求的内容
     */
    public byte[] getBody() {
        if (body != null) {
            return body;
        }

        // Reached only without a raw body; an empty params map yields an empty array.
        StringBuilder paramsValue = encodeParams(params, getParamsEncoding());

        try {
            String paramsStr = paramsValue.toString();
            if (Logger.isDebugEnabled()) {
                Logger.debug("getBody:" + paramsStr);
            }
            return paramsStr.getBytes(getParamsEncoding());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Null only when the params encoding is unsupported.
        return null;
    }

    /**
     * 请求的方法
     */
    public String getMethod() {
        return method;
    }

    /**
     * 设置请求头部的 Content-Type
     */
    public Request setContentType(String contentType) {
        // Overwrites the form-encoding default set in the constructor.
        headers.replace(KEY_CONTENT_TYPE, contentType);
        return this;
    }

    /**
     * 获取请求的读取超时时间
     */
    public int getReadTimeoutMs() {
        return readTimeoutMs;
    }

    /**
     * Returns the connection timeout, in milliseconds.
     */
    public int getConnectTimeoutMs() {
        return connectTimeoutMs;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns the {@link Priority} of this request; {@link Priority#NORMAL} by
     * default.
     */
    public Priority getPriority() {
        // Fixed at NORMAL here, so queued requests order purely by sequence unless a subclass
        // overrides this.
        return Priority.NORMAL;
    }

    /**
     * 请求参数的编码。 默认："UTF-8".
     *
     * @return a string representing the encoding.
     */
    public String getParamsEncoding() {
        return "UTF-8";
    }

    @Override
    public int compareTo(Object another) {
        // Because of the cast, comparing with a non-Request throws ClassCastException.
        return compareToRequest((Request) another);
    }

}
