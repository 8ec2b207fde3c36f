/*
 * Gzip-compresses a string into a byte array, or a file into a sibling ".lc" file. Both methods
 * log any IOException through MaraLogger and return null instead of throwing, so callers must
 * check for null.
 */
package com.nortarix.runservice.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public class GZIPUtil {

    /**
     * The string is encoded as UTF-8 first; a null str throws NullPointerException, which is not
     * caught here.
     */
    public static byte[] compress(String str) {
        ByteArrayOutputStream out = null;
        GZIPOutputStream gzip = null;
        byte[] result =  null;
        try {
            byte[] bs = str.getBytes("UTF-8");
            out = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(out);
            gzip.write(bs);
            // Closing first flushes the last deflated block and the gzip trailer into out; reading
            // the array earlier would give an incomplete stream.
            gzip.close();
            result = out.toByteArray();
        } catch (IOException e) {
            MaraLogger.e(e);
        }
        return result;
    }

    public static File compress(File srcFile) {
        FileInputStream fis = null;
        GZIPOutputStream gzip = null;
        // 获取 不带扩展名的不带路径的文件名
        String srcFileName = srcFile.getName();
        // Only the last extension is stripped: "run.data.txt" becomes "run.data", and a name
        // without a dot stays as is.
        srcFileName = srcFileName.lastIndexOf(".") < 0 ? srcFileName : srcFileName.substring(0, srcFileName.lastIndexOf("."));

        // The output sits beside the source, e.g. "run.data.lc", and an existing file of that name
        // is overwritten.
        File gzipFile = new File(srcFile.getParent() + "/" + srcFileName + ".lc");
        try {
            fis = new FileInputStream(srcFile);
            gzip = new GZIPOutputStream(new FileOutputStream(gzipFile));
            byte[] buffer = new byte[1024];
            int len;
            while ((len = fis.read(buffer, 0, buffer.length)) != -1) {
                gzip.write(buffer, 0, len);
            }
            // Closing here writes the gzip trailer before the file is returned; a failure to
            // finish goes to the catch block.
            gzip.close();
            return gzipFile;
        } catch (IOException e) {
            MaraLogger.e(e);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    MaraLogger.e(e);
                }
            }
            if (gzip != null) {
                try {
                    gzip.close();
                } catch (IOException e) {
                    MaraLogger.e(e);
                }
            }
        }
        // Reached only after an IOException, so null tells the caller that no complete archive was
        // returned.
        return null;
    }

}
