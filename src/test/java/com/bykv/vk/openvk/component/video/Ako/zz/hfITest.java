/*
 * Tests the player hfI against Robolectric's ShadowMediaPlayer. setUp records the shadow of every
 * MediaPlayer created and turns the listener's prepared, completion and error callbacks into
 * strings in events. Media must be registered with ShadowMediaPlayer before a source is given to
 * the player, because the shadow only plays sources it has info for. The tests hand a source to
 * Ako, call laL and MCZ, and then advance the main looper by a set time so the shadow's scheduled
 * events fire. The last entry in players is taken to be the player hfI is using.
 */
package com.bykv.vk.openvk.component.video.Ako.zz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.bykv.vk.openvk.component.video.Ako.Ako.Ako_2;
import com.bykv.vk.openvk.component.video.api.wt.wt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class hfITest {
    private final List<String> events = new ArrayList<>();
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private hfI player;

    @Before
    public void setUp() {
        // Every MediaPlayer built during a test adds its shadow here. Tests read the last entry
        // for its state.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> players.add(shadow));
        player = new hfI();
        player.setListener(new Ako.Listener() {
            @Override
            public void onPrepared() {
                events.add("prepared");
            }

            @Override
            public void onCompletion() {
                events.add("completion");
            }

            @Override
            public boolean onError(int what, int extra) {
                events.add("error " + what + " " + extra);
                return true;
            }
        });
    }

    @Test
    public void fileSourcePreparesAndCompletes() throws Throwable {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/media/clip.mp4"), new ShadowMediaPlayer.MediaInfo(2000, 0));
        player.Ako("file:///media/clip.mp4");
        player.laL();
        // Preparation is delivered through the main looper, so the looper must be idled before
        // "prepared" appears.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("prepared"), events);
        player.MCZ();
        // Three seconds of looper time pass the clip's 2000 ms end, so completion is raised.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(List.of("prepared", "completion"), events);
    }

    @Test
    public void errorReachesCallerWithWhatAndExtra() throws Throwable {
        ShadowMediaPlayer.MediaInfo media = new ShadowMediaPlayer.MediaInfo(2000, 0);
        // At 500 ms of playback the shadow raises an error with what 1 and extra -1004. events
        // must show both numbers unchanged.
        media.scheduleErrorAtOffset(500, 1, -1004);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/media/broken.mp4"), media);
        player.Ako("/media/broken.mp4");
        player.laL();
        shadowOf(Looper.getMainLooper()).idle();
        player.MCZ();
        // One second reaches the 500 ms error but not the 2000 ms end, so no completion follows
        // the error.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("prepared", "error 1 -1004"), events);
    }

    @Test
    public void releaseRunsOnceAndReleasedPlayerTakesNoDisplay() throws Throwable {
        SurfaceHolder real = new SurfaceView(RuntimeEnvironment.getApplication()).getHolder();
        int[] surfaceAsked = {0};
        // A dynamic proxy forwards every SurfaceHolder call to a real holder and counts calls to
        // getSurface. The count shows whether hfI read the holder's surface.
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SurfaceHolder.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getSurface")) {
                        surfaceAsked[0]++;
                    }
                    return method.invoke(real, args);
                });
        player.Ako(holder);
        assertTrue(surfaceAsked[0] > 0);

        ShadowMediaPlayer shadow = players.get(players.size() - 1);
        // After the first yo the shadow is in END. The state is then forced back to IDLE, and a
        // second yo must leave it IDLE, which shows the second call never reaches the MediaPlayer.
        player.yo();
        assertEquals(ShadowMediaPlayer.State.END, shadow.getState());
        shadow.setState(ShadowMediaPlayer.State.IDLE);
        player.yo();
        assertEquals(ShadowMediaPlayer.State.IDLE, shadow.getState());

        // The counter is reset, and handing the holder over again after yo must not read its
        // surface at all.
        surfaceAsked[0] = 0;
        player.Ako(holder);
        assertEquals(0, surfaceAsked[0]);
    }

    @Test
    public void mediaSourceIsReadThroughAko_2() throws Throwable {
        File file = File.createTempFile("media", ".bin");
        // Ten known bytes make the read offsets and the end of data easy to check.
        Files.write(file.toPath(), "0123456789".getBytes());
        wt source = new wt(file.getPath());

        Ako_2 data = Ako_2.Ako(RuntimeEnvironment.getApplication(), source);
        byte[] read = new byte[3];
        assertEquals(10, data.getSize());
        // readAt(4, read, 0, 3) must copy the bytes at positions 4 to 6, "456", and return 3. At
        // position 10, which is the file's size, it must return -1.
        assertEquals(3, data.readAt(4, read, 0, 3));
        assertArrayEquals("456".getBytes(), read);
        assertEquals(-1, data.readAt(10, read, 0, 3));
        data.close();

        // From here on, every source gets a 1000 ms media info. That lets the player built for
        // source reach INITIALIZED once its data source is set.
        ShadowMediaPlayer.setMediaInfoProvider(any -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        player.Ako(source);
        assertEquals(ShadowMediaPlayer.State.INITIALIZED, players.get(players.size() - 1).getState());
    }
}
