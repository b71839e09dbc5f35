/*
 * Wraps an Android MediaPlayer behind the Ako base class. The constructor creates the player,
 * selects the music audio stream and routes every player callback through one PlayerCallbacks
 * listener, which forwards each event to inherited hooks while holding only a weak reference to
 * this wrapper. Data source, surface, seek, speed, looping and volume calls pass straight to the
 * MediaPlayer. The lock object guards creation, display attachment and release, and once yo sets
 * released the SurfaceHolder setter does nothing. Cv resets the player for reuse and yo releases
 * it for good; both close the current MediaDataSource, call the inherited no-argument Ako() and
 * reattach the listeners.
 */
package com.bykv.vk.openvk.component.video.Ako.zz;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.bykv.vk.openvk.component.video.Ako.Ako.Ako_2;
import com.bykv.vk.openvk.component.video.api.hfI_2;
import com.bykv.vk.openvk.component.video.api.wt_2;

import java.io.FileDescriptor;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class hfI extends Ako {
    /**
     * Monitor shared by the constructor, the SurfaceHolder setter and yo, so display attachment
     * cannot interleave with release.
     */
    private final Object lock = new Object();
    private final MediaPlayer mediaPlayer;
    private final PlayerCallbacks callbacks;
    /**
     * The Surface this wrapper owns. It is released when a new one replaces it, in yo, and in
     * finalize.
     */
    private Surface surface;
    private Ako_2 mediaDataSource;
    /**
     * Volatile so that a release done on one thread is seen by the others; it is set only by yo
     * and never cleared.
     */
    private volatile boolean released;

    public hfI() {
        synchronized (lock) {
            mediaPlayer = new MediaPlayer();
        }
        setSubtitleAnchor(mediaPlayer);
        // A failure to set the stream type is swallowed so construction still completes.
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } catch (Throwable ignored) {
        }
        // The listener must exist before attachListeners runs, because every callback is
        // registered to this one object.
        callbacks = new PlayerCallbacks(this);
        attachListeners();
    }

    // Below API 28, gives the player a SubtitleController with its own Handler as subtitle anchor.
    private void setSubtitleAnchor(MediaPlayer player) {
        // On API 28 and above the method does nothing.
        if (Build.VERSION.SDK_INT >= 28)
            return;

        try {
            Class<?> providerCls = Class.forName("android.media.MediaTimeProvider");
            Class<?> controllerCls = Class.forName("android.media.SubtitleController");
            Class<?> anchorCls = Class.forName("android.media.SubtitleController$Anchor");
            Class<?> listenerCls = Class.forName("android.media.SubtitleController$Listener");
            // The controller is built from the context given by wt_2.Ako(), with null for both the
            // time provider and the listener.
            Constructor<?> ctor = controllerCls.getConstructor(Context.class, providerCls, listenerCls);
            Object subtitleController = ctor.newInstance(wt_2.Ako(), null, null);
            Field handlerField = controllerCls.getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            try {
                // new Handler() binds to the calling thread's Looper and throws if that thread has
                // none. In that case the method returns and no anchor is set.
                handlerField.set(subtitleController, new Handler());
            } catch (Throwable ignored) {
                return;
            } finally {
                // Accessibility is switched back off whether or not the set succeeded.
                handlerField.setAccessible(false);
            }
            Method setter = player.getClass().getMethod("setSubtitleAnchor", controllerCls, anchorCls);
            // The anchor argument is null. Any reflection failure along the way is swallowed, so
            // the player stays usable without it.
            setter.invoke(player, subtitleController, null);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void Ako(SurfaceHolder holder) throws Throwable {
        synchronized (lock) {
            try {
                // Attachment is skipped once released, when the holder or its surface is null, or
                // when the inherited Ako flag is false. Errors from setDisplay are swallowed.
                if (released || holder == null || holder.getSurface() == null || !Ako)
                    return;

                mediaPlayer.setDisplay(holder);
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void Ako(Surface surface) {
        // The previous Surface is released before the new one is stored, so the wrapper holds at
        // most one at a time.
        releaseSurface();
        this.surface = surface;
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void Ako(hfI_2 params) throws Throwable {
        // Only the speed changes: the current PlaybackParams are read, given the speed from
        // params.Ako(), and written back.
        mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(params.Ako()));
    }

    @Override
    public void Ako(String path) throws Throwable {
        Uri uri = Uri.parse(path);
        String scheme = uri.getScheme();
        if (!TextUtils.isEmpty(scheme) && scheme.equalsIgnoreCase("file")) {
            mediaPlayer.setDataSource(uri.getPath());
        } else {
            mediaPlayer.setDataSource(path);
        }
    }

    @Override
    public void Ako(FileDescriptor fd) throws Throwable {
        mediaPlayer.setDataSource(fd);
    }

    @Override
    public synchronized void Ako(com.bykv.vk.openvk.component.video.api.wt.wt source) {
        // The source is kept in mediaDataSource so that Cv and yo can close it later.
        this.mediaDataSource = Ako_2.Ako(wt_2.Ako(), source);
        // The source is also handed to the static wt.Ako before the player receives the wrapped
        // data source.
        com.bykv.vk.openvk.component.video.Ako.Ako.hfI.wt.Ako(source);
        mediaPlayer.setDataSource(mediaDataSource);
    }

    // Closes and drops the current media data source.
    private void closeMediaDataSource() {
        // Close errors are ignored, and mediaDataSource is cleared in every case.
        if (mediaDataSource != null) {
            try {
                mediaDataSource.close();
            } catch (Throwable ignored) {
            }
            mediaDataSource = null;
        }
    }

    @Override
    public void MCZ() throws Throwable {
        mediaPlayer.start();
    }

    @Override
    public void Jk() throws Throwable {
        mediaPlayer.stop();
    }

    @Override
    public void cdZ() throws Throwable {
        mediaPlayer.pause();
    }

    @Override
    public void laL() {
        if (mediaPlayer != null) {
            // Preparation is asynchronous, and its completion arrives through onPrepared, which
            // calls the inherited hfI().
            mediaPlayer.prepareAsync();
        }
    }

    @Override
    public void hfI(boolean onWhilePlaying) throws Throwable {
        mediaPlayer.setScreenOnWhilePlaying(onWhilePlaying);
    }

    @Override
    public void Ako(long timeMs, int mode) throws Throwable {
        // Modes 0 to 3 choose the previous sync frame, the next sync frame, the closest sync frame
        // or the closest frame. Any other mode uses the one-argument seekTo. The cast keeps only
        // the low 32 bits of timeMs.
        switch (mode) {
            case 0:
                mediaPlayer.seekTo((int)timeMs, MediaPlayer.SEEK_PREVIOUS_SYNC);
                break;
            case 1:
                mediaPlayer.seekTo((int)timeMs, MediaPlayer.SEEK_NEXT_SYNC);
                break;
            case 2:
                mediaPlayer.seekTo((int)timeMs, MediaPlayer.SEEK_CLOSEST_SYNC);
                break;
            case 3:
                mediaPlayer.seekTo((int)timeMs, MediaPlayer.SEEK_CLOSEST);
                break;
            default:
                mediaPlayer.seekTo((int)timeMs);
        }
    }

    @Override
    public long diX() {
        try {
            // The position is in milliseconds. Any error, such as an illegal player state, yields
            // 0.
            return mediaPlayer.getCurrentPosition();
        } catch (Throwable ignored) {
            return 0L;
        }
    }

    @Override
    public long PTr() {
        try {
            // The duration is in milliseconds, and errors yield 0 as with diX.
            return mediaPlayer.getDuration();
        } catch (Throwable ignored) {
            return 0L;
        }
    }

    @Override
    public void yo() throws Throwable {
        synchronized (lock) {
            // Only the first call releases anything; later calls do nothing. The order is: release
            // the player, mark it released, free the surface and the data source, call the
            // inherited Ako(), then reattach the listeners.
            if (!released) {
                mediaPlayer.release();
                released = true;
                releaseSurface();
                closeMediaDataSource();
                Ako();
                attachListeners();
            }
        }
    }

    @Override
    public void Cv() throws Throwable {
        // Reset errors are ignored so that cleanup still runs. Unlike yo, this leaves released
        // unchanged, so the player stays usable.
        try {
            mediaPlayer.reset();
        } catch (Throwable ignored) {
        }
        closeMediaDataSource();
        Ako();
        attachListeners();
    }

    @Override
    public void wt(boolean isLooping) throws Throwable {
        mediaPlayer.setLooping(isLooping);
    }

    @Override
    public void zz(boolean mute) throws Throwable {
        if (mediaPlayer == null)
            return;

        if (mute) {
            // Muting sets both channels to 0, and unmuting sets both to full volume 1.0, not to
            // any earlier level.
            mediaPlayer.setVolume(0f, 0f);
        } else {
            mediaPlayer.setVolume(1f, 1f);
        }
    }

    @Override
    public int eK() {
        // Reports 0 when there is no player. The platform also returns 0 while the size is still
        // unknown.
        return mediaPlayer != null ? mediaPlayer.getVideoWidth() : 0;
    }

    @Override
    public int gLe() {
        return mediaPlayer != null ? mediaPlayer.getVideoHeight() : 0;
    }

    // Routes all player callbacks to the listener.
    private void attachListeners() {
        // Called from the constructor and again after reset and release. All seven callbacks share
        // the single callbacks listener.
        mediaPlayer.setOnPreparedListener(callbacks);
        mediaPlayer.setOnBufferingUpdateListener(callbacks);
        mediaPlayer.setOnCompletionListener(callbacks);
        mediaPlayer.setOnSeekCompleteListener(callbacks);
        mediaPlayer.setOnVideoSizeChangedListener(callbacks);
        mediaPlayer.setOnErrorListener(callbacks);
        mediaPlayer.setOnInfoListener(callbacks);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        releaseSurface();
    }

    // Releases the current surface, if any.
    private void releaseSurface() {
        try {
            if (surface != null) {
                surface.release();
                surface = null;
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * One object implements all seven listener interfaces. The weak reference keeps the
     * MediaPlayer's listeners from holding the wrapper alive. Each callback does nothing, or
     * returns false, once the wrapper is collected, and swallows any exception from the hook.
     */
    private static class PlayerCallbacks
            implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener {
        private final WeakReference<hfI> owner;

        public PlayerCallbacks(hfI owner) {
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            try {
                hfI player = owner.get();
                if (player == null) {
                    return false;
                }
                return player.hfI(what, extra);
            } catch (Throwable ignored) {
                return false;
            }
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            try {
                hfI player = owner.get();
                if (player == null) {
                    return false;
                }
                return player.Ako(what, extra);
            } catch (Throwable ignored) {
                return false;
            }
        }

        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            try {
                hfI player = owner.get();
                if (player == null) {
                    return;
                }
                // Width and height are forwarded with 1 and 1 as the last two arguments.
                player.Ako(width, height, 1, 1);
            } catch (Throwable ignored) {
            }
        }

        @Override
        public void onSeekComplete(MediaPlayer mp) {
            try {
                hfI player = owner.get();
                if (player == null) {
                    return;
                }
                player.zz();
            } catch (Throwable ignored) {
            }
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            try {
                hfI player = owner.get();
                if (player == null) {
                    return;
                }
                player.Ako(percent);
            } catch (Throwable ignored) {
            }
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            try {
                hfI player = owner.get();
                if (player == null) {
                    return;
                }
                player.wt();
            } catch (Throwable ignored) {
            }
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            try {
                hfI player = owner.get();
                if (player == null) {
                    return;
                }
                player.hfI();
            } catch (Throwable ignored) {
            }
        }
    }
}
