/*
 * Lays out a vertical LinearLayout and initializes UAdSetup with a config built from the uad.app
 * system property. Once initialization completes it chains three ad formats: a 320x50 banner added
 * to the screen and loaded, a rewarded ad loaded up front, and an interstitial that shows itself
 * on load and hands off to the rewarded ad when it completes. Every listener callback is printed.
 */
package examples;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.belnerex.sdk.adsu.UAdInitListener;
import com.belnerex.sdk.adsu.UAdSetup;
import com.belnerex.sdk.adsu.model.UAdConfig;
import com.belnerex.sdk.adsu.util.BannerSize;
import com.belnerex.sdk.adsu.view.UAdBanner;
import com.belnerex.sdk.adsu.view.UAdInterstitial;
import com.belnerex.sdk.adsu.view.UAdReward;
import com.belnerex.sdk.adsu.view.UBannerListener;
import com.belnerex.sdk.adsu.view.UInterstitialListener;
import com.belnerex.sdk.adsu.view.URewardListener;

/**
 * The host app's part for UAd: builds the config for the app -Duad.app (default allstar-demo),
 * initializes, then loads a banner (zone banner_main) into the screen and shows an interstitial
 * (interstitial_main); once that is closed, it shows a rewarded ad (reward_main). Each callback is
 * printed.
 */
public class UAdExample extends Activity {
    /**
     * Kept as a field so that showAds, called later from the init callback, can add the banner to
     * it.
     */
    private LinearLayout screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        setContentView(screen);

        // The user id is fixed to example-user, and debugging mode is on for every run.
        UAdConfig config = new UAdConfig.Builder(this, System.getProperty("uad.app", "allstar-demo"))
                .setUserId("example-user")
                .setDebuggingMode(true)
                .build();
        UAdSetup.initializeAd(this, config, new UAdInitListener() {
            @Override
            public void complete() {
                System.out.println("init: complete");
                // Ads are created only after complete; after failed nothing further happens.
                showAds();
            }

            @Override
            public void failed(String msg) {
                System.out.println("init: failed(" + msg + ")");
            }
        });
    }

    private void showAds() {
        UAdBanner banner = new UAdBanner(this, "banner_main", new UBannerListener() {
            @Override
            public void onLoaded(View adView) {
                System.out.println("banner: onLoaded");
            }

            @Override
            public void onLoadFail(String msg) {
                System.out.println("banner: onLoadFail(" + msg + ")");
            }

            @Override
            public void onClick() {
                System.out.println("banner: onClick");
            }
        });
        banner.setSize(BannerSize.SIZE_320X50);
        // The banner joins the layout before load() is called.
        screen.addView(banner);
        banner.load();

        UAdReward reward = new UAdReward(this, "reward_main", new URewardListener() {
            @Override
            public void onLoaded() {
                System.out.println("reward: onLoaded");
            }

            @Override
            public void onFailed(String msg) {
                System.out.println("reward: onFailed(" + msg + ")");
            }

            @Override
            public void onShow() {
                System.out.println("reward: onShow");
            }

            @Override
            public void onClick() {
                System.out.println("reward: onClick");
            }

            @Override
            public void onSkip() {
                System.out.println("reward: onSkip");
            }

            @Override
            public void onComplete() {
                System.out.println("reward: onComplete");
            }

            @Override
            public void onClose() {
                System.out.println("reward: onClose");
            }
        });
        // Loaded now but shown only from the interstitial's onComplete, which gives it time to
        // load; its own onLoaded never shows it.
        reward.load();

        // A one-element array lets the anonymous listener reach the interstitial it is passed to:
        // a captured local must be effectively final, and this one isn't assigned yet when the
        // listener is built.
        UAdInterstitial[] interstitial = new UAdInterstitial[1];
        interstitial[0] = new UAdInterstitial(this, "interstitial_main", new UInterstitialListener() {
            @Override
            public void onLoaded() {
                System.out.println("interstitial: onLoaded");
                // Shows as soon as it loads; if loading fails, neither it nor the rewarded ad is
                // ever shown.
                interstitial[0].show();
            }

            @Override
            public void onFailed(String msg) {
                System.out.println("interstitial: onFailed(" + msg + ")");
            }

            @Override
            public void onClick() {
                System.out.println("interstitial: onClick");
            }

            @Override
            public void onComplete() {
                System.out.println("interstitial: onComplete");
                // Chains to the rewarded ad once the interstitial is done.
                reward.show();
            }
        });
        interstitial[0].load();
    }
}
