/*
 * Declares the app's HTTP endpoints as one Retrofit interface. Each abstract method pairs a verb
 * and a relative path (or a URL the caller supplies) with annotated parameters, and names the bean
 * that the response body is decoded into. Retrofit generates the implementation at run time, so no
 * request logic lives here. Callers send a request by subscribing to the returned RxJava stream,
 * or by running the one Call. Several paths are shared by two methods that post different
 * parameter sets or decode into different beans. A path written with a leading slash resolves from
 * the host root rather than under the base URL's path.
 */
package com.lorrevex.marathonappforandroid.network;

import com.lorrevex.marathonappforandroid.bean.ABCPayInfoBean;
import com.lorrevex.marathonappforandroid.bean.ADBean;
import com.lorrevex.marathonappforandroid.bean.AliPayInfoBean;
import com.lorrevex.marathonappforandroid.bean.AuthCallBackBean;
import com.lorrevex.marathonappforandroid.bean.AuthTokenBean;
import com.lorrevex.marathonappforandroid.bean.BOCPayInfoBean;
import com.lorrevex.marathonappforandroid.bean.BindAccountResult;
import com.lorrevex.marathonappforandroid.bean.CMBPayInfoBean;
import com.lorrevex.marathonappforandroid.bean.CanceledResultBean;
import com.lorrevex.marathonappforandroid.bean.ChatRoomMessageBean;
import com.lorrevex.marathonappforandroid.bean.CommunityAdBean;
import com.lorrevex.marathonappforandroid.bean.CreatLiveRoomBean;
import com.lorrevex.marathonappforandroid.bean.DeviceBindStatus;
import com.lorrevex.marathonappforandroid.bean.DiscussHomeBean;
import com.lorrevex.marathonappforandroid.bean.DiscussdetailBean;
import com.lorrevex.marathonappforandroid.bean.DiscussdetailListBean;
import com.lorrevex.marathonappforandroid.bean.FQLPayInfoBean;
import com.lorrevex.marathonappforandroid.bean.FeatureSwitchBean;
import com.lorrevex.marathonappforandroid.bean.FollowStatusBean;
import com.lorrevex.marathonappforandroid.bean.GuidesByCategoryIDBean;
import com.lorrevex.marathonappforandroid.bean.HeroVirtualItemsResponse;
import com.lorrevex.marathonappforandroid.bean.HeroVirtualResponse;
import com.lorrevex.marathonappforandroid.bean.HeroVirtualSaveResponse;
import com.lorrevex.marathonappforandroid.bean.LightUpResultBean;
import com.lorrevex.marathonappforandroid.bean.ListProductBean;
import com.lorrevex.marathonappforandroid.bean.LiveAddProductShopBean;
import com.lorrevex.marathonappforandroid.bean.LiveBlackListBean;
import com.lorrevex.marathonappforandroid.bean.LiveDetailBean;
import com.lorrevex.marathonappforandroid.bean.LiveHeatRequestBean;
import com.lorrevex.marathonappforandroid.bean.LiveHeatResultBean;
import com.lorrevex.marathonappforandroid.bean.LiveRoomHeatResultBean;
import com.lorrevex.marathonappforandroid.bean.LiveShopNumBean;
import com.lorrevex.marathonappforandroid.bean.LiveShopSearchBean;
import com.lorrevex.marathonappforandroid.bean.LiveStatisticsBean;
import com.lorrevex.marathonappforandroid.bean.LivesGoodsResultBean;
import com.lorrevex.marathonappforandroid.bean.LivesResultBean;
import com.lorrevex.marathonappforandroid.bean.LiveshowTicketBean;
import com.lorrevex.marathonappforandroid.bean.MaraUser;
import com.lorrevex.marathonappforandroid.bean.MatchCenterBean;
import com.lorrevex.marathonappforandroid.bean.MineGoodsBean;
import com.lorrevex.marathonappforandroid.bean.MoveProductBean;
import com.lorrevex.marathonappforandroid.bean.MyLiveListBean;
import com.lorrevex.marathonappforandroid.bean.NoticeResultBean;
import com.lorrevex.marathonappforandroid.bean.OluserlistBean;
import com.lorrevex.marathonappforandroid.bean.OpenLotteryBean;
import com.lorrevex.marathonappforandroid.bean.RemoteConfResponse;
import com.lorrevex.marathonappforandroid.bean.RemoteUrlsResponse;
import com.lorrevex.marathonappforandroid.bean.ResultBean;
import com.lorrevex.marathonappforandroid.bean.RunHomeInfoBean;
import com.lorrevex.marathonappforandroid.bean.SearchUserBean;
import com.lorrevex.marathonappforandroid.bean.SendImageResultBean;
import com.lorrevex.marathonappforandroid.bean.SendMessageResultBean;
import com.lorrevex.marathonappforandroid.bean.ShopDetailBean;
import com.lorrevex.marathonappforandroid.bean.ShopListBean;
import com.lorrevex.marathonappforandroid.bean.ShopSelectionListBean;
import com.lorrevex.marathonappforandroid.bean.SimpleResultBean;
import com.lorrevex.marathonappforandroid.bean.StartLiveResultBean;
import com.lorrevex.marathonappforandroid.bean.StatusBean;
import com.lorrevex.marathonappforandroid.bean.StringResultResponse;
import com.lorrevex.marathonappforandroid.bean.UnionPayInfoBean;
import com.lorrevex.marathonappforandroid.bean.UpdateResponseBean;
import com.lorrevex.marathonappforandroid.bean.UserFollowResult;
import com.lorrevex.marathonappforandroid.bean.UserInfoBean;
import com.lorrevex.marathonappforandroid.bean.VideoEditMusicBean;
import com.lorrevex.marathonappforandroid.bean.WeatherInfoResponse;
import com.lorrevex.marathonappforandroid.bean.WeatherResponse;
import com.lorrevex.marathonappforandroid.bean.WechatPayInfoBean;
import com.lorrevex.marathonappforandroid.bean.ZanBean;
import com.lorrevex.marathonappforandroid.bean.achievement.AchievementCert;
import com.lorrevex.marathonappforandroid.bean.achievement.AchievementCertDetailResponse;
import com.lorrevex.marathonappforandroid.bean.achievement.AchievementCertResponse;
import com.lorrevex.marathonappforandroid.bean.achievement.AchievementMatchesResponse;
import com.lorrevex.marathonappforandroid.bean.community.AddressBookBean;
import com.lorrevex.marathonappforandroid.bean.community.CommentBean;
import com.lorrevex.marathonappforandroid.bean.community.CommunityFindingBean;
import com.lorrevex.marathonappforandroid.bean.community.CommunityRecommendBean;
import com.lorrevex.marathonappforandroid.bean.community.CommunityTabBean;
import com.lorrevex.marathonappforandroid.bean.community.CommunityUploadVideoBean;
import com.lorrevex.marathonappforandroid.bean.community.CommunityVideoPlayAuth;
import com.lorrevex.marathonappforandroid.bean.community.ComplaintBean;
import com.lorrevex.marathonappforandroid.bean.community.FollowMomentsBean;
import com.lorrevex.marathonappforandroid.bean.community.MomentsBean;
import com.lorrevex.marathonappforandroid.bean.community.MomentsDetailBean;
import com.lorrevex.marathonappforandroid.bean.community.MomentsLabelBean;
import com.lorrevex.marathonappforandroid.bean.community.RankingListExpertBean;
import com.lorrevex.marathonappforandroid.bean.community.RankingListMatchBean;
import com.lorrevex.marathonappforandroid.bean.community.RankingListSpuBean;
import com.lorrevex.marathonappforandroid.bean.community.RecommendUserBean;
import com.lorrevex.marathonappforandroid.bean.community.SocialHasNewBean;
import com.lorrevex.marathonappforandroid.bean.community.TopicInfoBean;
import com.lorrevex.marathonappforandroid.bean.community.VideoStatusBean;
import com.lorrevex.marathonappforandroid.bean.device.DeviceListsBean;
import com.lorrevex.marathonappforandroid.bean.device.DeviceUserResponse;
import com.lorrevex.marathonappforandroid.bean.entryForm.EntryFormBean;
import com.lorrevex.marathonappforandroid.bean.entryForm.EntryFormDefaultResultBean;
import com.lorrevex.marathonappforandroid.bean.field.RunFieldDetailResponse;
import com.lorrevex.marathonappforandroid.bean.field.RunFieldSubmitResponse;
import com.lorrevex.marathonappforandroid.bean.field.RunFieldTypesResponse;
import com.lorrevex.marathonappforandroid.bean.field.RunFieldsForRunResponse;
import com.lorrevex.marathonappforandroid.bean.field.RunFieldsResponse;
import com.lorrevex.marathonappforandroid.bean.h5.UploadFileH5Bean;
import com.lorrevex.marathonappforandroid.bean.hero.CommentLogBean;
import com.lorrevex.marathonappforandroid.bean.hero.HeroResponseBean;
import com.lorrevex.marathonappforandroid.bean.hero.MedalItemResponse;
import com.lorrevex.marathonappforandroid.bean.hero.MedalsResponse;
import com.lorrevex.marathonappforandroid.bean.hero.RewardResponse;
import com.lorrevex.marathonappforandroid.bean.hero.ThumbsUpBean;
import com.lorrevex.marathonappforandroid.bean.hero.ThumbsUpLogBean;
import com.lorrevex.marathonappforandroid.bean.hero.UserFollowListBean;
import com.lorrevex.marathonappforandroid.bean.mall.MallCartBean;
import com.lorrevex.marathonappforandroid.bean.mall.MallGoodsBean;
import com.lorrevex.marathonappforandroid.bean.match.MatchCalendarBean;
import com.lorrevex.marathonappforandroid.bean.match.MatchKeywordResponse;
import com.lorrevex.marathonappforandroid.bean.match.MyMatchSignUpResponse;
import com.lorrevex.marathonappforandroid.bean.match.SearchMatchBean;
import com.lorrevex.marathonappforandroid.bean.matchFilter.MatchFilterBean;
import com.lorrevex.marathonappforandroid.bean.notice.BooleanResultBean;
import com.lorrevex.marathonappforandroid.bean.notice.MailItemBean;
import com.lorrevex.marathonappforandroid.bean.notice.MailListBean;
import com.lorrevex.marathonappforandroid.bean.notice.NoticeItemBean;
import com.lorrevex.marathonappforandroid.bean.notice.NoticeListBean;
import com.lorrevex.marathonappforandroid.bean.notice.NoticeNewBean;
import com.lorrevex.marathonappforandroid.bean.oss.OssSignatureBean;
import com.lorrevex.marathonappforandroid.bean.pgyer.PgyerBean;
import com.lorrevex.marathonappforandroid.bean.pgyer.PgyerUpdateBean;
import com.lorrevex.marathonappforandroid.bean.photo.MyPhotoAlbumsResponse;
import com.lorrevex.marathonappforandroid.bean.photo.MyPhotoMatchesResponse;
import com.lorrevex.marathonappforandroid.bean.photo.MyPhotosResponse;
import com.lorrevex.marathonappforandroid.bean.push.PushResultBean;
import com.lorrevex.marathonappforandroid.bean.run.RunConfigBean;
import com.lorrevex.marathonappforandroid.bean.run.RunListBean;
import com.lorrevex.marathonappforandroid.bean.run.RunPbResponse;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordAdapterBean;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordUpdateResultBean;
import com.lorrevex.marathonappforandroid.bean.splashScreen.SplashScreenBean;
import com.lorrevex.marathonappforandroid.bean.track.TracksInfoResponse;
import com.lorrevex.marathonappforandroid.bean.training.ProTrainingResponse;
import com.lorrevex.marathonappforandroid.bean.training.TrainingCampResponse;
import com.lorrevex.marathonappforandroid.bean.training.TrainingExistence;
import com.lorrevex.marathonappforandroid.bean.training.TrainingJoinResult;
import com.lorrevex.marathonappforandroid.bean.training.TrainingScheduleDetail;
import com.lorrevex.marathonappforandroid.bean.training.TrainingSchedulesResponse;
import com.lorrevex.marathonappforandroid.bean.wechat.WeChatAuthTokenBean;
import com.lorrevex.marathonappforandroid.bean.wechat.WechatUserInfoBean;

