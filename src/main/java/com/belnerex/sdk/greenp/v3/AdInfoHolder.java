/*
 * Static fields that hold the ad id, app code and user id, shared across the whole process.
 */
package com.belnerex.sdk.greenp.v3;

public class AdInfoHolder {
    public static String adId;
    public static String appCode;
    public static String userId;
}
