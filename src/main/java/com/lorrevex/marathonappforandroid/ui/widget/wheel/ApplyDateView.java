/*
 * Form row showing a date as yyyy-MM-dd and choosing it through three numeric wheels in a
 * full-width dialog. The year, month and day fields hold the shown date: setDate writes them and
 * refreshes the text. updateDays rebuilds the day wheel's adapter when the selected month or year
 * allows fewer or more days. showDatePicker builds the dialog and wheels during init, so setDate
 * and updateDays find them in place after construction.
 */
package com.lorrevex.marathonappforandroid.ui.widget.wheel;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.widget.wheel.adapter.NumericWheelAdapter;

public class ApplyDateView extends ApplyNormalContentView {

    @SuppressWarnings("FieldCanBeLocal")
    private TextView dateView;

    private NumericWheelAdapter monthAdapter;
    private NumericWheelAdapter yearAdapter;
    private NumericWheelAdapter dayAdapter;

    /**
     * Default date 1991-03-15, shown in the text from construction until setDate changes it.
     */
    int year = 1991;
    int month = 3;
    int day = 15;

    boolean enabled = true;

    Dialog dialog;

    WheelView yearWheel;
    WheelView monthWheel;
    WheelView dayWheel;

    private LinearLayout parentLayout;
    private Activity activity;

    public ApplyDateView(Activity activity) {
        super(activity);

        init(activity);
    }

    @Override
    public String getContent() {
        return dateView.getText().toString().trim();
    }

    private void init(Activity activity) {
        this.activity = activity;
        View.inflate(activity, R.layout.view_apply_date, this);
        findViews();
        createAdapters();
        setListeners();
    }

    public void setEnable(boolean isEnable) {
        this.enabled = isEnable;
    }

    private void createAdapters() {
        // Adapters must exist before showDatePicker, which sets them on the wheels; updateDateText
        // then fills the text from the default fields.
        yearAdapter = new NumericWheelAdapter(1901, 2100, 1, "", true);
        monthAdapter = new NumericWheelAdapter(1, 13, 1, "", true);
        dayAdapter = new NumericWheelAdapter(1, 32, 1, "", true);

        showDatePicker();

        updateDateText();
    }

    private void findViews() {
        mIvNeed = (ImageView) findViewById(R.id.iv_need);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        dateView = (TextView) findViewById(R.id.tv_data);
        parentLayout = (LinearLayout) findViewById(R.id.parent);
    }

    public void setLeftPadding(int padding) {
        parentLayout.setPadding(padding, 0, 0, 0);
    }

    private void setListeners() {
        dateView.setOnClickListener(new DateFieldClickListener(this));
    }

    /**
     * Builds the dialog and assigns fresh wheel references but does not show it. Each wheel is
     * positioned only when the stored value is in range: years 1902 to 2100, months 1 to 12, days
     * 1 to 31.
     */
    final void showDatePicker() {
        final View v = LayoutInflater.from(activity).inflate(R.layout.dialog_select_date, null);

        yearWheel = (WheelView) v.findViewById(R.id.wheel_year);
        monthWheel = (WheelView) v.findViewById(R.id.wheel_month);
        dayWheel = (WheelView) v.findViewById(R.id.wheel_day);

        TextView certainBtn = (TextView) v.findViewById(R.id.tv_certain);
        TextView cancelBtn = (TextView) v.findViewById(R.id.tv_cancel);

        yearWheel.setAdapter(yearAdapter);
        if (year < 2101 && year > 1901) {
            yearWheel.setCurrentValue(year);
        }
        yearWheel.setScrollListener(new YearScrollListener(this));

        monthWheel.setAdapter(monthAdapter);
        if (month < 13 && month > 0) {
            monthWheel.setCurrentValue(month);
        }
        monthWheel.setScrollListener(new MonthScrollListener(this));

        dayWheel.setAdapter(dayAdapter);
        if (day < 32 && day > 0) {
            dayWheel.setCurrentValue(day);
        }
        dayWheel.setScrollListener(new DayScrollListener(this));

        dialog = new Dialog(activity, R.style.run_gpd_dialog);

        dialog.setContentView(v);
        Display d = activity.getWindowManager().getDefaultDisplay(); // 获取默认显示器
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = d.getWidth();
        dialog.getWindow().setAttributes(lp);

        certainBtn.setOnClickListener(new DateConfirmListener(this));
        cancelBtn.setOnClickListener(new DateCancelListener(this));
    }

