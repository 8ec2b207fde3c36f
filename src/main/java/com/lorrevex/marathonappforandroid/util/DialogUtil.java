/*
 * Builds and shows the app's dialogs: message and confirm boxes, number-picker dialogs for
 * distance, pace and time, date and date-time pickers, a single-choice list, and a text-input
 * popup. Most show methods first check isActivityAlive and then build an AlertDialog with
 * THEME_STYLE. The picker dialogs wire their positive button to a static on…Selected method, which
 * reads the pickers, folds them into one value and passes it to the caller's callback. The list
 * dialog keeps its selection in ListDialogAdapter, whose rows are ListItem objects, and the input
 * popup is an XPopup view that checks text length before reporting.
 */
package com.lorrevex.marathonappforandroid.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.lorrevex.marathonappforandroid.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import functions.ValueConsumer;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

public class DialogUtil {
    /**
     * Theme for the themed AlertDialog builders below, chosen once at class load by the static
     * block from the device API level; showMessage and getPublicationDialog use the default theme
     * instead. It is public and non-final, so reassigning it changes every dialog built
     * afterwards.
     */
    public static int THEME_STYLE;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            THEME_STYLE = R.style.AppDialog;
        } else {
            THEME_STYLE = R.style.AppDialogLowAPI;
        }
    }

    /**
     * 调用此方法时，需要外部对返回的dialog进行show()操作
     */
    /** The message with an OK button (the older web screens' message box). */
    public static void showMessage(Context context, String message) {
        // Shows at once with the default theme and without the isActivityAlive check, so the
        // context must be able to host a dialog window.
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    /**
     * Returns the dialog unshown, with the default theme; the caller shows it.
     */
    public static AlertDialog getPublicationDialog(Context context, View view) {
        return new AlertDialog.Builder(context).setView(view).create();
    }

    /**
     * Splits lastDistance across three pickers (thousands, hundreds digit, tens digit) and reports
     * the recombined value through onDistanceSelected. Nothing is shown when the context is not a
     * live Activity, because the show overload it calls checks that.
     */
    public static void showDistanceDialog(Context context, int titleId, int posBtnId, int negBtnId,
                                          int lastDistance, ValueConsumer<Integer> ca) {
        View content = View.inflate(context, R.layout.dialog_content_distance, null);
        NumberPicker npInt = content.findViewById(R.id.np_int);
        NumberPicker npTenth = content.findViewById(R.id.np_tenth);
        NumberPicker npHundredth = content.findViewById(R.id.np_hundredth);

        npInt.setMinValue(0);
        npInt.setMaxValue(100);
        // Example: lastDistance 12345 gives npInt 12, npTenth 3 (345 / 100) and npHundredth 4 (45
        // / 10); the ones digit has no picker and is lost.
        npInt.setValue(lastDistance / 1000);

        npTenth.setMinValue(0);
        npTenth.setMaxValue(9);
        npTenth.setValue(lastDistance % 1000 / 100);

        npHundredth.setMinValue(0);
        npHundredth.setMaxValue(9);
        npHundredth.setValue(lastDistance % 100 / 10);

        // Only the positive button has a listener; the negative button just closes the dialog.
        DialogUtil.show(context, titleId, content, posBtnId, negBtnId, (dialog, which) -> {
            onDistanceSelected(npInt, npTenth, npHundredth, lastDistance, ca, dialog, which);
        }, null);
    }

    /**
     * Shows hour, minute and second pickers and reports the total in seconds through
     * onTimeSelected, only when the positive button is pressed.
     */
    public static void showTimeDialog(Context context, String title, String posBtnText, String negBtnText,
                                      boolean isCycling, int hour, int minute, int second, DialogResultCallback<Integer> ca) {
        if (!isActivityAlive(context)) {
            return;
        }
        View content = View.inflate(context, R.layout.dialog_content_time, null);
        NumberPicker npHour = content.findViewById(R.id.np_hour);
        NumberPicker npMinute = content.findViewById(R.id.np_minute);
        NumberPicker npSecond = content.findViewById(R.id.np_second);

        npHour.setMinValue(0);
        // Hours run 0–23 when isCycling is true and 0–149 otherwise; minutes and seconds run 0–59.
        npHour.setMaxValue(isCycling ? 23 : 149);
        npMinute.setMinValue(0);
        npMinute.setMaxValue(59);
        npSecond.setMinValue(0);
        npSecond.setMaxValue(59);
        // Values are set after the ranges so that each value is kept inside its picker's range.
        npHour.setValue(hour);
        npMinute.setValue(minute);
        npSecond.setValue(second);
        new AlertDialog.Builder(context, THEME_STYLE).setCancelable(true).setTitle(title)
                .setView(content).setPositiveButton(posBtnText,
                (dialog, which) -> onTimeSelected(ca, npHour, npMinute, npSecond, dialog, which))
                .setNegativeButton(negBtnText, null).show();
    }

    /**
     * Pace picker in minutes and seconds; lastTime and the reported value are both in seconds.
     */
    public static void showPaceDialog(Context context, int titleId, int posBtnId, int negBtnId,
                                      int lastTime, ValueConsumer<Integer> ca) {
        View content = View.inflate(context, R.layout.dialog_content_pace, null);
        NumberPicker npMinute = (NumberPicker) content.findViewById(R.id.np_minute);
        NumberPicker npSecond = (NumberPicker) content.findViewById(R.id.np_second);

        npMinute.setMinValue(2);
        npMinute.setMaxValue(10);
        // Minutes run 2–10. lastTime 330 starts at 5 min 30 s; lastTime 0 starts at 6 min 0 s.
        npMinute.setValue(lastTime == 0 ? 6 : lastTime / 60);

        npSecond.setMinValue(0);
        npSecond.setMaxValue(59);
        npSecond.setValue(lastTime % 60);

        // onPaceSelected turns the pickers back into seconds and drops a zero result.
        DialogUtil.show(context, titleId, content, posBtnId, negBtnId, (dialog, which) -> {
            onPaceSelected(npMinute, npSecond, ca, dialog, which);
        }, null);
    }

    /**
     * Returns true at once when AccountUtils reports a login. Otherwise it shows a prompt whose
     * login button opens the login screen through goToLogin, and returns false. A messageId of 0
     * selects dialog_need_login, and title id 0 gives an empty title.
     */
    public static boolean hasLoggedInOrShow(Context context, int messageId) {
        if (AccountUtils.getInstance().isLoggedIn()) {
            return true;
        }
        show(context, 0, messageId == 0 ? R.string.dialog_need_login : messageId, R.string.login,
                R.string.dialog_cancel, (d, w) -> goToLogin(context, d, w), null);
        return false;
    }

    public static boolean isActivityAlive(Context context) {
        // False for null, for any context that is not an Activity (an application context, for
        // example), and for an Activity that is finishing.
        return context != null && context instanceof Activity && !((Activity) context).isFinishing();
    }

    /**
     * Linear search for an exact match. A null or empty value, or one that is absent, also returns
     * 0. With [a, b, c], value c gives 2 and value d gives 0.
     */
    public static int indexOfValue(List<String> list, String value) {
        if (!TextUtils.isEmpty(value)) {
            for (int i = 0; i < list.size(); i++) {
                if (value.equals(list.get(i))) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Takes the OnClickListener argument list so it can serve as a button callback; only context
     * is used.
     */
    public static void goToLogin(Context context, DialogInterface dialog, int which) {
        Navigator.startLoginActivity(context);
    }

    /**
     * Does nothing. It is the change listener given to DatePicker.init, so the date is read only
     * when the positive button runs onDateSelected.
     */
    public static void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    }

    public static void onDateSelected(DatePicker datePicker, DialogResultCallback<Date> ca,
                                      DialogInterface dialog, int which) {
        // Calendar.getInstance starts at the current moment and only year, month and day are
        // replaced, so the Date keeps the current hour, minute, second and millisecond.
        Calendar calendar = Calendar.getInstance();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        Date date = calendar.getTime();
        ca.onValueSelected(date);
    }

    /**
     * Empty change listener for the date-time dialog, in the same role as onDateChanged.
     */
    public static void onDateTimeChanged(DatePicker view, int year, int monthOfYear,
                                         int dayOfMonth) {
    }

    public static void onDateTimeSelected(DatePicker datePicker, NumberPicker npHour,
                                          NumberPicker npMinute, DialogResultCallback<Date> ca,
                                          DialogInterface dialog, int which) {
        // Seconds are set to 0, but milliseconds keep the current moment's value.
        Calendar calendar = Calendar.getInstance();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                npHour.getValue(), npMinute.getValue(), 0);
        Date date = calendar.getTime();
        ca.onValueSelected(date);
    }

    public static void onDistanceSelected(NumberPicker npInt, NumberPicker npTenth,
                                          NumberPicker npHundredth, int lastDistance, ValueConsumer<Integer> ca,
                                          DialogInterface dialog, int which) {
        // Example: pickers 12, 3 and 4 give 12 × 1000 + 3 × 100 + 4 × 10 = 12340.
        int value = npInt.getValue() * 1000 + npTenth.getValue() * 100
                + npHundredth.getValue() * 10;
        // A zero result, or one equal to lastDistance, never reaches the consumer, so picking the
        // unchanged value is a no-op.
        if (value == 0 || value == lastDistance) {
            return;
        }
        // An exception from the consumer is printed and swallowed, and the dialog still closes as
        // usual after the button click.
        try {
            ca.accept(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used when the list dialog has no buttons: it reports the tapped text, then dismisses. If the
     * callback throws, dismiss is skipped and the exception goes to the adapter, which prints it.
     */
    public static void onListItemClicked(DialogResultCallback<String> ca, AlertDialog dialog,
                                         String text) throws Exception {
        ca.onValueSelected(text);
        dialog.dismiss();
    }

    public static void onListPositiveClick(DialogResultCallback<String> ca,
                                           ListDialogAdapter adapter, DialogInterface dialog, int which) {
        // Reports the adapter's selection, which stays equal to initVal until a row is tapped, so
        // it can be null or empty when nothing was preset.
        ca.onValueSelected(adapter.getSelectedValue());
    }

    public static void onPaceSelected(NumberPicker npMinute, NumberPicker npSecond,
                                      ValueConsumer ca, DialogInterface dialog, int which) {
        // Example: 5 min 30 s gives 5 × 60 + 30 = 330.
        int value = npMinute.getValue() * 60 + npSecond.getValue();
        if (value == 0) {
            return;
        }
        try {
            ca.accept(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onTimeSelected(DialogResultCallback<Integer> ca, NumberPicker npHour,
                                      NumberPicker npMinute, NumberPicker npSecond, DialogInterface dialog,
                                      int which) {
        // Example: 1 h 2 min 3 s gives 3600 + 120 + 3 = 3723. Unlike distance and pace, a zero
        // total is reported too.
        int value = npHour.getValue() * 3600 + npMinute.getValue() * 60 + npSecond.getValue();
        ca.onValueSelected(value);
    }

    public static void scrollToSelected(ListView listView, int position, DialogInterface dialog) {
        // Keeps up to two rows visible above the preset row: position 5 scrolls to row 3, and
        // positions 0–2 scroll to row 0.
        listView.setSelection(Math.max(0, position - 2));
    }

    /**
     * 调用此方法时，需要外部对返回的dialog进行show()操作
     */
    public static AlertDialog getCustomViewDialog(Context context, String title,
                                                  String positiveBtnText, String negativeBtnText, View content) {

        // No button listeners, so either button only closes the dialog.
        return getCustomViewDialog(context, title, positiveBtnText, negativeBtnText, content, null, null);
    }

    public static AlertDialog getCustomViewDialog(Context context, String title,
                                                  String positiveBtnText, String negativeBtnText, View content,
                                                  DialogInterface.OnClickListener posBtnCa, DialogInterface.OnClickListener negBtnCa) {

        // Returns the dialog unshown and without the isActivityAlive check.
        return new AlertDialog.Builder(context, THEME_STYLE).setCancelable(true).setTitle(title)
                .setView(content).setPositiveButton(positiveBtnText, posBtnCa)
                .setNegativeButton(negativeBtnText, negBtnCa).create();
    }

    public static AlertDialog show(Context context, int titleId, int messageId, int posBtnId,
                                   int negBtnId, DialogInterface.OnClickListener posBtnCa, DialogInterface.OnClickListener negBtnCa) {
        // Cancelable by default.
        return show(context, titleId, messageId, posBtnId, negBtnId, posBtnCa, negBtnCa, true);
    }

    public static AlertDialog show(Context context, int titleId, int messageId, int posBtnId,
                                   int negBtnId, DialogInterface.OnClickListener posBtnCa, DialogInterface.OnClickListener negBtnCa, boolean cancelable) {
        // An id of 0 becomes an empty string rather than a getString call, because getString(0)
        // throws for a missing resource.
        return show(context, titleId == 0 ? "" : context.getString(titleId),
                messageId == 0 ? "" : context.getString(messageId),
                posBtnId == 0 ? "" : context.getString(posBtnId),
                negBtnId == 0 ? "" : context.getString(negBtnId), posBtnCa, negBtnCa, cancelable);
    }

    public static AlertDialog show(Context context, int titleId, View view, int posBtnId,
                                   int negBtnId, DialogInterface.OnClickListener posBtnCa, DialogInterface.OnClickListener negBtnCa) {
        // Returns null without showing when the context is not a live Activity.
        if (!isActivityAlive(context)) {
            return null;
        }
        return new AlertDialog.Builder(context, THEME_STYLE)
                .setTitle(titleId == 0 ? "" : context.getString(titleId)).setView(view)
                .setPositiveButton(posBtnId == 0 ? "" : context.getString(posBtnId), posBtnCa)
                .setNegativeButton(negBtnId == 0 ? "" : context.getString(negBtnId), negBtnCa)
                .show();
    }

    /**
     * The int-id message overloads resolve their strings and end here. Returns null without
     * showing when the context is not a live Activity.
     */
    public static AlertDialog show(Context context, String title, String message, String posBtnText,
                                   String negBtnText, DialogInterface.OnClickListener posBtnCa, DialogInterface.OnClickListener negBtnCa, boolean cancelable) {
        if (!isActivityAlive(context)) {
            return null;
        }
        return new AlertDialog.Builder(context, THEME_STYLE).setCancelable(cancelable).setTitle(title)
                .setMessage(message).setPositiveButton(posBtnText, posBtnCa)
                .setNegativeButton(negBtnText, negBtnCa).show();
    }

    /**
     * newMode selects the calendar-style layout over the default date layout. Both layouts are
     * cast directly, so each layout's root must be a DatePicker.
     */
    public static void showCalendarDialog(Context context, String title, String posBtnText,
                                          String negBtnText, Date initDate, Date earliestDate, Date latestDate,
                                          boolean newMode, DialogResultCallback<Date> ca) {
        if (!isActivityAlive(context)) {
            return;
        }
        DatePicker datePicker;
        if (newMode) {
            datePicker = (DatePicker) View.inflate(context, R.layout.dialog_content_date_calendar, null);
        } else {
            datePicker = (DatePicker) View.inflate(context, R.layout.dialog_content_date, null);
        }
        // Without initDate the picker keeps its default date.
        if (initDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(initDate);
            datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH), (view, year, monthOfYear, dayOfMonth) -> {
                        onDateChanged(view, year, monthOfYear, dayOfMonth);
                    });
        }
        if (earliestDate != null) {
            long startTime = earliestDate.getTime();
            Calendar cal = Calendar.getInstance();
            // Example: at 10:00, an earliestDate of today 15:00 becomes a minimum of today 00:00,
            // so today stays selectable. An earliestDate of yesterday 15:00 is passed on
            // unchanged.
            if (earliestDate.getTime() >= cal.getTimeInMillis()) {
                // 不早于当前时间时，开始时间设置为当天00:00:00
                cal.setTime(earliestDate);
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                cal.set(Calendar.MILLISECOND, 0);
                startTime = cal.getTimeInMillis();
            }
            datePicker.setMinDate(startTime);
        }
        if (latestDate != null) {
            datePicker.setMaxDate(latestDate.getTime());
        }
        // Effectively final copy for the lambda, needed because datePicker is assigned in two
        // branches.
        DatePicker finalDp = datePicker;
        new AlertDialog.Builder(context, THEME_STYLE).setCancelable(true).setTitle(title)
                .setView(datePicker).setPositiveButton(posBtnText,
                (dialog, which) -> onDateSelected(finalDp, ca, dialog, which))
                .setNegativeButton(negBtnText, null).show();
    }

    public static void showCalendarDialog(Context context, String title, String posBtnText,
                                          String negBtnText, Date initDate, Date earliestDate, Date latestDate,
                                          DialogResultCallback<Date> ca) {
        // Uses the default date layout (newMode false).
        showCalendarDialog(context, title, posBtnText, negBtnText, initDate, earliestDate,
                latestDate, false, ca);
    }

    public static void showCalendarDialog(Context context, String title, String posBtnText,
                                          String negBtnText, Date initDate, DialogResultCallback<Date> ca) {
        // No minimum date, and the current moment as the maximum, so future dates cannot be
        // picked.
        showCalendarDialog(context, title, posBtnText, negBtnText, initDate, null,
                Calendar.getInstance().getTime(), ca);
    }

    /**
     * Date picker plus hour and minute pickers; onDateTimeSelected builds the Date only when the
     * positive button is pressed.
     */
    public static void showDateTimeDialog(Context context, String title, String posBtnText,
                                          String negBtnText, Date initDate, DialogResultCallback<Date> ca) {
        if (!isActivityAlive(context)) {
            return;
        }
        View content = View.inflate(context, R.layout.dialog_content_date_time, null);
        DatePicker datePicker = content.findViewById(R.id.datePicker);
        NumberPicker npHour = content.findViewById(R.id.npHour);
        NumberPicker npMinute = content.findViewById(R.id.npMinute);
        npHour.setMinValue(0);
        npHour.setMaxValue(23);
        npMinute.setMinValue(0);
        npMinute.setMaxValue(59);
        // Without initDate the date picker keeps its default date and both number pickers stay at
        // 0.
        if (initDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(initDate);
            datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH), (view, year, monthOfYear, dayOfMonth) -> {
                        onDateTimeChanged(view, year, monthOfYear, dayOfMonth);
                    });
            npHour.setValue(calendar.get(Calendar.HOUR_OF_DAY));
            npMinute.setValue(calendar.get(Calendar.MINUTE));
        }
        new AlertDialog.Builder(context, THEME_STYLE).setCancelable(true).setTitle(title)
                .setView(content).setPositiveButton(posBtnText,
                (dialog, which) -> onDateTimeSelected(datePicker, npHour, npMinute, ca, dialog,
                        which))
                .setNegativeButton(negBtnText, null).show();
    }

    public static void showInputDialog(Context context, String title, String posBtnText,
                                       String negBtnText, String hint, String value, DialogResultCallback<String> ca) {
        // maxLength 0 means InputDialog applies no length limit.
        showInputDialog(context, title, posBtnText, negBtnText, hint, value, 0, ca);
    }

    public static void showInputDialog(Context context, String title, String posBtnText,
                                       String negBtnText, String hint, String value, int maxLength, DialogResultCallback<String> ca) {
        if (!isActivityAlive(context)) {
            return;
        }
        // Shown through XPopup rather than AlertDialog, so THEME_STYLE does not apply.
        new XPopup.Builder(context).setCancelable(Boolean.TRUE).asCustom(
                new InputDialog(context, title, posBtnText, negBtnText, hint, value, maxLength, ca))
                .show();
    }

    public static void showListDialog(Context context, String title, String posBtnText,
                                      String negBtnText, List<String> options, String initVal, DialogResultCallback<String> ca) {
        if (!isActivityAlive(context)) {
            return;
        }
        // A non-empty positive text adds OK and Cancel, and OK reports the checked row. An empty
        // one gives no buttons, and tapping a row reports it and closes the dialog at once.
        boolean hasAction = !TextUtils.isEmpty(posBtnText);
        // More than three options use dialog_content_list; three or fewer use
        // dialog_content_list_short.
        View content = View.inflate(context,
                options.size() > 3 ? R.layout.dialog_content_list : R.layout.dialog_content_list_short,
                null);
        ListView listView = content.findViewById(R.id.lst_values);

        ListDialogAdapter adapter = new ListDialogAdapter(context, initVal);
        listView.setAdapter(adapter);

        // Used only as the scroll target, so an unmatched initVal scrolls to the top.
        final int initIndex = indexOfValue(options, initVal);
        List<ListItem> items = new ArrayList<>();
        for (int i = 0; i < options.size(); i++) {
            String option = options.get(i);
            ListItem item = new ListItem(option);
            // Every option equal to initVal is checked, so duplicate entries are all highlighted.
            if (!TextUtils.isEmpty(initVal) && initVal.equals(option)) {
                item.setChecked(true);
            }
            items.add(item);
        }
        adapter.setItems(items);

        AlertDialog.Builder builder = new AlertDialog.Builder(context, THEME_STYLE)
                .setCancelable(true).setTitle(title).setView(content);

        if (hasAction) {
            builder.setPositiveButton(posBtnText,
                    (dialog, which) -> onListPositiveClick(ca, adapter, dialog, which))
                    .setNegativeButton(negBtnText, null);
        }

        // The dialog is created before the select listener is set, because that listener has to
        // dismiss this same dialog instance.
        final AlertDialog dialog = builder.create();

        if (!hasAction) {
            // With a select listener set, the adapter reports taps instead of moving the check
            // mark.
            adapter.setOnSelectListener(text -> onListItemClicked(ca, dialog, text));
        }

        // Runs once the dialog is on screen and scrolls the preset row near the top.
        dialog.setOnShowListener(d -> scrollToSelected(listView, initIndex, d));

        dialog.show();
    }

    @FunctionalInterface
    public interface DialogResultCallback<T> {

        /**
         * Receives the chosen value. The code here calls it only from positive buttons, list taps
         * or the input popup's OK and Send actions, never on cancel.
         */
        void onValueSelected(T value);
    }

    /**
     * XPopup view for a single text input. onCreate fills the layout from the fields and wires OK,
     * Cancel and the keyboard Send action. OK and Send both enforce maxLength before they dismiss
     * the popup and report the text.
     */
    public static class InputDialog extends BasePopupView {

        public Context context;

        public String title;

        public String okText;

        public String cancelText;

        public String hint;

        public String value;

        /**
         * 0 turns the length check off.
         */
        public int maxLength;

        public DialogResultCallback<String> callback;

        public InputDialog(Context context, String title, String okText, String cancelText,
                           String hint, String value, int maxLength, DialogResultCallback<String> callback) {
            super(context);
            this.context = context;
            this.title = title;
            this.okText = okText;
            this.cancelText = cancelText;
            this.hint = hint;
            this.value = value;
            this.maxLength = maxLength;
            this.callback = callback;
        }

        @Override
        public int getImplLayoutId() {
            // onCreate looks up et_input, tv_title, tv_ok and tv_cancel in this layout.
            return R.layout.dialog_my_info_profile;
        }

        @Override
        public void onCreate() {
            super.onCreate();
            TextInputEditText editText = findViewById(R.id.et_input);
            TextView tvTitle = findViewById(R.id.tv_title);
            TextView tvOkText = findViewById(R.id.tv_ok);
            TextView tvCancelText = findViewById(R.id.tv_cancel);

            TypefaceUtils.getInstance().setBoldTypeface(tvTitle, tvOkText, tvCancelText);

            editText.setText(value);
            editText.setHint(hint);
            // Puts the cursor after a preset value.
            if (!TextUtils.isEmpty(value)) {
                editText.setSelection(value.length());
            }
            // An empty or null title hides the title view.
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            } else {
                tvTitle.setVisibility(View.GONE);
            }

            tvOkText.setText(okText);
            tvCancelText.setText(cancelText);

            editText.setOnEditorActionListener((v, actionId, event) -> onEditorAction(editText, v,
                    actionId, event));

            tvOkText.setOnClickListener(v -> onOkClick(editText, v));
            tvCancelText.setOnClickListener(v -> onCancelClick(v));
        }

        private boolean onEditorAction(TextInputEditText editText, TextView v, int actionId,
                                       KeyEvent event) {
            // Only the Send action submits; any other action returns true and is consumed with no
            // effect. Text that is too long shows a toast, returns false and leaves the popup
            // open.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                String text = editText.getText().toString();
                if (maxLength != 0 && text.length() > maxLength) {
                    ToastUtil.showToast(String.format(Locale.getDefault(),
                            context.getString(R.string.my_info_profile_to_long), maxLength));
                    return false;
                }
                dismiss();
                callback.onValueSelected(text);
            }
            return true;
        }

        /**
         * Same rule as the Send action: with maxLength 10, an 11-character text shows the too-long
         * toast and the popup stays open.
         */
        private void onOkClick(TextInputEditText editText, View v) {
            String text = editText.getText().toString();
            if (maxLength != 0 && text.length() > maxLength) {
                ToastUtil.showToast(String.format(Locale.getDefault(),
                        context.getString(R.string.my_info_profile_to_long), maxLength));
                return;
            }
            dismiss();
            callback.onValueSelected(text);
        }

        private void onCancelClick(View v) {
            dismiss();
        }
    }

    /**
     * Adapter for the list dialog. It shows ListItem rows and tracks selectedValue, which starts
     * at the initial value. A tap goes to selectListener when one is set; otherwise it moves the
     * check mark and redraws the rows.
     */
    public static class ListDialogAdapter extends BaseAdapter {

        public List<ListItem> items;

        public Context context;

        public String initialValue;

        public String selectedValue;

        /**
         * One listener is shared by every row's text view; the row's ListItem is read back from
         * that view's tag.
         */
        public View.OnClickListener clickListener = v -> onItemClick(v);

        public ValueConsumer<String> selectListener;

        public ListDialogAdapter(Context context, String initialValue) {
            this.context = context;
            this.selectedValue = initialValue;
            this.initialValue = initialValue;
        }

        private void onItemClick(View view) {
            // Only views that getView has tagged with a ListItem count. items must already be set
            // through setItems before taps arrive.
            if (view.getTag() != null && view.getTag() instanceof ListItem) {
                selectedValue = ((ListItem) view.getTag()).getText();
                if (selectListener != null) {
                    try {
                        selectListener.accept(selectedValue);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Checks every row whose text equals the selection, clears the rest, then
                    // redraws so the colors update.
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).setChecked(items.get(i).getText().equals(selectedValue));
                    }
                    notifyDataSetChanged();
                }
            }
        }

        public String getSelectedValue() {
            return selectedValue;
        }

        public void setItems(List<ListItem> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        public void setOnSelectListener(ValueConsumer<String> selectListener) {
            this.selectListener = selectListener;
        }

        @Override
        public int getCount() {
            // Zero rows until setItems runs.
            return items != null ? items.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // A position past the end, or a missing list, gives null instead of throwing.
            return items != null && position < items.size() ? items.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A reused row carries its ViewHolder as the row tag, while the text view's own tag
            // holds the current ListItem for the click listener.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(context, R.layout.item_dialog_list_item, null);
                viewHolder.setTextView(convertView.findViewById(R.id.tv_value));
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            ListItem item = items.get(position);
            viewHolder.getTextView().setTag(item);
            viewHolder.getTextView().setOnClickListener(clickListener);
            viewHolder.getTextView().setText(item.getText());
            viewHolder.getTextView().setTextColor(ContextCompat.getColor(context,
                    item.isChecked() ? R.color.dialog_accent : R.color.sixty_percent_dark_text_color));
            return convertView;
        }

        /**
         * Caches the row's text view so that reused rows skip findViewById.
         */
        public class ViewHolder {

            public TextView textView;

            public TextView getTextView() {
                return textView;
            }

            public void setTextView(TextView textView) {
                this.textView = textView;
            }
        }
    }

    /**
     * One list option: its text and whether it is drawn as checked.
     */
    public static class ListItem {

        public String text;

        public boolean checked;

        public ListItem(String text) {
            setText(text);
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

}
