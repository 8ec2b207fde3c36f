/*
 * Static helpers that gather device facts and build streaming settings. Memory size comes from
 * /proc/meminfo through readPropFromFile and parseMemSize. ROM type comes from getSystemProp,
 * which runs getprop, and the result is cached in the static romType and romVersion fields.
 * parseSdkParam turns a server JSON reply into an SdkParam, and buildVideoPara maps a quality
 * level to resolution, frame rate and bitrate. Methods that need a permission check it first with
 * hasPermission and return null without it.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.netease.LSMediaCapture.lsLogUtil;
import com.netease.LSMediaCapture.lsMediaCapture;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONObject;

import logging.Logger;

public class SystemInfo {
    /**
     * Returns null when the context is null, there is no TelephonyManager, hasPermission fails for
     * READ_PHONE_STATE, or the settings lookup throws. The TelephonyManager is only checked for
     * presence; the ID itself is read through the content resolver.
     */
    public static String getAndroidId(Context c) {
        if (c == null) return null;
        TelephonyManager tm = (TelephonyManager)c.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            if (!hasPermission(c,"android.permission.READ_PHONE_STATE"))
            {
                Logger.log("getIMEI without permission!");
                return null;
            }
            try {
                String androidId = Settings.System.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
                return androidId;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            Logger.log("getIMEI tm null, fuck!");
            return null;
        }
    }

    /**
     * Synchronized on the class. A MemTotal value such as "3882000 kB" is uppercased to "3882000
     * KB" and multiplied by 1024, giving 3975168000 bytes. It returns -1 for an unknown unit and 0
     * when the line is missing or parsing fails.
     */
    public synchronized static long getTotalMemory() {
        long memSize = 0;
        try {
            File f = new File("/proc/meminfo");
            String memInfo = readPropFromFile(f, "MemTotal");
            if (!TextUtils.isEmpty(memInfo)) {
                memInfo = memInfo.toUpperCase(Locale.US);
                String unit;
                // devider is used as a multiplier to bytes; 1024*1024*1024 still fits in an int.
                int devider;
                if (memInfo.endsWith("KB")) {
                    unit = "KB";
                    devider = 1024;
                } else if (memInfo.endsWith("MB")) {
                    unit = "MB";
                    devider = 1024 * 1024;
                } else if (memInfo.endsWith("GB")) {
                    unit = "GB";
                    devider = 1024*1024*1024;
                } else {
                    return -1l;
                }
                memSize = parseMemSize(memInfo, unit, devider);
            }
        }catch(Throwable e){
            e.printStackTrace();
            Logger.log("getTotalMemory error="+e.getMessage());
        }
        return memSize;
    }



    /**
     * Feeds the command to a fresh sh over stdin, then sends "exit" so the shell ends and waitFor
     * can return. Returns stdout lines; stderr goes to /dev/null. On failure it returns whatever
     * lines were read so far, possibly none.
     */
    public static List<String> runShellCommand(String command){
        Process process = null;
        DataOutputStream os = null;
        List<String> result = new ArrayList<>();
        BufferedReader input = null;
        BufferedReader error = null;
        try {
            process = Runtime.getRuntime().exec("sh");
            os = new DataOutputStream(process.getOutputStream());
            // stderr is not read while stdout is, so the shell must not fill its pipe and block.
            os.writeBytes("exec 2>/dev/null\n");
            // With a null command the shell only runs exit, and the result is empty.
            if(command != null){
                os.write(command.getBytes());
                os.writeBytes("\n");
                os.flush();
            }
            os.writeBytes("exit\n");
            os.flush();
            // The output is read before waiting, so a full pipe cannot keep the shell from exiting.
            input = new BufferedReader(new InputStreamReader(process.getInputStream()));
            error = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            String line = null;
            while ((line = input.readLine()) != null) {
                result.add(line);
            }
            // drain the error stream
            while((line = error.readLine()) != null){}
            process.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                if(input != null){
                    input.close();
                }
                if(error != null){
                    error.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if(process != null){
                // destroy runs even on success, after waitFor, to release the process.
                process.destroy();
            }
        }
        return result;
    }

    /**
     * unit is used as a regex to split, so "3882000 KB" with "KB" gives "3882000 ", which is
     * trimmed before parsing. A non-numeric prefix throws NumberFormatException to the caller, and
     * the multiply is done in long.
     */
    public static long parseMemSize(String memInfo, String unit, int devider) {
        String[] memArray = memInfo.split(unit);
        long num = Long.parseLong(memArray[0].trim());
        long memSize = num * devider;
        return memSize;
    }

    /**
     * Only the ordinal of videoQuality is used, with values 0 to 4; any other value returns a
     * VideoPara with no size, fps or bitrate set. Every level uses 20 fps.
     */
    public static lsMediaCapture.VideoPara buildVideoPara(lsMediaCapture.VideoQuality videoQuality, boolean bLandscape){
        int fps = 20;
        lsMediaCapture.VideoPara para = new lsMediaCapture.VideoPara();
        int handleQuality = 0;
        switch (videoQuality.ordinal()) {
            case 0:
                para.setWidth(480);
                // bLandscape changes only the first two levels, lowering both height and bitrate:
                // here 480x272 instead of 480x360.
                if (bLandscape)
                    para.setHeight(272);
                else
                    para.setHeight(360);
                para.setFps(fps);
                handleQuality = 1;
                break;
            case 1:
                para.setWidth(640);
                if (bLandscape)
                    para.setHeight(360);
                else
                    para.setHeight(480);
                para.setFps(fps);
                handleQuality = 2;
                break;
            case 2:
                para.setWidth(960);
                para.setHeight(540);
                para.setFps(fps);
                handleQuality = 3;
                break;
            case 3:
                para.setWidth(1280);
                para.setHeight(720);
                para.setFps(fps);
                handleQuality = 4;
                break;
            case 4:
                para.setWidth(1920);
                para.setHeight(1080);
                para.setFps(fps);
                handleQuality = 5;
                break;
            default:
                return para;
        }

        // handleQuality is the ordinal plus one and picks the bitrate in bits per second; for
        // example, ordinal 1 in portrait gives 640x480 at 600000.
        switch (handleQuality){
            case 1:
                if (bLandscape)
                    para.setBitrate(400*1000);
                else
                    para.setBitrate(450*1000);
                break;
            case 2:
                if (bLandscape)
                    para.setBitrate(500*1000);
                else
                    para.setBitrate(600*1000);
                break;
            case 3:
                para.setBitrate(800*1000);
                break;
            case 4:
                para.setBitrate(1200*1000);
                break;
            case 5:
                para.setBitrate(1800*1000);
                break;
        }
        return para;
    }

    /**
     * Returns null unless the reply has code 200, a ret object and a rules entry. rules is a
     * string holding JSON text that is parsed a second time. Example: a rules string of
     * {"uploadLog":1} gives uploadLog 1, speedTest false, resSwitch false and qosType 2.
     */
    public static SdkParam parseSdkParam(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        int code = jsonObject.optInt("code");
        if (code != 200) {
            return null;
        }
        JSONObject ret = jsonObject.optJSONObject("ret");
        if (ret == null) {
            return null;
        }
        SdkParam sdkParam = new SdkParam();
        try {
            boolean inBlackList = ret.optBoolean("inBlackList");
            // getString throws when rules is absent, and the catch turns that into null; the
            // literal text "null" is rejected as well.
            String rules = ret.getString("rules");
            if (rules == null || "null".equals(rules)) {
                lsLogUtil.instance().i("SDKParam","server rules json null");
                return null;
            }
            JSONObject rulesJson = new JSONObject(rules);
            sdkParam.uploadLog = rulesJson.optInt("uploadLog");
            sdkParam.speedTest = rulesJson.optBoolean("speedTest");
            // Without this key, resSwitch keeps its false default.
            if (rulesJson.has("res_switch_v2_4_0")) {
                sdkParam.resSwitch = rulesJson.optBoolean("res_switch_v2_4_0");
            }
            // qos_type defaults to 2, and cmds defaults to an empty string when missing.
            sdkParam.qosType = rulesJson.optInt("qos_type", 2);
            sdkParam.cmds = rulesJson.optString("cmds");
            return sdkParam;
        } catch (Exception e) {
            lsLogUtil.instance().e("SDKParam","parse server sdk param json failed on gslb");
            return null;
        }
    }

    /**
     * Returns the value of the first line whose key equals prop exactly, splitting each line once
     * at the first colon and the whitespace around it. It returns null when the file is absent,
     * nothing matches or reading fails.
     */
    public static String readPropFromFile(File f, String prop) {
        String propName = null;
        BufferedReader reader = null;
        try {
            if (f.exists()) {
                reader = new BufferedReader(new FileReader(f), 1024);
                String line;
                while ((line = reader.readLine()) != null) {
                    Pattern pattern = Pattern.compile("\\s*:\\s*");
                    String[] array = pattern.split(line, 2);
                    // Lines without a colon are skipped.
                    if (array == null || array.length <= 1) continue;
                    if (array[0].equals(prop)) {
                        propName = array[1];
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            if(reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return propName;
    }

    public static boolean isSdkAtLeast14() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    /**
     * Returns false for a null context, an empty permission name or a missing PackageManager;
     * otherwise it checks whether this app's own package holds the permission.
     */
    public static boolean hasPermission(Context cxt, String perm) {
        if (cxt == null || TextUtils.isEmpty(perm))
            return false;
        PackageManager pm = cxt.getPackageManager();
        if (pm == null) {
            return false;
        }
        boolean hasPermission = pm.checkPermission(perm, cxt.getApplicationInfo().packageName) == PackageManager.PERMISSION_GRANTED;
        return hasPermission;
    }

    /**
     * Filled by the first isRomType call and reused by later calls; romVersion holds the value
     * that identified the ROM, or "unknown".
     */
    public static String romType;
    public static String romVersion;

    public static boolean isRomType(String type) {
        if (romType != null) {
            return romType.equals(type);
        }
        // Properties are tried in this order, and the first non-empty one wins; each test also
        // stores that property's value in romVersion. If none match, Build.DISPLAY is checked for
        // FLYME; otherwise the uppercased manufacturer becomes the type.
        if (!TextUtils.isEmpty(romVersion = getSystemProp("ro.miui.ui.version.name"))) {
            romType = "MIUI";
        } else if (!TextUtils.isEmpty(romVersion = getSystemProp("ro.build.version.emui"))) {
            romType = "EMUI";
        } else if (!TextUtils.isEmpty(romVersion = getSystemProp("ro.build.version.opporom"))) {
            romType = "OPPO";
        } else if (!TextUtils.isEmpty(romVersion = getSystemProp("ro.vivo.os.version"))) {
            romType = "VIVO";
        } else if (!TextUtils.isEmpty(romVersion = getSystemProp("ro.smartisan.version"))) {
            romType = "SMARTISAN";
        } else if ((romVersion = Build.DISPLAY).toUpperCase().contains("FLYME")) {
            romType = "FLYME";
        } else {
            romType = Build.MANUFACTURER.toUpperCase();
            romVersion = "unknown";
        }
        return romType.equals(type);
    }

    /**
     * Returns null without READ_EXTERNAL_STORAGE; otherwise returns {total, available} in bytes
     * for external storage, or {0, 0} when it is not mounted.
     */
    public static long[] getStorageSize(Context context) {
        if (!hasPermission(context,"android.permission.READ_EXTERNAL_STORAGE")) return null;
        long []result = new long[2];
        long total = 0;
        long available = 0;
        String status = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(status)) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdcardDir.getPath());
            // The long getters exist from API 18; the older int getters are widened to long before
            // multiplying, because the locals are long.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                long blockSize = sf.getBlockSizeLong();
                long blockCount = sf.getBlockCountLong();
                long availCount = sf.getAvailableBlocksLong();
                total = blockCount * blockSize;
                available = availCount * blockSize;
            } else {
                long blockSize = sf.getBlockSize();
                long blockCount = sf.getBlockCount();
                long availCount = sf.getAvailableBlocks();
                total = blockCount * blockSize;
                available = availCount * blockSize;
            }
            result[0]=total;
            result[1]=available;
        } else {
            result[0]=total;
            result[1]=available;
        }
        return result;
    }

    public static WifiManager getWifiManager(Context cxt) {
        try {
            // Any Throwable, such as one from a null context, is logged and gives null.
            WifiManager wfm = (WifiManager) cxt.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wfm;
        } catch (Throwable e) {
            Logger.log("get WifiManager failed, e="+e.getMessage());
        }
        return null;
    }

    /**
     * Returns the first line getprop prints for the property, or null when there is no output or
     * starting the command fails.
     */
    public static String getSystemProp(String propName) {
        String line;
        BufferedReader input = null;
        try {
            Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            Log.e("stat","Unable to read rom prop " + propName);
            return null;
        } finally {
            if(input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }
}
