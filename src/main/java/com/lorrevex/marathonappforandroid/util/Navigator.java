/*
 * Static launchers that build an Intent for one app screen, put extras under the key constants
 * declared here, and start it from a Context, Activity or Fragment. Launchers that need a reply
 * use startActivityForResult, either with a request code constant from this class or with one the
 * caller passes, so the caller can match the code in onActivityResult. Some launchers only start
 * their screen once a check passes. The checks are login state from AccountUtils, a runtime
 * permission requested through SoulPermission after a one-time explanation dialog remembered in
 * SpUtil, or a run-in-progress answer from NortaRixApplication. The class keeps no state of its
 * own; its fields are constants.
 */
package com.lorrevex.marathonappforandroid.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import com.qw.soul.permission.SoulPermission;

import com.lxj.xpopup.core.BasePopupView;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.bean.MaraUsersGroup;
import com.lorrevex.marathonappforandroid.bean.community.CommentBean;
import com.lorrevex.marathonappforandroid.bean.community.CommunityBean;
import com.lorrevex.marathonappforandroid.bean.community.LocalMedia;
import com.lorrevex.marathonappforandroid.bean.community.MomentsLabelBean;
import com.lorrevex.marathonappforandroid.bean.device.DeviceBean;
import com.lorrevex.marathonappforandroid.bean.entryForm.EntryFormBean;
import com.lorrevex.marathonappforandroid.bean.field.RunField;
import com.lorrevex.marathonappforandroid.bean.field.RunFieldDetailResponse;
import com.lorrevex.marathonappforandroid.bean.match.MatchBean;
import com.lorrevex.marathonappforandroid.bean.match.MatchFilterResultBean;
import com.lorrevex.marathonappforandroid.bean.notice.NoticeItemBean;
import com.lorrevex.marathonappforandroid.bean.photo.MyPhoto;
import com.lorrevex.marathonappforandroid.bean.training.TrainingCamp;
import com.lorrevex.marathonappforandroid.bean.training.TrainingCategory;
import com.lorrevex.marathonappforandroid.run.SportType;
import com.lorrevex.marathonappforandroid.util.qq.QQAuthActivity;
import com.lorrevex.marathonappforandroid.view.activity.AboutActivity;
import com.lorrevex.marathonappforandroid.view.activity.AccountSecurityActivity;
import com.lorrevex.marathonappforandroid.view.activity.AchievementSearchMatchActivity;
import com.lorrevex.marathonappforandroid.view.activity.AddFriendActivity;
import com.lorrevex.marathonappforandroid.view.activity.AddressBookActivity;
import com.lorrevex.marathonappforandroid.view.activity.AgreementWebActivity;
import com.lorrevex.marathonappforandroid.view.activity.AnchorActivity;
import com.lorrevex.marathonappforandroid.view.activity.AnchorConfigActivity;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;
import com.lorrevex.marathonappforandroid.view.activity.BindAccountActivity;
import com.lorrevex.marathonappforandroid.view.activity.BindVerifyActivity;
import com.lorrevex.marathonappforandroid.view.activity.CMBPayWebViewActivity;
import com.lorrevex.marathonappforandroid.view.activity.CancelAccountActivity;
import com.lorrevex.marathonappforandroid.view.activity.CancelPhoneEmailActivity;
import com.lorrevex.marathonappforandroid.view.activity.CaptureActivity;
import com.lorrevex.marathonappforandroid.view.activity.ChatRoomActivity;
import com.lorrevex.marathonappforandroid.view.activity.ChatRoomImagePreviewActivity;
import com.lorrevex.marathonappforandroid.view.activity.CityPickerActivity;
import com.lorrevex.marathonappforandroid.view.activity.ClothingActivity;
import com.lorrevex.marathonappforandroid.view.activity.CollectActivity;
import com.lorrevex.marathonappforandroid.view.activity.CommentListActivity;
import com.lorrevex.marathonappforandroid.view.activity.CommentReplyListActivity;
import com.lorrevex.marathonappforandroid.view.activity.CommunityImageActivity;
import com.lorrevex.marathonappforandroid.view.activity.CommunitySelectorActivity;
import com.lorrevex.marathonappforandroid.view.activity.CommunityVideoListActivity;
import com.lorrevex.marathonappforandroid.view.activity.ContactUsActivity;
import com.lorrevex.marathonappforandroid.view.activity.DeviceBindConnectActivity;
import com.lorrevex.marathonappforandroid.view.activity.DiscussActivity;
import com.lorrevex.marathonappforandroid.view.activity.EditPictureActivity;
import com.lorrevex.marathonappforandroid.view.activity.EntryFormListActivity;
import com.lorrevex.marathonappforandroid.view.activity.FieldActivity;
import com.lorrevex.marathonappforandroid.view.activity.FieldFullRankActivity;
import com.lorrevex.marathonappforandroid.view.activity.FieldSubmitActivity;
import com.lorrevex.marathonappforandroid.view.activity.GuideActivity;
import com.lorrevex.marathonappforandroid.view.activity.H5Activity;
import com.lorrevex.marathonappforandroid.view.activity.HomeActivity;
import com.lorrevex.marathonappforandroid.view.activity.KeepLiveActivity;
import com.lorrevex.marathonappforandroid.view.activity.LiveActivity;
import com.lorrevex.marathonappforandroid.view.activity.LiveBlackListActivity;
import com.lorrevex.marathonappforandroid.view.activity.LiveConfigActivity;
import com.lorrevex.marathonappforandroid.view.activity.LiveLandRoomActivity;
import com.lorrevex.marathonappforandroid.view.activity.LiveRoomActivity;
import com.lorrevex.marathonappforandroid.view.activity.LiveShopConfigActivity;
import com.lorrevex.marathonappforandroid.view.activity.LiveStatisticsActivity;
import com.lorrevex.marathonappforandroid.view.activity.LivingListActivity;
import com.lorrevex.marathonappforandroid.view.activity.LoginActivity;
import com.lorrevex.marathonappforandroid.view.activity.MatchCalendarActivity;
import com.lorrevex.marathonappforandroid.view.activity.MatchFilterActivity;
import com.lorrevex.marathonappforandroid.view.activity.MatchListDetailActivity;
import com.lorrevex.marathonappforandroid.view.activity.MatchSearchResultActivity;
import com.lorrevex.marathonappforandroid.view.activity.MedalListActivity;
import com.lorrevex.marathonappforandroid.view.activity.MessageCenterActivity;
import com.lorrevex.marathonappforandroid.view.activity.MomentsDetailActivity;
import com.lorrevex.marathonappforandroid.view.activity.MyAchievementAddActivity;
import com.lorrevex.marathonappforandroid.view.activity.MyDeviceBindActivity;
import com.lorrevex.marathonappforandroid.view.activity.MyDevicesActivity;
import com.lorrevex.marathonappforandroid.view.activity.MyInfoActivity;
import com.lorrevex.marathonappforandroid.view.activity.MyLiveListActivity;
import com.lorrevex.marathonappforandroid.view.activity.MyPhotoAlbumsActivity;
import com.lorrevex.marathonappforandroid.view.activity.MyPhotosDetailActivity;
import com.lorrevex.marathonappforandroid.view.activity.MyPhotosSearchActivity;
import com.lorrevex.marathonappforandroid.view.activity.MyPhotosSingleActivity;
import com.lorrevex.marathonappforandroid.view.activity.NoticeDetailActivity;
import com.lorrevex.marathonappforandroid.view.activity.NoticeListActivity;
import com.lorrevex.marathonappforandroid.view.activity.ProTrainingCreateActivity;
import com.lorrevex.marathonappforandroid.view.activity.ProTrainingDetailActivity;
import com.lorrevex.marathonappforandroid.view.activity.PublicationActivity;
import com.lorrevex.marathonappforandroid.view.activity.RankingListActivity;
import com.lorrevex.marathonappforandroid.view.activity.ReleaseDiscussActivity;
import com.lorrevex.marathonappforandroid.view.activity.ResetPasswordActivity;
import com.lorrevex.marathonappforandroid.view.activity.RunStatisticsActivity;
import com.lorrevex.marathonappforandroid.view.activity.SearchActivity;
import com.lorrevex.marathonappforandroid.view.activity.SearchLabelsActivity;
import com.lorrevex.marathonappforandroid.view.activity.SelectSportActivity;
import com.lorrevex.marathonappforandroid.view.activity.SelectorVideoEditActivity;
import com.lorrevex.marathonappforandroid.view.activity.ShopClassificationListActivity;
import com.lorrevex.marathonappforandroid.view.activity.SingleAblumActivity;
import com.lorrevex.marathonappforandroid.view.activity.SocialMailActivity;
import com.lorrevex.marathonappforandroid.view.activity.SportDataShareActivity;
import com.lorrevex.marathonappforandroid.view.activity.SportDetailActivity;
import com.lorrevex.marathonappforandroid.view.activity.SportListActivity;
import com.lorrevex.marathonappforandroid.view.activity.SportShareLongPicActivity;
import com.lorrevex.marathonappforandroid.view.activity.SystemSettingActivity;
import com.lorrevex.marathonappforandroid.view.activity.TopicListActivity;
import com.lorrevex.marathonappforandroid.view.activity.TopicSquareActivity;
import com.lorrevex.marathonappforandroid.view.activity.TrainingCampActivity;
import com.lorrevex.marathonappforandroid.view.activity.TrainingCategoriesActivity;
import com.lorrevex.marathonappforandroid.view.activity.TrainingPlansActivity;
import com.lorrevex.marathonappforandroid.view.activity.TrainingScheduleActivity;
import com.lorrevex.marathonappforandroid.view.activity.TrajectoryActivity;
import com.lorrevex.marathonappforandroid.view.activity.UserAgreementActivity;
import com.lorrevex.marathonappforandroid.view.activity.UserInfoActivity;
import com.lorrevex.marathonappforandroid.view.activity.UsersActivity;
import com.lorrevex.marathonappforandroid.view.activity.VideoEditActivity;
import com.lorrevex.marathonappforandroid.view.activity.VideoEditPreviewActivity;
import com.lorrevex.marathonappforandroid.view.activity.WaterMarkActivity;
import com.lorrevex.marathonappforandroid.view.activity.WebpageActivity;
import com.lorrevex.marathonappforandroid.widget.CameraPermissionDialog;
import com.lorrevex.marathonappforandroid.widget.StoragePermissionDialog;
import com.lorrevex.marathonappforandroid.widget.dialog.DialogUtils;

