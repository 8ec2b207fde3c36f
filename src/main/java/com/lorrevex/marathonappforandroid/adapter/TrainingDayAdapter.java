/*
 * Pages through the days of one training schedule, creating a TrainingDayFragment for each day
 * with that day's detail and the total day count. FragmentStatePagerAdapter saves the state of
 * fragments that move out of range and drops them.
 */
package com.lorrevex.marathonappforandroid.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lorrevex.marathonappforandroid.bean.training.TrainingDay;
import com.lorrevex.marathonappforandroid.bean.training.TrainingScheduleDetail;
import com.lorrevex.marathonappforandroid.view.fragment.TrainingDayFragment;

public class TrainingDayAdapter extends FragmentStatePagerAdapter {

    public int dayCount;
    public TrainingScheduleDetail schedule;

    public TrainingDayAdapter(FragmentManager fm, TrainingScheduleDetail schedule) {
        super(fm);
        // With a null schedule, or a null or empty day list, dayCount stays 0 and schedule stays
        // null, so the pager asks for no pages and getItem is never reached.
        if (schedule != null && schedule.getScheduleDetails() != null && !schedule.getScheduleDetails().isEmpty()) {
            dayCount = schedule.getScheduleDetails().size();
            this.schedule = schedule;
        }
    }

    @Override
    public Fragment getItem(int position) {
        return TrainingDayFragment.newInstance(schedule.getScheduleDetails().get(position), dayCount);
    }

    @Override
    public int getCount() {
        return dayCount;
    }
}
