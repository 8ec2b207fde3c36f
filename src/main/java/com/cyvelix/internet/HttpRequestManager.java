/*
 * Singleton that owns one shared HTTP client and turns endpoint URLs from NewSDKInterface into
 * GET, form POST or multipart upload requests. GETs append the common query parameters, and POSTs
 * and uploads merge the common post parameters into the body. Results arrive asynchronously,
 * either as the raw body text passed to HttpRequestCallBack.onSuccess or as a MessageEvent posted
 * through c_2.a().d for IM uploads. releaseResource drops the client and the instance, so
 * getInstance must run again before the next request.
 */
package com.cyvelix.internet;

import android.content.Context;

import com.zaldarix.callback.DownloadCallBack;
import com.zaldarix.model.FilePath;
import com.zaldarix.model.MessageEvent;
import com.zaldarix.model.UploadListener;
import com.cyvelix.internet.subscriber.Subscriber;
import com.cyvelix.utils.MD5Utils;
import com.cyvelix.utils.Utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import org.support.a.c_2;
import org.support.d.ae;
import org.support.d.af;
import org.support.d.ag;
import org.support.d.al;
import org.support.d.an;
import org.support.d.aq;
import org.support.d.b.a_2;
import org.support.d.g;
import org.support.d.h;
import org.support.d.w;
import org.support.d.z;

public class HttpRequestManager {
    /**
     * volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile HttpRequestManager httpRequestManager;

    /**
     * Static and shared by every request. It is built only inside getInstance and set to null by
     * releaseResource.
     */
    private static ag okHttpClient;

    private HttpRequestManager() {
    }

    /**
     * Double-checked locking. The context is used only on first creation, for the User-Agent
     * interceptor, and contexts passed later are ignored.
     */
    public static HttpRequestManager getInstance(Context context) {
        if (httpRequestManager == null) {
            synchronized (HttpRequestManager.class) {
                if (httpRequestManager == null) {
                    okHttpClient = new ag.a_2()
                            .a(new a_2().a(a_2.a_3.NONE))
                            .b(new HttpInterceptor(context))
                            .a();
                    httpRequestManager = new HttpRequestManager();
                }
            }
        }
        return httpRequestManager;
    }

    public static void releaseResource() {
        okHttpClient = null;
        httpRequestManager = null;
    }

    /**
     * The send methods below pick an endpoint URL and a verb. POSTs given null params still carry
     * the common post parameters through map2Params.
     */
    public void sendCreateTicketRequest(Context context, Map<String, String> params, HttpRequestCallBack callBack) {
        sendPostRequest(context, NewSDKInterface.createOrder(context), params, callBack);
    }

    public void sendReplyTicketRequest(Context context, Map<String, String> params, HttpRequestCallBack callBack) {
        sendPostRequest(context, NewSDKInterface.replyOrder(context), params, callBack);
    }

    public void sendGetTicketReplyDetailRequest(Context context, String orderId, int per_page, int page, HttpRequestCallBack callBack) {
        sendGetRequest(context, NewSDKInterface.getOrderReplyDetail(orderId, per_page, page, context), callBack);
    }

    public void sendGetTicketCategoriesListRequest(Context context, int per_page, int page, HttpRequestCallBack callBack) {
        sendGetRequest(context, NewSDKInterface.getOrderCategoriesList(context, per_page, page), callBack);
    }

    public void sendSearchDocumentRequest(Context context, String query, HttpRequestCallBack callBack) {
        // The one-argument URLEncoder.encode uses the platform default charset.
        sendGetRequest(context, NewSDKInterface.getSearchDocument(URLEncoder.encode(query), context), callBack);
    }

    public void sendGetTicketForumListRequest(Context context, int per_page, int page, HttpRequestCallBack callBack) {
        sendGetRequest(context, NewSDKInterface.getOrderForumsList(context, per_page, page), callBack);
    }

    public void sendGetTicketForumByIDRequest(Context context, String forumId, int per_page, int page, HttpRequestCallBack callBack) {
        sendGetRequest(context, NewSDKInterface.getOrderForumsById(forumId, per_page, page, context), callBack);
    }

