/*
 * Backs a photo grid opened either for one album or for a search by match and bib number, chosen
 * by whether the intent carries an album id. The constructor reads the intent extras, sets up the
 * downloader and starts loadPhotos. A response goes through showPhotos, which fills the shared
 * photos list and builds the two-column adapter on first use. Selection changes from the adapter
 * flow back into onSelectionChanged, which keeps the select-all state and download label in step.
 * claim, delete and download all act on the adapter's currently selected items; claiming runs only
 * in search mode and deleting only in album mode.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.MyPhotoPhotosAdapter;
import com.lorrevex.marathonappforandroid.bean.StringResultResponse;
import com.lorrevex.marathonappforandroid.bean.photo.MyPhoto;
import com.lorrevex.marathonappforandroid.bean.photo.MyPhotosResponse;
import com.lorrevex.marathonappforandroid.databinding.ActivityMyPhotosDetailBinding;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.DialogUtil;
import com.lorrevex.marathonappforandroid.util.ImageDownloader;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.appstat.AppStatistics;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MyPhotosDetailViewModel extends BaseViewModel {

    public BaseActivity activity;
    public ActivityMyPhotosDetailBinding binding;
    /**
     * Label built from photos_download_format with the selected count and the total, starting at 0
     * and 0.
     */
    public final ObservableField<String> downloadText = new ObservableField<>();
    public final ObservableField<String> match = new ObservableField<>();
    public final ObservableField<Integer> selectionCount = new ObservableField<>(0);
    /**
     * True when the screen was opened with a non-empty album id, which separates album mode from
     * search mode.
     */
    public final ObservableBoolean isAlbum = new ObservableBoolean();

    public MyPhotoPhotosAdapter adapter;
    /**
     * Full list currently shown; showPhotos refills it, a successful delete removes from it, and
     * openPhotoViewer hands it to the viewer.
     */
    public ArrayList<MyPhoto> photos = new ArrayList<>();
    public String bib;
    public String matchId;
    public String albumId;
    public String tripMatchName;

    public ImageDownloader downloader;

    public MyPhotosDetailViewModel(BaseActivity activity, ActivityMyPhotosDetailBinding binding) {
        this.activity = activity;
        this.binding = binding;
        // The action bar stays hidden until showPhotos receives a non-empty list.
        binding.vAction.setVisibility(View.GONE);
        binding.exceptionIndicator.setNoDataResources(R.drawable.ic_empty_photos, R.string.photos_empty);
        binding.swipeRefresh.setOnRefreshListener(this::onRefresh);

        Intent intent = activity.getIntent();
        albumId = intent.getStringExtra("id");
        matchId = intent.getStringExtra("matchID");
        tripMatchName = intent.getStringExtra("trip_match_name");
        bib = intent.getStringExtra("bib");
        match.set(tripMatchName);
        isAlbum.set(!TextUtils.isEmpty(albumId));
        downloadText.set(this.activity.getString(R.string.photos_download_format, 0, 0));

        downloader = new ImageDownloader(this::onDownloadFinished);
        loadPhotos();
    }

    /**
     * Only stops the spinner; pulling does not reload the photos.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        binding.swipeRefresh.finishRefresh();
    }

    private void onDownloadFinished(long id, String file) {
        ToastUtil.showToast(activity.getString(R.string.photos_download_finished_format, file));
    }

    public void back(View view) {
        activity.finish();
    }

    public void claim(View view) {
        // Relies on adapter, which exists only after showPhotos has received a non-empty list.
        List<MyPhoto> photos = adapter.getSelectedItems();
        if (photos.isEmpty()) {
            return;
        }
        // Claiming applies only in search mode; in album mode the call returns silently.
        if (!TextUtils.isEmpty(albumId)) {
            return;
        }
        AppStatistics.add("claimPhotos", "2");
        // activityId ends up as the last selected photo's activity id, and the ids are sent
        // comma-joined, e.g. ids 12 and 15 become "12,15".
        String activityId = "";
        String ids[] = new String[photos.size()];
        for (int i = 0; i < photos.size(); i++) {
            MyPhoto photo = photos.get(i);
            ids[i] = photo.getId();
            activityId = photo.getActivityID();
        }
        HttpUtils.createService().claimPhotos(TextUtils.join(",", ids), activityId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StringResultResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(StringResultResponse stringResultResponse) {
                        ToastUtil.showToast(R.string.photos_claim_ok);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }
                });
    }

    public void delete(View view) {
        // The actual delete runs only after the user confirms the dialog.
        DialogUtil.show(activity, 0, R.string.photos_delete_confirm, R.string.dialog_ok, R.string.dialog_think_more, this::onDeleteConfirmed, null);
    }

    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        deleteSelectedPhotos();
    }

    public void download(View view) {
        List<MyPhoto> photos = adapter.getSelectedItems();
        if (photos.isEmpty()) {
            return;
        }
        AppStatistics.add("downloadPhotos", "2");
        // Each selected photo starts its own download, and each completion is reported through
        // onDownloadFinished.
        for (MyPhoto photo : photos) {
            downloadPhoto(photo);
        }
    }

    public final void deleteSelectedPhotos() {
        List<MyPhoto> selected = adapter.getSelectedItems();
        if (selected.isEmpty()) {
            return;
        }

        String ids[] = new String[selected.size()];
        for (int i = 0; i < selected.size(); i++) {
            ids[i] = selected.get(i).getId();
        }
        // Deletion applies only in album mode; in search mode nothing is sent.
        if (!TextUtils.isEmpty(albumId)) {
            HttpUtils.createService().deletePhotos(TextUtils.join(",", ids))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<StringResultResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(StringResultResponse stringResultResponse) {
                            ToastUtil.showToast(R.string.photos_delete_ok);
                            // Local state changes only after the server reports success.
                            // onSelectionChanged(0) resets the label and select-all view against
                            // the remaining total, and if nothing remains the screen closes
                            // instead of showing an empty grid.
                            photos.removeAll(selected);
                            onSelectionChanged(0);
                            if (photos.isEmpty()) {
                                back(null);
                            } else {
                                adapter.removeItems(selected);
                            }
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                        }
                    });
        }
    }

    public final void downloadPhoto(MyPhoto photo) {
        String url = photo.getBigImage();
        // Photos without a large image URL are skipped.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The file name joins the match name and photo id, e.g. "CityRun" and "42" give
        // "CityRun_42.jpg"; a null match name is formatted as "null".
        String file = String.format(Locale.getDefault(), "%1$s_%2$s.jpg", tripMatchName, photo.getId());
        Activity downloadActivity = activity;
        downloader.startDownload(downloadActivity, url, file, downloadActivity.getString(R.string.downloading_image));
    }

    /**
     * onStart and onStop pass the activity's lifecycle on to the downloader.
     */
    public void onStart() {
        downloader.onStart(activity);
    }

    public void onStop() {
        downloader.onStop(activity);
    }

    public final void showPhotos(List<MyPhoto> list) {
        // An empty list only shows the empty state and leaves the previous photos and the adapter
        // untouched.
        if (list == null || list.isEmpty()) {
            binding.exceptionIndicator.showNoData();
            return;
        }

        // The field is cleared and refilled rather than reassigned, so every method here keeps
        // working on the same list object.
        photos.clear();
        photos.addAll(list);
        downloadText.set(activity.getString(R.string.photos_download_format, 0, photos.size()));

        binding.vAction.setVisibility(View.VISIBLE);

        // Built once: two columns to match the two-span staggered grid, stable ids, a click
        // listener that opens the viewer and a listener that reports selection counts.
        if (adapter == null) {
            adapter = new MyPhotoPhotosAdapter(activity);
            adapter.setHasStableIds(true);
            adapter.setCols(2);
            adapter.setEventListeners(this::onPhotoClick);
            adapter.setSelectionChangedListener(this::onSelectionChanged);
            binding.rvPhotos.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
            binding.rvPhotos.setAdapter(adapter);
        }
        adapter.setData(photos);
    }

    private void onPhotoClick(View photoView) {
        if (photoView != null) {
            Object tag = photoView.getTag();
            if (tag != null && tag instanceof MyPhoto) {
                MyPhoto photo = (MyPhoto) tag;
                openPhotoViewer(photo);
            }
        }
    }

    public void toggleSelectAll(View view) {
        // The clicked view's selected flag is flipped and decides between selecting every item and
        // clearing the selection.
        boolean selected = !view.isSelected();
        view.setSelected(selected);
        if (selected) {
            adapter.selectAll();
        } else {
            adapter.cancelSelectAll(true);
        }
    }

    public final void loadPhotos() {
        // The indicator is hidden and the spinner started before the request; both response paths
        // stop the spinner.
        binding.exceptionIndicator.hide();
        binding.swipeRefresh.autoRefresh();
        // without an album id the photos are searched by match and bib
        (TextUtils.isEmpty(albumId) ? HttpUtils.createService().searchPhotos(matchId, bib)
                : HttpUtils.createService().getAlbumPhotos(albumId))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyPhotosResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MyPhotosResponse myPhotosResponse) {
                        binding.swipeRefresh.finishRefresh();
                        if (myPhotosResponse.getImages() == null || myPhotosResponse.getImages().isEmpty()) {
                            binding.exceptionIndicator.showNoData();
                            return;
                        }
                        showPhotos(myPhotosResponse.getImages());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast is shown; a grid already on screen stays as it
                        // is.
                        binding.swipeRefresh.finishRefresh();
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }
                });
    }

    public final void onSelectionChanged(int count) {
        // Example: with 5 photos, a count of 5 marks the select-all view selected and gives the
        // label 5 and 5, while a count of 2 clears it. With no photos, a count of 0 equals the
        // total and marks it selected.
        if (photos == null) {
            return;
        }
        int total = photos.size();
        binding.vSelectAll.setSelected(count == total);
        downloadText.set(activity.getString(R.string.photos_download_format, count, total));
        selectionCount.set(count);
    }

    public final void openPhotoViewer(MyPhoto photo) {
        // The position is found by matching ids, not object identity; the viewer gets the whole
        // list with that index, and nothing opens if no id matches.
        int i = 0;
        for (MyPhoto p : photos) {
            if (p.getId().equals(photo.getId())) {
                Navigator.startPhotosSingleActivity(activity, albumId, tripMatchName, photos, i);
                return;
            }
            i++;
        }
    }

}
