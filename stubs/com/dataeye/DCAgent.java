/* Stand-in for the analytics SDK, which is not to be had here: it logs each session under the tag
 * "DCAgent" and sends nothing anywhere. */
package com.dataeye;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

public class DCAgent {
    private static int reportMode = 0;
    private static long sessionStart = 0;

    public static void setReportMode(int mode) {
        reportMode = mode;
    }

    public static void onResume(Context context) {
        sessionStart = SystemClock.elapsedRealtime();
    }

    public static void onPause(Context context) {
        Log.i("DCAgent", "session " + context.getClass().getName() + " lasted "
                + (SystemClock.elapsedRealtime() - sessionStart) + " ms, report mode " + reportMode);
    }
}
