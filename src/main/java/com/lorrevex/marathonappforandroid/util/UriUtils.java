/*
 * Maps image files to media-store content Uris, and file, content and document Uris back to file
 * paths. getImageContentUri looks up an image row whose DATA equals the file's absolute path and
 * inserts a new row when none matches. uri2Path chooses a query by scheme and authority and passes
 * it to queryData, which reads the DATA column of the first row.
 */
package com.lorrevex.marathonappforandroid.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;

/**
 * Converts between content Uris and file paths.
 */
public class UriUtils {

    /**
     * The content Uri of an image file in the media store, inserting the file when it is not
     * there yet.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        ContentResolver resolver = context.getContentResolver();
        // The try-with-resources closes the cursor, and a null cursor is allowed there. When no
        // row matches, the code goes on to the insert.
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null)) {
            if (null != cursor && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            }
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, filePath);
        // The new row has only its DATA path set. The returned Uri is whatever the resolver gives
        // back for the insert.
        return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * The file path of a file, media or document Uri; null when it has none.
     */
    public static String uri2Path(Uri uri, Context context) {
        if (null == uri) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri with no scheme is treated as a plain path, so "/sdcard/a.jpg" returns
        // "/sdcard/a.jpg". Schemes other than file and content give null.
        if (TextUtils.isEmpty(scheme) || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            // Media document ids have the form type:id. For example, "video:42" queries the video
            // table for _id 42, and any type other than video or audio uses the image table.
            String[] split = documentId.split(":");
            if ("com.android.providers.media.documents".equals(uri.getAuthority()) && split.length == 2) {
                Uri contentUri = "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : "audio".equals(split[0]) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                return queryData(context, contentUri, "_id=?", new String[]{split[1]});
            }
        }
        // Other documents and plain content Uris are asked directly for their DATA column.
        return queryData(context, uri, null, null);
    }

    private static String queryData(Context context, Uri uri, String selection, String[] args) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                selection, args, null)) {
            if (null != cursor && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // A provider without a DATA column gives index -1 and so null. Any exception
                // during the query also gives null.
                return index < 0 ? null : cursor.getString(index);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
