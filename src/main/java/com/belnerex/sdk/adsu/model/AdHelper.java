package com.belnerex.sdk.adsu.model;

import android.app.Activity;
import android.content.Context;

import com.belnerex.sdk.adsu.util.Log;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class AdHelper {
    /**
     * Returns null whenever the lookup throws, for example when Play services is not available.
     * Callers treat null as "no advertising ID".
     */
    public static String getAdvertisingId(Context context){
        try{
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            return adInfo.getId();
        } catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Falls back to false when the lookup throws, so a failed lookup looks the same as a user who
     * allows tracking.
     */
    public static boolean isLimitAdTrackingEnabled(Context context){
        try{
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            return adInfo.isLimitAdTrackingEnabled();
        } catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Runs the UMP flow on the UI thread because the form is shown from the activity. Each path
     * ends in exactly one listener call: onVerify when consent is not required, after the form is
     * dismissed, or when a step fails but consent is not required, and onFailed otherwise.
     */
    public static void setConsentGdpr(Activity activity, OnConsentListener consentListener){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Instantiate a request parameters instance
                ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                        .setTagForUnderAgeOfConsent(false)
                        .build();

                // The instance used to get the consent status.
                final ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity.getApplicationContext());
                // On a successful info update the form is loaded and shown only while consent is
                // required; a user who already answered goes straight to onVerify.
                consentInformation.requestConsentInfoUpdate(activity, params, () -> {
                    if(consentInformation.getConsentStatus() != ConsentInformation.ConsentStatus.REQUIRED){
                        consentListener.onVerify();
                        return;
                    }
                    UserMessagingPlatform.loadConsentForm(activity, new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                        @Override
                        public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                            consentForm.show(activity, new ConsentForm.OnConsentFormDismissedListener() {
                                @Override
                                public void onConsentFormDismissed(FormError formError) {
                                    try {
                                        // AppLovin consent is set to false here, whatever
                                        // formError holds. A failure is only logged, so onVerify
                                        // still runs.
                                        AppLovinPrivacySettings.setHasUserConsent(false,activity.getApplicationContext());
                                    } catch (Exception e) {
                                        Log.write("UAD_INIT","applovin gdpr setting error");
                                    }
                                    consentListener.onVerify();
                                }
                            });
                        }
                    }, new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                        // A load failure still counts as verified when UMP reports that consent is
                        // not required.
                        @Override
                        public void onConsentFormLoadFailure(FormError formError) {
                            // Handle the error.
                            if(consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED){
                                consentListener.onVerify();
                            } else {
                                consentListener.onFailed();
                            }
                        }
                    });
                }, new ConsentInformation.OnConsentInfoUpdateFailureListener(){
                    // Same rule as a form load failure: NOT_REQUIRED lets initialization continue,
                    // and any other status fails it.
                    public void onConsentInfoUpdateFailure(FormError formError){
                        // Handle the error.
                        if(consentInformation.getConsentStatus()== ConsentInformation.ConsentStatus.NOT_REQUIRED){
                            consentListener.onVerify();
                        } else {
                            consentListener.onFailed();
                        }
                    }

                });
            }
        });
    }

    public interface OnConsentListener{
        void onVerify();
        void onFailed();
    }
}
