/*
 * Bottom sheet with a date picker. Callers set the starting date, title and listener before
 * showing. onCreate seeds the picker from mDate, caps it at the current moment and shows the
 * title. Back only dismisses. The confirm text builds a Date from the picker's year, month and
 * day, passes it to the listener, then dismisses.
 */
package com.lorrevex.marathonappforandroid.widget.popview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;

import java.util.Calendar;
import java.util.Date;

import com.lxj.xpopup.core.BottomPopupView;

public final class DatePickerPopView extends BottomPopupView implements View.OnClickListener {

    //绑定数据
    private Date mDate;
    /**
     * Empty by default, so the title stays blank unless setTitle is called before creation.
     */
    private String mTitle = "";
    private OnDateChangeListener mListener;

    public DatePickerPopView(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_date_picker_pop;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //监听事件
        ((TextView) findViewById(R.id.tv_back)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_set_up)).setOnClickListener(this);
        //初始化日期
        Calendar calendar = Calendar.getInstance();
        // setDate must have been called before creation, because Calendar.setTime needs a non-null
        // Date.
        calendar.setTime(mDate);

        ((DatePicker) findViewById(R.id.date_picker)).init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), new DatePicker.OnDateChangedListener() {
            // Changes are not tracked live; the picker's value is read only when the user
            // confirms.
            @Override
            public final void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            }
        });
        ((DatePicker) findViewById(R.id.date_picker)).setMaxDate(Calendar.getInstance().getTime().getTime());
        ((DatePicker) findViewById(R.id.date_picker)).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        ((TextView) findViewById(R.id.tv_title)).setText(mTitle);
    }

    @Override
    public void onClick(View v) {
        if (v == (TextView) findViewById(R.id.tv_back)) {
            dismiss();
        } else if (v == (TextView) findViewById(R.id.tv_set_up)) {
            // The calendar starts at the current time and only year, month and day are replaced.
            // The returned Date therefore keeps the current time of day.
            Calendar calendar = Calendar.getInstance();
            calendar.set(((DatePicker) findViewById(R.id.date_picker)).getYear(), ((DatePicker) findViewById(R.id.date_picker)).getMonth(), ((DatePicker) findViewById(R.id.date_picker)).getDayOfMonth());
            if (mListener != null) {
                Date time = calendar.getTime();
                mListener.dateChange(time);
            }
            dismiss();
        }
    }

    public interface OnDateChangeListener {
        void dateChange(Date date);
    }

    public final void setDate(Date date) {
        mDate = date;
    }

    public final void setTitle(String title) {
        mTitle = title;
    }

    /**
     * Used on confirm; with no listener set, confirming only dismisses.
     */
    public final void setOnDataChangeListener(OnDateChangeListener onDataChangeListener) {
        mListener = onDataChangeListener;
    }
}
