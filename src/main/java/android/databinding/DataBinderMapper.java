/*
 * Resolves data-binding lookups from fixed tables. getDataBinder takes a layout id and an inflated
 * root View and returns the matching generated binding by calling that binding class's static
 * bind. getLayoutId turns a tag string of the form "layout/<name>_0" into a layout id.
 * convertBrIdToString turns an integer id into a name by indexing the sKeys array. The class keeps
 * no state, so the lookups can run in any order and from any number of callers. A caller holding
 * only a tag can chain getLayoutId and then getDataBinder to reach a binding, with 0 and null
 * marking a miss at each step.
 */
package android.databinding;

import android.view.View;

/**
 * Package-private and made only of switches and one array. Adding a layout means adding a case to
 * getDataBinder and, if it is looked up by tag, another to getLayoutId, because neither table is
 * derived from the other.
 */
class DataBinderMapper {
  /**
   * A static final int initialised with a literal is a compile-time constant. Any class in
   * android.databinding that reads it gets the value 18 inlined when that class is compiled, so
   * changing it means recompiling those readers too.
   */
  final static int TARGET_MIN_SDK = 18;
  
  /**
   * Takes nothing and sets nothing. Every method below reads only its arguments and static tables,
   * so one instance can be shared freely.
   */
  public DataBinderMapper() {
  }
  
