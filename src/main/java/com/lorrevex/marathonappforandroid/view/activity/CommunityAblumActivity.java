/*
 * Hosts one CommunityAlbumFragment built from the list in the launching intent's "data" extra. The
 * screen closes itself when a CloseActivityEvent is posted on the default EventBus. initView sets
 * up the window, registers with the bus and then adds the fragment. onDestroy unregisters, so the
 * event subscription lasts from initView until destroy.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.os.Bundle;
import android.view.WindowManager;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.FragmentCommunityAlbumBinding;
import com.lorrevex.marathonappforandroid.eventbus.CloseActivityEvent;
import com.lorrevex.marathonappforandroid.util.NotchScreenUtil;
import com.lorrevex.marathonappforandroid.util.barlibrary.StatusBarUtil;
import com.lorrevex.marathonappforandroid.view.fragment.CommunityAlbumFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class CommunityAblumActivity  extends BaseActivity<FragmentCommunityAlbumBinding> {
    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_community_ablum;
    }

    /**
     * EventBus calls this for each posted CloseActivityEvent while the activity is registered, so
     * other screens can dismiss it.
     */
    @Subscribe
    public void closeActivity(CloseActivityEvent closeActivityEvent) {
        finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Notched screens keep the status bar, with padding on the decor view and dark icons;
        // other screens hide it by going full screen.
        if (NotchScreenUtil.checkNotchScreen(this)) {
            StatusBarUtil.setPaddingSmart(this, getWindow().getDecorView());
            //设置状态栏黑色字体
            setSystemBarTheme(true);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        EventBus.getDefault().register(this);
        // Raw List cast from the serializable extra; when no "data" extra was supplied this is
        // null and goes to the fragment unchanged.
        List selectList =
                (List) getIntent().getSerializableExtra("data");
        // add (not replace) places the fragment into fl_content each time initView runs.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content,
                        CommunityAlbumFragment.newInstance(selectList))
                .commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
