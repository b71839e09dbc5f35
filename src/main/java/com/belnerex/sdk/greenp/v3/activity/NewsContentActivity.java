/*
 * Shows a web page from the "url" extra and times how long the user stays on it. The stay time
 * comes from the "time" extra in milliseconds and is turned into seconds, with 20 as the default.
 * A java.util.Timer runs NewsProgressTask every second. onPause cancels it and onResume restarts
 * it. Pressing back before elapsed reaches stayTime shows a dialog offering to stay or exit.
 * finishWithResult returns the news id and saved flag once. A subclass sets layoutId and
 * contentType in its constructor, which runs before onCreate reads them.
 */
package com.belnerex.sdk.greenp.v3.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.belnerex.sdk.adsu.util.Log;
import com.belnerex.sdk.adsu.view.UAdBanner;
import com.belnerex.sdk.adsu.view.UBannerListener;
import com.belnerex.sdk.greenp.v3.AdRequestClient;
import com.belnerex.sdk.greenp.v3.AdUiUtils;
import com.belnerex.sdk.greenp.v3.DialogContext;
import com.belnerex.sdk.greenp.v3.NewsProgressTask;
import com.belnerex.sdk.greenp.v3.BaseOfferwallActivity;
import com.belnerex.sdk.greenp.v3.R;
import com.belnerex.sdk.greenp.v3.RewardSettings;
import com.belnerex.sdk.greenp.v3.ui.view.NSTextViewR;
import com.belnerex.sdk.greenp.v3.ui.view.NewsWebView;

import java.util.Timer;

public class NewsContentActivity extends BaseOfferwallActivity {
    public static final int UNSET_VALUE = 0;
    
    public AdRequestClient adRequester;
    public NSTextViewR infoText, countText;
    public LinearLayout saveLayout, finishLayout, tutorialLayout;
    public ProgressBar progressBar;
    /**
     * saved becomes the "isSaved" result extra; both flags also have static setters for outside
     * code.
     */
    public boolean saved = false, exitRequested = false;
    public String newsId, key;
    public int stayTime;
    /**
     * Replaced on every start because a cancelled Timer can't be reused.
     */
    public Timer timer;
    /**
     * Set only when onPause cancels a running timer before the stay time is reached; onResume
     * clears it.
     */
    public boolean timerPaused = false;
    public int elapsed = 0;
    /**
     * Keeps finishWithResult from setting the result and closing more than once.
     */
    public boolean finishing = false;
    
    public NewsWebView webView;
    /**
     * The screen's layout and, for setupViews, its info text: 0 for news, 1 for click-stay.
     */
    public int layoutId = R.layout.gr_v3_activity_news_content;
    public int contentType = 0;

    public NewsContentActivity() {
        super();
    }
    
