/*
 * Full-screen introduction shown as a swipeable pager of three images. shouldShowWizard compares
 * the installed version code with the one saved under "pref_shown_wizard_version" in the default
 * preferences, so the wizard reappears after each version change. The version is saved in onResume
 * and again when skip or done is tapped. Tapping either then opens the main screen and finishes
 * this activity. The done image fades in while the user swipes from the second page to the last.
 */
package com.lorrevex.marathonappforandroid.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrevex.marathonappforandroid.Navigator;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.ui.activity.base.MarathonBaseActivity;

public class WizardActivity extends MarathonBaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Page images in display order; the array's length sets the page count and bounds the
     * positions that instantiateItem receives.
     */
    public static final int wizardImages[] = {
            R.drawable.ic_wizard_002, R.drawable.ic_wizard_003, R.drawable.ic_wizard_04,
    };
    @Bind(R.id.text_wizard_skip)
    TextView mTextWizardSkip;
    @Bind(R.id.pager_wizard)
    ViewPager mPagerWizard;
    @Bind(R.id.btn_done)
    ImageView mBtnDone;
    private WizardPagerAdapter pagerAdapter;

    public static boolean shouldShowWizard(Context context) {
        boolean shouldShow = false;
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int currentVersionCode = packageInfo.versionCode;
            // When nothing is saved, the default -1 differs from the installed version code, so a
            // first launch shows the wizard.
            int prefShownWizardVersion = preferences.getInt("pref_shown_wizard_version", -1);

            if (currentVersionCode != prefShownWizardVersion) {
                shouldShow = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return shouldShow;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wizard);
        ButterKnife.bind(this);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        pagerAdapter = new WizardPagerAdapter();
        mPagerWizard.setAdapter(pagerAdapter);
        mPagerWizard.addOnPageChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recording the version here means shouldShowWizard returns false from then on, even if
        // the user leaves without tapping skip or done.
        saveShownWizardVersion(this);
    }

    @OnClick({R.id.text_wizard_skip, R.id.btn_done})
    public void onClick() {
        completeWizard(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Position is the left page of the swipe. While moving from page 1 to page 2, the image is
        // shown with alpha equal to the squared offset, so it fades in late: offset 0.5 gives 0.25
        // and 0.9 gives 0.81.
        if (position == 1 && positionOffset > 0) {
            mBtnDone.setVisibility(View.VISIBLE);
            float alpha = (float) Math.pow(positionOffset, 2f);
            mBtnDone.setAlpha(alpha);
        } else if (position == 2) {
            mBtnDone.setVisibility(View.VISIBLE);
        } else {
            mBtnDone.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    class WizardPagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page inflates a fresh item view, sets its image from wizardImages and adds it
            // to the container. The returned view is the key that isViewFromObject and destroyItem
            // later receive.
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.view_wizard_item, container, false);
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) view.findViewById(R.id.image_wizard);
            simpleDraweeView.setImageResource(wizardImages[position]);
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return wizardImages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Saves the version before leaving so the wizard is not shown again, then opens the main
     * screen and finishes this activity so back does not return here.
     */
    public void completeWizard(Context context) {
        saveShownWizardVersion(context);
        Navigator.openMain(context);
        finish();
    }

    private void saveShownWizardVersion(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int localVersion = packageInfo.versionCode;

            preferences.edit().putInt("pref_shown_wizard_version", localVersion).apply();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
