package com.lorrevex.marathonappforandroid.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Files of the older screens: a folder copied with all it holds.
 */
public final class FileUtil {

    private FileUtil() {
    }

    /** Copies the folder's files and folders into dest (made when missing); whether all were copied. */
    public static boolean copyFolder(String source, String dest) {
        File from = new File(source);
        File[] children = from.listFiles();
        File to = new File(dest);
        if (children == null || !(to.isDirectory() || to.mkdirs())) {
            return false;
        }
        boolean copied = true;
        for (File child : children) {
            File target = new File(to, child.getName());
            if (child.isDirectory()) {
                copied &= copyFolder(child.getPath(), target.getPath());
            } else {
                try {
                    Files.copy(child.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                } catch (IOException e) {
                    ExceptionLogger.log(e);
                    copied = false;
                }
            }
        }
        return copied;
    }
}
