/*
 * Loads and shows one rewarded ad for a zone, telling the listener and the status reporter of each
 * step. The constructor resolves the zone's entry and creates the status holder, reporter and
 * session id; load() checks the entry and the ACTIVE guard, reports a request and calls
 * RewardedAd.load with the entry's code. A successful load stores the ad and sets LOADED, which
 * show() needs before it attaches full-screen callbacks and shows the ad. The isEarned flag, set
 * when the user earns the reward, decides at dismissal between skip and complete and is then
 * cleared.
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
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.UUID;

public class UAdReward {
    private final String TAG = getClass().getSimpleName();
    private Activity activity;
    private URewardListener listener;
    /**
     * Null until the first successful load; each later successful load replaces it.
     */
    private RewardedAd mReward;

    private UAdEntry adData;
    private UAdStatusDAO statusDao;
    /**
     * Set only by onUserEarnedReward and cleared on dismissal, so each show starts with it false.
     */
    private boolean isEarned = false;

    private ApiConnection sendLog;
    /**
     * One random id per instance, shared by every report from its loads and shows.
     */
    private String sessionId;

    /**
     * Built directly, with no builder; the application context serves reporting and loading, while
     * the Activity itself is kept for show().
     */
    public UAdReward(Activity activity, String zoneId, URewardListener listener) {
        this.activity = activity;
        this.listener = listener;

        UAdCommon uAdCommon = new UAdCommon();
        this.adData = uAdCommon.getEntry(zoneId);

        this.statusDao = new UAdStatusDAO();
        this.statusDao.setState(AdStatusFactor.IDLE);

        this.sendLog = new ApiConnection(activity.getApplicationContext());
        this.sessionId = UUID.randomUUID().toString();
    }

    public void load() {
        // Fails at once with "No matching data..." when no live entry exists, passing FAILED and
        // ETC to IDLE without a request report.
        if(this.adData == null || !this.adData.isLive()) {
            this.statusDao.setState(AdStatusFactor.FAILED);
            this.statusDao.setState(AdStatusFactor.ETC);
            this.statusDao.setState(AdStatusFactor.IDLE);
            if(this.listener != null) {
                this.listener.onFailed("No matching data...");
            }
            return;
        }

        // Ignores the call while ACTIVE is set, which happens just below when a request starts.
        if(this.statusDao.isState(AdStatusFactor.ACTIVE)) {
            Log.write(TAG, "Uad Reward Loaded Validation Failed");
            return;
        }

        this.sendLog.sendStatus(sessionId, AdFactor.AD_REWARD, "", AdFactor.STATUS_REQ, AdFactor.MEDIATION_DEFAULT);
        this.statusDao.setState(AdStatusFactor.ACTIVE);

        // READY follows ACTIVE straight away, before RewardedAd.load is called.
        this.statusDao.setState(AdStatusFactor.READY);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads with the application context and the entry's code as ad unit id; the outcome
        // arrives in one of the two callbacks below.
        RewardedAd.load(activity.getApplicationContext(), this.adData.getCode(), adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        Log.write(TAG,"onAdLoaded");
                        // show() requires both mReward and LOADED, so both are set together here.
                        UAdReward.this.mReward = rewardedAd;
                        UAdReward.this.statusDao.setState(AdStatusFactor.LOADED);

                        List<AdapterResponseInfo> adapterResponseInfoList = rewardedAd.getResponseInfo().getAdapterResponses();
                        String adapterName = rewardedAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();

                        // Position of the serving adapter in the mediation list, 0 when no name
                        // matches; with adapters [A, B] and B serving, data becomes
                        // {"order":1,"name":"B"}.
                        int order = 0;
                        for(int i = 0; i < adapterResponseInfoList.size(); i++) {
                            AdapterResponseInfo adapterResponseInfo = adapterResponseInfoList.get(i);
                            if(TextUtils.equals(adapterResponseInfo.getAdSourceName(), adapterName)) {
                                order = i;
                                break;
                            }
                        }

                        JsonObject json = new JsonObject();
                        json.addProperty("order", order);
                        json.addProperty("name", adapterName);

                        String data = json.toString();
                        UAdReward.this.sendLog.sendStatus(sessionId, AdFactor.AD_REWARD, "", AdFactor.STATUS_LOAD, data);
                        // The listener hears onLoaded only after the load report is sent.
                        if(UAdReward.this.listener != null) {
                            UAdReward.this.listener.onLoaded();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.write(TAG,"onAdFailedToLoad");

                        // Failures are reported here, unlike in UAdNative: STATUS_NOAD for no fill
                        // and STATUS_FAIL for any other code, each after its matching state and
                        // before IDLE and the listener.
                        UAdReward.this.statusDao.setState(AdStatusFactor.FAILED);

                        String reason = "Ad Load Failed";
                        if(AdRequest.ERROR_CODE_NO_FILL == loadAdError.getCode()) {
                            UAdReward.this.statusDao.setState(AdStatusFactor.FAIL_NO_FILL);
                            UAdReward.this.sendLog.sendStatus(sessionId, AdFactor.AD_REWARD, "", AdFactor.STATUS_NOAD, AdFactor.MEDIATION_DEFAULT);
                            reason = "No Fill Ad";
                        } else {
                            UAdReward.this.statusDao.setState(AdStatusFactor.ETC);
                            UAdReward.this.sendLog.sendStatus(sessionId, AdFactor.AD_REWARD, "", AdFactor.STATUS_FAIL, AdFactor.MEDIATION_DEFAULT);
                        }

                        UAdReward.this.statusDao.setState(AdStatusFactor.IDLE);
                        if(UAdReward.this.listener != null) {
                            UAdReward.this.listener.onFailed(reason);
                        }
                    }
                });
    }

    /**
     * Does nothing unless an ad is loaded and LOADED holds, so call it only after onLoaded.
     */
    public void show() {
        if(this.mReward != null && this.statusDao.isState(AdStatusFactor.LOADED)) {
            this.statusDao.setState(AdStatusFactor.SHOW);

            // Callbacks are attached on every show, before the ad is shown, so this show's
            // impression and dismissal reach them.
            this.mReward.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    Log.write(TAG,"onAdClicked");
                    if(UAdReward.this.listener != null) {
                        UAdReward.this.listener.onClick();
                    }
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.write(TAG,"onAdDismissedFullScreenContent");

                    // isEarned picks the outcome: onSkip and SKIP when no reward arrived,
                    // onComplete and COMPLETE when it did.
                    if(!UAdReward.this.isEarned) {
                        if(UAdReward.this.listener != null) {
                            UAdReward.this.listener.onSkip();
                        }

                        UAdReward.this.statusDao.setState(AdStatusFactor.SKIP);
                    } else {
                        if(UAdReward.this.listener != null) {
                            UAdReward.this.listener.onComplete();
                        }

                        UAdReward.this.statusDao.setState(AdStatusFactor.COMPLETE);
                    }

                    // Runs for both outcomes: CLOSE then IDLE, the flag is cleared for the next
                    // show, the close is reported, and onClose comes last, after onSkip or
                    // onComplete.
                    UAdReward.this.statusDao.setState(AdStatusFactor.CLOSE);
                    UAdReward.this.statusDao.setState(AdStatusFactor.IDLE);
                    UAdReward.this.isEarned = false;

                    UAdReward.this.sendLog.sendStatus(sessionId, AdFactor.AD_REWARD, "", AdFactor.STATUS_CLOSE, AdFactor.MEDIATION_DEFAULT);
                    if(UAdReward.this.listener != null) {
                        UAdReward.this.listener.onClose();
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.write(TAG,"onAdFailedToShowFullScreenContent");
                    // Leaves the showing and request states so load and show work again.
                    UAdReward.this.statusDao.setState(AdStatusFactor.NO_SHOW);
                    UAdReward.this.statusDao.setState(AdStatusFactor.IDLE);
                    if(UAdReward.this.listener != null) {
                        UAdReward.this.listener.onFailed("Ad Show Failed");
                    }
                }

                @Override
                public void onAdImpression() {
                    Log.write(TAG,"onAdImpression");
                    // The impression, not onAdShowedFullScreenContent, sets DISPLAY and sends
                    // STATUS_SHOW before onShow.
                    UAdReward.this.statusDao.setState(AdStatusFactor.DISPLAY);
                    UAdReward.this.sendLog.sendStatus(sessionId, AdFactor.AD_REWARD, "", AdFactor.STATUS_SHOW, AdFactor.MEDIATION_DEFAULT);
                    if(UAdReward.this.listener != null) {
                        UAdReward.this.listener.onShow();
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Log.write(TAG,"onAdShowedFullScreenContent");
                }
            });

            // Shown on the Activity given at construction; the reward callback only sets the flag,
            // and the listener learns of the reward at dismissal through onComplete.
            this.mReward.show(UAdReward.this.activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    Log.write(TAG,"onUserEarnedReward type/amount : " + rewardItem.getType() + "/" + rewardItem.getAmount());
                    UAdReward.this.isEarned = true;
                }
            });
        }
    }
}
