/*
 * Opens AdContentActivity with an AdInfo passed as the "dto" extra plus a "referrer", then checks
 * how it renders and how joining behaves. The subtype passed to open picks the path: "20" with the
 * package installed leads to the already-installed alert, and "1" leads to a join request that
 * fails here. JoinCallback is called directly with canned results. This checks the store link and
 * the package-added broadcast, and the error toast when no app can open a link.
 */
package com.belnerex.sdk.greenp.v3.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.belnerex.sdk.greenp.v3.AdInfo;
import com.belnerex.sdk.greenp.v3.JoinCallback;
import com.belnerex.sdk.greenp.v3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class AdContentActivityTest {

    private static AdContentActivity open(String subType) {
        AdInfo ad = new AdInfo();
        ad.setAdId("1001");
        ad.setName("Puzzle Land");
        ad.setPrice(1500);
        ad.setPriceType("P");
        ad.setDesc("Install and play");
        // The Java literal puts two backslash characters before the n; showsTheAdsFields expects
        // the screen to turn that sequence into a real line break.
        ad.setSummary("Reach level 3\\\\nto earn");
        ad.setType("1");
        ad.setSubType(subType);
        ad.setPackageName("com.example.puzzle");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdContentActivity.class)
                .putExtra("dto", ad).putExtra("referrer", "host-key");
        AdContentActivity activity = Robolectric.buildActivity(AdContentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheAdsFields() {
        AdContentActivity activity = open("20");
        assertEquals("Puzzle Land", text(activity, R.id.title));
        // A price of 1500 with type "P" must show with a grouping comma and the type after a
        // space.
        assertEquals("1,500 P", text(activity, R.id.price));
        assertEquals("Install and play", text(activity, R.id.desc));
        assertEquals("Reach level 3\nto earn", text(activity, R.id.summary));
    }

    @Test
    public void joiningAnInstalledAppShowsTheAlert() {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.puzzle";
        // The package is registered before the activity opens, so the join click already sees it
        // as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        AdContentActivity activity = open("20");
        activity.joinButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.adbc_gr_ad_join_already_installed),
                ((TextView) alert.findViewById(R.id.tv_dialog_contents)).getText().toString());
    }

    @Test
    public void failedJoinRequestShowsTheFailureAndCloseReturnsNothing() throws Exception {
        AdContentActivity activity = open("1");
        activity.joinButton.performClick();
        // The join request runs asynchronously, so the test waits for the failure dialog; the
        // progress overlay must be hidden once that dialog shows.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog failure = ShadowDialog.getLatestDialog();
        assertEquals("확인", ((TextView) failure.findViewById(R.id.tv_dialog_title)).getText().toString());
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.progressbar_wrap).getVisibility());

        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
        // Closing after a failed join finishes the screen with RESULT_CANCELED, so the caller gets
        // no result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void packageAddedAfterTheLinkTurnsJoinIntoSave() {
        AdContentActivity activity = open("20");
        // A successful result with a link must start an activity for that URI pinned to the store
        // app's package.
        new JoinCallback(activity, true).onResult(true, "https://play.example/puzzle", null, "grp-1");
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("https://play.example/puzzle"), opened.getData());
        assertEquals("com.android.vending", opened.getPackage());

        // A package-added broadcast for the ad's package, after the link was opened, turns the
        // join button into the save button and sets its tag to true.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.puzzle")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.adbc_gr_ad_save_btn), activity.joinButton.getText().toString());
        assertEquals(true, activity.joinButton.getTag());
    }

    @Test
    public void linkThatNoAppOpensShowsTheError() {
        AdContentActivity activity = open("20");
        // With checkActivities on, Robolectric makes startActivity fail when nothing resolves the
        // intent, so the unknown scheme reaches the common error toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        new JoinCallback(activity, false).onResult(true, "unknown-app://offer", null, "grp-1");
        assertEquals(activity.getString(R.string.adbc_gr_common_error_dialog), ShadowToast.getTextOfLatestToast());
    }
}
