/*
 * Runs a five-page wizard that collects a runner's profile, goal, pace and weekly schedule, asks
 * the server for suggested training plans, then creates the plan. The constructor inflates one
 * page per step into a ViewPager with swiping turned off, so only goToStep changes pages. Each
 * page's init method binds its views into fields and wires click handlers to bottom-sheet pickers
 * or dialogs. Their callbacks write plain fields (metres, seconds per km, seconds, epoch
 * milliseconds) and refresh the bound text. The action button validates the current step first;
 * step 3 requests suggestions shown on step 4, where createPlan submits values kept from earlier
 * steps.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.GeneralViewPagerAdapter;
import com.lorrevex.marathonappforandroid.adapter.SelectableTextListAdapter;
import com.lorrevex.marathonappforandroid.bean.SelectableTextItem;
import com.lorrevex.marathonappforandroid.bean.hero.HeroBean;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;
import com.lorrevex.marathonappforandroid.bean.training.ProTrainingResponse;
import com.lorrevex.marathonappforandroid.databinding.ActivityProTrainingCreateBinding;
import com.lorrevex.marathonappforandroid.manager.RunDataManager;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.AccountUtils;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.ImageLoadUtil;
import com.lorrevex.marathonappforandroid.util.MarathonDataUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ProTrainingHelper;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;
import com.lorrevex.marathonappforandroid.widget.popview.DatePickerPopView;
import com.lorrevex.marathonappforandroid.widget.popview.PickerPopView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observer;

import com.lxj.xpopup.XPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.lxj.xpopup.core.BottomPopupView;

import io.reactivex.disposables.Disposable;

import app.function.Consumer;

/**
 * Implements the pager listener only so that onPageSelected can keep step equal to the page on
 * screen; the two scroll callbacks are empty.
 */
public class ProTrainingCreateViewModel extends BaseViewModel implements ViewPager.OnPageChangeListener {
    /**
     * Values stored on the target-type list items, matched by index to the string array rows. The
     * first row carries 2 and the second carries 1; step 1 validation only checks that targetType
     * is above zero.
     */
    public static final int[] targetTypeValues = new int[]{2, 1};
    /**
     * Target distances in metres, matched by index to the label array. The last entry equals
     * DISTANCE_OTHER, so that row opens the custom distance picker instead of being taken as a
     * distance.
     */
    public static final int[] targetDistanceValues = new int[]{5000, 10000, 21097, 42195, 9999999};
    /**
     * Index of the confirm page, the last of pages 0 to 4. The page before it (LAST_PAGE - 1)
     * sends the plan suggestion request instead of simply advancing.
     */
    private static final int LAST_PAGE = 4;
    private static final int DISTANCE_OTHER = 9999999;
    /**
     * Inclusive bounds on training days per week, checked when leaving step 3. updateDays
     * separately refuses to add a seventh day.
     */
    private static final int DAYS_MIN = 3;
    private static final int DAYS_MAX = 6;
    //个人情况
    @SuppressWarnings("FieldCanBeLocal")
    public int gender;
    /**
     * Birthday in epoch milliseconds; 0 means unset and fails step 0 validation. It is converted
     * to seconds when sent to the server.
     */
    @SuppressWarnings("FieldCanBeLocal")
    public long birthTime;
    /**
     * Height in centimetres; the picker offers 140 to 220, and 0 means unset.
     */
    @SuppressWarnings("FieldCanBeLocal")
    public int height;
    /**
     * Weight in kilograms; the picker offers 40 to 150, and 0 means unset.
     */
    @SuppressWarnings("FieldCanBeLocal")
    public int weight;
    /**
     * Stays 0 until updateBmi has both a height and a weight.
     */
    @SuppressWarnings("FieldCanBeLocal")
    public float bmi;
    @SuppressWarnings("FieldCanBeLocal")
    public String nickname;

    //目标设置
    @SuppressWarnings("FieldCanBeLocal")
    public int targetType;
    /**
     * Distance in metres chosen on the target page (step 1); requests send distance from the pace
     * page, not this value.
     */
    @SuppressWarnings("FieldCanBeLocal")
    public int targetDistance;
    /**
     * Selected row in each of the three custom distance columns (km, tenth, hundredth), reused to
     * preselect the picker when it reopens.
     */
    @SuppressWarnings("FieldCanBeLocal")
    public int[] customDistanceIndexes = new int[3];
    @SuppressWarnings("FieldCanBeLocal")
    public ArrayList<String> kmOptions;
    @SuppressWarnings("FieldCanBeLocal")
    public ArrayList<String> decimalOptions;
    @SuppressWarnings("FieldCanBeLocal")
    public ArrayList<String> tenthOptions;

    //配速
    @SuppressWarnings("FieldCanBeLocal")
    public int distance;
    /**
     * Goal time in seconds, computed as distance times pace over 1000, or taken directly from the
     * best recent run.
     */
    @SuppressWarnings("FieldCanBeLocal")
    public int targetDuration;
    /**
     * Pace in seconds per kilometre; 0 means no pace is chosen, which fails step 2 validation.
     */
    @SuppressWarnings("FieldCanBeLocal")
    public int pace;
    public TextView autoPaceText;
    public TextView customDistanceText;
    public TextView customPaceText;
    /**
     * Picker rows for pace minutes and seconds; row 0 of the minutes column means 2 minutes.
     */
    public int[] paceValues = new int[2];
    //最近有效跑步
    @SuppressWarnings("FieldCanBeLocal")
    public int bestDistance;
    /**
     * Raw duration in seconds of the best recent run; 0 while no qualifying run has been found.
     */
    @SuppressWarnings("FieldCanBeLocal")
    public int bestTime;
    @SuppressWarnings("FieldCanBeLocal")
    public int bestPace;
    /**
     * Its visibility doubles as a flag: VISIBLE means the recent-run pace is the active choice,
     * and the custom pickers reset the other half of the pair when they replace it.
     */
    public View recentSelectedIcon;
    public LinearLayout recentPaceLayout;
    public TextView recentTipText;

