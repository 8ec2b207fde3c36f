/*
 * Sets up the shooting screen. initView configures the window, starts copying bundled assets on a
 * background thread, registers on the default EventBus and binds a CommunitySelecotrViewModel.
 * When CopyAssetsTask finishes, its main-thread callback starts AssetPathInitTask, which lists the
 * copied filter folder into filterPaths. Both tasks hold the activity only through a WeakReference
 * and skip their work once it has been collected. onDestroy unregisters from the bus and cancels
 * whichever task is still referenced.
 */
package com.lorrevex.marathonappforandroid.view.activity;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.WindowManager;

import com.aliyun.common.utils.StorageUtils;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.databinding.ActivityCommunitySelectorBinding;
import com.lorrevex.marathonappforandroid.eventbus.CloseActivityEvent;
import com.lorrevex.marathonappforandroid.eventbus.RecordingEvent;
import com.lorrevex.marathonappforandroid.util.BackHandlerHelper;
import com.lorrevex.marathonappforandroid.util.NotchScreenUtil;
import com.lorrevex.marathonappforandroid.util.barlibrary.StatusBarUtil;
import com.lorrevex.marathonappforandroid.util.community.Common;
import com.lorrevex.marathonappforandroid.viewmodel.CommunitySelecotrViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 拍摄
 */
public class CommunitySelectorActivity extends BaseActivity<ActivityCommunitySelectorBinding> {
    /**
     * Stays null when getViewBinding returns null during initView.
     */
    public CommunitySelecotrViewModel viewModel;

    /**
     * Set by copyAssets and cleared in onDestroy after cancel(true), which asks the task to stop
     * and interrupts its thread if it is running.
     */
    public AsyncTask<Void, Void, Void> copyAssetsTask = null;

    /**
     * Same lifecycle as copyAssetsTask, but assigned only after the asset copy has completed.
     */
    public AsyncTask<Void, Void, Void> assetPathInitTask = null;

    /**
     * 生成filter的路径列表的资源路径
     */
    public String[] filterPaths;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_community_selector;
    }

    /**
     * EventBus delivers this only between register in initView and unregister in onDestroy.
     */
    @Subscribe
    public void closeActivity(CloseActivityEvent closeActivityEvent) {
        finish();
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        if (NotchScreenUtil.checkNotchScreen(this)) {
            StatusBarUtil.setPaddingSmart(this, getWindow().getDecorView());
            //设置状态栏黑色字体
            setSystemBarTheme(true);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The filter paths are loaded once the asset copy has finished, so the filter folder
        // exists when it is listed.
        copyAssets();
        EventBus.getDefault().register(this);
        if (getViewBinding() != null) {
            viewModel = new CommunitySelecotrViewModel(this, getViewBinding());
            getViewBinding().setVm(viewModel);
        }

    }



    @Override
    public void onBackPressed() {
        // BackHandlerHelper gets the press first; the default back behaviour runs only when the
        // helper reports it unhandled.
        if (!BackHandlerHelper.handleBackPress(this)) {
            super.onBackPressed();
        }
    }

    /**
     * Subscribed so that RecordingEvent posts are accepted; the body does nothing with them.
     */
    @Subscribe
    public void recordStatus(RecordingEvent recordingEvent) {
        //录制状态回调
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // cancel(true) has no effect on a task that has already finished; nulling the fields drops
        // the activity's references to the tasks.
        if (copyAssetsTask != null) {
            copyAssetsTask.cancel(true);
            copyAssetsTask = null;
        }
        if (assetPathInitTask != null) {
            assetPathInitTask.cancel(true);
            assetPathInitTask = null;
        }
    }

    public final void copyAssets() {
        // THREAD_POOL_EXECUTOR runs the task in parallel with other AsyncTasks rather than
        // queueing it on the default serial executor.
        copyAssetsTask = new CopyAssetsTask(this);
        copyAssetsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public final void initAssetPaths() {
        // Called from CopyAssetsTask.onPostExecute on the main thread, so path loading starts only
        // after Common.copyAll has returned.
        assetPathInitTask = new AssetPathInitTask(this);
        assetPathInitTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * 拷贝assets资源
     */
    @SuppressLint("StaticFieldLeak")
    public static class CopyAssetsTask extends AsyncTask<Void, Void, Void> {

        /**
         * Weak so that a pending task does not keep a destroyed activity reachable.
         */
        public WeakReference<CommunitySelectorActivity> activityRef;

        public CopyAssetsTask(CommunitySelectorActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public Void doInBackground(Void... voids) {
            // If the activity has already been collected, the copy is skipped and the task just
            // returns null.
            CommunitySelectorActivity activity = activityRef.get();
            if (activity != null) {
                Common.copyAll(activity);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // onPostExecute is not called for a cancelled task, so cancelling in onDestroy also
            // keeps the path task from starting.
            CommunitySelectorActivity activity = activityRef.get();
            if (activity != null) {
                activity.initAssetPaths();
            }
        }
    }


    @SuppressLint("StaticFieldLeak")
    public static class AssetPathInitTask extends AsyncTask<Void, Void, Void> {

        public final WeakReference<CommunitySelectorActivity> activityRef;

        public AssetPathInitTask(CommunitySelectorActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public Void doInBackground(Void... params) {
            // loadFilterPaths runs on this worker thread, so filterPaths is written off the main
            // thread.
            CommunitySelectorActivity activity = activityRef.get();
            if (activity != null) {
                activity.loadFilterPaths();
            }
            return null;
        }
    }

    public final void loadFilterPaths() {
        // The root is <StorageUtils cache dir>/mara_filter/, and entries are listed from its
        // "filter" subfolder.
        String filterRootPath = StorageUtils.getCacheDirectory(this).getAbsolutePath()
                + File.separator + "mara_filter" + File.separator;
        File assetDir = new File(filterRootPath);
        File filter = new File(assetDir, "filter");
        // list() returns null if the folder does not exist or cannot be read.
        String[] fileList = filter.list();

        // If the folder is missing or empty, filterPaths keeps its previous value, which is null
        // on the first run.
        if (fileList != null && fileList.length != 0) {
            // Slot 0 stays null and the files are shifted by one: entries ["a","b"] give [null,
            // ".../filter/a", ".../filter/b"], length 3. The order is whatever File.list returns,
            // which is unspecified.
            filterPaths = new String[fileList.length + 1];
            filterPaths[0] = null;
            for (int i = 0; i < fileList.length; i++) {
                filterPaths[i + 1] = filter.getPath() + File.separator + fileList[i];
            }
        }
    }

}
