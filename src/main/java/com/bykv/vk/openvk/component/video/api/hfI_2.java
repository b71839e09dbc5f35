/*
 * Immutable holder of a playback speed, read back through Ako().
 */
package com.bykv.vk.openvk.component.video.api;

/**
 * Playback parameters: the speed.
 */
public class hfI_2 {
    private final float speed;

    public hfI_2(float speed) {
        this.speed = speed;
    }

    public float Ako() {
        return speed;
    }
}
