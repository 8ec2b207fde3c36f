/*
 * Inflates the run tab and shows the stored total mileage each time the tab resumes. The start
 * button opens the run-start screen, but only after the login check passes. The text view is
 * looked up in onViewCreated, which runs before onResume, so it is set when onResume fills it.
 */
package com.lorrevex.marathonappforandroid.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.model.TotalMileage;
import com.lorrevex.marathonappforandroid.ui.fragment.base.MarathonBaseFragment;
import com.lorrevex.marathonappforandroid.util.DeviceUtil;
import com.lorrevex.marathonappforandroid.util.StringUtils;
import com.lorrevex.marathonappforandroid.util.UserManager;

/**
 * 首页“跑步”：累计里程与开始跑步（需登录）
 */
public class RunFragment extends MarathonBaseFragment {

    TextView mTextTotalMileage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_run_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTextTotalMileage = view.findViewById(R.id.text_run_total_mileage);
        view.findViewById(R.id.btn_run_start).setOnClickListener(v -> onStartClick());
    }

    @Override
    protected void setupActionBar(ActionBar actionBar) {
        super.setupActionBar(actionBar);
        // Sets the title after the base setup, so the tab's own title replaces whatever the base
        // applied.
        actionBar.setTitle(R.string.home_tab_run);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so a run finished on another screen shows when the user
        // comes back.
        TotalMileage totals = DeviceUtil.getTotalMileage(getContext());
        // The distance is passed as a string, together with the km unit, to the shared number
        // formatter.
        mTextTotalMileage.setText(StringUtils.formatNumber(String.valueOf(totals.totalDistance), "km"));
    }

    void onStartClick() {
        // Navigation happens only when the login check returns true; otherwise nothing opens.
        if (UserManager.checkLoginWithMessage(getContext(), "跑步需要登录账号")) {
            Navigator.openRunStart(getContext());
        }
    }
}
