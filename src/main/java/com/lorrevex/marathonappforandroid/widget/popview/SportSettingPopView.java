/*
 * Builds a bottom sheet with two tabs, training target and sport settings, backed by a ViewPager
 * of fragments. onCreate decides from the run state and the selected sport type whether the target
 * tab exists; when it does not, only the settings fragment is paged and the tab switcher is
 * hidden. Tab clicks restyle the tabs and move the pager, and page swipes call back into onClick
 * with the matching tab so the two stay in step. A red dot shows whether the app is still subject
 * to battery optimization.
 */
package com.lorrevex.marathonappforandroid.widget.popview;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.NormalPagerAdapter;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.run.SportType;
import com.lorrevex.marathonappforandroid.util.ScreenUtil;
import com.lorrevex.marathonappforandroid.util.SystemUtil;
import com.lorrevex.marathonappforandroid.view.fragment.RunSettingFragment;
import com.lorrevex.marathonappforandroid.view.fragment.RunTargetFragment;

import java.util.ArrayList;
import java.util.Objects;

import com.lxj.xpopup.core.BottomPopupView;

public final class SportSettingPopView extends BottomPopupView implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private View vLine;

    private TextView tvTitle; // 标题
    private TextView tvTarget; // 训练目标
    private TextView tvSport; // 运动设置

    private ImageView ivClose; // 关闭

    private ViewPager viewPager;

    /**
     * True when a run has started or the selected type is "3". In that case the target tab and its
     * page are left out, so the settings page sits at index 0 instead of 1.
     */
    private boolean isRunning;

    private ArrayList<Fragment> fragments;
    private NormalPagerAdapter mPagerAdapter;
    /**
     * The host activity supplies the fragment manager for the pager adapter and the context for
     * colors and the battery check.
     */
    private final FragmentActivity activity;

    public SportSettingPopView(@NonNull FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_sport_setting_pop;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        tvTitle = findViewById(R.id.tv_title);
        ivClose = findViewById(R.id.iv_close);
        tvTarget = findViewById(R.id.tv_target);
        tvSport = findViewById(R.id.tv_sport);
        viewPager = findViewById(R.id.view_pager);
        vLine = findViewById(R.id.v_line);

        // Type "1" gives the indoor title, "3" gives the cycling title, and any other value,
        // including null, gives the outdoor title.
        String titleType = SportType.getSelectedType(activity);
        tvTitle.setText(
                "1".equals(titleType) ? R.string.new_sport_indoor_setting
                        : "3".equals(titleType) ? R.string.new_sport_cycling_setting
                        : R.string.new_sport_outdoor_setting);

        String sportType = SportType.getSelectedType(activity);
        tvSport.setText(
                "3".equals(sportType) ? R.string.new_sport_setting_cycling
                        : R.string.new_sport_setting_run);

        Layer layer = findViewById(R.id.layer);

        fragments = new ArrayList<>();

        isRunning = NortaRixApplication.isStartedRun(null) || Objects.equals("3", SportType.getSelectedType(activity));
        // When the target tab is present it starts styled as selected, to match page 0, which
        // holds RunTargetFragment.
        if (!isRunning) {
            tvTarget.setBackgroundResource(R.drawable.shape_bg_sport_setting_selector);
            findViewById(R.id.rl_sport).setBackgroundResource(R.drawable.shape_bg_sport_setting_unselector);
            tvTarget.setTextColor(ContextCompat.getColor(activity, R.color.color_131215));
            tvSport.setTextColor(ContextCompat.getColor(activity, R.color.color_66131215));
        } else {
            // Hiding the layer removes the tab switcher and leaves a single settings page, and the
            // divider line is shown instead.
            layer.setVisibility(View.GONE);
            vLine.setVisibility(View.VISIBLE);
        }
        ivClose.setOnClickListener(this);
        tvTarget.setOnClickListener(this);
        findViewById(R.id.rl_sport).setOnClickListener(this);

        // The battery optimization check is made only on Android 6.0 (API 23) and above; on older
        // versions the dot is never shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            showDot(!SystemUtil.isIgnoringBatteryOptimizations(activity));
        } else {
            showDot(false);
        }
        createFragment();
        viewPager.addOnPageChangeListener(this);
    }

    //显示或者隐藏 后台电池权限优化弹窗的红点
    public void showDot(boolean show) {
        View dot = findViewById(R.id.v_battery_permission);
        dot.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the page list in tab order: target first when present and settings last, so the list
     * holds one or two pages. Any previous adapter is cleared before it is replaced, and the
     * offscreen limit equals the page count so every page stays loaded while swiping.
     */
    private void createFragment() {
        if (!isRunning) {
            fragments.add(new RunTargetFragment());
        }
        fragments.add(new RunSettingFragment());
        if (mPagerAdapter != null) {
            mPagerAdapter.clear();
        }
        mPagerAdapter = new NormalPagerAdapter(activity.getSupportFragmentManager(), fragments, null);
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(mPagerAdapter);
    }

    @Override
    public void onClick(View v) {
        if (Objects.equals(v, ivClose)) {
            dismiss();
        } else if (Objects.equals(v, tvTarget)) {
            tvTarget.setBackgroundResource(R.drawable.shape_bg_sport_setting_selector);
            findViewById(R.id.rl_sport).setBackgroundResource(R.drawable.shape_bg_sport_setting_unselector);
            tvTarget.setTextColor(ContextCompat.getColor(activity, R.color.color_131215));
            tvSport.setTextColor(ContextCompat.getColor(activity, R.color.color_66131215));
            viewPager.setCurrentItem(0);
        } else if (Objects.equals(v, findViewById(R.id.rl_sport))) {
            tvTarget.setBackgroundResource(R.drawable.shape_bg_sport_setting_unselector);
            findViewById(R.id.rl_sport).setBackgroundResource(R.drawable.shape_bg_sport_setting_selector);
            tvTarget.setTextColor(ContextCompat.getColor(activity, R.color.color_66131215));
            tvSport.setTextColor(ContextCompat.getColor(activity, R.color.color_131215));
            // Settings is page 1 when the target page exists and page 0 when it does not.
            viewPager.setCurrentItem(isRunning ? 0 : 1);
        }
    }

    @Override
    public int getMaxHeight() {
        // Caps the sheet at 90% of the screen height; for example, a 2000 px screen gives 1800
        // after truncation to int.
        return (int) (ScreenUtil.getScreenHeight() * 0.9);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swipes only need restyling when two tabs exist. Passing the tab view reuses onClick,
        // which sets the pager to the page that was just selected.
        if (!isRunning) {
            onClick(position == 0 ? tvTarget : findViewById(R.id.rl_sport));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public FragmentActivity getActivity() {
        return activity;
    }
}
