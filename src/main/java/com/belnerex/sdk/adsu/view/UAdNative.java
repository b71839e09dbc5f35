/*
 * Hosts one mediated native ad inside a FrameLayout. The Builder collects a zone id, a listener,
 * an item layout and the ids of the asset views in it, and the constructor resolves the zone's
 * entry and creates a status holder, a status reporter and a session id. load() checks the entry
 * and the ACTIVE guard, reports a request, then asks AdLoader for a native ad. On success the item
 * layout is inflated, its asset views are registered on a new NativeAdView and filled, and that
 * view replaces this layout's children. Failures, clicks and impressions arrive through the
 * AdListener and update the status holder.
 */
package com.belnerex.sdk.adsu.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnerex.sdk.adsu.model.ApiConnection;
import com.belnerex.sdk.adsu.model.UAdCommon;
import com.belnerex.sdk.adsu.model.UAdEntry;
import com.belnerex.sdk.adsu.model.UAdStatusDAO;
import com.belnerex.sdk.adsu.util.AdFactor;
import com.belnerex.sdk.adsu.util.AdStatusFactor;
import com.belnerex.sdk.adsu.util.Log;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.UUID;

/**
 * The constructor is private, so an instance comes only from Builder.build(); call load()
 * afterwards to fetch and show an ad.
 */
public class UAdNative extends FrameLayout {
    private final String TAG = getClass().getSimpleName();

    private Context context;

    private FrameLayout.LayoutParams layoutParams;

    private UAdNativeAdListener listener;

    /**
     * Resource ids copied from the Builder; any id the Builder never set stays 0.
     */
    private int itemLayout,
            mediaId,
            headLineId,
            bodyTxtId,
            iconId,
            callToActionId,
            priceId;

    /**
     * Holds the NativeAdView from the latest successful load; onAdImpression reads it to judge
     * visibility.
     */
    private NativeAdView adView;

    /**
     * Sends status reports tagged with sessionId for the request and load steps.
     */
    private ApiConnection sendLog;
    private UAdStatusDAO statusDAO;
    /**
     * Zone entry resolved once at construction; if it is null or not live, every load fails at
     * once.
     */
    private UAdEntry adData;
    /**
     * Random per instance, so all reports from repeated loads of this view share one id.
     */
    private String sessionId;

    /**
     * Resolves the zone entry and starts the status in IDLE before initView copies the layout ids.
     */
    private UAdNative(final Builder builder) {
        super(builder.context);
        this.context = builder.context;
        this.listener = builder.listener;

        UAdCommon uAdCommon = new UAdCommon();
        this.adData = uAdCommon.getEntry(builder.zoneId);
        this.statusDAO = new UAdStatusDAO();
        this.statusDAO.setState(AdStatusFactor.IDLE);
        this.sendLog = new ApiConnection(this.context);
        this.sessionId = UUID.randomUUID().toString();

        initView(builder);
    }

    /**
     * Only copies ids; nothing is inflated until an ad loads, so a wrong id shows its effect then
     * and not here.
     */
    private void initView(final Builder builder) {
        this.itemLayout = builder.nativeItemID;

        this.mediaId = builder.adMediaID;
        this.headLineId = builder.adHeadLineID;
        this.bodyTxtId = builder.adBodyID;
        this.iconId = builder.adAppIconID;
        this.callToActionId = builder.adCallToActionID;
        this.priceId = builder.adPriceID;

        this.layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        this.layoutParams.gravity = Gravity.CENTER;
    }

    /**
     * Starts the request and returns; results come back asynchronously through the two listeners
     * built below, which change the status holder and this view's children.
     */
    public void load() {
        // Fails at once with "No matching data..." when the zone had no entry or it is not live;
        // the status passes FAILED and ETC and ends in IDLE, and no request is reported.
        if (this.adData == null || !this.adData.isLive()) {
            this.statusDAO.setState(AdStatusFactor.FAILED);
            this.statusDAO.setState(AdStatusFactor.ETC);
            this.statusDAO.setState(AdStatusFactor.IDLE);

            if (this.listener != null) {
                this.listener.onLoadFail("No matching data...");
            }
            return;
        }

        // Guards against a second request, because ACTIVE is set just below, before the loader is
        // built.
        if(this.statusDAO.isState(AdStatusFactor.ACTIVE)) {
            Log.write(TAG, "Uad NativeAd Loaded Validation Failed");
            return;
        }

        // Request report uses MEDIATION_DEFAULT as its last argument; the load report later puts
        // the adapter JSON in that place.
        this.sendLog.sendStatus(this.sessionId, AdFactor.AD_NATIVE, "", AdFactor.STATUS_REQ, AdFactor.MEDIATION_DEFAULT);
        this.statusDAO.setState(AdStatusFactor.ACTIVE);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The entry's code is passed to AdLoader as the ad unit id.
        AdLoader adLoader = new AdLoader.Builder(this.context, this.adData.getCode())
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        Log.write(TAG, "onAdClicked");
                        adView = new NativeAdView(context);
                        FrameLayout.LayoutParams lp =  new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT);
                        adView.setLayoutParams(lp);