import com.qw.soul.permission.callbcak.CheckRequestPermissionListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.lxj.xpopup.interfaces.SimpleCallback;

import app.function.ThrowingConsumer;

/**
 * Stateless holder of launcher methods. A target screen can only find a value under the exact
 * string it was put with. Changing one of these constant strings therefore changes the key that
 * every reader of that extra must ask for.
 */
public class Navigator {
    /**
     * Keys are shared between unrelated screens; the same key can carry different kinds of value.
     * For example, EXTRA_DATA holds a RunField in startRun, a byte array in startCMBPay and a
     * String in startFieldSubmit, so each reader must use the getter matching its own launcher.
     */
    public static final String EXTRE_COMMONT_NUM = "commont_num";
    public static final String EXTRA_ARTICLEID = "articleID";
    public static final String EXTRA_HAS_TRACK = "has_track";
    public static final String EXTRA_MATCH_NAME = "trip_match_name";
    public static final String EXTRA_MATCH_LIST = "trip_match_list";
    public static final String EXTRA_SKIP_FROM_SHARE = "from_share";
    public static final String EXTRA_POST_ID = "postID";
    public static final String EXTRA_IMAGE = "extra_image";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_MATCH_ID = "matchID";
    public static final String EXTRA_BIB = "bib";
    public static final String EXTRA_RUN_RECORD_ID = "serverID";
    public static final String EXTRA_MATCH = "extra_match";
    /**
     * Holds "type", the same string startFollowAndFollower writes as a literal, so that launcher
     * and startUsers fill the same extra on UsersActivity.
     */
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_KEYWORD = "extra_keyword";
    public static final String EXTRA_QUERY = "extra_query";
    public static final String EXTRA_INDEX = "index";
    public static final String EXTRA_TRIP_CITY = "trip_city";
    public static final String EXTRA_TRIP_DETAIL = "trip_detail";
    public static final String EXTRA_TRIP_SCHEDULE = "trip_schedule";
    public static final String EXTRA_NICKNAME = "nickName";
    public static final String EXTRA_FULL_SCREEN = "full_screen";
    public static final String EXTRA_BLOCKED = "blocked";
    public static final String RUN_RECORD_KEY = "runRecordKey";
    public static final String RUN_BRIEF_KEY = "runBriefKey";
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_CHANNEL = "extra_channel";
    public static final String EXTRA_MODE = "extra_mode";
    public static final String EXTRA_REFRESH = "refresh";
    public static final String EXTRA_TAB_ID = "tabID";
    public static final String EXTRA_SAVE = "save";
    public static final String EXTRA_SELECT_MODEL = "select_model";
    public static final String EXTRA_FROM_PUBLISH = "from_publish";
    public static final String EXTRA_PUBLISH_EDIT = "publish_edit";
    public static final String EXTRA_RUN_BRIEF_ID = "extra_run_brief_id";
    public static final String EXTRA_LOCATION_CHANGE = "locationChange";
    public static final String EXTRA_CITY = "city";
    public static final String EXTRA_ENTRY_FORM = "extra_entry_form";
    public static final String EXTRA_MERCHANT = "isMerchant";
    public static final String EXTRA_PHOTO_LIST = "photo_list";
    public static final String EXTRA_VIDEO_LIST = "video_list";
    public static final String EXTRA_IS_NEW = "extra_is_new";
    public static final String EXTRA_SPORT_TYPE = "sport_type";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_PHONE = "phone";
    public static final String EXTRA_IS_MAILBOX = "isMailbox";
    public static final String EXTRA_IS_PHONE = "isPhone";
    public static final String EXTRA_IS_SET_PASS = "isSetPass";
    public static final String EXTRA_SHOW_BACK = "show_back";
    public static final String EXTRA_MUSIC_PATH = "music_path";
    public static final String EXTRA_VIDEO_PATH = "video_path";
    public static final String EXTRA_VIDEO_VOLUME = "videoVolume";
    public static final String EXTRA_MUSIC_VOLUME = "musicVolume";
    public static final String EXTRA_SKIP_FROM_H5 = "from_h5";
    public static final String EXTRA_NID = "msgID";
    /**
     * Holds "userID". The user-info, message-center and follower launchers all put the user id
     * under it.
     */
    public static final String EXTRA_HERO_ID = "userID";
    public static final String EXTRA_START_HOME = "start_home";
    public static final String EXTRA_FIRST_PAGE = "first_page";
    public static final String EXTRA_DEVICE = "extra_device";
    public static final String EXTRA_HD_TYPE = "hdType";
    public static final String EXTRA_SHOW_PODIUM = "show_podium";
    public static final String EXTRA_NOTICE = "extra_notice";
    public static final String EXTRA_TRAIN_SCHEDULE = "extra_train_schedule";
    public static final String EXTRA_TRAIN_CAMP = "extra_train_camp";
    public static final String EXTRA_TRAIN_CAT = "extra_train_cat";
    public static final String EXTRA_HD_ID = "hdID";
    public static final String EXTRA_IS_FORCED = "extra_is_forced";
    public static final String EXTRA_UUID = "uuid";
    public static final String EXTRA_SPORT_LOCK_SCREEN = "sport_lock_screen";
    public static final String EXTRA_ALLOW_CUSTOM = "allow_custom";
    public static final String EXTRA_COUNT_COMMTNE = "extra_count_comment";
    public static final String EXTRA_COUNT_REPLY = "extra_count_reply";
    public static final String EXTRA_IS_MY = "is_my";
    public static final String EXTRA_FROM_ANCHOR = "from_author";
    public static final String EXTRA_START_TRAINING = "start_training";
    public static final String EXTRA_CATE_TYPE = "cate_type";
    public static final String EXTRA_WITHDRAW_PRIVACY = "withdrawPrivacy";
    public static final String KEY = "key";
    public static final String DISCUSS_ID = "discussID";
    /**
     * A value rather than a key. startUserInfo puts it under EXTRA_MERCHANT when vip is true and
     * puts an empty string otherwise, so a reader tests for "1".
     */
    public static final String IS_MERCHANT = "1";
    public static final String CATEGORY_ID = "categoryID";
    public static final String CATEGORY_NAME = "categoryName";
    public static final String EXTRA_TOPICID = "topicID";
    /**
     * Request codes are distinct numbers so one onActivityResult can tell the returning screens
     * apart. REQUEST_USERINFO_CODE, REQUEST_SAVE_CERT and REQUEST_ACHIEVEMENT_SEARCH_MATCH are
     * fixed by launchers below; the others are for callers that pass their own code.
     */
    public static final int REQUEST_COMMENT_LIST_CODE = 1001;
    public static final int REQUEST_COMMENT_REPLY_LIST_CODE = 1002;
    public static final int REQUEST_USERINFO_CODE = 1000;
    public static final int REQUEST_SAVE_MODIFY = 1200;
    public static final int REQUEST_SAVE_CERT = 1201;
    public static final int REQUEST_ACHIEVEMENT_SEARCH_MATCH = 1202;
    public static final int REQUEST_COMMUNITY_IMAGE = 1203;
    public static final int REQUEST_CODE_PODIUM = 1204;
    public static final int REQUEST_NORMAL_CODE = 10010;

