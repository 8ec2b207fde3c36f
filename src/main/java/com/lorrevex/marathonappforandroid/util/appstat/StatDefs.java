/*
 * Names and type codes that callers pass to AppStatistics.add, plus integer share-type codes. A
 * stat's name is its merge key within an hour, and its type travels as a string code. TYPE_RUN is
 * the only type AppStatistics checks; it forces an immediate save and upload.
 */
package com.lorrevex.marathonappforandroid.util.appstat;

public class StatDefs {
	/**
	 * Name strings are sent to the server as they stand, and two stats merge only when these match
	 * exactly, so changing a value splits counts across names.
	 */
	public static final String NAME_LAUNCH = "launch";
	public static final String NAME_EXIT = "exit";
	public static final String NAME_PUSH_MSG = "pushMsg";
	public static final String NAME_RUN_AD = "runAd";

	public static final String NAME_EXT_AD_SPLASH_CLICK = "extAdSplashClick"; // splash click
	public static final String NAME_EXT_AD_SPLASH_NAVIGATE = "extAdSplashNavigate"; // splash navigate

	public static final String NAME_FLASH_SCREEN = "flashScreen";
	public static final String NAME_PHOTO_SEARCH = "searchPhotos";
	public static final String NAME_PHOTO_MORE = "morePhotos";
	public static final String NAME_PHOTO_CLAIM = "claimPhotos";
	public static final String NAME_PHOTO_DOWNLOAD = "downloadPhotos";
	public static final String NAME_SEARCH = "search";
	public static final String NAME_RECORDVIDEO = "recordVideo";
	public static final String NAME_NOTICE_LIST = "msgList";
	public static final String NAME_NOTICE_DETAIL = "msgDetail";
	public static final String NAME_MONEY_ACCOUNT = "moneyAccount";
	public static final String NAME_RUN_FILE_NOT_FOUND = "fileNotFound";
	public static final String NAME_RUN_INTERRUPTED = "interrupt";
	public static final String NAME_SLIDE_SHOW = "slideShow";
	public static final String NAME_SLIDE_SHOW_2 = "slideShow2";
	public static final String NAME_SPEED_DIAL = "speedDial";
	public static final String NAME_MATCH_DETAIL = "matchDetail";
	public static final String NAME_ACTIVITY_DETAIL = "activityDetail";

	public static final String NAME_RUN_START = "start";
	public static final String NAME_RUN_STOP = "stop";

	public static final String NAME_RUN_POPUP = "runPopup";
	public static final String NAME_HOME_POPUP = "homePopup";
	public static final String NAME_HOME_TAB = "homeTab";

	public static final String NAME_MARKET_GUIDE_BROW = "marketGuideBrow";
	public static final String NAME_MARKET_GUIDE_JUMP = "marketGuideJumpDetail";

	public static final String NAME_RUN_CANCEL = "cancel";

	public static final String NAME_UPLOAD_TRANSFER_FAILED = "transferErr";
	public static final String NAME_UPLOAD_SIGN_FAILED = "signatureErr";

	/**
	 * Type codes are strings compared with equals; merging ignores them, so a merged entry keeps
	 * the type of the first stat seen that hour.
	 */
	public static final String TYPE_NAVIGATE = "1";
	public static final String TYPE_CLICK = "2";
	public static final String TYPE_RUN = "3";
	public static final String TYPE_UPLOAD = "4";
	public static final String TYPE_ERROR = "4";

	/**
	 * Share-type codes as ints: -1 stands apart, and the named kinds run consecutively from 0 to
	 * 5.
	 */
	public static final int SHARE_TYPE_UNSPECIFIED = -1;

	public static final int SHARE_TYPE_URL = 0;
	public static final int SHARE_TYPE_MATCH = 1;
	public static final int SHARE_TYPE_HD = 2;
	public static final int SHARE_TYPE_RUN = 3;
	public static final int SHARE_TYPE_MEDAL = 4;
	public static final int SHARE_TYPE_COMMUNITY = 5;
}
