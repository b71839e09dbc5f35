/*
 * Exercises OfferwallBuilder.requestBanner with banner types 1 and 4. A shared listener appends
 * the "success:message" string and the returned GreenpBanner to two parallel lists, so index n of
 * each list belongs to the n-th callback. Type 4 needs a FragmentActivity and goes through the
 * consent dialog. Agreeing yields a banner whose fragment is attached and checked against the
 * default settings.
 */
package com.belnerex.sdk.greenp.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belnerex.sdk.greenp.v3.ui.banner.GreenpBanner;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class OfferwallBuilderTest {
    private final List<String> results = new ArrayList<>();
    private final List<GreenpBanner> banners = new ArrayList<>();
    /**
     * Both lists grow together, one entry per callback, so results.get(n) and banners.get(n)
     * always describe the same call.
     */
    private final OfferwallBuilder.OnRequestBannerListener listener = (success, message, banner) -> {
        results.add(success + ":" + message);
        banners.add(banner);
    };

    @Test
    public void bannerWithHiddenDataFailsOnce() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new OfferwallBuilder().requestBanner(activity, 1, listener);
        Wait.until(() -> !results.isEmpty());
        // The sleep and looper drain give a second callback the chance to arrive, so the check for
        // a single failure is meaningful.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        assertTrue(results.get(0).startsWith("false:"));
        assertNull(banners.get(0));
    }

    @Test
    public void fragmentBannerNeedsFragmentActivity() {
        new OfferwallBuilder().requestBanner(Robolectric.buildActivity(Activity.class).setup().get(), 4, listener);
        // The refusal comes back synchronously, with no looper drain, and the message must match
        // exactly.
        assertEquals(List.of("false:Only works on the FragmentActivity"), results);
    }

    @Test
    public void fragmentBannerFollowsTheConsent() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OfferwallBuilder builder = new OfferwallBuilder();
        builder.requestBanner(host, 4, listener);
        shadowOf(Looper.getMainLooper()).idle();
        // The left button declines consent, which must report "disagree terms" and nothing else.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_left).performClick();
        assertEquals(List.of("false:disagree terms"), results);

        // A second request shows a fresh dialog; its right button agrees, stores "agree" as true
        // through AdUiUtils, and reports success with an empty message at index 1.
        builder.requestBanner(host, 4, listener);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.btn_dialog_right).performClick();
        assertEquals("true:", results.get(1));
        assertTrue(AdUiUtils.loadBoolean(host, "agree"));

        GreenpMainFragment fragment = (GreenpMainFragment) banners.get(1).getFragment();
        // commitNow attaches the fragment synchronously so getView is non-null for the checks:
        // three tabs for the three categories of the default settings, and the close button hidden
        // in banner form.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals("greenp offerwall", ((TextView) fragment.getView().findViewById(R.id.logo_title)).getText().toString());
        assertEquals(3, ((TabLayout) fragment.getView().findViewById(R.id.cate_tab)).getTabCount());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.close).getVisibility());
    }
}
