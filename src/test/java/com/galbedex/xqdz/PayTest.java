/*
 * Drives the sound, exit and purchase calls the native game makes through MidetiaPlanePay, with
 * the stub billing SDK answering in place of a real one. Replies to the game show up as log lines
 * under the tag "game". The pay code that reached billing is read back through billed(). The
 * stub's result code is static, so any test that changes it depends on unpaid() setting it back to
 * 2 afterwards.
 */
package com.galbedex.xqdz;

import static com.galbedex.xqdz.PlaneTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;

import com.midetia.pay.MidetiaPlanePay;

import cn.cmgame.billing.api.GameInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Sound, exit and buy, called by the native game once Plane has started. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private Plane plane;

    @Before
    public void launch() {
        plane = Robolectric.buildActivity(Plane.class).setup().get();
    }

    @After
    public void unpaid() {
        // The stub's billing result is a static field that outlives each test. Setting it back to
        // 2, the unpaid answer, keeps one test's result code from leaking into the next.
        GameInterface.setBillingResult(2);
    }

    private static boolean gameGot(String callback, boolean value) {
        // Matches by substring, so the callback name and its boolean are looked for together, as
        // in "nativeMidetiaGameSoundCallback true".
        return logged("game", callback + " " + value);
    }

    /** The pay code that reached the billing SDK, as FusePay logs it, or null. */
    private static String billed() {
        ShadowLog.LogItem last = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Only tags made wholly of digits and one trailing space count. Keeping the last match
            // gives the code of the most recent buy.
            if (item.tag.matches("\\d+ ")) {
                last = item;
            }
        }
        return last == null ? null : last.msg;
    }

    @Test
    public void soundFollowsTheRingerMode() {
        AudioManager audio = (AudioManager) plane.getSystemService(Context.AUDIO_SERVICE);
        // The stub reports sound on only for normal ringer mode, so normal gives true and silent
        // gives false.
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        MidetiaPlanePay.MidetiaAndGameSound();
        assertTrue(gameGot("nativeMidetiaGameSoundCallback", true));
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        MidetiaPlanePay.MidetiaAndGameSound();
        assertTrue(gameGot("nativeMidetiaGameSoundCallback", false));
    }

    @Test
    public void exitDialogReportsConfirmAndCancel() {
        MidetiaPlanePay.MidetiaAndGameExit();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the button click left queued on the main looper before the log is checked.
        shadowOf(plane.getMainLooper()).idle();
        assertTrue(gameGot("nativeMidetiaGameExitCallback", true));
        // After a confirm, no cancel callback may have been logged.
        assertFalse(gameGot("nativeMidetiaGameExitCallback", false));
        MidetiaPlanePay.MidetiaAndGameExit();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(plane.getMainLooper()).idle();
        assertTrue(gameGot("nativeMidetiaGameExitCallback", false));
    }

    @Test
    public void buyOfFiveCrystalsBillsCode003AndFailsUnpaid() {
        // Five of item 1 bills code 003. With the stub's default result 2, the buy reports false
        // and shows the failure toast.
        MidetiaPlanePay.MidetiaGameBuy(5, 1);
        assertEquals("003", billed());
        assertTrue(gameGot("nativeMidetiaGameBuyCallback", false));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resultCodesGiveTheirCallbackAndToast() {
        // Result 1 counts as paid, giving true and a toast starting with the success text; result
        // 3 counts as cancelled, giving false and the cancel toast.
        GameInterface.setBillingResult(1);
        MidetiaPlanePay.MidetiaGameBuy(10, 1);
        assertTrue(gameGot("nativeMidetiaGameBuyCallback", true));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("支付成功"));
        GameInterface.setBillingResult(3);
        MidetiaPlanePay.MidetiaGameBuy(10, 1);
        assertTrue(gameGot("nativeMidetiaGameBuyCallback", false));
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachItemIsBilledWithItsPayCode() {
        // Each pair gives the two arguments of MidetiaGameBuy. With 1 as the second, the first
        // picks the code: 10 gives 004, 20 gives 005, and 7 gives the literal PayCode. With 0
        // first, the second alone picks it: 4 gives 002 and 12 gives 001.
        int[][] buys = {{10, 1}, {20, 1}, {7, 1}, {0, 4}, {0, 5}, {0, 7}, {0, 8}, {0, 10}, {0, 12}};
        String[] codes = {"004", "005", "PayCode", "002", "006", "007", "008", "009", "001"};
        for (int i = 0; i < buys.length; i++) {
            MidetiaPlanePay.MidetiaGameBuy(buys[i][0], buys[i][1]);
            assertEquals(codes[i], billed());
        }
    }

    @Test
    public void unknownItemBillsNothing() {
        // Second argument 3 matches no item, so nothing reaches billing and the game gets no buy
        // callback at all.
        MidetiaPlanePay.MidetiaGameBuy(5, 3);
        assertEquals(null, billed());
        assertFalse(logged("game", "nativeMidetiaGameBuyCallback"));
    }
}
