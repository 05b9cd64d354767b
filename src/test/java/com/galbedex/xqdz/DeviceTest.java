/*
 * Checks, under Robolectric, the device queries the native game makes through FusePay and
 * MidetiaSdk while a Plane activity is running: carrier type and name, vibration, storage and
 * device identity. Each test starts a fresh Plane in launch(). It then changes shadowed system
 * state, such as the SIM operator, subscriber id, vibrator, mounted storage or Build fields, and
 * asserts what the static SDK calls return. Since those calls are static, every test relies on
 * launch() having built Plane before it calls them.
 */
package com.galbedex.xqdz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;
import android.telephony.TelephonyManager;

import com.midetia.pay.FusePay;

import org.cocos2dx.lib.MidetiaSdk;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

/** Operator, vibration, storage and identity, called by the native game once Plane has started. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
    private Plane plane;
    /**
     * Shadow of the activity's TelephonyManager, through which tests set the SIM operator, SIM
     * state and subscriber id before asking the SDK.
     */
    private ShadowTelephonyManager telephony;

    @Before
    public void launch() {
        plane = Robolectric.buildActivity(Plane.class).setup().get();
        // Granted up front, as reading the subscriber id in the name tests needs this permission.
        shadowOf(plane.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        telephony = shadowOf((TelephonyManager) plane.getSystemService(Context.TELEPHONY_SERVICE));
    }

    @Test
    public void operatorTypeFollowsTheSimOperatorAndUnknownKeepsTheOldType() {
        // Operators are checked in order on one run. The last, 31026, is not a listed code, and
        // the 3 expected for it is the type left behind by 46005, so the order of this table
        // matters.
        String[] operators = {"46000", "46002", "46007", "46001", "46006", "46003", "46005", "31026"};
        // Pairs by index with the operators: 46000, 46002 and 46007 give 2; 46001 and 46006 give
        // 1; 46003 and 46005 give 3.
        int[] types = {2, 2, 2, 1, 1, 3, 3, 3};
        for (int i = 0; i < operators.length; i++) {
            telephony.setSimOperator(operators[i]);
            assertEquals(operators[i], types[i], FusePay.getProvidersType());
        }
    }

    @Test
    public void operatorNameFollowsTheImsi() {
        // The SIM is made ready first, since a SIM that is not ready gives unknown whatever the
        // id, as the next test shows.
        telephony.setSimState(TelephonyManager.SIM_STATE_READY);
        // The first five digits of each IMSI pick the name; 31026 and a null id both give unknown.
        String[] imsis = {"460001234567890", "460021234567890", "460011234567890", "460031234567890", "310260000000000", null};
        String[] names = {"yidong", "yidong", "liantong", "dianxin", "unknown", "unknown"};
        for (int i = 0; i < imsis.length; i++) {
            telephony.setSubscriberId(imsis[i]);
            assertEquals(imsis[i], names[i], MidetiaSdk.MidetiaSdkGetProvidersName());
        }
    }

    @Test
    public void operatorNameIsUnknownWhenTheSimIsNotReady() {
        telephony.setSimState(TelephonyManager.SIM_STATE_ABSENT);
        telephony.setSubscriberId("460001234567890");
        assertEquals("unknown", MidetiaSdk.MidetiaSdkGetProvidersName());
    }

    @Test
    public void vibratesOnlyWhenEnabledAndDisableCancels() {
        ShadowVibrator vibrator = shadowOf((Vibrator) plane.getSystemService(Context.VIBRATOR_SERVICE));
        // Vibration is off until MidetiaSdkVibrateEnable is called, so this first 100 ms request
        // must leave the vibrator still.
        MidetiaSdk.MidetiaSdkVibrate(100);
        assertFalse(vibrator.isVibrating());
        MidetiaSdk.MidetiaSdkVibrateEnable();
        MidetiaSdk.MidetiaSdkVibrate(100);
        assertTrue(vibrator.isVibrating());
        assertEquals(100, vibrator.getMilliseconds());
        // Disabling cancels the vibration in progress, and the 200 ms request after it is ignored,
        // so the recorded length stays at 100.
        MidetiaSdk.MidetiaSdkVibrateDisable();
        assertTrue(vibrator.isCancelled());
        MidetiaSdk.MidetiaSdkVibrate(200);
        assertEquals(100, vibrator.getMilliseconds());
    }

    @Test
    public void storageReportsTheMountedCardAndTheDataPartition() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The stats are block count, free blocks and available blocks. With Robolectric's
        // 4096-byte blocks, 768 available blocks make 3,145,728 bytes, exactly 3 MB.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 800, 768);
        // 2560 available blocks times 4096 bytes is 10,485,760 bytes, which is 10 MB. The 3000
        // free blocks would give about 11.7 MB, so the expected 10 shows that available blocks are
        // counted, not free ones.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 4000, 3000, 2560);
        assertTrue(MidetiaSdk.MidetiaSdkGetSDCardExist());
        // The expected card path is the app's own external files directory, not the storage root.
        assertEquals(plane.getExternalFilesDir(null).getPath(), MidetiaSdk.MidetiaSdkGetSDCardPath());
        assertEquals(3, MidetiaSdk.MidetiaSdkGetSDCardFreeSize());
        assertEquals(10, MidetiaSdk.MidetiaSdkGetRomFreeSize());
    }

    @Test
    public void unmountedCardGivesFalseEmptyPathAndNoSpace() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        // No stats are registered here, since an unmounted card must give false, an empty path and
        // zero space without looking at any.
        assertFalse(MidetiaSdk.MidetiaSdkGetSDCardExist());
        assertEquals("", MidetiaSdk.MidetiaSdkGetSDCardPath());
        assertEquals(0, MidetiaSdk.MidetiaSdkGetSDCardFreeSize());
    }

    private static void setSerial(String serial) {
        // Build.SERIAL is a static final field with no shadow setter, so it is written by
        // reflection.
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", serial);
    }

    @Test
    public void identityJoinsSerialAndIdAndGivesTheModel() {
        setSerial("SN42");
        ShadowBuild.setId("AB1");
        ShadowBuild.setModel("Pixel");
        // The IMEI is the serial followed by the Build ID, with nothing between them.
        assertEquals("SN42AB1", MidetiaSdk.MidetiaSdkGetImei());
        assertEquals("Pixel", MidetiaSdk.MidetiaSdkGetPhoneModel());
    }

    @Test
    public void identityFallsBackToWhatIsSet() {
        // An empty part is dropped: an empty serial leaves only the ID, and an empty ID leaves
        // only the serial.
        setSerial("");
        ShadowBuild.setId("AB1");
        assertEquals("AB1", MidetiaSdk.MidetiaSdkGetImei());
        setSerial("SN42");
        ShadowBuild.setId("");
        assertEquals("SN42", MidetiaSdk.MidetiaSdkGetImei());
        setSerial("");
        // With both parts empty, a fixed fallback string comes back instead of an empty id.
        assertEquals("mofunimei2015", MidetiaSdk.MidetiaSdkGetImei());
    }
}
