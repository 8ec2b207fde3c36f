/*
 * Shows a bottom sheet with up to three scroll pickers, a title, and back and confirm buttons,
 * then reports the chosen positions to a listener. Callers set the title, data lists and starting
 * positions through the setters before the popup is created, because onCreate reads those fields
 * once to fill the views. While the sheet is open, each picker's select callback overwrites its
 * position field. Confirm passes all three positions to the listener and dismisses, while back
 * only dismisses.
 */
package com.lorrevex.marathonappforandroid.widget.popview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.widget.PickerView;

import java.util.ArrayList;

import com.lxj.xpopup.core.BottomPopupView;

public final class PickerPopView extends BottomPopupView implements View.OnClickListener {

    private String mTitle = "";
    private ArrayList<String> mFirstData = new ArrayList();
    private ArrayList<String> mSecondData = new ArrayList();
    private ArrayList<String> mThirdData = new ArrayList();
    /**
     * Starts as the index given to the matching setter, then holds the latest position that picker
     * reported; confirm sends this value.
     */
    private int mFirstPosition;
    private int mSecondPosition;
    private int mThirdPosition;
    private OnDataSelecterListener mListener;

    private TextView tvTitle;
    private TextView tvBack;
    private TextView tvSetUp;
    private PickerView pickerViewFirst;
    private PickerView pickerViewSecond;
    private PickerView pickerViewThird;

    /**
     * Receives all three positions at once. A hidden column's position is still sent: either the
     * value passed to its setter, or 0 if that setter never ran.
     */
    public interface OnDataSelecterListener {
        void onDataPosition(int firstPosition, int secondPosition, int thirdPosition);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_picker_pop;
    }

    public PickerPopView(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tvTitle = (TextView) findViewById(R.id.tv_title);
        pickerViewFirst = (PickerView) findViewById(R.id.picker_view_first);
        pickerViewSecond = (PickerView) findViewById(R.id.picker_view_second);
        pickerViewThird = (PickerView) findViewById(R.id.picker_view_third);

        tvBack = (TextView) findViewById(R.id.tv_back);
        tvSetUp = (TextView) findViewById(R.id.tv_set_up);

        tvBack.setOnClickListener(this);
        tvSetUp.setOnClickListener(this);

        tvTitle.setText(mTitle);

        pickerViewFirst.setDataList(mFirstData);
        pickerViewFirst.setSelected(mFirstPosition);
        // A null or empty list hides the column instead of filling it, so calling only
        // setFirstData gives a one-column picker.
        if (mSecondData == null || mSecondData.isEmpty()) {
            pickerViewSecond.setVisibility(View.GONE);
        } else {
            pickerViewSecond.setDataList(mSecondData);
            pickerViewSecond.setSelected(mSecondPosition);
        }
        if (mThirdData == null || mThirdData.isEmpty()) {
            pickerViewThird.setVisibility(View.GONE);
        } else {
            pickerViewThird.setDataList(mThirdData);
            pickerViewThird.setSelected(mThirdPosition);
        }

        // These callbacks only record the index and nothing reaches the listener until confirm, so
        // scrolling and then pressing back discards the change.
        pickerViewFirst.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(View view, String text, int position) {
                mFirstPosition = position;
            }
        });

        pickerViewSecond.setOnSelectListener(new PickerView.OnSelectListener() {

            @Override
            public void onSelect(View view, String text, int position) {
                mSecondPosition = position;
            }
        });

        pickerViewThird.setOnSelectListener(new PickerView.OnSelectListener() {

            @Override
            public void onSelect(View view, String text, int position) {
                mThirdPosition = position;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The two buttons are told apart by comparing against the stored views; a click from any
        // other view falls through both branches and does nothing.
        if (v.equals(tvBack)) {
            dismiss();
        } else if (v.equals(tvSetUp)) {
            // The listener is optional; without one, confirm just closes the sheet.
            if (mListener != null) {
                mListener.onDataPosition(mFirstPosition, mSecondPosition, mThirdPosition);
            }
            dismiss();
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // All three pickers are released on dismiss, including columns hidden for lack of data,
        // since every picker was still looked up in onCreate.
        pickerViewFirst.onDestroy();
        pickerViewSecond.onDestroy();
        pickerViewThird.onDestroy();
    }

    public final void setOnDataSelecterListener(OnDataSelecterListener listener) {
        this.mListener = listener;
    }

    public final void setTitle(String title) {
        this.mTitle = title;
    }

    /**
     * Stores the list reference and the starting index. For example, setFirstData(list, 2) opens
     * the first column on its third item, and confirm reports 2 if it is never scrolled.
     */
    public final void setFirstData(ArrayList<String> data, int selected) {
        this.mFirstData = data;
        this.mFirstPosition = selected;
    }

    public final void setSecondData(ArrayList<String> data, int selected) {
        this.mSecondData = data;
        this.mSecondPosition = selected;
    }

    public final void setThirdData(ArrayList<String> data, int selected) {
        this.mThirdData = data;
        this.mThirdPosition = selected;
    }
}
