/*
 * Building a UAdConfig stores the app key, child flag and optional user id in preferences. It also
 * resolves and stores an ad id, sets Log's debug flag and sets the MobileAds child-directed tag.
 * All of this runs in the constructor, so it must happen before UAdSetup.initializeAd, which reads
 * these values.
 */
package com.belnerex.sdk.adsu.model;

import android.content.Context;

import com.belnerex.sdk.adsu.util.Log;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.UUID;

public class UAdConfig {
    private SharedData sharedData;

    /**
     * Everything runs on the calling thread. getAdvertisingIdInfo refuses to run on the main
     * thread, and AdHelper catches that and returns null, so called from the UI thread a random
     * UUID is stored instead.
     */
    public UAdConfig(Builder builder){
        sharedData = new SharedData(builder.context);
        sharedData.setData(SPFactor.SP_APP_UNIQUE,builder.appUniqueKey);
        sharedData.setData(SPFactor.SP_AGE_PRIVACY,builder.isChild);
        // A null userId leaves any uid stored before unchanged.
        if(builder.userId != null) sharedData.setData(SPFactor.SP_AD_USER,builder.userId);
        // 그외 필요한 init data 는 각각 호출하는 util 함수를 사용하여 초기화 진행
        setUuId(builder.context);
        setDebug(builder.isDebug);
        setChildren(builder.isChild);
    }

    /**
     * Starts from the current MobileAds configuration and changes only the child-directed tag, so
     * other settings are kept.
     */
    private void setChildren(boolean isChild){
        if(isChild){
            RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration().toBuilder()
                    .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE).build();
            MobileAds.setRequestConfiguration(requestConfiguration);
        } else {
            RequestConfiguration requestConfiguration = MobileAds.getRequestConfiguration().toBuilder()
                    .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE).build();
            MobileAds.setRequestConfiguration(requestConfiguration);
        }
    }

    /**
     * With no ad id, a new UUID is stored as both dvid and gaid. With an ad id, dvid is not
     * written, so the setting request later sends "" for deviceid unless an earlier run stored
     * one.
     */
    private void setUuId(Context context){
        String adId = AdHelper.getAdvertisingId(context);
        boolean tracking = AdHelper.isLimitAdTrackingEnabled(context);

        String dvId = UUID.randomUUID().toString();

        if(adId == null) {
            sharedData.setData(SPFactor.SP_MOBILE_ID,dvId);
            adId = dvId;
        }
        sharedData.setData(SPFactor.SP_ADID,adId);
        sharedData.setData(SPFactor.SP_TRACKING,tracking);
    }

    private void setDebug(boolean isDebug){
        Log.setDebug(isDebug);
    }

    /**
     * The context and app key are required, while the user id, debug and child mode are optional;
     * the two flags default to false.
     */
    public static class Builder {
        private final Context context;
        private final String appUniqueKey;

        private String userId;
        private boolean isDebug = false;
        private boolean isChild = false;

        public Builder(Context context, String appUniqueKey) {
            this.context = context;
            this.appUniqueKey = appUniqueKey;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setDebuggingMode(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        public Builder setChildMode(boolean isChild) {
            this.isChild = isChild;
            return this;
        }

        public UAdConfig build() {
            return new UAdConfig(this);
        }
    }
}
