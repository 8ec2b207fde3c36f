/*
 * Builds file paths for pictures and videos, checks whether files exist, deletes files and
 * directory contents, computes MD5 digests and asks the media scanner to index files. Every path
 * is resolved through the application context. New names are built from a prefix, a millisecond
 * time stamp and a suffix. Missing folders are created before a path is returned.
 */
package com.lorrevex.marathonappforandroid.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.app.NortaRixCommon;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * File names, paths, checks and digests of the app's pictures and videos.
 */
public class FileUtils {

    /**
     * The 18-character stamp (yyyyMMdd_HHmmssSSS) has millisecond resolution, so calls within the
     * same millisecond get the same stamp.
     */
    private static String timeStamp() {
        return new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault()).format(new Date());
    }

    /**
     * mkdirs also creates missing parent folders; the same directory object is returned so calls
     * can be chained.
     */
    private static File ensureDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * A new file named prefix + time + suffix in the app's "Mara" folder of the pictures
     * directory (app-specific external storage).
     */
    public static File getMaraPath(String prefix, String suffix) {
        Context context = NortaRixApplication.getAppContext();
        // getExternalFilesDir returns null when shared storage is not available, so the internal
        // files directory is used instead.
        File base = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (null == base) {
            base = context.getFilesDir();
        }
        File dir = ensureDir(new File(base, NortaRixCommon.EXTERNAL_DATA_FOLDER));
        // For example, getMaraPath("IMG_", ".jpg") yields IMG_ followed by the stamp and then
        // .jpg.
        return new File(dir, prefix + timeStamp() + suffix);
    }

    /**
     * A new file named prefix + time + suffix in the app's cache directory.
     */
    public static File getCachePath(String prefix, String suffix) {
        File dir = ensureDir(NortaRixApplication.getAppContext().getCacheDir());
        return new File(dir, prefix + timeStamp() + suffix);
    }

    /**
     * The file of that name in the "Mara" folder, on external storage or in the app's files.
     */
    public static File getGeneralPath(String filename, boolean externalStorage) {
        Context context = NortaRixApplication.getAppContext();
        // When externalStorage is false, base starts as null and so falls through to the internal
        // files directory, the same fallback used when external storage is unavailable.
        File base = externalStorage ? context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : null;
        if (null == base) {
            base = context.getFilesDir();
        }
        // Unlike getMaraPath, the filename is used as given, so the same name always maps to the
        // same file.
        return new File(ensureDir(new File(base, NortaRixCommon.EXTERNAL_DATA_FOLDER)), filename);
    }

    public static boolean isFileExists(File file) {
        return null != file && file.exists();
    }

    public static boolean isFileExists(String path) {
        return null != path && isFileExists(new File(path));
    }

    public static boolean deleteFile(String path) {
        if (null == path) {
            return false;
        }
        File file = new File(path);
        // A missing path counts as deleted (true); a directory at the path is not removed and
        // gives false.
        return !file.exists() || (file.isFile() && file.delete());
    }

    /**
     * Deletes everything inside the directory and keeps the directory itself.
     */
    public static boolean deleteAllInDir(String dirPath) {
        if (null == dirPath) {
            return false;
        }
        return deleteContents(new File(dirPath));
    }

    /**
     * A null listing means the path cannot be listed, and the result is whether it is a directory,
     * so a missing path or a plain file gives false.
     */
    private static boolean deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (null == files) {
            return dir.isDirectory();
        }
        boolean ok = true;
        for (File file : files) {
            if (file.isDirectory()) {
                // A subdirectory's children are removed first because File.delete fails on a
                // non-empty directory.
                ok &= deleteContents(file);
            }
            // The &= lets the loop continue past a failure, so as much as possible is removed,
            // while any single failure makes the result false.
            ok &= file.delete();
        }
        return ok;
    }

    /**
     * The MD5 of the file's bytes as lower-case hex; "" when it cannot be read.
     */
    public static String getFileMD5ToString(String path) {
        if (null == path) {
            return "";
        }
        // Reading in 8 KB chunks keeps large videos out of memory, and try-with-resources closes
        // the stream on every path.
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // The & 0xff stops sign extension, so byte -1 prints as ff; the 16-byte digest
                // becomes 32 hex characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static void notifySystemToScan(String path) {
        if (null != path) {
            notifySystemToScan(Uri.fromFile(new File(path)));
        }
    }

    public static void notifySystemToScan(Uri uri) {
        // This broadcast asks the system media scanner to index the file so that it appears in the
        // gallery.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        NortaRixApplication.getAppContext().sendBroadcast(intent);
    }
}
