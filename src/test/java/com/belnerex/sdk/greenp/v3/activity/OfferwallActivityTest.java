package com.belnerex.sdk.greenp.v3.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.belnerex.sdk.greenp.v3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OfferwallActivityTest {

    private OfferwallActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfferwallActivity.class)
                .putExtra("referrer", "host-key");
        OfferwallActivity activity = Robolectric.buildActivity(OfferwallActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void opensFromItsResourcesWithSettingsApplied() {
        OfferwallActivity activity = open();
        assertEquals("greenp offerwall", ((TextView) activity.findViewById(R.id.logo_title)).getText().toString());
        assertEquals("host-key", activity.referrer);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertEquals(activity.getString(R.string.adbc_gr_dialog_privacy_title),
                ((TextView) consent.findViewById(R.id.tv_dialog_title)).getText().toString());
    }
}
