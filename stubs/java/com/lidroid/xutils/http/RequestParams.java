// Stand-in for com.lidroid.xutils.http.RequestParams (xUtils 2): a request's form fields and files.
package com.lidroid.xutils.http;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RequestParams {
    final Map<String, String> bodyParams = new LinkedHashMap<>();
    final List<Object[]> fileParams = new ArrayList<>();
    final Map<String, String> queryParams = new LinkedHashMap<>();

    public void addQueryStringParameter(String name, String value) {
        // A repeated name replaces the earlier value in this stub, unlike xUtils, which keeps
        // every pair in a list.
        queryParams.put(name, value);
    }

    public void addBodyParameter(String name, String value) {
        bodyParams.put(name, value);
    }

    public void addBodyParameter(String name, File file, String mimeType) {
        fileParams.add(new Object[]{name, file, mimeType});
    }

    public Map<String, String> getBodyParams() {
        return bodyParams;
    }

    public Map<String, String> getQueryStringParams() {
        return queryParams;
    }

    /** Each file part: its field name, File and MIME type. */
    public List<Object[]> getFileParams() {
        return fileParams;
    }
}
