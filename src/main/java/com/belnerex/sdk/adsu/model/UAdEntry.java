/*
 * Mutable holder for one zone's settings; type has only a setter, while code and live can be read
 * back.
 */
package com.belnerex.sdk.adsu.model;

/**
 * A cached zone entry: its ad type, ad unit code and whether it is live.
 */
public class UAdEntry {
    private String type;
    private String code;
    private boolean live;

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }
}
