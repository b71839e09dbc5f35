/*
 * A RelativeLayout that hosts a Google Mobile Ads banner for a key-mapped ad unit. It keeps the
 * ad's state in a UAdStatusDAO and reports each stage both to a UBannerListener and, through
 * ApiConnection, as status logs under one session id. load() checks the entry and the ACTIVE flag,
 * logs a request, and swaps in a fresh AdView as its child; the AdListener callbacks then update
 * the flags, send load, no-fill or failure logs, and notify the listener. onPause, onResume and
 * onDestroy pass the host's lifecycle to the current AdView.
 */
package com.belnerex.sdk.adsu.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.belnerex.sdk.adsu.model.ApiConnection;
import com.belnerex.sdk.adsu.model.UAdCommon;
import com.belnerex.sdk.adsu.model.UAdEntry;
import com.belnerex.sdk.adsu.model.UAdStatusDAO;
import com.belnerex.sdk.adsu.util.AdFactor;
import com.belnerex.sdk.adsu.util.AdStatusFactor;
import com.belnerex.sdk.adsu.util.BannerSize;
import com.belnerex.sdk.adsu.util.Log;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.UUID;

public class UAdBanner extends RelativeLayout {
    private final String TAG = getClass().getSimpleName();
    private Context context;
    private UBannerListener listener;
    private ApiConnection sendLog;
    /**
     * A random UUID made once per instance, so every status log from this banner carries the same
     * id across loads.
     */
    private String sessionId;
    private UAdEntry adData;
    private UAdStatusDAO statusDao;
    private AdView adView;
    /**
     * load() gives currentLoadId a new UUID, and the first onAdLoaded after that copies it here,
     * so the listener hears of each load() only once.
     */
    private String beforeLoadId = "";
    private String currentLoadId = "";
    /**
     * Callbacks read this field when they fire, so a setSize between load() and a callback changes
     * the size sent in that callback's log.
     */
    private BannerSize size = BannerSize.SIZE_320X50;

    public UAdBanner(Context context, String key, UBannerListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        adData = new UAdCommon().getEntry(key);
        statusDao = new UAdStatusDAO();
        statusDao.setState(AdStatusFactor.IDLE);

        sendLog = new ApiConnection(context);
        sessionId = UUID.randomUUID().toString();
    }