    public void sendGetTicketPostListRequest(Context context, int per_page, int page, HttpRequestCallBack callBack) {
        sendGetRequest(context, NewSDKInterface.getAllPostsList(context, per_page, page), callBack);
    }

    public void sendGetTicketPostByIDRequest(Context context, String catalogID, int per_page, int page, HttpRequestCallBack callBack) {
        sendGetRequest(context, NewSDKInterface.getOrderPostById(catalogID, per_page, page, context), callBack);
    }

    public void sendGetPostDetailRequest(Context context, String articleId, HttpRequestCallBack callBack) {
        sendGetRequest(context, NewSDKInterface.getPostDetail(articleId, context), callBack);
    }

    /**
     * Passes the Subscriber where sendGetRequest expects an HttpRequestCallBack.
     */
    public void sendGetTicketListRequest(Context context, int per_page, int page, Subscriber subscriber) {
        sendGetRequest(context, NewSDKInterface.getOrderList(context, per_page, page), subscriber);
    }

    public void sendGetTicketAttributeRequest(Context context, String tag, HttpRequestCallBack callBack) {
        sendGetRequest(context, NewSDKInterface.getOrderAttribute(context, tag), callBack);
    }

    public void sendInitIMUserRequest(Context context, Map<String, String> params, HttpRequestCallBack callBack) {
        sendPostRequest(context, NewSDKInterface.getInitIMUserApi(context), params, callBack);
    }

    public void sendInitUserInfoRequest(Context context, HttpRequestCallBack callBack) {
        sendPostRequest(context, NewSDKInterface.getInitTicketUserApi(context), null, callBack);
    }

    public void sendSavePushTokenRequest(Context context, HttpRequestCallBack callBack) {
        sendPostRequest(context, NewSDKInterface.saveToken(context), null, callBack);
    }

    public void sendDeletePushTokenRequest(Context context, HttpRequestCallBack callBack) {
        sendPostRequest(context, NewSDKInterface.deleteToken(context), null, callBack);
    }

    public void sendGetCustomFieldRequest(Context context, HttpRequestCallBack callBack) {
        sendGetRequest(context, NewSDKInterface.getCustomerField(context), callBack);
    }

    /**
     * Multipart upload whose file part is named "upload". The result goes through the normal
     * HttpRequestCallBack flow.
     */
    public void uploadAttachment(Context context, File file, HttpRequestCallBack callBack) {
        Param[] params = map2Params(null, context);
        al request = buildMultipartFormRequest(NewSDKInterface.uploadAttachment(context), "upload", file, params);
        deliveryResult(request, callBack);
    }

    public void IMImageUploadAttachment(Context context, File file, UploadListener callBack, String tag) {
        String url = NewSDKInterface.getUploadAttachmentAPI(context);
        buildUploadAttachmentRequest(context, url, "filename", file, callBack, tag);
    }

