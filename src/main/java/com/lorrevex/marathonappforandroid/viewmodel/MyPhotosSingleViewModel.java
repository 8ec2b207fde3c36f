/*
 * Shows a swipeable pager of photos passed in the launching intent and lets the user claim,
 * download or share the one on screen. The index field tracks the visible page: the pager listener
 * updates it and the indicator text, and claim, download and share all read photos at that index.
 * Downloads run through an ImageDownloader whose completion callback shows a toast and a
 * notification, and whose onStart and onStop are forwarded from the activity. Sharing loads the
 * full image with Glide, stacks a generated header above it on one canvas and hands the result to
 * ShareKit.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.target.SimpleTarget;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.bean.StringResultResponse;
import com.lorrevex.marathonappforandroid.bean.photo.MyPhoto;
import com.lorrevex.marathonappforandroid.databinding.ActivityMyPhotosSingleBinding;
import com.lorrevex.marathonappforandroid.network.ErrorUtils;
import com.lorrevex.marathonappforandroid.network.HttpUtils;
import com.lorrevex.marathonappforandroid.util.ImageDownloader;
import com.lorrevex.marathonappforandroid.util.ShareKit;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.appstat.AppStatistics;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

public class MyPhotosSingleViewModel extends BaseViewModel {

    /**
     * Text such as "3/5", rebuilt by updateIndicator whenever index changes.
     */
    public final ObservableField<String> indicatorText = new ObservableField<>();
    public final ObservableField<String> match = new ObservableField<>();
    /**
     * True when the intent carries a non-empty "id" extra; in that mode claim does nothing.
     */
    public final ObservableBoolean isAlbum = new ObservableBoolean();

    public BaseActivity activity;
    public ActivityMyPhotosSingleBinding binding;
    public ImageDownloader downloader;

    /**
     * Read from the intent's "extra_image" extra; setupPager iterates it during construction, so
     * it has to be present then.
     */
    public ArrayList<MyPhoto> photos;
    /**
     * Zero-based position of the visible photo, starting at the intent's "index" extra or 0.
     */
    public int index;

    public MyPhotosSingleViewModel(BaseActivity activity, ActivityMyPhotosSingleBinding binding) {
        this.activity = activity;
        this.binding = binding;

        setActivitySystemBarTheme(activity, true);

        downloader = new ImageDownloader((id, filename) -> onDownloadFinished(id, filename));

        match.set(activity.getIntent().getStringExtra("extra_title"));
        photos = (ArrayList<MyPhoto>) activity.getIntent().getSerializableExtra("extra_image");
        index = activity.getIntent().getIntExtra("index", 0);
        isAlbum.set(!TextUtils.isEmpty(activity.getIntent().getStringExtra("id")));

        ShareKit.prepareUserAvatar(NortaRixApplication.getAppContext());

        setupPager();
    }

    private void onDownloadFinished(long downloadId, String filename) {
        String text = activity.getString(R.string.photos_download_finished_format, filename);
        ToastUtil.showToast(text);
        downloader.showDownloadedFileNotification(activity, downloadId, text);
    }

    public void back(View view) {
        activity.finish();
    }

    public void claim(View view) {
        if (isAlbum.get()) return;

        // Claims the photo at the current index with its own id and activity id; the reply only
        // produces a toast, either success or the parsed error message.
        MyPhoto photo = photos.get(index);

        HttpUtils.createService()
                .claimPhotos(photo.getId(), photo.getActivityID())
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
                    public void onError(Throwable e) {
                        ToastUtil.showToast(ErrorUtils.parseErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        // Recorded as soon as the request is issued, before the server replies, so it counts
        // attempts rather than successes.
        AppStatistics.add("claimPhotos", "2");
    }

    public void download(View view) {
        String url = photos.get(index).getBigImage();

        // Name is the match title, an underscore and the current time in milliseconds, e.g. title
        // "Run" at 12345 ms gives "Run_12345.jpg"; a null title formats as "null".
        String filename = String.format(Locale.getDefault(), "%1$s_%2$s.jpg", match.get(),
                Calendar.getInstance().getTimeInMillis());

        downloader.startDownload(activity, url, filename,
                activity.getString(R.string.downloading_image));

        AppStatistics.add("downloadPhotos", "2");
    }

    public void share(View view) {
        activity.showLoading();
        // Glide decodes the full-size image as a bitmap, caching on disk, and the loading
        // indicator is dismissed once the bitmap arrives and goes to buildShareImage.
        Glide.with(activity).asBitmap().load(photos.get(index).getBigImage())
                .apply(new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                  @Nullable Transition<? super Bitmap> transition) {
                        activity.dismissLoading();
                        buildShareImage(resource);
                    }
                });
    }

    /**
     * Composes the share image from a header scaled to the photo's width on top and the photo
     * below, drawn onto one canvas bitmap. Photos wider than 1080 pixels are scaled down to 1080
     * with their aspect ratio kept; narrower ones are used unscaled.
     */
    public final void buildShareImage(Bitmap bitmap) {
        View contentView = View.inflate(activity, R.layout.layout_share_user_info_light, null);
        contentView.setBackgroundColor(ContextCompat.getColor(activity,
                R.color.activity_bg_normal));
        ShareKit.populateShareUserInfo(contentView, Calendar.getInstance().getTimeInMillis() / 1000);

        //layout(0,0,w,h) 方法传宽高
        int specW = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int specH = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        contentView.measure(specW, specH);
        contentView.layout(0, 0, contentView.getMeasuredWidth(),
                contentView.getMeasuredHeight());

        contentView.buildDrawingCache();
        Bitmap header = ShareKit.getShareHeaderBitmap(activity,
                ContextCompat.getColor(activity, R.color.activity_bg_normal), match.get());
        int shareWidth = 1080;

        Bitmap photo;
        if (bitmap.getWidth() > shareWidth) {
            shareWidth = 1080;
            // Keeps the aspect ratio with integer math, e.g. a 2160x1440 photo gives 1440 * 1080 /
            // 2160 = 720.
            int shareHeight = bitmap.getHeight() * shareWidth / bitmap.getWidth();
            photo = Bitmap.createScaledBitmap(bitmap, shareWidth, shareHeight, false);
        } else {
            shareWidth = bitmap.getWidth();
            photo = bitmap;
        }

        // Header is scaled to the share width with its own ratio, e.g. 720x200 at width 1080 gives
        // 1080 * 200 / 720 = 300.
        int headerHeight = shareWidth * header.getHeight() / header.getWidth();
        header = Bitmap.createScaledBitmap(header, shareWidth, headerHeight, false);

        // Height is photo plus header, e.g. 720 + 300 = 1020 for the sizes above.
        Bitmap shareBitmap = ShareKit.createShareCanvasBitmap(activity, shareWidth,
                photo.getHeight() + headerHeight);

        Canvas canvas = new Canvas(shareBitmap);
        canvas.drawBitmap(header, 0, 0, new Paint());
        // Drawn from y = headerHeight so the photo sits directly under the header.
        canvas.drawBitmap(photo, 0, headerHeight, new Paint());

        ShareKit.init(activity)
                .title("")
                .content(match.get())
                .image(shareBitmap)
                .startWithoutSocial();
    }

    public final void setupPager() {
        List<String> data = new ArrayList<>();
        // Pager pages follow the order of photos, so a page position is also an index into photos.
        for (MyPhoto photo : photos) {
            data.add(photo.getBigImage());
        }

        // Called before the pager is set up so the text shows the starting index even before any
        // page change.
        updateIndicator();

        binding.pager.setAutoScrollEnable(false);
        binding.pager.setSource(data).startScroll();

        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeping index in step with the visible page makes claim, download and share act
                // on the photo on screen.
                index = position;
                updateIndicator();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The pager starts at page 0, so only a later, in-range index needs a jump; an
        // out-of-range index leaves the pager on its first page.
        if (index > 0 && index < photos.size()) {
            binding.pager.setCurrentItem(index);
        }
    }

    public final void updateIndicator() {
        // index + 1 gives a one-based count, e.g. index 2 of five photos shows "3/5".
        indicatorText.set(String.format(Locale.getDefault(), "%1$d/%2$d",
                index + 1, photos.size()));
    }

    public void onStart() {
        downloader.onStart(activity);
    }

    public void onStop() {
        downloader.onStop(activity);
    }
}
