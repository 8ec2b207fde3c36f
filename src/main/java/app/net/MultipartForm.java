/*
 * Holds a target url, text fields and headers, and renders the text fields as multipart/form-data
 * parts; the constructor copies both maps, so later changes to the caller's maps do not reach the
 * form.
 */
package app.net;

import java.util.HashMap;
import java.util.Map;

/**
 * 提交表单
 */
public class MultipartForm {
    public String url;
    // 文本域参数
    public Map<String, String> params;
    public Map<String, String> headers = new HashMap<>();

    public MultipartForm(String url, Map<String, String> params, Map<String, String> headers) {
        // A null params or headers map leaves the matching map empty rather than null, which
        // hasParams and buildBody rely on.
        this.params = new HashMap<>();

        // 初始化表头
        if (headers != null) {
            this.headers.putAll(headers);
        }

        this.url = url;
        if (params != null) {
            this.params.putAll(params);
        }
    }

    /**
     * 是否存在参数
     */
    public final boolean hasParams() {
        return params.size() > 0;
    }

    public final String buildBody() {
        String boundary = "-----------------------------7df2ad12508cc";

        StringBuilder sb = new StringBuilder();
        // 存在文本域参数
        if (hasParams()) {
            // Each field k=v adds the boundary line, a Content-Disposition line naming k, a blank
            // line, then v, each ended by CRLF.
            for (String k : params.keySet()) {
                StringBuffer sbParams = new StringBuffer();
                sbParams.append(boundary + "\r\n");
                sbParams.append("Content-Disposition: form-data; name=\"" + k + "\"\r\n");
                sbParams.append("\r\n");
                sbParams.append(params.get(k) + "\r\n");
                sb.append(sbParams.toString());
            }
        }

        return sb.toString();
    }
}