    /**
     * Failures are ignored. On a response, the body's JSON gets an "upload_tag" entry and is
     * posted as a MessageEvent of type 2100.
     */
    public void IMVoiceUploadAttachment(Context context, File file, final String tag) {
        Param[] params = map2Params(null, context);
        al request = buildMultipartFormRequest(NewSDKInterface.getUploadAttachmentAPI(context), "filename", file, params);
        okHttpClient.a(request).a(new h() {
            @Override
            public void onFailure(g call, IOException e) {

            }

            @Override
            public void onResponse(g call, aq response) throws IOException {
                try {
                    String responseBody = response.f().f();
                    JSONObject responseObject = new JSONObject(responseBody);
                    responseObject.put("upload_tag", tag);
                    MessageEvent sendMessage = new MessageEvent();
                    sendMessage.setType(2100);
                    sendMessage.setData(responseObject.toString());
                    c_2.a().d(sendMessage);
                } catch (Exception e) {
                    // A body that is not valid JSON only prints a stack trace, and no event is
                    // posted.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Saves the response body to dirName/name and reports name through callback.onResult only
     * after the whole body is written. Network or IO failures are swallowed and the callback is
     * never called.
     */
    public void downloadFile(String url, final String dirName, final String name, final DownloadCallBack callback) {
        al request = new al.a_2().a(url).a();
        okHttpClient.a(request).a(new h() {
            @Override
            public void onFailure(g call, IOException e) {

            }

            @Override
            public void onResponse(g call, aq res) throws IOException {

                InputStream is = null;
                byte[] buf = new byte[2048];
                int len;
                FileOutputStream fos = null;
                try {
                    is = res.f().c();
                    //文件，需要保存在本地
                    File file = new File(dirName, name);

                    // Creates missing parent directories and the file itself. An existing file is
                    // overwritten by the FileOutputStream below.
                    if (!file.exists()) {
                        File parentFile = file.getParentFile();
                        parentFile.mkdirs();
                        file.createNewFile();
                    }
                    fos = new FileOutputStream(file);
                    // Copies in 2048-byte chunks until read returns -1.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    if (callback != null) {
                        callback.onResult(name);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Both streams are closed here whether or not the copy succeeded.
                    try {
                        if (is != null) is.close();
                        if (fos != null) fos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void sendGetIMUnReadMessageCount(Context context, int per_page, int page, HttpRequestCallBack callBack) {
        sendGetRequest(context, NewSDKInterface.getImMessageCount(context, per_page, page), callBack);
    }

    /**
     * Each Param becomes a form-data part without a content type. The file, when present, becomes
     * a final part named by name, with its MIME type guessed from the file name.
     */
    private al buildMultipartFormRequest(String url, String name, File file, Param[] params) {
        params = validateParam(params);
        af.a_2 builder = new af.a_2();
        builder.a(af.e);
        for (Param param : params) {
            builder.a(
                    z.a("Content-Disposition", "form-data; name=\"" + param.key + "\""),
                    an.a(null, param.value));
        }
        // A null file yields a request with only the text parameters.
        if (file != null) {
            String fileName = file.getName();
            an fileBody = an.a(ae.a(guessMimeType(fileName)), file);
            builder.a(
                    z.a("Content-Disposition", "form-data; name= " + name + ";  filename=\"" + fileName + "\""),
                    fileBody);
        }

        af requestBody = builder.a();
        return new al.a_2()
                .a(url)
                .a(requestBody)
                .a();
    }

    /**
     * True only when the name has no '/', no '\\' and no platform separator. For example,
     * "a1b2.jpg" passes and "../a.jpg" fails.
     */
    private static boolean isPlainFileName(String fileName) {
        return fileName.indexOf('/') < 0
                && fileName.indexOf('\\') < 0
                && fileName.indexOf(File.separatorChar) < 0;
    }

    /**
     * Turns null into an empty array so the loop in buildMultipartFormRequest needs no null check.
     */
    private Param[] validateParam(Param[] params) {
        if (params == null) {
            return new Param[0];
        } else return params;
    }

    private String guessMimeType(String path) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(path);
        // Extensions with no known mapping fall back to application/octet-stream.
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

    private void sendPostRequest(Context context, String url, Map<String, String> params, HttpRequestCallBack callBack) {
        Param[] Params = map2Params(params, context);
        al request = buildPostRequest(url, Params);
        deliveryResult(request, callBack);
    }

    /**
     * 结合请求体列表参数与 Map 参数
     */
    private Param[] map2Params(Map<String, String> paramsMap, Context context) {
        // A caller's map is used directly, so it gains the common post parameters.
        if (paramsMap == null) {
            paramsMap = new org.support.v4.b.a_2<>();
        }
        // putAll runs after the caller's entries, so a common parameter overwrites a caller
        // parameter with the same key.
        paramsMap.putAll(HttpRequestParams.getPostParams(context));
        // The array is sized to the merged map and filled in entrySet iteration order.
        int size = paramsMap.size();
        Param[] res = new Param[size];
        Set<Map.Entry<String, String>> entries = paramsMap.entrySet();
        int i = 0;
        for (Map.Entry<String, String> entry : entries) {
            res[i++] = new Param(entry.getKey(), entry.getValue());
        }
        return res;
    }

    /**
     * 构造表单类型的请求方式
     */
    private al buildPostRequest(String url, Param[] params) {
        if (params == null) {
            params = new Param[0];
        }
        w.a_2 builder = new w.a_2();
        for (Param param : params) {
            builder.a(param.key, param.value);
        }
        w formBody = builder.a();
        return new al.a_2()
                .a(url)
                .a(formBody)
                .a();
    }

    private void sendGetRequest(Context context, String url, HttpRequestCallBack callBack) {
        String getApiParam = HttpRequestParams.getCommunalParams(context);
        // Joins with "&", so the endpoint URL must already hold a query. For example,
        // ".../list?page=1" becomes ".../list?page=1&" followed by the common parameters.
        url = url + "&" + getApiParam;
        al request = new al.a_2()
                .a(url)
                .a();

        deliveryResult(request, callBack);
    }

    /**
     * 请求访问
     */
    private void deliveryResult(al request, final HttpRequestCallBack callBack) {
        // onStart runs on the calling thread before the request is handed to the client.
        if (callBack != null) {
            callBack.onStart();
        }
        okHttpClient.a(request).a(new h() {
            @Override
            public void onFailure(g call, IOException e) {
                // Only the exception message is passed on, and it may be null.
                if (callBack != null) {
                    callBack.onFailure(e.getMessage());
                }
            }

            @Override
            public void onResponse(g call, aq response) throws IOException {
                if (callBack != null) {
                    // The body is read in full as text and handed over unparsed, whatever the HTTP
                    // status.
                    final String body = response.f().f();
                    callBack.onSuccess(body);
                } else {
                    // With no callback, the body is closed without being read.
                    response.f().close();
                }
            }
        });
    }

    private void buildUploadAttachmentRequest(Context context, String url, String name, final File file, final UploadListener callBack, final String tag) {
        Param[] params = map2Params(null, context);
        al request = buildMultipartFormRequest(url, name, file, params);
        deliveryUploadResult(file, request, callBack, tag);
    }

    /**
     * Network failures are ignored. On a response, this may report the uploaded URL, keep a local
     * copy of the file, and then post the whole response as a MessageEvent of type 1600.
     */
    private void deliveryUploadResult(final File file, al request, final UploadListener callBack, final String tag) {
        okHttpClient.a(request).a(new h() {
            @Override
            public void onFailure(g call, IOException e) {
            }

            @Override
            public void onResponse(g call, aq response) throws IOException {
                // Read outside the try, so an IOException here escapes onResponse instead of being
                // printed.
                String responseBody = response.f().f();
                try {
                    JSONObject responseObject = new JSONObject(responseBody);
                    if (responseObject.has("data")) {
                        JSONObject object = responseObject.getJSONObject("data");
                        if (object.has("url") && object.has("type")) {
                            String downloadUrl = object.getString("url");
                            String type = object.getString("type");
                            // Proceeds when at least one of url and type is non-empty.
                            if (!TextUtils.isEmpty(downloadUrl) || !TextUtils.isEmpty(type)) {
                                if (callBack != null) {
                                    callBack.onUploadSuccess(downloadUrl);
                                }
                                // The copy is named by the MD5 of the download URL plus the type
                                // as extension, for example "<md5 of url>.jpg".
                                String fileName = MD5Utils.GetMD5Code(downloadUrl) + "." + type;
                                // A type containing a path separator would add path segments to
                                // the name, and such names are skipped.
                                if (isPlainFileName(fileName)) {
                                    File newFile = new File(FilePath.SAVE_DIR + fileName);
                                    Utils.copyFile(file, newFile);
                                }
                            }
                        }
                    }
                    // The event is posted even when "data", "url" or "type" is absent. Only a JSON
                    // or copy exception stops it.
                    responseObject.put("upload_tag", tag);
                    MessageEvent sendMessage = new MessageEvent();
                    sendMessage.setType(1600);
                    sendMessage.setData(responseObject.toString());
                    c_2.a().d(sendMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