    /**
     * Fields are stored as given even when out of range. The wheels move only for in-range values,
     * while the text always shows the stored numbers. So setDate(1800, 2, 30) shows "1800-02-30"
     * while the year wheel stays where it was.
     */
    public void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        if (yearAdapter != null && monthAdapter != null && dayAdapter != null) {
            if (this.year < 2101 && this.year > 1901) {
                yearWheel.setCurrentValue(this.year);
            }

            if (this.month < 13 && this.month > 0) {
                monthWheel.setCurrentValue(this.month);
            }
            if (this.day < 32 && this.day > 0) {
                dayWheel.setCurrentValue(this.day);
            }
        }

        updateDateText();
    }

    /**
     * Does nothing until all wheels and adapters exist, and works from the wheels' current values,
     * not the fields. A selected day of 31 in April, June, September or November, or of 29 to 31
     * in February, rebuilds the day adapter smaller and sets the day to the month's last day.
     * February gets 29 days in any year divisible by 4.
     */
    final void updateDays() {
        if (yearWheel == null || monthWheel == null || dayWheel == null) {
            return;
        }
        if (yearAdapter == null || monthAdapter == null || dayAdapter == null) {
            return;
        }

        int selectY = yearWheel.getCurrentValue();
        int selectM = monthWheel.getCurrentValue();
        int selectD = dayWheel.getCurrentValue();

        if (selectD == 31) {
            if (selectM == 4 || selectM == 6 || selectM == 9 || selectM == 11) {
                dayAdapter = new NumericWheelAdapter(1, 31, 1, "", true);
                dayWheel.setAdapter(dayAdapter);
                day = 30;
                dayWheel.setCurrentValue(day);
            }
            if (selectM == 2) {
                // For a selected 2020-02-31, 2020 % 4 is 0, so day becomes 29; for 2021 it becomes
                // 28.
                if (selectY % 4 == 0) {
                    dayAdapter = new NumericWheelAdapter(1, 30, 1, "", true);
                    dayWheel.setAdapter(dayAdapter);
                    day = 29;
                    dayWheel.setCurrentValue(day);
                } else {
                    dayAdapter = new NumericWheelAdapter(1, 29, 1, "", true);
                    dayWheel.setAdapter(dayAdapter);
                    day = 28;
                    dayWheel.setCurrentValue(day);
                }
            }
        }
        if (selectD < 31 && selectD > 28) {
            if (selectM == 2) {
                if (selectY % 4 == 0) {
                    dayAdapter = new NumericWheelAdapter(1, 30, 1, "", true);
                    dayWheel.setAdapter(dayAdapter);
                    day = 29;
                    dayWheel.setCurrentValue(day);
                } else {
                    dayAdapter = new NumericWheelAdapter(1, 29, 1, "", true);
                    dayWheel.setAdapter(dayAdapter);
                    day = 28;
                    dayWheel.setCurrentValue(day);
                }
            }
        }

        // max comes from the adapter as it is now, possibly just rebuilt above. For a month other
        // than February, a reported 30 or 29 rebuilds the adapter with an upper argument of 31 for
        // April, June, September and November, and 32 for the rest. A reported 31 becomes 32 for
        // the seven 31-day months. The wheel is then set from the day field, not from the day read
        // above.
        int max = dayAdapter.getMaxValue();
        if (max == 30 || max == 29) {
            if (selectM != 2) {
                if (selectM == 4 || selectM == 6 || selectM == 9 || selectM == 11) {
                    dayAdapter = new NumericWheelAdapter(1, 31, 1, "", true);
                    dayWheel.setAdapter(dayAdapter);
                    dayWheel.setCurrentValue(day);
                } else {
                    dayAdapter = new NumericWheelAdapter(1, 32, 1, "", true);
                    dayWheel.setAdapter(dayAdapter);
                    dayWheel.setCurrentValue(day);
                }
            }
        }
        if (max == 31) {
            if (selectM == 1 || selectM == 3 || selectM == 5 || selectM == 7 || selectM == 8 || selectM == 10 || selectM == 12) {
                dayAdapter = new NumericWheelAdapter(1, 32, 1, "", true);
                dayWheel.setAdapter(dayAdapter);
                dayWheel.setCurrentValue(day);
            }
        }
    }

    /**
     * Pads month and day to two digits using the fields, not the wheels, so 1991, 3, 5 gives
     * "1991-03-05".
     */
    final void updateDateText() {
        String monthString = month + "";
        String dayString = day + "";
        if (month < 10) {
            monthString = "0" + month;
        }
        if (day < 10) {
            dayString = "0" + day;
        }

        dateView.setText(year + "-" + monthString + "-" + dayString);
    }
}
