/*
 * Starts UAdSetup.initializeAd for the given app id with debugging mode on, then blocks until the
 * listener's complete() sets the flag. Waiting goes through Wait.until, which also runs the
 * main-looper tasks the setup posts.
 */
package testing;

import android.content.Context;

import com.belnerex.sdk.adsu.UAdInitListener;
import com.belnerex.sdk.adsu.UAdSetup;
import com.belnerex.sdk.adsu.model.UAdConfig;

/** Initializes UAd for an app of the stand-in server's data and waits for complete(). */
public final class UAd {
    private UAd() {
    }

    public static void initialize(Context context, String appId) throws InterruptedException {
        // A one-element array lets the anonymous listener set the flag, because a captured local
        // must be effectively final.
        boolean[] ready = {false};
        UAdSetup.initializeAd(context, new UAdConfig.Builder(context, appId).setDebuggingMode(true).build(),
                new UAdInitListener() {
                    @Override
                    public void complete() {
                        ready[0] = true;
                    }

                    @Override
                    public void failed(String msg) {
                    }
                });
        Wait.until(() -> ready[0]);
    }
}
