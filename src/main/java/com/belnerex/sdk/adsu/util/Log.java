/*
 * Debug logging wrapper over android.util.Log. write and error log at debug and error level under
 * the fixed tag UAD, formatting the message as "[clsName] msg", e.g. "[UAdBanner] onAdLoaded";
 * both do nothing once setDebug(false) has been called.
 */
package com.belnerex.sdk.adsu.util;

public class Log {
    private static final String PREFIX = "UAD";
    /**
     * Starts true, so output is on until setDebug(false); being static, one switch covers every
     * caller.
     */
    private static boolean isDebug = true;

    private static final String AD_STATUS_REQ = "req";
    private static final String AD_STATUS_LOAD = "load";
    private static final String AD_STATUS_SHOW = "show";
    private static final String AD_STATUS_CLICK = "click";
    private static final String AD_STATUS_COMPLETE = "complete";
    private static final String AD_STATUS_FAIL = "fail";
    private static final String AD_STATUS_SKIP = "skip";
    private static final String AD_STATUS_FAIL_NOFILL = "nofill";

    public static void setDebug(boolean value) {
        isDebug = value;
    }

    public static void write(String clsName, String msg){
        if(isDebug) {
            android.util.Log.d(PREFIX, String.format("[%s] %s", clsName, msg));
        }
    }

    public static void error(String clsName, String msg) {
        if(isDebug) {
            android.util.Log.e(PREFIX, String.format("[%s] %s", clsName, msg));
        }
    }

}
