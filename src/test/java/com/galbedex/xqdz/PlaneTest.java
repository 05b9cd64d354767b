/*
 * Starts Plane under Robolectric and checks what its start and lifecycle leave behind. That is a
 * log line from the billing set-up, the GL view as content with the activity kept in
 * Plane.mStaticcontext, and the analytics session line. Results are read from the captured log
 * through logged(), which PayTest also imports.
 */
package com.galbedex.xqdz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The app start, the game launch and the session analytics. */
@RunWith(RobolectricTestRunner.class)
public class PlaneTest {

    /**
     * True when any log line under the tag contains the text anywhere in its message; the whole
     * message need not match.
     */
    static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void appStartLogsTheMissingBillingLibraryAndCarriesOn() {
        Robolectric.buildActivity(Plane.class).setup();
        // The app carries on if setup finishes without an exception; the tag and fragment are
        // matched as the app writes them.
        assertTrue(logged("移动基地初始化失败", "= = "));
    }

    @Test
    public void launchShowsTheGlViewAndHandsOnTheContext() {
        Plane plane = Robolectric.buildActivity(Plane.class).setup().get();
        View content = ((ViewGroup) plane.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(content instanceof Cocos2dxGLSurfaceView);
        assertEquals(plane, Plane.mStaticcontext);
    }

    @Test
    public void lifecycleReportsTheSessionWithReportMode1() {
        ActivityController<Plane> controller = Robolectric.buildActivity(Plane.class).setup();
        // The stub DCAgent logs only from onPause, so no session line exists while the activity is
        // still resumed.
        assertFalse(logged("DCAgent", "session"));
        controller.pause().stop().destroy();
        // Pausing writes the line, which is named by the activity's class name; its duration in ms
        // is not checked.
        assertTrue(logged("DCAgent", "session com.galbedex.xqdz.Plane lasted"));
        // Report mode 1 shows that Plane set the report mode before the session ended, since the
        // stub's default is 0.
        assertTrue(logged("DCAgent", "report mode 1"));
    }
}
