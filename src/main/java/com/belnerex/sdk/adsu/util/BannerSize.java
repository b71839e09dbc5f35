/*
 * Three fixed banner sizes, each carrying its width-by-height text, so SIZE_300X250 gives
 * "300x250".
 */
package com.belnerex.sdk.adsu.util;

/**
 * Banner sizes; getValue() is the size text sent in status reports.
 */
public enum BannerSize {
    SIZE_320X50("320x50"),
    SIZE_300X250("300x250"),
    SIZE_320X100("320x100");

    private final String value;

    BannerSize(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
