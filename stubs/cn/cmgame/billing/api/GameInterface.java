/* Stand-in for the operator's game billing SDK, which is not to be had here: it bills nothing and
 * answers unpaid; only a test's own call to setBillingResult gives another result code. */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;

public class GameInterface {
    public interface IPayCallback {
        void onResult(int resultCode, String billingIndex, Object obj);
    }

    public interface GameExitCallback {
        void onConfirmExit();
        void onCancelExit();
    }

    private static Activity mActivity = null;
    private static int billingResult = 2;

    public static void initializeApp(Activity activity) {
        mActivity = activity;
    }

    public static boolean isMusicEnabled() {
        AudioManager audioManager = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
    }

    public static void exit(Context context, final GameExitCallback callback) {
        new AlertDialog.Builder(context)
                .setMessage("退出游戏？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onConfirmExit();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCancelExit();
                    }
                })
                .show();
    }

    public static void doBilling(Context context, boolean randSMS, boolean repeatFlag, String payCode,
                                 String cpParam, IPayCallback callback) {
        callback.onResult(billingResult, payCode, null);
    }

    /** For tests only: the result code that doBilling answers. */
    public static void setBillingResult(int resultCode) {
        billingResult = resultCode;
    }
}