    //训练频率
    public TreeSet<Integer> selectedDays;
    /**
     * Preset target distances in metres. They are index-aligned with bestPerformanceDistances,
     * which supplies both the picker rows and the labels looked up in getTargetDistanceLabel.
     */
    public static final int[] presetDistances = new int[]{1600, 3000, 5000, 10000, 21097, 42195};
    /**
     * Starting rows of the hour, minute and second columns of the notify-time picker, updated
     * after each pick.
     */
    @SuppressWarnings("FieldCanBeLocal")
    public int[] notifyTimeIndexes = new int[]{7, 43, 20};
    public TextView daysCountText;
    public TextView weekDistanceText;
    public TextView startDateText;
    public TextView endDateText;
    public TextView weeksText;
    public TextView notifyTimeText;
    //计划概要页
    public TextView planNameText;
    public TextView planDateText;
    public RecyclerView planDetailRecycler;

    public TextView genderText;
    public TextView birthdayText;
    public TextView heightText;
    public TextView weightText;
    public TextView bmiText;

    public SelectableTextListAdapter targetDistanceAdapter;
    public SelectableTextItem customDistanceItem;

    public ArrayList<String> bestPerformanceDistances = new ArrayList<>();

    /**
     * Current wizard page, 0 to LAST_PAGE; it drives validation, navigation and the action button
     * label.
     */
    public int step;
    /**
     * Epoch milliseconds. Setting a start date resets endDate to 0 because weeks and the end
     * picker's range are derived from the start.
     */
    public long startDate;
    public long endDate;
    /**
     * Weekly distance from the distance dialog; it is shown on the frequency page.
     */
    public int weekDistance;
    /**
     * Number of plan weeks, set either by the weeks picker (2 to 16) or from the end date; 0 fails
     * step 3 validation.
     */
    public int weeks;
    // -999999 marks a notify time that has not been picked yet
    public long notifyTime = -999999L;
    /**
     * Row of the chosen preset in presetDistances; it also preselects the target distance picker.
     */
    public int targetDistanceIndex;
    /**
     * Comma-separated weekday numbers built by suggestPlans and reused unchanged by createPlan, so
     * createPlan relies on a suggestion having been made first.
     */
    public String weekdaysParam;

    public List<View> pageViews;
    public List<String> pageTitles;
    public BaseActivity activity;
    public ActivityProTrainingCreateBinding binding;
    /**
     * Observable label and Previous-button visibility for the action bar, recomputed by
     * updateActionButton after each step change.
     */
    public final ObservableField<String> actionText = new ObservableField<>();
    public final ObservableBoolean showPrevious = new ObservableBoolean();

    public ProTrainingCreateViewModel(BaseActivity activity, ActivityProTrainingCreateBinding binding) {
        this.activity = activity;
        this.binding = binding;
        // Titles are built before the pages because the pager adapter in initPages takes both
        // lists.
        initPageTitles();
        initDistanceOptions();
        try {
            // An exception from any page initializer is printed and construction continues, so
            // later pages and their fields may be left uninitialized.
            initPages();
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateActionButton();
    }

    private void onGenderPicked(int index1, int index2, int index3) {
        // Picker rows are zero-based, while gender codes start at 1: row 0 gives 1 (man) and row 1
        // gives 2 (woman).
        gender = index1 + 1;
        setGender(gender);
    }

    private void onHeightPicked(int index1, int index2, int index3) {
        // The height list starts at 140, so row 35 gives 175 cm.
        height = index1 + 140;
        setHeight(height);
        updateBmi();
    }

    private void onNotifyTimePicked(ArrayList hours, ArrayList minutes, int index1, int index2, int index3) {
        notifyTimeIndexes[0] = index1;
        notifyTimeIndexes[1] = index2;
        notifyTimeIndexes[2] = index3;

        Calendar calendar = Calendar.getInstance();
        // The date and milliseconds stay at the current moment; only the time of day is replaced.
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt((String) hours.get(index1)));
        calendar.set(Calendar.MINUTE, Integer.parseInt((String) minutes.get(index2)));
        // The third column is filled from the same list as the minutes (onNotifyTimeClicked
        // aliases them), so its row is also read from minutes. That list holds 0 to 59, which fits
        // seconds too.
        calendar.set(Calendar.SECOND, Integer.parseInt((String) minutes.get(index3)));
        setNotifyTime(calendar.getTime());
    }

    private void onWeekDistancePicked(Integer distance) throws Exception {
        weekDistance = distance;
        weekDistanceText.setText(MarathonDataUtils.formatDistanceMeter(weekDistance)
                .concat(activity.getString(R.string.km)));
    }

    private void onWeeksPicked(int index1, int index2, int index3) {
        // Rows start at 2 weeks: row 0 gives 2 and row 14 gives 16.
        setWeeks(index1 + 2);
    }

    private void onWeightPicked(int index1, int index2, int index3) {
        // The weight list starts at 40, so row 30 gives 70 kg.
        weight = index1 + 40;
        setWeight(weight);
        updateBmi();
    }

    /**
     * Selection is single-choice. The clicked view's tag must be the item, and views without such
     * a tag are ignored. Every item is re-marked by equals, and the adapter is refreshed even if
     * the consumer throws, so the highlight still updates.
     */
    public static void onTargetItemClicked(List<SelectableTextItem> items, Consumer<SelectableTextItem> consumer, SelectableTextListAdapter adapter, View view) {
        if (view != null && view.getTag() != null && view.getTag() instanceof SelectableTextItem) {
            SelectableTextItem item = (SelectableTextItem) view.getTag();
            for (SelectableTextItem i : items) {
                i.setSelected(i.equals(item));
            }

            try {
                consumer.accept(item);
            } catch (Exception e) {
                e.printStackTrace();
            }

            adapter.notifyDataSetChanged();
        }
    }

