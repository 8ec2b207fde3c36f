package com.lorrevex.marathonappforandroid.api.service;

import com.lorrevex.marathonappforandroid.api.MarathonCallback;
import com.lorrevex.marathonappforandroid.api.ResponseCallback;
import com.lorrevex.marathonappforandroid.model.Account;
import com.lorrevex.marathonappforandroid.model.CertificateModel;
import com.lorrevex.marathonappforandroid.model.MedalModle;
import com.lorrevex.marathonappforandroid.model.PersonalInformationModle;
import com.lorrevex.marathonappforandroid.model.MonthList;
import com.lorrevex.marathonappforandroid.model.RunDataListModle;
import com.lorrevex.marathonappforandroid.model.ResultDetail;
import com.lorrevex.marathonappforandroid.model.SystemMessage;
import com.lorrevex.marathonappforandroid.model.UpdateVersion;
import com.lorrevex.marathonappforandroid.model.enums.AccountType;
import com.lorrevex.marathonappforandroid.model.enums.CheckCodeType;
import com.lorrevex.marathonappforandroid.model.enums.ComeFromType;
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
import retrofit.http.Multipart;
import retrofit.http.Part;
import retrofit.mime.TypedFile;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * The account's requests of the older screens.
 */
public class AccountApi {

    public interface Service {
        // ---- login, registration, codes, password ----
        @FormUrlEncoded
        @POST("/old/account/login")
        void login(@Field("username") String username, @Field("password") String password, @Field("device_id") String deviceId,
                   @Field("type") String type, Callback<Response<Account>> callback);

        @FormUrlEncoded
        @POST("/old/third/login")
        void thirdLogin(@FieldMap Map<String, String> openIds, @Field("account_type") String accountType,
                        @Field("device_id") String deviceId, @Field("type") String type, Callback<Response<Account>> callback);

        @FormUrlEncoded
        @POST("/old/third/register")
        void registerThirdParty(@FieldMap Map<String, String> openIds, @Field("account_type") String accountType,
                                Callback<Response<Account>> callback);

        @FormUrlEncoded
        @POST("/old/code/send")
        void sendCode(@Field("account") String account, @Field("type") String type, @Field("come_from") String comeFrom,
                      Callback<Response<Object>> callback);

        @FormUrlEncoded
        @POST("/old/code/verify")
        void verifyCode(@Field("account") String account, @Field("code") String code, Callback<Response<Object>> callback);

        @FormUrlEncoded
        @POST("/old/code/login")
        void codeLogin(@Field("account") String account, @Field("code") String code, Callback<Response<Account>> callback);

        @FormUrlEncoded
        @POST("/old/register")
        void register(@Field("username") String username, @Field("password") String password, @Field("code") String code,
                      @Field("device_id") String deviceId, @Field("type") String type, Callback<Response<Account>> callback);

        @FormUrlEncoded
        @POST("/old/password/reset")
        void resetPassword(@Field("username") String username, @Field("code") String code, @Field("password") String password,
                           Callback<Response<Object>> callback);

        @FormUrlEncoded
        @POST("/old/password/change")
        void changePassword(@Field("old_password") String oldPassword, @Field("password") String password,
                            Callback<Response<Object>> callback);

        @FormUrlEncoded
        @POST("/old/password/verify")
        void verifyPassword(@Field("password") String password, Callback<Response<Object>> callback);

        @FormUrlEncoded
        @POST("/old/third/bind")
        void bindThirdParty(@FieldMap Map<String, String> fields, @Field("account_type") String accountType,
                            @Field("device_id") String deviceId, @Field("type") String type, Callback<Response<Account>> callback);

        @FormUrlEncoded
        @POST("/old/user/bind")
        void bindAccount(@FieldMap Map<String, String> fields, Callback<Response<Object>> callback);

        @Multipart
        @POST("/old/user/image")
        void uploadImage(@Part("user_id") retrofit.mime.TypedString userId, @Part("token") retrofit.mime.TypedString token,
                         @Part("image") TypedFile image,
                         Callback<Response<String>> callback);

        @FormUrlEncoded
        @POST("/old/voice/update")
        void saveVoice(@Field("switch") String voiceSwitch, @Field("sex") String sex,
                       Callback<Response<com.lorrevex.marathonappforandroid.model.BaseResponse>> callback);

        @FormUrlEncoded
        @POST("/old/logout")
        void logOff(@Field("device_id") String deviceId, Callback<Response<Object>> callback);

