/*
 * String codes passed to ApiConnection.sendStatus by the ad views: an ad type, a delivery status,
 * and the mediation code DF. DF goes with every status except load, which sends a JSON naming the
 * serving adapter instead.
 */
package com.belnerex.sdk.adsu.util;

public class AdFactor {
    //광고 유형
    public static final String AD_NATIVE = "nativead";
    public static final String AD_BANNER = "banner";
    public static final String AD_INTERSTITIAL = "interstitial";
    public static final String AD_REWARD = "reward";
    //송출 상태
    public static final String STATUS_REQ = "req";
    public static final String STATUS_LOAD = "load";
    public static final String STATUS_SHOW = "show";
    public static final String STATUS_NOAD = "noad";
    public static final String STATUS_FAIL = "fail";
    public static final String STATUS_CLOSE = "close";
    //미디에이션
    public static final String MEDIATION_DEFAULT = "DF";
}