    private void onTargetDistancePicked(int index1, int index2, int index3) {
        targetDistanceIndex = index1;

        // Relies on bestPerformanceDistances, the picker's rows, lining up with presetDistances; a
        // row beyond the preset array would throw here.
        distance = presetDistances[targetDistanceIndex];
        customDistanceText.setText(getTargetDistanceLabel());
        // If the recent-run choice was active, its pace belongs to another distance and is
        // dropped; the user must then pick a pace again.
        if (recentSelectedIcon.getVisibility() == View.VISIBLE) {
            pace = 0;
        }
        recentSelectedIcon.setVisibility(View.INVISIBLE);
        // Metres times seconds per km over 1000 gives seconds: 5000 m at 300 s/km is 1500 s. With
        // pace 0 the duration is 0.
        targetDuration = distance * pace / 1000;
    }

    private void onPacePicked(ArrayList minutes, ArrayList seconds, int index1, int index2, int index3) {
        paceValues[0] = index1;
        paceValues[1] = index2;
        // Minutes start at 2, so rows 3 and 30 give 5 * 60 + 30 = 330 s/km, the range spanning 120
        // to 659.
        pace = Integer.parseInt((String) minutes.get(paceValues[0])) * 60
                + Integer.parseInt((String) seconds.get(paceValues[1]));
        // Leaving the recent-run choice drops its distance, so the goal time below becomes 0 until
        // a distance is picked.
        if (recentSelectedIcon.getVisibility() == View.VISIBLE) {
            distance = 0;
        }
        customPaceText.setText(MarathonDataUtils.formatMMSSPace(pace));
        recentSelectedIcon.setVisibility(View.INVISIBLE);
        targetDuration = distance * pace / 1000;
    }

    private void onCustomDistancePicked(int index1, int index2, int index3) {
        customDistanceIndexes[0] = index1;
        customDistanceIndexes[1] = index2;
        customDistanceIndexes[2] = index3;

        // Builds metres from three columns: kmOptions row 10, ".5" and "3" give 10000 + 500 + 30 =
        // 10530 m. The dot is stripped so ".5" parses as 5.
        targetDistance = Integer.parseInt(kmOptions.get(customDistanceIndexes[0])) * 1000
                + Integer.parseInt(decimalOptions.get(customDistanceIndexes[1]).replace(".", "")) * 100
                + Integer.parseInt(tenthOptions.get(customDistanceIndexes[2])) * 10;
        // Only the list item that opened the picker is relabelled; if none is remembered, only
        // targetDistance changes.
        if (targetDistanceAdapter != null && customDistanceItem != null) {
            customDistanceItem.setDisplayValue(MarathonDataUtils.formatDistanceMeter(targetDistance)
                    .concat(activity.getString(R.string.km)));
            targetDistanceAdapter.notifyDataSetChanged();
        }
    }

    private void onTargetTypePicked(SelectableTextItem item) throws Exception {
        targetType = item.getValue();

    }

    private void onTargetDistanceClicked(SelectableTextItem item) throws Exception {
        // The sentinel row does not set targetDistance. The picker's listener fires on a later
        // user action, after customDistanceItem has been assigned below, so its callback can
        // relabel that row.
        if (Float.compare(item.getValue(), DISTANCE_OTHER) == 0) {
            showCustomDistancePicker();
            customDistanceItem = item;
        } else {
            targetDistance = item.getValue();
            // Clearing the remembered item keeps later custom picks from relabelling a preset row.
            customDistanceItem = null;
        }
    }

    public final void initDistanceOptions() {
        // 101 entries, "0" to "100", so a custom distance tops out at 100.99 km.
        kmOptions = new ArrayList<>();
        for (int i = 0; i <= 100; i++) {
            kmOptions.add(String.valueOf(i));
        }

        decimalOptions = new ArrayList<>();
        for (int i = 0; i <= 9; i++) {
            decimalOptions.add(".".concat(String.valueOf(i)));
        }

        tenthOptions = new ArrayList<>();
        for (int i = 0; i <= 9; i++) {
            tenthOptions.add(String.valueOf(i));
        }
    }

    public final void showCustomDistancePicker() {
        PickerPopView customDistancePicker = new PickerPopView(activity);
        customDistancePicker.setFirstData(kmOptions, customDistanceIndexes[0]);
        customDistancePicker.setSecondData(decimalOptions, customDistanceIndexes[1]);
        customDistancePicker.setThirdData(tenthOptions, customDistanceIndexes[2]);
        customDistancePicker.setTitle(activity.getString(R.string.new_sport_custom_distance));
        customDistancePicker.setOnDataSelecterListener((index1, index2, index3) -> onCustomDistancePicked(index1, index2, index3));
        showPicker(customDistancePicker);
    }

    public final void setGender(int gender) {
        this.gender = gender;
        genderText.setText(getGenderLabel(gender));
    }

    public final String getGenderLabel(int gender) {
        switch (gender) {
            case 1:
                return activity.getString(R.string.man);
            case 2:
                return activity.getString(R.string.woman);
        }
        return "";
    }

    public final void setBirthday(Date date) {
        birthTime = date.getTime();
        // Formatted for display only; the stored value is the epoch milliseconds from the date.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        birthdayText.setText(dateFormat.format(date));
    }

    public final void setWeight(int weight) {
        // Non-positive values, such as an empty profile weight, leave the field and text
        // unchanged, so step 0 still fails until a weight is picked.
        if (weight <= 0) {
            return;
        }

        this.weight = weight;
        weightText.setText(String.valueOf(weight)
                .concat(activity.getString(R.string.weight_unit)));
    }

    public final void setHeight(int height) {
        if (height <= 0) {
            return;
        }

        this.height = height;
        heightText.setText(String.valueOf(height)
                .concat(activity.getString(R.string.height_unit)));
    }

