/*
 * Starts camera, crop and gallery pickers for images and video, and hands back where each result
 * will land. Each camera or crop launcher first creates an output target, puts it in the intent as
 * EXTRA_OUTPUT, then starts the activity with one of the request codes below. The caller must keep
 * the returned path or Uri and read it in onActivityResult when that code comes back. When
 * isAndroidQ is true the target is a new MediaStore row; otherwise it is a file from
 * FileUtils.getMaraPath, shared through the app's ".provider" FileProvider from API 24 on.
 */
package com.lorrevex.marathonappforandroid.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.qw.soul.permission.SoulPermission;

import com.qw.soul.permission.bean.Permission;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.widget.StoragePermissionDialog;
import com.lorrevex.marathonappforandroid.widget.dialog.DialogUtils;

import com.qw.soul.permission.callbcak.CheckRequestPermissionListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImagePickerUtils {
    public static final String TYPE_IMAGE = "image/*";
    public static final String TYPE_VIDEO = "video/*";

    /**
     * Request codes passed to startActivityForResult and matched by callers in onActivityResult.
     * The video launcher also uses GET_IMAGE_BY_CAMERA, so a caller can only tell image and video
     * results apart by remembering which launcher it called.
     */
    public static final int GET_IMAGE_BY_CAMERA = 5001;
    public static final int GET_IMAGE_FROM_GALLERY = 5002;
    public static final int GET_IMAGE_BY_CROP = 5003;


    /**
     * Inserts a new JPEG row into MediaStore and returns its content Uri, for a camera app to
     * write the picture into. The display name is the current time in the pattern below, which
     * gives 8 digits, an underscore and 9 more digits, with no file extension.
     */
    public static Uri createImagePathUri(Context context) {
        Uri imageFilePath = null;
        String status = Environment.getExternalStorageState();
        SimpleDateFormat timeFormatter = new SimpleDateFormat(
                "yyyyMMdd_HHmmssSSS", Locale.getDefault());
        // One timestamp feeds both the display name and DATE_TAKEN, so the two always describe the
        // same moment.
        long time = System.currentTimeMillis();
        String imageName = timeFormatter.format(new Date(time));
        ContentValues values = new ContentValues(3);
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, imageName);
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, time);
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        // Use external storage when it is mounted, otherwise internal storage
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            imageFilePath = context.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            imageFilePath = context.getContentResolver().insert(
                    MediaStore.Images.Media.INTERNAL_CONTENT_URI, values);
        }

        return imageFilePath;
    }

    /**
     * Works like createImagePathUri but inserts an MP4 row into the video table, with the same
     * time-based display name.
     */
    public static Uri createVideoPathUri(Context context) {
        Uri videoFilePath = null;
        String status = Environment.getExternalStorageState();
        SimpleDateFormat timeFormatter = new SimpleDateFormat(
                "yyyyMMdd_HHmmssSSS", Locale.getDefault());
        long time = System.currentTimeMillis();
        String videoName = timeFormatter.format(new Date(time));
        ContentValues values = new ContentValues(3);
        values.put(MediaStore.Video.Media.DISPLAY_NAME, videoName);
        values.put(MediaStore.Video.Media.DATE_TAKEN, time);
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        // Use external storage when it is mounted, otherwise internal storage
        videoFilePath = status.equals(Environment.MEDIA_MOUNTED) ? context.getContentResolver().insert(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values) : context.getContentResolver().insert(
                MediaStore.Video.Media.INTERNAL_CONTENT_URI, values);

        return videoFilePath;
    }


    /**
     * Sends srcPath to a crop activity and has it write the result to a new file from getMaraPath.
     * The method returns that file's path, so the caller can load the cropped image once
     * GET_IMAGE_BY_CROP comes back.
     */
    public static String cropImage(Activity activity, Uri srcPath) {
        File maraPath = FileUtils.getMaraPath("IMG_", ".jpg");
        Uri outPutUrl = Uri.fromFile(maraPath);
        Intent openAlbumIntent = new Intent("com.android.camera.action.CROP");
        // The read grant lets the crop app open srcPath when it is a content Uri owned by this
        // app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            openAlbumIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        openAlbumIntent.setDataAndType(srcPath, "image/*");
        openAlbumIntent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUrl);
        openAlbumIntent.putExtra("crop", "true");
        // crop aspect ratio
        if (Build.MANUFACTURER.equals("HUAWEI")) {
            openAlbumIntent.putExtra("aspectX", 9998);
            openAlbumIntent.putExtra("aspectY", 9999);
        } else {
            openAlbumIntent.putExtra("aspectX", 1);
            openAlbumIntent.putExtra("aspectY", 1);
        }
        // crop output size
        openAlbumIntent.putExtra("outputX", 480);
        openAlbumIntent.putExtra("outputY", 480);
        openAlbumIntent.putExtra("return-data", false);
        activity.startActivityForResult(openAlbumIntent, GET_IMAGE_BY_CROP);
        return maraPath.getPath();
    }

    /**
     * Launches image capture and returns a filesystem path for the future photo. On the isAndroidQ
     * branch the path is derived from the new MediaStore Uri by UriUtils.uri2Path; otherwise it is
     * the getMaraPath file's path.
     */
    public static String openCameraImage(final Activity activity) {
        String path;
        Uri fileUri;
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (NortaRixApplication.isAndroidQ()) {
            fileUri = createImagePathUri(activity);
            path = UriUtils.uri2Path(fileUri, activity);
        } else {
            File maraPath = FileUtils.getMaraPath("IMG_", ".jpg");
            path = maraPath.getPath();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fileUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", maraPath);
                openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                fileUri = Uri.fromFile(maraPath);
            }
        }
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        activity.startActivityForResult(openCameraIntent, GET_IMAGE_BY_CAMERA);
        return path;
    }

    /**
     * Same flow as openCameraImage, but it returns the output Uri itself instead of a path, for
     * callers that read the photo through a ContentResolver.
     */
    public static Uri openCameraImageForUri(final Activity activity) {
        Uri fileUri;
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (NortaRixApplication.isAndroidQ()) {
            fileUri = createImagePathUri(activity);
        } else {
            File maraPath = FileUtils.getMaraPath("IMG_", ".jpg");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fileUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", maraPath);
                openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                fileUri = Uri.fromFile(maraPath);
            }
        }
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        activity.startActivityForResult(openCameraIntent, GET_IMAGE_BY_CAMERA);
        return fileUri;
    }

    /**
     * Video counterpart of openCameraImage: the target is a MediaStore video row or a "VID_" .mp4
     * file. Its result arrives under GET_IMAGE_BY_CAMERA.
     */
    public static String openCameraVideo(final Activity activity) {
        String path;
        Uri fileUri;
        Intent openCameraIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (NortaRixApplication.isAndroidQ()) {
            fileUri = createVideoPathUri(activity);
            path = UriUtils.uri2Path(fileUri, activity);
        } else {
            File maraPath = FileUtils.getMaraPath("VID_", ".mp4");
            path = maraPath.getPath();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fileUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", maraPath);
                openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                fileUri = Uri.fromFile(maraPath);
            }
        }
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        activity.startActivityForResult(openCameraIntent, GET_IMAGE_BY_CAMERA);
        return path;
    }

    /**
     * Defaults the picker to images.
     */
    public static void openLocalImage(final Activity activity) {
        openLocalImage(activity, TYPE_IMAGE);
    }

    /**
     * Opens the system content picker for mimeType once storage permission is granted, with the
     * result arriving under GET_IMAGE_FROM_GALLERY. The SpUtil flag "CUN_CHU" marks that the
     * notice has already been shown. If it is set, permission is requested straight away; if not,
     * the permission_cunchu notice appears first, and only its callback sets the flag and requests
     * permission. A denial on either path opens StoragePermissionDialog.
     */
    public static void openLocalImage(final Activity activity, final String mimeType) {
        SpUtil spUtil = SpUtil.getInstance();
        if (spUtil.getBoolean("CUN_CHU",
                false)) {
            SoulPermission.getInstance().checkAndRequestPermission("android.permission.WRITE_EXTERNAL_STORAGE", new CheckRequestPermissionListener() {
                @Override
                public void onPermissionOk(Permission permissionResult) {
                    Intent openAlbumIntent = new Intent();
                    openAlbumIntent.setType(mimeType);
                    openAlbumIntent.setAction(Intent.ACTION_GET_CONTENT);
                    activity.startActivityForResult(openAlbumIntent, GET_IMAGE_FROM_GALLERY);
                }

                @Override
                public void onPermissionDenied(Permission permissionResult) {
                    new StoragePermissionDialog(activity, false).setHandlerIntentListener(activity);
                }
            });
        } else {
            new DialogUtils();
            DialogUtils.showDialogNotice(activity, activity.getResources().getString(R.string.permission_cunchu), new DialogUtils.OnlickObjectLinter() {
                @Override
                public void ObjectLinter(Object o) {
                    // The flag is stored before the permission outcome is known. So even after a
                    // denial, the next call skips the notice and asks for permission directly.
                    spUtil.setBoolean("CUN_CHU", true);
                    SoulPermission.getInstance().checkAndRequestPermission("android.permission.WRITE_EXTERNAL_STORAGE", new CheckRequestPermissionListener() {
                        @Override
                        public void onPermissionOk(Permission permissionResult) {
                            Intent openAlbumIntent = new Intent();
                            openAlbumIntent.setType(mimeType);
                            openAlbumIntent.setAction(Intent.ACTION_GET_CONTENT);
                            activity.startActivityForResult(openAlbumIntent, GET_IMAGE_FROM_GALLERY);
                        }

                        @Override
                        public void onPermissionDenied(Permission permissionResult) {
                            new StoragePermissionDialog(activity,false).setHandlerIntentListener(activity);
                        }
                    });
                }
            });
        }
    }
}
