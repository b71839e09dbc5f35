/*
 * Holds the preference file name and the keys used with SharedData. UAdConfig and ApiConnection
 * write these keys, and the request parameters are read back from them.
 */
package com.belnerex.sdk.adsu.model;

/**
 * Preference file name and keys.
 */
public class SPFactor {
    /**
     * Passed as the file name to getSharedPreferences; it is not joined to the keys.
     */
    public static final String SP_PREFIX = "af_ads";
    public static final String SP_EE_PRIVACY = "gdpr";
    public static final String SP_EE_CONSENT = "consent";
    public static final String SP_TRACKING = "ad_tacking";
    public static final String SP_AGE_PRIVACY = "child";
    public static final String SP_DEBUG_MODE = "debug";
    public static final String SP_APP_UNIQUE = "app_unique";
    public static final String SP_ADID = "gaid";
    public static final String SP_MOBILE_ID = "dvid";
    public static final String SP_AD_USER = "uid";
}