    public final void updateBmi() {
        // With either value missing, the old bmi (initially 0) is kept and the text stays
        // untouched.
        if (height == 0 || weight == 0) {
            return;
        }

        float meterHeight = (float) height / 100;
        // Kilograms divided by metres squared: 70 kg at 175 cm gives 70 / 1.75 / 1.75 = 22.857,
        // shown as "22.86".
        bmi = (float) weight / meterHeight / meterHeight;
        bmiText.setText(String.format(Locale.getDefault(), "%.2f", bmi));
    }

    public final void setStartDate(Date date) {
        startDate = date.getTime();
        startDateText.setText(DateUtils.formatDateTime(activity, startDate,
                DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE));
        // The end date and its week count only make sense relative to the start, so the end must
        // be picked again.
        endDate = 0;
        endDateText.setText("");
    }

    public final void setEndDate(Date date) {
        endDate = date.getTime();
        endDateText.setText(DateUtils.formatDateTime(activity, endDate,
                DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE));
        // Whole weeks between the dates plus one: an end 14 days after the start gives 2 + 1 = 3
        // weeks, and the latest allowed end, 126 days after, gives 19.
        setWeeks((int) ((endDate - startDate) / (DateUtils.WEEK_IN_MILLIS) + 1));
    }

    public final void setWeeks(int weeks) {
        this.weeks = weeks;
        weeksText.setText(String.valueOf(weeks)
                .concat(activity.getString(R.string.week)));
    }

    public final void setNotifyTime(Date date) {
        notifyTime = date.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        notifyTimeText.setText(activity.getString(R.string.training_create_notify_time_format,
                dateFormat.format(date)));
    }

    public final void showPicker(BottomPopupView picker) {
        // The popup cannot be closed by an outside touch or Back, so it closes only through the
        // picker's own controls.
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(picker)
                .show();
    }

    public final void initPageTitles() {
        pageTitles = new ArrayList<>();
        pageTitles.add(activity.getString(R.string.training_create_page_info));
        pageTitles.add(activity.getString(R.string.training_create_page_target));
        pageTitles.add(activity.getString(R.string.training_create_page_pace));
        pageTitles.add(activity.getString(R.string.training_create_page_freq));
        pageTitles.add(activity.getString(R.string.training_create_page_confirm));

        // Sets step to 0 before the pager exists, so the first page's button state is computed
        // correctly.
        onPageSelected(0);
    }

    public final void initPages() throws Exception {
        pageViews = new ArrayList<>();
        // Pages must be inflated in step order 0 to 4, since step doubles as the pager index and
        // selects the validation case.
        inflatePage(R.layout.layout_training_create_info, this::initInfoView);
        inflatePage(R.layout.layout_training_create_target, this::initTargetView);
        inflatePage(R.layout.layout_training_create_pace, this::initPaceView);
        inflatePage(R.layout.layout_training_create_freq, this::initFreqView);
        inflatePage(R.layout.layout_training_create_confirm, this::initConfirmView);

        GeneralViewPagerAdapter pagerAdapter = new GeneralViewPagerAdapter(activity, pageTitles, pageViews);
        binding.vpWizard.setAdapter(pagerAdapter);
        // Swiping is disabled and this listener keeps step synced, so page changes go only through
        // goToStep, after validation.
        binding.vpWizard.addOnPageChangeListener(this);
        binding.vpWizard.setCanSwipe(false);
    }

    public final void inflatePage(int layoutId, Consumer<View> initFunction) throws Exception {
        View view = View.inflate(activity, layoutId, null);
        // The view is added to the page list before its initializer runs, keeping page positions
        // aligned with steps.
        pageViews.add(view);
        initFunction.accept(view);
    }

    public final void initInfoView(View view) {
        // Without profile data the page's fields and click listeners stay unbound and nothing is
        // prefilled.
        if (AccountUtils.getInstance().getHeroInfo() == null || AccountUtils.getInstance().getHeroInfo().getHero() == null) {
            return;
        }

        ImageView avatarImageView = view.findViewById(R.id.img_avatar);
        TextView nicknameText = view.findViewById(R.id.tv_nickname);
        genderText = view.findViewById(R.id.tv_gender);
        birthdayText = view.findViewById(R.id.tv_birthday);
        heightText = view.findViewById(R.id.tv_height);
        weightText = view.findViewById(R.id.tv_weight);
        bmiText = view.findViewById(R.id.tv_bmi);
        view.findViewById(R.id.v_gender).setOnClickListener(this::changeGender);
        view.findViewById(R.id.v_birthday).setOnClickListener(this::changeBirthday);
        view.findViewById(R.id.v_weight).setOnClickListener(this::changeWeight);
        view.findViewById(R.id.v_height).setOnClickListener(this::changeHeight);

        HeroBean heroBean = AccountUtils.getInstance().getHeroInfo().getHero();

        ImageLoadUtil.getInstance().setCircleImage(activity, heroBean.getHeadImg(), R.drawable.ic_avatar_default, avatarImageView);
        nickname = heroBean.getNickname();
        nicknameText.setText(nickname);

        setGender(heroBean.getSex());
        setHeight(heroBean.getHeight());
        setWeight(heroBean.getWeight());
        // The profile birthday is in seconds; 0 means none, which leaves birthTime at 0 and blocks
        // step 0.
        if (heroBean.getBirthday() != 0) {
            setBirthday(new Date(heroBean.getBirthday() * 1000L));
        }
        updateBmi();
    }

    public final void changeGender(View view) {
        ArrayList<String> genders = new ArrayList<>();
        genders.add(getGenderLabel(1));
        genders.add(getGenderLabel(2));
        PickerPopView genderPicker = new PickerPopView(activity);
        // Preselects the current gender's row, or row 0 when gender is unset.
        genderPicker.setFirstData(genders, gender == 0 ? 0 : gender - 1);
        genderPicker.setTitle(activity.getString(R.string.my_info_gender));
        genderPicker.setOnDataSelecterListener((index1, index2, index3) -> onGenderPicked(index1, index2, index3));
        showPicker(genderPicker);
    }

