/*
 * Checks GreenpReward.init's failure path and the settings that RewardSettings builds with nothing
 * cached. The first test calls init twice, first with an Activity and then with the application
 * Context. Both calls share one listener that records "success:message" strings, and the test
 * waits for each callback before the next step. The second test clears the cached settings so that
 * loadSettings has to build them again.
 */
package com.belnerex.sdk.greenp.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class GreenpRewardTest {

    @Test
    public void initReportsFailureOnceAndLeavesNoBuilder() throws Exception {
        List<String> results = new ArrayList<>();
        GreenpReward.OnGreenpRewardListener listener = (success, message) -> results.add(success + ":" + message);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GreenpReward.init(activity, "app-code", "user-1", listener);
        Wait.until(() -> results.size() == 1);
        GreenpReward.init((Context) activity.getApplication(), "app-code", "user-1", listener);
        Wait.until(() -> results.size() == 2);
        // Sleeping and then draining the main looper lets any delayed second callback from either
        // init be counted before the test asserts that there are exactly two.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, results.size());
        assertFalse(results.get(0).startsWith("true"));
        // Both calls must fail with the same message, and appCode must still be stored in
        // AdInfoHolder even though no offerwall builder was kept.
        assertEquals(results.get(0), results.get(1));
        assertNull(GreenpReward.getOfferwallBuilder());
        assertEquals("app-code", AdInfoHolder.appCode);
    }

    @Test
    public void builtInDefaultSettingsApply() {
        // Setting this to null makes loadSettings build its settings again instead of returning an
        // instance left cached by an earlier test.
        RewardSettings.settings = null;
        AppConfig settings = RewardSettings.loadSettings(RuntimeEnvironment.getApplication());
        assertEquals("A", settings.getOsType());
        assertEquals("greenp offerwall", settings.getTitle());
        assertEquals(3, settings.getCateOrder().size());
        assertEquals("Y", settings.getEnablePrivacyAgree());
    }
}
