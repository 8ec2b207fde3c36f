/*
 * Watches the external image collection and emits the file path of each newly added screenshot.
 * Subscribing to the Observable from start first asks for READ_EXTERNAL_STORAGE. Once granted, a
 * Flowable is built that registers a ContentObserver, and its values are forwarded to the outer
 * emitter. On each change the changed URI is queried for its newest row, and the path is emitted
 * only if it looks like a screenshot and was added within 10 seconds of now. mContentResolver and
 * mObserver are set while the Flowable is built and subscribed, then read by queryLatestImage and
 * unregisterObserver. Disposing the outer Observable or cancelling the inner Flowable unregisters
 * the observer.
 */
package com.lorrevex.marathonappforandroid.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import io.reactivex.subscribers.DisposableSubscriber;

import io.reactivex.BackpressureStrategy;

import java.lang.ref.WeakReference;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import logging.Logger;

import com.qw.soul.permission.SoulPermission;

import com.qw.soul.permission.callbcak.CheckRequestPermissionListener;

import com.qw.soul.permission.bean.Permission;

/**
 * 监听媒体库中新增的图片，发现刚生成的截屏时发出其路径
 */
public final class MultipleKeyCaptureHelper {

    /**
     * Changed URIs must start with this string before they are queried.
     */
    public static final String IMAGE_URI_PREFIX = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString();
    /**
     * Only DATA and DATE_ADDED are read from the query result.
     */
    public static final String[] PROJECTION = {MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED,};

    /**
     * Held weakly so the helper alone does not keep the Activity reachable; methods return early
     * once it has been cleared.
     */
    public final WeakReference<Activity> mActivityRef;

    public ContentResolver mContentResolver;
    public ContentObserver mObserver;

    public MultipleKeyCaptureHelper(Activity activity) {
        mActivityRef = new WeakReference<Activity>(activity);
    }

    /**
     * Returns null when the Activity reference is already empty, so callers must check.
     */
    public static Observable<String> start(Activity activity) {
        return new MultipleKeyCaptureHelper(activity).createObservable();
    }

    public final void unregisterObserver() {
        // Does nothing until both the resolver and the observer have been set during subscription.
        if (mObserver != null && mContentResolver != null) {
            mContentResolver.unregisterContentObserver(mObserver);
        }
    }

    public static boolean isScreenshot(String data) {
        // "screenshot" is matched case-insensitively; the two Chinese keywords must match exactly.
        if (data.toLowerCase().contains("screenshot") ||
                data.contains("截屏") ||
                data.contains("截图")
                ) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isRecentEnough(long now, long date) {
        // Both values are epoch seconds; the window is 10 seconds on either side of now.
        return Math.abs(now - date) <= 10;
    }

    public final void subscribeLatest(final ObservableEmitter<? super String> observer) {
        if (mActivityRef.get() == null) {
            return;
        }
        final Flowable<String> imageFlowable = createImageObservable(mActivityRef.get());
        if (imageFlowable == null) {
            return ;
        }
        subscribeResult(imageFlowable, observer);
    }

    private void requestStoragePermission(final ObservableEmitter<? super String> observer) throws Exception {
        // Only a grant starts watching; a denial leaves the Observable with no emissions.
        SoulPermission.getInstance().checkAndRequestPermission("android.permission.READ_EXTERNAL_STORAGE", new CheckRequestPermissionListener() {
            @Override
            public void onPermissionOk(Permission permissionResult) {
                subscribeLatest(observer);
            }

            @Override
            public void onPermissionDenied(Permission permissionResult) {

            }


        });
    }

    public final Observable<String> createObservable() {
        if (mActivityRef.get() == null) {
            return null;
        }
        // Disposal of the returned Observable removes the ContentObserver.
        return Observable.<String>create(observer -> requestStoragePermission(observer))
                .doOnDispose(() -> unregisterObserver());
    }

    public final Flowable<String> createImageObservable(Context context) {
        if (context == null) {
            return null;
        }
        mContentResolver = context.getContentResolver();
        // DROP discards paths that arrive while downstream has no outstanding demand.
        Flowable<String> flowable = Flowable.create(new FlowableOnSubscribe<String>() {

            @Override
            public void subscribe(final FlowableEmitter<String> e) throws Exception {
                // With a null Handler, onChange runs on the thread that delivers the notification,
                // so emissions happen there.
                mObserver = new ContentObserver(null) {
                    @Override
                    public void onChange(boolean selfChange, Uri uri) {
                        queryLatestImage(uri, e);
                        super.onChange(selfChange, uri);
                    }
                };

                // notifyForDescendants true makes per-item URIs under the collection trigger
                // onChange too.
                mContentResolver.registerContentObserver(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        true,
                        mObserver);

                e.setCancellable(() -> unregister());
            }


            private void unregister() throws Exception {
                unregisterObserver();
            }


        }, BackpressureStrategy.DROP);
        return flowable;
    }

    public final void queryLatestImage(final Uri uri, FlowableEmitter<String> e) {
        // Ignores notifications that are not for the external image collection.
        if (!uri.toString().startsWith(IMAGE_URI_PREFIX)) {
            return;
        }

        Cursor cursor = null;
        try {
            // Sorting by DATE_ADDED descending makes the first row the newest image.
            cursor = mContentResolver.query(uri, PROJECTION, null, null,
                    MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");

            if (cursor != null && cursor.moveToFirst()) {
                String data = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                long dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED));
                // DATE_ADDED is in seconds, so the current time is converted from milliseconds
                // before comparing.
                emitIfScreenshot(data, dateAdded, System.currentTimeMillis() / 1000, e);
            }
        } catch (Exception e1) {
            // A failed query is logged and that change is ignored.
            Logger.logException(e1);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 订阅图片流，把截屏路径转发给 observer
     */
    public final void subscribeResult(Flowable<String> flowable, final ObservableEmitter<? super String> observer) {
        // Only values are forwarded; completion and errors are logged but never passed to the
        // outer observer.
        flowable.subscribe(new DisposableSubscriber<String>(){
            @Override
            public void onNext(String val) {
                observer.onNext(val);
            }

            @Override
            public void onComplete() {
                Logger.log("onPermissionsChecked onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logger.log("onPermissionsChecked onError");
            }
        });

    }

    public final void emitIfScreenshot(String data, long dateAdded, long now, FlowableEmitter<String> e) {
        if (isScreenshot(data) && isRecentEnough(now, dateAdded)) {
            e.onNext(data);
        }
    }

}
