/*
 * Immutable media source holding one file path, which getPath returns.
 */
package com.bykv.vk.openvk.component.video.api.wt;

/**
 * A media source: the file that holds the media.
 */
public class wt {
    private final String path;

    public wt(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
