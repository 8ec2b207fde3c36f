/*
 * Shows the user's photo albums as a list and opens an album, or the photo search screen, on tap.
 * The constructor only configures the empty-state indicator and pull-to-refresh; albums are
 * fetched when refresh or loadAlbums runs, including from a pull gesture. Each response either
 * shows the empty state or passes the albums to showAlbums, which sets up the adapter and
 * RecyclerView on first use and then replaces the data.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.MyPhotoAlbumAdapter;
import com.lorrevex.marathonappforandroid.bean.photo.MyPhotoAlbum;
import com.lorrevex.marathonappforandroid.bean.photo.MyPhotoAlbumsResponse;
import com.lorrevex.marathonappforandroid.databinding.ActivityMyPhotoAlbumsBinding;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.Navigator;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.appstat.AppStatistics;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;

import java.util.List;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MyPhotoAlbumsViewModel extends BaseViewModel {

    public BaseActivity activity;

    public ActivityMyPhotoAlbumsBinding binding;

    public MyPhotoAlbumAdapter adapter;

    public MyPhotoAlbumsViewModel(BaseActivity myPhotoAlbumsActivity, ActivityMyPhotoAlbumsBinding myPhotoAlbumsBinding) {
        this.activity = myPhotoAlbumsActivity;
        binding = myPhotoAlbumsBinding;
        binding.exceptionIndicator.setNoDataResources(R.drawable.ic_empty_photos, R.string.photos_album_empty);
        binding.swipeRefresh.setOnRefreshListener(this::onRefresh);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }

    public void back(View view) {
        activity.finish();
    }

    /**
     * Records a statistics event before opening the search screen.
     */
    public void search(View view) {
        AppStatistics.add("morePhotos", "2");
        Navigator.startMyPhotosSearchActivity(activity);
    }

    public final void showAlbums(List<MyPhotoAlbum> albumList) {
        // Adapter and layout manager are created once, on the first non-empty result; later calls
        // only replace the data.
        if (adapter == null) {
            adapter = new MyPhotoAlbumAdapter(activity, this::onAlbumClick);
            binding.rvMatches.setLayoutManager(new LinearLayoutManager(activity));
            binding.rvMatches.setAdapter(adapter);
        }
        adapter.setData(albumList);
    }

    private void onAlbumClick(View albumView) {
        // Relies on each row view carrying its MyPhotoAlbum as the tag; views with no tag or
        // another tag type are ignored. The trailing empty string is passed as-is to the album
        // screen.
        if (albumView != null) {
            Object tag = albumView.getTag();
            if (tag != null && tag instanceof MyPhotoAlbum) {
                MyPhotoAlbum album = (MyPhotoAlbum) tag;
                Navigator.startMyPhotoAlbumActivity(activity,  album.getId(), album.getActivityID(), album.getName(), "");
            }
        }
    }

    public void refresh() {
        loadAlbums();
    }

    public final void loadAlbums() {
        HttpUtils.createService()
                .getMyAlbums()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyPhotoAlbumsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MyPhotoAlbumsResponse resp) {
                        // The spinner is stopped before the empty check so both branches end the
                        // refresh.
                        binding.swipeRefresh.finishRefresh();
                        // An empty result shows the empty state and returns without clearing rows
                        // already in the adapter.
                        if (resp.getAlbums() == null || resp.getAlbums().isEmpty()) {
                            binding.exceptionIndicator.showNoData();
                            return;
                        }
                        binding.exceptionIndicator.hide();
                        showAlbums(resp.getAlbums());
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.swipeRefresh.finishRefresh();
                        // Failure also shows the empty state, then toasts the message parsed from
                        // the error.
                        binding.exceptionIndicator.showNoData();
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
