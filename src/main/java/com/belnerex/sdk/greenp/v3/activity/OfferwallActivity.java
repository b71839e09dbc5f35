/*
 * Runs the offerwall screen. onCreate styles the toolbar from RewardSettings and refills the
 * shared ad identifiers in AdInfoHolder from the "adbc_reward" preferences. It then passes through
 * a privacy-agreement gate before MainFragment is shown and ads are set up. initAds places a
 * bottom banner and, when the "splash" FrequencyLimiter still has a count, shows a preloaded
 * splash view under a countdown. That countdown is cancelled in onPause and onDestroy and rebuilt
 * in onResume from timeLeft. The close button, the back press and the back key all go through
 * confirmExit, which leaves without a dialog only once isConfirmed is true.
 */
package com.belnerex.sdk.greenp.v3.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.belnerex.sdk.adsu.util.Log;
import com.belnerex.sdk.adsu.view.UAdBanner;
import com.belnerex.sdk.greenp.v3.GreenpReward;
import com.belnerex.sdk.greenp.v3.R;
import com.belnerex.sdk.greenp.v3.AdUiUtils;
import com.belnerex.sdk.greenp.v3.FrequencyLimiter;
import com.belnerex.sdk.greenp.v3.AdApiClient;
import com.belnerex.sdk.greenp.v3.RewardSettings;
import com.belnerex.sdk.greenp.v3.DebouncedClickListener;
import com.belnerex.sdk.greenp.v3.BaseOfferwallActivity;
import com.belnerex.sdk.greenp.v3.FrequencyRecord;
import com.belnerex.sdk.greenp.v3.MainFragment;
import com.belnerex.sdk.greenp.v3.PrivateBottomSheet;
import com.belnerex.sdk.greenp.v3.ProfileDialog;
import com.belnerex.sdk.greenp.v3.DialogAttachTask;
import com.belnerex.sdk.greenp.v3.BottomBannerListener;
import com.belnerex.sdk.greenp.v3.OfferwallTimer;
import com.belnerex.sdk.greenp.v3.ProfileRegisterCallback;
import com.belnerex.sdk.greenp.v3.ImageLoadTask;
import com.belnerex.sdk.greenp.v3.AdInfoHolder;
import com.belnerex.sdk.greenp.v3.ui.view.SwitchButton;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class OfferwallActivity extends BaseOfferwallActivity implements View.OnClickListener {
    public FrameLayout layoutSplash;
    public TextView tvSplashCount;
    public View splashView;
    /**
     * Holds the window's status bar color from before the offerwall color was applied; onPause
     * puts it back.
     */
    public int statusBarColor;
    /**
     * Taken from the launch intent's "referrer" extra and copied into every MainFragment's
     * arguments, so it may be null.
     */
    public String referrer;
    public ImageView ivClose;
    /**
     * Set only by createOfferwallFragment and null before that, which is why every listener checks
     * it before use.
     */
    public MainFragment mainFragment;
    public LinearLayout profileWrap;
    public EditText searchEdit;
    public RelativeLayout flContainer;
    public CountDownTimer countDownTimer;
    public long timeLeft;
    public RelativeLayout bottomBanner;
    public View bannerView;
    /**
     * When true, confirmExit calls super.onBackPressed directly and shows no confirmation dialog.
     */
    public boolean isConfirmed = false;
    public FrequencyLimiter splashHelper;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the original color lets initViews reuse it after recreation instead of reading
        // whatever color the new window starts with.
        outState.putInt("g_status_bar_color", statusBarColor);
    }

    /**
     * Places the bottom banner, then decides from the "splash" limiter whether to show the
     * preloaded splash view. It is reached from both privacy paths in checkPrivacyAgreement.
     */
    public final void initAds() {
        Log.write("GreenpUAD", "Google initView");
        layoutSplash = findViewById(R.id.layout_splash);
        flContainer = findViewById(R.id.fl_uad_container);
        tvSplashCount = findViewById(R.id.tv_splash_count);
        bottomBanner = findViewById(R.id.google_ad_banner_bottom);
        Log.write("GreenpUAD", "setBottomBanner");
        // The banner is loaded before it is attached, and its listener receives this activity.
        UAdBanner banner = new UAdBanner(this, "YOUR_UAD_BANNER_ID",new BottomBannerListener(this));
        banner.load();
        if (bottomBanner != null) {
            // A view can have only one parent, so addView would throw IllegalStateException if the
            // banner were still attached elsewhere.
            if (banner.getParent() != null) {
                ((ViewGroup)banner.getParent()).removeView(banner);
            }

            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            p.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            banner.setLayoutParams(p);
            bottomBanner.addView(banner);
        }

        // Limiter keyed "splash"; its context, timeKey, countKey and limit record are read and
        // written directly below.
        splashHelper = new FrequencyLimiter(this, "splash");

        // First run: allow the splash once within the next 24 hours
        if (splashHelper.limit.getLimitTime() == -1L) {
            Context context = splashHelper.context;
            String limitTimeKey = splashHelper.timeKey;
            // The stored value is checked as well as the in-memory record, so a saved window is
            // never overwritten here.
            if (context.getSharedPreferences("adbc_reward", Context.MODE_PRIVATE).getLong(limitTimeKey, -1L) == -1L) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
                // The window ends one day (86,400,000 ms) after now. For example, now = T gives
                // limitTime = T + 86,400,000.
                Long limitTime = calendar.getTimeInMillis() + 86400000L;
                Calendar limitCalendar = Calendar.getInstance();
                limitCalendar.setTimeInMillis(limitTime);
                new SimpleDateFormat("yyyy-MM-dd- HH:mm:ss", Locale.getDefault()).format(limitCalendar.getTime());
                // Persists the window end and a count of 1, then mirrors both into the in-memory
                // record so the check below sees them at once.
                AdUiUtils.saveLong(splashHelper.context, splashHelper.timeKey, limitTime);
                splashHelper.context.getSharedPreferences("adbc_reward", Context.MODE_PRIVATE)
                        .edit().putInt(splashHelper.countKey, 1).apply();
                splashHelper.limit.setLimitTime(limitTime);
                splashHelper.limit.setCount(1);
            }
        }
        // Goes on only when resetIfExpired() returns false and the record still holds a positive
        // count.
        if (!splashHelper.resetIfExpired() && splashHelper.limit.getCount() > 0) {
            Log.write("GreenpUAD","setSplashView 0");
            // Null means no splash was preloaded under "splash_banner". No splash is then shown,
            // but the count below is still used up.
            splashView = GreenpReward.preSplashBanner.get("splash_banner");
            if (splashView != null) {
                // Detached from any earlier parent for the same single-parent reason as the
                // banner.
                if (splashView.getParent() != null)
                    ((ViewGroup) splashView.getParent()).removeView(splashView);


                RelativeLayout.LayoutParams params =
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

                splashView.setLayoutParams(params);

                layoutSplash.setVisibility(View.VISIBLE);
                tvSplashCount.setVisibility(View.VISIBLE);

                flContainer.addView(splashView);

                // Starts a 3000 ms timer that ticks every 1000 ms. It is kept in countDownTimer so
                // that onPause, onResume and onDestroy can cancel or rebuild it.
                countDownTimer = new OfferwallTimer(this, 3000, 1000).start();

            }
            // Uses up one showing and saves it. With the first-run count of 1 this saves 0, so
            // later launches inside the same window show no splash.
            if (splashHelper.limit.getCount() > 0) {
                FrequencyRecord record = splashHelper.limit;
                record.setCount(record.getCount() - 1);
                splashHelper.context.getSharedPreferences("adbc_reward", Context.MODE_PRIVATE)
                        .edit().putInt(splashHelper.countKey, splashHelper.limit.getCount()).apply();
            }
        }
    }

    /**
     * Remembers the original status bar color, then applies the RewardSettings colors, title,
     * icons and feature switches to the toolbar. Each feature flag counts as on only when its
     * value equals "Y".
     */
    public final void initViews(Bundle savedInstanceState) {
        // Status Bar Color
        if (savedInstanceState != null) {
            statusBarColor = savedInstanceState.getInt("g_status_bar_color");
            // A saved value of 0 is treated as "not saved", and the window's current color is used
            // instead.
            if (statusBarColor == 0)
                statusBarColor = getWindow().getStatusBarColor(); // set default color
        } else {
            statusBarColor = getWindow().getStatusBarColor(); // set default color
        }
        // Color.parseColor throws on a malformed color string. Here that leads to onCreate's
        // catch, which shows the error toast and calls confirmExit.
        getWindow().setStatusBarColor(Color.parseColor(RewardSettings.loadSettings(this).getColor()));

        AppCompatTextView logo = findViewById(R.id.logo_title);
        logo.setText(RewardSettings.loadSettings(this).getTitle());

        findViewById(R.id.toolbar).setBackgroundColor(Color.parseColor(RewardSettings.loadSettings(this).getColor()));

        profileWrap = findViewById(R.id.profile_wrap);

        SharedPreferences pref = getSharedPreferences("adbc_reward", Context.MODE_PRIVATE);
        String ageData = pref.getString("age", "");

        // The profile prompt shows only when profiles are enabled and the stored age is empty or
        // "0". Once an age is stored it stays hidden.
        if (TextUtils.equals(RewardSettings.loadSettings(this).getEnableProfile(), "Y")
                && (TextUtils.isEmpty(ageData) || TextUtils.equals(ageData, "0"))) {
            profileWrap.setBackgroundColor(Color.parseColor(RewardSettings.loadSettings(this).getColor()));

            profileWrap.setVisibility(View.VISIBLE);
        }

        ImageView titleIc = findViewById(R.id.title_ic);

        if (TextUtils.equals(RewardSettings.loadSettings(this).getLogoIcon(), "Y")
                && RewardSettings.loadSettings(this).getLogoImage() != null) {
            // The logo image is fetched on the AsyncTask thread pool, so the icon stays hidden
            // until the callback runs.
            String imageUrl = RewardSettings.loadSettings(this).getLogoImage();
            ImageLoadTask imageLoadTask = new ImageLoadTask(this, imageUrl);
            imageLoadTask.callback = new ImageLoadTask.ImageCallback() {
                @Override
                public void onResult(boolean success, String imagePath) {
                    // On failure the bundled icon is shown instead. The icon becomes visible in
                    // both cases.
                    if (success) {
                        titleIc.setImageURI(Uri.parse(imagePath));
                    } else {
                        // Default Image
                        titleIc.setImageResource(R.drawable.gr_v3_ic_greenp);
                    }
                    titleIc.setVisibility(View.VISIBLE);
                }
            };
            imageLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            // With the logo icon disabled or no logo image set, the default image is set but the
            // view stays hidden.
            titleIc.setImageResource(R.drawable.gr_v3_ic_greenp);
            titleIc.setVisibility(View.GONE);
        }

        ivClose = findViewById(R.id.close);
        ivClose.setColorFilter(Color.parseColor(RewardSettings.loadSettings(this).getFontColor()));
        ivClose.setOnClickListener(this);

        ImageView myInfo = findViewById(R.id.my_info);
        myInfo.setColorFilter(Color.parseColor(RewardSettings.loadSettings(this).getFontColor()));
        myInfo.setOnClickListener(this);

        ImageView imageView = findViewById(R.id.cs);

        if (TextUtils.equals(RewardSettings.loadSettings(this).getEnableCs(), "Y")) {
            imageView.setColorFilter(Color.parseColor(RewardSettings.loadSettings(this).getFontColor()));
            imageView.setOnClickListener(this);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }

        final SwitchButton switchButton = findViewById(R.id.view_switch);

        if (TextUtils.equals(RewardSettings.loadSettings(this).getEnableListType(), "Y")) {
            switchButton.setShadowEffect(true);
            switchButton.setEnabled(true);
            switchButton.setEnableEffect(true);
            switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton button, boolean checked) {
                    // Nothing happens while mainFragment is null, not even saving the preference.
                    // Checked maps to view mode 2 and unchecked to 1.
                    if (mainFragment != null) {
                        getSharedPreferences("adbc_reward", Context.MODE_PRIVATE)
                                .edit().putBoolean("gr_v3_view_mode", checked).apply();
                        mainFragment.setViewMode(checked ? 2 : 1);
                    }
                }
            });
            switchButton.setVisibility(View.VISIBLE);
        } else {
            switchButton.setVisibility(View.GONE);
        }

        if (TextUtils.equals(RewardSettings.loadSettings(this).getEnableSearch(), "Y")) {
            ImageView search = findViewById(R.id.ads_search);
            search.setColorFilter(Color.parseColor(RewardSettings.loadSettings(this).getFontColor()));
            search.setVisibility(View.VISIBLE);
            search.setOnClickListener(this);

            ImageView searchBtn = findViewById(R.id.ads_search_wide);
            searchBtn.setColorFilter(Color.parseColor(RewardSettings.loadSettings(this).getFontColor()));
            searchBtn.setOnClickListener(this);


            ImageView backBtn = findViewById(R.id.back_button_search);
            backBtn.setColorFilter(Color.parseColor(RewardSettings.loadSettings(this).getFontColor()));
            backBtn.setOnClickListener(this);

            // searchEdit is assigned only in this branch. That is enough because the search-wide
            // and back buttons get click listeners only here too.
            searchEdit = findViewById(R.id.search_input);

            ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor(RewardSettings.loadSettings(this).getFontColor()));
            searchEdit.setBackgroundTintList(colorStateList);

            // getTextCursorDrawable and setTextCursorDrawable exist only from API 29 (Q), so older
            // devices keep the default cursor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable cursor = searchEdit.getTextCursorDrawable();
                cursor.setTint(Color.parseColor(RewardSettings.loadSettings(this).getFontColor()));

                searchEdit.setTextCursorDrawable(cursor);
            }
        } else {
            // Only the search icon is hidden, so the search toolbar can never be opened.
            findViewById(R.id.ads_search).setVisibility(View.GONE);
        }

        findViewById(R.id.reward_profile).setOnClickListener(this);


        if (TextUtils.equals(RewardSettings.loadSettings(this).getEnablePrivacyInfo(), "Y")) {
            findViewById(R.id.text_private).setVisibility(View.VISIBLE);

            // The debounced listener stops repeated taps from stacking several privacy sheets.
            findViewById(R.id.btn_private).setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    BottomSheetDialogFragment fragment = new PrivateBottomSheet();
                    fragment.show(getSupportFragmentManager(), fragment.getTag());
                }
            });
        } else {
            findViewById(R.id.text_private).setVisibility(View.GONE);

            // Clearing the listener leaves the button inert while privacy info is disabled.
            findViewById(R.id.btn_private).setOnClickListener(null);
        }

        final String rawVersionInfo = String.format(getString(R.string.adbc_gr_common_version_info), "3.4.2.0-UAD");
        String sdkVersion = rawVersionInfo.split("-").length > 1 ? rawVersionInfo.split("-")[0] : rawVersionInfo;

        AppCompatTextView textView = findViewById(R.id.app_version);
        textView.setText(sdkVersion);
    }

    /**
     * Sets isConfirmed on the given activity and returns the same value; the anonymous dialog
     * listeners use it.
     */
    public static boolean setExitConfirmed(OfferwallActivity activity, boolean c) {
        activity.isConfirmed = c;
        return c;
    }

    public final void checkPrivacyAgreement() {
        String terms = RewardSettings.loadSettings(this).getPrivacyAgreeContent();
        boolean enablePrivacyAgree = TextUtils.equals(RewardSettings.loadSettings(OfferwallActivity.this).getEnablePrivacyAgree(), "Y");

        SharedPreferences pref = getSharedPreferences("adbc_reward", Context.MODE_PRIVATE);
        boolean agree = pref.getBoolean("agree", false);

        // The dialog appears only while the "agree" preference is false and privacy agreement is
        // enabled. Otherwise the offerwall opens at once.
        if (!agree && enablePrivacyAgree) {
            navigator.show(
                getString(R.string.adbc_gr_dialog_privacy_title),
                (terms.isEmpty()) ? getString(R.string.adbc_gr_dialog_privacy_terms) : terms,
                getString(R.string.adbc_gr_dialog_privacy_denied),
                getString(R.string.adbc_gr_dialog_privacy_agree),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining marks exit as confirmed, so confirmExit closes through
                        // super.onBackPressed without asking again.
                        setExitConfirmed(OfferwallActivity.this, true);
                        confirmExit();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The agreement is saved first, so the next launch skips this dialog, and
                        // only then are the offerwall and ads started.
                        AdUiUtils.saveBoolean(OfferwallActivity.this, "agree", true);
                        startOfferwall();
                        initAds();
                    }
                }
            );
        } else {

            boolean isGId = getSharedPreferences("adbc_reward", Context.MODE_PRIVATE)
                    .getBoolean("isGId", false);

            // "isGId" is true once startOfferwall has run. After that, only a fresh fragment is
            // shown and the stored flags are left alone.
            if (isGId) {
                showFragment(createOfferwallFragment());
            } else {
                startOfferwall();
            }
            // Ads are set up on this path as well as after agreement, so initAds runs once per
            // passage through this method.
            initAds();
        }
    }

    /**
     * Each call sets "isGId" to true, resets "gId" to an empty string, and shows a new
     * MainFragment.
     */
    public void startOfferwall() {
        getSharedPreferences("adbc_reward", Context.MODE_PRIVATE)
                .edit().putBoolean("isGId", true).apply();
        getSharedPreferences("adbc_reward", Context.MODE_PRIVATE)
                .edit().putString("gId", "").apply();

        showFragment(createOfferwallFragment());
    }

    public final void confirmExit() {
        if (isConfirmed) {
            // Reached when exit was confirmed earlier, for example by declining the privacy
            // dialog.
            super.onBackPressed();
        } else {
            // The cancel button has no listener. Only the confirm button calls finish().
            navigator.show(
                getString(R.string.adbc_gr_common_confirm),
                getString(R.string.adbc_gr_activity_exit),
                getString(R.string.adbc_gr_common_cancel),
                getString(R.string.adbc_gr_common_confirm),
                null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
            );
        }
    }

    /**
     * Each call builds a new MainFragment and replaces the mainFragment reference, so listeners
     * always act on the latest one.
     */
    public final Fragment createOfferwallFragment() {
        Bundle args = new Bundle();
        args.putString("referrer", referrer);

        mainFragment = new MainFragment();
        mainFragment.setArguments(args);

        return mainFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gr_v3_activity_offerwall);

        // Any exception during setup, including a bad color string, shows the error toast and then
        // the usual exit confirmation.
        try {
            Intent intent = getIntent();
            referrer = intent.getStringExtra("referrer");

            initViews(savedInstanceState);

            // The shared ad state is refilled from preferences only while appCode is empty.
            // Values already held in memory are left as they are.
            if (TextUtils.isEmpty(AdInfoHolder.appCode)) {
                AdInfoHolder.adId = getSharedPreferences("adbc_reward", Context.MODE_PRIVATE).getString("adid", "");
                AdInfoHolder.userId = getSharedPreferences("adbc_reward", Context.MODE_PRIVATE).getString("userId", "");
                AdInfoHolder.appCode = getSharedPreferences("adbc_reward", Context.MODE_PRIVATE)
                    .getString("appCode", "");
            }

            checkPrivacyAgreement();

            // Reports the device ID with type "2" only when the impression check setting equals
            // "Y".
            if (TextUtils.equals(RewardSettings.loadSettings(OfferwallActivity.this).getImpChk(), "Y")) {
                String adid = AdUiUtils.getDeviceId(OfferwallActivity.this);
                new AdApiClient().reportDeviceType(adid, "2");
            }
        } catch (Exception e) {
            Toast.makeText(OfferwallActivity.this, getString(R.string.adbc_gr_common_error_dialog), Toast.LENGTH_SHORT).show();

            confirmExit();
        }
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.cs) {
            // The cs and my_info buttons both open CSActivity and differ only in the "target"
            // extra.
            Intent intent = new Intent(this, CSActivity.class);
            intent.putExtra("target", "cs");
            startActivity(intent);
        } else if (id == R.id.my_info) {
            Intent intent = new Intent(this, CSActivity.class);
            intent.putExtra("target", "info");
            startActivity(intent);
        } else if (id == R.id.close) {
            confirmExit();
        } else if (id == R.id.reward_profile) {
            ProfileDialog profile = new ProfileDialog(new ProfileRegisterCallback(OfferwallActivity.this));
            // The profile dialog is attached through a task posted with runOnUiThread, and the
            // callback is tied to this activity.
            runOnUiThread(new DialogAttachTask(OfferwallActivity.this, profile));
        } else if (id == R.id.ads_search) {
            // Swaps the default toolbar items for the search row; no search runs until the wide
            // search button is pressed.
            findViewById(R.id.toolbar_item_default).setVisibility(View.GONE);
            findViewById(R.id.toolbar_item_search).setVisibility(View.VISIBLE);
        } else if (id == R.id.ads_search_wide) {
            if (mainFragment != null) {
                String keyword = searchEdit.getText().toString();
                // An empty keyword is ignored and the current list stays.
                if (!keyword.isEmpty()) {
                    mainFragment.search(keyword);
                }
            }
        } else if (id == R.id.back_button_search) {
            // Leaving search restores the default toolbar, reloads the fragment's page and clears
            // the typed keyword.
            findViewById(R.id.toolbar_item_search).setVisibility(View.GONE);
            findViewById(R.id.toolbar_item_default).setVisibility(View.VISIBLE);
            if (mainFragment != null) {
                mainFragment.loadPage();
            }
            searchEdit.setText("");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A timer is rebuilt only if one was running, a splash view exists and at least 1000 ms
        // remain. For example, timeLeft 2000 restarts a 2000 ms timer, while 500 leaves the splash
        // without a countdown.
        if (countDownTimer != null && ((splashView != null) && (timeLeft >= 1000))) {
            countDownTimer = new OfferwallTimer(this, timeLeft, 1000).start();
        }

        try {
            // Errors are ignored here, so a malformed color keeps the current bar color instead of
            // crashing the resume.
            getWindow().setStatusBarColor(Color.parseColor(RewardSettings.loadSettings(this).getColor()));
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onPause() {
        // Cancelling stops ticks while the screen is hidden; onResume decides whether to rebuild
        // the timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        try {
            // Puts back the color the window had before the offerwall, while another screen is in
            // front.
            getWindow().setStatusBarColor(statusBarColor);
        } catch (Exception ignored) {

        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Cancelled so no more timer ticks run for this activity after it is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Action 0 is KeyEvent.ACTION_DOWN. The back key is consumed and sent to confirmExit, and
        // every other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == 0) {
            confirmExit();
            return true;
        }

        return false;
    }
}
