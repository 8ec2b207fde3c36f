/*
 * Maps this app's data-bound layouts to their binding classes in both directions, serving as the
 * module's DataBinderMapper. A static SparseIntArray turns each R.layout id into a dense local
 * number from 1 to 183. getDataBinder switches on that number, compares the root view's tag string
 * with fixed literals and constructs the matching BindingImpl, picking a separate landscape class
 * for three layouts whose tag starts with layout-land. getLayoutId runs the reverse path from tag
 * to R.layout id through InnerLayoutIdLookup, and convertBrIdToString names binding variable ids
 * through InnerBrLookup. Every table is filled once in a static initialiser and only read
 * afterwards, and collectDependencies returns the base adapter mapper as the one further mapper to
 * consult.
 */
package com.lorrevex.marathonappforandroid;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrevex.marathonappforandroid.databinding.ActivityAboutBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityAccountSecurityBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityAchievementMatchSearchBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityAddFriendBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityAddressBookBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityAgreementWebBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityAnchorBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityAnchorConfigBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityBindAccountBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityBindVerifyBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityCancelAccountBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityCancelPhoneEmailBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityChatRoomBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityChatRoomPreviewBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityCityPickerBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityClassificationListBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityCmbPayWebviewBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityCollectBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityCommentListBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityCommentReplyListBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityCommunityImageBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityCommunitySelectorBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityCommunityVideoListBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityContactUs2BindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityContactUsBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityDeviceBindConnectBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityDiscussBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityEditPictureBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityEntryFormBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityFieldBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityFieldFullRankBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityFieldSubmitBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityGuideBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityWelcomeBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityH5BindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityHomeBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityKeepLiveBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityLiveBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityLiveBindingLandImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityLiveBlackListBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityLiveConfigBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityLiveLandRoomBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityLiveLandRoomBindingLandImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityLiveRoomBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityLiveRoomBindingLandImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityLiveShopConfigBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityLiveStatisticsBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityLivingListBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityLoginBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityLoginConfirmBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityMainBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityMatchCalendarBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityMatchFilterBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityMatchListDetailBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityMatchSearchResultBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityMedalListBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityMessageCenterBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityMomentsDetailBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityMyAchievementAddBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityMyAchievementsBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityMyDeviceBindBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityMyDevicesBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityMyInfoBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityMyPhotoAlbumsBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityMyPhotosDetailBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityMyPhotosSearchBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityMyPhotosSingleBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityMyRegistrationsBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityMylivelistBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityNewSportBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityNoticeDetailBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityNoticeListBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityProTrainingCreateBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityProTrainingDetailBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityPublicationBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityRankingListBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityReleaseDiscussBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityResetPasswordBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityRunPreferenceBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityRunStatisticsBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivitySearchBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivitySearchLabelsBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivitySelectSportBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivitySelectorVideoEditBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityShopDetailsBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivitySocialMailBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivitySplashScreenBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivitySportDataShareBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivitySportDetailBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivitySportListBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivitySportShareLongPicBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivitySystemSettingBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityTopicListBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityTopicSquareBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityTrainingCampBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityTrainingCategoriesBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityTrainingPlansBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityTrainingScheduleBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityTrajectoryBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityUserAgreementBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityUserInfoBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityUsersBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityVideoCropBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityVideoEditBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityVideoEditPreviewBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityVideoPreviewBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityWaterMarkBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ActivityWebpageBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentCommunityAlbumBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentCommunityBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentCommunityVideoRecordBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentDeviceBindStatusBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentDiscussBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentEditPictureItemBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentFieldInfoBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentFieldRunListBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentFindingBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentFollowBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentLoginBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentMallBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentMatchCalendarBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentMatchCenterBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentMatchCenterItemBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentMatchSpuBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentMedalBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentMineBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentMyRegistrationsMatchBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentPbBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentQuickLoginBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentRankingListExpertBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentRankingListMatchBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentRankingListSpuBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentRegisteredBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentRunSettingBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentRunTargetBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentSearchGoodsBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentSearchLeisureBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentSearchMatchBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentSearchMomentBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentSearchUserBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentShopBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentSocialNoticesCommentBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentSocialNoticesFollowBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentSocialNoticesPraiseBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentSportDetailAltitudeBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentSportDetailHrBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentSportDetailIndoorBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentSportDetailLapBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentSportDetailOverviewBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentSportDetailStepBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentSportListChartBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentSportPrepareBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentUserBriefBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentUserGoodsBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentUserMomentBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.FragmentWaterMarkVpItemBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.IncludeMatchCenterNormalLoadingBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.IncludeMatchCenterRecommedLoadingBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ItemCenterActivityMoreBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ItemCenterImageCardOneBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ItemCenterImageCardShortBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ItemCenterRecommendBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ItemCenterRecommendTitleBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ItemFollowMomentBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ItemHomeGuideBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ItemHomeMarketGuideBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ItemHomeMomentsDiscussBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ItemIncludeMatchCenterRecommendBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ItemMatchCenterBannerBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ItemMatchCenterBannerShortBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ItemMatchCenterCalendarBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ItemMatchCenterClassifyBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ItemMatchCenterGoodsBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ItemMatchCenterLoadingBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ItemMatchCenterNormalLoadingBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ItemMatchCenterTopicBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ItemMatchCountryPanelBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ItemMatchHasMoreTextBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ItemMatchLeisureDiscountBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ItemMatchLeisureRecommendBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ItemRunStatsPagerBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.ItemTrainingDayBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.LayoutLoginBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.LayoutMatchCenterActivityBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.LayoutSettingMapBindingImpl;
import com.lorrevex.marathonappforandroid.databinding.LayoutToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every instance answers alike; all results come from the static
 * tables, which are complete once the class has been initialised. For a layout that is not listed
 * here the binder methods return null and getLayoutId returns 0, so a null or 0 result means this
 * mapper has no entry for the input.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as an unknown layout, so no real layout may use 0. Each constant must be
   * unique and positive and needs both an entry in the static block and a case in the switch of
   * getDataBinder; with one of the two absent, that layout returns null or is never reached.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * Value 2; the constants run in the same order as the static block and the switch cases, which
   * makes a gap or a duplicate easy to spot when a layout is added.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSECURITY = 2;

  private static final int LAYOUT_ACTIVITYACHIEVEMENTMATCHSEARCH = 3;

  private static final int LAYOUT_ACTIVITYADDFRIEND = 4;

  private static final int LAYOUT_ACTIVITYADDRESSBOOK = 5;

  private static final int LAYOUT_ACTIVITYAGREEMENTWEB = 6;

  private static final int LAYOUT_ACTIVITYANCHOR = 7;

  private static final int LAYOUT_ACTIVITYANCHORCONFIG = 8;

  private static final int LAYOUT_ACTIVITYBINDACCOUNT = 9;

  private static final int LAYOUT_ACTIVITYBINDVERIFY = 10;

  private static final int LAYOUT_ACTIVITYCANCELACCOUNT = 11;

  private static final int LAYOUT_ACTIVITYCANCELPHONEEMAIL = 12;

  private static final int LAYOUT_ACTIVITYCHATROOM = 13;

  private static final int LAYOUT_ACTIVITYCHATROOMPREVIEW = 14;

  private static final int LAYOUT_ACTIVITYCITYPICKER = 15;

  private static final int LAYOUT_ACTIVITYCLASSIFICATIONLIST = 16;

  private static final int LAYOUT_ACTIVITYCMBPAYWEBVIEW = 17;

  private static final int LAYOUT_ACTIVITYCOLLECT = 18;

  private static final int LAYOUT_ACTIVITYCOMMENTLIST = 19;

  private static final int LAYOUT_ACTIVITYCOMMENTREPLYLIST = 20;

  private static final int LAYOUT_ACTIVITYCOMMUNITYIMAGE = 21;

  private static final int LAYOUT_ACTIVITYCOMMUNITYSELECTOR = 22;

  private static final int LAYOUT_ACTIVITYCOMMUNITYVIDEOLIST = 23;

  private static final int LAYOUT_ACTIVITYCONTACTUS = 24;

  private static final int LAYOUT_ACTIVITYCONTACTUS2 = 25;

  private static final int LAYOUT_ACTIVITYDEVICEBINDCONNECT = 26;

  private static final int LAYOUT_ACTIVITYDISCUSS = 27;

  private static final int LAYOUT_ACTIVITYEDITPICTURE = 28;

  private static final int LAYOUT_ACTIVITYENTRYFORM = 29;

  private static final int LAYOUT_ACTIVITYFIELD = 30;

  private static final int LAYOUT_ACTIVITYFIELDFULLRANK = 31;

  private static final int LAYOUT_ACTIVITYFIELDSUBMIT = 32;

  private static final int LAYOUT_ACTIVITYGUIDE = 33;

  /**
   * Value 34 for the resource activity_h5, whose tag literal is layout/activity_h5_0; the H5 part
   * is used as it stands in the constant, the tag and the class name ActivityH5BindingImpl.
   */
  private static final int LAYOUT_ACTIVITYH5 = 34;

  private static final int LAYOUT_ACTIVITYHOME = 35;

  private static final int LAYOUT_ACTIVITYKEEPLIVE = 36;

  /**
   * Value 37 serves both the default and the layout-land file of activity_live; there is one local
   * number per resource name, and the view tag later decides which of the two binding classes is
   * built.
   */
  private static final int LAYOUT_ACTIVITYLIVE = 37;

  private static final int LAYOUT_ACTIVITYLIVEBLACKLIST = 38;

  private static final int LAYOUT_ACTIVITYLIVECONFIG = 39;

  /**
   * Value 40 also has two files, one under layout and one under layout-land; the word land inside
   * the resource name does not choose the class, only the folder prefix of the tag does.
   */
  private static final int LAYOUT_ACTIVITYLIVELANDROOM = 40;

  /**
   * Value 41 is the third and last layout with two tags; apart from 37, 40 and 41 every case
   * accepts exactly one tag.
   */
  private static final int LAYOUT_ACTIVITYLIVEROOM = 41;

  private static final int LAYOUT_ACTIVITYLIVESHOPCONFIG = 42;

  private static final int LAYOUT_ACTIVITYLIVESTATISTICS = 43;

  private static final int LAYOUT_ACTIVITYLIVINGLIST = 44;

  private static final int LAYOUT_ACTIVITYLOGIN = 45;

  private static final int LAYOUT_ACTIVITYLOGINCONFIRM = 46;

  private static final int LAYOUT_ACTIVITYMAIN = 47;

  private static final int LAYOUT_ACTIVITYMATCHCALENDAR = 48;

  private static final int LAYOUT_ACTIVITYMATCHFILTER = 49;

  private static final int LAYOUT_ACTIVITYMATCHLISTDETAIL = 50;

  private static final int LAYOUT_ACTIVITYMATCHSEARCHRESULT = 51;

  private static final int LAYOUT_ACTIVITYMEDALLIST = 52;

  private static final int LAYOUT_ACTIVITYMESSAGECENTER = 53;

  private static final int LAYOUT_ACTIVITYMOMENTSDETAIL = 54;

  private static final int LAYOUT_ACTIVITYMYACHIEVEMENTADD = 55;

  private static final int LAYOUT_ACTIVITYMYACHIEVEMENTS = 56;

  private static final int LAYOUT_ACTIVITYMYDEVICEBIND = 57;

  private static final int LAYOUT_ACTIVITYMYDEVICES = 58;

  private static final int LAYOUT_ACTIVITYMYINFO = 59;

  private static final int LAYOUT_ACTIVITYMYPHOTOALBUMS = 60;

  private static final int LAYOUT_ACTIVITYMYPHOTOSDETAIL = 61;

  private static final int LAYOUT_ACTIVITYMYPHOTOSSEARCH = 62;

  private static final int LAYOUT_ACTIVITYMYPHOTOSSINGLE = 63;

  private static final int LAYOUT_ACTIVITYMYREGISTRATIONS = 64;

  private static final int LAYOUT_ACTIVITYMYLIVELIST = 65;

  private static final int LAYOUT_ACTIVITYNEWSPORT = 66;

  private static final int LAYOUT_ACTIVITYNOTICEDETAIL = 67;

  private static final int LAYOUT_ACTIVITYNOTICELIST = 68;

  private static final int LAYOUT_ACTIVITYPROTRAININGCREATE = 69;

  private static final int LAYOUT_ACTIVITYPROTRAININGDETAIL = 70;

  private static final int LAYOUT_ACTIVITYPUBLICATION = 71;

  private static final int LAYOUT_ACTIVITYRANKINGLIST = 72;

  private static final int LAYOUT_ACTIVITYRELEASEDISCUSS = 73;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 74;

  private static final int LAYOUT_ACTIVITYRUNPREFERENCE = 75;

  private static final int LAYOUT_ACTIVITYRUNSTATISTICS = 76;

  private static final int LAYOUT_ACTIVITYSEARCH = 77;

  private static final int LAYOUT_ACTIVITYSEARCHLABELS = 78;

  private static final int LAYOUT_ACTIVITYSELECTSPORT = 79;

  private static final int LAYOUT_ACTIVITYSELECTORVIDEOEDIT = 80;

  private static final int LAYOUT_ACTIVITYSHOPDETAILS = 81;

  private static final int LAYOUT_ACTIVITYSOCIALMAIL = 82;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 83;

  private static final int LAYOUT_ACTIVITYSPORTDATASHARE = 84;

  private static final int LAYOUT_ACTIVITYSPORTDETAIL = 85;

  private static final int LAYOUT_ACTIVITYSPORTLIST = 86;

  private static final int LAYOUT_ACTIVITYSPORTSHARELONGPIC = 87;

  private static final int LAYOUT_ACTIVITYSYSTEMSETTING = 88;

  private static final int LAYOUT_ACTIVITYTOPICLIST = 89;

  private static final int LAYOUT_ACTIVITYTOPICSQUARE = 90;

  private static final int LAYOUT_ACTIVITYTRAININGCAMP = 91;

  private static final int LAYOUT_ACTIVITYTRAININGCATEGORIES = 92;

  private static final int LAYOUT_ACTIVITYTRAININGPLANS = 93;

  private static final int LAYOUT_ACTIVITYTRAININGSCHEDULE = 94;

  private static final int LAYOUT_ACTIVITYTRAJECTORY = 95;

  private static final int LAYOUT_ACTIVITYUSERAGREEMENT = 96;

  private static final int LAYOUT_ACTIVITYUSERINFO = 97;

  private static final int LAYOUT_ACTIVITYUSERS = 98;

  private static final int LAYOUT_ACTIVITYVIDEOCROP = 99;

  private static final int LAYOUT_ACTIVITYVIDEOEDIT = 100;

  private static final int LAYOUT_ACTIVITYVIDEOEDITPREVIEW = 101;

  private static final int LAYOUT_ACTIVITYVIDEOPREVIEW = 102;

  private static final int LAYOUT_ACTIVITYWATERMARK = 103;

  /**
   * Value 104 is the last activity_ entry in sequence; 105 to 152 cover the fragment_ layouts, in
   * the same order in the constants, the static block and the switch.
   */
  private static final int LAYOUT_ACTIVITYWEBPAGE = 104;

  /**
   * Value 105 opens the fragment_ block. fragment_community and fragment_community_album are
   * separate resources with separate numbers, and their tags differ only by the _album part.
   */
  private static final int LAYOUT_FRAGMENTCOMMUNITY = 105;

  private static final int LAYOUT_FRAGMENTCOMMUNITYALBUM = 106;

  private static final int LAYOUT_FRAGMENTCOMMUNITYVIDEORECORD = 107;

  private static final int LAYOUT_FRAGMENTDEVICEBINDSTATUS = 108;

  private static final int LAYOUT_FRAGMENTDISCUSS = 109;

  private static final int LAYOUT_FRAGMENTEDITPICTUREITEM = 110;

  private static final int LAYOUT_FRAGMENTFIELDINFO = 111;

  private static final int LAYOUT_FRAGMENTFIELDRUNLIST = 112;

  private static final int LAYOUT_FRAGMENTFINDING = 113;

  private static final int LAYOUT_FRAGMENTFOLLOW = 114;

  private static final int LAYOUT_FRAGMENTLOGIN = 115;

  private static final int LAYOUT_FRAGMENTMALL = 116;

  private static final int LAYOUT_FRAGMENTMATCHCALENDAR = 117;

  private static final int LAYOUT_FRAGMENTMATCHCENTER = 118;

  private static final int LAYOUT_FRAGMENTMATCHCENTERITEM = 119;

  private static final int LAYOUT_FRAGMENTMATCHSPU = 120;

  private static final int LAYOUT_FRAGMENTMEDAL = 121;

  private static final int LAYOUT_FRAGMENTMINE = 122;

  private static final int LAYOUT_FRAGMENTMYREGISTRATIONSMATCH = 123;

  /**
   * Value 124 for fragment_pb; the short name is used unchanged in the constant, the tag literal
   * layout/fragment_pb_0 and the class FragmentPbBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTPB = 124;

  private static final int LAYOUT_FRAGMENTQUICKLOGIN = 125;

  private static final int LAYOUT_FRAGMENTRANKINGLISTEXPERT = 126;

  private static final int LAYOUT_FRAGMENTRANKINGLISTMATCH = 127;

  private static final int LAYOUT_FRAGMENTRANKINGLISTSPU = 128;

  private static final int LAYOUT_FRAGMENTREGISTERED = 129;

  private static final int LAYOUT_FRAGMENTRUNSETTING = 130;

  private static final int LAYOUT_FRAGMENTRUNTARGET = 131;

  private static final int LAYOUT_FRAGMENTSEARCHGOODS = 132;

  private static final int LAYOUT_FRAGMENTSEARCHLEISURE = 133;

  private static final int LAYOUT_FRAGMENTSEARCHMATCH = 134;

  private static final int LAYOUT_FRAGMENTSEARCHMOMENT = 135;

  private static final int LAYOUT_FRAGMENTSEARCHUSER = 136;

  private static final int LAYOUT_FRAGMENTSHOP = 137;

  private static final int LAYOUT_FRAGMENTSOCIALNOTICESCOMMENT = 138;

  private static final int LAYOUT_FRAGMENTSOCIALNOTICESFOLLOW = 139;

  private static final int LAYOUT_FRAGMENTSOCIALNOTICESPRAISE = 140;

  private static final int LAYOUT_FRAGMENTSPORTDETAILALTITUDE = 141;

  private static final int LAYOUT_FRAGMENTSPORTDETAILHR = 142;

  private static final int LAYOUT_FRAGMENTSPORTDETAILINDOOR = 143;

  private static final int LAYOUT_FRAGMENTSPORTDETAILLAP = 144;

  private static final int LAYOUT_FRAGMENTSPORTDETAILOVERVIEW = 145;

  private static final int LAYOUT_FRAGMENTSPORTDETAILSTEP = 146;

  private static final int LAYOUT_FRAGMENTSPORTLISTCHART = 147;

  private static final int LAYOUT_FRAGMENTSPORTPREPARE = 148;

  private static final int LAYOUT_FRAGMENTUSERBRIEF = 149;

  private static final int LAYOUT_FRAGMENTUSERGOODS = 150;

  private static final int LAYOUT_FRAGMENTUSERMOMENT = 151;

  private static final int LAYOUT_FRAGMENTWATERMARKVPITEM = 152;

  /**
   * 153 and 154 are the two include_ layouts. The second keeps the spelling recommed from its
   * resource name, and its tag literal, lookup key and binding class all carry the same spelling,
   * so renaming one of them without the others breaks the match.
   */
  private static final int LAYOUT_INCLUDEMATCHCENTERNORMALLOADING = 153;

  private static final int LAYOUT_INCLUDEMATCHCENTERRECOMMEDLOADING = 154;

  /**
   * 155 to 178 are the item_ layouts used for single list or pager entries; each still has its own
   * number and its own case like the screens above.
   */
  private static final int LAYOUT_ITEMCENTERACTIVITYMORE = 155;

  private static final int LAYOUT_ITEMCENTERIMAGECARDONE = 156;

  private static final int LAYOUT_ITEMCENTERIMAGECARDSHORT = 157;

  private static final int LAYOUT_ITEMCENTERRECOMMEND = 158;

  private static final int LAYOUT_ITEMCENTERRECOMMENDTITLE = 159;

  private static final int LAYOUT_ITEMFOLLOWMOMENT = 160;

  private static final int LAYOUT_ITEMHOMEGUIDE = 161;

  private static final int LAYOUT_ITEMHOMEMARKETGUIDE = 162;

  private static final int LAYOUT_ITEMHOMEMOMENTSDISCUSS = 163;

  private static final int LAYOUT_ITEMINCLUDEMATCHCENTERRECOMMEND = 164;

  private static final int LAYOUT_ITEMMATCHCENTERBANNER = 165;

  private static final int LAYOUT_ITEMMATCHCENTERBANNERSHORT = 166;

  private static final int LAYOUT_ITEMMATCHCENTERCALENDAR = 167;

  private static final int LAYOUT_ITEMMATCHCENTERCLASSIFY = 168;

  private static final int LAYOUT_ITEMMATCHCENTERGOODS = 169;

  private static final int LAYOUT_ITEMMATCHCENTERLOADING = 170;

  private static final int LAYOUT_ITEMMATCHCENTERNORMALLOADING = 171;

  private static final int LAYOUT_ITEMMATCHCENTERTOPIC = 172;

  private static final int LAYOUT_ITEMMATCHCOUNTRYPANEL = 173;

  private static final int LAYOUT_ITEMMATCHHASMORETEXT = 174;

  private static final int LAYOUT_ITEMMATCHLEISUREDISCOUNT = 175;

  private static final int LAYOUT_ITEMMATCHLEISURERECOMMEND = 176;

  private static final int LAYOUT_ITEMRUNSTATSPAGER = 177;

  private static final int LAYOUT_ITEMTRAININGDAY = 178;

  /**
   * 179 to 182 belong to resources whose names themselves start with layout_, which is why these
   * constants read LAYOUT_LAYOUT.
   */
  private static final int LAYOUT_LAYOUTLOGIN = 179;

  private static final int LAYOUT_LAYOUTMATCHCENTERACTIVITY = 180;

  private static final int LAYOUT_LAYOUTSETTINGMAP = 181;

  private static final int LAYOUT_LAYOUTTOOLBAR = 182;

  /**
   * activity_welcome takes 183, after the layout_ block instead of among the activity_ entries.
   * Only equality of the numbers matters, so its place has no effect on lookups; a layout added
   * later needs an unused positive value such as 184.
   */
  private static final int LAYOUT_ACTIVITYWELCOME = 183;

  /**
   * Keyed by R.layout id and valued by the local numbers above; static, so it is shared by every
   * instance. The 182 passed in is only an initial capacity, and put enlarges the backing arrays
   * when the 183rd entry arrives.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(182);

  static {
    // Each layout gets exactly one entry here. A layout left out of this block makes getDataBinder
    // return null for it although its case exists, and putting the same R.layout key twice keeps
    // only the last value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_security, LAYOUT_ACTIVITYACCOUNTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_achievement_match_search, LAYOUT_ACTIVITYACHIEVEMENTMATCHSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_friend, LAYOUT_ACTIVITYADDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_book, LAYOUT_ACTIVITYADDRESSBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement_web, LAYOUT_ACTIVITYAGREEMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_anchor, LAYOUT_ACTIVITYANCHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_anchor_config, LAYOUT_ACTIVITYANCHORCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_account, LAYOUT_ACTIVITYBINDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_verify, LAYOUT_ACTIVITYBINDVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_account, LAYOUT_ACTIVITYCANCELACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_phone_email, LAYOUT_ACTIVITYCANCELPHONEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_room, LAYOUT_ACTIVITYCHATROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_room_preview, LAYOUT_ACTIVITYCHATROOMPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_picker, LAYOUT_ACTIVITYCITYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classification_list, LAYOUT_ACTIVITYCLASSIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cmb_pay_webview, LAYOUT_ACTIVITYCMBPAYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect, LAYOUT_ACTIVITYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment_list, LAYOUT_ACTIVITYCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment_reply_list, LAYOUT_ACTIVITYCOMMENTREPLYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community_image, LAYOUT_ACTIVITYCOMMUNITYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community_selector, LAYOUT_ACTIVITYCOMMUNITYSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_community_video_list, LAYOUT_ACTIVITYCOMMUNITYVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    // activity_contact_us2 is its own resource with number 25, next to activity_contact_us at 24;
    // the digit sits before the _0 suffix in its tag, giving layout/activity_contact_us2_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us2, LAYOUT_ACTIVITYCONTACTUS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_bind_connect, LAYOUT_ACTIVITYDEVICEBINDCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_discuss, LAYOUT_ACTIVITYDISCUSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_picture, LAYOUT_ACTIVITYEDITPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_entry_form, LAYOUT_ACTIVITYENTRYFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_field, LAYOUT_ACTIVITYFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_field_full_rank, LAYOUT_ACTIVITYFIELDFULLRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_field_submit, LAYOUT_ACTIVITYFIELDSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    // Registers activity_h5 under 34; once this entry exists, getDataBinder with
    // R.layout.activity_h5 reaches the case for 34.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_h5, LAYOUT_ACTIVITYH5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_keep_live, LAYOUT_ACTIVITYKEEPLIVE);
    // Only the R.layout id is stored, so the default and landscape files of activity_live share
    // key and number 37; the orientation is settled later from the view tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live, LAYOUT_ACTIVITYLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_black_list, LAYOUT_ACTIVITYLIVEBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_config, LAYOUT_ACTIVITYLIVECONFIG);
    // Both files of activity_live_land_room sit behind this single id-to-40 entry; the same holds
    // for activity_live_room on the next line with 41.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_land_room, LAYOUT_ACTIVITYLIVELANDROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_room, LAYOUT_ACTIVITYLIVEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_shop_config, LAYOUT_ACTIVITYLIVESHOPCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_statistics, LAYOUT_ACTIVITYLIVESTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_living_list, LAYOUT_ACTIVITYLIVINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_confirm, LAYOUT_ACTIVITYLOGINCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_match_calendar, LAYOUT_ACTIVITYMATCHCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_match_filter, LAYOUT_ACTIVITYMATCHFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_match_list_detail, LAYOUT_ACTIVITYMATCHLISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_match_search_result, LAYOUT_ACTIVITYMATCHSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medal_list, LAYOUT_ACTIVITYMEDALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_center, LAYOUT_ACTIVITYMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_moments_detail, LAYOUT_ACTIVITYMOMENTSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_achievement_add, LAYOUT_ACTIVITYMYACHIEVEMENTADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_achievements, LAYOUT_ACTIVITYMYACHIEVEMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_device_bind, LAYOUT_ACTIVITYMYDEVICEBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_devices, LAYOUT_ACTIVITYMYDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_info, LAYOUT_ACTIVITYMYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_photo_albums, LAYOUT_ACTIVITYMYPHOTOALBUMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_photos_detail, LAYOUT_ACTIVITYMYPHOTOSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_photos_search, LAYOUT_ACTIVITYMYPHOTOSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_photos_single, LAYOUT_ACTIVITYMYPHOTOSSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_registrations, LAYOUT_ACTIVITYMYREGISTRATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mylivelist, LAYOUT_ACTIVITYMYLIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_sport, LAYOUT_ACTIVITYNEWSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_detail, LAYOUT_ACTIVITYNOTICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_list, LAYOUT_ACTIVITYNOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pro_training_create, LAYOUT_ACTIVITYPROTRAININGCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pro_training_detail, LAYOUT_ACTIVITYPROTRAININGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publication, LAYOUT_ACTIVITYPUBLICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ranking_list, LAYOUT_ACTIVITYRANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_release_discuss, LAYOUT_ACTIVITYRELEASEDISCUSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_run_preference, LAYOUT_ACTIVITYRUNPREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_run_statistics, LAYOUT_ACTIVITYRUNSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_labels, LAYOUT_ACTIVITYSEARCHLABELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_sport, LAYOUT_ACTIVITYSELECTSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_selector_video_edit, LAYOUT_ACTIVITYSELECTORVIDEOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shop_details, LAYOUT_ACTIVITYSHOPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_social_mail, LAYOUT_ACTIVITYSOCIALMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sport_data_share, LAYOUT_ACTIVITYSPORTDATASHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sport_detail, LAYOUT_ACTIVITYSPORTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sport_list, LAYOUT_ACTIVITYSPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sport_share_long_pic, LAYOUT_ACTIVITYSPORTSHARELONGPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_setting, LAYOUT_ACTIVITYSYSTEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_list, LAYOUT_ACTIVITYTOPICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_square, LAYOUT_ACTIVITYTOPICSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_training_camp, LAYOUT_ACTIVITYTRAININGCAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_training_categories, LAYOUT_ACTIVITYTRAININGCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_training_plans, LAYOUT_ACTIVITYTRAININGPLANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_training_schedule, LAYOUT_ACTIVITYTRAININGSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trajectory, LAYOUT_ACTIVITYTRAJECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_agreement, LAYOUT_ACTIVITYUSERAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_users, LAYOUT_ACTIVITYUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_crop, LAYOUT_ACTIVITYVIDEOCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_edit, LAYOUT_ACTIVITYVIDEOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_edit_preview, LAYOUT_ACTIVITYVIDEOEDITPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_preview, LAYOUT_ACTIVITYVIDEOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_water_mark, LAYOUT_ACTIVITYWATERMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webpage, LAYOUT_ACTIVITYWEBPAGE);
    // First fragment entry, number 105; fragments are registered exactly like activities, and
    // nothing in this table separates the two kinds apart from the resource names.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community, LAYOUT_FRAGMENTCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_album, LAYOUT_FRAGMENTCOMMUNITYALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community_video_record, LAYOUT_FRAGMENTCOMMUNITYVIDEORECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_bind_status, LAYOUT_FRAGMENTDEVICEBINDSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discuss, LAYOUT_FRAGMENTDISCUSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_picture_item, LAYOUT_FRAGMENTEDITPICTUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_field_info, LAYOUT_FRAGMENTFIELDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_field_run_list, LAYOUT_FRAGMENTFIELDRUNLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_finding, LAYOUT_FRAGMENTFINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow, LAYOUT_FRAGMENTFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mall, LAYOUT_FRAGMENTMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_calendar, LAYOUT_FRAGMENTMATCHCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_center, LAYOUT_FRAGMENTMATCHCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_center_item, LAYOUT_FRAGMENTMATCHCENTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_spu, LAYOUT_FRAGMENTMATCHSPU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_medal, LAYOUT_FRAGMENTMEDAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_registrations_match, LAYOUT_FRAGMENTMYREGISTRATIONSMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pb, LAYOUT_FRAGMENTPB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quick_login, LAYOUT_FRAGMENTQUICKLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ranking_list_expert, LAYOUT_FRAGMENTRANKINGLISTEXPERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ranking_list_match, LAYOUT_FRAGMENTRANKINGLISTMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ranking_list_spu, LAYOUT_FRAGMENTRANKINGLISTSPU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registered, LAYOUT_FRAGMENTREGISTERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_run_setting, LAYOUT_FRAGMENTRUNSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_run_target, LAYOUT_FRAGMENTRUNTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_goods, LAYOUT_FRAGMENTSEARCHGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_leisure, LAYOUT_FRAGMENTSEARCHLEISURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_match, LAYOUT_FRAGMENTSEARCHMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_moment, LAYOUT_FRAGMENTSEARCHMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_user, LAYOUT_FRAGMENTSEARCHUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_social_notices_comment, LAYOUT_FRAGMENTSOCIALNOTICESCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_social_notices_follow, LAYOUT_FRAGMENTSOCIALNOTICESFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_social_notices_praise, LAYOUT_FRAGMENTSOCIALNOTICESPRAISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sport_detail_altitude, LAYOUT_FRAGMENTSPORTDETAILALTITUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sport_detail_hr, LAYOUT_FRAGMENTSPORTDETAILHR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sport_detail_indoor, LAYOUT_FRAGMENTSPORTDETAILINDOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sport_detail_lap, LAYOUT_FRAGMENTSPORTDETAILLAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sport_detail_overview, LAYOUT_FRAGMENTSPORTDETAILOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sport_detail_step, LAYOUT_FRAGMENTSPORTDETAILSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sport_list_chart, LAYOUT_FRAGMENTSPORTLISTCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sport_prepare, LAYOUT_FRAGMENTSPORTPREPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_brief, LAYOUT_FRAGMENTUSERBRIEF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_goods, LAYOUT_FRAGMENTUSERGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_moment, LAYOUT_FRAGMENTUSERMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_water_mark_vp_item, LAYOUT_FRAGMENTWATERMARKVPITEM);
    // The two include_ layouts get 153 and 154 here; include_match_center_normal_loading and
    // item_match_center_normal_loading on a later line are different resources with different
    // numbers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_match_center_normal_loading, LAYOUT_INCLUDEMATCHCENTERNORMALLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_match_center_recommed_loading, LAYOUT_INCLUDEMATCHCENTERRECOMMEDLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_center_activity_more, LAYOUT_ITEMCENTERACTIVITYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_center_image_card_one, LAYOUT_ITEMCENTERIMAGECARDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_center_image_card_short, LAYOUT_ITEMCENTERIMAGECARDSHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_center_recommend, LAYOUT_ITEMCENTERRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_center_recommend_title, LAYOUT_ITEMCENTERRECOMMENDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follow_moment, LAYOUT_ITEMFOLLOWMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_guide, LAYOUT_ITEMHOMEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_market_guide, LAYOUT_ITEMHOMEMARKETGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_moments_discuss, LAYOUT_ITEMHOMEMOMENTSDISCUSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_include_match_center_recommend, LAYOUT_ITEMINCLUDEMATCHCENTERRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_center_banner, LAYOUT_ITEMMATCHCENTERBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_center_banner_short, LAYOUT_ITEMMATCHCENTERBANNERSHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_center_calendar, LAYOUT_ITEMMATCHCENTERCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_center_classify, LAYOUT_ITEMMATCHCENTERCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_center_goods, LAYOUT_ITEMMATCHCENTERGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_center_loading, LAYOUT_ITEMMATCHCENTERLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_center_normal_loading, LAYOUT_ITEMMATCHCENTERNORMALLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_center_topic, LAYOUT_ITEMMATCHCENTERTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_country_panel, LAYOUT_ITEMMATCHCOUNTRYPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_has_more_text, LAYOUT_ITEMMATCHHASMORETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_leisure_discount, LAYOUT_ITEMMATCHLEISUREDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_match_leisure_recommend, LAYOUT_ITEMMATCHLEISURERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_run_stats_pager, LAYOUT_ITEMRUNSTATSPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_training_day, LAYOUT_ITEMTRAININGDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login, LAYOUT_LAYOUTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_match_center_activity, LAYOUT_LAYOUTMATCHCENTERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_setting_map, LAYOUT_LAYOUTSETTINGMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    // activity_welcome is put last, matching its number 183. SparseIntArray keeps its keys sorted
    // and finds them by binary search, so the order of these put calls has no effect on later get
    // results.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
  }

  /**
   * Resolves a binding for one root view in three steps: translate the resource id to a local
   * number, require a tag on the view, then compare that tag with the fixed literals for the
   * number. Example: R.layout.activity_about gives 1, and a root tagged layout/activity_about_0
   * returns a new ActivityAboutBindingImpl built from component and view. A new binding object is
   * constructed on each successful call; nothing is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get returns 0 for any id that the static block never put, such as a layout from another
    // module or one that has no binding.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 skips every check below, the tag check included, so an unknown layout returns
    // null even when its view carries no tag.
    if(localizedLayoutId > 0) {
      // The tag is read once and compared by String.equals with the literal on the left; a tag
      // that is not a String never equals a literal, so it ends in the IllegalArgumentException of
      // its case instead of a ClassCastException.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a variant, so the method stops
      // here with an unchecked exception rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases are the constants 1 to 183 and the lookup holds only those values, so every positive
      // number reaches a case; each case either returns a binding or throws, and none falls
      // through into the next.
      switch(localizedLayoutId) {
        // Local 1. The tag must equal layout/activity_about_0 exactly: folder name, a slash, the
        // resource name and the _0 suffix. A view inflated from another layout but passed with
        // this id fails the comparison and reaches the throw.
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // The message appends the received tag by string concatenation, which calls its
          // toString; the tag is known to be non-null at this point, so the message shows its
          // value.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        // Local 2. Mismatch example: R.layout.activity_account_security with a root tagged
        // layout/activity_about_0 maps to 2, fails this equals and throws with Received:
        // layout/activity_about_0.
        case  LAYOUT_ACTIVITYACCOUNTSECURITY: {
          if ("layout/activity_account_security_0".equals(tag)) {
            return new ActivityAccountSecurityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_security is invalid. Received: " + tag);
        }
        // Local 3. Only the default folder is accepted, so a tag starting with layout-land is
        // rejected here because this resource has no landscape branch.
        case  LAYOUT_ACTIVITYACHIEVEMENTMATCHSEARCH: {
          if ("layout/activity_achievement_match_search_0".equals(tag)) {
            return new ActivityAchievementMatchSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_achievement_match_search is invalid. Received: " + tag);
        }
        // Local 4. The comparison is exact and case sensitive, so surrounding whitespace or a
        // suffix other than _0 leads to the exception below.
        case  LAYOUT_ACTIVITYADDFRIEND: {
          if ("layout/activity_add_friend_0".equals(tag)) {
            return new ActivityAddFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_friend is invalid. Received: " + tag);
        }
        // Local 5. The tag literal, the constant and the class ActivityAddressBookBindingImpl all
        // name the resource activity_address_book and must change together.
        case  LAYOUT_ACTIVITYADDRESSBOOK: {
          if ("layout/activity_address_book_0".equals(tag)) {
            return new ActivityAddressBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_book is invalid. Received: " + tag);
        }
        // Local 6. Both arguments are passed to the constructor unchanged; this method makes no
        // check of component.
        case  LAYOUT_ACTIVITYAGREEMENTWEB: {
          if ("layout/activity_agreement_web_0".equals(tag)) {
            return new ActivityAgreementWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agreement_web is invalid. Received: " + tag);
        }
        // Local 7. activity_anchor and activity_anchor_config are separate resources, and an
        // activity_anchor root cannot pass the case for 8 because the literals differ by _config.
        case  LAYOUT_ACTIVITYANCHOR: {
          if ("layout/activity_anchor_0".equals(tag)) {
            return new ActivityAnchorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_anchor is invalid. Received: " + tag);
        }
        // Local 8; the tag layout/activity_anchor_config_0 is the only one accepted.
        case  LAYOUT_ACTIVITYANCHORCONFIG: {
          if ("layout/activity_anchor_config_0".equals(tag)) {
            return new ActivityAnchorConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_anchor_config is invalid. Received: " + tag);
        }
        // Local 9. Every case from here on follows the same pattern as local 1: one literal, one
        // constructor, one throw naming the resource.
        case  LAYOUT_ACTIVITYBINDACCOUNT: {
          if ("layout/activity_bind_account_0".equals(tag)) {
            return new ActivityBindAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_account is invalid. Received: " + tag);
        }
        // Local 10, activity_bind_verify; differs from activity_bind_account at 9 in both tag and
        // class, even though both names start with activity_bind.
        case  LAYOUT_ACTIVITYBINDVERIFY: {
          if ("layout/activity_bind_verify_0".equals(tag)) {
            return new ActivityBindVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_verify is invalid. Received: " + tag);
        }
        // Local 11. A tag equal to layout/activity_cancel_phone_email_0 is rejected here, since
        // that string belongs to local 12.
        case  LAYOUT_ACTIVITYCANCELACCOUNT: {
          if ("layout/activity_cancel_account_0".equals(tag)) {
            return new ActivityCancelAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancel_account is invalid. Received: " + tag);
        }
        // Local 12; the longer name gives the longer literal, and only the full string matches,
        // not a prefix of it.
        case  LAYOUT_ACTIVITYCANCELPHONEEMAIL: {
          if ("layout/activity_cancel_phone_email_0".equals(tag)) {
            return new ActivityCancelPhoneEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancel_phone_email is invalid. Received: " + tag);
        }
        // Local 13. activity_chat_room and activity_chat_room_preview at 14 are distinct layouts;
        // equals on the whole string keeps the shorter tag from matching the longer one or the
        // reverse.
        case  LAYOUT_ACTIVITYCHATROOM: {
          if ("layout/activity_chat_room_0".equals(tag)) {
            return new ActivityChatRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_room is invalid. Received: " + tag);
        }
        // Local 14, the preview variant of the chat room resource name; it has its own class
        // ActivityChatRoomPreviewBindingImpl.
        case  LAYOUT_ACTIVITYCHATROOMPREVIEW: {
          if ("layout/activity_chat_room_preview_0".equals(tag)) {
            return new ActivityChatRoomPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_room_preview is invalid. Received: " + tag);
        }
        // Local 15, activity_city_picker with one accepted tag.
        case  LAYOUT_ACTIVITYCITYPICKER: {
          if ("layout/activity_city_picker_0".equals(tag)) {
            return new ActivityCityPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_picker is invalid. Received: " + tag);
        }
        // Local 16. Reaching this case already proves the layout id was registered; the tag check
        // only confirms that the view really comes from that layout.
        case  LAYOUT_ACTIVITYCLASSIFICATIONLIST: {
          if ("layout/activity_classification_list_0".equals(tag)) {
            return new ActivityClassificationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_classification_list is invalid. Received: " + tag);
        }
        // Local 17, activity_cmb_pay_webview; the name is used unchanged in the literal and in
        // ActivityCmbPayWebviewBindingImpl.
        case  LAYOUT_ACTIVITYCMBPAYWEBVIEW: {
          if ("layout/activity_cmb_pay_webview_0".equals(tag)) {
            return new ActivityCmbPayWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cmb_pay_webview is invalid. Received: " + tag);
        }
        // Local 18, activity_collect with a single tag.
        case  LAYOUT_ACTIVITYCOLLECT: {
          if ("layout/activity_collect_0".equals(tag)) {
            return new ActivityCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect is invalid. Received: " + tag);
        }
        // Local 19. activity_comment_list and activity_comment_reply_list at 20 differ in the
        // middle of the name, so neither literal can equal the other's tag.
        case  LAYOUT_ACTIVITYCOMMENTLIST: {
          if ("layout/activity_comment_list_0".equals(tag)) {
            return new ActivityCommentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment_list is invalid. Received: " + tag);
        }
        // Local 20, the reply list counterpart of local 19.
        case  LAYOUT_ACTIVITYCOMMENTREPLYLIST: {
          if ("layout/activity_comment_reply_list_0".equals(tag)) {
            return new ActivityCommentReplyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment_reply_list is invalid. Received: " + tag);
        }
        // Local 21. The community screens occupy 21 to 23; each has its own case, tag and class.
        case  LAYOUT_ACTIVITYCOMMUNITYIMAGE: {
          if ("layout/activity_community_image_0".equals(tag)) {
            return new ActivityCommunityImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_community_image is invalid. Received: " + tag);
        }
        // Local 22, activity_community_selector.
        case  LAYOUT_ACTIVITYCOMMUNITYSELECTOR: {
          if ("layout/activity_community_selector_0".equals(tag)) {
            return new ActivityCommunitySelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_community_selector is invalid. Received: " + tag);
        }
        // Local 23, activity_community_video_list.
        case  LAYOUT_ACTIVITYCOMMUNITYVIDEOLIST: {
          if ("layout/activity_community_video_list_0".equals(tag)) {
            return new ActivityCommunityVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_community_video_list is invalid. Received: " + tag);
        }
        // Local 24. The tag must end in contact_us_0, so layout/activity_contact_us2_0 fails here
        // and belongs to the next case.
        case  LAYOUT_ACTIVITYCONTACTUS: {
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new ActivityContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        // Local 25; its class name ActivityContactUs2BindingImpl keeps the digit in the same place
        // as the resource name.
        case  LAYOUT_ACTIVITYCONTACTUS2: {
          if ("layout/activity_contact_us2_0".equals(tag)) {
            return new ActivityContactUs2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_us2 is invalid. Received: " + tag);
        }
        // Local 26, activity_device_bind_connect; the related fragment_device_bind_status is
        // number 108 in the fragment block.
        case  LAYOUT_ACTIVITYDEVICEBINDCONNECT: {
          if ("layout/activity_device_bind_connect_0".equals(tag)) {
            return new ActivityDeviceBindConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_bind_connect is invalid. Received: " + tag);
        }
        // Local 27. activity_discuss, activity_release_discuss at 73 and fragment_discuss at 109
        // are three separate resources with three distinct tags.
        case  LAYOUT_ACTIVITYDISCUSS: {
          if ("layout/activity_discuss_0".equals(tag)) {
            return new ActivityDiscussBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_discuss is invalid. Received: " + tag);
        }
        // Local 28, activity_edit_picture; the fragment_edit_picture_item layout has number 110.
        case  LAYOUT_ACTIVITYEDITPICTURE: {
          if ("layout/activity_edit_picture_0".equals(tag)) {
            return new ActivityEditPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_picture is invalid. Received: " + tag);
        }
        // Local 29, activity_entry_form with one tag.
        case  LAYOUT_ACTIVITYENTRYFORM: {
          if ("layout/activity_entry_form_0".equals(tag)) {
            return new ActivityEntryFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_entry_form is invalid. Received: " + tag);
        }
        // Local 30. activity_field, activity_field_full_rank and activity_field_submit are 30 to
        // 32, while fragment_field_info and fragment_field_run_list are 111 and 112.
        case  LAYOUT_ACTIVITYFIELD: {
          if ("layout/activity_field_0".equals(tag)) {
            return new ActivityFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_field is invalid. Received: " + tag);
        }
        // Local 31; accepts only the full_rank tag.
        case  LAYOUT_ACTIVITYFIELDFULLRANK: {
          if ("layout/activity_field_full_rank_0".equals(tag)) {
            return new ActivityFieldFullRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_field_full_rank is invalid. Received: " + tag);
        }
        // Local 32; accepts only the submit tag.
        case  LAYOUT_ACTIVITYFIELDSUBMIT: {
          if ("layout/activity_field_submit_0".equals(tag)) {
            return new ActivityFieldSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_field_submit is invalid. Received: " + tag);
        }
        // Local 33, activity_guide; the item_home_guide layout at 161 is unrelated as far as this
        // table goes.
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        // Local 34, the activity_h5 case.
        case  LAYOUT_ACTIVITYH5: {
          if ("layout/activity_h5_0".equals(tag)) {
            return new ActivityH5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_h5 is invalid. Received: " + tag);
        }
        // Local 35, activity_home.
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        // Local 36, activity_keep_live; its tag differs from activity_live at 37 by the keep_
        // part, so an activity_live root is refused here.
        case  LAYOUT_ACTIVITYKEEPLIVE: {
          if ("layout/activity_keep_live_0".equals(tag)) {
            return new ActivityKeepLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_keep_live is invalid. Received: " + tag);
        }
        // Local 37 accepts two tags. The default-folder tag is tried first and yields
        // ActivityLiveBindingImpl; a root inflated from the layout-land folder carries
        // layout-land/activity_live_0 and yields ActivityLiveBindingLandImpl. Both are returned as
        // ViewDataBinding, so the caller sees one type whichever file was inflated.
        case  LAYOUT_ACTIVITYLIVE: {
          if ("layout/activity_live_0".equals(tag)) {
            return new ActivityLiveBindingImpl(component, view);
          }
          // Tried only when the default tag did not match; the two literals differ, so the order
          // of the two tests has no effect on which class is chosen.
          if ("layout-land/activity_live_0".equals(tag)) {
            return new ActivityLiveBindingLandImpl(component, view);
          }
          // Reached when the tag names neither folder, for example any other folder prefix or a
          // different resource name.
          throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
        }
        // Local 38, activity_live_black_list; single folder only, unlike 37.
        case  LAYOUT_ACTIVITYLIVEBLACKLIST: {
          if ("layout/activity_live_black_list_0".equals(tag)) {
            return new ActivityLiveBlackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_black_list is invalid. Received: " + tag);
        }
        // Local 39, activity_live_config; single folder only.
        case  LAYOUT_ACTIVITYLIVECONFIG: {
          if ("layout/activity_live_config_0".equals(tag)) {
            return new ActivityLiveConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_config is invalid. Received: " + tag);
        }
        // Local 40 tests the landscape tag first, the reverse order of local 37. Since at most one
        // literal can equal a given tag, the order changes only how many comparisons run, not the
        // result.
        case  LAYOUT_ACTIVITYLIVELANDROOM: {
          if ("layout-land/activity_live_land_room_0".equals(tag)) {
            return new ActivityLiveLandRoomBindingLandImpl(component, view);
          }
          // Default-folder fallback for local 40, returning ActivityLiveLandRoomBindingImpl.
          if ("layout/activity_live_land_room_0".equals(tag)) {
            return new ActivityLiveLandRoomBindingImpl(component, view);
          }
          // Thrown when the tag matches neither of the two folders registered for
          // activity_live_land_room.
          throw new IllegalArgumentException("The tag for activity_live_land_room is invalid. Received: " + tag);
        }
        // Local 41, same two-way pattern as 40: layout-land/activity_live_room_0 gives
        // ActivityLiveRoomBindingLandImpl and layout/activity_live_room_0 gives
        // ActivityLiveRoomBindingImpl.
        case  LAYOUT_ACTIVITYLIVEROOM: {
          if ("layout-land/activity_live_room_0".equals(tag)) {
            return new ActivityLiveRoomBindingLandImpl(component, view);
          }
          if ("layout/activity_live_room_0".equals(tag)) {
            return new ActivityLiveRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_room is invalid. Received: " + tag);
        }
        // Local 42, activity_live_shop_config.
        case  LAYOUT_ACTIVITYLIVESHOPCONFIG: {
          if ("layout/activity_live_shop_config_0".equals(tag)) {
            return new ActivityLiveShopConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_shop_config is invalid. Received: " + tag);
        }
        // Local 43, activity_live_statistics.
        case  LAYOUT_ACTIVITYLIVESTATISTICS: {
          if ("layout/activity_live_statistics_0".equals(tag)) {
            return new ActivityLiveStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_statistics is invalid. Received: " + tag);
        }
        // Local 44, activity_living_list; spelled living, not live, so none of the live literals
        // match it.
        case  LAYOUT_ACTIVITYLIVINGLIST: {
          if ("layout/activity_living_list_0".equals(tag)) {
            return new ActivityLivingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_living_list is invalid. Received: " + tag);
        }
        // Local 45. activity_login, activity_login_confirm at 46, fragment_login at 115,
        // fragment_quick_login at 125 and layout_login at 179 are five separate resources with
        // five tags.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Local 46; the confirm screen has its own class ActivityLoginConfirmBindingImpl.
        case  LAYOUT_ACTIVITYLOGINCONFIRM: {
          if ("layout/activity_login_confirm_0".equals(tag)) {
            return new ActivityLoginConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_confirm is invalid. Received: " + tag);
        }
        // Local 47, activity_main.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Local 48. activity_match_calendar here, fragment_match_calendar at 117 and
        // item_match_center_calendar at 167 each need their own tag.
        case  LAYOUT_ACTIVITYMATCHCALENDAR: {
          if ("layout/activity_match_calendar_0".equals(tag)) {
            return new ActivityMatchCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_match_calendar is invalid. Received: " + tag);
        }
        // Local 49, activity_match_filter.
        case  LAYOUT_ACTIVITYMATCHFILTER: {
          if ("layout/activity_match_filter_0".equals(tag)) {
            return new ActivityMatchFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_match_filter is invalid. Received: " + tag);
        }
        // Local 50, activity_match_list_detail.
        case  LAYOUT_ACTIVITYMATCHLISTDETAIL: {
          if ("layout/activity_match_list_detail_0".equals(tag)) {
            return new ActivityMatchListDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_match_list_detail is invalid. Received: " + tag);
        }
        // Local 51, activity_match_search_result; the search fragment fragment_search_match sits
        // at 134.
        case  LAYOUT_ACTIVITYMATCHSEARCHRESULT: {
          if ("layout/activity_match_search_result_0".equals(tag)) {
            return new ActivityMatchSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_match_search_result is invalid. Received: " + tag);
        }
        // Local 52, activity_medal_list; fragment_medal is 121.
        case  LAYOUT_ACTIVITYMEDALLIST: {
          if ("layout/activity_medal_list_0".equals(tag)) {
            return new ActivityMedalListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_medal_list is invalid. Received: " + tag);
        }
        // Local 53, activity_message_center.
        case  LAYOUT_ACTIVITYMESSAGECENTER: {
          if ("layout/activity_message_center_0".equals(tag)) {
            return new ActivityMessageCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
        }
        // Local 54, activity_moments_detail.
        case  LAYOUT_ACTIVITYMOMENTSDETAIL: {
          if ("layout/activity_moments_detail_0".equals(tag)) {
            return new ActivityMomentsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_moments_detail is invalid. Received: " + tag);
        }
        // Local 55. activity_my_achievement_add and activity_my_achievements at 56 differ in
        // plural and suffix, so each tag reaches only its own class.
        case  LAYOUT_ACTIVITYMYACHIEVEMENTADD: {
          if ("layout/activity_my_achievement_add_0".equals(tag)) {
            return new ActivityMyAchievementAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_achievement_add is invalid. Received: " + tag);
        }
        // Local 56, the plural achievements screen.
        case  LAYOUT_ACTIVITYMYACHIEVEMENTS: {
          if ("layout/activity_my_achievements_0".equals(tag)) {
            return new ActivityMyAchievementsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_achievements is invalid. Received: " + tag);
        }
        // Local 57. activity_my_device_bind and activity_my_devices at 58 are distinct; the
        // literal layout/activity_my_devices_0 does not match here.
        case  LAYOUT_ACTIVITYMYDEVICEBIND: {
          if ("layout/activity_my_device_bind_0".equals(tag)) {
            return new ActivityMyDeviceBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_device_bind is invalid. Received: " + tag);
        }
        // Local 58, activity_my_devices.
        case  LAYOUT_ACTIVITYMYDEVICES: {
          if ("layout/activity_my_devices_0".equals(tag)) {
            return new ActivityMyDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_devices is invalid. Received: " + tag);
        }
        // Local 59, activity_my_info.
        case  LAYOUT_ACTIVITYMYINFO: {
          if ("layout/activity_my_info_0".equals(tag)) {
            return new ActivityMyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_info is invalid. Received: " + tag);
        }
        // Local 60. The photo group spans 60 to 63; activity_my_photo_albums uses photo while the
        // next three use photos.
        case  LAYOUT_ACTIVITYMYPHOTOALBUMS: {
          if ("layout/activity_my_photo_albums_0".equals(tag)) {
            return new ActivityMyPhotoAlbumsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_photo_albums is invalid. Received: " + tag);
        }
        // Local 61, activity_my_photos_detail.
        case  LAYOUT_ACTIVITYMYPHOTOSDETAIL: {
          if ("layout/activity_my_photos_detail_0".equals(tag)) {
            return new ActivityMyPhotosDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_photos_detail is invalid. Received: " + tag);
        }
        // Local 62, activity_my_photos_search.
        case  LAYOUT_ACTIVITYMYPHOTOSSEARCH: {
          if ("layout/activity_my_photos_search_0".equals(tag)) {
            return new ActivityMyPhotosSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_photos_search is invalid. Received: " + tag);
        }
        // Local 63, activity_my_photos_single.
        case  LAYOUT_ACTIVITYMYPHOTOSSINGLE: {
          if ("layout/activity_my_photos_single_0".equals(tag)) {
            return new ActivityMyPhotosSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_photos_single is invalid. Received: " + tag);
        }
        // Local 64, activity_my_registrations; fragment_my_registrations_match is 123.
        case  LAYOUT_ACTIVITYMYREGISTRATIONS: {
          if ("layout/activity_my_registrations_0".equals(tag)) {
            return new ActivityMyRegistrationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_registrations is invalid. Received: " + tag);
        }
        // Local 65. activity_mylivelist is written without underscores between the words, and the
        // literal and class ActivityMylivelistBindingImpl follow that spelling.
        case  LAYOUT_ACTIVITYMYLIVELIST: {
          if ("layout/activity_mylivelist_0".equals(tag)) {
            return new ActivityMylivelistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mylivelist is invalid. Received: " + tag);
        }
        // Local 66, activity_new_sport.
        case  LAYOUT_ACTIVITYNEWSPORT: {
          if ("layout/activity_new_sport_0".equals(tag)) {
            return new ActivityNewSportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_sport is invalid. Received: " + tag);
        }
        // Local 67. activity_notice_detail and activity_notice_list at 68 share a prefix but not a
        // full tag.
        case  LAYOUT_ACTIVITYNOTICEDETAIL: {
          if ("layout/activity_notice_detail_0".equals(tag)) {
            return new ActivityNoticeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_detail is invalid. Received: " + tag);
        }
        // Local 68, activity_notice_list.
        case  LAYOUT_ACTIVITYNOTICELIST: {
          if ("layout/activity_notice_list_0".equals(tag)) {
            return new ActivityNoticeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_list is invalid. Received: " + tag);
        }
        // Local 69. activity_pro_training_create and activity_pro_training_detail at 70 differ
        // only in the last word.
        case  LAYOUT_ACTIVITYPROTRAININGCREATE: {
          if ("layout/activity_pro_training_create_0".equals(tag)) {
            return new ActivityProTrainingCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pro_training_create is invalid. Received: " + tag);
        }
        // Local 70, the detail counterpart.
        case  LAYOUT_ACTIVITYPROTRAININGDETAIL: {
          if ("layout/activity_pro_training_detail_0".equals(tag)) {
            return new ActivityProTrainingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pro_training_detail is invalid. Received: " + tag);
        }
        // Local 71, activity_publication.
        case  LAYOUT_ACTIVITYPUBLICATION: {
          if ("layout/activity_publication_0".equals(tag)) {
            return new ActivityPublicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publication is invalid. Received: " + tag);
        }
        // Local 72, activity_ranking_list; the three fragment_ranking_list layouts are 126 to 128.
        case  LAYOUT_ACTIVITYRANKINGLIST: {
          if ("layout/activity_ranking_list_0".equals(tag)) {
            return new ActivityRankingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ranking_list is invalid. Received: " + tag);
        }
        // Local 73, activity_release_discuss.
        case  LAYOUT_ACTIVITYRELEASEDISCUSS: {
          if ("layout/activity_release_discuss_0".equals(tag)) {
            return new ActivityReleaseDiscussBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_release_discuss is invalid. Received: " + tag);
        }
        // Local 74, activity_reset_password.
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        // Local 75, activity_run_preference.
        case  LAYOUT_ACTIVITYRUNPREFERENCE: {
          if ("layout/activity_run_preference_0".equals(tag)) {
            return new ActivityRunPreferenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_run_preference is invalid. Received: " + tag);
        }
        // Local 76, activity_run_statistics; item_run_stats_pager at 177 is a different resource.
        case  LAYOUT_ACTIVITYRUNSTATISTICS: {
          if ("layout/activity_run_statistics_0".equals(tag)) {
            return new ActivityRunStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_run_statistics is invalid. Received: " + tag);
        }
        // Local 77. activity_search and activity_search_labels at 78 share a prefix; equals
        // compares full strings, so the shorter literal never matches the longer tag.
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        // Local 78, activity_search_labels.
        case  LAYOUT_ACTIVITYSEARCHLABELS: {
          if ("layout/activity_search_labels_0".equals(tag)) {
            return new ActivitySearchLabelsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_labels is invalid. Received: " + tag);
        }
        // Local 79, activity_select_sport.
        case  LAYOUT_ACTIVITYSELECTSPORT: {
          if ("layout/activity_select_sport_0".equals(tag)) {
            return new ActivitySelectSportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_sport is invalid. Received: " + tag);
        }
        // Local 80, activity_selector_video_edit; spelled selector, unlike select_sport at 79.
        case  LAYOUT_ACTIVITYSELECTORVIDEOEDIT: {
          if ("layout/activity_selector_video_edit_0".equals(tag)) {
            return new ActivitySelectorVideoEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_selector_video_edit is invalid. Received: " + tag);
        }
        // Local 81, activity_shop_details; fragment_shop is 137.
        case  LAYOUT_ACTIVITYSHOPDETAILS: {
          if ("layout/activity_shop_details_0".equals(tag)) {
            return new ActivityShopDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_details is invalid. Received: " + tag);
        }
        // Local 82, activity_social_mail; the fragment_social_notices layouts are 138 to 140.
        case  LAYOUT_ACTIVITYSOCIALMAIL: {
          if ("layout/activity_social_mail_0".equals(tag)) {
            return new ActivitySocialMailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_social_mail is invalid. Received: " + tag);
        }
        // Local 83, activity_splash_screen.
        case  LAYOUT_ACTIVITYSPLASHSCREEN: {
          if ("layout/activity_splash_screen_0".equals(tag)) {
            return new ActivitySplashScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
        }
        // Local 84. The sport screens span 84 to 87; each has a separate tag and class.
        case  LAYOUT_ACTIVITYSPORTDATASHARE: {
          if ("layout/activity_sport_data_share_0".equals(tag)) {
            return new ActivitySportDataShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sport_data_share is invalid. Received: " + tag);
        }
        // Local 85, activity_sport_detail; its six detail fragments are 141 to 146.
        case  LAYOUT_ACTIVITYSPORTDETAIL: {
          if ("layout/activity_sport_detail_0".equals(tag)) {
            return new ActivitySportDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sport_detail is invalid. Received: " + tag);
        }
        // Local 86, activity_sport_list; fragment_sport_list_chart is 147.
        case  LAYOUT_ACTIVITYSPORTLIST: {
          if ("layout/activity_sport_list_0".equals(tag)) {
            return new ActivitySportListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sport_list is invalid. Received: " + tag);
        }
        // Local 87, activity_sport_share_long_pic.
        case  LAYOUT_ACTIVITYSPORTSHARELONGPIC: {
          if ("layout/activity_sport_share_long_pic_0".equals(tag)) {
            return new ActivitySportShareLongPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sport_share_long_pic is invalid. Received: " + tag);
        }
        // Local 88, activity_system_setting.
        case  LAYOUT_ACTIVITYSYSTEMSETTING: {
          if ("layout/activity_system_setting_0".equals(tag)) {
            return new ActivitySystemSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_setting is invalid. Received: " + tag);
        }
        // Local 89. activity_topic_list and activity_topic_square at 90 differ in the last word.
        case  LAYOUT_ACTIVITYTOPICLIST: {
          if ("layout/activity_topic_list_0".equals(tag)) {
            return new ActivityTopicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_list is invalid. Received: " + tag);
        }
        // Local 90, activity_topic_square.
        case  LAYOUT_ACTIVITYTOPICSQUARE: {
          if ("layout/activity_topic_square_0".equals(tag)) {
            return new ActivityTopicSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_square is invalid. Received: " + tag);
        }
        // Local 91, activity_training_camp; training categories, plans and schedule follow at 92
        // to 94.
        case  LAYOUT_ACTIVITYTRAININGCAMP: {
          if ("layout/activity_training_camp_0".equals(tag)) {
            return new ActivityTrainingCampBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_training_camp is invalid. Received: " + tag);
        }
        // Local 92, activity_training_categories.
        case  LAYOUT_ACTIVITYTRAININGCATEGORIES: {
          if ("layout/activity_training_categories_0".equals(tag)) {
            return new ActivityTrainingCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_training_categories is invalid. Received: " + tag);
        }
        // Local 93, activity_training_plans.
        case  LAYOUT_ACTIVITYTRAININGPLANS: {
          if ("layout/activity_training_plans_0".equals(tag)) {
            return new ActivityTrainingPlansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_training_plans is invalid. Received: " + tag);
        }
        // Local 94, activity_training_schedule; item_training_day at 178 is a separate item
        // layout.
        case  LAYOUT_ACTIVITYTRAININGSCHEDULE: {
          if ("layout/activity_training_schedule_0".equals(tag)) {
            return new ActivityTrainingScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_training_schedule is invalid. Received: " + tag);
        }
        // Local 95, activity_trajectory.
        case  LAYOUT_ACTIVITYTRAJECTORY: {
          if ("layout/activity_trajectory_0".equals(tag)) {
            return new ActivityTrajectoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trajectory is invalid. Received: " + tag);
        }
        // Local 96, activity_user_agreement; activity_agreement_web at 6 is a different resource.
        case  LAYOUT_ACTIVITYUSERAGREEMENT: {
          if ("layout/activity_user_agreement_0".equals(tag)) {
            return new ActivityUserAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_agreement is invalid. Received: " + tag);
        }
        // Local 97. activity_user_info and activity_users at 98 are separate;
        // layout/activity_users_0 fails this comparison.
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        // Local 98, activity_users.
        case  LAYOUT_ACTIVITYUSERS: {
          if ("layout/activity_users_0".equals(tag)) {
            return new ActivityUsersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_users is invalid. Received: " + tag);
        }
        // Local 99. The video screens span 99 to 102: crop, edit, edit_preview and preview.
        case  LAYOUT_ACTIVITYVIDEOCROP: {
          if ("layout/activity_video_crop_0".equals(tag)) {
            return new ActivityVideoCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_crop is invalid. Received: " + tag);
        }
        // Local 100, activity_video_edit; its tag is a prefix of the edit_preview tag at 101 but
        // equals still rejects that longer string.
        case  LAYOUT_ACTIVITYVIDEOEDIT: {
          if ("layout/activity_video_edit_0".equals(tag)) {
            return new ActivityVideoEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_edit is invalid. Received: " + tag);
        }
        // Local 101, activity_video_edit_preview.
        case  LAYOUT_ACTIVITYVIDEOEDITPREVIEW: {
          if ("layout/activity_video_edit_preview_0".equals(tag)) {
            return new ActivityVideoEditPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_edit_preview is invalid. Received: " + tag);
        }
        // Local 102, activity_video_preview.
        case  LAYOUT_ACTIVITYVIDEOPREVIEW: {
          if ("layout/activity_video_preview_0".equals(tag)) {
            return new ActivityVideoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_preview is invalid. Received: " + tag);
        }
        // Local 103, activity_water_mark; fragment_water_mark_vp_item is 152.
        case  LAYOUT_ACTIVITYWATERMARK: {
          if ("layout/activity_water_mark_0".equals(tag)) {
            return new ActivityWaterMarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_water_mark is invalid. Received: " + tag);
        }
        // Local 104, activity_webpage, the last activity_ case before the fragments.
        case  LAYOUT_ACTIVITYWEBPAGE: {
          if ("layout/activity_webpage_0".equals(tag)) {
            return new ActivityWebpageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webpage is invalid. Received: " + tag);
        }
        // Local 105 opens the fragment cases. Fragment roots are checked exactly like activity
        // roots: a tag is required and must match the one literal for the resource.
        case  LAYOUT_FRAGMENTCOMMUNITY: {
          if ("layout/fragment_community_0".equals(tag)) {
            return new FragmentCommunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community is invalid. Received: " + tag);
        }
        // Local 106, fragment_community_album.
        case  LAYOUT_FRAGMENTCOMMUNITYALBUM: {
          if ("layout/fragment_community_album_0".equals(tag)) {
            return new FragmentCommunityAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_album is invalid. Received: " + tag);
        }
        // Local 107, fragment_community_video_record.
        case  LAYOUT_FRAGMENTCOMMUNITYVIDEORECORD: {
          if ("layout/fragment_community_video_record_0".equals(tag)) {
            return new FragmentCommunityVideoRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_video_record is invalid. Received: " + tag);
        }
        // Local 108, fragment_device_bind_status.
        case  LAYOUT_FRAGMENTDEVICEBINDSTATUS: {
          if ("layout/fragment_device_bind_status_0".equals(tag)) {
            return new FragmentDeviceBindStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_bind_status is invalid. Received: " + tag);
        }
        // Local 109, fragment_discuss.
        case  LAYOUT_FRAGMENTDISCUSS: {
          if ("layout/fragment_discuss_0".equals(tag)) {
            return new FragmentDiscussBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discuss is invalid. Received: " + tag);
        }
        // Local 110, fragment_edit_picture_item.
        case  LAYOUT_FRAGMENTEDITPICTUREITEM: {
          if ("layout/fragment_edit_picture_item_0".equals(tag)) {
            return new FragmentEditPictureItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_picture_item is invalid. Received: " + tag);
        }
        // Local 111. fragment_field_info and fragment_field_run_list at 112 each accept only their
        // own tag.
        case  LAYOUT_FRAGMENTFIELDINFO: {
          if ("layout/fragment_field_info_0".equals(tag)) {
            return new FragmentFieldInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_field_info is invalid. Received: " + tag);
        }
        // Local 112, fragment_field_run_list.
        case  LAYOUT_FRAGMENTFIELDRUNLIST: {
          if ("layout/fragment_field_run_list_0".equals(tag)) {
            return new FragmentFieldRunListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_field_run_list is invalid. Received: " + tag);
        }
        // Local 113, fragment_finding.
        case  LAYOUT_FRAGMENTFINDING: {
          if ("layout/fragment_finding_0".equals(tag)) {
            return new FragmentFindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_finding is invalid. Received: " + tag);
        }
        // Local 114, fragment_follow; item_follow_moment is 160.
        case  LAYOUT_FRAGMENTFOLLOW: {
          if ("layout/fragment_follow_0".equals(tag)) {
            return new FragmentFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow is invalid. Received: " + tag);
        }
        // Local 115, fragment_login.
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        // Local 116, fragment_mall.
        case  LAYOUT_FRAGMENTMALL: {
          if ("layout/fragment_mall_0".equals(tag)) {
            return new FragmentMallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mall is invalid. Received: " + tag);
        }
        // Local 117, fragment_match_calendar.
        case  LAYOUT_FRAGMENTMATCHCALENDAR: {
          if ("layout/fragment_match_calendar_0".equals(tag)) {
            return new FragmentMatchCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match_calendar is invalid. Received: " + tag);
        }
        // Local 118. fragment_match_center and fragment_match_center_item at 119 share a prefix;
        // only the exact string chooses between them.
        case  LAYOUT_FRAGMENTMATCHCENTER: {
          if ("layout/fragment_match_center_0".equals(tag)) {
            return new FragmentMatchCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match_center is invalid. Received: " + tag);
        }
        // Local 119, fragment_match_center_item.
        case  LAYOUT_FRAGMENTMATCHCENTERITEM: {
          if ("layout/fragment_match_center_item_0".equals(tag)) {
            return new FragmentMatchCenterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match_center_item is invalid. Received: " + tag);
        }
        // Local 120, fragment_match_spu; the name is used unchanged in
        // FragmentMatchSpuBindingImpl.
        case  LAYOUT_FRAGMENTMATCHSPU: {
          if ("layout/fragment_match_spu_0".equals(tag)) {
            return new FragmentMatchSpuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match_spu is invalid. Received: " + tag);
        }
        // Local 121, fragment_medal.
        case  LAYOUT_FRAGMENTMEDAL: {
          if ("layout/fragment_medal_0".equals(tag)) {
            return new FragmentMedalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_medal is invalid. Received: " + tag);
        }
        // Local 122, fragment_mine.
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        // Local 123, fragment_my_registrations_match.
        case  LAYOUT_FRAGMENTMYREGISTRATIONSMATCH: {
          if ("layout/fragment_my_registrations_match_0".equals(tag)) {
            return new FragmentMyRegistrationsMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_registrations_match is invalid. Received: " + tag);
        }
        // Local 124, fragment_pb.
        case  LAYOUT_FRAGMENTPB: {
          if ("layout/fragment_pb_0".equals(tag)) {
            return new FragmentPbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pb is invalid. Received: " + tag);
        }
        // Local 125, fragment_quick_login.
        case  LAYOUT_FRAGMENTQUICKLOGIN: {
          if ("layout/fragment_quick_login_0".equals(tag)) {
            return new FragmentQuickLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quick_login is invalid. Received: " + tag);
        }
        // Local 126. The three fragment_ranking_list layouts, expert, match and spu, take 126 to
        // 128.
        case  LAYOUT_FRAGMENTRANKINGLISTEXPERT: {
          if ("layout/fragment_ranking_list_expert_0".equals(tag)) {
            return new FragmentRankingListExpertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ranking_list_expert is invalid. Received: " + tag);
        }
        // Local 127, fragment_ranking_list_match.
        case  LAYOUT_FRAGMENTRANKINGLISTMATCH: {
          if ("layout/fragment_ranking_list_match_0".equals(tag)) {
            return new FragmentRankingListMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ranking_list_match is invalid. Received: " + tag);
        }
        // Local 128, fragment_ranking_list_spu.
        case  LAYOUT_FRAGMENTRANKINGLISTSPU: {
          if ("layout/fragment_ranking_list_spu_0".equals(tag)) {
            return new FragmentRankingListSpuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ranking_list_spu is invalid. Received: " + tag);
        }
        // Local 129, fragment_registered.
        case  LAYOUT_FRAGMENTREGISTERED: {
          if ("layout/fragment_registered_0".equals(tag)) {
            return new FragmentRegisteredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registered is invalid. Received: " + tag);
        }
        // Local 130. fragment_run_setting and fragment_run_target at 131 differ only in the last
        // word.
        case  LAYOUT_FRAGMENTRUNSETTING: {
          if ("layout/fragment_run_setting_0".equals(tag)) {
            return new FragmentRunSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_run_setting is invalid. Received: " + tag);
        }
        // Local 131, fragment_run_target.
        case  LAYOUT_FRAGMENTRUNTARGET: {
          if ("layout/fragment_run_target_0".equals(tag)) {
            return new FragmentRunTargetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_run_target is invalid. Received: " + tag);
        }
        // Local 132. The five fragment_search layouts, goods, leisure, match, moment and user,
        // take 132 to 136.
        case  LAYOUT_FRAGMENTSEARCHGOODS: {
          if ("layout/fragment_search_goods_0".equals(tag)) {
            return new FragmentSearchGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_goods is invalid. Received: " + tag);
        }
        // Local 133, fragment_search_leisure.
        case  LAYOUT_FRAGMENTSEARCHLEISURE: {
          if ("layout/fragment_search_leisure_0".equals(tag)) {
            return new FragmentSearchLeisureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_leisure is invalid. Received: " + tag);
        }
        // Local 134, fragment_search_match.
        case  LAYOUT_FRAGMENTSEARCHMATCH: {
          if ("layout/fragment_search_match_0".equals(tag)) {
            return new FragmentSearchMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_match is invalid. Received: " + tag);
        }
        // Local 135, fragment_search_moment.
        case  LAYOUT_FRAGMENTSEARCHMOMENT: {
          if ("layout/fragment_search_moment_0".equals(tag)) {
            return new FragmentSearchMomentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_moment is invalid. Received: " + tag);
        }
        // Local 136, fragment_search_user.
        case  LAYOUT_FRAGMENTSEARCHUSER: {
          if ("layout/fragment_search_user_0".equals(tag)) {
            return new FragmentSearchUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_user is invalid. Received: " + tag);
        }
        // Local 137, fragment_shop.
        case  LAYOUT_FRAGMENTSHOP: {
          if ("layout/fragment_shop_0".equals(tag)) {
            return new FragmentShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
        }
        // Local 138. The three fragment_social_notices layouts, comment, follow and praise, take
        // 138 to 140.
        case  LAYOUT_FRAGMENTSOCIALNOTICESCOMMENT: {
          if ("layout/fragment_social_notices_comment_0".equals(tag)) {
            return new FragmentSocialNoticesCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_social_notices_comment is invalid. Received: " + tag);
        }
        // Local 139, fragment_social_notices_follow.
        case  LAYOUT_FRAGMENTSOCIALNOTICESFOLLOW: {
          if ("layout/fragment_social_notices_follow_0".equals(tag)) {
            return new FragmentSocialNoticesFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_social_notices_follow is invalid. Received: " + tag);
        }
        // Local 140, fragment_social_notices_praise.
        case  LAYOUT_FRAGMENTSOCIALNOTICESPRAISE: {
          if ("layout/fragment_social_notices_praise_0".equals(tag)) {
            return new FragmentSocialNoticesPraiseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_social_notices_praise is invalid. Received: " + tag);
        }
        // Local 141. The six fragment_sport_detail layouts, altitude, hr, indoor, lap, overview
        // and step, take 141 to 146.
        case  LAYOUT_FRAGMENTSPORTDETAILALTITUDE: {
          if ("layout/fragment_sport_detail_altitude_0".equals(tag)) {
            return new FragmentSportDetailAltitudeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sport_detail_altitude is invalid. Received: " + tag);
        }
        // Local 142, fragment_sport_detail_hr; the suffix is used unchanged in the literal and in
        // FragmentSportDetailHrBindingImpl.
        case  LAYOUT_FRAGMENTSPORTDETAILHR: {
          if ("layout/fragment_sport_detail_hr_0".equals(tag)) {
            return new FragmentSportDetailHrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sport_detail_hr is invalid. Received: " + tag);
        }
        // Local 143, fragment_sport_detail_indoor.
        case  LAYOUT_FRAGMENTSPORTDETAILINDOOR: {
          if ("layout/fragment_sport_detail_indoor_0".equals(tag)) {
            return new FragmentSportDetailIndoorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sport_detail_indoor is invalid. Received: " + tag);
        }
        // Local 144, fragment_sport_detail_lap.
        case  LAYOUT_FRAGMENTSPORTDETAILLAP: {
          if ("layout/fragment_sport_detail_lap_0".equals(tag)) {
            return new FragmentSportDetailLapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sport_detail_lap is invalid. Received: " + tag);
        }
        // Local 145, fragment_sport_detail_overview.
        case  LAYOUT_FRAGMENTSPORTDETAILOVERVIEW: {
          if ("layout/fragment_sport_detail_overview_0".equals(tag)) {
            return new FragmentSportDetailOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sport_detail_overview is invalid. Received: " + tag);
        }
        // Local 146, fragment_sport_detail_step.
        case  LAYOUT_FRAGMENTSPORTDETAILSTEP: {
          if ("layout/fragment_sport_detail_step_0".equals(tag)) {
            return new FragmentSportDetailStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sport_detail_step is invalid. Received: " + tag);
        }
        // Local 147, fragment_sport_list_chart.
        case  LAYOUT_FRAGMENTSPORTLISTCHART: {
          if ("layout/fragment_sport_list_chart_0".equals(tag)) {
            return new FragmentSportListChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sport_list_chart is invalid. Received: " + tag);
        }
        // Local 148, fragment_sport_prepare.
        case  LAYOUT_FRAGMENTSPORTPREPARE: {
          if ("layout/fragment_sport_prepare_0".equals(tag)) {
            return new FragmentSportPrepareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sport_prepare is invalid. Received: " + tag);
        }
        // Local 149. The three fragment_user layouts, brief, goods and moment, take 149 to 151.
        case  LAYOUT_FRAGMENTUSERBRIEF: {
          if ("layout/fragment_user_brief_0".equals(tag)) {
            return new FragmentUserBriefBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_brief is invalid. Received: " + tag);
        }
        // Local 150, fragment_user_goods.
        case  LAYOUT_FRAGMENTUSERGOODS: {
          if ("layout/fragment_user_goods_0".equals(tag)) {
            return new FragmentUserGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_goods is invalid. Received: " + tag);
        }
        // Local 151, fragment_user_moment.
        case  LAYOUT_FRAGMENTUSERMOMENT: {
          if ("layout/fragment_user_moment_0".equals(tag)) {
            return new FragmentUserMomentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_moment is invalid. Received: " + tag);
        }
        // Local 152, fragment_water_mark_vp_item, the last fragment case.
        case  LAYOUT_FRAGMENTWATERMARKVPITEM: {
          if ("layout/fragment_water_mark_vp_item_0".equals(tag)) {
            return new FragmentWaterMarkVpItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_water_mark_vp_item is invalid. Received: " + tag);
        }
        // Local 153. include_match_center_normal_loading and item_match_center_normal_loading at
        // 171 end alike but start with different prefixes, so each tag matches only its own case.
        case  LAYOUT_INCLUDEMATCHCENTERNORMALLOADING: {
          if ("layout/include_match_center_normal_loading_0".equals(tag)) {
            return new IncludeMatchCenterNormalLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_match_center_normal_loading is invalid. Received: " + tag);
        }
        // Local 154; the literal keeps the recommed spelling, so a tag written as recommend would
        // not match and would throw.
        case  LAYOUT_INCLUDEMATCHCENTERRECOMMEDLOADING: {
          if ("layout/include_match_center_recommed_loading_0".equals(tag)) {
            return new IncludeMatchCenterRecommedLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_match_center_recommed_loading is invalid. Received: " + tag);
        }
        // Local 155 opens the item cases; item roots carry a tag and go through the same
        // single-literal check.
        case  LAYOUT_ITEMCENTERACTIVITYMORE: {
          if ("layout/item_center_activity_more_0".equals(tag)) {
            return new ItemCenterActivityMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_center_activity_more is invalid. Received: " + tag);
        }
        // Local 156. item_center_image_card_one and item_center_image_card_short at 157 differ
        // only in the last word.
        case  LAYOUT_ITEMCENTERIMAGECARDONE: {
          if ("layout/item_center_image_card_one_0".equals(tag)) {
            return new ItemCenterImageCardOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_center_image_card_one is invalid. Received: " + tag);
        }
        // Local 157, item_center_image_card_short.
        case  LAYOUT_ITEMCENTERIMAGECARDSHORT: {
          if ("layout/item_center_image_card_short_0".equals(tag)) {
            return new ItemCenterImageCardShortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_center_image_card_short is invalid. Received: " + tag);
        }
        // Local 158. item_center_recommend and item_center_recommend_title at 159 share a prefix;
        // the exact comparison keeps them apart.
        case  LAYOUT_ITEMCENTERRECOMMEND: {
          if ("layout/item_center_recommend_0".equals(tag)) {
            return new ItemCenterRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_center_recommend is invalid. Received: " + tag);
        }
        // Local 159, item_center_recommend_title.
        case  LAYOUT_ITEMCENTERRECOMMENDTITLE: {
          if ("layout/item_center_recommend_title_0".equals(tag)) {
            return new ItemCenterRecommendTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_center_recommend_title is invalid. Received: " + tag);
        }
        // Local 160, item_follow_moment.
        case  LAYOUT_ITEMFOLLOWMOMENT: {
          if ("layout/item_follow_moment_0".equals(tag)) {
            return new ItemFollowMomentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_follow_moment is invalid. Received: " + tag);
        }
        // Local 161. item_home_guide and item_home_market_guide at 162 both end in guide but
        // differ in the middle.
        case  LAYOUT_ITEMHOMEGUIDE: {
          if ("layout/item_home_guide_0".equals(tag)) {
            return new ItemHomeGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_guide is invalid. Received: " + tag);
        }
        // Local 162, item_home_market_guide.
        case  LAYOUT_ITEMHOMEMARKETGUIDE: {
          if ("layout/item_home_market_guide_0".equals(tag)) {
            return new ItemHomeMarketGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_market_guide is invalid. Received: " + tag);
        }
        // Local 163, item_home_moments_discuss.
        case  LAYOUT_ITEMHOMEMOMENTSDISCUSS: {
          if ("layout/item_home_moments_discuss_0".equals(tag)) {
            return new ItemHomeMomentsDiscussBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_moments_discuss is invalid. Received: " + tag);
        }
        // Local 164, item_include_match_center_recommend; despite the include word it is an item_
        // resource with its own tag.
        case  LAYOUT_ITEMINCLUDEMATCHCENTERRECOMMEND: {
          if ("layout/item_include_match_center_recommend_0".equals(tag)) {
            return new ItemIncludeMatchCenterRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_include_match_center_recommend is invalid. Received: " + tag);
        }
        // Local 165. item_match_center_banner and item_match_center_banner_short at 166 need
        // distinct tags.
        case  LAYOUT_ITEMMATCHCENTERBANNER: {
          if ("layout/item_match_center_banner_0".equals(tag)) {
            return new ItemMatchCenterBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_center_banner is invalid. Received: " + tag);
        }
        // Local 166, item_match_center_banner_short.
        case  LAYOUT_ITEMMATCHCENTERBANNERSHORT: {
          if ("layout/item_match_center_banner_short_0".equals(tag)) {
            return new ItemMatchCenterBannerShortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_center_banner_short is invalid. Received: " + tag);
        }
        // Local 167, item_match_center_calendar.
        case  LAYOUT_ITEMMATCHCENTERCALENDAR: {
          if ("layout/item_match_center_calendar_0".equals(tag)) {
            return new ItemMatchCenterCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_center_calendar is invalid. Received: " + tag);
        }
        // Local 168, item_match_center_classify.
        case  LAYOUT_ITEMMATCHCENTERCLASSIFY: {
          if ("layout/item_match_center_classify_0".equals(tag)) {
            return new ItemMatchCenterClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_center_classify is invalid. Received: " + tag);
        }
        // Local 169, item_match_center_goods.
        case  LAYOUT_ITEMMATCHCENTERGOODS: {
          if ("layout/item_match_center_goods_0".equals(tag)) {
            return new ItemMatchCenterGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_center_goods is invalid. Received: " + tag);
        }
        // Local 170. item_match_center_loading and item_match_center_normal_loading at 171 differ
        // by the normal_ word.
        case  LAYOUT_ITEMMATCHCENTERLOADING: {
          if ("layout/item_match_center_loading_0".equals(tag)) {
            return new ItemMatchCenterLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_center_loading is invalid. Received: " + tag);
        }
        // Local 171, item_match_center_normal_loading.
        case  LAYOUT_ITEMMATCHCENTERNORMALLOADING: {
          if ("layout/item_match_center_normal_loading_0".equals(tag)) {
            return new ItemMatchCenterNormalLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_center_normal_loading is invalid. Received: " + tag);
        }
        // Local 172, item_match_center_topic.
        case  LAYOUT_ITEMMATCHCENTERTOPIC: {
          if ("layout/item_match_center_topic_0".equals(tag)) {
            return new ItemMatchCenterTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_center_topic is invalid. Received: " + tag);
        }
        // Local 173, item_match_country_panel.
        case  LAYOUT_ITEMMATCHCOUNTRYPANEL: {
          if ("layout/item_match_country_panel_0".equals(tag)) {
            return new ItemMatchCountryPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_country_panel is invalid. Received: " + tag);
        }
        // Local 174, item_match_has_more_text.
        case  LAYOUT_ITEMMATCHHASMORETEXT: {
          if ("layout/item_match_has_more_text_0".equals(tag)) {
            return new ItemMatchHasMoreTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_has_more_text is invalid. Received: " + tag);
        }
        // Local 175. item_match_leisure_discount and item_match_leisure_recommend at 176 differ in
        // the last word.
        case  LAYOUT_ITEMMATCHLEISUREDISCOUNT: {
          if ("layout/item_match_leisure_discount_0".equals(tag)) {
            return new ItemMatchLeisureDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_leisure_discount is invalid. Received: " + tag);
        }
        // Local 176, item_match_leisure_recommend.
        case  LAYOUT_ITEMMATCHLEISURERECOMMEND: {
          if ("layout/item_match_leisure_recommend_0".equals(tag)) {
            return new ItemMatchLeisureRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_leisure_recommend is invalid. Received: " + tag);
        }
        // Local 177, item_run_stats_pager.
        case  LAYOUT_ITEMRUNSTATSPAGER: {
          if ("layout/item_run_stats_pager_0".equals(tag)) {
            return new ItemRunStatsPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_run_stats_pager is invalid. Received: " + tag);
        }
        // Local 178, item_training_day, the last item case.
        case  LAYOUT_ITEMTRAININGDAY: {
          if ("layout/item_training_day_0".equals(tag)) {
            return new ItemTrainingDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_training_day is invalid. Received: " + tag);
        }
        // Local 179. The layout_ resources start here; layout_login's tag reads
        // layout/layout_login_0, with the folder name and the resource prefix both spelled layout.
        case  LAYOUT_LAYOUTLOGIN: {
          if ("layout/layout_login_0".equals(tag)) {
            return new LayoutLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_login is invalid. Received: " + tag);
        }
        // Local 180, layout_match_center_activity.
        case  LAYOUT_LAYOUTMATCHCENTERACTIVITY: {
          if ("layout/layout_match_center_activity_0".equals(tag)) {
            return new LayoutMatchCenterActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_match_center_activity is invalid. Received: " + tag);
        }
        // Local 181, layout_setting_map.
        case  LAYOUT_LAYOUTSETTINGMAP: {
          if ("layout/layout_setting_map_0".equals(tag)) {
            return new LayoutSettingMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_setting_map is invalid. Received: " + tag);
        }
        // Local 182, layout_toolbar.
        case  LAYOUT_LAYOUTTOOLBAR: {
          if ("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
        // Local 183, activity_welcome; handled last to match its number, although its name belongs
        // with the activity cases.
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is unknown and the local number is 0; every known id returns
    // or throws inside the switch.
    return null;
  }

  /**
   * Variant for a layout that inflates to several root views, taking the tag from the first one.
   * The switch below has no cases, so a known layout id still returns null after the tag check; no
   * layout in this module is resolved through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so the index 0 read below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method; an id that is not in the table gives 0 and
    // returns null without reading views.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is consulted; the other elements are not read.
      final Object tag = views[0].getTag();
      // As in the single-view method, a known layout with an untagged first view throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, control leaves the switch for every local number and reaches the null
      // return, so this method returns null or throws and never builds a binding.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. Both orientation tags of a two-file
   * layout give the same id: layout-land/activity_live_0 and layout/activity_live_0 both return
   * R.layout.activity_live, and passing that id with the same tag to getDataBinder then picks the
   * class for that orientation.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map; no null key is stored, so this early return
    // gives the same answer the lookup would.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown or mistyped tag, for example one without the _0
    // suffix.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags map to 0, the same value SparseIntArray uses for a missing key; Android
    // resource ids are never 0, so passing this 0 to getDataBinder yields local 0 and a null
    // binding.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding variable id into its name through InnerBrLookup; for example 16 gives
   * homeViewModel and 0 gives _all.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not in the table, such as 58 or any negative
    // id, and that null is returned unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers that should be consulted alongside this one, here only the data
   * binding library's base adapter mapper. A new list and a new mapper instance are built on each
   * call, and the capacity of 1 matches the single element added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable ids, dense from 0 to 57, so the 58 entries exactly fill the initial capacity
   * of 58. Id 0 is the library's _all entry, and the names from 1 on are in ascending string
   * order.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(58);

    static {
      // _all takes 0; every other variable name uses a positive id, so a lookup of 0 always yields
      // _all.
      sKeys.put(0, "_all");
      sKeys.put(1, "accountUtils");
      sKeys.put(2, "addFriendVM");
      sKeys.put(3, "asViewModel");
      sKeys.put(4, "bannerVM");
      sKeys.put(5, "barViewModel");
      sKeys.put(6, "bindVerifyViewModel");
      sKeys.put(7, "bindViewModel");
      sKeys.put(8, "contactUsVM");
      sKeys.put(9, "dayModel");
      sKeys.put(10, "deviceBindConnectViewModel");
      sKeys.put(11, "entryFormModel");
      sKeys.put(12, "fieldFullRankViewModel");
      sKeys.put(13, "filterEffectViewModel");
      sKeys.put(14, "followVM");
      sKeys.put(15, "guideViewModel");
      sKeys.put(16, "homeViewModel");
      sKeys.put(17, "itemVM");
      sKeys.put(18, "loadingViewModel");
      sKeys.put(19, "loginActivityViewModel");
      sKeys.put(20, "loginConfirmViewModel");
      sKeys.put(21, "loginViewModel");
      sKeys.put(22, "matchFilterViewModel");
      sKeys.put(23, "matchSearchResultViewModel");
      sKeys.put(24, "matchViewModel");
      sKeys.put(25, "medalListViewModel");
      sKeys.put(26, "medalViewModel");
      sKeys.put(27, "messageCenterViewModel");
      sKeys.put(28, "myAchievementAddViewModel");
      sKeys.put(29, "myAchievementsViewModel");
      sKeys.put(30, "myDeviceBindStatusViewModel");
      sKeys.put(31, "myDeviceBindViewModel");
      sKeys.put(32, "myDevicesViewModel");
      sKeys.put(33, "myPhotoAlbumsViewModel");
      sKeys.put(34, "myPhotosDetailViewModel");
      sKeys.put(35, "myPhotosSearchViewModel");
      sKeys.put(36, "myPhotosSingleViewModel");
      sKeys.put(37, "myRegistrationsMatchViewModel");
      sKeys.put(38, "myRegistrationsViewModel");
      sKeys.put(39, "noticeDetailViewModel");
      sKeys.put(40, "resetPwViewModel");
      sKeys.put(41, "runPrefViewModel");
      sKeys.put(42, "runSettingUtil");
      sKeys.put(43, "runStatisticsPagerItemViewModel");
      sKeys.put(44, "searchMatchViewModel");
      sKeys.put(45, "searchUserViewModel");
      sKeys.put(46, "searchViewModel");
      sKeys.put(47, "selectSportViewModel");
      sKeys.put(48, "splashScreenViewModel");
      sKeys.put(49, "toolbarViewModel");
      sKeys.put(50, "trainingCategoriesViewModel");
      sKeys.put(51, "trainingPlansViewModel");
      sKeys.put(52, "trainingScheduleViewModel");
      sKeys.put(53, "userInfoViewModel");
      sKeys.put(54, "usersViewModel");
      // Ids must stay unique: a second put at 55 would replace vm instead of adding an entry,
      // because SparseArray.put overwrites an existing key.
      sKeys.put(55, "vm");
      sKeys.put(56, "waterMarkViewModel");
      sKeys.put(57, "webpageViewModel");
    }
  }

  /**
   * Tag string to R.layout id, keyed the other way round from INTERNAL_LAYOUT_ID_LOOKUP, and
   * holding 186 entries: one per layout plus the three extra layout-land tags. With an initial
   * capacity of 185, HashMap sizes its table to 256 slots and resizes only beyond 192 entries, so
   * filling it causes no rehash.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(185);

    static {
      // Keys here are the exact tag literals that getDataBinder compares against, so a key and its
      // case literal must be spelled identically for getLayoutId and getDataBinder to agree.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_account_security_0", R.layout.activity_account_security);
      sKeys.put("layout/activity_achievement_match_search_0", R.layout.activity_achievement_match_search);
      sKeys.put("layout/activity_add_friend_0", R.layout.activity_add_friend);
      sKeys.put("layout/activity_address_book_0", R.layout.activity_address_book);
      sKeys.put("layout/activity_agreement_web_0", R.layout.activity_agreement_web);
      sKeys.put("layout/activity_anchor_0", R.layout.activity_anchor);
      sKeys.put("layout/activity_anchor_config_0", R.layout.activity_anchor_config);
      sKeys.put("layout/activity_bind_account_0", R.layout.activity_bind_account);
      sKeys.put("layout/activity_bind_verify_0", R.layout.activity_bind_verify);
      sKeys.put("layout/activity_cancel_account_0", R.layout.activity_cancel_account);
      sKeys.put("layout/activity_cancel_phone_email_0", R.layout.activity_cancel_phone_email);
      sKeys.put("layout/activity_chat_room_0", R.layout.activity_chat_room);
      sKeys.put("layout/activity_chat_room_preview_0", R.layout.activity_chat_room_preview);
      sKeys.put("layout/activity_city_picker_0", R.layout.activity_city_picker);
      sKeys.put("layout/activity_classification_list_0", R.layout.activity_classification_list);
      sKeys.put("layout/activity_cmb_pay_webview_0", R.layout.activity_cmb_pay_webview);
      sKeys.put("layout/activity_collect_0", R.layout.activity_collect);
      sKeys.put("layout/activity_comment_list_0", R.layout.activity_comment_list);
      sKeys.put("layout/activity_comment_reply_list_0", R.layout.activity_comment_reply_list);
      sKeys.put("layout/activity_community_image_0", R.layout.activity_community_image);
      sKeys.put("layout/activity_community_selector_0", R.layout.activity_community_selector);
      sKeys.put("layout/activity_community_video_list_0", R.layout.activity_community_video_list);
      sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      sKeys.put("layout/activity_contact_us2_0", R.layout.activity_contact_us2);
      sKeys.put("layout/activity_device_bind_connect_0", R.layout.activity_device_bind_connect);
      sKeys.put("layout/activity_discuss_0", R.layout.activity_discuss);
      sKeys.put("layout/activity_edit_picture_0", R.layout.activity_edit_picture);
      sKeys.put("layout/activity_entry_form_0", R.layout.activity_entry_form);
      sKeys.put("layout/activity_field_0", R.layout.activity_field);
      sKeys.put("layout/activity_field_full_rank_0", R.layout.activity_field_full_rank);
      sKeys.put("layout/activity_field_submit_0", R.layout.activity_field_submit);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_h5_0", R.layout.activity_h5);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_keep_live_0", R.layout.activity_keep_live);
      sKeys.put("layout/activity_live_0", R.layout.activity_live);
      // Second key for the same id: the landscape tag of activity_live also maps to
      // R.layout.activity_live, so several keys share one value here while the id-keyed table
      // keeps a single entry.
      sKeys.put("layout-land/activity_live_0", R.layout.activity_live);
      sKeys.put("layout/activity_live_black_list_0", R.layout.activity_live_black_list);
      sKeys.put("layout/activity_live_config_0", R.layout.activity_live_config);
      // The landscape tag of activity_live_land_room is put before its default tag; HashMap
      // ignores insertion order for get, so both keys return R.layout.activity_live_land_room.
      sKeys.put("layout-land/activity_live_land_room_0", R.layout.activity_live_land_room);
      sKeys.put("layout/activity_live_land_room_0", R.layout.activity_live_land_room);
      // Same two-key pattern for activity_live_room, completing the three layouts that have a
      // layout-land file.
      sKeys.put("layout-land/activity_live_room_0", R.layout.activity_live_room);
      sKeys.put("layout/activity_live_room_0", R.layout.activity_live_room);
      sKeys.put("layout/activity_live_shop_config_0", R.layout.activity_live_shop_config);
      sKeys.put("layout/activity_live_statistics_0", R.layout.activity_live_statistics);
      sKeys.put("layout/activity_living_list_0", R.layout.activity_living_list);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_confirm_0", R.layout.activity_login_confirm);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_match_calendar_0", R.layout.activity_match_calendar);
      sKeys.put("layout/activity_match_filter_0", R.layout.activity_match_filter);
      sKeys.put("layout/activity_match_list_detail_0", R.layout.activity_match_list_detail);
      sKeys.put("layout/activity_match_search_result_0", R.layout.activity_match_search_result);
      sKeys.put("layout/activity_medal_list_0", R.layout.activity_medal_list);
      sKeys.put("layout/activity_message_center_0", R.layout.activity_message_center);
      sKeys.put("layout/activity_moments_detail_0", R.layout.activity_moments_detail);
      sKeys.put("layout/activity_my_achievement_add_0", R.layout.activity_my_achievement_add);
      sKeys.put("layout/activity_my_achievements_0", R.layout.activity_my_achievements);
      sKeys.put("layout/activity_my_device_bind_0", R.layout.activity_my_device_bind);
      sKeys.put("layout/activity_my_devices_0", R.layout.activity_my_devices);
      sKeys.put("layout/activity_my_info_0", R.layout.activity_my_info);
      sKeys.put("layout/activity_my_photo_albums_0", R.layout.activity_my_photo_albums);
      sKeys.put("layout/activity_my_photos_detail_0", R.layout.activity_my_photos_detail);
      sKeys.put("layout/activity_my_photos_search_0", R.layout.activity_my_photos_search);
      sKeys.put("layout/activity_my_photos_single_0", R.layout.activity_my_photos_single);
      sKeys.put("layout/activity_my_registrations_0", R.layout.activity_my_registrations);
      sKeys.put("layout/activity_mylivelist_0", R.layout.activity_mylivelist);
      sKeys.put("layout/activity_new_sport_0", R.layout.activity_new_sport);
      sKeys.put("layout/activity_notice_detail_0", R.layout.activity_notice_detail);
      sKeys.put("layout/activity_notice_list_0", R.layout.activity_notice_list);
      sKeys.put("layout/activity_pro_training_create_0", R.layout.activity_pro_training_create);
      sKeys.put("layout/activity_pro_training_detail_0", R.layout.activity_pro_training_detail);
      sKeys.put("layout/activity_publication_0", R.layout.activity_publication);
      sKeys.put("layout/activity_ranking_list_0", R.layout.activity_ranking_list);
      sKeys.put("layout/activity_release_discuss_0", R.layout.activity_release_discuss);
      sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout/activity_run_preference_0", R.layout.activity_run_preference);
      sKeys.put("layout/activity_run_statistics_0", R.layout.activity_run_statistics);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_labels_0", R.layout.activity_search_labels);
      sKeys.put("layout/activity_select_sport_0", R.layout.activity_select_sport);
      sKeys.put("layout/activity_selector_video_edit_0", R.layout.activity_selector_video_edit);
      sKeys.put("layout/activity_shop_details_0", R.layout.activity_shop_details);
      sKeys.put("layout/activity_social_mail_0", R.layout.activity_social_mail);
      sKeys.put("layout/activity_splash_screen_0", R.layout.activity_splash_screen);
      sKeys.put("layout/activity_sport_data_share_0", R.layout.activity_sport_data_share);
      sKeys.put("layout/activity_sport_detail_0", R.layout.activity_sport_detail);
      sKeys.put("layout/activity_sport_list_0", R.layout.activity_sport_list);
      sKeys.put("layout/activity_sport_share_long_pic_0", R.layout.activity_sport_share_long_pic);
      sKeys.put("layout/activity_system_setting_0", R.layout.activity_system_setting);
      sKeys.put("layout/activity_topic_list_0", R.layout.activity_topic_list);
      sKeys.put("layout/activity_topic_square_0", R.layout.activity_topic_square);
      sKeys.put("layout/activity_training_camp_0", R.layout.activity_training_camp);
      sKeys.put("layout/activity_training_categories_0", R.layout.activity_training_categories);
      sKeys.put("layout/activity_training_plans_0", R.layout.activity_training_plans);
      sKeys.put("layout/activity_training_schedule_0", R.layout.activity_training_schedule);
      sKeys.put("layout/activity_trajectory_0", R.layout.activity_trajectory);
      sKeys.put("layout/activity_user_agreement_0", R.layout.activity_user_agreement);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_users_0", R.layout.activity_users);
      sKeys.put("layout/activity_video_crop_0", R.layout.activity_video_crop);
      sKeys.put("layout/activity_video_edit_0", R.layout.activity_video_edit);
      sKeys.put("layout/activity_video_edit_preview_0", R.layout.activity_video_edit_preview);
      sKeys.put("layout/activity_video_preview_0", R.layout.activity_video_preview);
      sKeys.put("layout/activity_water_mark_0", R.layout.activity_water_mark);
      sKeys.put("layout/activity_webpage_0", R.layout.activity_webpage);
      sKeys.put("layout/fragment_community_0", R.layout.fragment_community);
      sKeys.put("layout/fragment_community_album_0", R.layout.fragment_community_album);
      sKeys.put("layout/fragment_community_video_record_0", R.layout.fragment_community_video_record);
      sKeys.put("layout/fragment_device_bind_status_0", R.layout.fragment_device_bind_status);
      sKeys.put("layout/fragment_discuss_0", R.layout.fragment_discuss);
      sKeys.put("layout/fragment_edit_picture_item_0", R.layout.fragment_edit_picture_item);
      sKeys.put("layout/fragment_field_info_0", R.layout.fragment_field_info);
      sKeys.put("layout/fragment_field_run_list_0", R.layout.fragment_field_run_list);
      sKeys.put("layout/fragment_finding_0", R.layout.fragment_finding);
      sKeys.put("layout/fragment_follow_0", R.layout.fragment_follow);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_mall_0", R.layout.fragment_mall);
      sKeys.put("layout/fragment_match_calendar_0", R.layout.fragment_match_calendar);
      sKeys.put("layout/fragment_match_center_0", R.layout.fragment_match_center);
      sKeys.put("layout/fragment_match_center_item_0", R.layout.fragment_match_center_item);
      sKeys.put("layout/fragment_match_spu_0", R.layout.fragment_match_spu);
      sKeys.put("layout/fragment_medal_0", R.layout.fragment_medal);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_my_registrations_match_0", R.layout.fragment_my_registrations_match);
      sKeys.put("layout/fragment_pb_0", R.layout.fragment_pb);
      sKeys.put("layout/fragment_quick_login_0", R.layout.fragment_quick_login);
      sKeys.put("layout/fragment_ranking_list_expert_0", R.layout.fragment_ranking_list_expert);
      sKeys.put("layout/fragment_ranking_list_match_0", R.layout.fragment_ranking_list_match);
      sKeys.put("layout/fragment_ranking_list_spu_0", R.layout.fragment_ranking_list_spu);
      sKeys.put("layout/fragment_registered_0", R.layout.fragment_registered);
      sKeys.put("layout/fragment_run_setting_0", R.layout.fragment_run_setting);
      sKeys.put("layout/fragment_run_target_0", R.layout.fragment_run_target);
      sKeys.put("layout/fragment_search_goods_0", R.layout.fragment_search_goods);
      sKeys.put("layout/fragment_search_leisure_0", R.layout.fragment_search_leisure);
      sKeys.put("layout/fragment_search_match_0", R.layout.fragment_search_match);
      sKeys.put("layout/fragment_search_moment_0", R.layout.fragment_search_moment);
      sKeys.put("layout/fragment_search_user_0", R.layout.fragment_search_user);
      sKeys.put("layout/fragment_shop_0", R.layout.fragment_shop);
      sKeys.put("layout/fragment_social_notices_comment_0", R.layout.fragment_social_notices_comment);
      sKeys.put("layout/fragment_social_notices_follow_0", R.layout.fragment_social_notices_follow);
      sKeys.put("layout/fragment_social_notices_praise_0", R.layout.fragment_social_notices_praise);
      sKeys.put("layout/fragment_sport_detail_altitude_0", R.layout.fragment_sport_detail_altitude);
      sKeys.put("layout/fragment_sport_detail_hr_0", R.layout.fragment_sport_detail_hr);
      sKeys.put("layout/fragment_sport_detail_indoor_0", R.layout.fragment_sport_detail_indoor);
      sKeys.put("layout/fragment_sport_detail_lap_0", R.layout.fragment_sport_detail_lap);
      sKeys.put("layout/fragment_sport_detail_overview_0", R.layout.fragment_sport_detail_overview);
      sKeys.put("layout/fragment_sport_detail_step_0", R.layout.fragment_sport_detail_step);
      sKeys.put("layout/fragment_sport_list_chart_0", R.layout.fragment_sport_list_chart);
      sKeys.put("layout/fragment_sport_prepare_0", R.layout.fragment_sport_prepare);
      sKeys.put("layout/fragment_user_brief_0", R.layout.fragment_user_brief);
      sKeys.put("layout/fragment_user_goods_0", R.layout.fragment_user_goods);
      sKeys.put("layout/fragment_user_moment_0", R.layout.fragment_user_moment);
      sKeys.put("layout/fragment_water_mark_vp_item_0", R.layout.fragment_water_mark_vp_item);
      // The include_ keys start here; the recommed spelling on the next line must match the
      // literal in the case for 154.
      sKeys.put("layout/include_match_center_normal_loading_0", R.layout.include_match_center_normal_loading);
      sKeys.put("layout/include_match_center_recommed_loading_0", R.layout.include_match_center_recommed_loading);
      sKeys.put("layout/item_center_activity_more_0", R.layout.item_center_activity_more);
      sKeys.put("layout/item_center_image_card_one_0", R.layout.item_center_image_card_one);
      sKeys.put("layout/item_center_image_card_short_0", R.layout.item_center_image_card_short);
      sKeys.put("layout/item_center_recommend_0", R.layout.item_center_recommend);
      sKeys.put("layout/item_center_recommend_title_0", R.layout.item_center_recommend_title);
      sKeys.put("layout/item_follow_moment_0", R.layout.item_follow_moment);
      sKeys.put("layout/item_home_guide_0", R.layout.item_home_guide);
      sKeys.put("layout/item_home_market_guide_0", R.layout.item_home_market_guide);
      sKeys.put("layout/item_home_moments_discuss_0", R.layout.item_home_moments_discuss);
      sKeys.put("layout/item_include_match_center_recommend_0", R.layout.item_include_match_center_recommend);
      sKeys.put("layout/item_match_center_banner_0", R.layout.item_match_center_banner);
      sKeys.put("layout/item_match_center_banner_short_0", R.layout.item_match_center_banner_short);
      sKeys.put("layout/item_match_center_calendar_0", R.layout.item_match_center_calendar);
      sKeys.put("layout/item_match_center_classify_0", R.layout.item_match_center_classify);
      sKeys.put("layout/item_match_center_goods_0", R.layout.item_match_center_goods);
      sKeys.put("layout/item_match_center_loading_0", R.layout.item_match_center_loading);
      sKeys.put("layout/item_match_center_normal_loading_0", R.layout.item_match_center_normal_loading);
      sKeys.put("layout/item_match_center_topic_0", R.layout.item_match_center_topic);
      sKeys.put("layout/item_match_country_panel_0", R.layout.item_match_country_panel);
      sKeys.put("layout/item_match_has_more_text_0", R.layout.item_match_has_more_text);
      sKeys.put("layout/item_match_leisure_discount_0", R.layout.item_match_leisure_discount);
      sKeys.put("layout/item_match_leisure_recommend_0", R.layout.item_match_leisure_recommend);
      sKeys.put("layout/item_run_stats_pager_0", R.layout.item_run_stats_pager);
      sKeys.put("layout/item_training_day_0", R.layout.item_training_day);
      sKeys.put("layout/layout_login_0", R.layout.layout_login);
      sKeys.put("layout/layout_match_center_activity_0", R.layout.layout_match_center_activity);
      sKeys.put("layout/layout_setting_map_0", R.layout.layout_setting_map);
      sKeys.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
      // activity_welcome is last in this table as well; its position only mirrors the other tables
      // and has no effect on get.
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
    }
  }
}
