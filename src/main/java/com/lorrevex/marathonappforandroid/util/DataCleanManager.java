/*
 * Deletes one named entry inside a directory, depth first, so each directory is emptied before it
 * is deleted itself.
 */
package com.lorrevex.marathonappforandroid.util;

import java.io.File;

/**
 * 本地文件清理
 */
public class DataCleanManager {

    /**
     * 删除目录下名为 fileName 的文件（为目录时连同其内容）
     */
    public static void deleteFilesByDirectory(File directory, String fileName) {
        if (directory == null || fileName == null || !directory.isDirectory()) {
            return;
        }
        deleteFile(new File(directory, fileName));
    }

    private static void deleteFile(File file) {
        // listFiles gives null for a plain file or a missing path, so those go straight to delete.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