    public final void changeBirthday(View view) {
        DatePickerPopView dateWheelPicker = new DatePickerPopView(activity);
        dateWheelPicker.setTitle(activity.getString(R.string.my_info_birthday));
        // When no birthday is set, birthTime is 0, so the picker opens at the epoch start.
        dateWheelPicker.setDate(new Date(birthTime));
        dateWheelPicker.setOnDataChangeListener(this::setBirthday);
        showPicker(dateWheelPicker);
    }

    public final void changeWeight(View view) {
        ArrayList<String> weights = new ArrayList<>();
        for (int i = 40; i <= 150; i++) {
            weights.add(String.valueOf(i));
        }
        PickerPopView weightPicker = new PickerPopView(activity);
        // Maps the current weight back to its row: 70 kg gives row 30; unset opens at row 0 (40
        // kg).
        weightPicker.setFirstData(weights, weight == 0 ? 0 : weight - 40);
        weightPicker.setTitle(activity.getString(R.string.my_info_weight).concat("(kg)"));
        weightPicker.setOnDataSelecterListener((index1, index2, index3) -> onWeightPicked(index1, index2, index3));
        showPicker(weightPicker);
    }

    public final void changeHeight(View view) {
        ArrayList<String> heights = new ArrayList<>();
        for (int i = 140; i <= 220; i++) {
            heights.add(String.valueOf(i));
        }
        PickerPopView heightPicker = new PickerPopView(activity);
        // Maps height back to its row: 175 cm gives row 35; unset opens at row 0 (140 cm).
        heightPicker.setFirstData(heights, height == 0 ? 0 : height - 140);
        heightPicker.setTitle(activity.getString(R.string.my_info_height).concat("(cm)"));
        heightPicker.setOnDataSelecterListener((index1, index2, index3) -> onHeightPicked(index1, index2, index3));
        showPicker(heightPicker);
    }

    public final void initTargetView(View view) {
        setupSelectableList(R.array.training_target_types, targetTypeValues,
                view.findViewById(R.id.rv_target_type), this::onTargetTypePicked);

        // The distance adapter is kept so onCustomDistancePicked can redraw the relabelled custom
        // row.
        targetDistanceAdapter = setupSelectableList(R.array.training_target_distances, targetDistanceValues,
                view.findViewById(R.id.rv_target_distance), this::onTargetDistanceClicked);
    }

    /**
     * Labels come from the string array and values from the parallel int array by index, so the
     * array must not have more entries than values.
     */
    public final SelectableTextListAdapter setupSelectableList(int messageArray, int[] values, RecyclerView view, Consumer<SelectableTextItem> onItemClicked) {
        List<SelectableTextItem> targets = new ArrayList<>();
        String[] messages = activity.getResources().getStringArray(messageArray);
        for (int i = 0; i < messages.length; i++) {
            SelectableTextItem item = new SelectableTextItem();
            item.setTitle(messages[i]);
            item.setValue(values[i]);
            targets.add(item);
        }

        SelectableTextListAdapter adapter = new SelectableTextListAdapter(activity);
        // The listener captures this list and adapter, so clicks update selection in this list
        // only.
        adapter.setOnClickListener(v -> onTargetItemClicked(targets, onItemClicked, adapter, v));
        adapter.setData(targets);
        view.setLayoutManager(new LinearLayoutManager(activity));
        view.setAdapter(adapter);
        return adapter;
    }

    public final void initPaceView(View view) {
        recentSelectedIcon = view.findViewById(R.id.iv_selected_recent);
        autoPaceText = view.findViewById(R.id.tv_auto_pace);
        customDistanceText = view.findViewById(R.id.tv_custom_distance);
        customPaceText = view.findViewById(R.id.tv_custom_pace);
        recentPaceLayout = view.findViewById(R.id.ll_pace_recent);
        recentTipText = view.findViewById(R.id.tv_recent_tip);
        view.findViewById(R.id.v_pace_recent).setOnClickListener(this::onRecentPaceClicked);
        view.findViewById(R.id.v_pace_custom).setOnClickListener(this::showPacePicker);
        view.findViewById(R.id.v_distance_custom).setOnClickListener(this::showTargetDistancePicker);

        String[] distances = activity.getResources().getStringArray(R.array.training_best_performance_distances);
        // Appended once per page initialization; these labels serve both as the target distance
        // picker rows and as names for presetDistances matches.
        bestPerformanceDistances.addAll(Arrays.asList(distances));

        loadRecentRuns();
    }

    public final void loadRecentRuns() {
        Calendar calendar = Calendar.getInstance();
        long currentTime = calendar.getTimeInMillis() / 1000;
        // Looks back 90 days, with times in epoch seconds.
        RunDataManager.getInstance().getRunListAfter(currentTime - 90 * 24 * 3600, new RunDataManager.DataCallback<List<RunRecordBriefBean>>() {
            @Override
            public void dataReceived(List<RunRecordBriefBean> data) {
                // With no runs the best-run fields stay 0, so the recent-pace option does nothing.
                if (data.isEmpty()) {
                    return;
                }

                // Running best values for one pass; only the final winners are copied to the
                // fields.
                int bestDistance = 0;
                int bestTime = Integer.MAX_VALUE;
                int bestPace = 0;
                int bestRaceTime = Integer.MAX_VALUE;
                for (RunRecordBriefBean bean : data) {
                    int timeCost = bean.getDuration();
                    int distance = (int) bean.getDistance();
                    // Keeps runs from 1600 m to 44100 m; shorter or longer runs are skipped.
                    if (distance < 1600 || distance > 44100) {
                        continue;
                    }
                    int pace = bean.getPace();
                    // A missing pace is derived as seconds per km: 3000 s over 10000 m gives 300.
                    if (pace == 0) {
                        pace = timeCost * 1000 / distance;
                    }

                    double adjustmentFactor = 1.08;
                    // Projects the run to 44100 m with exponent 1.08: 10000 m in 3000 s gives 3000
                    // * 4.41^1.08, about 14900 s.
                    double raceTime = timeCost * Math.pow(44100.0 / distance, adjustmentFactor);
                    // A run replaces the kept one when its projected time is below the kept
                    // projected time, its distance is not shorter than the kept distance, and its pace
                    // is between 101 and 3598 s/km. The stored bestTime is the run's raw duration.
                    if ((int) raceTime < bestRaceTime && distance >= bestDistance
                            && pace > 100 && pace < 3599) {
                        bestRaceTime = (int) raceTime;
                        bestTime = timeCost;
                        bestDistance = distance;
                        bestPace = pace;
                    }
                }
                // If no run qualified, bestDistance stays 0 and bestTime stays Integer.MAX_VALUE;
                // onRecentPaceClicked then returns at its guard without applying anything.
                ProTrainingCreateViewModel.this.bestDistance = bestDistance;
                ProTrainingCreateViewModel.this.bestTime = bestTime;
                ProTrainingCreateViewModel.this.bestPace = bestPace;
                // Applies the found run as the default pace choice without a click.
                onRecentPaceClicked(null);
            }
        });
    }

