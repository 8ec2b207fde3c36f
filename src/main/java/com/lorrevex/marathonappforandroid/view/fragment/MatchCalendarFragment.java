/*
 * Shows one match calendar page. newInstance puts a data string and a refresh flag into the
 * arguments, and initView reads them back and passes them to a FragmentMatchCalendarViewModel,
 * which is then bound. Every later report that the page is visible triggers a refresh.
 */
package com.lorrevex.marathonappforandroid.view.fragment;

import android.os.Bundle;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.FragmentMatchCalendarBinding;
import com.lorrevex.marathonappforandroid.viewmodel.FragmentMatchCalendarViewModel;

public class MatchCalendarFragment extends BaseFragment<FragmentMatchCalendarBinding> {

    public FragmentMatchCalendarViewModel calendarViewModel;

    public static MatchCalendarFragment newInstance(String data, boolean notify) {
        MatchCalendarFragment fragment = new MatchCalendarFragment();
        Bundle bundle = new Bundle();
        // Stored under "data" and read back in initView as the date.
        bundle.putString("data", data);
        bundle.putBoolean("refresh", notify);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.fragment_match_calendar;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getViewBinding() != null) {
            // Without arguments the page starts with an empty date and no refresh. With arguments
            // but no "data" key, getString gives null instead of the empty string.
            String date = "";
            boolean needRefresh = false;
            if (getArguments() != null) {
                date = getArguments().getString("data");
                needRefresh = getArguments().getBoolean("refresh");
            }
            calendarViewModel = new FragmentMatchCalendarViewModel(this, getViewBinding(), date, needRefresh);
            getViewBinding().setVm(calendarViewModel);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility reports that arrive before initView are ignored.
        if (isVisibleToUser && calendarViewModel != null) {
            calendarViewModel.refresh();
        }
    }

}
