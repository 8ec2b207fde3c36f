/*
 * Holds a network result: status code, body bytes, headers and any failure. Success depends only
 * on error being null, not on statusCode.
 */
package net.rentarex;

/**
 * 网络中返回响应
 * statusCode :是响应的http Status Code 。
 * data :是响应的返回字节数组体。
 * headers :是响应的http headers 。
 */
public class NetworkResponse {

    /** statusCode :是响应的http Status Code*/
    public int statusCode;

    /** data :是响应的返回字节数组体*/
    public byte[] data;

    /** headers :是响应的http headers*/
    public HttpHeaders headers;

    public Exception error;

    public NetworkResponse(int statusCode, byte[] data, HttpHeaders headers) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
    }

    public NetworkResponse() {
        this(0, null, null);
    }

    public boolean isSuccess() {
        return error == null;
    }

    /**
     * 返回HTTP头指示的响应的字符集。例如，如果Http响应头contentType = text/html; charset=utf-8，
     * 则utf-8是此方法的返回值。默认为"UTF-8"。
     */
    public static String parseCharset(HttpHeaders headers) {
        String contentType = headers.getContentType();
        if (contentType != null) {
            String[] params = contentType.split(";");
            // Index 0 is the media type; for "text/html; charset=utf-8" the second part trims and
            // splits to charset and utf-8, so utf-8 is returned.
            for (int i = 1; i < params.length; i++) {
                String[] pair = params[i].trim().split("=");
                if (pair.length == 2) {
                    // The name match is case-sensitive, so Charset=... falls through to the
                    // default.
                    if (pair[0].equals("charset")) {
                        return pair[1];
                    }
                }
            }
        }

        return "UTF-8";
    }

}