    /**
     * A cancelled java.util.Timer cannot be scheduled again, so each start cancels the running one
     * and creates a new one. delay is in milliseconds before the first run; after that it runs
     * every 1000 ms.
     */
    public static void startTimer(NewsContentActivity self, int delay) {
        // Locking the activity serializes timer swaps with any other code that locks it, so two
        // starts can't both leave a running timer.
        synchronized (self) {
            if (self.timer != null) self.timer.cancel();
            self.timer = new Timer();
            NewsProgressTask progress = new NewsProgressTask(self);
            self.timer.schedule(progress, delay, 1000);
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();

        // Once elapsed reaches stayTime the timer is left alone.
        if (elapsed < stayTime) {
            if (timer != null) {
                timer.cancel();
                timerPaused = true;
            }
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        
        // Restarts only a timer that onPause stopped, with a one-second delay before the first
        // tick.
        if (timerPaused) {
            timerPaused = false;
            startTimer(this, 1000);
        }
    }
    
    /**
     * Reads stayTime and elapsed, so it must run after onCreate has set stayTime. The save panel's
     * background must be a GradientDrawable or the cast throws, which onCreate's catch handles.
     */
    public void setupViews(int contentType) {
        tutorialLayout = findViewById(R.id.tuto);
        saveLayout = findViewById(R.id.info_save);
        ((GradientDrawable)saveLayout.getBackground()).setStroke((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 0.5F, getResources().getDisplayMetrics()), Color.parseColor(RewardSettings.loadSettings(this).getColorWithExceptional()));
        // Saving panel and finish panel share the settings color: the first as a 0.5 dp stroke (1
        // px at density 2 or 3, after the int cast), the second as a fill.
        finishLayout = findViewById(R.id.info_fin);
        finishLayout.setBackgroundColor(Color.parseColor(RewardSettings.loadSettings(this).getColorWithExceptional()));

        infoText = findViewById(R.id.info);
        // 0 picks the news text and any other value the click-stay text; both are formatted with
        // stayTime in seconds, e.g. 20.
        if( contentType == 0 ){
            infoText.setText(String.format(
                    getString(R.string.adbc_gr_news_info), stayTime
            ));
        } else {
            infoText.setText(String.format(
                    getString(R.string.af_gr_click_stay_info), stayTime
            ));
        }
        infoText.setTextColor(Color.parseColor(RewardSettings.loadSettings(this).getFontColor()));
        infoText.setShadowLayer(1.5F, 5.0F, 5.0F, Color.BLACK);

        countText = findViewById(R.id.count);
        countText.setTextColor(Color.parseColor(RewardSettings.loadSettings(this).getColorWithExceptional()));
        // Starts at elapsed, which is 0 on a fresh screen.
        countText.setText(String.format(
                getString(R.string.adbc_gr_news_count), elapsed
        ));
        
        webView = findViewById(R.id.webview);

        // Both clients are inner classes of NewsWebView, so they are created through the view
        // instance.
        webView.setWebViewClient(webView.new LinkWebViewClient());
        webView.setWebChromeClient(webView.new BlockingChromeClient());
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setPadding(0,0,0,0);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // http images and media still show inside https pages; http scripts are blocked.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.getSettings().setSupportMultipleWindows(false);
        // cookie & thirdparty to enable
        CookieManager.getInstance().setAcceptCookie(true);
        // Third-party cookies are allowed per WebView, so this applies only to this view.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView,true);
        webView.setScrollListener(new ScrollObserver(this));

        progressBar = findViewById(R.id.progress);
        Drawable progressBackground = getDrawable(R.drawable.gr_v3_progress_img);
        progressBackground.setTint(Color.parseColor(RewardSettings.loadSettings(this).getColorWithExceptional()));
        progressBar.setProgressDrawable(progressBackground);
        // The bar's maximum is stayTime in seconds, e.g. 20 steps for the default, and it starts
        // empty.
        progressBar.setMax(stayTime);
        progressBar.setProgress(0);
    }
    
    public static boolean setExitRequested(NewsContentActivity self, boolean val) { self.exitRequested = val; return val; }
    public static boolean setSaved(NewsContentActivity self, boolean val) { self.saved = val; return val; }
    
    /**
     * Always sets RESULT_OK, even when saved is false, so the caller tells the cases apart by
     * "isSaved". It calls the superclass back handler to skip this class's stay dialog.
     */
    public void finishWithResult() {
        if(!finishing) {
            finishing = true;
            Intent i = new Intent();
            i.putExtra("id", newsId);
            i.putExtra("isSaved", saved);
            setResult(RESULT_OK, i);
            super.onBackPressed();
        }
    }
    
    @Override
    public void onBackPressed() {
        // The timer is cancelled while the dialog is open, so time is not counted during the
        // choice.
        if (elapsed < stayTime) {
            if (timer != null) {
                timer.cancel();
            }
            DialogContext dialogContext = navigator;
            String title = getString(R.string.adbc_gr_common_noti);
            String message = getString(R.string.adbc_gr_news_exit_info);
            String stayText = getString(R.string.adbc_gr_news_stay);
            String exitText = getString(R.string.adbc_gr_news_exit);
            // Stay restarts only if a timer was ever created, so a reader whose timer never
            // started is not started by the dialog.
            View.OnClickListener stayListener = view -> {
                // continue
                if(timer != null) {
                    startTimer(this, 1000);
                }
            };
            View.OnClickListener exitListener = view -> {
                // exit
                finishWithResult();
            };
            dialogContext.show(title, message, stayText, exitText, stayListener, exitListener);
        }
        else {
            finishWithResult();
        }
    }

    /**
     * Places the banner at the right of its container; unlike the ad screen, the container's
     * visibility is not changed here.
     */
    public void setupBottomBanner() {

        RelativeLayout container = findViewById(R.id.rl_uad_news_container);

        UAdBanner uAdBanner = new UAdBanner(this, "YOUR_UAD_BANNER_ID", new UBannerListener() {
            @Override
            public void onClick() {
                Log.write("GreenpUAD","News Bottom UAD Banner onClick");
            }

            @Override
            public void onLoadFail(String s) {
                Log.write("GreenpUAD","News Bottom UAD Banner  onLoadFail");
            }

            @Override
            public void onLoaded(View view) {
                Log.write("GreenpUAD","News Bottom UAD Banner onLoaded");
            }
        });
        uAdBanner.load();

        if (uAdBanner.getParent() != null) {
            ((ViewGroup) uAdBanner.getParent()).removeView(uAdBanner);

        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        uAdBanner.setLayoutParams(layoutParams);
        container.addView(uAdBanner);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layoutId may have been replaced by a subclass constructor, which has already run by now.
        setContentView(layoutId);
        
        try {
            adRequester = new AdRequestClient();

            String linkUrl = getIntent().getStringExtra("url");
            key = getIntent().getStringExtra("key");
            newsId = getIntent().getStringExtra("id");
            try {
                // Integer division truncates, e.g. 20000 gives 20 and 1500 gives 1; a missing
                // extra uses 20000.
                stayTime = getIntent().getIntExtra("time", 20000) / 1000;
            }
            catch (Exception e) {
                stayTime = 20;
            }
            
            // init UI elements
            setupViews( contentType );

            boolean isAdmob;
            isAdmob = AdUiUtils.loadBoolean(getApplicationContext(), "uadEnable");
            if(isAdmob){
                setupBottomBanner();
            }

            // Loaded after setupViews so the web clients and scroll listener are attached before
            // the first page event.
            webView.loadUrl(linkUrl);
        }
        catch (Exception e) {
            Toast.makeText(this, getString(R.string.adbc_gr_common_error_dialog), Toast.LENGTH_SHORT).show();
            // finishWithResult still returns RESULT_OK, with whatever id and saved flag were read
            // before the failure.
            finishWithResult();
        }
    }

    /**
     * Tells NewsWebView which reading screen scrolled: the first scroll hides the guide and starts
     * the timer.
     */
    public static class ScrollObserver implements NewsWebView.ScrollListener {
        public final NewsContentActivity activity;

        public ScrollObserver(NewsContentActivity activity) {
            this.activity = activity;
        }
    }
}