import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {
    //******************************** 用户模块 *****************************************************************start
    @GET("v1/identity/get")
    Observable<UserInfoBean> getUserInfo();

    /**
     * Shares its path with refreshToken, and the two differ only in the form fields they post.
     * This one sends username, password and the int type beside the client credentials. All six go
     * form-encoded in the POST body, not in the URL.
     */
    @FormUrlEncoded
    @POST("v1/oauth2/access_token")
    Observable<AuthTokenBean> login(@Field("grant_type") String grantType, @Field("client_id") String clientId,
                                    @Field("client_secret") String clientSecret, @Field("username") String username,
                                    @Field("password") String password, @Field("type") int type);
    //******************************** 用户模块 *****************************************************************end

    @FormUrlEncoded
    @POST("v1/identity/regist")
    Observable<AuthTokenBean> regist(@Field("name") String name, @Field("pass") String pass, @Field("code") String code);

    /**
     * The name, time and signature values go out as plain query text. Nothing here computes or
     * checks the signature, so the caller must supply a value already matching the time it sends.
     */
    @GET("v1/message/code")
    Observable<AuthCallBackBean> getAuthCode(@Query("name") String name, @Query("time") String time, @Query("signature") String signature);

    /**
     * Posts newpass, code and oldpass together. Because a null field is dropped from the form
     * body, a caller can leave out whichever of code or oldpass it does not have, and the rest
     * still goes out.
     */
    @FormUrlEncoded
    @POST("v1/password/reset")
    Observable<AuthCallBackBean> reset(@Field("name") String name, @Field("newpass") String newpass, @Field("code") String code,
                                       @Field("oldpass") String oldpass);

    /**
     * The leading slash makes Retrofit resolve this path from the host root. If the base URL ever
     * gains a path segment, this request will skip it while slash-less neighbours keep it.
     */
    @FormUrlEncoded
    @POST("/v1/identity/canceled")
    Observable<CanceledResultBean> getCanceled(@Field("password") String password);

    /**
     * Same endpoint as login. It posts refresh_token in place of username, password and type, and
     * the response is decoded into the same AuthTokenBean, so one handler can store the result of
     * either call.
     */
    @FormUrlEncoded
    @POST("v1/oauth2/access_token")
    Observable<AuthTokenBean> refreshToken(@Field("grant_type") String grantType, @Field("client_id") String clientId,
                                           @Field("client_secret") String clientSecret, @Field("refresh_token") String refreshToken);

    /**
     * Posts the single uuid form field and reads the reply as a StringResultResponse. No token or
     * header is added here; any authentication comes from the shared client setup.
     */
    @FormUrlEncoded
    @POST("v1/uuid/bind")
    Observable<StringResultResponse> scanLoginConfirm(@Field("uuid") String uuid);

    /**
     * The long t is sent only as a query value. A value that changes between calls gives each
     * request a distinct URL, so caches keyed on the URL cannot hand back an earlier copy.
     */
    @GET("tools/app-open.json")
    Observable<NoticeResultBean> notice(@Query("t") long t);

    /**
     * Differs from notice only in the JSON file it fetches. Both decode into NoticeResultBean, so
     * callers can switch between them without changing how the result is handled.
     */
    @GET("tools/app-open-test.json")
    Observable<NoticeResultBean> noticeDebug(@Query("t") long t);

    /**
     * The long argument named ts is sent under the query key type, not ts. A value of 0 still goes
     * out, as "type=0".
     */
    @GET("v1/notify/getNotice")
    Observable<NoticeListBean> getNotices(@Query("type") long ts);

    /**
     * status and platform are ints, so both are always sent, for example "status=1&platform=2".
     * pushid is dropped from the body when null.
     */
    @FormUrlEncoded
    @POST("v1/notify/subscribePush")
    Observable<PushResultBean> subscribePush(@Field("pushid") String pushid, @Field("status") int status, @Field("platform") int platform);

    //******************************** 跑步模块 *****************************************************************start
    @GET("v1/runrecord/getWeather")
    Observable<WeatherResponse> getWeather(@Query("city") String city);

    /**
     * Takes no arguments, so the request is the bare path with nothing in the query string.
     */
    @GET("v1/runrecord/getStrategy")
    Observable<RunConfigBean> getRunConfig();

    /**
     * The three int codes are posted exactly as given; there is no mapping from named actions to
     * numbers here. A null targetID or targetName is left out, while the int fields always go.
     */
    @FormUrlEncoded
    @POST("v1/stat/action")
    Observable<StringResultResponse> reportAction(@Field("actionType") int actionType, @Field("targetType") int targetType,
                                                  @Field("targetID") String targetID, @Field("targetName") String targetName,
                                                  @Field("channel") int channel);

    /**
     * The whole report travels as one string in the data field, so the caller must serialise it
     * before calling. A null data argument produces a request with an empty form body.
     */
    @FormUrlEncoded
    @POST("v1/stat/report")
    Observable<StringResultResponse> reportStat(@Field("data") String data);

    /**
     * Returns Flowable where its neighbours return Observable. Callers and the call adapter depend on that
     * difference.
     */
    @GET("v1/runrecord/runPage")
    Flowable<RunHomeInfoBean> getRunHomeInfo(@Query("city") String city);

    /**
     * The run record id goes in the query string, and the reply is decoded into
     * RunRecordAdapterBean.
     */
    @GET("v1/runrecord/detail")
    Observable<RunRecordAdapterBean> getRunDetail(@Query("id") String id);

    /**
     * status and sportType are typed as String, so the caller formats them. A null in either is
     * left out of the form rather than sent as empty.
     */
    @FormUrlEncoded
    @POST("v1/runrecord/update")
    Observable<RunRecordUpdateResultBean> updateRun(@Field("id") String id, @Field("status") String status, @Field("sportType") String sportType);

    /**
     * Deletes a user certificate by its id, and belongs with createUserCertificate and
     * updateUserCertificate further down. A successful reply comes back as a StringResultResponse.
     */
    @FormUrlEncoded
    @POST("v1/userCertificate/del")
    Observable<StringResultResponse> deleteUserCertificate(@Field("id") String id);

    /**
     * With a null status the query parameter is omitted, and the request becomes the bare list
     * path.
     */
    @GET("v1/runrecord/lists")
    Observable<RunListBean> getRunList(@Query("status") String status);

    /**
     * Filters tracks by the cityCode query value; passing null sends no filter at all.
     */
    @GET("v1/runrecord/listTrack")
    Observable<TracksInfoResponse> getTracks(@Query("cityCode") String cityCode);

    /**
     * applySync, notifyBindDevice and unbindDevice all post only deviceID and all decode into
     * DeviceUserResponse, so they can share one response handler.
     */
    @FormUrlEncoded
    @POST("v1/runrecord/applySync")
    Observable<DeviceUserResponse> applySync(@Field("deviceID") String deviceID);
    //******************************** 跑步模块 ***********************************************************************end

    @FormUrlEncoded
    @POST("v1/runrecord/bindDevice")
    Observable<DeviceUserResponse> notifyBindDevice(@Field("deviceID") String deviceID);

    /**
     * Both heroID and deviceID travel as query parameters. Either one is omitted when null.
     */
    @GET("v1/runrecord/getBindStatus")
    Observable<DeviceBindStatus> getBindStatus(@Query("heroID") String heroID, @Query("deviceID") String deviceID);

    /**
     * Posts token values the caller already holds, plus an int expiry that is always sent, even
     * when it is zero.
     */
    @FormUrlEncoded
    @POST("v1/runrecord/bindDevice4App")
    Observable<SimpleResultBean> bindDevice4App(@Field("deviceID") String deviceID, @Field("access_token") String accessToken,
                                                @Field("refresh_token") String refreshToken, @Field("expires_in") int expires);

    /**
     * No parameters; the device list comes back as a DeviceListsBean.
     */
    @GET("v1/runrecord/listDevice")
    Observable<DeviceListsBean> listDevice();

    /**
     * Same form shape as notifyBindDevice: one deviceID field, with the result decoded into
     * DeviceUserResponse.
     */
    @FormUrlEncoded
    @POST("v1/runrecord/unbindDevice")
    Observable<DeviceUserResponse> unbindDevice(@Field("deviceID") String deviceID);

    /**
     * getHeroInfo, setHeroInfo and setAvatar all decode into HeroResponseBean, so a profile screen
     * can refresh from any of their results.
     */
    @GET("v1/hero/profile")
    Observable<HeroResponseBean> getHeroInfo();

    /**
     * Each map entry becomes one form field named by its key. A null key or value makes Retrofit
     * throw IllegalArgumentException while building the request, before anything is sent.
     */
    @FormUrlEncoded
    @POST("v1/hero/set")
    Observable<HeroResponseBean> setHeroInfo(@FieldMap Map<String, String> map);

    /**
     * A v2 path next to v1 neighbours; it takes no parameters.
     */
    @GET("v2/runrecord/getpb")
    Observable<RunPbResponse> getPbs();

    /**
     * Posts name, pass and code with an int type, which is always present. Any of the strings can
     * be dropped by passing null.
     */
    @FormUrlEncoded
    @POST("v1/identity/bind")
    Observable<BindAccountResult> bindAccount(@Field("name") String name, @Field("pass") String pass, @Field("code") String code,
                                              @Field("type") int type);

    /**
     * Decodes into the outer UserFollowListBean. listFollower reads the nested
     * UserFollowListBean.FollowListBean instead, even though both take the same uid and limit
     * queries.
     */
    @GET("v1/hero/listFollow")
    Observable<UserFollowListBean> listFollow(@Query("uid") String uid, @Query("limit") String limit);

    /**
     * Returns the nested FollowListBean type, not the outer bean used by listFollow. Code shared
     * between the two lists has to account for that.
     */
    @GET("v1/hero/listFollower")
    Observable<UserFollowListBean.FollowListBean> listFollower(@Query("uid") String uid, @Query("limit") String limit);

    /**
     * The RequestBody is sent as the whole request body, with its own content type. Retrofit
     * throws if it is null, so the caller must build a body before calling.
     */
    @POST("v1/hero/upLoadAvatar")
    Observable<HeroResponseBean> setAvatar(@Body RequestBody requestBody);

    /**
     * No parameters; the reply is a RemoteUrlsResponse.
     */
    @GET("v1/conf/listsUrl")
    Observable<RemoteUrlsResponse> getRemoteUrls();

    /**
     * Root-relative because of the leading slash. scope, tag, md5 and fileType go in the query
     * string; any of them is omitted when null.
     */
    @GET("/v1/oss/signature")
    Observable<OssSignatureBean> getOssSignature(@Query("scope") String scope, @Query("tag") String tag,
                                                 @Query("md5") String md5, @Query("fileType") String fileType);

    /**
     * Root-relative multipart POST. scope, tag and fileType ride in the URL, while the body holds
     * one part named file with no filename in its header.
     */
    @Multipart
    @POST("/v2/oss/upload")
    Observable<UploadFileH5Bean> uploadfile(@Query("scope") String scope, @Query("tag") String tag,
                                            @Query("fileType") String fileType, @Part("file") RequestBody requestBody);

    /**
     * The Java argument medalID is sent under the query key id.
     */
    @GET("v1/hero/getMedal")
    Observable<MedalItemResponse> getMedal(@Query("id") String medalID);

    /**
     * No parameters; all of the user's medals come back in one MedalsResponse.
     */
    @GET("v1/hero/listsMyMedals")
    Observable<MedalsResponse> getAllMedals();

    /**
     * The Java argument friendID is posted under the form key friend. The int type is always sent,
     * and a null targetID or targetName is left out.
     */
    @FormUrlEncoded
    @POST("v1/hero/thumbsUp")
    Observable<ThumbsUpBean> thumbsUp(@Field("type") int type, @Field("friend") String friendID,
                                      @Field("targetID") String targetID, @Field("targetName") String targetName);

    /**
     * The Java argument friendID is sent under the query key uid. listFollowLog takes the same
     * shape and decodes into the same ThumbsUpLogBean.
     */
    @GET("v1/hero/listLikeLog")
    Observable<ThumbsUpLogBean> listLikeLog(@Query("uid") String friendID, @Query("limit") String limit);

    /**
     * Same parameters and bean as listLikeLog; only the path differs.
     */
    @GET("v1/hero/listFollowLog")
    Observable<ThumbsUpLogBean> listFollowLog(@Query("uid") String friendID, @Query("limit") String limit);

    /**
     * A GET with source and sourceID as query values; the reply is decoded into RewardResponse.
     */
    @GET("v1/hero/rewardPrize")
    Observable<RewardResponse> getMedalReward(@Query("source") String source, @Query("sourceID") String sourceID);

    @Multipart
    @POST
    Call<ResponseBody> upload(@Url String url, @Header("X-Maratrack-Authentication") String header,
                              @Part("userid") RequestBody userID,
                              @Part("bundleid") RequestBody bundleID,
                              @Part("file\"; filename=\"upload") RequestBody requestBody);

    /**
     * Posts to the same path as sendMessage but sends img, imgWeight and imgHeight instead of
     * text, and decodes into SendImageResultBean. The width and height go as strings.
     */
    @FormUrlEncoded
    @POST("v1/box/sendMessage")
    Observable<SendImageResultBean> sendImage(@Field("uid") String uid, @Field("msgID") String msgID,
                                              @Field("type") String type, @Field("img") String img,
                                              @Field("imgWeight") String imgWeight, @Field("imgHeight") String imgHeight);

    //******************************** 配置模块 ************************************************start
    @GET("v1/conf/listsUpgrade")
    Observable<UpdateResponseBean> getUpdateInfo(@Query("platform") int platform);

    /**
     * Posts to whatever absolute URL the caller passes, bypassing the base URL. It sends aKey,
     * uKey and _api_key as form fields; a null one is omitted.
     */
    @FormUrlEncoded
    @POST
    Observable<PgyerUpdateBean> getPgyerAppInfo(@Url String url, @Field("aKey") String aKey, @Field("uKey") String uKey,
                                                @Field("_api_key") String _api_key);

    /**
     * Like getPgyerAppInfo, this posts to a URL supplied per call. The form carries shortcut and
     * _api_key, and the reply is decoded into PgyerBean.
     */
    @FormUrlEncoded
    @POST
    Observable<PgyerBean> getAppKeyByShortcut(@Url String urlPath, @Field("shortcut") String shortcut, @Field("_api_key") String _api_key);

    /**
     * No parameters; the remote configuration comes back as a RemoteConfResponse.
     */
    @GET("v1/setup/conf")
    Observable<RemoteConfResponse> getConf();

    /**
     * No parameters; the reply is decoded into SplashScreenBean.
     */
    @GET("v1/conf/listsFlashScreen")
    Observable<SplashScreenBean> getSplashScreen();

    /**
     * No parameters; the reply is decoded into ADBean.
     */
    @GET("v1/conf/listsSlideShowIndex")
    Observable<ADBean> listsSlideShow();

    /**
     * Shares its path with getMatchCenter. The coordinates are Strings, so the caller controls
     * their formatting; any null one is left out of the query.
     */
    @GET("v4/conf/listsComponent")
    Observable<MatchCenterBean> getMatchCenterByTab(@Query("tabID") String tabID, @Query("limit") String limit,
                                                    @Query("adcode") String adcode, @Query("lat") String lat, @Query("lng") String lng);

    /**
     * No parameters; the reply is decoded into MyPhotoMatchesResponse.
     */
    @GET("v1/shoot/activities")
    Observable<MyPhotoMatchesResponse> getPhotoMatches();

    /**
     * A POST with only a query parameter. year goes in the URL, and Retrofit sends an empty
     * request body.
     */
    @POST("v1/userCertificate/finishedMatches")
    Observable<AchievementMatchesResponse> getMatchesByYear(@Query("year") String year);

    /**
     * Same path and bean as getMatchCenterByTab, with no query parameters. Calling
     * getMatchCenterByTab with all five arguments null builds the identical request, since nulls
     * are dropped.
     */
    @GET("v4/conf/listsComponent")
    Observable<MatchCenterBean> getMatchCenter();

    /**
     * Same bean as getNewMatchFilter but a different path (v2/match rather than v4/conf). Which
     * one a caller uses decides which server route answers.
     */
    @GET("v2/match/conditions4App")
    Observable<MatchFilterBean> getMatchFilter();

    /**
     * Decodes into the same MatchFilterBean as getMatchFilter, so either result fits the same
     * filter UI code.
     */
    @GET("v4/conf/conditions4App")
    Observable<MatchFilterBean> getNewMatchFilter();

    /**
     * No parameters; the reply is decoded into MatchKeywordResponse.
     */
    @GET("v2/match/keywords")
    Observable<MatchKeywordResponse> getMatchKeywords();

    /**
     * Sends tabID as a query value and decodes into MatchCenterBean. A null tabID omits it.
     */
    @GET("v2/activity/applications")
    Observable<MatchCenterBean> getMyActivityApplications(@Query("tabID") String tabID);

    /**
     * A separate path from getMyActivityApplications that takes no tabID but decodes into the same
     * MatchCenterBean.
     */
    @GET("v2/activity/applicationsV2")
    Observable<MatchCenterBean> getMyActivityTabs();

    /**
     * No parameters; the user's certificates come back in an AchievementCertResponse.
     */
    @GET("v1/userCertificate/lists")
    Observable<AchievementCertResponse> listsUserCertificates();

    /**
     * Takes no id or query value, so the request carries only the path.
     */
    @GET("v1/userCertificate/detail")
    Observable<AchievementCertDetailResponse> getUserCertificateDetail();

    /**
     * Each bracketed name is used verbatim as a multipart part name, and each RequestBody brings
     * its own content type. A null part is skipped, so the server receives only the fields the
     * caller filled in.
     */
    @Multipart
    @POST("v1/userCertificate/create")
    Observable<AchievementCert> createUserCertificate(@Part("userCertificate[pName]") RequestBody pName,
                                                      @Part("userCertificate[matchID]")RequestBody matchID,
                                                      @Part("userCertificate[matchName]")RequestBody matchName,
                                                      @Part("userCertificate[matchTypeName]")RequestBody matchTypeName,
                                                      @Part("userCertificate[competitionTime]")RequestBody competitionTime,
                                                      @Part("userCertificate[scoreTime]")RequestBody scoreTime,
                                                      @Part("userCertificate[certificate]")RequestBody certificate,
                                                      @Part("userCertificate[CNO]")RequestBody CNO);

    /**
     * Same part naming as createUserCertificate, with an extra userCertificate[id] part to select
     * the record. It has no CNO part, so this method cannot change that value.
     */
    @Multipart
    @POST("v1/userCertificate/update")
    Observable<AchievementCert> updateUserCertificate(@Part("userCertificate[id]") RequestBody id,
                                                      @Part("userCertificate[pName]") RequestBody pName,
                                                      @Part("userCertificate[matchID]")RequestBody matchID,
                                                      @Part("userCertificate[matchName]")RequestBody matchName,
                                                      @Part("userCertificate[matchTypeName]")RequestBody matchTypeName,
                                                      @Part("userCertificate[competitionTime]")RequestBody competitionTime,
                                                      @Part("userCertificate[scoreTime]")RequestBody scoreTime,
                                                      @Part("userCertificate[certificate]")RequestBody certificate);

    //******************************** 配置模块 ************************************************end

    @GET("v1/market/field/homeIndex")
    Observable<MallGoodsBean> mallIndex();

    /**
     * limit and keywords are query values; either is omitted when null. The reply uses the same
     * MallGoodsBean as mallIndex.
     */
    @GET("v1/market/goods/search?")
    Observable<MallGoodsBean> goodsSearch(@Query("limit") String limit,@Query("keywords")String keywords);

    //******************************** 大致同城模块 ************************************************
    @GET("v2/match/searchByConditions")
    Observable<SearchMatchBean> filterMatch(@Query("q") String q, @Query("limit") String limit);

    /**
     * Overload of filterMatch that adds cateType. Passing null for cateType builds exactly the
     * request of the two-argument form.
     */
    @GET("v2/match/searchByConditions")
    Observable<SearchMatchBean> filterMatch(@Query("q") String q, @Query("limit") String limit, @Query("cateType") String cateType);

    /**
     * Hits the same searchByConditions path as filterMatch but sends name and cateType, with no q
     * or limit.
     */
    @GET("v2/match/searchByConditions")
    Observable<SearchMatchBean> searchMatch(@Query("name")String matchName,@Query("cateType")String cateType);


    /**
     * The URL is absolute and supplied by the caller, so the base URL is not used. appid, secret,
     * code and grant_type all go in the query string of this GET.
     */
    @GET
    Observable<WeChatAuthTokenBean> getWeChatToken(@Url String url, @Query("appid") String appid,
                                                   @Query("secret") String secret, @Query("code") String code,
                                                   @Query("grant_type") String grantType);

    /**
     * Also uses a caller-supplied absolute URL. It sends appid, grant_type and refresh_token, and
     * decodes into the same WeChatAuthTokenBean as getWeChatToken.
     */
    @GET
    Observable<WeChatAuthTokenBean> getWeChatRefreshToken(@Url String url, @Query("appid") String appid,
                                                          @Query("grant_type") String grantType, @Query("refresh_token") String refreshToken);

    /**
     * The caller passes the full URL. openid and access_token are appended as query values.
     */
    @GET
    Observable<WechatUserInfoBean> getWechatUserInfo(@Url String url, @Query("openid") String openId, @Query("access_token") String accessToken);

    /**
     * The key query value selects the room; the reply is decoded into LivesResultBean.
     */
    @GET("v1/nortarix/liveroom1/play")
    Observable<LivesResultBean> getLiveRoom(@Query("key") String key);

    /**
     * The Ym string is sent as given, so its format is the caller's responsibility.
     */
    @GET("v1/calendar/listsByMonth")
    Observable<MatchCalendarBean> listsByMonth(@Query("Ym") String Ym);

    /**
     * No parameters; returns the same MatchCalendarBean as listsByMonth.
     */
    @GET("v1/calendar/listsChangedMatches")
    Observable<MatchCalendarBean> listsChangedMatches();

    //直播间head热度
    @POST("v1/nortarix/liveroom1/status")
    Observable<LiveRoomHeatResultBean> getPeopleNum(@Body LiveHeatRequestBean body);

    //点亮接口
    @POST("v1/beijing2020/livescene1/light")
    Observable<LightUpResultBean> getLightUp();

    /**
     * Uses the same key query as getLiveRoom and decodes into the LivesGoodsResultBean also used
     * by getLivesGoods.
     */
    @GET("v1/nortarix/liveroom1/store")
    Observable<LivesGoodsResultBean> getLivesRoomGoods(@Query("key") String key);

    /**
     * Paging by offset and limit, both sent as strings; a null one is left out.
     */
    @GET("v1/nortarix/liveroom1/oluserlist")
    Observable<OluserlistBean> getOluserlist(@Query("key") String key, @Query("offset") String offset, @Query("limit") String limit);

    /**
     * Only limit is sent; the reply is a RankingListExpertBean.
     */
    @GET("v1/rank/kol")
    Observable<RankingListExpertBean> rankExpert(@Query("limit") String limit);

    /**
     * Same single limit query as rankExpert, decoded into RankingListMatchBean.
     */
    @GET("v1/rank/match")
    Observable<RankingListMatchBean> rankMatch(@Query("limit") String limit);

    /**
     * Same single limit query, decoded into RankingListSpuBean.
     */
    @GET("v1/rank/goods")
    Observable<RankingListSpuBean> rankGoods(@Query("limit") String limit);

    /**
     * Seven query values. startPosition is an int, so it is always present, even as 0, while any
     * null String among the rest is omitted. For example, only limit and startPosition set gives
     * "limit=...&startPosition=0".
     */
    @GET("v2/moments/rcPosts")
    Observable<MomentsBean> rcPosts(@Query("limit") String limit,@Query("postID") String postID,@Query("channel") String channel,@Query("startPosition") int startPosition,@Query("resourceType") String resourceType,@Query("keyword") String keyword,@Query("topicID") String topicID);

    /**
     * No parameters; the reply is decoded into RecommendUserBean.
     */
    @GET("v2/moments/rcUsers")
    Observable<RecommendUserBean> rcUsers();

    /**
     * No parameters; the tab list comes back as a CommunityTabBean.
     */
    @GET("v1/moments/category/lists")
    Observable<CommunityTabBean> communityTab();

    /**
     * A single id query selects the post.
     */
    @GET("v2/moments/detailPost")
    Observable<MomentsDetailBean> detailPost(@Query("id") String id);

    /**
     * A single id query selects the topic.
     */
    @GET("v2/moments/detailTopic")
    Observable<TopicInfoBean> detailTopic(@Query("id") String id);

    /**
     * A POST with no form body. trainCampID travels in the query string and an empty body is sent.
     */
    @POST("v1/schedule/isExist")
    Observable<TrainingExistence> isTrainingExisted(@Query("trainCampID") String trainCampID);

    /**
     * GET by id; the reply is decoded into TrainingCampResponse.
     */
    @GET("v1/schedule/detailTrainCamp")
    Observable<TrainingCampResponse> trainingCampDetail(@Query("id") String id);

    /**
     * startTime is a long and always posted. The two IDs are dropped when null.
     */
    @FormUrlEncoded
    @POST("v1/schedule/join")
    Observable<TrainingJoinResult> joinTraining(@Field("trainCampID") String trainCampID, @Field("scheduleID") String scheduleID,
                                                @Field("startTime") long startTime);

    /**
     * Posts the camp id together with a reason type and free-text reason, and decodes into the
     * same TrainingJoinResult as joinTraining.
     */
    @FormUrlEncoded
    @POST("v1/schedule/cancel")
    Observable<TrainingJoinResult> cancelTraining(@Field("trainCampID") String trainCampID, @Field("cancelReasonType") String cancelReasonType,
                                                  @Field("cancelReason") String cancelReason);

    /**
     * type is an int and always sent; trainCampID is omitted if null.
     */
    @GET("v1/schedule/lists")
    Observable<TrainingSchedulesResponse> trainingPlanSchedules(@Query("type") int type, @Query("trainCampID") String trainCampID);

    /**
     * Both id and trainCampID go in the query string.
     */
    @GET("v1/schedule/detail")
    Observable<TrainingScheduleDetail> trainingPlanDetail(@Query("id") String id, @Query("trainCampID") String trainCampID);

    //******************************* 评论点赞 ******************************************* start
    @FormUrlEncoded
    @POST("v2/moments/like")
    Observable<SimpleResultBean> like(@Field("bizID") String bizID, @Field("bizType") String bizType);

    /**
     * No parameters; the field types come back in a RunFieldTypesResponse.
     */
    @GET("v1/grounds/listsFlag")
    Observable<RunFieldTypesResponse> getFieldTypes();

    /**
     * province, city and flag are optional query filters; each one that is null is left out.
     */
    @GET("v1/grounds/cityPoints")
    Observable<RunFieldsResponse> getFields(@Query("province") String province, @Query("city") String city, @Query("flag") String flag);

    /**
     * Looks up fields by a run record's recordID.
     */
    @GET("v1/grounds/recordHitGrounds")
    Observable<RunFieldsForRunResponse> getFieldsForRun(@Query("recordID") String recordID);

    /**
     * Same bean as getFieldDetail, with id as the only parameter; getFieldDetail also sends flag.
     */
    @GET("v1/grounds/rankList")
    Observable<RunFieldDetailResponse> rankList(@Query("id") String id);

    /**
     * Sends id and flag. It decodes into the RunFieldDetailResponse shared with rankList.
     */
    @GET("v1/grounds/detailPoint")
    Observable<RunFieldDetailResponse> getFieldDetail(@Query("id") String id, @Query("flag") String flag);

    /**
     * Mirror of like: the same bizID and bizType fields, posted to the unlike path, with a
     * SimpleResultBean reply.
     */
    @FormUrlEncoded
    @POST("v2/moments/unlike")
    Observable<SimpleResultBean> unlike(@Field("bizID") String bizID, @Field("bizType") String bizType);

    //********************************* 评论点赞********************************************** end

    @GET("v1/moments/labels")
    Observable<MomentsLabelBean> momentsLabels();

    /**
     * Removes a reply by id; note the path segment is spelled replay.
     */
    @FormUrlEncoded
    @POST("v1/replay/remove")
    Observable<SimpleResultBean> removeReply(@Field("id") String id);

    /**
     * Selects the comment by postID plus its content, not by a comment id.
     */
    @FormUrlEncoded
    @POST("v2/moments/removeComment")
    Observable<SimpleResultBean> removeComment(@Field("postID") String postID, @Field("content") String content);

    /**
     * Removes a post by its id.
     */
    @FormUrlEncoded
    @POST("v2/moments/removePost")
    Observable<SimpleResultBean> removePost(@Field("id") String id);

    /**
     * Root-relative because of the leading slash; polls by postID and decodes into
     * VideoStatusBean.
     */
    @GET("/v2/moments/postVideoStatus")
    Observable<VideoStatusBean> postVideoStatus(@Query("postID") String postID);

    /**
     * Posts postID and content as form fields.
     */
    @FormUrlEncoded
    @POST("v2/moments/publishComment")
    Observable<SimpleResultBean> publishComment(@Field("postID") String postID, @Field("content") String content);

    /**
     * Posts toUID, content and commentID; a null one is omitted from the form.
     */
    @FormUrlEncoded
    @POST("v2/moments/publishReplay")
    Observable<SimpleResultBean> publishReplay(@Field("toUID") String toUID, @Field("content") String content,
                                              @Field("commentID") String commentID);

    /**
     * Of the thirteen fields only the int rcStatus is always sent; each null String is dropped.
     * The ID fields are single strings, so any list of IDs must be joined by the caller. It
     * overloads the three-argument publishPost but targets a different path.
     */
    @FormUrlEncoded
    @POST("v2/moments/publishPost")
    Observable<SimpleResultBean> publishPost(@Field("content") String content, @Field("images") String images,
                                             @Field("topicIDs") String topicIDs, @Field("matchIDs") String matchIDs,
                                             @Field("spuIDs") String spuIDs, @Field("linkContent") String linkContent,
                                             @Field("linkUrl") String linkUrl, @Field("videoID") String videoID,
                                             @Field("resourceType") String resourceType, @Field("rcStatus") int rcStatus,
                                             @Field("headline") String headline, @Field("categoryIDs") String categoryIDs,
                                             @Field("tryActivityIDs") String tryActivityIDs);

    /**
     * No parameters; the reply is decoded into CommunityAdBean.
     */
    @GET("v2/moments/ads")
    Observable<CommunityAdBean> getCommunityAd();

    /**
     * Posts title and fileName. The Java argument is lowercase filename, but the form key is
     * fileName.
     */
    @FormUrlEncoded
    @POST("v1/vod/createUploadVideo")
    Observable<CommunityUploadVideoBean> createUploadVideo(@Field("title") String title, @Field("fileName") String filename);

    /**
     * Posts videoID and decodes into CommunityVideoPlayAuth.
     */
    @FormUrlEncoded
    @POST("v1/vod/getPlayAuth")
    Observable<CommunityVideoPlayAuth> getPlayAuth(@Field("videoID") String videoID);

    /**
     * Decodes into MaraUser, the same type merchantInfo returns, so both profile kinds share one
     * model.
     */
    @GET("v1/hero/friendInfo")
    Observable<MaraUser> friendInfo(@Query("uid") String uid);

    /**
     * uid and limit in the query; the reply is a MailListBean.
     */
    @GET("v1/box/friendMessages")
    Observable<MailListBean> friendMessages(@Query("uid") String uid, @Query("limit") String limit);

    /**
     * No parameters, and it decodes into MailItemBean rather than the MailListBean used by
     * friendMessages.
     */
    @GET("v1/box/friends")
    Observable<MailItemBean> friends();

    /**
     * Hits a market path yet returns MaraUser, like friendInfo.
     */
    @GET("v1/market/brand/profile")
    Observable<MaraUser> merchantInfo(@Query("uid") String uid);

    /**
     * uid and limit as query values; the reply is a MineGoodsBean.
     */
    @GET("v1/market/brand/goodsByUID")
    Observable<MineGoodsBean> goodsByUID(@Query("uid") String uid, @Query("limit") String limit);

    /**
     * block, unblock and removeFriend each post only uid and decode into ResultBean.
     */
    @FormUrlEncoded
    @POST("v1/box/block")
    Observable<ResultBean> block(@Field("uid") String uid);

    /**
     * Counterpart of block on its own path.
     */
    @FormUrlEncoded
    @POST("v1/box/unblock")
    Observable<ResultBean> unblock(@Field("uid") String uid);

    /**
     * Same one-field shape as block and unblock.
     */
    @FormUrlEncoded
    @POST("v1/box/removeFriend")
    Observable<ResultBean> removeFriend(@Field("uid") String uid);

    /**
     * uid, mode and msgID are all query values; a null one is omitted.
     */
    @GET("v1/box/talkMessages")
    Observable<ChatRoomMessageBean> getTalkMessages(@Query("uid") String uid, @Query("mode") String mode, @Query("msgID") String msgID);

    /**
     * url is posted with sn, an int that is always sent.
     */
    @FormUrlEncoded
    @POST("v2/moments/filterImage")
    Observable<SimpleResultBean> filterImage(@Field("url") String url, @Field("sn") int sn);

    /**
     * doCollect and cancelCollect post the same postID field to opposite paths.
     */
    @FormUrlEncoded
    @POST("v2/moments/doCollect")
    Observable<SimpleResultBean> doCollect(@Field("postID") String postID);

    /**
     * Reverses doCollect for the given postID.
     */
    @FormUrlEncoded
    @POST("v2/moments/cancelCollect")
    Observable<SimpleResultBean> cancelCollect(@Field("postID") String postID);

    /**
     * A POST that carries only limit as a form field and decodes into FollowMomentsBean.
     */
    @FormUrlEncoded
    @POST("v2/moments/collectPosts")
    Observable<FollowMomentsBean> collectPosts(@Field("limit") String limit);

    /**
     * Same path as hotPosts without the trailing question mark. It decodes into FollowMomentsBean,
     * and has no G parameter.
     */
    @GET("v1/moments/category/getContents")
    Observable<FollowMomentsBean> friendsPosts(@Query("limit") String limit, @Query("categoryID") String categoryID);

    /**
     * Shares its endpoint with friendsPosts but decodes into CommunityRecommendBean. The int G is
     * always sent.
     */
    @GET("v1/moments/category/getContents?")
    Observable<CommunityRecommendBean> hotPosts(@Query("limit") String limit, @Query("G") int g, @Query("categoryID") String categoryID);

    /**
     * No parameters; the reply uses FollowMomentsBean.
     */
    @GET("v2/moments/highlyRcPost")
    Observable<FollowMomentsBean> addFriendMoments();

    /**
     * No parameters; the albums come back in a MyPhotoAlbumsResponse.
     */
    @GET("v1/shoot/userAlbums")
    Observable<MyPhotoAlbumsResponse> getMyAlbums();

    /**
     * albumsID selects the album; the reply is a MyPhotosResponse.
     */
    @GET("v1/shoot/imagesByAlbumsID")
    Observable<MyPhotosResponse> getAlbumPhotos(@Query("albumsID") String albumsID);

    /**
     * The Java argument password is posted under the form key pass.
     */
    @FormUrlEncoded
    @POST("v1/password/check")
    Observable<BooleanResultBean> checkPassword(@Field("pass") String password);

    /**
     * followfriend and unfollowfriend post the same uid field and decode into UserFollowResult.
     */
    @FormUrlEncoded
    @POST("v1/hero/followfriend")
    Observable<UserFollowResult> followfriend(@Field("uid") String uid);

    /**
     * Inverse of followfriend on its own path.
     */
    @FormUrlEncoded
    @POST("v1/hero/unfollowfriend")
    Observable<UserFollowResult> unfollowfriend(@Field("uid") String uid);

    /**
     * Paged by offset and limit strings.
     */
    @GET("v1/moments/discuss/homeIndex")
    Observable<DiscussHomeBean> getDiscussHomeIndex(@Query("offset") String offset, @Query("limit") String limit);

    /**
     * Four query values, including extra; any null one is omitted.
     */
    @GET("v1/moments/discuss/detail")
    Observable<DiscussdetailBean> getDiscussDetail(@Query("offset") String offset, @Query("limit") String limit, @Query("id") String id, @Query("extra") String extra);

    /**
     * Pages one discussion's posts with id, offset, limit and voteType.
     */
    @GET("v1/moments/discuss/listPost")
    Observable<DiscussdetailListBean> getListPost(@Query("id") String id, @Query("offset") String offset, @Query("limit") String limit, @Query("voteType") String voteType);

    /**
     * The Java argument uid is posted under the form key id, alongside voteType.
     */
    @FormUrlEncoded
    @POST("v1/moments/discuss/vote")
    Observable<ZanBean> momentsVote(@Field("id") String uid, @Field("voteType") String voteType);

    /**
     * Overload of the thirteen-argument publishPost told apart by arity. It posts id, message and
     * voteType to the discussion path and decodes into ZanBean.
     */
    @FormUrlEncoded
    @POST("v1/moments/discuss/publishPost")
    Observable<ZanBean> publishPost(@Field("id") String id, @Field("message") String message, @Field("voteType") String voteType);

    /**
     * Posts the id form field and decodes into OpenLotteryBean.
     */
    @FormUrlEncoded
    @POST("v1/moments/discuss/openLottery")
    Observable<OpenLotteryBean> openLottery(@Field("id") String id);

    /**
     * The conductorId and scheduleId arguments map to snake_case form keys.
     */
    @FormUrlEncoded
    @POST("v2/app/conductor/follow")
    Observable<FollowStatusBean> follow(@Field("conductor_id") String conductorId, @Field("schedule_id") String scheduleId);

    /**
     * Reads follow state by conductor_id into the same FollowStatusBean that follow returns.
     */
    @GET("v2/app/conductor/getFollowStatus")
    Observable<FollowStatusBean> getFollowStatus(@Query("conductor_id") String conductorId);

    /**
     * lastsync is a long and always sent; 0 is sent as "lastsync=0".
     */
    @GET("v1/notify/checkNotice")
    Observable<NoticeNewBean> checkNewNotice(@Query("lastsync") long lastsync);

    /**
     * Same endpoint as searchMoment. The response is decoded as SearchUserBean whatever type value
     * is sent, so the type argument must match this bean.
     */
    @GET("v2/fulltext/search")
    Observable<SearchUserBean> searchUser(@Query("keyword") String keyword, @Query("type") String type, @Query("limit") String limit);

    /**
     * Same path as searchUser. The reply is read as CommunityFindingBean regardless of the type
     * passed.
     */
    @GET("v2/fulltext/search")
    Observable<CommunityFindingBean> searchMoment(@Query("keyword") String keyword, @Query("type") String type, @Query("limit") String limit);

    /**
     * All topic IDs go in one topicIDs string, so the caller joins them.
     */
    @GET("v2/moments/listsPostByTopicIDs")
    Observable<CommunityFindingBean> listsPostByTopicIDs(@Query("topicIDs") String topicIDs, @Query("limit") String limit);

    /**
     * limit and uid as query values; the reply is a CommunityFindingBean.
     */
    @GET("v2/moments/userPosts")
    Observable<CommunityFindingBean> userPosts(@Query("limit") String limit, @Query("uid") String uid);

    /**
     * listTopic, searchLabels and momentsLabels all decode into MomentsLabelBean.
     */
    @GET("v1/moments/listTopic")
    Observable<MomentsLabelBean> listTopic(@Query("limit") String limit);

    /**
     * keywords and type as query values; either is dropped when null.
     */
    @GET("v2/moments/searchLabels")
    Observable<MomentsLabelBean> searchLabels(@Query("keywords") String keywords, @Query("type") String type);

    /**
     * Posts bizID, bizType and tag. complaintTypeAndTags returns the set of complaint options.
     */
    @FormUrlEncoded
    @POST("v2/moments/submitComplaint")
    Observable<SimpleResultBean> submitComplaint(@Field("bizID") String bizID,
                                                 @Field("bizType") String bizType, @Field("tag") String tag);

    /**
     * No parameters; the reply is decoded into ComplaintBean.
     */
    @GET("v2/moments/complaintTypeAndTags")
    Observable<ComplaintBean> complaintTypeAndTags();

    /**
     * All phone numbers travel in one phones form field, so the caller joins them.
     */
    @FormUrlEncoded
    @POST("v2/moments/likeRelation")
    Observable<AddressBookBean> addressBook(@Field("phones") String phones);

    /**
     * Shares its path with sendImage but posts text instead of image fields, and decodes into
     * SendMessageResultBean.
     */
    @FormUrlEncoded
    @POST("v1/box/sendMessage")
    Observable<SendMessageResultBean> sendMessage(@Field("uid") String uid, @Field("msgID") String msgID,
                                                  @Field("type") String type, @Field("text") String text);

    /**
     * The notice id is sent as nid.
     */
    @GET("v1/notify/getOneNotice")
    Observable<NoticeItemBean> getNoticeDetail(@Query("nid") String nid);

    /**
     * Same nid and int status fields as modifyNoticeStatus, but posted to the list path.
     */
    @FormUrlEncoded
    @POST("v1/notify/modNoticeList")
    Observable<BooleanResultBean> modifyNoticeListStatus(@Field("nid") String nid, @Field("status") int status);

    /**
     * Single-notice counterpart of modifyNoticeListStatus; status is always sent.
     */
    @FormUrlEncoded
    @POST("v1/notify/modNotice")
    Observable<BooleanResultBean> modifyNoticeStatus(@Field("nid") String nid, @Field("status") int status);

    /**
     * No parameters; the cart count comes back in a MallCartBean.
     */
    @GET("v1/market/cart/skuCnt")
    Observable<MallCartBean> mallCart();

    /**
     * Posts only the type field.
     */
    @FormUrlEncoded
    @POST("v1/notice/syncLastReadTime")
    Observable<SimpleResultBean> syncLastReadTime(@Field("type") String type);

    /**
     * Each map key becomes a part name and its RequestBody the part content. A null map, key or
     * value makes Retrofit throw IllegalArgumentException when it builds the request.
     */
    @Multipart
    @POST("v1/grounds/userCreate")
    Observable<RunFieldSubmitResponse> submitField(@PartMap Map<String, RequestBody> params);

    //******************************** 定时赛 *****************************************************************start
    @FormUrlEncoded
    @POST("v2/player/setDefaultLinkmanInfo")
    Observable<EntryFormDefaultResultBean> setEntryFormDefaultInfo(@Field("linkmanInfoID") String linkmanInfoID);

    /**
     * Deletes by linkmanInfoID and reads a StringResultResponse.
     */
    @FormUrlEncoded
    @POST("v2/player/deleteLinkmanInfo")
    Observable<StringResultResponse> deleteEntryForm(@Field("linkmanInfoID") String linkmanInfoID);

    /**
     * Root-relative because of the leading slash.
     */
    @GET("/v2/player/listsLinkmanInfo")
    Observable<EntryFormBean> getEntryFormList();

    /**
     * Deletes an application by applicationID.
     */
    @FormUrlEncoded
    @POST("v2/match/deleteApplication")
    Observable<StringResultResponse> deleteMyMatch(@Field("applicationID") String applicationID);

    /**
     * Posts applicationID and operator to a different path from deleteMyMatch.
     */
    @FormUrlEncoded
    @POST("v2/matchH5/cancelApplication")
    Observable<StringResultResponse> cancelMyMatch(@Field("applicationID") String applicationID, @Field("operator") String operator);

    /**
     * activityID and cno as query values; the reply reuses MyPhotosResponse.
     */
    @GET("v1/shoot/searchImages")
    Observable<MyPhotosResponse> searchPhotos(@Query("activityID") String activityID, @Query("cno") String cno);

    /**
     * baseImagesIDs is one string, so several IDs must be joined by the caller.
     */
    @FormUrlEncoded
    @POST("v1/shoot/claimImages")
    Observable<StringResultResponse> claimPhotos(@Field("baseImagesIDs") String baseImagesIDs, @Field("activityID") String activityID);

    /**
     * imageIDs is likewise one combined string.
     */
    @FormUrlEncoded
    @POST("v1/shoot/removeImages")
    Observable<StringResultResponse> deletePhotos(@Field("imageIDs") String imageIDs);

    /**
     * cateType is an int and always sent; limit is dropped when null.
     */
    @GET("v2/match/appListsApplicationV3")
    Observable<MyMatchSignUpResponse> getMyMatches(@Query("cateType") int cateType,@Query("limit") String limit);
    /**
     * Fetches a single application by id into the same MyMatchSignUpResponse as getMyMatches.
     */
    @GET("v2/match/appListsApplicationV2Alone")
    Observable<MyMatchSignUpResponse> appListsApplicationV2Alone(@Query("id") String id);
    //******************************** H5 定时赛 *****************************************************************end


    //******************************** 千里走单北京2020 *****************************************************************start
    @POST("v1/beijing2020/livescene1/status")
    Observable<LiveHeatResultBean> getHeat(@Body LiveHeatRequestBean body);

    /**
     * No parameters, and it decodes into the LivesResultBean also used by getLiveRoom.
     */
    @GET("v1/beijing2020/livescene1/play")
    Observable<LivesResultBean> getLives();

    /**
     * key is the only query value.
     */
    @GET("v1/activity/bj2021/gotLiveshowTicket")
    Observable<LiveshowTicketBean> gotLiveshowTicket(@Query("key") String key);

    /**
     * No parameters; shares LivesGoodsResultBean with getLivesRoomGoods.
     */
    @GET("v1/beijing2020/livescene1/store")
    Observable<LivesGoodsResultBean> getLivesGoods();
    //******************************** 千里走单北京2020 *****************************************************************end


    //******************************** 集卡模块 *****************************************************************start
    @GET("v1/herovirtualpet/config")
    Observable<WeatherInfoResponse> getWeatherInfo(@Query("city") String city);

    /**
     * Same path as saveHeroVirtualPet, posting only heroID and name; fields left as null are not
     * sent.
     */
    @FormUrlEncoded
    @POST("v1/herovirtualpet/save")
    Observable<HeroVirtualSaveResponse> saveHeroVirtualPetName(@Field("heroID") String heroID, @Field("name") String name);

    /**
     * Same save path as saveHeroVirtualPetName but sends the three outfit URLs and no name.
     */
    @FormUrlEncoded
    @POST("v1/herovirtualpet/save")
    Observable<HeroVirtualSaveResponse> saveHeroVirtualPet(@Field("heroID") String heroID, @Field("shirtUrl") String shirtUrl, @Field("trouserUrl") String trouserUrl, @Field("shoesUrl") String shoesUrl);

    /**
     * No parameters; the reply is decoded into HeroVirtualResponse.
     */
    @GET("v1/herovirtualpet/getHeroVirtualPet")
    Observable<HeroVirtualResponse> getHeroVirtualPet();

    /**
     * type selects the item list.
     */
    @GET("v1/herovirtualpet/itemLists")
    Observable<HeroVirtualItemsResponse> getHeroVirtualPetItems(@Query("type") String type);
    //******************************** 集卡模块 *****************************************************************end


    //******************************** 商城页面 选货板块 *****************************************************************start
    @GET("/v1/market/field/listHotGoods")
    Observable<ShopSelectionListBean> listHotGoods(@Query("limit") String limit);

    /**
     * Single limit query; it decodes into the same MallGoodsBean as mallIndex and goodsSearch.
     */
    @GET("v1/market/field/listPageRecGoods")
    Observable<MallGoodsBean> listPageRecGoods(@Query("limit") String limit);
    //******************************** 商城页面 选货板块 *****************************************************************end


    //******************************** 导购模块 *****************************************************************start
    @GET("v1/market/guide/homeIndex")
    Observable<ShopListBean> getHomeIndex(@Query("offset") String offset, @Query("limit") String limit);

    /**
     * Selects one guide by id.
     */
    @GET("v1/market/guide/appDetail")
    Observable<ShopDetailBean> getShopDetail(@Query("id") String id);

    /**
     * shopLike and shopUnLike post one id field and decode into ZanBean.
     */
    @FormUrlEncoded
    @POST("v1/market/guide/like")
    Observable<ZanBean> shopLike(@Field("id") String id);

    /**
     * Opposite of shopLike on its own path.
     */
    @FormUrlEncoded
    @POST("v1/market/guide/unlike")
    Observable<ZanBean> shopUnLike(@Field("id") String id);

    /**
     * categoryID, offset and limit as query values.
     */
    @GET("v1/market/guide/guidesByCategoryID")
    Observable<GuidesByCategoryIDBean> getGuidesByCategoryID(@Query("categoryID") String categoryID, @Query("offset") String offset, @Query("limit") String limit);
    //******************************** 导购模块 *****************************************************************end


    //******************************** 直播模块 *****************************************************************start
    @GET("v2/app/schedule/listProduct")
    Observable<ListProductBean> getListProduct(@Query("schedule_id") String schedule_id);

    /**
     * Prices and the picture are posted as strings, so formatting is the caller's job. Any null
     * field is omitted from the form.
     */
    @FormUrlEncoded
    @POST("v2/app/schedule/addProduct")
    Observable<LiveAddProductShopBean> addLiveShop(@Field("schedule_id") String schedule_id, @Field("product_name") String product_name,
                                                   @Field("product_price") String product_price, @Field("slash_price") String slash_price,
                                                   @Field("slash_price_prefix") String slash_price_prefix, @Field("product_picture") String product_picture,
                                                   @Field("product_location") String product_location);

    /**
     * moveUp and moveDown take the same two fields and decode into MoveProductBean; only the path
     * sets the direction.
     */
    @FormUrlEncoded
    @POST("v2/app/schedule/moveUpProduct")
    Observable<MoveProductBean> moveUp(@Field("schedule_id") String schedule_id, @Field("store_id") String store_id);

    /**
     * Counterpart of moveUp.
     */
    @FormUrlEncoded
    @POST("v2/app/schedule/moveDownProduct")
    Observable<MoveProductBean> moveDown(@Field("schedule_id") String schedule_id, @Field("store_id") String store_id);

    /**
     * remove, hideShop and showShop all post schedule_id and store_id and decode into ResultBean.
     */
    @FormUrlEncoded
    @POST("v2/app/schedule/removeProduct")
    Observable<ResultBean> remove(@Field("schedule_id") String schedule_id, @Field("store_id") String store_id);

    /**
     * Posts the same pair of IDs as remove, to the hide path.
     */
    @FormUrlEncoded
    @POST("v2/app/schedule/hideProduct")
    Observable<ResultBean> hideShop(@Field("schedule_id") String schedule_id, @Field("store_id") String store_id);

    /**
     * Reverses hideShop.
     */
    @FormUrlEncoded
    @POST("v2/app/schedule/showProduct")
    Observable<ResultBean> showShop(@Field("schedule_id") String schedule_id, @Field("store_id") String store_id);

    /**
     * No parameters; the count is decoded into LiveShopNumBean.
     */
    @GET("v2/app/product/total")
    Observable<LiveShopNumBean> getLiveShopNum();

    /**
     * offset, limit, orderBy and name are all optional query values.
     */
    @GET("v2/app/product/list")
    Observable<LiveShopSearchBean> getLiveShopSearch(@Query("offset") String offset, @Query("limit") String limit,
                                                     @Query("orderBy") String orderBy, @Query("name") String name);

    /**
     * Same fields as createLiveRoom plus id to select the room to update. It decodes into
     * ResultBean rather than CreatLiveRoomBean.
     */
    @FormUrlEncoded
    @POST("v2/app/schedule/update")
    Observable<ResultBean> updateLiveRoom(@Field("id") String id, @Field("liveshow_name") String liveshow_name,
                                          @Field("cover_url") String cover_url, @Field("banner_top1") String banner_top1,
                                          @Field("banner_left") String banner_left, @Field("banner_right") String banner_right,
                                          @Field("notice") String notice);

    /**
     * No id field; the reply is decoded into CreatLiveRoomBean.
     */
    @FormUrlEncoded
    @POST("v2/app/schedule/create")
    Observable<CreatLiveRoomBean> createLiveRoom(@Field("liveshow_name") String liveshow_name, @Field("cover_url") String cover_url,
                                                 @Field("banner_top1") String banner_top1, @Field("banner_left") String banner_left,
                                                 @Field("banner_right") String banner_right, @Field("notice") String notice);

    /**
     * Looks up one schedule by schedule_id.
     */
    @GET("v2/app/schedule/detail")
    Observable<LiveDetailBean> getLiveDetail(@Query("schedule_id") String schedule_id);

    /**
     * startLive and stopLive post the same schedule_id field. Only startLive decodes into its own
     * StartLiveResultBean.
     */
    @FormUrlEncoded
    @POST("v2/app/schedule/startLive")
    Observable<StartLiveResultBean> startLive(@Field("schedule_id") String schedule_id);

    /**
     * Counterpart of startLive, read into ResultBean.
     */
    @FormUrlEncoded
    @POST("v2/app/schedule/stopLive")
    Observable<ResultBean> stopLive(@Field("schedule_id") String schedule_id);

    /**
     * schedule_id as the only query value.
     */
    @GET("v2/app/schedule/stat")
    Observable<LiveStatisticsBean> getLiveStat(@Query("schedule_id") String schedule_id);

    /**
     * getLiving and getMySchedules take the same paging fields and decode into MyLiveListBean.
     */
    @GET("v2/app/schedule/living")
    Observable<MyLiveListBean> getLiving(@Query("offset") String offset, @Query("limit") String limit);

    /**
     * Same shape as getLiving on its own path.
     */
    @GET("v2/app/schedule/mySchedules")
    Observable<MyLiveListBean> getMySchedules(@Query("offset") String offset, @Query("limit") String limit);

    /**
     * No parameters; the list comes back in a LiveBlackListBean.
     */
    @GET("v2/app/blacklist/users")
    Observable<LiveBlackListBean> getLiveBlackList();

    /**
     * Despite the get prefix, this posts user_id to the remove path.
     */
    @FormUrlEncoded
    @POST("v2/app/blacklist/remove")
    Observable<ResultBean> getRemoveBlackList(@Field("user_id") String user_id);

    /**
     * Adds user_id to the blacklist; it mirrors getRemoveBlackList.
     */
    @FormUrlEncoded
    @POST("v2/app/blacklist/set")
    Observable<ResultBean> setBlackList(@Field("user_id") String user_id);
    //******************************** 直播模块 *****************************************************************end


    //******************************** 视频模块 *****************************************************************start
    @GET("v4/conf/listMusic")
    Observable<VideoEditMusicBean> getVideoEditMusic();
    //******************************** 视频模块 *****************************************************************end


    //******************************** 训练计划模块 *****************************************************************start
    @GET("v1/cycle/nearPlans")
    Observable<ProTrainingResponse> getMyProTrainingPlan();

    /**
     * Posts cycleID and decodes into the ProTrainingResponse shared with the other plan calls.
     */
    @FormUrlEncoded
    @POST("v1/cycle/stop")
    Observable<ProTrainingResponse> stopProTrainingPlan(@Field("cycleID") String cycleID);

    /**
     * Bracketed names are posted verbatim as form keys. The int, long and float arguments are
     * always sent; for example, a BMI of 21.5f goes out as "trainer[BMI]=21.5". Only the two
     * String fields can be omitted.
     */
    @FormUrlEncoded
    @POST("v1/cycle/suggestPlans")
    Observable<ProTrainingResponse> suggestProTrainingPlans(@Field("trainer[name]") String trainerName
            , @Field("trainer[sex]") int trainerSex, @Field("trainer[birthday]") long trainerBirthday,
                                                            @Field("trainer[height]") int trainerHeight,
                                                            @Field("trainer[weight]") int trainerWeight, @Field("trainer[BMI]") float trainerBMI,
                                                            @Field("cycle[startdate]") long cycleStartDate, @Field("cycle[week]") int cycleWeek,
                                                            @Field("cycle[days]") String cycleDate, @Field("cycle[bestdistance]") int cycleBestDistance,
                                                            @Field("cycle[bestduration]") int cycleBestDuration, @Field("cycle[notifyTime]") long cycleNotifyTime);

    /**
     * Uses flat keys rather than the bracketed keys of suggestProTrainingPlans. Only days can be
     * omitted, since the rest are primitives.
     */
    @FormUrlEncoded
    @POST("v1/cycle/createPlans")
    Observable<ProTrainingResponse> createProTrainingPlan(@Field("week") int week
            , @Field("days") String days, @Field("bestdistance") int bestDistance,
                                                          @Field("bestduration") int bestDuration, @Field("startdate") long startDate,
                                                          @Field("notifytime") long notifyTime);
    //******************************** 训练计划模块 *****************************************************************end


    //******************************** 消息盒子 *****************************************************************start
    @GET("v2/notice/hasNew")
    Observable<SocialHasNewBean> hasNew();

    /**
     * limit as the only query value.
     */
    @GET("v2/moments/listsCommentLogs")
    Observable<CommentLogBean> listsCommentLogs(@Query("limit") String limit);

    /**
     * postID and limit as query values; the reply is a CommentBean.
     */
    @GET("v2/moments/listsComment")
    Observable<CommentBean> listsComment(@Query("postID") String postID, @Query("limit") String limit);
    //******************************** 消息盒子 *****************************************************************end


    //******************************** 开关 *****************************************************************start
    @GET("v1/conf/listSwitch")
    Observable<FeatureSwitchBean> listSwitches();
    //******************************** 开关 *****************************************************************end

    @GET("v1/personalRecommendAdSwitch/close")
    Observable<StatusBean> personalRecommendAdSwitchClose();

    /**
     * Turns the switch on with a plain GET and no parameters.
     */
    @GET("v1/personalRecommendAdSwitch/open")
    Observable<StatusBean> personalRecommendAdSwitchOpen();

    /**
     * Root-relative because of the leading slash, unlike the open and close calls beside it.
     */
    @GET("/v1/personalRecommendAdSwitch/status")
    Observable<StatusBean> personalRecommendAdSwitch();

    /**
     * The Java argument id is sent under the query key cateID.
     */
    @GET("v3/conf/listsMatch")
    Observable<MatchCenterBean> listsMatch(@Query("cateID") String id,@Query("limit") String limit);

    ////////////////////////收款宝2.0////////////////////////
    @GET("v2/payorder/weixinAppSign")
    Observable<WechatPayInfoBean> getWechatPayInfo(@Query("orderID") String orderID);

    /**
     * Like its neighbours, this takes just the orderID and returns that channel's own pay-info
     * bean.
     */
    @GET("v2/payorder/zfbAppSign")
    Observable<AliPayInfoBean> getAlipayPayInfo(@Query("orderID") String orderID);

    /**
     * cmbAppSign and cmbH5Sign both decode into CMBPayInfoBean; only the path differs.
     */
    @GET("v2/payorder/cmbAppSign")
    Observable<CMBPayInfoBean> cmbAppSign(@Query("orderID") String orderID);

    /**
     * Same bean and parameter as cmbAppSign.
     */
    @GET("v2/payorder/cmbH5Sign")
    Observable<CMBPayInfoBean> cmbH5Sign(@Query("orderID") String orderID);

    /**
     * Also sends fqNums; a null fqNums is dropped from the query.
     */
    @GET("v2/payorder/fenqileAppSign")
    Observable<FQLPayInfoBean> ixlelorAppSign(@Query("orderID") String orderID, @Query("fqNums") String fqNums);

    /**
     * orderID is the only query value.
     */
    @GET("v2/payorder/abcAppSign")
    Observable<ABCPayInfoBean> abcAppSign(@Query("orderID") String orderID);

    /**
     * orderID is the only query value.
     */
    @GET("v2/payorder/bocAppSign")
    Observable<BOCPayInfoBean> bocAppSign(@Query("orderID") String orderID);

    /**
     * Root-relative because of the leading slash, unlike the other pay-sign paths.
     */
    @GET("/v2/payorder/unionpayAppSign")
    Observable<UnionPayInfoBean> unionpayAppSign(@Query("orderID") String orderID);
}
