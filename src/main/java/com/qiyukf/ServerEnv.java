/*
 * Picks the server environment from marker files beside the app's files directory: setFlag leaves
 * at most one marker, isTestEnv reads the first one that exists, and envType caches the result.
 */
package com.qiyukf;

import android.util.Log;

import com.qiyukf.nimlib.NimContext;

import java.io.File;
import java.io.IOException;

public final class ServerEnv {


    /**
     * 标志文件id
     */
    public static final int[] flagIds = {1, 2, 3};

    /**
     * Evaluated when the class is initialised, so NimContext must already have a context by then.
     */
    public static EnvConfig.EnvType envType = isTestEnv() ? EnvConfig.EnvType.TEST : EnvConfig.EnvType.REL;

    public static void setFlag(int flagId) {
        for (int id : flagIds) {
            if (null != getFlagFile(id)) {
                getFlagFile(id).delete();
            }
        }
        // flagId 0 deletes every marker without creating one, which makes isTestEnv false.
        if (flagId != 0) {
            try {
                getFlagFile(flagId).createNewFile();
            } catch (IOException e) {
                e.getMessage();
            }
        }
        envType = isTestEnv() ? EnvConfig.EnvType.TEST : EnvConfig.EnvType.REL;
    }

    private static File getFlagFile(int flagId) {
        File flagFile = null;
        String fileName = null;
        // Ids 1, 2 and 3 map to fixed file names; any other id gives null.
        if (flagId == 1) {
            fileName = "test_flag";
        } else if (flagId == 2) {
            fileName = "pre_flag";
        } else if (flagId == 3) {
            fileName = "dev_flag";
        }
        if (null != fileName) {
            flagFile = new File(NimContext.getContext().getFilesDir().getParent() + "/" + fileName);
        }
        return flagFile;
    }

    public static boolean isTestEnv() {
        int flagId = 0;
        boolean temp = false;
        try {
            for (int id : flagIds) {
                if (getFlagFile(id) != null && getFlagFile(id).exists()) {
                    flagId = id;
                    break;
                }
            }
        } catch (Exception e) {
            Log.e("serverEnv 方法调用失败", e.getMessage());
        }
        // Ids 1 and 3 mean test; id 2 or no marker means release, so with only pre_flag present
        // this returns false.
        if (flagId == 1 || flagId == 3) {
            temp = true;
        }
        return temp;
    }
}
