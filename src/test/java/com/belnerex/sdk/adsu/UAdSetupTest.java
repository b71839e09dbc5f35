/*
 * Robolectric tests of UAdSetup.initializeAd against StandInServer, which is started and stopped
 * around each test. Each test records the listener's complete and failed calls in results, waits
 * until one arrives, then checks the single outcome. The first test also reads the zones cached in
 * UAdCommon.
 */
package com.belnerex.sdk.adsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.belnerex.sdk.adsu.model.UAdCommon;
import com.belnerex.sdk.adsu.model.UAdConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;
import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class UAdSetupTest {
    /**
     * Filled in call order, so comparing it to a one-item list also proves the listener fired
     * once.
     */
    private final List<String> results = new ArrayList<>();
    private final UAdInitListener listener = new UAdInitListener() {
        @Override
        public void complete() {
            results.add("complete");
        }

        @Override
        public void failed(String msg) {
            results.add("failed(" + msg + ")");
        }
    };

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void knownAppCompletesAndCachesItsZones() throws Exception {
        initialize("allstar-demo");
        assertEquals(List.of("complete"), results);
        // The zone's code and live flag are read from UAdCommon with no further call, so
        // initialization must have cached them.
        assertEquals("ca-app-pub-1000000000000001/1000000001", new UAdCommon().getEntry("banner_main").getCode());
        assertTrue(new UAdCommon().getEntry("banner_main").isLive());
        assertEquals(false, new UAdCommon().getEntry("banner_paused").isLive());
    }

    @Test
    public void unknownAppFails() throws Exception {
        initialize("no-such-app");
        assertEquals(List.of("failed(response data null)"), results);
        // getEntry gives null for a zone the server never sent.
        assertNull(new UAdCommon().getEntry("no-such-zone"));
    }

    @Test
    public void serverDownFails() throws Exception {
        // With the server down the call itself fails, which reports the generic API error rather
        // than a null response.
        StandInServer.stop();
        initialize("allstar-demo");
        assertEquals(List.of("failed(Api Call Error!!)"), results);
    }

    @Test
    public void appAskingForConsentCompletesAfterTheConsentForm() throws Exception {
        // A real Activity is built here so the consent form can be shown as a dialog.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UAdSetup.initializeAd(activity, new UAdConfig.Builder(activity, "allstar-consent").build(), listener);
        Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The listener stays silent while the form is open; only the positive button lets
        // initialization complete.
        assertTrue(results.isEmpty());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.until(() -> !results.isEmpty());
        assertEquals(List.of("complete"), results);
    }

    private void initialize(String appId) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // Builds the config with debugging mode on the application context, then blocks until the
        // listener has reported.
        UAdSetup.initializeAd(context, new UAdConfig.Builder(context, appId).setDebuggingMode(true).build(), listener);
        Wait.until(() -> !results.isEmpty());
    }
}