    /**
     * Adds no Intent flags, like most launchers here, so callers should pass an Activity. Starting
     * from a non-Activity Context without FLAG_ACTIVITY_NEW_TASK can make startActivity throw
     * AndroidRuntimeException on many Android versions.
     */
    public static void startMainActivity(Context context) {
        context.startActivity(new Intent(context, com.lorrevex.marathonappforandroid.view.activity.MainActivity.class));
    }

    public static void startShopClassify(Context context, String categoryId, String categoryName) {
        // Both extras are always written. A null id or name is stored as a null String extra
        // rather than left absent.
        context.startActivity(new Intent(context, ShopClassificationListActivity.class).putExtra(CATEGORY_ID, categoryId).putExtra(CATEGORY_NAME, categoryName));
    }

    /**
     * Opens the same SearchActivity as startMatchSearchActivity; the only difference is
     * EXTRA_INDEX set to 2. The match search puts no index, so its reader falls back to whatever
     * default it passes to getIntExtra.
     */
    public static void startGoodsSearchActivity(Context context, String whereid) {
        context.startActivity(new Intent(context, SearchActivity.class).putExtra(EXTRA_KEYWORD, whereid).putExtra(EXTRA_INDEX, 2));
    }

    public static void startVideoEditPreview(Context context, String music_path, float videoVolume, String video_path, float musicVolume) {
        // Both volumes go in as float extras, so they must be read with getFloatExtra; a
        // getIntExtra lookup on the same key returns its default instead.
        context.startActivity(new Intent(context, VideoEditPreviewActivity.class).putExtra(EXTRA_VIDEO_LIST, music_path).putExtra(EXTRA_VIDEO_VOLUME, videoVolume)
                .putExtra(EXTRA_MUSIC_PATH, video_path).putExtra(EXTRA_MUSIC_VOLUME, musicVolume));
    }

    public static void startAccountSecurityActivity(Context context) {
        context.startActivity(new Intent(context, AccountSecurityActivity.class));
    }