    public void load() {
        // Failure path: FAILED, ETC and IDLE are set in that order and onLoadFail is called, with
        // no request and no status log.
        if(adData == null || !adData.isLive()) {
            statusDao.setState(AdStatusFactor.FAILED);
            statusDao.setState(AdStatusFactor.ETC);
            statusDao.setState(AdStatusFactor.IDLE);
            if(listener != null) listener.onLoadFail("No matching data...");
            return;
        }

        // ACTIVE is set below when a request starts; while isState reports it, a repeat call only
        // writes a debug line and returns.
        if(statusDao.isState(AdStatusFactor.ACTIVE)) {
            Log.write(TAG, "Uad Banner Loaded Validation Failed");
            return;
        }

        AdSize size = getSize(this.size);
        sendLog.sendStatus(sessionId, AdFactor.AD_BANNER, this.size.getValue(), AdFactor.STATUS_REQ, AdFactor.MEDIATION_DEFAULT);

        currentLoadId = UUID.randomUUID().toString();
        statusDao.setState(AdStatusFactor.ACTIVE);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The previous load's AdView is removed and destroyed, so only the latest one refreshes.
        if (adView != null) {
            removeView(adView);
            adView.destroy();
        }
        // The callbacks read this load's own AdView, not the field a later load replaces.
        final AdView view = new AdView(context);
        adView = view;
        adView.setAdSize(size);
        adView.setAdUnitId(adData.getCode());
        adView.setAdListener(new AdListener() {
            public void onAdClicked() {
                Log.write(TAG, "onAdClicked");
                if (listener != null) {
                    listener.onClick();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.write(TAG, "onAdFailedToLoad");
                statusDao.setState(AdStatusFactor.FAILED);
                String msg;

                if(AdRequest.ERROR_CODE_NO_FILL == adError.getCode()) {
                    statusDao.setState(AdStatusFactor.FAIL_NO_FILL);
                    sendLog.sendStatus(sessionId, AdFactor.AD_BANNER, UAdBanner.this.size.getValue(), AdFactor.STATUS_NOAD, AdFactor.MEDIATION_DEFAULT);
                    msg = "No Fill Ad";
                }
                else {
                    statusDao.setState(AdStatusFactor.ETC);
                    sendLog.sendStatus(sessionId, AdFactor.AD_BANNER, UAdBanner.this.size.getValue(), AdFactor.STATUS_FAIL, AdFactor.MEDIATION_DEFAULT);
                    msg = "Ad Load Failed";
                }

                statusDao.setState(AdStatusFactor.IDLE);
                if(listener != null) listener.onLoadFail(msg);
            }

            @Override
            public void onAdImpression() {
                Log.write(TAG, "onAdImpression");
                // The impression counts as DISPLAY only if the AdView is attached and both it and
                // its parent are VISIBLE; otherwise CLOSE is set.
                if(view.getParent() != null && view.getVisibility() == VISIBLE) {
                    if(((ViewGroup) (view.getParent())).getVisibility() == VISIBLE) {
                        statusDao.setState(AdStatusFactor.DISPLAY);
                        if(statusDao.isState(AdStatusFactor.LOADED)) statusDao.setState(AdStatusFactor.IDLE);
                    }
                    else {
                        statusDao.setState(AdStatusFactor.CLOSE);
                    }
                }
                else {
                    statusDao.setState(AdStatusFactor.CLOSE);
                }
            }

            @Override
            public void onAdLoaded() {
                Log.write(TAG, "onAdLoaded");
                // Banner refreshes call onAdLoaded again with the same currentLoadId, so the
                // listener is skipped on them, while the load log below is still sent each time.
                if (listener != null && !currentLoadId.equals(beforeLoadId)) {
                    beforeLoadId = currentLoadId;
                    listener.onLoaded(view);
                }

                List<AdapterResponseInfo> responses = view.getResponseInfo().getAdapterResponses();
                String name = view.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();

                // order is the index of the first adapter response whose source name matches the
                // serving adapter, or 0 if none does; e.g. sources [A, B, C] served by B give
                // {"order":1,"name":"B"}.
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
                sendLog.sendStatus(sessionId, AdFactor.AD_BANNER, UAdBanner.this.size.getValue(), AdFactor.STATUS_LOAD, mediation);
                statusDao.setState(AdStatusFactor.LOADED);
                // Pairs with the check in onAdImpression: whichever of the two callbacks finds the
                // other's flag already set moves the state to IDLE.
                if(statusDao.isState(AdStatusFactor.DISPLAY)) statusDao.setState(AdStatusFactor.IDLE);
            }
        });

        statusDao.setState(AdStatusFactor.READY);
        adView.loadAd(adRequest);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // -1 is RelativeLayout.TRUE, so the full-width, content-height banner is centred in this
        // layout.
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        adView.setLayoutParams(lp);
        // addView throws if the child already has a parent, so any other parent is detached first.
        if(adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        addView(adView);

        if(statusDao.isState(AdStatusFactor.DISPLAY)) statusDao.setState(AdStatusFactor.IDLE);
    }

    /**
     * Returns the AdView from the latest load(), or null before the first one.
     */
    public View getView() {
        return adView;
    }

    /**
     * Takes effect on the next load(), which converts it with getSize; an AdView that already
     * exists keeps its size.
     */
    public void setSize(BannerSize size) {
        this.size = size;
    }

    /**
     * Maps each BannerSize to the AdSize of the same dimensions; any other value falls back to
     * AdSize.BANNER (320x50).
     */
    private AdSize getSize(BannerSize size) {
        switch(size) {
            case SIZE_320X50: return AdSize.BANNER;
            case SIZE_300X250: return AdSize.MEDIUM_RECTANGLE;
            case SIZE_320X100: return AdSize.LARGE_BANNER;
            default: return AdSize.BANNER;
        }
    }

    /** Called when leaving the activity */
    public void onPause() {
        // These three lifecycle methods act only on the latest AdView and do nothing before the
        // first load().
        if (adView != null) {
            adView.pause();
        }
    }

    /** Called when returning to the activity */
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
    }

    /** Called before the activity is destroyed */
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
    }

}