                        // Inflated without a parent, so the layout params of the item layout's
                        // root are dropped; nativeItemID must name a real layout or inflation
                        // throws.
                        View view = LayoutInflater.from(context).inflate(itemLayout, null);
                        // Every asset view is optional: an id that matches nothing gives null, and
                        // that asset is skipped. Each view must be of the type it is read as, for
                        // example the call-to-action id must name a Button.
                        View adMedia = view.findViewById(mediaId);
                        TextView adHeadLine = view.findViewById(headLineId);
                        TextView adBody = view.findViewById(bodyTxtId);
                        ImageView iconImage = view.findViewById(iconId);
                        Button adCallToAction = view.findViewById(callToActionId);
                        TextView adPrice = view.findViewById(priceId);

                        if(adMedia != null) {
                            // Swap the placeholder view for a MediaView at the same position
                            MediaView mediaContent = new MediaView(context);
                            // Reusing the placeholder's layout params keeps its size and margins
                            // within the same parent.
                            mediaContent.setLayoutParams(adMedia.getLayoutParams());

                            ViewGroup viewGroup = (ViewGroup)adMedia.getParent();
                            // The index is read before removal so the MediaView takes the
                            // placeholder's place and sibling order is kept.
                            int mediaIndex = viewGroup.indexOfChild(adMedia);
                            viewGroup.removeView(adMedia);
                            viewGroup.addView(mediaContent, mediaIndex);

                            adView.setMediaView(mediaContent);
                            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
                        }

                        if(adHeadLine != null) {
                            adView.setHeadlineView(adHeadLine);
                            ((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());
                        }

                        if(adBody != null) {
                            adView.setBodyView(adBody);
                            ((TextView)adView.getBodyView()).setText(nativeAd.getBody());
                        }

                        // When the ad has no icon the icon view is hidden rather than left showing
                        // an empty or earlier image.
                        if(iconImage != null) {
                            adView.setIconView(iconImage);

                            NativeAd.Image image = nativeAd.getIcon();
                            if(image == null) {
                                adView.getIconView().setVisibility(View.GONE);
                            } else {
                                ((ImageView)adView.getIconView()).setImageDrawable(image.getDrawable());
                                adView.getIconView().setVisibility(View.VISIBLE);
                            }
                        }

                        if(adCallToAction != null) {
                            adView.setCallToActionView(adCallToAction);
                            ((Button)adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                        }

                        if(adPrice != null) {
                            adView.setPriceView(adPrice);
                            ((TextView)adView.getPriceView()).setText(nativeAd.getPrice());
                        }

                        // The inflated item becomes the NativeAdView's child, so every registered
                        // asset view sits inside it.
                        adView.addView(view);

                        // Drops any earlier ad view, so this layout holds only the newest ad.
                        UAdNative.this.removeAllViews();
                        UAdNative.this.addView(adView);
                        // Called after all asset views are registered and the view is attached, so
                        // the ad is bound to the views set above.
                        adView.setNativeAd(nativeAd);

                        // Only video content gets lifecycle callbacks, and these only log the end
                        // of playback.
                        if (nativeAd.getMediaContent() != null && nativeAd.getMediaContent().hasVideoContent()) {
                            VideoController videoController = nativeAd.getMediaContent().getVideoController();
                            videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                                @Override
                                public void onVideoEnd() {
                                    Log.write(TAG, "onVideoEnd");
                                    super.onVideoEnd();
                                }
                            });
                        } else {
                            Log.write(TAG, "Native ads Main content is Not Media");
                        }

                        // The listener receives the NativeAdView that is already this layout's
                        // child.
                        if(UAdNative.this.listener != null) {
                            UAdNative.this.listener.onLoaded(adView);
                        }

