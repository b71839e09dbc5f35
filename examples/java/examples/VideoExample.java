/*
 * Prepares a WAV file, either given or generated, and registers its duration or a failure with
 * ShadowMediaPlayer under its path. It then plays the file through hfI with a listener that prints
 * each event and starts playback from onPrepared. run then advances the main looper one second
 * past the duration and calls yo at the end. Any other failure is rethrown wrapped in
 * IllegalStateException.
 */
package examples;

import com.bykv.vk.openvk.component.video.Ako.zz.Ako;
import com.bykv.vk.openvk.component.video.Ako.zz.hfI;
import com.bykv.vk.openvk.component.video.api.wt_2;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Plays a media file with the video player wrapper and prints the events it gets: the WAV file
 * -Dvideo.file names, or a one-second tone it makes. Robolectric's MediaPlayer decodes nothing,
 * so the host's part here stands in for the decoder: it reads the WAV header for the duration,
 * and a file that isn't WAV can't be set as the source.
 */
public class VideoExample implements Runnable {
    @Override
    public void run() {
        try {
            wt_2.Ako(RuntimeEnvironment.getApplication());
            String given = System.getProperty("video.file");
            File file = given != null ? new File(given) : makeTone(new File("target/examples/tone.wav"));
            int duration = wavDuration(file);
            DataSource source = DataSource.toDataSource(file.getAbsolutePath());
            if (duration < 0) {
                // The shadow player throws this IOException when the source is set; the catch
                // around player.Ako below prints it and stops.
                ShadowMediaPlayer.addException(source, new IOException("unsupported format"));
            } else {
                // MediaInfo takes the duration and a 100 ms preparation delay counted on the
                // looper clock.
                ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(duration, 100));
            }

            hfI player = new hfI();
            player.setListener(new Ako.Listener() {
                @Override
                public void onPrepared() {
                    System.out.println("prepared, duration " + player.PTr() + " ms");
                    try {
                        player.MCZ();
                    } catch (Throwable e) {
                        System.out.println("start failed: " + e);
                    }
                }

                @Override
                public void onCompletion() {
                    System.out.println("completion at " + player.diX() + " ms");
                }

                @Override
                public void onSeekComplete() {
                    System.out.println("seek complete");
                }

                @Override
                public void onBufferingUpdate(int percent) {
                    System.out.println("buffering " + percent + "%");
                }

                @Override
                public void onVideoSizeChanged(int width, int height, int sarNum, int sarDen) {
                    System.out.println("video size " + width + "x" + height);
                }

                @Override
                public boolean onError(int what, int extra) {
                    System.out.println("error what=" + what + " extra=" + extra);
                    return true;
                }

                @Override
                public boolean onInfo(int what, int extra) {
                    System.out.println("info what=" + what + " extra=" + extra);
                    return true;
                }
            });
            System.out.println("== playing " + file.getAbsolutePath());
            try {
                player.Ako(file.toURI().toString());
            } catch (IOException e) {
                System.out.println("can't play: " + e.getMessage());
                return;
            }
            player.laL();
            // Duration plus one second, for example 2000 ms for the generated tone, so completion
            // can be reported before yo.
            Start.run(duration + 1000);
            player.yo();
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    /** The duration in ms of a PCM WAV file, or -1 if the file isn't one. */
    static int wavDuration(File file) throws IOException {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            // Reads the 44-byte header with its fields at fixed offsets: "RIFF" at 0, "WAVE" at 8,
            // byte rate at 28 and data size at 40, little-endian. Shorter files or other tags give
            // -1.
            byte[] header = new byte[44];
            if (in.read(header) < 44 || !new String(header, 0, 4).equals("RIFF") || !new String(header, 8, 4).equals("WAVE")) {
                return -1;
            }
            ByteBuffer fields = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
            int byteRate = fields.getInt(28);
            int dataSize = fields.getInt(40);
            // Long arithmetic keeps dataSize times 1000 from overflowing; the generated tone gives
            // 8000 * 1000 / 8000 = 1000 ms, and a byte rate of zero or less gives -1.
            return byteRate > 0 ? (int) (dataSize * 1000L / byteRate) : -1;
        }
    }

    /** Writes one second of a 440 Hz tone, 8 kHz 8-bit mono PCM. */
    static File makeTone(File file) throws IOException {
        int rate = 8000;
        ByteBuffer wav = ByteBuffer.allocate(44 + rate).order(ByteOrder.LITTLE_ENDIAN);
        // Fields in order: RIFF size 36 + 8000 = 8036 (the file length minus 8), fmt size 16, PCM
        // format 1, one channel, 8000 Hz, byte rate 8000, block align 1, 8 bits per sample, then
        // the data size 8000.
        wav.put("RIFF".getBytes()).putInt(36 + rate).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate)
                .putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(rate);
        for (int i = 0; i < rate; i++) {
            // 8-bit PCM is unsigned around 128, so samples range over 28 to 228; the cast goes
            // through int, so 228 is stored as a byte that reads back unsigned as 228.
            wav.put((byte) (128 + 100 * Math.sin(2 * Math.PI * 440 * i / rate)));
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wav.array());
        }
        return file;
    }
}
