/*
 * Shows one day's training details in a dialog, with a ViewPager of pages from TrainingDayAdapter
 * that opens at a chosen day. newInstance puts the schedule and the day in the arguments and also
 * copies the day into a static field, which is used as a fallback when the argument is missing.
 * The prev and next views move the pager one page at a time within its bounds. Three close views
 * dismiss the dialog, and each dismissal is passed on to the listener given to newInstance.
 */
package com.lorrevex.marathonappforandroid.view.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.TrainingDayAdapter;
import com.lorrevex.marathonappforandroid.bean.training.TrainingScheduleDetail;

/**
 * - TrainingDayDialogFragment
 * 某一天的训练详情Dialog
 */

public class TrainingDayDialogFragment extends DialogFragment implements View.OnClickListener{

    public View prevButton;
    public View nextButton;
    /**
     * Static, so it is shared by every instance and holds the day from the most recent newInstance
     * call.
     */
    public static int initialDay;
    public TrainingDayAdapter adapter;
    /**
     * Held only in this field and not in the arguments bundle.
     */
    public DialogInterface.OnDismissListener dismissListener;
    public ViewPager viewPager;

    public static TrainingDayDialogFragment newInstance(TrainingScheduleDetail trainingScheduleDetail, int day, DialogInterface.OnDismissListener dismissListener) {
        TrainingDayDialogFragment trainingDayDialogFragment = new TrainingDayDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("TRAINING_DETAIL_DATA", trainingScheduleDetail);
        bundle.putInt("INITIAL_DAY", day);
        trainingDayDialogFragment.setArguments(bundle);
        trainingDayDialogFragment.dismissListener = dismissListener;
        initialDay = day;
        return trainingDayDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Makes the window background transparent so only the inflated layout is drawn; on KitKat
        // and older it also drops the title bar.
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
            }
            dialogWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), android.R.color.transparent)));
        }
        TrainingScheduleDetail trainingScheduleDetail = (TrainingScheduleDetail) getArguments().getSerializable("TRAINING_DETAIL_DATA");

        View view = inflater.inflate(R.layout.dialog_training_day, container);
        adapter = new TrainingDayAdapter(getChildFragmentManager(), trainingScheduleDetail);
        viewPager = view.findViewById(R.id.vp_training_day);
        viewPager.setAdapter(adapter);
        // Prefers the day stored in the arguments; the static initialDay is used only when that
        // key is absent.
        viewPager.setCurrentItem(getArguments().getInt("INITIAL_DAY", initialDay));
        // Keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);
        prevButton = view.findViewById(R.id.v_prev);
        nextButton = view.findViewById(R.id.v_next);
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        view.findViewById(R.id.v_dismiss1).setOnClickListener(this);
        view.findViewById(R.id.v_dismiss2).setOnClickListener(this);
        view.findViewById(R.id.v_close).setOnClickListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                refreshDay();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        refreshDay();

        return view;
    }

    public final void refreshDay() {
    }

    @Override
    public void onClick(View v) {
        // Moves one page within bounds. For example, with 7 days, prev on index 0 and next on
        // index 6 do nothing.
        int currentItem = viewPager.getCurrentItem();
        switch (v.getId()) {
            case R.id.v_prev:
                if (currentItem > 0) {
                    viewPager.setCurrentItem(--currentItem);
                }
                break;
            case R.id.v_next:
                if (currentItem < adapter.getCount() - 1) {
                    viewPager.setCurrentItem(++currentItem);
                }
                break;
            case R.id.v_dismiss1:
            case R.id.v_dismiss2:
            case R.id.v_close:
                dismiss();
                break;
            default:
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Passes the dismissal on to the caller's listener after the normal DialogFragment
        // handling.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