    public final void onRecentPaceClicked(View view) {
        // No qualifying recent run means there is nothing to apply.
        if (bestDistance <= 0 || bestTime <= 0) {
            return;
        }

        distance = bestDistance;
        targetDuration = bestTime;
        pace = bestPace;
        updateRecentPace();
    }

    public final void updateRecentPace() {
        if (distance == 0 || pace == 0) {
            return;
        }

        // Shows the recent choice as exclusive: both custom labels clear and the icon marks the
        // recent row active.
        customPaceText.setText("");
        customDistanceText.setText("");
        recentSelectedIcon.setVisibility(View.VISIBLE);
        autoPaceText.setText("".concat(getTargetDistanceLabel())
                .concat(" ").concat(MarathonDataUtils.formatMMSSPace(pace)));
    }

    public final String getTargetDistanceLabel() {
        String targetDistanceLabel = "";
        for (int i = 0; i < presetDistances.length; i++) {
            // An exact metre match gets its named label, such as 10000 at index 3; any other
            // distance falls through to a formatted kilometre label.
            if (distance == presetDistances[i]) {
                targetDistanceLabel = bestPerformanceDistances.get(i);
            }
        }
        if (TextUtils.isEmpty(targetDistanceLabel)) {
            targetDistanceLabel = MarathonDataUtils.formatDistanceMeterForSingleRun(distance).concat(activity.getString(R.string.km));
        }
        return targetDistanceLabel;
    }

    public void onActionClicked(View view) {
        // On the frequency page the action fetches suggestions, which advance the page on success;
        // on the confirm page it creates the plan; elsewhere it just moves forward.
        if (step == LAST_PAGE - 1) {
            if (validateCurrentStep()) {
                suggestPlans();
            }
        } else if (step == LAST_PAGE) {
            if (validateCurrentStep()) {
                createPlan();
            }
        } else {
            goNextStep();
        }
    }

    public void back(View view) {
        // Asks before leaving: one button only dismisses the dialog and the other finishes the
        // activity, discarding wizard input.
        DialogUtil.show(activity,
                R.string.dialog_title_tips,
                R.string.dialog_add_trip_back_confirm,
                R.string.dialog_add_trip_back_positive,
                R.string.dialog_add_trip_back_negative,
                ProTrainingCreateViewModel::dismissDialog,
                this::finishActivity);
    }

    public void onPreviousClicked(View view) {
        goPreviousStep();
    }

    public final void updateActionButton() {
        int actionId;
        // Steps 1 to 4 show Previous; step 3 is labelled as create although its action requests
        // suggestions, and the confirm page is labelled as confirm.
        if (step == 1 || step == 2) {
            showPrevious.set(true);
            actionId = R.string.training_create_action_next;
        } else if (step == 3) {
            showPrevious.set(true);
            actionId = R.string.training_create_action_create;
        } else if (step == LAST_PAGE) {
            showPrevious.set(true);
            actionId = R.string.training_create_action_confirm;
        } else {
            showPrevious.set(false);
            actionId = R.string.training_create_action_next;
        }
        actionText.set(activity.getString(actionId));
    }

