/*
 * Robolectric tests of the banner, rewarded, interstitial and native ad views against
 * StandInServer. setUp starts the server, empties its shared statusEvents list, builds an Activity
 * and initializes the SDK for the demo app. Each test records listener calls in events and waits
 * with Wait.until wherever a result comes back asynchronously. statuses() turns the server's
 * recorded status reports into "type status" strings, so tests can follow what a view sent.
 */
package com.belnerex.sdk.adsu.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.StandInServer;
import testing.UAd;
import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class UAdViewsTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // statusEvents outlives each test on the server side, so it is emptied to keep earlier
        // reports out of the assertions.
        StandInServer.statusEvents.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UAd.initialize(activity, "allstar-demo");
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void bannerLoadsAndItsStatusEventsReachTheServer() throws Exception {
        UAdBanner banner = banner("banner_main");
        banner.load();
        Wait.until(() -> events.contains("onLoaded"));
        // Status reports travel separately from the load callback, so they are awaited on their
        // own.
        Wait.until(() -> statuses().contains("banner load"));
        // The request report comes first and carries the banner size, 320x50.
        assertEquals("banner req", statuses().get(0));
        assertEquals("320x50", StandInServer.statusEvents.get(0).get("size"));
        // Waiting for the success log lets the status call finish before tearDown stops the
        // server.
        Wait.until(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("Api status response success!!")));

        // performClick runs the click callback at once, so events can be checked with no wait.
        banner.getView().performClick();
        assertEquals(List.of("onLoaded", "onClick"), events);

        View first = banner.getView();
        // Loading again replaces the shown ad: the banner still holds one child, and it is a new
        // view.
        banner.load();
        Wait.until(() -> events.size() == 3);
        assertEquals(1, banner.getChildCount());
        assertNotSame(first, banner.getChildAt(0));
    }

    @Test
    public void bannerOfUnknownOrUnfilledZoneFails() throws Exception {
        banner("no_such_zone").load();
        // An unknown zone fails synchronously, before any request, so no wait is needed.
        assertEquals(List.of("onLoadFail(No matching data...)"), events);
        // A known zone with nothing to serve fails after the request and also reports "banner
        // noad" to the server.
        banner("banner_empty").load();
        Wait.until(() -> events.size() == 2);
        assertEquals("onLoadFail(No Fill Ad)", events.get(1));
        Wait.until(() -> statuses().contains("banner noad"));
    }

    @Test
    public void rewardedAdEndsInCompleteWhenWatchedAndSkipWhenClosedEarly() throws Exception {
        UAdReward reward = reward();
        reward.load();
        Wait.until(() -> events.contains("onLoaded"));

        reward.show();
        Wait.until(() -> events.contains("onShow"));
        // Advancing the main looper clock six seconds lets the ad count as watched, so onComplete
        // comes before onClose.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        close();
        assertEquals(List.of("onLoaded", "onShow", "onComplete", "onClose"), events);

        events.clear();
        reward.load();
        Wait.until(() -> events.contains("onLoaded"));
        reward.show();
        Wait.until(() -> events.contains("onShow"));
        // Closing straight after show, without advancing the clock, gives onSkip in place of
        // onComplete.
        close();
        assertEquals(List.of("onLoaded", "onShow", "onSkip", "onClose"), events);
    }

    @Test
    public void fullScreenAdsThatFailToShowSayItAndLoadAgain() throws Exception {
        UAdReward reward = reward();
        reward.load();
        UAdInterstitial interstitial = new UAdInterstitial(activity, "interstitial_main", new UInterstitialListener() {
            @Override
            public void onLoaded() {
                events.add("interstitial onLoaded");
            }

            @Override
            public void onFailed(String msg) {
                events.add("interstitial onFailed(" + msg + ")");
            }

            @Override
            public void onClick() {
            }

            @Override
            public void onComplete() {
            }
        });
        interstitial.load();
        Wait.until(() -> events.size() == 2);
        // Finishing the activity makes both shows fail; containsAll is used because the two
        // failures may arrive in either order.
        activity.finish();

        reward.show();
        interstitial.show();
        Wait.until(() -> events.size() == 4);
        assertTrue(events.containsAll(List.of("onFailed(Ad Show Failed)", "interstitial onFailed(Ad Show Failed)")));
        // Each ad loads again after a failed show, so the failure does not leave it unusable.
        reward.load();
        interstitial.load();
        Wait.until(() -> events.size() == 6);
        assertTrue(events.subList(4, 6).containsAll(List.of("onLoaded", "interstitial onLoaded")));
    }

    @Test
    public void nativeAdLoadsAndReportsItsClick() throws Exception {
        List<View> loaded = new ArrayList<>();
        // The ad is laid out in the platform two-line list item, with its headline bound to text1
        // and its body to text2.
        UAdNative ad = new UAdNative.Builder(activity, "native_main", new UAdNativeAdListener() {
            @Override
            public void onLoaded(View adView) {
                loaded.add(adView);
            }

            @Override
            public void onLoadFail(String msg) {
                events.add("onLoadFail(" + msg + ")");
            }

            @Override
            public void onClick() {
                events.add("onClick");
            }
        }).setNativeItemID(android.R.layout.simple_list_item_2)
                .setAdHeadLineID(android.R.id.text1)
                .setAdBodyID(android.R.id.text2)
                .build();
        ad.load();
        Wait.until(() -> !loaded.isEmpty());
        // The headline the server sends for this zone is shown in text1.
        assertEquals("Native ad", ((android.widget.TextView) loaded.get(0).findViewById(android.R.id.text1)).getText().toString());
        loaded.get(0).performClick();
        assertEquals(List.of("onClick"), events);
    }

    private UAdBanner banner(String zone) {
        return new UAdBanner(activity, zone, new UBannerListener() {
            @Override
            public void onLoaded(View adView) {
                events.add("onLoaded");
            }

            @Override
            public void onLoadFail(String msg) {
                events.add("onLoadFail(" + msg + ")");
            }

            @Override
            public void onClick() {
                events.add("onClick");
            }
        });
    }

    private UAdReward reward() {
        return new UAdReward(activity, "reward_main", new URewardListener() {
            @Override
            public void onLoaded() {
                events.add("onLoaded");
            }

            @Override
            public void onFailed(String msg) {
                events.add("onFailed(" + msg + ")");
            }

            @Override
            public void onShow() {
                events.add("onShow");
            }

            @Override
            public void onClick() {
                events.add("onClick");
            }

            @Override
            public void onSkip() {
                events.add("onSkip");
            }

            @Override
            public void onComplete() {
                events.add("onComplete");
            }

            @Override
            public void onClose() {
                events.add("onClose");
            }
        });
    }

    /** Presses the Close button of the full-screen ad shown. */
    private static void close() {
        // Relies on the ad's layout: the content view's first child is a column whose second child
        // is the Close button.
        Dialog ad = ShadowDialog.getLatestDialog();
        android.view.ViewGroup content = (android.view.ViewGroup) ad.findViewById(android.R.id.content);
        android.view.ViewGroup column = (android.view.ViewGroup) content.getChildAt(0);
        ((Button) column.getChildAt(1)).performClick();
        // Idling the main looper runs the callbacks the click posted, so the final events are
        // recorded before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> statuses() {
        List<String> statuses = new ArrayList<>();
        // Copied under the list's lock, so tests read a snapshot rather than the live list.
        synchronized (StandInServer.statusEvents) {
            for (Map<String, String> event : StandInServer.statusEvents) {
                statuses.add(event.get("type") + " " + event.get("status"));
            }
        }
        return statuses;
    }
}
