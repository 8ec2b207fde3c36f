/*
 * Starts file downloads through the system DownloadManager and reacts when they finish.
 * startDownload checks storage permission, the URL and whether the download provider is enabled,
 * then enqueues a request into the public Downloads directory and stores the file name in
 * fileNames under the returned id. downloadReceiver must be registered with onStart and later
 * removed with onStop. When a completion broadcast arrives, it looks that name up, asks for a
 * media scan and passes the name to the callback. buildOpenIntent turns a finished download into a
 * view intent, used both to open the file directly and as a notification's tap action.
 */
package com.lorrevex.marathonappforandroid.util;

import android.Manifest;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.collection.LongSparseArray;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.qw.soul.permission.SoulPermission;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.widget.StoragePermissionDialog;

import java.io.File;

import timber.log.Timber;

public class ImageDownloader {
    /**
     * Returned by startDownload when enqueue throws a SecurityException; its other early exits
     * return 0 instead.
     */
    public static final long DOWNLOAD_ID_INVALID = -1;
    public DownloadCallback callback;
    //保存文件名
    public LongSparseArray<String> fileNames = new LongSparseArray<>();

    public ImageDownloader(DownloadCallback callback) {
        this.callback = callback;
    }

    /**
     * Receives every ACTION_DOWNLOAD_COMPLETE broadcast delivered to it, including downloads that
     * this instance did not start; for those, the name lookup gives null to the scan and an empty
     * string to the callback.
     */
    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long downloadId = intent.getLongExtra(
                    DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            // A missing extra reads as 0, which is also what startDownload returns when it
            // enqueued nothing, so such a broadcast is ignored.
            if (downloadId == 0) {
                return;
            }

            //通知系统刷新文件
            FileUtils.notifySystemToScan(fileNames.get(downloadId));

            if (ImageDownloader.this.callback != null){
                ImageDownloader.this.callback.onFileDownloaded(downloadId,
                        fileNames.get(downloadId, ""));
            }
        }
    };

    /**
     * Must be called before a download finishes for its completion to be seen, and paired with
     * onStop; unregistering a receiver that is not registered throws IllegalArgumentException.
     */
    public void onStart(Context context) {
        context.registerReceiver(downloadReceiver, new IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    public void onStop(Context context) {
        context.unregisterReceiver(downloadReceiver);
    }

    /**
     * 启动下载
     *
     * @param url      下载链接
     * @param fileName 保存的文件名
     * @param title    通知栏标题
     * @return 下载请求的ID
     */
    public long startDownload(Context context, String url, String fileName,
            String title) {

        // Without write permission, the request runs asynchronously and 0 is returned at once.
        // Neither callback enqueues anything; on denial, a StoragePermissionDialog is created for
        // the context.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            SoulPermission.getInstance().checkAndRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new com.qw.soul.permission.callbcak.CheckRequestPermissionListener() {
                @Override
                public void onPermissionOk(com.qw.soul.permission.bean.Permission result) {
                }

                @Override
                public void onPermissionDenied(com.qw.soul.permission.bean.Permission result) {
                    StoragePermissionDialog storagePermissionDialog = new StoragePermissionDialog(context, false);
                    storagePermissionDialog.setHandlerIntentListener(context);
                }
            });
            return 0L;
        }

        // This toast is shown before the URL check, so an empty URL shows it followed by the
        // failure toast.
        ToastUtil.showToast(R.string.downloading_image);
        if (TextUtils.isEmpty(url) ) {
            ToastUtil.showToast(R.string.watermark_save_fail);
            return 0L;
        }

        DownloadManager mDownloadManager = (DownloadManager) context
                .getSystemService(Context.DOWNLOAD_SERVICE);
        if (mDownloadManager == null){
            return 0L;
        }

        // When the system download provider is disabled, a dialog offers to open its settings page
        // and nothing is enqueued.
        if (!isDownloadManagerEnabled(context)) {
            DialogUtil.show(
                context,
                0,
                R.string.skip_to_loadmanager,
                R.string.to_open,
                R.string.dialog_cancel,
                (dialog, which) -> onOpenSettingsClick(context, dialog, which),
                null
            );
            return 0L;
        }

        Uri uri = Uri.parse(url);
        DownloadManager.Request req = new DownloadManager.Request(uri);
        req.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
                | DownloadManager.Request.NETWORK_WIFI);
        req.setAllowedOverRoaming(false);
        // The MIME type is guessed from the URL's extension, so a URL ending in .jpg gives
        // image/jpeg; an unknown extension gives null.
        String type = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(
                        MimeTypeMap.getFileExtensionFromUrl(url));
        req.setMimeType(type);
        req.setShowRunningNotification(true);
        req.setVisibleInDownloadsUi(true);
        req.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                fileName);
        req.setTitle(title);

        long id;
        try {
            id = mDownloadManager.enqueue(req);
        } catch (SecurityException e) {
            Timber.e("downloader enqueue security ex");
            id = DOWNLOAD_ID_INVALID;
        }
        // Only real ids are recorded, so the receiver can map a broadcast id back to its file
        // name.
        if (DOWNLOAD_ID_INVALID != id){
            fileNames.put(id, fileName);
        }
        return id;
    }

    @FunctionalInterface
    public interface DownloadCallback{
        /**
         * Called from onReceive, on the main thread by default, with the name stored for the id,
         * or an empty string when none was stored.
         */
        void onFileDownloaded(long id, String uri);
    }

    /**
     * Does nothing when buildOpenIntent gives null, such as for a download that has not finished;
     * a missing viewer or other launch error is only logged.
     */
    public void openDownloadedFile(final Context context, long downloadId) {
        Intent intent = buildOpenIntent(context, downloadId);
        if (intent == null) {
            return;
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Timber.e("downloader open file:" + e.getMessage(), e);
        }
    }

    public void showDownloadedFileNotification(final Context context, long downloadId,
            String title) {
        try {
            Context appContext = context.getApplicationContext();
            NotificationManager notifyManager = (NotificationManager) appContext
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            if (notifyManager == null) {
                return;
            }
            Intent openIntent = buildOpenIntent(context, downloadId);
            PendingIntent pendingIntent;
            // Request code 300 and notification id 210975 are fixed, so each call replaces the
            // previous notification instead of adding another.
            pendingIntent = PendingIntent.getActivity(appContext, 300, openIntent, 0);
            String CHANNEL_ID = appContext.getPackageName() + "run";
            // Notification channels exist only from Android 8.0, where a notification needs one;
            // creating an existing channel again changes nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelName = "跑步";
                int importance = NotificationManager.IMPORTANCE_LOW;
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, channelName, importance);
                notifyManager.createNotificationChannel(channel);
            }
            Notification notification = new NotificationCompat.Builder(appContext, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setColor(ContextCompat.getColor(appContext, R.color.colorAccent))
                    .setWhen(System.currentTimeMillis())
                    .setContentText(title)
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .build();
            notifyManager.notify(210975, notification);
        } catch (Exception e) {
            Timber.e("downloader notify error: " + e.getMessage(), e);
        }
    }

    /**
     * Queries DownloadManager for the id. Returns null when there is no manager, no row, a status
     * other than successful, no local URI or an empty MIME type.
     */
    public final Intent buildOpenIntent(final Context context, long downloadId) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(
                Context.DOWNLOAD_SERVICE);
        if (downloadManager == null) {
            return null;
        }
        Uri uri = null;
        String mimeType = null;
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor
                    .getColumnIndex(DownloadManager.COLUMN_STATUS));
            String url = cursor.getString(cursor
                    .getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            mimeType = cursor
                    .getString(cursor
                            .getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));

            if (status == DownloadManager.STATUS_SUCCESSFUL && url != null) {
                uri = Uri.parse(url);
            }
        }
        cursor.close();

        if (uri == null || TextUtils.isEmpty(mimeType)) {
            return null;
        }

        String authority = (context.getPackageName() + ".provider");
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            uri = FileProvider.getUriForFile(context, authority,
                    new File(uri.getPath()));
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        return intent;
    }

    /**
     * Reads the enabled state of the system download provider package; DEFAULT and ENABLED count
     * as enabled, and the three disabled states do not.
     */
    public final boolean isDownloadManagerEnabled(Context context) {
        int downloadProviderEnabled = context
                .getApplicationContext()
                .getPackageManager()
                .getApplicationEnabledSetting("com.android.providers.downloads");
        return !(downloadProviderEnabled == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                || downloadProviderEnabled == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                || downloadProviderEnabled == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED);
    }

    private void onOpenSettingsClick(Context context, DialogInterface dialog, int which) {
        openDownloadSettings(context);
    }

    public final void openDownloadSettings(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:com.android.providers.downloads"));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // Falls back to the general list of applications when no activity handles the download
            // provider's details page.
            context.startActivity(new Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS));
        }
    }
}
