package com.lorrevex.marathonappforandroid.api.service;

import com.lorrevex.marathonappforandroid.api.MarathonCallback;
import com.lorrevex.marathonappforandroid.api.ResponseCallback;
import com.lorrevex.marathonappforandroid.model.Account;
import com.lorrevex.marathonappforandroid.model.CertificateModel;
import com.lorrevex.marathonappforandroid.model.MedalModle;
import com.lorrevex.marathonappforandroid.model.RunDataListModle;
import com.lorrevex.marathonappforandroid.model.ResultDetail;
import com.lorrevex.marathonappforandroid.model.SystemMessage;
import com.lorrevex.marathonappforandroid.model.UpdateVersion;
import com.lorrevex.marathonappforandroid.model.VoicePref;
import com.ralmebex.http.RequestCallback;
import com.ralmebex.http.Response;

import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * The account's requests of the older screens.
 */
public class AccountApi {

    public interface Service {
        @GET("/old/result/detail")
        void resultDetail(@Query("id") String id, Callback<Response<ResultDetail>> callback);

        @GET("/old/messages")
        void messages(@Query("max_id") String maxId, Callback<Response<List<SystemMessage>>> callback);

        @GET("/old/message")
        void message(@Query("id") String id, Callback<Response<SystemMessage>> callback);

        @GET("/old/user")
        void user(@Query("id") String id, Callback<Response<Account>> callback);

        @GET("/old/agreement")
        void agreement(@Query("version") String version, Callback<Response<String>> callback);

        @GET("/old/medals")
        void medals(@Query("key") String key, Callback<Response<List<MedalModle>>> callback);

        @GET("/old/certificates")
        void certificates(@Query("key") String key, Callback<Response<List<CertificateModel>>> callback);

        @FormUrlEncoded
        @POST("/old/user/update")
        void updateUser(@FieldMap Map<String, String> fields, Callback<Response<Account>> callback);

        @GET("/old/run/data")
        void runData(@Query("longitude") String longitude, @Query("latitude") String latitude,
                     Callback<Response<RunDataListModle>> callback);

        @GET("/old/certificate")
        void certificate(@Query("id") String id, Callback<Response<CertificateModel>> callback);

        @GET("/old/voice")
        void voice(@Query("key") String key, Callback<Response<VoicePref>> callback);

        @FormUrlEncoded
        @POST("/old/voice/update")
        void updateVoice(@Field("switch") String voiceSwitch, @Field("sex") String sex, Callback<Response<VoicePref>> callback);

        @GET("/old/version")
        void version(@Query("version") String version, Callback<Response<UpdateVersion>> callback);
    }

    private final Service service;

    public AccountApi(Service service) {
        this.service = service;
    }

    public void getResultDetail(String id, RequestCallback<ResultDetail> callback) {
        service.resultDetail(id, new ResponseCallback<>(callback));
    }

    /** The newest version on the server (the installed version's name is sent along). */
    public void checkAppVersion(String version, RequestCallback<UpdateVersion> callback) {
        service.version(version, new ResponseCallback<>(callback));
    }

    /** The logged-in user's system messages, newest first (older than maxId when given). */
    public void queryMessages(String maxId, RequestCallback<List<SystemMessage>> callback) {
        service.messages(maxId, new ResponseCallback<>(callback));
    }

    public void queryUserInfo(String userId, RequestCallback<Account> callback) {
        service.user(userId, new ResponseCallback<>(callback));
    }

    /** The user agreement (HTML). */
    public void getAgreement(String version, RequestCallback<String> callback) {
        service.agreement(version, new ResponseCallback<>(callback));
    }

    public void findSystemMessages(String maxId, RequestCallback<List<SystemMessage>> callback) {
        queryMessages(maxId, callback);
    }

    /** One of the user's system messages; reading it marks it read. */
    public void findSystemMessage(String id, RequestCallback<SystemMessage> callback) {
        service.message(id, new ResponseCallback<>(callback));
    }

    /** The logged-in user's voice prompt settings. */
    public void getVoicePref(String key, RequestCallback<VoicePref> callback) {
        service.voice(key, new ResponseCallback<>(callback));
    }

    /** Keeps the switch (1 on, 2 off) and the voice (1 female, 2 male) for the logged-in user. */
    public void updateVoicePref(String voiceSwitch, String sex, RequestCallback<VoicePref> callback) {
        service.updateVoice(voiceSwitch, sex, new ResponseCallback<>(callback));
    }

    /** All the medals, key 1 on those the logged-in user has won. */
    public void getMedals(String key, RequestCallback<List<MedalModle>> callback) {
        service.medals(key, new ResponseCallback<>(callback));
    }

    /** All the certificates, key 1 on those the logged-in user has earned. */
    public void getCertificates(String key, RequestCallback<List<CertificateModel>> callback) {
        service.certificates(key, new ResponseCallback<>(callback));
    }

    /** One of the logged-in user's certificates. */
    public void getCertificate(String id, RequestCallback<CertificateModel> callback) {
        service.certificate(id, new ResponseCallback<>(callback));
    }

    /** Changes the logged-in user's sex, height (metres) and weight (kg); the answer is his account. */
    public void updateProfile(Map<String, String> fields, RequestCallback<Account> callback) {
        service.updateUser(fields, new ResponseCallback<>(callback));
    }

    /** The logged-in user's runs by month, newest first, with his total distance. */
    public void getRunData(String longitude, String latitude, RequestCallback<RunDataListModle> callback) {
        service.runData(longitude, latitude, new ResponseCallback<>(callback));
    }

    /** All the medals (getMedals), for the older code's callbacks. */
    public void getMedalList(String key, MarathonCallback<List<MedalModle>> callback) {
        service.medals(key, callback);
    }
}
