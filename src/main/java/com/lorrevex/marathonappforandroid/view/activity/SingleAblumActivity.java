/*
 * Shows a community album by placing a CommunityAlbumFragment, created with argument 1, into the
 * fl_content container. On notched screens the content is padded below the status bar; on other
 * screens the window goes fullscreen. The activity stays registered with EventBus for its whole
 * lifetime.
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

public class SingleAblumActivity extends BaseActivity<FragmentCommunityAlbumBinding> {

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_community_ablum;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Notched screens keep the status bar and pad the decor view for it. Others hide it with
        // FLAG_FULLSCREEN.
        if (NotchScreenUtil.checkNotchScreen(this)) {
            StatusBarUtil.setPaddingSmart(this, getWindow().getDecorView());
            setSystemBarTheme(true);
        } else {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Paired with EventBus.getDefault().unregister(this) in onDestroy; keep both calls together.
        EventBus.getDefault().register(this);
        // The fragment is added on every initView with no check for an existing one.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, CommunityAlbumFragment.newInstance(1)).commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void closeActivity(CloseActivityEvent event) {
    }

}