    public final void suggestPlans() {
        activity.showLoading();
        weekdaysParam = "";
        // selectedDays is sorted, so the string is ascending: {1, 3, 5} gives "1,3,5". last()
        // throws on an empty set, which step 3 validation rules out before this is called.
        int last = selectedDays.last();
        for (Integer day : selectedDays) {
            weekdaysParam = weekdaysParam.concat(String.valueOf(day));
            if (last != day) {
                weekdaysParam = weekdaysParam.concat(",");
            }
        }
        // A blank nickname is sent as a single space; millisecond times are divided down to
        // seconds. The goal uses distance and targetDuration from the pace page.
        HttpUtils.createService().suggestProTrainingPlans(
                TextUtils.isEmpty(nickname) ? " " : nickname,
                gender,
                birthTime / 1000,
                height,
                weight,
                bmi,
                startDate / 1000,
                weeks,
                weekdaysParam,
                distance,
                targetDuration,
                notifyTime / 1000)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProTrainingResponse>() {
                    @Override
                    public void onNext(ProTrainingResponse data) {
                        activity.dismissLoading();
                        // Advancing calls goNextStep, which validates step 3 again before showing
                        // the plans.
                        if (renderPlans(data)) {
                            goNextStep();
                        } else {
                            ToastUtil.showToast(R.string.error_server);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.dismissLoading();
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    public final void createPlan() {
        activity.showLoading();
        // Sends the same schedule and goal values as the suggestion request; the response body is
        // not read.
        HttpUtils.createService().createProTrainingPlan(
                weeks,
                weekdaysParam,
                distance,
                targetDuration,
                startDate / 1000,
                notifyTime / 1000)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProTrainingResponse>() {
                    @Override
                    public void onNext(ProTrainingResponse data) {
                        activity.dismissLoading();
                        // On success the wizard is replaced by the training detail screen.
                        Navigator.startTrainingDetailActivity(activity);
                        activity.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.dismissLoading();
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    public final boolean renderPlans(ProTrainingResponse data) {
        // Succeeds only with a non-empty plan list; the first plan's name titles the summary.
        if (data != null && data.getPlans() != null && !data.getPlans().isEmpty()) {
            ProTrainingHelper.renderPlainList(activity, planDetailRecycler, data.getPlans());
            planNameText.setText(data.getPlans().get(0).getPlanname());
            planDateText.setText(data.getSubTitle());
            return true;
        }
        return false;
    }

    public final void goNextStep() {
        // Every forward move requires the current page's fields to be valid; on failure
        // validateCurrentStep already showed a toast.
        if (!validateCurrentStep()) {
            return;
        }
        int newStep = -1;
        switch (step) {
            case 0:
                newStep = 1;
                break;
            case 1:
                newStep = 2;
                break;
            case 2:
                newStep = 3;
                break;
            case 3:
                newStep = 4;
                break;
        }
        // From the last page there is no next step, so nothing happens.
        if (newStep != -1) {
            goToStep(newStep);
        }
    }

    public final boolean validateCurrentStep() {
        String failMessage = activity.getString(R.string.training_create_fail_incomplete);
        boolean success = false;
        switch (step) {
            case 0:
                // Profile requires gender, birthday, weight and height; BMI is not checked.
                success = (gender != 0) && (birthTime != 0) && (weight > 0) && (height > 0);
                break;
            case 1:
                success = (targetDistance > 0) && (targetType > 0);
                break;
            case 2:
                success = (pace > 0) && (distance > 0);
                break;
            case 3:
                // Frequency requires at least one day, a week count and a picked reminder; then
                // the day count must be within DAYS_MIN and DAYS_MAX, with its own message.
                success = (!selectedDays.isEmpty()) && (weeks > 0) && (notifyTime != -999999L);
                if (success && (selectedDays.size() < DAYS_MIN || selectedDays.size() > DAYS_MAX)) {
                    success = false;
                    failMessage = activity.getString(R.string.training_create_days_invalid_format, DAYS_MIN, DAYS_MAX);
                }
                break;
            case 4:
                success = true;
                break;
        }
        if (!success) {
            ToastUtil.showToast(failMessage);
        }
        return success;
    }

    public final void goPreviousStep() {
        // Going back skips validation, and step 0 has no previous page.
        int newStep = -1;
        switch (step) {
            case 1:
                newStep = 0;
                break;
            case 2:
                newStep = 1;
                break;
            case 3:
                newStep = 2;
                break;
            case 4:
                newStep = 3;
                break;
        }
        if (newStep != -1) {
            goToStep(newStep);
        }
    }

    public final void goToStep(int step) {
        // step is set before the pager moves, so onPageSelected writes the same value.
        this.step = step;
        binding.vpWizard.setCurrentItem(step);
        updateActionButton();
        updateRecentVisibility(step);
    }

    public final void updateRecentVisibility(int step) {
        if (step == 2) {
            // On the pace page, the recent-run section is hidden only when no recent run was found
            // and no distance is chosen.
            if (bestDistance == 0 && distance == 0) {
                recentPaceLayout.setVisibility(View.GONE);
                recentTipText.setVisibility(View.GONE);
            }
        }
    }

    public final void onWeeksClicked(View view) {
        ArrayList<String> weeks = new ArrayList<>();
        for (int i = 2; i <= 16; i++) {
            weeks.add(String.valueOf(i));
        }
        PickerPopView weeksPicker = new PickerPopView(activity);
        // Rows start at 2, so 8 weeks preselects row 6.
        weeksPicker.setFirstData(weeks, this.weeks == 0 ? 0 : this.weeks - 2);
        weeksPicker.setTitle(activity.getString(R.string.training_create_weeks));
        weeksPicker.setOnDataSelecterListener((index1, index2, index3) -> onWeeksPicked(index1, index2, index3));
        showPicker(weeksPicker);
    }

    public final void onWeekDistanceClicked(View view) {
        DialogUtil.showDistanceDialog(activity,
                R.string.training_create_distance_title,
                R.string.dialog_ok,
                R.string.dialog_cancel,
                weekDistance, distance -> onWeekDistancePicked(distance));
    }

    public final void onNotifyTimeClicked(View view) {
        ArrayList<String> hours = new ArrayList<>();
        ArrayList<String> minutes = new ArrayList<>();
        // The third column reuses the minutes list, so 0 to 59 serves for seconds too.
        ArrayList<String> seconds = minutes;
        for (int i = 0; i < 24; i++) {
            hours.add(String.valueOf(i));
        }
        for (int i = 0; i < 60; i++) {
            minutes.add(String.valueOf(i));
        }
        PickerPopView notifyTimePicker = new PickerPopView(activity);
        notifyTimePicker.setFirstData(hours, notifyTimeIndexes[0]);
        notifyTimePicker.setSecondData(minutes, notifyTimeIndexes[1]);
        notifyTimePicker.setThirdData(seconds, notifyTimeIndexes[2]);
        notifyTimePicker.setTitle(activity.getString(R.string.training_create_notify_time));
        notifyTimePicker.setOnDataSelecterListener((index1, index2, index3) -> onNotifyTimePicked(hours, minutes, index1, index2, index3));
        showPicker(notifyTimePicker);
    }

    public final void onEndDateClicked(View view) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startDate);
        // The end date must fall 14 to 126 days after the start, since 14 days are added and then
        // 112 more.
        calendar.add(Calendar.DAY_OF_YEAR, 14);
        Date minDate = calendar.getTime();
        calendar.add(Calendar.DAY_OF_YEAR, 14 * 8);
        Date maxDate = calendar.getTime();

        DialogUtil.showCalendarDialog(activity,
                activity.getString(R.string.training_plan_select_date),
                activity.getString(R.string.dialog_save),
                activity.getString(R.string.dialog_cancel),
                new Date(endDate),
                minDate, maxDate,
                this::setEndDate);
    }

    public final void updateDaysCount() {
        // Shows the count of selected weekdays out of seven, such as "3/7".
        daysCountText.setText(String.format(Locale.getDefault(), "%d/7", selectedDays.size()));
    }

    private void updateDays(View list, View tableLayout) {
        if (tableLayout.getTag() == null || !(tableLayout.getTag() instanceof Integer)) {
            return;
        }

        // The tag is the weekday number 1 to 7 set in initFreqView; a tapped day toggles, and
        // adding fails once six are chosen.
        int d = (Integer) tableLayout.getTag();
        if (selectedDays.contains(d)) {
            // Boxing makes this Set.remove(Object), so the number is removed as a value, not used
            // as an index.
            selectedDays.remove(d);
            list.setVisibility(View.INVISIBLE);
        } else if (selectedDays.size() >= 6) {
            ToastUtil.showToast(activity.getString(R.string.training_create_days_gt_format, 6));
        } else {
            selectedDays.add(d);
            list.setVisibility(View.VISIBLE);
        }
        updateDaysCount();
    }

    public final void changeStartDate(View view) {
        Calendar calendar = Calendar.getInstance();
        // The window runs from today to seven days after it. Picking a date clears
        // the end date.
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The minimum carries the current time of day, not midnight.
        Date minDate = calendar.getTime();
        calendar.add(Calendar.DAY_OF_YEAR, 7);
        Date nextDate = calendar.getTime();

        DialogUtil.showCalendarDialog(activity,
                activity.getString(R.string.training_plan_select_date),
                activity.getString(R.string.dialog_save),
                activity.getString(R.string.dialog_cancel),
                new Date(startDate),
                minDate, nextDate,
                this::setStartDate);
    }

    public final void showTargetDistancePicker(View view) {
        PickerPopView customDistancePicker = new PickerPopView(activity);
        // Opens at the last chosen preset row, or row 0 when none was picked.
        customDistancePicker.setFirstData(bestPerformanceDistances, targetDistanceIndex);
        customDistancePicker.setTitle(activity.getString(R.string.new_sport_target_distance));
        customDistancePicker.setOnDataSelecterListener((index1, index2, index3) -> onTargetDistancePicked(index1, index2, index3));
        showPicker(customDistancePicker);
    }

    public final void showPacePicker(View view) {
        ArrayList<String> minutes = new ArrayList<>();
        for (int i = 2; i <= 10; i++) {
            minutes.add(String.valueOf(i));
        }
        ArrayList<String> seconds = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            seconds.add(String.valueOf(i));
        }
        PickerPopView customPacePicker = new PickerPopView(activity);
        customPacePicker.setFirstData(minutes, paceValues[0]);
        customPacePicker.setSecondData(seconds, paceValues[1]);
        customPacePicker.setTitle(activity.getString(R.string.new_sport_target_pace));
        // Passes the lists the picker shows, so rows are parsed back from the same values.
        customPacePicker.setOnDataSelecterListener((index1, index2, index3) -> onPacePicked(minutes, seconds, index1, index2, index3));
        showPicker(customPacePicker);
    }

    public final void initConfirmView(View view) {
        planNameText = view.findViewById(R.id.tv_plan_name);
        planDateText = view.findViewById(R.id.tv_plan_date);
        planDetailRecycler = view.findViewById(R.id.rv_plan_detail);
    }

    public final void initFreqView(View view) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 18);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // Created here, so the day checks in validation and suggestPlans expect this page to be
        // initialized.
        selectedDays = new TreeSet<>();
        ViewGroup daysLayout = view.findViewById(R.id.v_days);
        daysCountText = view.findViewById(R.id.tv_days_count);
        weekDistanceText = view.findViewById(R.id.tv_week_distance);
        startDateText = view.findViewById(R.id.tv_start_date);
        endDateText = view.findViewById(R.id.tv_end_date);
        notifyTimeText = view.findViewById(R.id.tv_notify_time);
        weeksText = view.findViewById(R.id.tv_weeks);
        view.findViewById(R.id.v_week_distance).setOnClickListener(this::onWeekDistanceClicked);
        view.findViewById(R.id.v_start_date).setOnClickListener(this::changeStartDate);
        view.findViewById(R.id.v_end_date).setOnClickListener(this::onEndDateClicked);
        view.findViewById(R.id.v_notify_time).setOnClickListener(this::onNotifyTimeClicked);
        view.findViewById(R.id.v_weeks).setOnClickListener(this::onWeeksClicked);

        String[] weekDayLabels = activity.getResources().getStringArray(R.array.training_weekdays);

        for (int i = 0; i < weekDayLabels.length; i++) {
            View weekDay = LayoutInflater.from(activity).inflate(R.layout.layout_train_week_select, null);
            RelativeLayout weekDayLayout = weekDay.findViewById(R.id.rl_week);
            TextView weekDayText = weekDay.findViewById(R.id.tv_week);
            View weekDayCheck = weekDay.findViewById(R.id.v_selected);
            weekDayText.setText(weekDayLabels[i]);
            weekDayLayout.setTag(i + 1); // tag starts from 1
            weekDayText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // Passes the row's check mark and the tagged layout; the check shows or hides with the
            // selection.
            weekDayLayout.setOnClickListener(v -> updateDays(weekDayCheck, v));
            daysLayout.addView(weekDay);
        }
        // Runs after the text views are bound because setStartDate writes to them; it defaults the
        // start to today and clears any end date.
        setStartDate(Calendar.getInstance().getTime());
        updateDaysCount();
    }

    public static void dismissDialog(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }

    private void finishActivity(DialogInterface dialog, int whichButton) {
        activity.finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps step in sync with the displayed page, including the call made during construction.
        step = position;
    }
}
