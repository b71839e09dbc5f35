/*
 * Opens OfferwallActivity with a "referrer" extra and steps through its dialogs. press clicks a
 * button on the latest dialog and drains the looper, and text reads a TextView from a dialog, so
 * each step is act, press, assert. The privacy consent dialog appears on open: the right button
 * agrees and loads tabs from the settings, and the left one finishes the screen. Other tests cover
 * the filter radio group, the profile dialog, the bottom banner and the exit confirmation.
 */
package com.belnerex.sdk.greenp.v3.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.belnerex.sdk.greenp.v3.AdUiUtils;
import com.belnerex.sdk.greenp.v3.R;
import com.belnerex.sdk.greenp.v3.RewardSettings;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import standin.StandInServer;
import testing.UAd;
import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class OfferwallActivityTest {

    private OfferwallActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfferwallActivity.class)
                .putExtra("referrer", "host-key");
        OfferwallActivity activity = Robolectric.buildActivity(OfferwallActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Presses a button of the alert shown last and returns the alert. */
    private static Dialog press(int button) {
        Dialog alert = ShadowDialog.getLatestDialog();
        alert.findViewById(button).performClick();
        // Draining the looper lets work posted by the click, such as a dismissal or the next
        // dialog, run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return alert;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void opensFromItsResourcesWithSettingsApplied() {
        OfferwallActivity activity = open();
        assertEquals("greenp offerwall", ((TextView) activity.findViewById(R.id.logo_title)).getText().toString());
        assertEquals("host-key", activity.referrer);
        // Right after opening, the latest dialog must be the privacy consent dialog.
        assertEquals(activity.getString(R.string.adbc_gr_dialog_privacy_title), text(ShadowDialog.getLatestDialog(), R.id.tv_dialog_title));
    }

    @Test
    public void agreedScreenShowsSettingsTabsAndTheListError() throws Exception {
        OfferwallActivity activity = open();
        press(R.id.btn_dialog_right);
        assertTrue(AdUiUtils.loadBoolean(activity, "agree"));

        TabLayout tabs = activity.findViewById(R.id.cate_tab);
        assertEquals(3, tabs.getTabCount());
        assertEquals("CPA", tabs.getTabAt(0).getTag());
        assertEquals("뉴스적립", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.txt)).getText().toString());

        // The list request fails, so the test waits for its toast; then the empty layout shows and
        // the overlay is hidden.
        Wait.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_empty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progressbar_wrap).getVisibility());

        // The view switch must change the main fragment's viewMode to 1.
        activity.findViewById(R.id.view_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.mainFragment.viewMode);
    }

    @Test
    public void categoryWhoseFiltersStartWithAllHasItChecked() {
        OfferwallActivity activity = open();
        press(R.id.btn_dialog_right);
        try {
            // Renaming filter 0 of category 2 only reaches the screen if loadSettings returns the
            // shared cached object, and the finally block nulls RewardSettings.settings so the
            // change does not leak into later tests.
            RewardSettings.loadSettings(activity).getCateOrder().get(2).getFilterList().get(0).setName("#전체");
            ((TabLayout) activity.findViewById(R.id.cate_tab)).getTabAt(2).select();
            // Calling onDataLoaded with an empty list rebuilds the filters for the selected tab
            // without a network answer.
            activity.mainFragment.onDataLoaded(true, new ArrayList<>());
            assertEquals(100, activity.mainFragment.filterGroup.getCheckedRadioButtonId());
        } finally {
            RewardSettings.settings = null;
        }
    }

    @Test
    public void profileDialogRefusesMissingYearThenGenderThenRegisters() {
        OfferwallActivity activity = open();
        press(R.id.btn_dialog_right);
        activity.findViewById(R.id.reward_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog profile = ShadowDialog.getLatestDialog();

        // Sending with no year selected raises an alert; press closes it with the left button and
        // returns it so its text can be read.
        profile.findViewById(R.id.send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("출생년도를 선택해주세요.", text(press(R.id.btn_dialog_left), R.id.tv_dialog_contents));

        ((Spinner) profile.findViewById(R.id.age)).setSelection(5);
        profile.findViewById(R.id.send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("성별을 선택해주세요.", text(press(R.id.btn_dialog_left), R.id.tv_dialog_contents));

        profile.findViewById(R.id.female).performClick();
        profile.findViewById(R.id.send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("프로필이 등록되었습니다.", ShadowToast.getTextOfLatestToast());
        // After registering, the profile prompt area must be hidden.
        assertEquals(View.GONE, activity.profileWrap.getVisibility());
    }

    @Test
    public void bottomBannerLoadsIntoTheScreen() throws Exception {
        // StandInServer runs for the whole test and is stopped in finally. The banner is loaded
        // only after consent, and the test waits for bannerView before counting the container's
        // children.
        StandInServer.start();
        try {
            UAd.initialize(RuntimeEnvironment.getApplication(), "greenp-demo");
            OfferwallActivity activity = open();
            press(R.id.btn_dialog_right);
            Wait.until(() -> activity.bannerView != null);
            assertEquals(1, ((ViewGroup) activity.findViewById(R.id.google_ad_banner_bottom)).getChildCount());
        } finally {
            StandInServer.stop();
        }
    }

    @Test
    public void consentDenyLeavesAndCloseAsksFirst() {
        // Declining consent finishes the screen at once, and agreeing keeps it open.
        OfferwallActivity denied = open();
        press(R.id.btn_dialog_left);
        assertTrue(denied.isFinishing());

        OfferwallActivity agreed = open();
        press(R.id.btn_dialog_right);
        agreed.findViewById(R.id.close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(agreed.getString(R.string.adbc_gr_activity_exit), text(ShadowDialog.getLatestDialog(), R.id.tv_dialog_contents));
        // The exit question's right button confirms, and only then does the screen finish.
        press(R.id.btn_dialog_right);
        assertTrue(agreed.isFinishing());
    }
}
