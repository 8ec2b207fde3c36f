/*
 * Runs the first-launch guide. It lists the images under the guide_image assets folder, shows them
 * in a banner that does not scroll on its own, adds a page indicator, and leaves for HomeActivity
 * once the user gets past the end. If no images can be listed, the constructor goes straight to
 * HomeActivity. lastPage remembers whether the previously selected page was the last one; clicking
 * that page, or moving from it back to position 0, finishes the guide.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.Intent;
import android.content.res.AssetManager;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lorrevex.marathonappforandroid.databinding.ActivityGuideBinding;
import com.lorrevex.marathonappforandroid.view.activity.BaseActivity;
import com.lorrevex.marathonappforandroid.view.activity.HomeActivity;
import com.lorrevex.marathonappforandroid.widget.flycobanner.banner.transform.FadeSlideTransformer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class GuideViewModel extends BaseViewModel {

    public BaseActivity activity;
    public ActivityGuideBinding binding;

    /**
     * Number of guide images; stays 0 when none were listed.
     */
    public int pageCount = 0;

    /**
     * True while the selected page is the last one; onPageSelected updates it after its exit
     * check, so that check sees the previous page.
     */
    public boolean lastPage;

    public GuideViewModel(BaseActivity activity, ActivityGuideBinding binding) {
        this.activity = activity;
        this.binding = binding;

        binding.banner.setTransformerClass(FadeSlideTransformer.class);
        binding.banner.setOnItemClickL(this::onBannerClick);
        binding.banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With 3 pages, selecting page 2 sets lastPage, and if the banner then moves to 0
                // the guide ends; a single page ends it as soon as position 0 is selected.
                if (position == 0 && (pageCount == 1 || lastPage)) {
                    enterHome();
                }

                lastPage = position == pageCount - 1;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Called after the listeners are attached; with no images it starts HomeActivity and
        // finishes this activity during construction.
        showGuideImages();
    }

    private void onBannerClick(int position) {
        if (lastPage) {
            enterHome();
        }
    }

    public final void enterHome() {
        activity.startActivity(new Intent(activity, HomeActivity.class));
        // Finishing removes the guide from the back stack, so going back from home does not return
        // to it.
        activity.finish();
    }

    public final void showGuideImages() {
        // show guide images
        AssetManager assetManager = activity.getAssets();
        String[] guideImages = null;
        // A listing failure is logged and then handled like an empty folder.
        try {
            guideImages = assetManager.list("guide_image");
        } catch (IOException e) {
            Timber.e(e, "guide, open asset failed");
        }

        if (guideImages == null || guideImages.length == 0) {
            enterHome();
            return;
        }

        List<String> images = new ArrayList<>();
        for (String image : guideImages) {
            images.add(String.format(Locale.getDefault(), "file:///android_asset/guide_image/%s", image));
        }

        pageCount = guideImages.length;
        binding.banner.setAutoScrollEnable(false);
        binding.banner.setSource(images).startScroll();

        // set indicator
        if (pageCount > 1) {
            binding.indicator.setViewPager(binding.banner.getViewPager(), pageCount);
        } else {
            binding.indicator.setVisibility(View.GONE);
        }
    }

    /**
     * Takes a View parameter, the form a layout click binding uses, and skips any remaining pages.
     */
    public void skip(View view) {
        enterHome();
    }
}