        @FormUrlEncoded
        @POST("/old/account/update")
        void updateAccount(@FieldMap Map<String, String> fields, Callback<Response<Account>> callback);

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

        @GET("/old/run/months")
        void runMonths(@Query("longitude") String longitude, @Query("latitude") String latitude,
                       Callback<Response<List<MonthList>>> callback);

        @GET("/old/certificate")
        void certificate(@Query("id") String id, Callback<Response<CertificateModel>> callback);

        @GET("/old/voice")
        void voice(@Query("key") String key, Callback<Response<VoicePref>> callback);

        @FormUrlEncoded
        @POST("/old/voice/update")
        void updateVoice(@Field("switch") String voiceSwitch, @Field("sex") String sex, Callback<Response<VoicePref>> callback);

        @GET("/old/version")
        void version(@Query("version") String version, Callback<Response<UpdateVersion>> callback);

        // ---- the personal information form ----
        @GET("/old/personal/info")
        void personalInfo(@Query("key") String key, Callback<Response<List<PersonalInformationModle>>> callback);

        @FormUrlEncoded
        @POST("/old/personal/info/save")
        void savePersonalInfo(@Field("data") String data, Callback<Response<Object>> callback);

        // ---- the profile screen ----
        @FormUrlEncoded
        @POST("/old/profile/update")
        void updateProfileFields(@FieldMap Map<String, String> fields, Callback<Response<Account>> callback);

        @FormUrlEncoded
        @POST("/old/profile/reset")
        void resetField(@Field("field") String field, Callback<Response<Account>> callback);
    }

    private final Service service;

    public AccountApi(Service service) {
        this.service = service;
    }

    // ---- login, registration, codes, password (passwords go as StringUtils.encryptPassword made them) ----

    public void login(String username, String password, String deviceId, String type, RequestCallback<Account> callback) {
        service.login(username, password, deviceId, type, new ResponseCallback<>(callback));
    }

    /** Logs in the user the platform's open id (wx_open_id, qq_open_id or wb_open_id) is bound to. */
    public void thirdLogin(Map<String, String> openIds, AccountType accountType, String deviceId, String type,
                           RequestCallback<Account> callback) {
        service.thirdLogin(openIds, accountType.toString(), deviceId, type, new ResponseCallback<>(callback));
    }

    /** A new account bound to the platform's open id. */
    public void registerThirdParty(Map<String, String> openIds, AccountType accountType, RequestCallback<Account> callback) {
        service.registerThirdParty(openIds, accountType.toString(), new ResponseCallback<>(callback));
    }

    /** Sends a code to the phone (the server refuses a registration's taken number, a reset's unknown one). */
    public void sendPhoneCheckCode(String phone, CheckCodeType type, ComeFromType comeFrom, RequestCallback<Object> callback) {
        service.sendCode(phone, type.toString(), comeFrom.toString(), new ResponseCallback<>(callback));
    }

    public void sendEmailCheckCode(String email, CheckCodeType type, RequestCallback<Object> callback) {
        service.sendCode(email, type.toString(), ComeFromType.NORMAL.toString(), new ResponseCallback<>(callback));
    }

    public void sendPhoneCode(String phone, CheckCodeType type, ComeFromType comeFrom, RequestCallback<Object> callback) {
        sendPhoneCheckCode(phone, type, comeFrom, callback);
    }

    public void sendEmailCode(String email, CheckCodeType type, RequestCallback<Object> callback) {
        sendEmailCheckCode(email, type, callback);
    }

    /** Whether the code is the one sent to the account (it stays valid for the next step). */
    public void verifyCheckCode(String account, String code, RequestCallback<Object> callback) {
        service.verifyCode(account, code, new ResponseCallback<>(callback));
    }

    /** Logs in with the code sent to the account. */
    public void checkCode(String account, String code, RequestCallback<Account> callback) {
        service.codeLogin(account, code, new ResponseCallback<>(callback));
    }

    public void register(String username, String password, String code, String deviceId, String type,
                         RequestCallback<Account> callback) {
        service.register(username, password, code, deviceId, type, new ResponseCallback<>(callback));
    }

    public void resetPassword(String username, String code, String password, RequestCallback<Object> callback) {
        service.resetPassword(username, code, password, new ResponseCallback<>(callback));
    }

