// Stand-in for UMP's ConsentForm: a dialog asking for consent. Either answer obtains consent
// information and dismisses the form.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * A class here; UMP's ConsentForm is an interface, got from UserMessagingPlatform.loadConsentForm.
 */
public class ConsentForm {
    ConsentForm() {
    }

    public void show(Activity activity, OnConsentFormDismissedListener onDismissed) {
        new AlertDialog.Builder(activity)
                .setTitle("Personalised ads")
                .setMessage("Allow personalised ads and the use of your data for them?")
                .setPositiveButton("Consent", null)
                .setNegativeButton("Do not consent", null)
                .setOnDismissListener(dialog -> {
                    ConsentInformation.instance.setConsentStatus(ConsentInformation.ConsentStatus.OBTAINED);
                    onDismissed.onConsentFormDismissed(null);
                })
                .show();
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
