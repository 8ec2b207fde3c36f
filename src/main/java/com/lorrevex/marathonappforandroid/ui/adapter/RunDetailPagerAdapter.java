package com.lorrevex.marathonappforandroid.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.model.RunDetailShowModel;
import com.lorrevex.marathonappforandroid.ui.fragment.RoadSectionFragment;
import com.lorrevex.marathonappforandroid.ui.fragment.RunningDetailFragment;
import com.lorrevex.marathonappforandroid.ui.fragment.StepsFragment;

/**
 * The run detail's three pages: the overview with the map, the steps and the road sections, once a
 * run is shown (none before). Each page gets the shown model when it is made, and later models
 * through RunDetailEvent.
 */
public class RunDetailPagerAdapter extends FragmentPagerAdapter {

    private final Context context;
    private RunDetailShowModel showModel;
    private int pages;

    public RunDetailPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    public void setShowModel(RunDetailShowModel showModel) {
        this.showModel = showModel;
        pages = showModel != null && showModel.runDetail != null ? 3 : 0;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return RunningDetailFragment.newInstance(showModel);
            case 1:
                return StepsFragment.newInstance(showModel);
            default:
                return RoadSectionFragment.newInstance(showModel);
        }
    }

    @Override
    public int getCount() {
        return pages;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getResources().getStringArray(R.array.running_detail_tabs)[position];
    }
}
