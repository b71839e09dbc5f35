/*
 * Base for a video player of the component. A subclass implements the control methods (data
 * source, display, prepare, start, seek, release and so on). When its underlying player reports an
 * event, it calls the matching protected helper, which forwards the event to the single Listener
 * given by setListener. laL prepares asynchronously, and the subclass signals readiness through
 * hfI(), which fires onPrepared. The volatile Ako flag may be changed from another thread and is
 * seen there at once.
 */
package com.bykv.vk.openvk.component.video.Ako.zz;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.bykv.vk.openvk.component.video.api.hfI_2;

import java.io.FileDescriptor;

/**
 * A player of the video component: the operations a concrete player implements, and the events it
 * reports, which are handed on to the caller's Listener.
 */
public abstract class Ako {
    /**
     * Whether the player may take a display.
     */
    protected volatile boolean Ako = true;

    /**
     * Null until setListener is called; every event helper checks for null, so events reported
     * before then are dropped.
     */
    private Listener listener;

    /**
     * The player's events, as MediaPlayer reports them. Each method does nothing unless overridden.
     */
    public interface Listener {
        /**
         * Every callback has an empty default, so a Listener implements only the events it needs.
         */
        default void onPrepared() {
        }

        default void onCompletion() {
        }

        default void onSeekComplete() {
        }

        default void onBufferingUpdate(int percent) {
        }

        default void onVideoSizeChanged(int width, int height, int sarNum, int sarDen) {
        }

        /** Returns whether the error was handled. */
        default boolean onError(int what, int extra) {
            return false;
        }

        /** Returns whether the info was handled. */
        default boolean onInfo(int what, int extra) {
            return false;
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the events.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Sets the display through a SurfaceHolder; the Surface overload below sets it directly.
     */
    public abstract void Ako(SurfaceHolder holder) throws Throwable;

    public abstract void Ako(Surface surface);

    /** Sets the playback speed. */
    public abstract void Ako(hfI_2 params) throws Throwable;

    /** Sets a path or URI data source. */
    public abstract void Ako(String path) throws Throwable;

    public abstract void Ako(FileDescriptor fd) throws Throwable;

    /** Sets a media source data source. */
    public abstract void Ako(com.bykv.vk.openvk.component.video.api.wt.wt source);

    /** Starts playback. */
    public abstract void MCZ() throws Throwable;

    /** Stops playback. */
    public abstract void Jk() throws Throwable;

    /** Pauses playback. */
    public abstract void cdZ() throws Throwable;

    /** Prepares asynchronously; onPrepared follows. */
    public abstract void laL();

    /** Keeps the screen on while playing. */
    public abstract void hfI(boolean onWhilePlaying) throws Throwable;

    /** Seeks to timeMs; mode 0 to 3 is previous sync, next sync, closest sync, closest. */
    public abstract void Ako(long timeMs, int mode) throws Throwable;

    /** The current position in ms. */
    public abstract long diX();

    /** The duration in ms. */
    public abstract long PTr();

    /** Releases the player. */
    public abstract void yo() throws Throwable;

    /** Resets the player to its idle state. */
    public abstract void Cv() throws Throwable;

    public abstract void wt(boolean isLooping) throws Throwable;

    public abstract void zz(boolean mute) throws Throwable;

    /** The video width. */
    public abstract int eK();

    /** The video height. */
    public abstract int gLe();

    /**
     * Runs after reset and release. This base keeps no playback state, so nothing is cleared.
     */
    protected void Ako() {
    }

    /** Prepared. */
    protected void hfI() {
        // Each event helper forwards to the listener only when one is set.
        if (listener != null) {
            listener.onPrepared();
        }
    }

    /** Playback completed. */
    protected void wt() {
        if (listener != null) {
            listener.onCompletion();
        }
    }

    /** Seek completed. */
    protected void zz() {
        if (listener != null) {
            listener.onSeekComplete();
        }
    }

    /** Buffering progress. */
    protected void Ako(int percent) {
        if (listener != null) {
            listener.onBufferingUpdate(percent);
        }
    }

    /** The video size changed. */
    protected void Ako(int width, int height, int sarNum, int sarDen) {
        if (listener != null) {
            listener.onVideoSizeChanged(width, height, sarNum, sarDen);
        }
    }

    /** An error; returns whether it was handled. */
    protected boolean Ako(int what, int extra) {
        // With no listener the error counts as unhandled, so the subclass gets false, the same
        // answer Listener's default onError gives.
        return listener != null && listener.onError(what, extra);
    }

    /** An info event; returns whether it was handled. */
    protected boolean hfI(int what, int extra) {
        // As for errors: no listener, or a listener keeping the default onInfo, yields false.
        return listener != null && listener.onInfo(what, extra);
    }
}
