/*
 * Handle that exists once initialization succeeds. It carries the referral key used for banners
 * and the offerwall screen. Child mode and font style are static, so every instance shares them,
 * and loadSettings reads child mode when it builds its request and its UAd config. requestBanner
 * routes fragment banners through a privacy consent dialog when the settings require one, and
 * showOfferwall opens OfferwallActivity on the main thread.
 */
package com.belnerex.sdk.greenp.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.belnerex.sdk.greenp.v3.activity.OfferwallActivity;
import com.belnerex.sdk.greenp.v3.ui.banner.GreenpBanner;

public class OfferwallBuilder {
    /**
     * Passed to BannerLoader and sent as the "referrer" extra; it stays null unless setAppUniqKey
     * is called.
     */
    public String appUniqKey;
    // offerwall option
    public static boolean childMode = false, greenpFontStyle = false;

    // banner type
    @Deprecated
    public static final int BANNER_320x50 = 0x01;
    @Deprecated
    public static final int BANNER_POPUP = 0x02;
    @Deprecated
    public static final int BANNER_MINI = 0x03;
    public static final int BANNER_FRAGMENT = 0x04;

    /**
     * set the referral appuniqkey
     */
    public void setAppUniqKey(String appUniqKey) {
        this.appUniqKey = appUniqKey;
    }

    public void setChildMode(boolean childMode) {
        OfferwallBuilder.childMode = childMode;
    }

    public static boolean getChildMode() {
        return childMode;
    }

    public void setUseGreenpFontStyle(boolean greenpFontStyle) {
        OfferwallBuilder.greenpFontStyle = greenpFontStyle;
    }

    public static boolean getGreenpFontStyle() {
        return greenpFontStyle;
    }

    public interface OnRequestBannerListener {
        void onResult(boolean success, String errorMessage, GreenpBanner banner);
    }

    /**
     * request banner view
     */
    public void requestBanner(Activity activity, int index, OnRequestBannerListener listener) {
        // Only the fragment banner type needs a FragmentActivity and the consent check. Other
        // indexes go straight to BannerLoader with no consent check.
        if(index == BANNER_FRAGMENT) {
            if(activity instanceof FragmentActivity) {
                FragmentActivity fragmentActivity = (FragmentActivity)activity;
                String content = RewardSettings.loadSettings(fragmentActivity.getApplicationContext()).getPrivacyAgreeContent();
                boolean isEnabled = TextUtils.equals(RewardSettings.loadSettings(fragmentActivity.getApplicationContext()).getEnablePrivacyAgree(), "Y");
                boolean wasAgreed = fragmentActivity.getSharedPreferences("adbc_reward", Context.MODE_PRIVATE).getBoolean("agree", false);
                // The dialog appears only when the "agree" preference is still false and the
                // settings enable consent. Empty consent content falls back to the default terms
                // string.
                if(!wasAgreed && isEnabled) {
                    DialogContext dialogContext = new DialogContext(fragmentActivity, fragmentActivity.getSupportFragmentManager());
                    DisagreeClickListener disagreeClickListener = new DisagreeClickListener(this, listener);
                    AgreeClickListener agreeClickListener = new AgreeClickListener(this, fragmentActivity, listener);
                    dialogContext.show(fragmentActivity.getString(R.string.adbc_gr_dialog_privacy_title), content.isEmpty() ? fragmentActivity.getString(R.string.adbc_gr_dialog_privacy_terms) : content, fragmentActivity.getString(R.string.adbc_gr_dialog_privacy_denied), fragmentActivity.getString(R.string.adbc_gr_dialog_privacy_agree), disagreeClickListener, agreeClickListener);
                } else {
                    new BannerLoader(fragmentActivity, appUniqKey).loadBanner(index, listener);
                }
            } else {
                // A non-FragmentActivity caller gets failure with a null banner.
                listener.onResult(false, "Only works on the FragmentActivity", null);
            }
        } else {
            new BannerLoader(activity, appUniqKey).loadBanner(index, listener);
        }
    }

    public void showOfferwall(Activity activity) {
        // Posting to the main looper lets callers use this from any thread. A failure to start the
        // activity is swallowed, so it goes unreported.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent intent = new Intent(activity, OfferwallActivity.class);
                    intent.putExtra("referrer", appUniqKey);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    // do nothing.
                }
            }
        });

    }

}
