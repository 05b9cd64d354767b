/*
 * Static helpers expose device facilities: vibration control, external storage state, path and
 * free space, free space on the data partition, a device identifier built from build properties,
 * the phone model, and a carrier label taken from the subscriber ID. SetContext stores the context
 * and the vibrator service in static fields, and the vibration, path and carrier methods depend on
 * that call. Vibration also needs the enable flag, which the enable and disable methods toggle.
 * The external-storage methods check the mounted state again on every call instead of caching it.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.File;

public class MidetiaSdk {

    public static final String mTag = "Midetia SDK";

    /**
     * Set only by SetContext. MidetiaSdkGetSDCardPath returns "" while it is null, and
     * MidetiaSdkGetProvidersName uses it to reach the telephony service.
     */
    private static Context mContext = null;
    /**
     * Starts false, so vibrate calls are ignored until MidetiaSdkVibrateEnable runs.
     */
    private static boolean vibratorEnable = false;
    private static Vibrator vibratorManager = null;

    public static void SetContext(Context context)
    {
        mContext = context;
        // The vibrator service is fetched once here and reused by both vibrate and disable.
        vibratorManager = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static void MidetiaSdkVibrateEnable()
    {
        vibratorEnable = true;
        Log.d("Midetia SDK:", "Vibrate Enable");
    }

    public static void MidetiaSdkVibrateDisable()
    {
        if (vibratorManager != null) {
            // Cancelling here stops any vibration already running, not only later requests.
            vibratorManager.cancel();
        }
        vibratorEnable = false;
        Log.d("Midetia SDK:", "Vibrate Disable");
    }

    public static void MidetiaSdkVibrate(int dwMs)
    {
        // Vibration happens only after MidetiaSdkVibrateEnable and SetContext; otherwise the call is
        // silently ignored.
        if (vibratorEnable && vibratorManager != null) {
            vibratorManager.vibrate(dwMs);
        }
    }

    /**
     * 获取SdCard存在状态
     */
    public static boolean MidetiaSdkGetSDCardExist()
    {
        boolean blnSdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED); //判断sdcard是否存在
        if (blnSdCardExist) {
            Log.d("Midetia SDK:", "SDCard is Exist");
        }else {
            Log.d("Midetia SDK:", "SDCard is not Exist");
        }

        return blnSdCardExist;
    }

    /**
     * 获取Sdcard路径
     */
	public static String MidetiaSdkGetSDCardPath(){
        File sdDir = null;
        boolean blnSdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);   //判断sdcard是否存在
        if (blnSdCardExist && mContext != null) {
            sdDir = mContext.getExternalFilesDir(null);
            Log.d("Midetia SDK:", "SDCard Path is " + sdDir.toString());
            // This is the app-specific files directory on external storage, not the storage root.
            return sdDir.getPath();
        }else {
            Log.d("Midetia SDK:", "SDCard Not Exist");
            return "";
        }
    }

    /**
     * 获取SdCard的剩余空间
     * @return the number of available megabytes on SDCard
     */
    @SuppressWarnings("deprecation")
	public static int MidetiaSdkGetSDCardFreeSize(){
        int availSize = 0;
        boolean blnSdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED); //判断sdcard是否存在
        if (blnSdCardExist){
            File path = Environment.getExternalStorageDirectory(); //取得sdcard文件路径
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            // The byte count is converted to float before dividing, and the cast truncates toward
            // zero. For example, 262144 blocks of 4096 bytes give 1073741824 bytes, which is 1024
            // MB, and 1.9 MB would report as 1. The result stays 0 when storage is not mounted.
            availSize = (int)((availableBlocks * blockSize) / (1024f * 1024f));
        }
        return availSize;
    }

    // Free space of the internal data partition, in megabytes
    public static int MidetiaSdkGetRomFreeSize(){
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long availableBlocks = stat.getAvailableBlocks();
        long blockSize = stat.getBlockSize();
        // This uses the same megabyte conversion as the SD card figure, but the data partition is
        // not gated on any mount state.
        return (int)((availableBlocks * blockSize) / (1024f * 1024f));
    }

    public static String MidetiaSdkGetImei() {
        String imei;
        if (!Build.SERIAL.isEmpty() && !Build.ID.isEmpty()) {
            Log.d(mTag, "MidetiaSdkGetImei Build.ID = " + Build.ID);
            Log.d(mTag, "MidetiaSdkGetImei Build.SERIAL = " + Build.SERIAL);
            // SERIAL and ID are joined with no separator, so "abc" and "xyz" give "abcxyz". Every
            // branch yields a non-empty string, and the fixed constant is used only when both
            // properties are empty.
            imei = Build.SERIAL + Build.ID;
        } else if (!Build.SERIAL.isEmpty()) {
            Log.d(mTag, "MidetiaSdkGetImei Build.SERIAL = " + Build.SERIAL);
            imei = Build.SERIAL;
        } else if (!Build.ID.isEmpty()) {
            Log.d(mTag, "MidetiaSdkGetImei Build.ID = " + Build.ID);
            imei = Build.ID;
        } else {
            imei = "mofunimei2015";
        }
        Log.d(mTag, "MidetiaSdkGetImei imei = " + imei);
        return imei;
    }

    public static String MidetiaSdkGetPhoneModel() {
        return Build.MODEL;
    }

    public static String MidetiaSdkGetProvidersName(){
        String ProvidersName = "unknown";
        TelephonyManager telephonyManager = (TelephonyManager)mContext.getSystemService(Context.TELEPHONY_SERVICE);

        // The subscriber ID is read only when the SIM reports ready. In any other state the label
        // stays "unknown".
        if(TelephonyManager.SIM_STATE_READY == telephonyManager.getSimState())
        {
            String IMSI = telephonyManager.getSubscriberId();

            System.out.println(IMSI);

            // Only these IMSI prefixes are mapped; any other prefix, or no subscriber id (e.g. no
            // permission), stays "unknown".
            if (IMSI == null) {
            } else if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
                ProvidersName = "yidong";
            } else if (IMSI.startsWith("46001")) {
                ProvidersName = "liantong";
            } else if (IMSI.startsWith("46003")) {
                ProvidersName = "dianxin";
            }

        }

        return  ProvidersName;
    }
}