  /**
   * Chooses the binding class by exact match on layoutId and passes view and bindingComponent
   * straight to that class's static bind, returning whatever it builds. bindingComponent is
   * neither checked nor used here. The binding class names follow no single pattern
   * (AboutActivityBinder, MapBoxBinding, ActivityWelcomeBinding), so the mapping cannot be derived
   * from the layout name and must be listed case by case.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Java requires every case label to be a distinct constant expression. This compiles only
    // while each R.layout field used is a constant and no two of them share a value. A duplicated
    // layout id is a compile error, not a silent shadowing of the later case.
    switch(layoutId) {
      case com.lorrevex.marathonappforandroid.R.layout.activity_about:
        // Worked case: when layoutId equals R.layout.activity_about, control jumps here and
        // returns AboutActivityBinder.bind(view, bindingComponent). Any exception thrown by bind
        // reaches the caller, since nothing around the switch catches it.
        return com.lorrevex.marathonappforandroid.databinding.AboutActivityBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.activity_account_security:
        return com.lorrevex.marathonappforandroid.databinding.AccountSecurityActivityBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.activity_bind_account:
        return com.lorrevex.marathonappforandroid.databinding.BindAccountActivityBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.activity_bind_verify:
        return com.lorrevex.marathonappforandroid.databinding.BindVerifyActivityBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.activity_contact_us:
        return com.lorrevex.marathonappforandroid.databinding.ContactUsActivityBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.activity_entry_form:
        return com.lorrevex.marathonappforandroid.databinding.EntryFormActivityBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.activity_home:
        return com.lorrevex.marathonappforandroid.databinding.HomeActivityBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.activity_login:
        return com.lorrevex.marathonappforandroid.databinding.LoginActivityBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.activity_login_confirm:
        return com.lorrevex.marathonappforandroid.databinding.LoginConfirmActivityBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.activity_main:
        return com.lorrevex.marathonappforandroid.databinding.MainActivityBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.activity_mapbox:
        // Cases are ordered alphabetically by layout resource name, not by binding class name,
        // which is why MapBoxBinding sits among classes ending in ActivityBinder. Keeping that
        // order when inserting keeps the list easy to search, though the switch itself does not
        // depend on order.
        return com.lorrevex.marathonappforandroid.databinding.MapBoxBinding.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.activity_match_filter:
        return com.lorrevex.marathonappforandroid.databinding.MatchFilterActivityBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.activity_match_search:
        return com.lorrevex.marathonappforandroid.databinding.MatchSearchActivityBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.activity_match_search_result:
        return com.lorrevex.marathonappforandroid.databinding.MatchSearchResultActivityBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.activity_medal_list:
        return com.lorrevex.marathonappforandroid.databinding.MedalListActivityBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.activity_my_info:
        return com.lorrevex.marathonappforandroid.databinding.MyInfoActivityBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.activity_my_registrations:
        return com.lorrevex.marathonappforandroid.databinding.MyRegistrationsActivityBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.activity_notice_detail:
        return com.lorrevex.marathonappforandroid.databinding.NoticeDetailActivityBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.activity_notice_list:
        return com.lorrevex.marathonappforandroid.databinding.NoticeListActivityBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.activity_pace_setting:
        return com.lorrevex.marathonappforandroid.databinding.PaceSettingActivityBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.activity_reset_password:
        return com.lorrevex.marathonappforandroid.databinding.ResetPasswordActivityBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.activity_run:
        return com.lorrevex.marathonappforandroid.databinding.RunActivityBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.activity_run_detail:
        return com.lorrevex.marathonappforandroid.databinding.RunDetailActivityBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.activity_run_list:
        return com.lorrevex.marathonappforandroid.databinding.RunListBinding.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.activity_run_setting:
        return com.lorrevex.marathonappforandroid.databinding.RunSettingActivityBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.activity_splash_screen:
        return com.lorrevex.marathonappforandroid.databinding.SplashScreenActivityBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.activity_start_run:
        return com.lorrevex.marathonappforandroid.databinding.StartRunBinding.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.activity_system_setting:
        return com.lorrevex.marathonappforandroid.databinding.SystemSettingActivityBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.activity_training_camp:
        return com.lorrevex.marathonappforandroid.databinding.TrainingCampActivityBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.activity_training_categories:
        return com.lorrevex.marathonappforandroid.databinding.TrainingCategoriesActivityBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.activity_training_plans:
        return com.lorrevex.marathonappforandroid.databinding.TrainingPlansActivityBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.activity_training_schedule:
        return com.lorrevex.marathonappforandroid.databinding.TrainingScheduleActivityBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.activity_user_agreement:
        return com.lorrevex.marathonappforandroid.databinding.UserAgreementActivityBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.activity_webpage:
        return com.lorrevex.marathonappforandroid.databinding.WebpageActivityBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.activity_welcome:
        return com.lorrevex.marathonappforandroid.databinding.ActivityWelcomeBinding.bind(view, bindingComponent);
      // From here the layout names start with fragment_, include_, item_ and layout_ instead of
      // activity_. They are still bound the same way: one root view, one static bind call and the
      // component passed through unchanged.
      case com.lorrevex.marathonappforandroid.R.layout.fragment_login:
        return com.lorrevex.marathonappforandroid.databinding.LoginFragmentBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.fragment_match_center:
        return com.lorrevex.marathonappforandroid.databinding.MatchCenterFragmentBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.fragment_match_center_item:
        return com.lorrevex.marathonappforandroid.databinding.MatchCenterItemFragmentBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.fragment_medal:
        return com.lorrevex.marathonappforandroid.databinding.MedalFragmentBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.fragment_mine:
        return com.lorrevex.marathonappforandroid.databinding.MineFragmentBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.fragment_my_registrations_match:
        return com.lorrevex.marathonappforandroid.databinding.MyRegistrationsMatchFragmentBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.fragment_quick_login:
        return com.lorrevex.marathonappforandroid.databinding.QuickLoginFragmentBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.fragment_registered:
        return com.lorrevex.marathonappforandroid.databinding.RegisteredFragmentBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.fragment_run_detail_chart:
        return com.lorrevex.marathonappforandroid.databinding.FragmentRunDetailChartBinding.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.fragment_run_detail_lap:
        return com.lorrevex.marathonappforandroid.databinding.FragmentRunDetailLapBinding.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.fragment_run_detail_overview:
        return com.lorrevex.marathonappforandroid.databinding.FragmentRunDetailOverviewBinding.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.include_match_center_normal_loading:
        return com.lorrevex.marathonappforandroid.databinding.IncludeMatchCenterNormalLoadingBinder.bind(view, bindingComponent);
      // The layout name spells recommed while the binding class spells Recommend. Both spellings
      // must be kept as they stand, because this case label and the tag in getLayoutId refer to
      // the resource by its exact name.
      case com.lorrevex.marathonappforandroid.R.layout.include_match_center_recommed_loading:
        return com.lorrevex.marathonappforandroid.databinding.IncludeMatchCenterRecommendLoadingBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.item_center_image_card_one:
        return com.lorrevex.marathonappforandroid.databinding.CenterImageCardOneItemBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.item_center_image_card_one_short:
        return com.lorrevex.marathonappforandroid.databinding.CenterImageCardOneShortItemBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.item_center_recommend:
        return com.lorrevex.marathonappforandroid.databinding.CenterRecommendItemBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.item_center_recommend_title:
        return com.lorrevex.marathonappforandroid.databinding.CenterRecommendTitleItemBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.item_include_match_center_recommend:
        return com.lorrevex.marathonappforandroid.databinding.IncludeMatchCenterRecommendItemBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.item_match_center_banner:
        return com.lorrevex.marathonappforandroid.databinding.MatchCenterBannerItemBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.item_match_center_loading:
        return com.lorrevex.marathonappforandroid.databinding.MatchCenterLoadingItemBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.item_match_center_normal_loading:
        return com.lorrevex.marathonappforandroid.databinding.MatchCenterNormalLoadingItemBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.item_search_history:
        return com.lorrevex.marathonappforandroid.databinding.SearchHistoryItemBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.item_training_day:
        return com.lorrevex.marathonappforandroid.databinding.TrainingDayItemBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.layout_login:
        return com.lorrevex.marathonappforandroid.databinding.LoginLayoutBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.layout_match_center_normal:
        return com.lorrevex.marathonappforandroid.databinding.MatchCenterNormalLayoutBinder.bind(view, bindingComponent);
      case com.lorrevex.marathonappforandroid.R.layout.layout_toolbar:
        return com.lorrevex.marathonappforandroid.databinding.ToolbarLayoutBinder.bind(view, bindingComponent);
    }
    // Reached when no case matched, including the 0 that getLayoutId returns for an unknown tag.
    // The caller gets null rather than an exception and must check for it before using the
    // binding.
    return null;
  }
  
  /**
   * The array form has no cases and returns null whatever views and layoutId are passed. A layout
   * needing several root views therefore gets no binding from this mapper; only the single-View
   * method above produces one.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }
  
  /**
   * Maps a tag string to a layout id by exact text match. The tag is the layout name with
   * "layout/" in front and "_0" after it, so "layout/activity_run_0" gives R.layout.activity_run.
   * This switch has 61 cases, the same count as getDataBinder, and 0 is its single not-found
   * result.
   */
  int getLayoutId(String tag) {
    // Needed because a switch on a null String throws NullPointerException when it calls hashCode.
    // Checking first turns a missing tag into the same 0 that an unknown tag yields.
    if (tag == null) {
      return 0;
    }
    // A String switch compares by hashCode and then equals, so matching is exact and
    // case-sensitive and the order of cases has no effect. "layout/activity_run_1",
    // "Layout/activity_run_0" or a tag with trailing spaces all fall through to return 0.
    switch(tag) {
      // Trace: for tag "layout/fragment_run_detail_lap_0" the hash selects this case, equals
      // confirms it, and the method returns R.layout.fragment_run_detail_lap. getDataBinder then
      // maps that id to FragmentRunDetailLapBinding.
      case "layout/fragment_run_detail_lap_0":
        return com.lorrevex.marathonappforandroid.R.layout.fragment_run_detail_lap;
      case "layout/activity_run_detail_0":
        return com.lorrevex.marathonappforandroid.R.layout.activity_run_detail;
      case "layout/activity_bind_verify_0":
        return com.lorrevex.marathonappforandroid.R.layout.activity_bind_verify;
      case "layout/fragment_registered_0":
        return com.lorrevex.marathonappforandroid.R.layout.fragment_registered;
      case "layout/activity_about_0":
        return com.lorrevex.marathonappforandroid.R.layout.activity_about;
      case "layout/activity_run_0":
        return com.lorrevex.marathonappforandroid.R.layout.activity_run;
      case "layout/activity_notice_detail_0":
        return com.lorrevex.marathonappforandroid.R.layout.activity_notice_detail;
      case "layout/activity_medal_list_0":
        return com.lorrevex.marathonappforandroid.R.layout.activity_medal_list;
      case "layout/activity_reset_password_0":
        return com.lorrevex.marathonappforandroid.R.layout.activity_reset_password;
      case "layout/activity_start_run_0":
        return com.lorrevex.marathonappforandroid.R.layout.activity_start_run;
      // The tag text must match the resource name as spelled, recommed included. Changing the
      // spelling here alone would make this tag miss and return 0.
      case "layout/include_match_center_recommed_loading_0":
        return com.lorrevex.marathonappforandroid.R.layout.include_match_center_recommed_loading;
      case "layout/item_match_center_banner_0":
        return com.lorrevex.marathonappforandroid.R.layout.item_match_center_banner;
      case "layout/fragment_login_0":
        return com.lorrevex.marathonappforandroid.R.layout.fragment_login;
      case "layout/fragment_mine_0":
        return com.lorrevex.marathonappforandroid.R.layout.fragment_mine;
      case "layout/fragment_run_detail_overview_0":
        return com.lorrevex.marathonappforandroid.R.layout.fragment_run_detail_overview;
      case "layout/item_include_match_center_recommend_0":
        return com.lorrevex.marathonappforandroid.R.layout.item_include_match_center_recommend;
      case "layout/activity_run_setting_0":
        return com.lorrevex.marathonappforandroid.R.layout.activity_run_setting;
      case "layout/activity_mapbox_0":
        return com.lorrevex.marathonappforandroid.R.layout.activity_mapbox;
      case "layout/item_center_image_card_one_short_0":
        return com.lorrevex.marathonappforandroid.R.layout.item_center_image_card_one_short;
      case "layout/activity_my_info_0":
        return com.lorrevex.marathonappforandroid.R.layout.activity_my_info;
      case "layout/fragment_medal_0":
        return com.lorrevex.marathonappforandroid.R.layout.fragment_medal;
      case "layout/item_center_recommend_0":
        return com.lorrevex.marathonappforandroid.R.layout.item_center_recommend;
      case "layout/item_match_center_loading_0":
        return com.lorrevex.marathonappforandroid.R.layout.item_match_center_loading;
      case "layout/activity_login_0":
        return com.lorrevex.marathonappforandroid.R.layout.activity_login;
      case "layout/activity_system_setting_0":
        return com.lorrevex.marathonappforandroid.R.layout.activity_system_setting;
      case "layout/item_search_history_0":
        return com.lorrevex.marathonappforandroid.R.layout.item_search_history;
      case "layout/activity_entry_form_0":
        return com.lorrevex.marathonappforandroid.R.layout.activity_entry_form;
      case "layout/fragment_run_detail_chart_0":
        return com.lorrevex.marathonappforandroid.R.layout.fragment_run_detail_chart;
      case "layout/activity_login_confirm_0":
        return com.lorrevex.marathonappforandroid.R.layout.activity_login_confirm;
      case "layout/activity_home_0":
        return com.lorrevex.marathonappforandroid.R.layout.activity_home;
      case "layout/fragment_match_center_0":
        return com.lorrevex.marathonappforandroid.R.layout.fragment_match_center;
      case "layout/activity_main_0":
        return com.lorrevex.marathonappforandroid.R.layout.activity_main;
      case "layout/activity_match_filter_0":
        return com.lorrevex.marathonappforandroid.R.layout.activity_match_filter;
      case "layout/fragment_match_center_item_0":
        return com.lorrevex.marathonappforandroid.R.layout.fragment_match_center_item;
      case "layout/activity_user_agreement_0":
        return com.lorrevex.marathonappforandroid.R.layout.activity_user_agreement;
      case "layout/activity_contact_us_0":
        return com.lorrevex.marathonappforandroid.R.layout.activity_contact_us;
      case "layout/activity_my_registrations_0":
        return com.lorrevex.marathonappforandroid.R.layout.activity_my_registrations;
      case "layout/activity_training_schedule_0":
        return com.lorrevex.marathonappforandroid.R.layout.activity_training_schedule;
      case "layout/activity_welcome_0":
        return com.lorrevex.marathonappforandroid.R.layout.activity_welcome;
      case "layout/activity_training_plans_0":
        return com.lorrevex.marathonappforandroid.R.layout.activity_training_plans;
      case "layout/activity_webpage_0":
        return com.lorrevex.marathonappforandroid.R.layout.activity_webpage;
      case "layout/item_match_center_normal_loading_0":
        return com.lorrevex.marathonappforandroid.R.layout.item_match_center_normal_loading;
      case "layout/item_center_recommend_title_0":
        return com.lorrevex.marathonappforandroid.R.layout.item_center_recommend_title;
      case "layout/layout_match_center_normal_0":
        return com.lorrevex.marathonappforandroid.R.layout.layout_match_center_normal;
      case "layout/fragment_my_registrations_match_0":
        return com.lorrevex.marathonappforandroid.R.layout.fragment_my_registrations_match;
      case "layout/activity_training_categories_0":
        return com.lorrevex.marathonappforandroid.R.layout.activity_training_categories;
      case "layout/activity_notice_list_0":
        return com.lorrevex.marathonappforandroid.R.layout.activity_notice_list;
      case "layout/activity_pace_setting_0":
        return com.lorrevex.marathonappforandroid.R.layout.activity_pace_setting;
      case "layout/include_match_center_normal_loading_0":
        return com.lorrevex.marathonappforandroid.R.layout.include_match_center_normal_loading;
      case "layout/item_center_image_card_one_0":
        return com.lorrevex.marathonappforandroid.R.layout.item_center_image_card_one;
      case "layout/activity_bind_account_0":
        return com.lorrevex.marathonappforandroid.R.layout.activity_bind_account;
      case "layout/item_training_day_0":
        return com.lorrevex.marathonappforandroid.R.layout.item_training_day;
      case "layout/layout_login_0":
        return com.lorrevex.marathonappforandroid.R.layout.layout_login;
      case "layout/activity_account_security_0":
        return com.lorrevex.marathonappforandroid.R.layout.activity_account_security;
      case "layout/activity_splash_screen_0":
        return com.lorrevex.marathonappforandroid.R.layout.activity_splash_screen;
      case "layout/fragment_quick_login_0":
        return com.lorrevex.marathonappforandroid.R.layout.fragment_quick_login;
      case "layout/activity_run_list_0":
        return com.lorrevex.marathonappforandroid.R.layout.activity_run_list;
      case "layout/layout_toolbar_0":
        return com.lorrevex.marathonappforandroid.R.layout.layout_toolbar;
      case "layout/activity_training_camp_0":
        return com.lorrevex.marathonappforandroid.R.layout.activity_training_camp;
      case "layout/activity_match_search_result_0":
        return com.lorrevex.marathonappforandroid.R.layout.activity_match_search_result;
      case "layout/activity_match_search_0":
        return com.lorrevex.marathonappforandroid.R.layout.activity_match_search;
    }
    // Returns 0 for any non-null tag that no case lists, the same result as a null tag, so a miss
    // can be detected before calling getDataBinder.
    return 0;
  }
  
