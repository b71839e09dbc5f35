/*
 * Loads and shows a Google Mobile Ads interstitial for a key-mapped ad unit. It keeps the ad's
 * state in a UAdStatusDAO and reports each stage to a UInterstitialListener and, through
 * ApiConnection, as status logs under one session id with an empty size field. load() must
 * succeed, storing the InterstitialAd and setting LOADED, before show() does anything. show() then
 * installs the full-screen callbacks that log the impression and the close.
 */
package com.belnerex.sdk.adsu.view;

import android.app.Activity;
import android.text.TextUtils;

import com.belnerex.sdk.adsu.model.ApiConnection;
import com.belnerex.sdk.adsu.model.UAdCommon;
import com.belnerex.sdk.adsu.model.UAdEntry;
import com.belnerex.sdk.adsu.model.UAdStatusDAO;
import com.belnerex.sdk.adsu.util.AdFactor;
import com.belnerex.sdk.adsu.util.AdStatusFactor;
import com.belnerex.sdk.adsu.util.Log;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.UUID;

public class UAdInterstitial {
    private final String TAG = getClass().getSimpleName();
    private Activity activity;
    private UInterstitialListener listener;
    private ApiConnection sendLog;
    /**
     * One UUID per instance, shared by the logs of every load and show.
     */
    private String sessionId;
    private UAdEntry adData;
    private UAdStatusDAO statusDao;
    /**
     * Set in onAdLoaded; show() returns early while it is null.
     */
    private InterstitialAd mInterstitialAd;

    public UAdInterstitial(Activity activity, String key, UInterstitialListener listener) {
        this.activity = activity;
        this.listener = listener;
        adData = new UAdCommon().getEntry(key);
        statusDao = new UAdStatusDAO();
        statusDao.setState(AdStatusFactor.IDLE);

        sendLog = new ApiConnection(activity.getApplicationContext());
        sessionId = UUID.randomUUID().toString();
    }

    public void load() {
        // Missing or non-live entry: FAILED, ETC and IDLE are set and onFailed reports it, with no
        // request sent.
        if(adData == null || !adData.isLive()) {
            statusDao.setState(AdStatusFactor.FAILED);
            statusDao.setState(AdStatusFactor.ETC);
            statusDao.setState(AdStatusFactor.IDLE);
            if(listener != null) listener.onFailed("No matching data...");
            return;
        }

        // While isState(ACTIVE) holds from an earlier call, load() only writes a debug line and
        // returns.
        if(statusDao.isState(AdStatusFactor.ACTIVE)) {
            Log.write(TAG, "Uad Interstitial Loaded Validation Failed");
            return;
        }

        // Interstitial logs pass an empty string where the banner passes its size.
        sendLog.sendStatus(sessionId, AdFactor.AD_INTERSTITIAL, "", AdFactor.STATUS_REQ, AdFactor.MEDIATION_DEFAULT);

        statusDao.setState(AdStatusFactor.ACTIVE);

        AdRequest adRequest = new AdRequest.Builder().build();

        // READY is set before InterstitialAd.load, whose callbacks later set LOADED or the failure
        // flags.
        statusDao.setState(AdStatusFactor.READY);
        InterstitialAd.load(activity, adData.getCode(), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                    // The mInterstitialAd reference will be null until
                    // an ad is loaded.
                Log.write(TAG, "onAdLoaded");
                mInterstitialAd = interstitialAd;

                List<AdapterResponseInfo> responses = interstitialAd.getResponseInfo().getAdapterResponses();
                String name = interstitialAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();

                // Same rule as the banner: the index of the first adapter response named like the
                // serving source, or 0 when none matches; e.g. [A, B] served by A gives
                // {"order":0,"name":"A"}.
                int order = 0;
                for(int i=0; i<responses.size(); i++) {
                    if(!TextUtils.equals(responses.get(i).getAdSourceName(), name)) continue;
                    order = i;
                    break;
                }

                JsonObject modJson = new JsonObject();
                modJson.addProperty("order",  order);
                modJson.addProperty("name", name);
                String mediation = modJson.toString();

                //송출 로그
                sendLog.sendStatus(sessionId, AdFactor.AD_INTERSTITIAL, "", AdFactor.STATUS_LOAD, mediation);
                // show() checks LOADED, and it is set before onLoaded, so a show() called from the
                // listener passes that check.
                statusDao.setState(AdStatusFactor.LOADED);
                if(listener != null) listener.onLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.write(TAG, "onAdFailedToLoad");
                // Failure: FAILED first, then FAIL_NO_FILL with a noad log for ERROR_CODE_NO_FILL,
                // or ETC with a fail log for any other code, and finally IDLE before onFailed.
                statusDao.setState(AdStatusFactor.FAILED);
                String msg;

                if(AdRequest.ERROR_CODE_NO_FILL == loadAdError.getCode()) {
                    statusDao.setState(AdStatusFactor.FAIL_NO_FILL);
                    sendLog.sendStatus(sessionId, AdFactor.AD_INTERSTITIAL, "", AdFactor.STATUS_NOAD, AdFactor.MEDIATION_DEFAULT);
                    msg = "No Fill Ad";
                }
                else {
                    statusDao.setState(AdStatusFactor.ETC);
                    sendLog.sendStatus(sessionId, AdFactor.AD_INTERSTITIAL, "", AdFactor.STATUS_FAIL, AdFactor.MEDIATION_DEFAULT);
                    msg = "Ad Load Failed";
                }

                statusDao.setState(AdStatusFactor.IDLE);
                if(listener != null) listener.onFailed(msg);
            }
        });
    }
    
    public void show() {
        // Without a loaded ad in the LOADED state, show() returns silently, with no listener call.
        if(mInterstitialAd == null || !statusDao.isState(AdStatusFactor.LOADED)) {
            return;
        }
        // SHOW is set before the callback is attached and show(activity) is called, so it comes
        // before any full-screen callback.
        statusDao.setState(AdStatusFactor.SHOW);

        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                Log.write(TAG, "onAdClicked");
                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                Log.write(TAG, "onAdDismissedFullScreenContent");
                // Close path: CLOSE then IDLE, a close log, then onComplete, the only place
                // onComplete is called.
                statusDao.setState(AdStatusFactor.CLOSE);
                statusDao.setState(AdStatusFactor.IDLE);

                sendLog.sendStatus(sessionId, AdFactor.AD_INTERSTITIAL, "", AdFactor.STATUS_CLOSE, AdFactor.MEDIATION_DEFAULT);

                if(listener != null) listener.onComplete();
            }

            // NO_SHOW and IDLE undo show() and the request, so load and show work again.
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                Log.write(TAG, "onAdFailedToShowFullScreenContent error code: " + adError.getCode());
                statusDao.setState(AdStatusFactor.NO_SHOW);
                statusDao.setState(AdStatusFactor.IDLE);
                if(listener != null) listener.onFailed("Ad Show Failed");
            }

            @Override
            public void onAdImpression() {
                // Called when an impression is recorded for an ad.
                Log.write(TAG, "onAdImpression");
                // The show log is sent on impression; onAdShowedFullScreenContent only writes a
                // debug line.
                statusDao.setState(AdStatusFactor.DISPLAY);

                sendLog.sendStatus(sessionId, AdFactor.AD_INTERSTITIAL, "", AdFactor.STATUS_SHOW, AdFactor.MEDIATION_DEFAULT);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                Log.write(TAG, "onAdShowedFullScreenContent");
            }
        });
        // The callbacks are attached before show, so no full-screen event is missed.
        mInterstitialAd.show(activity);
    }

}
