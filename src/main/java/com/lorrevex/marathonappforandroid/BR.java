/*
 * Integer ids for named bindable variables, one public constant per name. _all is fixed at 0 and
 * the other names take 1 to 57 in alphabetical order. The ids are dense and follow the sort order,
 * so adding or removing a name shifts the number of every name after it. Code should refer to
 * these constants by name and never store or compare the raw numbers.
 */
package com.lorrevex.marathonappforandroid;

public class BR {
  /**
   * Zero is kept apart from every variable name, and each other constant here is at least 1.
   */
  public static final int _all = 0;

  public static final int accountUtils = 1;

  public static final int addFriendVM = 2;

  public static final int asViewModel = 3;

  public static final int bannerVM = 4;

  public static final int barViewModel = 5;

  public static final int bindVerifyViewModel = 6;

  public static final int bindViewModel = 7;

  public static final int contactUsVM = 8;

  public static final int dayModel = 9;

  public static final int deviceBindConnectViewModel = 10;

  public static final int entryFormModel = 11;

  public static final int fieldFullRankViewModel = 12;

  public static final int filterEffectViewModel = 13;

  public static final int followVM = 14;

  public static final int guideViewModel = 15;

  public static final int homeViewModel = 16;

  public static final int itemVM = 17;

  public static final int loadingViewModel = 18;

  public static final int loginActivityViewModel = 19;

  public static final int loginConfirmViewModel = 20;

  public static final int loginViewModel = 21;

  public static final int matchFilterViewModel = 22;

  public static final int matchSearchResultViewModel = 23;

  public static final int matchViewModel = 24;

  public static final int medalListViewModel = 25;

  public static final int medalViewModel = 26;

  public static final int messageCenterViewModel = 27;

  public static final int myAchievementAddViewModel = 28;

  public static final int myAchievementsViewModel = 29;

  public static final int myDeviceBindStatusViewModel = 30;

  public static final int myDeviceBindViewModel = 31;

  public static final int myDevicesViewModel = 32;

  public static final int myPhotoAlbumsViewModel = 33;

  public static final int myPhotosDetailViewModel = 34;

  public static final int myPhotosSearchViewModel = 35;

  public static final int myPhotosSingleViewModel = 36;

  public static final int myRegistrationsMatchViewModel = 37;

  public static final int myRegistrationsViewModel = 38;

  public static final int noticeDetailViewModel = 39;

  public static final int resetPwViewModel = 40;

  public static final int runPrefViewModel = 41;

  public static final int runSettingUtil = 42;

  public static final int runStatisticsPagerItemViewModel = 43;

  public static final int searchMatchViewModel = 44;

  public static final int searchUserViewModel = 45;

  public static final int searchViewModel = 46;

  public static final int selectSportViewModel = 47;

  public static final int splashScreenViewModel = 48;

  public static final int toolbarViewModel = 49;

  public static final int trainingCategoriesViewModel = 50;

  public static final int trainingPlansViewModel = 51;

  public static final int trainingScheduleViewModel = 52;

  public static final int userInfoViewModel = 53;

  public static final int usersViewModel = 54;

  /**
   * Holds 55 only because it sorts between usersViewModel and waterMarkViewModel.
   */
  public static final int vm = 55;

  public static final int waterMarkViewModel = 56;

  /**
   * 57 is the highest id, so the constants span 58 values counting _all.
   */
  public static final int webpageViewModel = 57;
}
