/*
 * Shows every sport type in a grid of up to three columns. Tapping one records it through
 * SportType.setSelected and then finishes the activity.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter;
import com.lorrevex.marathonappforandroid.adapter.SportTypeAdapter;
import com.lorrevex.marathonappforandroid.databinding.ActivitySelectSportBinding;
import com.lorrevex.marathonappforandroid.run.SportType;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;

import java.util.List;

public class SelectSportViewModel extends BaseViewModel {

    public BaseActivity activity;
    public ActivitySelectSportBinding binding;

    public SelectSportViewModel(BaseActivity activity, ActivitySelectSportBinding binding) {
        this.activity = activity;
        this.binding = binding;
        setupSportList();
    }

    public final void setupSportList() {
        BaseRecyclerViewAdapter<SportType> adapter = new SportTypeAdapter(activity, (v) -> onSportClick(v));
        List<SportType> types = SportType.getAll(activity);
        // Columns are capped at three; for example, two types give two columns and seven give
        // three.
        int spanCount = Math.min(types.size(), 3);
        binding.lstSportTypes.setLayoutManager(new GridLayoutManager(activity, spanCount));
        binding.lstSportTypes.setAdapter(adapter);
        adapter.setData(types);
    }

    private void onSportClick(View v) {
        // Only views tagged with a SportType act on a tap; other clicks are ignored.
        if (v != null && v.getTag() != null && v.getTag() instanceof SportType) {
            SportType type = (SportType) v.getTag();
            SportType.setSelected(activity, type);
            close(null);
        }
    }

    /**
     * Also used after a sport is chosen, which passes null since the view is not used.
     */
    public void close(View v) {
        activity.finish();
    }

}
