/*
 * Helpers for the app-rating prompt and for cleaning the cache. canShowEvaluatePop and
 * enoughShowEvaluatePop read the same SpUtil keys in the same order. The first returns a non-empty
 * reason when the prompt is blocked and adds a random skip; the second returns a plain boolean
 * with no random step. The cache helpers work on files directly under getCacheDir() and on its
 * "video" subfolder, which deleteLonglyVideo trims to 100 entries on an RxJava io thread.
 */
package com.lorrevex.marathonappforandroid.util;

import android.content.Context;

import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.util.glide.GlideCacheUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import io.reactivex.Observable;
import io.reactivex.Observer;

import timber.log.Timber;

import io.reactivex.disposables.Disposable;

public class CommonUtils {
    /**
     * An empty string means the prompt may be shown; each failed check returns its own non-empty
     * reason instead.
     */
    public static String canShowEvaluatePop() {
        if (SpUtil.getInstance().getBoolean("user_evaluate_has_click", false)) {
            return "本版本已经显示过引导窗口";
        }
        if (SpUtil.getInstance().getInt("user_evaluate_cancel", 0) >= 3) {
            return "点击过三次取消";
        }
        long preTime = SpUtil.getInstance().getLong("user_evaluate_pre_date", 0L);
        // Blocks while the stored user_evaluate_pre_date is not earlier than
        // DateFormatUtil.getTimeDayOfStart of the current time. With the default of 0, the check
        // passes for any positive result.
        if (DateFormatUtil.getTimeDayOfStart(System.currentTimeMillis()) - preTime <= 0) {
            return "今天已经显示过引导窗口";
        }
        if (SpUtil.getInstance().getLong("user_open_app_times", 0) < 3) {
            return "今天启动次数不足三次";
        }

        // nextInt(2) returns 0 or 1 with equal chance, so an otherwise eligible call still returns
        // a reason about half the time.
        if (new Random().nextInt(2) == 1) {
            return "用户未被选中";
        }
        return "";
    }

    /**
     * Deletes only files directly in the cache root whose names start with IMG or VID; the match
     * is case-sensitive, so the "video" folder is not touched. Exceptions are caught and passed to
     * Timber.e.
     */
    public static void clearCacheImgFiles() {
        try {
            String path = NortaRixApplication.getAppContext().getCacheDir().getPath();
            File cacheDir = new File(path);
            File[] files = cacheDir.listFiles();
            // listFiles returns null when the path is not a directory or cannot be read, so both
            // the null and the empty case return early.
            if (files == null || files.length <= 0) {
                return;
            }
            for (File file : files) {
                if (file.getName().startsWith("IMG") || file.getName().startsWith("VID")) {//IMG开头、VID
                    file.delete();
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }


    public static void clearCacheVideoFiles() {
        String path = NortaRixApplication.getAppContext().getCacheDir().getPath() + "/video";
        File cacheDir = new File(path);
        // Every entry in cache/video is passed to File.delete, whose result is ignored; a
        // non-empty subdirectory is not removed this way.
        File[] files = cacheDir.listFiles();
        if (files == null || files.length <= 0) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }

    /**
     * Pairs each file with its lastModified, read once, so the sort compares fixed values even if
     * a timestamp changes during the sort.
     */
    public static class FileWithTime {
        public File file;
        public long lastModified;

        public FileWithTime(File file, long lastModified) {
            this.file = file;
            this.lastModified = lastModified;
        }
    }
    //删除视频缓存，最多保留视频缓存100份
    public static void deleteLonglyVideo() {
        // Observable.just emits one dummy item so that onNext does the cleanup on Schedulers.io().
        // The caller returns at once and learns nothing of the outcome.
        Observable.just("")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String string) {
                        String path = NortaRixApplication.getAppContext().getCacheDir().getPath() + "/video";
                        File cacheDir = new File(path);
                        if (!FileUtils.isFileExists(cacheDir)) {
                            return;
                        }
                        File[] files = cacheDir.listFiles();
                        // Nothing is deleted while the folder holds 100 entries or fewer.
                        if (files.length <= 100) {
                            return;
                        }
                        List<FileWithTime> fileList = new ArrayList<>();
                        for (File file : files) {
                            fileList.add(new FileWithTime(file, file.lastModified()));
                        }

                        // Sorted newest first, so positions 100 and above are the oldest: with 130
                        // files, the 30 least recently modified are deleted.
                        Collections.sort(fileList, (f1, f2) -> Long.compare(f2.lastModified, f1.lastModified));

                        for (int i = 100; i < fileList.size(); i++) {
                            fileList.get(i).file.delete();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 返回是否有评价弹窗
     */
    public static boolean enoughShowEvaluatePop() {
        //是不是已经显示过引导窗口
        if (SpUtil.getInstance().getBoolean("user_evaluate_has_click", false)) {
            return false;
        }
        //是不是已经点击了3次取消
        if (SpUtil.getInstance().getInt("user_evaluate_cancel", 0) >= 3) {
            return false;
        }
        //今天是否已经弹过评价窗口
        long preTime = SpUtil.getInstance().getLong("user_evaluate_pre_date", 0L);
        if (DateFormatUtil.getTimeDayOfStart(System.currentTimeMillis()) - preTime <= 0) {
            return false;
        }
        //今天是否启动次数超过三次
        if (SpUtil.getInstance().getLong("user_open_app_times", 0) < 3) {
            return false;
        }
        return true;
    }

    public static double getVideoCacheSize(Context context) {
        try {
            File fileFolder = new File(NortaRixApplication.getAppContext().getCacheDir().getPath() + "/video");
            // Returns the size of cache/video as formatted by GlideCacheUtils.getFormatSize, or 0
            // when any exception is thrown.
            return GlideCacheUtils.getFormatSize(GlideCacheUtils.getFolderSize(fileFolder));
        } catch (Exception e) {
            Timber.e(e);
        }
        return 0;
    }
}