    public static void startH5Activity(Context context, String url, String title) {
        // Takes the same two extras as startWebpageActivity but opens H5Activity instead of
        // WebpageActivity.
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    public static void startWebpageActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, WebpageActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    /**
     * Only this web variant catches exceptions from startActivity. A failure is handed to timber.log.Timber.e
     * and the method returns without opening anything.
     */
    public static void startWebpageActivityFullScreen(Context context, String url, String title) {
        try {
            Intent intent = new Intent(context, WebpageActivity.class);
            intent.putExtra(EXTRA_URL, url);
            intent.putExtra(EXTRA_TITLE, title);
            intent.putExtra(EXTRA_FULL_SCREEN, true);
            context.startActivity(intent);
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
    }

    public static void startMatchDetail(Context context, String id, String title) {
        // Wraps the id and title in a fresh MatchBean with only those two fields set, then
        // delegates. Every other MatchBean field keeps its default value.
        MatchBean mb = new MatchBean();
        mb.setId(id);
        mb.setName(title);
        startMatchDetail(context, mb);
    }

    public static void startMatchDetail(Context context, MatchBean mb) {
        // Match detail is shown by WebpageActivity with the bean under EXTRA_MATCH. No EXTRA_URL
        // or EXTRA_TITLE is set here, so the page must work from the bean alone.
        Intent intent = new Intent(context, WebpageActivity.class);
        intent.putExtra(EXTRA_MATCH, mb);
        context.startActivity(intent);
    }

    public static void startLoginActivity(Context context) {
        // The screen starts for any Context. The slide animation is applied only when the Context
        // is an Activity, because overridePendingTransition exists only there and must follow
        // startActivity to affect that transition.
        context.startActivity(new Intent(context, LoginActivity.class));
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
        }
    }

    public static void startLoginActivityForResult(Context context, int requestCode) {
        // startActivityForResult exists only on Activity. A non-Activity context therefore makes
        // this return silently, with no login screen and no result ever delivered.
        if (!(context instanceof Activity)) {
            return;
        }

        Activity activity = (Activity) context;
        activity.startActivityForResult(new Intent(context, LoginActivity.class), requestCode);
        activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }

    public static void startAgreementWeb(Context context) {
        // AgreementWebActivity chooses its content from EXTRA_TYPE: 1 here and 0 in startUacWeb.
        // UserAgreementActivity uses the same key, with 0 in startUacActivity and 1 in
        // startPrivacyPolicy.
        context.startActivity(new Intent(context, AgreementWebActivity.class).putExtra(EXTRA_TYPE, 1));
    }

    public static void startUacWeb(Context context) {
        context.startActivity(new Intent(context, AgreementWebActivity.class).putExtra(EXTRA_TYPE, 0));
    }

    public static void startUacActivity(Context context) {
        context.startActivity(new Intent(context, UserAgreementActivity.class).putExtra(EXTRA_TYPE, 0));
    }

    public static void startMatchSearchActivity(Context context, String whereid) {
        // The argument goes under EXTRA_KEYWORD with no EXTRA_INDEX. The goods search differs only
        // by adding index 2.
        context.startActivity(new Intent(context, SearchActivity.class).putExtra(EXTRA_KEYWORD, whereid));
    }

    public static void startSearchResultActivity(Context context, String query) {
        // The result screen is opened from two places. Here the text goes under EXTRA_KEYWORD;
        // startSearchResultActivityFromFilter puts it under EXTRA_QUERY. The result screen can
        // tell the two entry points apart by which key is present.
        context.startActivity(new Intent(context, MatchSearchResultActivity.class).putExtra(EXTRA_KEYWORD, query));
    }

    public static void startSportDataShare(Context context) {
        context.startActivity(new Intent(context, SportDataShareActivity.class));
    }

    public static void startLongPicShare(Context context) {
        context.startActivity(new Intent(context, SportShareLongPicActivity.class));
    }

    public static void startRunDetailActivity(Context context, String serverId, boolean status) {
        // Two overloads open the same detail screen. A String id goes under EXTRA_RUN_RECORD_ID; a
        // long brief id goes under EXTRA_RUN_BRIEF_ID in the next overload. Java picks the
        // overload from the argument's static type, so passing 42L uses the long one.
        Intent intent = new Intent(context, SportDetailActivity.class);
        intent.putExtra(EXTRA_RUN_RECORD_ID, serverId);
        intent.putExtra(EXTRA_IS_NEW, status);
        context.startActivity(intent);
    }

    public static void startRunDetailActivity(Context context, long briefId, boolean status) {
        Intent intent = new Intent(context, SportDetailActivity.class);
        intent.putExtra(EXTRA_RUN_BRIEF_ID, briefId);
        intent.putExtra(EXTRA_IS_NEW, status);
        context.startActivity(intent);
    }

    public static void startMatchCalendar(Context context) {
        context.startActivity(new Intent(context, MatchCalendarActivity.class));
    }

    public static void startMyAchievementAdd(Activity activity) {
        // Always uses REQUEST_SAVE_CERT, so the caller's onActivityResult must check for 1201.
        activity.startActivityForResult(new Intent(activity, MyAchievementAddActivity.class), Navigator.REQUEST_SAVE_CERT);
    }

    public static void startRanklingList(Context context) {
        context.startActivity(new Intent(context, RankingListActivity.class));
    }


    public static void startMedalListActivity(Context context) {
        context.startActivity(new Intent(context, MedalListActivity.class));
    }

    public static void startNoticesActivity(Context context) {
        context.startActivity(new Intent(context, NoticeListActivity.class));
    }

    public static void startNoticeDetailActivity(Context context, NoticeItemBean bean) {
        // The bean is attached whole under EXTRA_NOTICE. The String overload below builds one with
        // only id, title and body set, and every other field keeps its default.
        Intent intent = new Intent(context, NoticeDetailActivity.class);
        intent.putExtra(EXTRA_NOTICE, bean);
        context.startActivity(intent);
    }

    public static void startNoticeDetailActivity(Context context, String id, String title, String body) {
        NoticeItemBean bean = new NoticeItemBean();
        bean.setId(id);
        bean.setTitle(title);
        bean.setBody(body);
        startNoticeDetailActivity(context, bean);
    }

    public static void startAboutActivity(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    public static void startPrivacyPolicy(Context context) {
        context.startActivity(new Intent(context, UserAgreementActivity.class).putExtra(EXTRA_TYPE, 1));
    }

    public static void startContactUs(Context context) {
        context.startActivity(new Intent(context, ContactUsActivity.class));
    }

    public static void startMatchListDetail(Context context, MatchFilterResultBean matchFilterResultBean, String areaType) {
        // Uses literal keys "areaType", "filterData" and "cateType" instead of constants, and
        // always sends cateType as the String "1". A reader must use these exact strings.
        context.startActivity(new Intent(context, MatchListDetailActivity.class).putExtra("areaType", areaType).putExtra("filterData", matchFilterResultBean).putExtra("cateType", "1"));
    }

    public static void startRunSelect(Context context) {
        // Opens HomeActivity with EXTRA_START_TRAINING set to true rather than a separate screen,
        // leaving the training start to HomeActivity.
        context.startActivity(new Intent(context, HomeActivity.class).putExtra(EXTRA_START_TRAINING, true));
    }

    public static void startSelectSport(Context context) {
        // Needs an Activity for the transition call, so any other Context makes this return
        // without opening anything.
        if (!(context instanceof Activity)) {
            return;
        }
        context.startActivity(new Intent(context, SelectSportActivity.class));
        ((Activity) context).overridePendingTransition(R.anim.slide_in_top, 0);
    }

    public static void startPublication(Activity activity, ArrayList<LocalMedia> photoList, boolean is_publish_edit, boolean from_publish, String topicId) {
        // ArrayList has no dedicated putExtra overload, so this resolves to putExtra(String,
        // Serializable). Every LocalMedia in the list must therefore be serializable when the
        // Intent is sent.
        activity.startActivity(new Intent(activity, PublicationActivity.class).putExtra(EXTRA_PHOTO_LIST, photoList).putExtra(EXTRA_PUBLISH_EDIT, is_publish_edit).putExtra(EXTRA_FROM_PUBLISH, from_publish).putExtra(EXTRA_TOPICID, topicId));
    }

    public static void startRun(Context context, RunField selectedField) {
        // The Context is cast to Activity with no check, so a non-Activity Context throws
        // ClassCastException. SportType.getSelectedTypeActivity decides which screen class opens,
        // and the chosen field travels under EXTRA_DATA.
        context.startActivity(new Intent(context, SportType.getSelectedTypeActivity(context)).putExtra(EXTRA_DATA, selectedField), ActivityOptionsCompat.makeSceneTransitionAnimation(((Activity) context)).toBundle());
    }

    /**
     * Launches the selected sport screen only when NortaRixApplication reports that a run has
     * already started. Otherwise nothing opens.
     */
    public static void startRunIfRunning(Context context) {
        // startSelectedSportType declares throws Exception, so it can only be called from this
        // lambda because the callback type NortaRixApplication.isStartedRun accepts allows checked
        // exceptions.
        NortaRixApplication.isStartedRun(isStarted -> startSelectedSportType(context, isStarted));
    }

    public static void startSelectedSportType(Context context, Boolean isRunning) throws Exception {
        // isRunning is a boxed Boolean, so a null value throws NullPointerException on unboxing.
        // As in startRun, the Context must be an Activity for the scene-transition bundle.
        if (isRunning) {
            context.startActivity(new Intent(context, SportType.getSelectedTypeActivity(context)), ActivityOptionsCompat.makeSceneTransitionAnimation(((Activity) context)).toBundle());
        }
    }

    public static void startAddressBook(Context context) {
        // Reads the contacts permission through a two-step flow. Before the first request an
        // explanation dialog appears, and this requires the Context to be an Activity because of
        // the cast. Once the flag is stored, calls go straight to the permission request.
        // AddressBookActivity starts only from onPermissionOk; a denial shows a toast with a fixed
        // message.
        SpUtil spUtil = SpUtil.getInstance();
        // The explanation dialog is shown only before the first request.
        if (!spUtil.getBoolean("TONG_XUN", false)) {
            new DialogUtils().showDialogNotice((Activity) context, context.getResources().getString(R.string.permission_txl),
                    new DialogUtils.OnlickObjectLinter() {
                        @Override
                        public void ObjectLinter(Object object) {
                            // The flag is saved when the dialog's confirm callback runs, before
                            // the permission outcome is known. A later denial still counts as
                            // shown, so every later call skips the dialog.
                            spUtil.setBoolean("TONG_XUN", true);
                            SoulPermission.getInstance().checkAndRequestPermission(Manifest.permission.READ_CONTACTS, new CheckRequestPermissionListener() {
                                @Override
                                public void onPermissionOk(com.qw.soul.permission.bean.Permission permissionResult) {
                                    context.startActivity(new Intent(context, AddressBookActivity.class));
                                }

                                @Override
                                public void onPermissionDenied(com.qw.soul.permission.bean.Permission permissionResult) {
                                    ToastUtil.showToast("联系人权限被拒绝");
                                }
                            });
                        }
                    });
        } else {
            // Same request and outcomes as the first branch, without the dialog.
            SoulPermission.getInstance().checkAndRequestPermission(Manifest.permission.READ_CONTACTS, new CheckRequestPermissionListener() {
                @Override
                public void onPermissionOk(com.qw.soul.permission.bean.Permission permissionResult) {
                    context.startActivity(new Intent(context, AddressBookActivity.class));
                }

                @Override
                public void onPermissionDenied(com.qw.soul.permission.bean.Permission permissionResult) {
                    ToastUtil.showToast("联系人权限被拒绝");
                }
            });
        }

    }

    public static void startVideoListSingle(Context context, String posionId) {
        // posionId goes under EXTRA_POST_ID, the key the other single-post video launchers use.
        context.startActivity(new Intent(context, CommunityVideoListActivity.class).putExtra(EXTRA_POST_ID, posionId));
    }

    public static void startVideoListSingleForResult(Fragment fragment, String postId, int requestCode) {
        // Uses Fragment.startActivityForResult so the result comes back to this fragment's
        // onActivityResult. The fragment must be attached; otherwise getActivity returns null and
        // building the Intent's component from a null Context throws.
        fragment.startActivityForResult(new Intent(fragment.getActivity(), CommunityVideoListActivity.class).putExtra(EXTRA_POST_ID, postId), requestCode);
    }

    public static void startMomentDetailSingle(Activity activity, String postId) {
        // Opens the post with only EXTRA_POST_ID; the channel, index and mode extras that
        // startMomentDetail sets are absent, so the reader's defaults apply.
        activity.startActivity(new Intent(activity, MomentsDetailActivity.class).putExtra(EXTRA_POST_ID, postId));
    }

    public static void startMomentDetailSingleForResult(Fragment fragment, String postId, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), MomentsDetailActivity.class).putExtra(EXTRA_POST_ID, postId), requestCode);
    }

    public static void startCityPicker(Fragment fragment, int requestCode) {
        // The caller chooses the request code and must match it when the picked city comes back to
        // the fragment.
        fragment.startActivityForResult(new Intent(fragment.getActivity(), CityPickerActivity.class), requestCode);
    }

    public static void startWaterMark(Context context, long briefId, boolean has_track) {
        // The brief id goes in as a long and has_track as a boolean, read with getLongExtra and
        // getBooleanExtra.
        context.startActivity(new Intent(context, WaterMarkActivity.class).putExtra(EXTRA_RUN_BRIEF_ID, briefId).putExtra(EXTRA_HAS_TRACK, has_track));
    }

    public static void startClothingActivity(Context context) {
        context.startActivity(new Intent(context, ClothingActivity.class));
    }

    public static void startSystemSettingActivity(Context context) {
        context.startActivity(new Intent(context, SystemSettingActivity.class));
    }

    public static void startRunSettingActivity(BaseActivity activity, BasePopupView basePopupView, final ThrowingConsumer<String> mapStyleResultConsumer) {
        // Starts no activity; it shows the given popup over the activity through an XPopup
        // builder. The back button does not dismiss it. Each dismissal calls the consumer with an
        // empty String, and an exception from the consumer is printed rather than thrown.
        new com.lxj.xpopup.XPopup.Builder(activity)
                .dismissOnBackPressed(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss() {
                        try {
                            mapStyleResultConsumer.accept("");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).asCustom(basePopupView)
                .show();

    }

    public static void startMessageCenter(Activity activity, String id, String is_my) {
        // is_my is sent as a String, not a boolean, so the reader uses getStringExtra.
        activity.startActivity(new Intent(activity, MessageCenterActivity.class).putExtra(EXTRA_HERO_ID, id).putExtra(Navigator.EXTRA_IS_MY, is_my));
    }

    public static void startTrajectory(Context context, String runRecordKey, String runBriefKey) {
        context.startActivity(new Intent(context, TrajectoryActivity.class).putExtra(RUN_RECORD_KEY, runRecordKey).putExtra(RUN_BRIEF_KEY, runBriefKey));
    }

    public static void startFollowAndFollower(Activity activity, String type, String userId, String name) {
        // The literal "type" is the same string as EXTRA_TYPE, so UsersActivity reads this value
        // and the one startUsers puts under EXTRA_TYPE with the same key.
        Intent intent = new Intent(activity, UsersActivity.class);
        intent.putExtra("type", type);
        intent.putExtra(EXTRA_HERO_ID, userId);
        intent.putExtra(EXTRA_NAME, name);
        activity.startActivity(intent);
    }

    public static void startUserInfo(Activity activity, String hero_id, String isMerchant, boolean vip) {
        // Three overloads open UserInfoActivity. The Activity and Fragment versions request a
        // result with REQUEST_USERINFO_CODE; the Context version below does not. Because Activity
        // is more specific than Context, an Activity argument selects this overload. vip true
        // becomes IS_MERCHANT ("1") under EXTRA_MERCHANT; false becomes "".
        activity.startActivityForResult(new Intent(activity, UserInfoActivity.class).putExtra(EXTRA_MERCHANT, vip ? IS_MERCHANT : "").putExtra(EXTRA_HERO_ID, hero_id).putExtra(EXTRA_NAME, isMerchant), REQUEST_USERINFO_CODE);
    }

    public static void startUserInfo(Context context, String hero_id, String name, boolean vip) {
        // Plain start with no result, used when the caller's static type is Context.
        context.startActivity(new Intent(context, UserInfoActivity.class).putExtra(EXTRA_MERCHANT, vip ? IS_MERCHANT : "").putExtra(EXTRA_HERO_ID, hero_id).putExtra(EXTRA_NAME, name));
    }

    public static void startUserInfo(Fragment fragment, String hero_id, String name, boolean vip) {
        // Fragment variant: the result returns to the fragment under REQUEST_USERINFO_CODE, and
        // the fragment must be attached for getActivity to supply the Context.
        fragment.startActivityForResult(new Intent(fragment.getActivity(), UserInfoActivity.class).putExtra(EXTRA_MERCHANT, vip ? IS_MERCHANT : "").putExtra(EXTRA_HERO_ID, hero_id).putExtra(EXTRA_NAME, name), REQUEST_USERINFO_CODE);
    }


    public static void startCommentList(Context context, String topicid) {
        // The topic id travels under the generic EXTRA_ID key.
        context.startActivity(new Intent(context, CommentListActivity.class).putExtra(EXTRA_ID, topicid));
    }

    public static void cancelPhoneEmailActivity(Context context, boolean isPhone, boolean isMailbox, String phone, String Email, boolean isSetPass) {
        // Carries the account facts the screen needs: whether phone and mailbox are bound, their
        // values, and whether a password is set, each under its own key.
        context.startActivity(new Intent(context, CancelPhoneEmailActivity.class).putExtra(EXTRA_IS_PHONE, isPhone)
                .putExtra(EXTRA_IS_MAILBOX, isMailbox).putExtra(EXTRA_PHONE, phone).putExtra(EXTRA_EMAIL, Email).putExtra(EXTRA_IS_SET_PASS, isSetPass));
    }

    public static void cancelAccountActivity(Context context, boolean isPhone, boolean isMailbox, String phone, String Email, boolean isSetPass) {
        // Delegates with privacy set to false, so EXTRA_WITHDRAW_PRIVACY is always present and
        // false on this path.
        cancelAccountActivity(context, isPhone, isMailbox, phone, Email, isSetPass, false);
    }

    public static void cancelAccountActivity(Context context, boolean isPhone, boolean isMailbox, String phone, String Email, boolean isSetPass, boolean privicy) {
        // Full form: the same five extras as the phone and email screen plus
        // EXTRA_WITHDRAW_PRIVACY.
        context.startActivity(new Intent(context, CancelAccountActivity.class).putExtra(EXTRA_IS_PHONE, isPhone)
                .putExtra(EXTRA_IS_MAILBOX, isMailbox).putExtra(EXTRA_PHONE, phone).putExtra(EXTRA_EMAIL, Email).putExtra(EXTRA_IS_SET_PASS, isSetPass).putExtra(EXTRA_WITHDRAW_PRIVACY, privicy));
    }

    public static void startCommentListForResult(Fragment fragment, String topicid, int requestCode) {
        // Fragment and Activity overloads share the same Intent; only the component that receives
        // onActivityResult differs.
        fragment.startActivityForResult(new Intent(fragment.getActivity(), CommentListActivity.class).putExtra(EXTRA_ID, topicid), requestCode);
    }

    public static void startCommentListForResult(Activity activity, String topicid, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CommentListActivity.class).putExtra(EXTRA_ID, topicid), requestCode);
    }

    public static void startCommentReplyList(Activity activity, CommentBean.CommentContent userInfo, int requestCode) {
        // The comment content goes under EXTRA_DATA, and the caller's request code lets it refresh
        // after replies change.
        activity.startActivityForResult(new Intent(activity, CommentReplyListActivity.class).putExtra(EXTRA_DATA,  userInfo), requestCode);
    }


    public static void startSportListActivity(Context context, String data) {
        // The value goes under EXTRA_TYPE as a String.
        context.startActivity(new Intent(context, SportListActivity.class).putExtra(EXTRA_TYPE, data));
    }

    public static void startTopicList(Context context, String topicid) {
        context.startActivity(new Intent(context, TopicListActivity.class).putExtra(EXTRA_ID, topicid));
    }

    public static void startReleaseDiscuss(Context context, String id, String type) {
        // Both values go in as Strings under EXTRA_ID and EXTRA_TYPE.
        context.startActivity(new Intent(context, ReleaseDiscussActivity.class).putExtra(EXTRA_ID, id).putExtra(EXTRA_TYPE, type));
    }

    public static void startLiveConfig(Context activity, String liveId) {
        activity.startActivity(new Intent(activity, LiveConfigActivity.class).putExtra(EXTRA_ID, liveId));
    }

    public static void startLiveLandRoom(Context activity, String key) {
        // Login gate: when AccountUtils reports no login, the room is not opened and the key is
        // not kept; only the login screen appears.
        if (AccountUtils.getInstance().isLoggedIn()) {
            activity.startActivity(new Intent(activity, LiveLandRoomActivity.class).putExtra(KEY, key));
        } else {
            startLoginActivity(activity);
        }
    }

    public static void startLiveRoom(Context activity, String key) {
        // Same gate as startLiveLandRoom, targeting the portrait room screen.
        if (AccountUtils.getInstance().isLoggedIn()) {
            activity.startActivity(new Intent(activity, LiveRoomActivity.class).putExtra(KEY, key));
        } else {
            startLoginActivity(activity);
        }

    }

    public static void startLiveShopConfig(Context activity, String liveId) {
        activity.startActivity(new Intent(activity, LiveShopConfigActivity.class).putExtra(EXTRA_ID, liveId));
    }

    public static void startLiveAnchor(Context activity, String liveId) {
        // Same one-time dialog and request flow as startAddressBook, for the camera permission
        // with its own SpUtil flag. A grant opens AnchorActivity with the live id. A denial is
        // handed to CameraPermissionDialog instead of a toast. The dialog step casts the Context
        // to Activity, so that branch needs an Activity.
        SpUtil spUtil = SpUtil.getInstance();
        // The explanation dialog is shown only before the first request.
        if (!spUtil.getBoolean("XIANG_JI", false)) {
            new DialogUtils().showDialogNotice((Activity) activity, activity.getResources().getString(R.string.permission_xiangji),
                    new DialogUtils.OnlickObjectLinter() {
                        @Override
                        public void ObjectLinter(Object object) {
                            // Saved on confirming the dialog, before the result is known, so a
                            // denial still suppresses the dialog on later calls.
                            spUtil.setBoolean("XIANG_JI", true);
                            SoulPermission.getInstance().checkAndRequestPermission(Manifest.permission.CAMERA, new CheckRequestPermissionListener() {
                                @Override
                                public void onPermissionOk(com.qw.soul.permission.bean.Permission permissionResult) {
                                    activity.startActivity(new Intent(activity, AnchorActivity.class).putExtra(EXTRA_ID, liveId));
                                }

                                @Override
                                public void onPermissionDenied(com.qw.soul.permission.bean.Permission permissionResult) {
                                    new CameraPermissionDialog(activity,false).setHandlerIntentListener(activity);
                                }
                            });
                        }
                    });
        } else {
            // Same request and outcomes as the first branch, without the dialog.
            SoulPermission.getInstance().checkAndRequestPermission(Manifest.permission.CAMERA, new CheckRequestPermissionListener() {
                @Override
                public void onPermissionOk(com.qw.soul.permission.bean.Permission permissionResult) {
                    activity.startActivity(new Intent(activity, AnchorActivity.class).putExtra(EXTRA_ID, liveId));
                }

                @Override
                public void onPermissionDenied(com.qw.soul.permission.bean.Permission permissionResult) {
                    new CameraPermissionDialog(activity,false).setHandlerIntentListener(activity);
                }
            });
        }

    }

    public static void startLiveStat(Context activity, String liveId) {
        activity.startActivity(new Intent(activity, LiveStatisticsActivity.class).putExtra(EXTRA_ID, liveId));
    }

    public static void startChatRoom(Context activity, String userID, String nickname, String avatar, boolean blocked) {
        // The avatar goes under EXTRA_IMAGE and the blocked state as a boolean under
        // EXTRA_BLOCKED. A null nickname or avatar is stored as null.
        activity.startActivity(new Intent(activity, ChatRoomActivity.class).putExtra(EXTRA_ID, userID).putExtra(EXTRA_NICKNAME, nickname)
                .putExtra(EXTRA_IMAGE, avatar).putExtra(EXTRA_BLOCKED, blocked));
    }

    public static void startMyLiveList(Context activity) {
        activity.startActivity(new Intent(activity, MyLiveListActivity.class));
    }

    public static void startLiveBlackList(Context activity) {
        activity.startActivity(new Intent(activity, LiveBlackListActivity.class));
    }

    public static void startMyInfoActivity(Context context) {
        context.startActivity(new Intent(context, MyInfoActivity.class));
    }

    public static void startLive(Context context) {
        context.startActivity(new Intent(context, LiveActivity.class));
    }

    public static void startAnchorConfig(Context context, String liveId) {
        context.startActivity(new Intent(context, AnchorConfigActivity.class).putExtra(EXTRA_ID, liveId));
    }

    public static void startLivingList(Context context) {
        context.startActivity(new Intent(context, LivingListActivity.class));
    }

    public static void startKeepLiveSetting(Context context) {
        context.startActivity(new Intent(context, KeepLiveActivity.class));
    }

    public static void startQQAuthActivity(Context context) {
        context.startActivity(new Intent(context, QQAuthActivity.class));
    }

    public static void startCollect(Context context) {
        // Login gate: logged-out users get the login screen instead of the collection.
        if (AccountUtils.getInstance().isLoggedIn()) {
            context.startActivity(new Intent(context, CollectActivity.class));
        } else {
            startLoginActivity(context);
        }
    }

    public static void startAddFriend(Context context) {
        context.startActivity(new Intent(context, AddFriendActivity.class));
    }

    public static void startSocialMail(Context context, String id, int FirstPage) {
        // FirstPage goes in as an int under EXTRA_FIRST_PAGE, read with getIntExtra.
        context.startActivity(new Intent(context, SocialMailActivity.class).putExtra(EXTRA_ID, id).putExtra(EXTRA_FIRST_PAGE, FirstPage));
    }

    public static void startMomentDetail(Activity activity, String postId, String topicName, int index) {
        // Puts EXTRA_MODE as false explicitly. The topic-id overload below adds EXTRA_TOPICID and
        // is otherwise identical; the overload is chosen by the extra String argument.
        activity.startActivity(new Intent(activity, MomentsDetailActivity.class).putExtra(EXTRA_POST_ID, postId).putExtra(EXTRA_CHANNEL, topicName).putExtra(EXTRA_INDEX, index).putExtra(EXTRA_MODE, false));
    }

    public static void startMomentDetail(Activity activity, String postId, String topicName, int index, String topicId) {
        activity.startActivity(new Intent(activity, MomentsDetailActivity.class).putExtra(EXTRA_POST_ID, postId).putExtra(EXTRA_CHANNEL, topicName).putExtra(EXTRA_INDEX, index).putExtra(EXTRA_TOPICID, topicId).putExtra(EXTRA_MODE, false));
    }

    public static void startMomentDetailSearch(Activity activity, String postId, String topicName, int index, String type, String keyword) {
        // The search variant sends type and keyword but no EXTRA_MODE, so the reader's default for
        // that key applies.
        activity.startActivity(new Intent(activity, MomentsDetailActivity.class).putExtra(EXTRA_POST_ID, postId).putExtra(EXTRA_CHANNEL, topicName).putExtra(EXTRA_INDEX, index).putExtra(EXTRA_TYPE, type).putExtra(EXTRA_KEYWORD, keyword));
    }

    public static void startMomentDetailSingleForResult(Activity activity, String postId, int requestCode) {
        // Activity counterpart of the Fragment overload; the result returns to this activity under
        // the caller's code.
        activity.startActivityForResult(new Intent(activity, MomentsDetailActivity.class).putExtra(EXTRA_POST_ID, postId), requestCode);
    }

    public static void startVideoList(Context context, String postId, String topicName, int index) {
        // Mirrors startMomentDetail for the video list, with EXTRA_MODE false and an optional
        // EXTRA_TOPICID in the five-argument overload.
        context.startActivity(new Intent(context, CommunityVideoListActivity.class).putExtra(EXTRA_POST_ID, postId).putExtra(EXTRA_CHANNEL, topicName).putExtra(EXTRA_INDEX, index).putExtra(EXTRA_MODE, false));
    }

    public static void startVideoList(Context context, String postId, String topicName, int index, String topicId) {
        context.startActivity(new Intent(context, CommunityVideoListActivity.class).putExtra(EXTRA_POST_ID, postId).putExtra(EXTRA_CHANNEL, topicName).putExtra(EXTRA_INDEX, index).putExtra(EXTRA_TOPICID, topicId).putExtra(EXTRA_MODE, false));
    }

    public static void startVideoListSearch(Context context, String postId, String topicName, int index, String type, String keyword) {
        context.startActivity(new Intent(context, CommunityVideoListActivity.class).putExtra(EXTRA_ID, postId).putExtra(EXTRA_CHANNEL, topicName).putExtra(EXTRA_INDEX, index).putExtra(EXTRA_TYPE, type).putExtra(EXTRA_KEYWORD, keyword));
    }

    public static void startVideoListSingleForResult(Activity activity, String postId, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CommunityVideoListActivity.class).putExtra(EXTRA_POST_ID, postId), requestCode);
    }

    public static void startTopicSquareForResult(Activity activity, int requestCode) {
        // EXTRA_SELECT_MODEL true separates picking a topic for a result from plain browsing in
        // startTopicSquare, which sets no such extra.
        activity.startActivityForResult(new Intent(activity, TopicSquareActivity.class).putExtra(EXTRA_SELECT_MODEL, true), requestCode);
    }

    public static void startTopicSquare(Activity activity) {
        activity.startActivity(new Intent(activity, TopicSquareActivity.class));
    }

    public static void startSearchResultActivityFromFilter(Context context, String query) {
        context.startActivity(new Intent(context, MatchSearchResultActivity.class).putExtra(EXTRA_QUERY, query));
    }

    public static void startSearchLabels(Activity activity, String type, List<MomentsLabelBean.LabelBean> label, int requestCode) {
        // The cast to Serializable compiles for any List but throws ClassCastException at run time
        // if the list's class is not Serializable; an ArrayList passes. The same applies to the
        // other List casts below.
        activity.startActivityForResult(new Intent(activity, SearchLabelsActivity.class).putExtra(EXTRA_TYPE, type).putExtra(EXTRA_DATA, (Serializable) label), requestCode);
    }

    public static void startAblum(Context activity, List<LocalMedia> local) {
        activity.startActivity(new Intent(activity, com.lorrevex.marathonappforandroid.view.activity.CommunityAblumActivity.class)
                .putExtra(EXTRA_DATA, (Serializable) local));
    }

    public static void startVideoPreview(Context activity, LocalMedia local, String postion, String media) {
        // The cast makes putExtra use its Parcelable overload, so the reader must use
        // getParcelableExtra. It throws ClassCastException if LocalMedia does not implement
        // Parcelable.
        activity.startActivity(new Intent(activity, com.lorrevex.marathonappforandroid.view.activity.VideoPreviewActivity.class).putExtra(EXTRA_DATA, (android.os.Parcelable) local)
                .putExtra(EXTRA_TOPICID, postion).putExtra(EXTRA_VIDEO_PATH, media));
    }

    public static void startDiscussActivity(Context activity, String discussId) {
        // Uses DISCUSS_ID ("discussID") rather than EXTRA_ID.
        activity.startActivity(new Intent(activity, DiscussActivity.class).putExtra(DISCUSS_ID, discussId));
    }

    public static void startCropVideo(Context activity, LocalMedia local, String position) {
        // Same Parcelable overload as startVideoPreview, with the position string under
        // EXTRA_TOPICID.
        activity.startActivity(new Intent(activity, com.lorrevex.marathonappforandroid.view.activity.VideoCropActivity.class).putExtra(EXTRA_DATA, (android.os.Parcelable) local)
                .putExtra(EXTRA_TOPICID, position));
    }


    public static void startEditVideo(Context activity, LocalMedia local, int position, String media) {
    }

    public static void startEditPicture(Context activity, List<LocalMedia> local, int position, String media) {
        // EXTRA_SAVE is always true on this path. The other overload sends none, so the reader's
        // default for it applies. Overloads differ by the second argument: int here, boolean
        // below.
        activity.startActivity(new Intent(activity, EditPictureActivity.class).putExtra(EXTRA_DATA, (Serializable) local)
                .putExtra(EXTRA_INDEX, position).putExtra(EXTRA_SAVE, true).putExtra(EXTRA_TOPICID, media));
    }

    public static void startEditPicture(Context activity, List<LocalMedia> local, boolean is_publish_edit, boolean from_publish, String topicId) {
        // Sends publish flags instead of an index. EXTRA_INDEX and EXTRA_SAVE are absent on this
        // path.
        activity.startActivity(new Intent(activity, EditPictureActivity.class).putExtra(EXTRA_DATA, (Serializable) local).putExtra(EXTRA_PUBLISH_EDIT, is_publish_edit).putExtra(EXTRA_FROM_PUBLISH, from_publish)
                .putExtra(EXTRA_TOPICID, topicId));
    }

    public static void startPublication(Activity activity, ArrayList<LocalMedia> mSelectList, String channelId, boolean isShare, String url) {
        // Overload chosen by parameter types (String, boolean, String), unlike the (boolean,
        // boolean, String) form above. channelId goes under EXTRA_DATA, and EXTRA_TOPICID is not
        // set here.
        activity.startActivity(new Intent(activity, PublicationActivity.class).putExtra(EXTRA_PHOTO_LIST, mSelectList).putExtra(EXTRA_SKIP_FROM_SHARE, isShare).putExtra(EXTRA_URL, url).putExtra(EXTRA_DATA, channelId));
    }

    public static void startVideoEdit(Context activity, String local) {
        // The video path is sent as a String under EXTRA_VIDEO_PATH.
        activity.startActivity(new Intent(activity, VideoEditActivity.class).putExtra(EXTRA_VIDEO_PATH, local));
    }

    public static void startSelectorCommunity(Context activity, String topicId) {
        // Asks for storage permission directly, with no SpUtil flag or explanation dialog, unlike
        // startAblumSingle. The selector opens only from onPermissionOk.
        SoulPermission.getInstance().checkAndRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new CheckRequestPermissionListener() {
            @Override
            public void onPermissionOk(com.qw.soul.permission.bean.Permission permissionResult) {
                activity.startActivity(new Intent(activity, CommunitySelectorActivity.class).putExtra(EXTRA_TOPICID, topicId));
            }
            @Override
            public void onPermissionDenied(com.qw.soul.permission.bean.Permission permissionResult) {
                new com.lorrevex.marathonappforandroid.widget.StoragePermissionDialog(activity,false).setHandlerIntentListener(activity);
            }
        });
    }

    public static void startSelectorVideoEdit(Context activity) {
        // Same direct storage request as startSelectorCommunity; a denial is handed to
        // StoragePermissionDialog.
        SoulPermission.getInstance().checkAndRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new CheckRequestPermissionListener() {
            @Override
            public void onPermissionOk(com.qw.soul.permission.bean.Permission permissionResult) {
                activity.startActivity(new Intent(activity, SelectorVideoEditActivity.class));
            }
            @Override
            public void onPermissionDenied(com.qw.soul.permission.bean.Permission permissionResult) {
                com.lorrevex.marathonappforandroid.widget.StoragePermissionDialog storagePermissionDialog = new com.lorrevex.marathonappforandroid.widget.StoragePermissionDialog(activity,false);
                storagePermissionDialog.setHandlerIntentListener(activity);
            }
        });
    }

    public static void startCommunityImage(Activity activity, CommunityBean item, int index, int requestCode) {
        // The whole post goes under EXTRA_DATA, with the starting image index, and the result
        // returns under the caller's code.
        activity.startActivityForResult(new Intent(activity, CommunityImageActivity.class).putExtra(EXTRA_DATA, item)
                .putExtra(EXTRA_INDEX, index), requestCode);
    }

    public static void startEntryFormEditActivity(Context context, EntryFormBean.EntryFormList.EntryFormEntityBean entity) {
        // Entry-form editing reuses WebpageActivity. Its title comes from the mine_entry_forms
        // string resource and the entity travels under EXTRA_ENTRY_FORM.
        context.startActivity(new Intent(context, WebpageActivity.class)
                .putExtra(EXTRA_TITLE, context.getString(R.string.mine_entry_forms)).putExtra(EXTRA_ENTRY_FORM, entity));
    }

    public static void startEntryFormsActivity(Context context) {
        context.startActivity(new Intent(context, EntryFormListActivity.class));
    }

    public static void startCMBPay(Context context, String url, byte[] data) {
        // The byte array goes under EXTRA_DATA and must be read with getByteArrayExtra; a null
        // array is stored as a null extra.
        context.startActivity(new Intent(context, CMBPayWebViewActivity.class)
                .putExtra(EXTRA_URL, url).putExtra(EXTRA_DATA, data));
    }

    public static void startSubSearchMatchActivity(Activity activity, ArrayList<String> result, boolean is_allow_custom) {
        // putStringArrayListExtra keeps the list as a String list for getStringArrayListExtra. The
        // code is always REQUEST_ACHIEVEMENT_SEARCH_MATCH (1202).
        activity.startActivityForResult(new Intent(activity, AchievementSearchMatchActivity.class)
                .putStringArrayListExtra(EXTRA_MATCH_LIST, result).putExtra(EXTRA_ALLOW_CUSTOM, is_allow_custom), REQUEST_ACHIEVEMENT_SEARCH_MATCH);
    }

    public static void startUsers(Activity activity, int tab, MaraUsersGroup data) {
        // The int tab is turned into a String, so tab 2 is stored as "2". That matches the String
        // form startFollowAndFollower puts under the same "type" key.
        activity.startActivity(new Intent(activity, UsersActivity.class).putExtra(EXTRA_TYPE, String.valueOf(tab)).putExtra(EXTRA_DATA, data));
    }

    public static void startPhotosSingleActivity(Context context, String id, String title, ArrayList<MyPhoto> mList, int index) {
        // The ArrayList goes through the Serializable overload, so each MyPhoto must be
        // serializable when the Intent is sent.
        context.startActivity(new Intent(context, MyPhotosSingleActivity.class).putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_INDEX, index).putExtra(EXTRA_ID, id).putExtra(EXTRA_IMAGE, mList));
    }

    public static void startBindAccountActivity(Context context, int bindMode, boolean isFroced) {
        // The mode goes in as an int and the forced flag as a boolean.
        context.startActivity(new Intent(context, BindAccountActivity.class).putExtra(EXTRA_MODE, bindMode).putExtra(Navigator.EXTRA_IS_FORCED, isFroced));
    }

    public static void startBindVerifyActivity(Context context, int bindMode) {
        // Takes an int mode like startBindAccountActivity, read back with getIntExtra.
        context.startActivity(new Intent(context, BindVerifyActivity.class).putExtra(EXTRA_MODE, bindMode));
    }

    public static void startResetPasswordActivity(Context context, int resetMode) {
        // Takes an int mode under EXTRA_MODE like the bind launchers.
        context.startActivity(new Intent(context, ResetPasswordActivity.class).putExtra(EXTRA_MODE, resetMode));
    }

    public static void startGuideActivity(Activity context) {
        context.startActivity(new Intent(context, GuideActivity.class));
    }

    public static void startRunStatisticsActivity(Activity activity, String type) {
        // The type is a String under EXTRA_TYPE.
        activity.startActivity(new Intent(activity, RunStatisticsActivity.class).putExtra(EXTRA_TYPE, type));
    }

    public static void startMyPhotosActivity(Context context) {
        context.startActivity(new Intent(context, MyPhotoAlbumsActivity.class));
    }

    public static void startMyPhotosSearchActivity(Context context) {
        context.startActivity(new Intent(context, MyPhotosSearchActivity.class));
    }

    public static void startChatRoomImagePreview(Context context, String bannerUrl) {
        // The banner URL goes under EXTRA_URL.
        context.startActivity(new Intent(context, ChatRoomImagePreviewActivity.class).putExtra(EXTRA_URL, bannerUrl));
    }

    public static void startAblumSingle(Context context) {
        // Same dialog-then-request flow as startAddressBook, for storage with its own SpUtil flag.
        // The dialog branch casts the Context to Activity. A grant opens SingleAblumActivity; a
        // denial opens StoragePermissionDialog.
        final SpUtil spUtil = SpUtil.getInstance();
        // The explanation dialog is shown only before the first request.
        if (!spUtil.getBoolean("CUN_CHU", false)) {
            new DialogUtils().showDialogNotice((Activity) context, context.getResources().getString(R.string.permission_cunchu),
                    new DialogUtils.OnlickObjectLinter() {
                        @Override
                        public void ObjectLinter(Object object) {
                            // Stored on confirming the dialog, before the permission result, so a
                            // denied request still skips the dialog next time.
                            spUtil.setBoolean("CUN_CHU", true);
                            SoulPermission.getInstance().checkAndRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new CheckRequestPermissionListener() {
                                @Override
                                public void onPermissionOk(com.qw.soul.permission.bean.Permission permissionResult) {
                                    context.startActivity(new Intent(context, SingleAblumActivity.class));
                                }

                                @Override
                                public void onPermissionDenied(com.qw.soul.permission.bean.Permission permissionResult) {
                                    com.lorrevex.marathonappforandroid.widget.StoragePermissionDialog storagePermissionDialog = new com.lorrevex.marathonappforandroid.widget.StoragePermissionDialog(context,false);
                                    storagePermissionDialog.setHandlerIntentListener(context);
                                }
                            });
                        }
                    });
        } else {
            // Same request and outcomes as the first branch, without the dialog.
            SoulPermission.getInstance().checkAndRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new CheckRequestPermissionListener() {
                @Override
                public void onPermissionOk(com.qw.soul.permission.bean.Permission permissionResult) {
                    context.startActivity(new Intent(context, SingleAblumActivity.class));
                }

                @Override
                public void onPermissionDenied(com.qw.soul.permission.bean.Permission permissionResult) {
                    StoragePermissionDialog storagePermissionDialog = new StoragePermissionDialog(context,false);
                    storagePermissionDialog.setHandlerIntentListener(context);
                }
            });
        }

    }

    public static void startMyPhotoAlbumActivity(Context context, String albumId, String matchSchedule, String title, String bib) {
        // albumId goes under EXTRA_ID, title under EXTRA_MATCH_NAME, matchSchedule under
        // EXTRA_MATCH_ID and bib under EXTRA_BIB.
        context.startActivity(new Intent(context, MyPhotosDetailActivity.class).putExtra(EXTRA_ID, albumId).putExtra(EXTRA_MATCH_NAME, title).putExtra(EXTRA_MATCH_ID, matchSchedule).putExtra(EXTRA_BIB, bib));
    }

    public static void startFieldFullRank(Activity activity, String matchId, boolean showPodium, RunFieldDetailResponse field, int requestCode) {
        // Takes an Activity directly, so the result and the bottom slide transition always apply.
        // The caller passes its own request code.
        Intent fieldDetailActivity = new Intent(activity, FieldFullRankActivity.class);
        fieldDetailActivity.putExtra(EXTRA_NAME, matchId);
        fieldDetailActivity.putExtra(EXTRA_DATA, field);
        fieldDetailActivity.putExtra(EXTRA_SHOW_PODIUM, showPodium);
        activity.startActivityForResult(fieldDetailActivity, requestCode);
        activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }

    public static void startScanQrCode(Context context) {
        context.startActivity(new Intent(context, CaptureActivity.class));
    }

    public static void startMatchFilterActivity(Context context) {
        context.startActivity(new Intent(context, MatchFilterActivity.class));
    }


    public static void startTrainingCategories(Context context, String trainingID) {
        context.startActivity(new Intent(context, TrainingCategoriesActivity.class).putExtra(EXTRA_ID, trainingID));
    }

    public static void startTrainingPlans(Context context, TrainingCamp camp, TrainingCategory category, int reqCode) {
        // Needs an Activity for startActivityForResult. Any other Context returns silently, and no
        // result arrives.
        if (!(context instanceof Activity)) {
            return;
        }

        ((Activity) context).startActivityForResult(new Intent(context, TrainingPlansActivity.class)
                .putExtra(EXTRA_TRAIN_CAMP, camp).putExtra(EXTRA_TRAIN_CAT, category), reqCode);
    }

    public static void startMyTrainingScheduleDetail(Context context, String id, String myId) {
        // id goes under EXTRA_TRAIN_CAMP and myId under EXTRA_TRAIN_SCHEDULE, both as Strings.
        // TrainingPlans puts a TrainingCamp object under the same camp key, so a reader must
        // expect the type of its own launcher.
        context.startActivity(new Intent(context, TrainingScheduleActivity.class).putExtra(EXTRA_TRAIN_CAMP, id)
                .putExtra(EXTRA_TRAIN_SCHEDULE, myId));
    }

    public static void startTrainingCamp(Context context, String campId) {
        // The camp id goes under the generic EXTRA_ID key.
        context.startActivity(new Intent(context, TrainingCampActivity.class).putExtra(EXTRA_ID, campId));
    }

    public static void startFieldActivity(Activity context) {
        context.startActivity(new Intent(context, FieldActivity.class));
    }

    public static void startFieldSubmit(Activity activity, String city, String city_short) {
        // The full city name goes under EXTRA_CITY and the short form under EXTRA_DATA.
        activity.startActivity(new Intent(activity, FieldSubmitActivity.class).putExtra(EXTRA_CITY, city).putExtra(EXTRA_DATA, city_short));
    }

    public static void startMyDevices(Context context) {
        context.startActivity(new Intent(context, MyDevicesActivity.class));
    }

    public static void startDeviceBindConnect(Activity activity, DeviceBean deviceBean) {
        // Shares EXTRA_DEVICE with startDeviceBinding but opens the connect screen, and takes an
        // Activity rather than a Context.
        activity.startActivity(new Intent(activity, DeviceBindConnectActivity.class).putExtra(EXTRA_DEVICE, deviceBean));
    }

    public static void startDeviceBinding(Context context, DeviceBean deviceBean) {
        // Same DeviceBean extra as startDeviceBindConnect, opening the bind screen instead.
        context.startActivity(new Intent(context, MyDeviceBindActivity.class).putExtra(EXTRA_DEVICE, deviceBean));
    }

    public static void startTrainingDetailActivity(Context context) {
        // Opens with no extras, so the detail screen must load its state from elsewhere.
        context.startActivity(new Intent(context, ProTrainingDetailActivity.class));
    }

    public static void startTrainingCreateActivity(Context context) {
        context.startActivity(new Intent(context, ProTrainingCreateActivity.class));
    }


}
