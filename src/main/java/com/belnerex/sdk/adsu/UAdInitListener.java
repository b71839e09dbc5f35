/*
 * Init result callback; UAdExample starts creating its ads only from complete().
 */
package com.belnerex.sdk.adsu;

/**
 * The result of UAdSetup.initializeAd: complete() once the settings are loaded and Mobile Ads is
 * started, failed(msg) otherwise.
 */
public interface UAdInitListener {
    void complete();

    void failed(String msg);
}