  /**
   * Uses the id as a direct index into InnerBrLookup.sKeys, so the position in the array is the
   * id. With the 50 names listed, 0 gives "_all", 1 gives "aboutViewModel", 49 gives
   * "welcomeViewModel", and 50 or -1 gives null.
   */
  String convertBrIdToString(int id) {
    // Both bounds are checked because an index below 0, or at or beyond the array length, throws
    // ArrayIndexOutOfBoundsException. With this check every out-of-range int, Integer.MIN_VALUE
    // included, maps to null instead.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    // Returns the stored String itself. Strings are immutable, so the caller cannot change a table
    // entry through the returned value.
    return InnerBrLookup.sKeys[id];
  }
  
  /**
   * A static nested class is initialised by the JVM only when one of its static fields is first
   * read. The table is therefore built on the first convertBrIdToString call and costs nothing
   * before then.
   */
  private static class InnerBrLookup {
    /**
     * Names are sorted alphabetically with "_all" first, and each name's index is the id it
     * answers to. Inserting a name in the middle shifts every later id by one, so the indices must
     * stay in step with the ids callers pass.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"aboutViewModel"
      ,"accountUtils"
      ,"asViewModel"
      ,"bannerVM"
      ,"barViewModel"
      ,"bindVerifyViewModel"
      ,"bindViewModel"
      ,"contactUsVM"
      ,"dayModel"
      ,"entryFormModel"
      ,"history"
      ,"homeViewModel"
      ,"itemVM"
      ,"loadingViewModel"
      ,"loginActivityViewModel"
      ,"loginConfirmViewModel"
      ,"loginViewModel"
      ,"mapboxVM"
      ,"matchFilterViewModel"
      ,"matchSearchResultViewModel"
      ,"matchSearchViewModel"
      ,"matchViewModel"
      ,"medalListViewModel"
      ,"medalViewModel"
      ,"mineViewModel"
      ,"myInfoViewModel"
      ,"myRegistrationsMatchViewModel"
      ,"myRegistrationsViewModel"
      ,"noticeDetailViewModel"
      ,"noticeListViewModel"
      ,"pbSettingViewModel"
      ,"rdChartViewModel"
      ,"rdLapViewModel"
      ,"rdOverviewViewModel"
      ,"resetPwViewModel"
      ,"runDetailViewModel"
      ,"runListViewModel"
      ,"runSettingUtil"
      ,"runSettingViewModel"
      ,"runViewModel"
      ,"splashScreenViewModel"
      ,"startRunViewModel"
      ,"systemSettingViewModel"
      ,"toolbarViewModel"
      ,"trainingCategoriesViewModel"
      ,"trainingPlansViewModel"
      ,"trainingScheduleViewModel"
      ,"webpageViewModel"
      ,"welcomeViewModel"};
  }
}