                        // Finds where the serving adapter sits in the mediation response list;
                        // order stays 0 if no name matches. Example: adapters [A, B, C] with B
                        // serving gives order 1 and data {"order":1,"name":"B"}.
                        List<AdapterResponseInfo> adapterResponseInfoList = nativeAd.getResponseInfo().getAdapterResponses();
                        String adapterName = nativeAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();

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
                        UAdNative.this.sendLog.sendStatus(UAdNative.this.sessionId, AdFactor.AD_NATIVE, "", AdFactor.STATUS_LOAD, data);
                        // LOADED is set after the listener and the report; the IDLE step runs only
                        // if the state holder reports DISPLAY, which onAdImpression sets, and
                        // onAdImpression makes the mirror check for LOADED.
                        UAdNative.this.statusDAO.setState(AdStatusFactor.LOADED);
                        if(UAdNative.this.statusDAO.isState(AdStatusFactor.DISPLAY)) {
                            UAdNative.this.statusDAO.setState(AdStatusFactor.IDLE);
                        }
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Sends no status report, unlike UAdReward; the state passes FAILED, then
                        // FAIL_NO_FILL or ETC, and ends in IDLE before the listener hears the
                        // reason.
                        Log.write(TAG, "onAdFailedToLoad : " + loadAdError);

                        UAdNative.this.statusDAO.setState(AdStatusFactor.FAILED);

                        String reason = "Ad Load Failed";
                        // Only the no-fill code gets its own reason text; every other code gives
                        // "Ad Load Failed".
                        if(AdRequest.ERROR_CODE_NO_FILL == loadAdError.getCode()) {
                            UAdNative.this.statusDAO.setState(AdStatusFactor.FAIL_NO_FILL);
                            reason = "No Fill Ad";
                        } else {
                            UAdNative.this.statusDAO.setState(AdStatusFactor.ETC);
                        }

                        UAdNative.this.statusDAO.setState(AdStatusFactor.IDLE);
                        if(UAdNative.this.listener != null) {
                            UAdNative.this.listener.onLoadFail(reason);
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        Log.write(TAG,"onAdClicked");
                        if(UAdNative.this.listener != null) {
                            UAdNative.this.listener.onClick();
                        }
                    }

                    @Override
                    public void onAdImpression() {
                        Log.write(TAG,"onAdImpression");
                        // Records DISPLAY only while the ad view is attached and both it and its
                        // direct parent are VISIBLE; ancestors above the parent are not checked.
                        if((UAdNative.this.adView != null) &&
                                (UAdNative.this.adView.getParent() != null) &&
                                (UAdNative.this.adView.getVisibility() == View.VISIBLE) &&
                                (((ViewGroup)UAdNative.this.adView.getParent()).getVisibility() == View.VISIBLE)) {
                            UAdNative.this.statusDAO.setState(AdStatusFactor.DISPLAY);
                            if(UAdNative.this.statusDAO.isState(AdStatusFactor.LOADED)) {
                                UAdNative.this.statusDAO.setState(AdStatusFactor.IDLE);
                            }
                        }
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();

        this.statusDAO.setState(AdStatusFactor.READY);
        adLoader.loadAd(adRequest);
    }

    /**
     * Collects the zone, listener and layout ids; each setter returns the builder for chaining.
     */
    public static class Builder {
        private Context context;
        private UAdNativeAdListener listener;
        private String zoneId;

        private int nativeItemID,
                adMediaID,
                adHeadLineID,
                adBodyID,
                adAppIconID,
                adCallToActionID,
                adPriceID;

        /**
         * This context is the view's own context and also the one used by AdLoader and the
         * inflater.
         */
        public Builder(Context context, String zoneId, UAdNativeAdListener listener) {
            this.context = context;
            this.zoneId = zoneId;
            this.listener = listener;
        }

        /**
         * Layout inflated for each loaded ad; the other ids are looked up inside it.
         */
        public Builder setNativeItemID(final int layoutId) {
            this.nativeItemID = layoutId;
            return this;
        }

        public Builder setAdMediaID(final int resId) {
            this.adMediaID = resId;
            return this;
        }

        public Builder setAdBodyID(final int resId) {
            this.adBodyID = resId;
            return this;
        }

        public Builder setAdHeadLineID(final int resId) {
            this.adHeadLineID = resId;
            return this;
        }

        public Builder setAdAppIconID(final int resId) {
            this.adAppIconID = resId;
            return this;
        }

        public Builder setAdCallToActionID(final int resId) {
            this.adCallToActionID = resId;
            return this;
        }

        public Builder setAdPriceID(final int resId) {
            this.adPriceID = resId;
            return this;
        }

        /**
         * Each call makes a new view with its own session id and status holder.
         */
        public UAdNative build() {
            return new UAdNative(this);
        }
    }
}
