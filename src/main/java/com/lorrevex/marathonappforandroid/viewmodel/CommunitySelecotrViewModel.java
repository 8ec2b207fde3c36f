/*
 * Runs a two-fragment picker screen: one tab for the album and one for the camera, both placed in
 * R.id.container. The constructor builds both tabs and then selects the album tab. onTabClicked
 * sets the tab bar's selected and indicator state. For the picture and video buttons it first
 * checks the camera permission; if the permission is missing it requests it and calls itself again
 * once it is granted. Both of those buttons show the same camera fragment and only switch its
 * mode. selectTab hides the old fragment and shows or adds the new one in a single transaction.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.qw.soul.permission.SoulPermission;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityCommunitySelectorBinding;
import com.lorrevex.marathonappforandroid.eventbus.RecordingEvent;
import com.lorrevex.marathonappforandroid.view.activity.CommunitySelectorActivity;
import com.lorrevex.marathonappforandroid.view.fragment.CommunityAlbumFragment;
import com.lorrevex.marathonappforandroid.view.fragment.CommunityVideoRecordFragment;
import com.lorrevex.marathonappforandroid.widget.CameraPermissionDialog;

import com.qw.soul.permission.callbcak.CheckRequestPermissionListener;

import java.util.ArrayList;
import java.util.List;

public class CommunitySelecotrViewModel extends BaseViewModel {

    /**
     * Starts false and is updated only by recordStatus from RecordingEvent values.
     */
    public final ObservableBoolean recording = new ObservableBoolean();

    /**
     * Always holds exactly two entries: index 0 is the album and index 1 is the camera fragment.
     * selectTab's loop bound and its fallback both depend on this order.
     */
    public List<TabItem> tabs;
    /**
     * Stays null until the first selectTab call, which the constructor makes through onTabClicked.
     */
    public TabItem currentTab;
    public ActivityCommunitySelectorBinding binding;
    public CommunitySelectorActivity activity;
    public CommunityVideoRecordFragment videoRecordFragment;

    public CommunitySelecotrViewModel(CommunitySelectorActivity activity, ActivityCommunitySelectorBinding binding) {
        this.activity = activity;
        this.binding = binding;

        tabs = new ArrayList<>();
        String topicId = activity.getIntent().getStringExtra("topicID");
        tabs.add(new TabItem(R.id.container, binding.rlTabAlbum, CommunityAlbumFragment.newInstance(topicId)));
        videoRecordFragment = CommunityVideoRecordFragment.newInstance(topicId);
        // The camera tab is keyed by rlTabPicture's id, so the video button has no tab entry of
        // its own and reuses this fragment.
        tabs.add(new TabItem(R.id.container, binding.rlTabPicture, videoRecordFragment));
        // The album view takes the first branch of onTabClicked, which skips the permission check,
        // so the album fragment is added while the object is being built.
        onTabClicked(binding.rlTabAlbum);
        recording.set(false);
    }

    public final void selectTab(int viewId) {
        if (currentTab != null) {
            // Clicking the tab that is already current returns before any transaction starts, so
            // its fragment is not hidden and shown again.
            if (currentTab.hasViewId(viewId)) {
                return;
            }
        }

        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();

        TabItem tab = null;
        // The hard-coded bound of 2 matches the two tabs built in the constructor. A third tab
        // would never be found by this loop.
        for (int i = 0; i != 2; ++i) {
            if (tabs.get(i).hasViewId(viewId)) {
                tab = tabs.get(i);
                break;
            }
        }
        // Any id that matches no tab falls back to the camera tab at index 1.
        if (tab == null) {
            tab = tabs.get(1);
        }
        // After the fallback, tab is never null, so in effect only currentTab decides whether the
        // old fragment is hidden.
        if (currentTab != null && tab != null) {
            currentTab.hide(ft);
        }
        if (tab != null) {
            tab.showOrAdd(ft);
            currentTab = tab;
            // commitAllowingStateLoss commits even after the activity's state has been saved,
            // where commit() would throw.
            ft.commitAllowingStateLoss();
        }
    }

    public void onTabClicked(View view) {
        //相册
        if (view.getId() == R.id.rl_tab_album) {
            binding.tabBar.setBackgroundColor(activity.getResources().getColor(R.color.color_131215));
            selectTab(view.getId());
            binding.rlTabAlbum.setSelected(true);
            binding.rlTabPicture.setSelected(false);
            binding.rlTabVideo.setSelected(false);
            binding.vAlbum.setVisibility(View.VISIBLE);
            binding.vPhoto.setVisibility(View.INVISIBLE);
            binding.vVideo.setVisibility(View.INVISIBLE);
            return;
        }

        //没有摄像头权限就去设置权限
        PackageManager pm = activity.getPackageManager();
        // If the camera permission is granted, execution falls through to the tab switch below.
        boolean permission = (PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.CAMERA", activity.getPackageName()));
        if (!permission) {
            // When the request is granted, onTabClicked runs again with the same view; this time
            // the check passes and the tab switches.
            SoulPermission.getInstance().checkAndRequestPermission(Manifest.permission.CAMERA, new CheckRequestPermissionListener() {
                @Override
                public void onPermissionOk(com.qw.soul.permission.bean.Permission permissionResult) {
                    //权限完善
                    onTabClicked(view);
                }

                @Override
                public void onPermissionDenied(com.qw.soul.permission.bean.Permission permissionResult) {
                    // On denial, a CameraPermissionDialog is built with the activity as its intent
                    // handler, and the current tab stays as it was.
                    new CameraPermissionDialog(CommunitySelecotrViewModel.this.activity, false).setHandlerIntentListener(activity);
                }
            });
            return;
        }

        // Both the picture and the video button reach here, and both select the camera tab. The
        // branches below only pick the fragment's mode and the indicators.
        selectTab(R.id.rl_tab_picture);

        //视频
        if (view.getId() == R.id.rl_tab_video) {
            // The video mode uses a transparent bar; the album and picture modes use color_131215.
            binding.tabBar.setBackgroundColor(activity.getResources().getColor(R.color.color_00000000));
            videoRecordFragment.showVideo();
            binding.rlTabAlbum.setSelected(false);
            binding.rlTabPicture.setSelected(false);
            binding.rlTabVideo.setSelected(true);
            binding.vAlbum.setVisibility(View.INVISIBLE);
            binding.vPhoto.setVisibility(View.INVISIBLE);
            binding.vVideo.setVisibility(View.VISIBLE);
            //图片
        } else if (view.getId() == R.id.rl_tab_picture) {
            binding.tabBar.setBackgroundColor(activity.getResources().getColor(R.color.color_131215));
            videoRecordFragment.showPicture();
            binding.rlTabAlbum.setSelected(false);
            binding.rlTabPicture.setSelected(true);
            binding.rlTabVideo.setSelected(false);
            binding.vAlbum.setVisibility(View.INVISIBLE);
            binding.vPhoto.setVisibility(View.VISIBLE);
            binding.vVideo.setVisibility(View.INVISIBLE);
        }
    }

    public void recordStatus(RecordingEvent recordingEvent) {
        recording.set(recordingEvent.isRecording);
    }

    /**
     * Pairs a tab button with its fragment. The tag is the button's view id as a string; it serves
     * as the fragment tag and is compared in equals.
     */
    public static class TabItem {
        public View view;
        public Fragment fragment;
        public String tag;
        public int containerId;

        public TabItem(int id, View view, Fragment fragment) {
            this.view = view;
            this.fragment = fragment;
            this.tag = String.valueOf(view.getId());
            this.containerId = id;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof TabItem) {
                TabItem tab = (TabItem) o;
                return tab.getTag().equals(tag);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return super.hashCode();
        }

        public String getTag() {
            return tag;
        }

        public boolean hasViewId(int id) {
            return view.getId() == id;
        }

        /**
         * The first selection adds the fragment to the container under its tag. Later selections
         * show the instance that is already added, so its state survives tab switches.
         */
        public void showOrAdd(FragmentTransaction ft) {
            if (fragment.isAdded()) {
                ft.show(fragment);
            } else {
                ft.add(containerId, fragment, tag);
            }
        }

        public void hide(FragmentTransaction ft) {
            ft.hide(fragment);
        }
    }
}
