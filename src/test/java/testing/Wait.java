/*
 * Polls the condition up to 200 times. Each round sleeps 50 ms and then runs the main looper's due
 * tasks, so results that worker threads post back are delivered. After about 10 s it fails through
 * assertTrue.
 */
package testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Waits for work on other threads: runs the main looper's due tasks until the condition holds. */
public final class Wait {
    private Wait() {
    }

    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more so that a condition met in the last round passes, and one never met
        // fails the test.
        assertTrue(condition.getAsBoolean());
    }
}
