/*
 * Retrofit declarations for three calls whose target address each caller passes through @Url, so
 * no path is fixed here. The first is a multipart run-record upload that declares gzip
 * Content-Encoding and is parsed into MaraCloudRunRecordResultBean. The second is an
 * authentication GET, and the third is a multipart log upload returned as a raw ResponseBody.
 */
package com.nortarix.runservice.util;

import com.nortarix.runservice.bean.AuthenticationBean;
import com.nortarix.runservice.bean.MaraCloudRunRecordResultBean;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * The part name "file\"; filename=\"upload" ends the quoted name early, so Retrofit writes
 * form-data; name="file"; filename="upload" and the server sees the body as an uploaded file.
 */
public interface ApiService {
    /**
     * 上传轨迹
     *
     * @param url 上传请求地址
     * @param authentication 认证信息
     * @param userId 用户id
     * @param bizUserid 业务用户id
     * @param isCompressed 是否压缩
     * @param bundleId appId
     * @param gpsPoints gps序列集
     * @return 上传结果 {@link MaraCloudRunRecordResultBean}
     */
    @Headers({"Content-Encoding:gzip"})
    @Multipart
    @POST
    Call<MaraCloudRunRecordResultBean> uploadRunRecord(@Url String url, @Header("X-Maratrack-Authentication") String authentication, @Part("userid") RequestBody userId,
                                                       @Part("biz_userid") RequestBody bizUserid, @Part("is_compressed") RequestBody isCompressed,
                                                       @Part("bundleid") RequestBody bundleId, @Part("file\"; filename=\"upload") RequestBody gpsPoints);

    /**
     * 获取鉴权信息
     *
     * @param url 鉴权请求地址
     */
    @GET
    Call<AuthenticationBean> authentication(@Url String url);

    /**
     * 上传日志
     */
    @Multipart
    @POST
    Call<ResponseBody> uploadLog(@Url String url, @Header("X-Maratrack-Authentication") String authentication, @Part("userid") RequestBody userId,
                                 @Part("bundleid") RequestBody bundleId, @Part("file\"; filename=\"upload") RequestBody gpsPoints);
}
