/*
 * loadAllMedia starts a new thread that builds a MediaStore selection from type, isGif and the
 * video duration limits. It walks the rows newest id first and adds each item to the all-media
 * folder and to its bucket's folder. The result is posted to the main looper, where the listener
 * set at that moment gets the folders or, when the query fails, an error. Each call runs its own
 * thread and query; nothing is cached between calls.
 */
package com.lorrevex.marathonappforandroid.util.community;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.community.LocalMedia;
import com.lorrevex.marathonappforandroid.bean.community.LocalMediaFolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's pictures (and, for type 0, videos) from MediaStore off the main thread and
 * reports them grouped by folder: first one folder of everything ("相机胶卷"), then each bucket.
 */
public class LocalMediaLoader {

    /** Told on the main thread once loading ends. */
    public interface LocalMediaLoadListener {
        void loadComplete(List<LocalMediaFolder> folders);

        void loadMediaDataError();
    }

    private static final Uri QUERY_URI = MediaStore.Files.getContentUri("external");
    private static final String[] PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT,
            MediaStore.MediaColumns.DURATION,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Files.FileColumns.MEDIA_TYPE};

    /**
     * Holds the application context, so the loading thread keeps no activity alive.
     */
    private final Context context;
    /** 0 pictures and videos, 1 pictures only. */
    private final int type;
    /**
     * When false, GIF images are left out of the query.
     */
    private final boolean isGif;
    /**
     * Upper bound, inclusive, in the units of the DURATION column; used only when type is 0.
     */
    private final long videoMaxDuration;
    /**
     * Lower bound, inclusive, in the same units; used only when type is 0.
     */
    private final long videoMinDuration;
    /**
     * Delivers results on the main thread whichever thread called loadAllMedia.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LocalMediaLoadListener listener;

    public LocalMediaLoader(Context context, int type, boolean isGif, long videoMaxDuration, long videoMinDuration) {
        this.context = context.getApplicationContext();
        this.type = type;
        this.isGif = isGif;
        this.videoMaxDuration = videoMaxDuration;
        this.videoMinDuration = videoMinDuration;
    }

    public void setCompleteListener(LocalMediaLoadListener listener) {
        this.listener = listener;
    }

    public void loadAllMedia() {
        new Thread(() -> {
            List<LocalMediaFolder> folders = query();
            mainHandler.post(() -> {
                // The listener is read when the post runs, so clearing it before then drops the
                // result.
                if (listener == null) {
                    return;
                }
                if (folders == null) {
                    listener.loadMediaDataError();
                } else {
                    listener.loadComplete(folders);
                }
            });
        }, "LocalMediaLoader").start();
    }

    private List<LocalMediaFolder> query() {
        String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=?";
        List<String> args = new ArrayList<>();
        args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
        if (type == 0) {
            // The image test is wrapped in parentheses so a following AND applies to both parts.
            // With type 0 and isGif false the selection is "(media_type=? OR (media_type=? AND
            // duration>=? AND duration<=?)) AND mime_type!=?", with the arguments image, video,
            // min, max and "image/gif" in placeholder order.
            selection = "(" + selection + " OR (" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? AND "
                    + MediaStore.MediaColumns.DURATION + ">=? AND " + MediaStore.MediaColumns.DURATION + "<=?))";
            args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
            args.add(String.valueOf(videoMinDuration));
            args.add(String.valueOf(videoMaxDuration));
        }
        if (!isGif) {
            // Each argument is appended in the same order as its placeholder; a clause added
            // anywhere must keep the two lists aligned.
            selection += " AND " + MediaStore.MediaColumns.MIME_TYPE + "!=?";
            args.add("image/gif");
        }
        try (Cursor cursor = context.getContentResolver().query(QUERY_URI, PROJECTION, selection,
                args.toArray(new String[0]), MediaStore.Files.FileColumns._ID + " DESC")) {
            // A null cursor means the provider could not be queried, and it is reported as an
            // error rather than as no media.
            if (cursor == null) {
                return null;
            }
            LocalMediaFolder all = new LocalMediaFolder();
            all.setName(context.getString(R.string.picture_camera_roll));
            Map<String, LocalMediaFolder> buckets = new LinkedHashMap<>();
            while (cursor.moveToNext()) {
                LocalMedia media = new LocalMedia();
                // The indices follow PROJECTION: 0 id, 1 MIME type, 2 width, 3 height, 4 duration,
                // 5 bucket name, 6 media type.
                long id = cursor.getLong(0);
                boolean video = cursor.getInt(6) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
                // Joins the id to the video or image table rather than the files table, giving a
                // content address of that media kind.
                Uri uri = ContentUris.withAppendedId(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                media.setPath(uri.toString());
                media.setPictureType(cursor.getString(1));
                media.setWidth(cursor.getInt(2));
                media.setHeight(cursor.getInt(3));
                media.setDuration(cursor.getLong(4));
                add(all, media);
                String bucket = cursor.getString(5);
                // An item without a bucket name appears only in the all-media folder.
                if (bucket == null) {
                    continue;
                }
                LocalMediaFolder folder = buckets.get(bucket);
                if (folder == null) {
                    folder = new LocalMediaFolder();
                    folder.setName(bucket);
                    // The LinkedHashMap keeps buckets in first-seen order, so the folder holding
                    // the newest item comes first.
                    buckets.put(bucket, folder);
                }
                add(folder, media);
            }
            List<LocalMediaFolder> folders = new ArrayList<>();
            // When all.getImageNum() is not above zero, an empty list is returned rather than
            // null, so the listener gets loadComplete and not an error.
            if (all.getImageNum() > 0) {
                folders.add(all);
                folders.addAll(buckets.values());
            }
            return folders;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void add(LocalMediaFolder folder, LocalMedia media) {
        // Rows arrive newest id first, so each folder's cover is its newest item.
        if (folder.getFirstImagePath() == null) {
            folder.setFirstImagePath(media.getPath());
        }
        folder.getImages().add(media);
    }
}