    public void changePassword(String oldPassword, String password, RequestCallback<Object> callback) {
        service.changePassword(oldPassword, password, new ResponseCallback<>(callback));
    }

    public void verifyPassword(String password, RequestCallback<Object> callback) {
        service.verifyPassword(password, new ResponseCallback<>(callback));
    }

    /** Changes the logged-in user's fields; answers the account as it is now. */
    public void updateAccount(Map<String, String> fields, RequestCallback<Account> callback) {
        service.updateAccount(fields, new ResponseCallback<>(callback));
    }

    /**
     * Binds the platform's user (its open id and name fields) to the phone or e-mail the code was
     * sent to, and logs that account in.
     */
    public void bindThirdPartyAccount(Map<String, String> fields, AccountType accountType, String deviceId, String type,
                                      RequestCallback<Account> callback) {
        service.bindThirdParty(fields, accountType.toString(), deviceId, type, new ResponseCallback<>(callback));
    }

    /** Binds the phone (mobile_phone) or e-mail the code was sent to to the logged-in user. */
    public void bindAccount(Map<String, String> fields, RequestCallback<Object> callback) {
        service.bindAccount(fields, new ResponseCallback<>(callback));
    }

    /** Uploads a picture of the user (an ID photo); answers the address it is kept at. */
    public void uploadImage(String userId, String token, TypedFile image, RequestCallback<String> callback) {
        service.uploadImage(new retrofit.mime.TypedString(userId), new retrofit.mime.TypedString(token), image,
                new ResponseCallback<>(callback));
    }

    /** The voice prompts as the settings screen reads them. */
    public void getVoicePref(String key, com.lorrevex.marathonappforandroid.api.MarathonCallback<VoicePref> callback) {
        service.voice(key, callback);
    }

    /** Keeps the voice prompts' switch and voice; the settings screen reads no data back. */
    public void updateVoicePref(String voiceSwitch, String sex,
                                com.lorrevex.marathonappforandroid.api.MarathonCallback<com.lorrevex.marathonappforandroid.model.BaseResponse> callback) {
        service.saveVoice(voiceSwitch, sex, callback);
    }

    /** The logged-in user's account (his token goes in the request's header). */
    public void getAccount(String token, RequestCallback<Account> callback) {
        service.user(null, new ResponseCallback<>(callback));
    }

    /** Ends the logged-in user's session on the server. */
    public void logOff(String deviceId, RequestCallback<Object> callback) {
        service.logOff(deviceId, new ResponseCallback<>(callback));
    }

    public void checkVersion(String version, RequestCallback<UpdateVersion> callback) {
        checkAppVersion(version, callback);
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

    /** The logged-in user's runs by month, newest first, for the older code's callbacks. */
    public void getRunMonthList(String longitude, String latitude, MarathonCallback<List<MonthList>> callback) {
        service.runMonths(longitude, latitude, callback);
    }

    /** All the medals (getMedals), for the older code's callbacks. */
    public void getMedalList(String key, MarathonCallback<List<MedalModle>> callback) {
        service.medals(key, callback);
    }

    /** The logged-in user's saved personal information, one entry a field (alias, content). */
    public void getPersonalInfo(String key, RequestCallback<List<PersonalInformationModle>> callback) {
        service.personalInfo(key, new ResponseCallback<>(callback));
    }

    /** Keeps the logged-in user's personal information, given as one JSON object of field aliases to contents. */
    public void savePersonalInfo(String data, RequestCallback<Object> callback) {
        service.savePersonalInfo(data, new ResponseCallback<>(callback));
    }

    /** A user's account (queryUserInfo), for the profile screen. */
    public void getUserInfo(String userId, RequestCallback<Account> callback) {
        queryUserInfo(userId, callback);
    }

    /** Changes the logged-in user's birthday (yyyy-MM-dd), height (metres) or weight (kg); the answer is his account. */
    public void updateUserInfo(Map<String, String> fields, RequestCallback<Account> callback) {
        service.updateProfileFields(fields, new ResponseCallback<>(callback));
    }

    /** Puts one of the logged-in user's fields (the avatar: "icon") back to its default. */
    public void resetField(String field, RequestCallback<Account> callback) {
        service.resetField(field, new ResponseCallback<>(callback));
    }

    /** Uploads the logged-in user's avatar (uploadImage); answers its address. */
    public void uploadIcon(String token, String userId, TypedFile image, RequestCallback<String> callback) {
        uploadImage(userId, token, image, callback);
    }
}
