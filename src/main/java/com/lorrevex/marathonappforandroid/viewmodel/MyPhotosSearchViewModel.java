/*
 * Lets the user find their photos by picking a match and entering a bib number, then opens that
 * match's album. The constructor starts loading match names into a map; findMatch offers those
 * names for picking, and the picked name comes back through handleIntent. Once both match and bib
 * are set, searchMatch looks the name up in the map and navigates with its id, so a search only
 * succeeds after loading has filled the map.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.photo.MyPhotoMatch;
import com.lorrevex.marathonappforandroid.bean.photo.MyPhotoMatchesResponse;
import com.lorrevex.marathonappforandroid.databinding.ActivityMyPhotosSearchBinding;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.appstat.AppStatistics;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public class MyPhotosSearchViewModel extends BaseViewModel {

    /**
     * Bound to the layout; match holds the chosen match name and bib the entered bib number, and
     * searchMatch reads both.
     */
    public final ObservableField<String> match = new ObservableField<>();
    public final ObservableField<String> bib = new ObservableField<>();

    public BaseActivity activity;
    public ActivityMyPhotosSearchBinding binding;

    /**
     * Filled asynchronously by loadMatches and keyed by match name; a later entry with the same
     * name replaces an earlier one.
     */
    public Map<String, MyPhotoMatch> matches = new HashMap<>();

    public MyPhotosSearchViewModel(BaseActivity activity, ActivityMyPhotosSearchBinding binding) {
        this.activity = activity;
        this.binding = binding;

        loadMatches();
    }

    /**
     * Prefills the dialog with the current bib; the view argument is not read, so handleIntent can
     * pass null.
     */
    public void enterBib(View view) {
        DialogUtil.showInputDialog(activity, activity.getString(R.string.achievement_bib),
                activity.getString(R.string.dialog_ok), activity.getString(R.string.dialog_cancel),
                activity.getString(R.string.achievement_bib_hint), bib.get(), input -> applyBib(input));
    }

    private void applyBib(String value) {
        // Empty or null input keeps the old bib and runs no search.
        if (TextUtils.isEmpty(value)) return;

        bib.set(value);
        searchMatch();
    }

    public final void loadMatches() {
        HttpUtils.createService()
                .getPhotoMatches()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyPhotoMatchesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MyPhotoMatchesResponse myPhotoMatchesResponse) {
                        // A response without an activity list leaves the map as it was.
                        if (null == myPhotoMatchesResponse.getActivities()) return;

                        for (MyPhotoMatch photo : myPhotoMatchesResponse.getActivities()) {
                            matches.put(photo.getName(), photo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the map stays empty, so findMatch later shows
                        // the not-loaded toast.
                        Timber.e(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void findMatch(View view) {
        ArrayList<String> data = new ArrayList<>();
        data.addAll(matches.keySet());

        // Empty while loading is unfinished or after it failed, so the picker is not opened.
        if (data.isEmpty()) {
            ToastUtil.showToast(R.string.photos_error_matches_not_loaded);
            return;
        }

        Navigator.startSubSearchMatchActivity(activity, data, false);
    }

    public final void searchMatch() {
        if (TextUtils.isEmpty(match.get())) {
            ToastUtil.showToast(R.string.photos_error_no_match);
            return;
        }
        String matchName = match.get();

        // Only names present in the loaded map can be searched, and the album is opened with the
        // id stored for that name.
        if (matches.containsKey(matchName)) {
            AppStatistics.add("searchPhotos", "2");
            Navigator.startMyPhotoAlbumActivity(activity, "", matches.get(matchName).getId(), matchName, bib.get());
        } else {
            ToastUtil.showToast(R.string.photos_error_match_not_found);
        }
    }

    public void handleIntent(Intent data, int code) {
        // Only request code 1202 is handled, and its extra carries the picked match name. With a
        // bib already known the search runs at once; otherwise the bib dialog opens and confirming
        // it runs the search through applyBib.
        switch (code) {
            case 1202:
                String key = data.getStringExtra("trip_match_name");
                if (TextUtils.isEmpty(key)) return;

                match.set(key);
                if (!TextUtils.isEmpty(bib.get())) {
                    searchMatch();
                } else {
                    enterBib(null);
                }
                break;
            default:
                break;
        }
    }
}
