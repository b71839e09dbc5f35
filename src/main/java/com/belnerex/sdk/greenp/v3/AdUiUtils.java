/*
 * Shared helpers for the ad views: price formatting, a stored random device id, binding ad data
 * into text and image views, and small wrappers over the "adbc_reward" SharedPreferences file. The
 * binding methods read button and font colours from RewardSettings on each call, apply them to
 * rounded drawables, and start one ImageLoadTask per image on AsyncTask.THREAD_POOL_EXECUTOR,
 * whose callback sets the loaded file or a placeholder. bindAdCardItem converts a BannerAdItem
 * into an AdInfo so both item types go through bindAdCard. The save and load helpers use the same
 * preference file as getDeviceId, and FrequencyLimiter stores its state through them.
 */
package com.belnerex.sdk.greenp.v3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.UUID;

import static android.content.Context.MODE_PRIVATE;

public class AdUiUtils {

    /**
     * Formats with thousands grouping and at most two decimals, using the default locale's
     * symbols: 1234.5 gives "1,234.5" and 1000.0 gives "1,000". NaN or an infinite value makes the
     * BigDecimal constructor throw, and the catch returns String.valueOf, e.g. "NaN".
     */
    public static String formatPrice(double price) {
        try {
            DecimalFormat df = new DecimalFormat("###,###.##");
            // new BigDecimal(double) holds the exact binary value, so cutting it to two places is
            // left to DecimalFormat's default half-even rounding.
            BigDecimal decimal = new BigDecimal(price).stripTrailingZeros();
            return df.format(decimal);
        } catch (Exception e) {
            return String.valueOf(price);
        }
    }

    /**
     * Creates a random UUID on first use, stores it under deviceId and reads it back, so later
     * calls return the same id while the app data lasts; returns "-1" if anything throws, e.g. a
     * null context.
     */
    public static String getDeviceId(Context context) {

        try {
            String deviceId = "";
            if (context.getSharedPreferences("adbc_reward", Context.MODE_PRIVATE).
                    getString("deviceId", "").isEmpty()) {
                deviceId = UUID.randomUUID().toString();
                // apply updates the in-memory preferences at once, so the read below already sees
                // the new id before the disk write finishes.
                context.getSharedPreferences("adbc_reward", Context.MODE_PRIVATE).
                        edit().putString("deviceId", deviceId).apply();
            }
            return context.getSharedPreferences("adbc_reward", Context.MODE_PRIVATE).
                    getString("deviceId", "");

        } catch (Exception e) {
            return "-1";
        }
    }

    /**
     * Binds a BannerAdItem to a bottom-banner row. Color.parseColor throws on an unparsable colour
     * string, so the caller must handle exceptions; BottomBannerView does.
     */
    public static void bindAdItem(Context context, BannerAdItem ad,
        AppCompatTextView title,
        AppCompatTextView desc,
        AppCompatTextView adType,
        AppCompatImageView img,
        AppCompatImageView feed) {

        String feedUrl = ad.getFeedImg();
        String imgUrl = ad.getIconImg();
        Drawable buttonBackground;

        // The white button colour uses a separate drawable left untinted; the lowercase comparison
        // lets "#FFFFFF" match too.
        if(TextUtils.equals("#ffffff", RewardSettings.loadSettings(context).getBtnColor().toLowerCase())){
            buttonBackground = context.getDrawable(R.drawable.gr_v3_bg_rounded_button_ad_type_w);
        }else{
            // Any other colour tints the base drawable, so a string Color.parseColor rejects
            // throws here and aborts the rest of the binding.
            buttonBackground = context.getDrawable(R.drawable.gr_v3_bg_rounded_button_ad_type);
            buttonBackground.setTint(Color.parseColor(RewardSettings.loadSettings(context).getBtnColor()));
        }

        adType.setBackgroundDrawable(buttonBackground);
        adType.setTextColor(Color.parseColor(RewardSettings.loadSettings(context).getFontColor()));

        img.setClipToOutline(true);
        // Icon and feed are loaded by independent tasks that may finish in either order; each
        // callback touches only its own view and falls back to a placeholder on failure.
        ImageLoadTask task = new ImageLoadTask(context, imgUrl);
        task.callback = new ImageLoadTask.ImageCallback() {
            @Override
            public void onResult(boolean success, String savedPath) {
                if (success) {
                    img.setImageURI(Uri.parse(savedPath));
                } else {
                    img.setImageResource(R.drawable.gr_v3_ic_no_image_grid);
                }
            }
        };
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


        feed.setClipToOutline(true);
        task = new ImageLoadTask(context, feedUrl);
        task.callback = new ImageLoadTask.ImageCallback() {
            @Override
            public void onResult(boolean success, String savedPath) {
                if (success) {
                    feed.setImageURI(Uri.parse(savedPath));
                } else {
                    feed.setImageResource(R.drawable.gr_v3_ic_no_image_feed);
                }
            }
        };
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // 4. 텍스트 설정
        title.setText(ad.getName());
        desc.setText(ad.getDesc());
        // Shows the formatted price and the price type, e.g. a price of 1500.0 with type P gives
        // "1,500 P".
        adType.setText(formatPrice(ad.getPrice()) + " " + ad.getPriceType());
    }

    /**
     * Fills one card from an AdInfo: image, button style, title, description, a button label
     * chosen by ad type, and price text coloured with the button colour.
     */
    public static void bindAdCard(Context context,
        AdInfo ad,
        boolean useFeedImage,
        AppCompatTextView title,
        AppCompatTextView desc,
        AppCompatTextView price,
        AppCompatTextView btn,
        AppCompatImageView img) {
        // 1. 이미지 경로 결정
        String feedUrl = ad.getFeedImg();
        String fallbackUrl = ad.getIconImg();
        // The feed image is used only when requested and non-empty, so useFeedImage false or an
        // empty feed URL both load the icon.
        String loadUrl = useFeedImage && !TextUtils.isEmpty(feedUrl)
                        ? feedUrl : fallbackUrl;

        // 2. 버튼 색상 설정
        Drawable buttonBackground;
        if(TextUtils.equals("#ffffff", RewardSettings.loadSettings(context).getBtnColor().toLowerCase())){
            buttonBackground = context.getDrawable(R.drawable.gr_v3_bg_rounded_button_ad_type_w);
        }else{
            buttonBackground = context.getDrawable(R.drawable.gr_v3_bg_rounded_button_ad_type);
            buttonBackground.setTint(Color.parseColor(RewardSettings.loadSettings(context).getBtnColor()));
        }
        btn.setBackgroundDrawable(buttonBackground);
        btn.setTextColor(Color.parseColor(RewardSettings.loadSettings(context).getFontColor()));

        // 3. 이미지 로드
        img.setClipToOutline(true);
        ImageLoadTask task = new ImageLoadTask(context, loadUrl);
        task.callback = new ImageLoadTask.ImageCallback() {
            @Override
            public void onResult(boolean success, String savedPath) {
                if (success) {
                    img.setImageURI(Uri.parse(savedPath));
                } else {
                    // fallback placeholder: useFeedImage 이고 피드 이미지가 비어있지 않으면 피드용, 아니면 아이콘용 placeholder
                    int placeholder = (useFeedImage && !TextUtils.isEmpty(ad.getFeedImg()))
                            ? R.drawable.gr_v3_ic_no_image_feed
                            : R.drawable.gr_v3_ic_no_image_grid;
                    img.setImageResource(placeholder);
                }
            }
        };
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // 4. 텍스트 설정
        title.setText(ad.getName());
        desc.setText(ad.getDesc());
        String adType = ad.getType();
        // Unknown or null types get 기타; calling equals on the constant keeps a null type from
        // throwing.
        String adTypeDesc = "CPA".equals(adType) ? "참여하기" :
                "SNS".equals(adType) ? "구독하기" :
                "SHOP".equals(adType) ? "쇼핑하기" :
                "NEWS".equals(adType) ? "뉴스보기" : "기타";
        btn.setText(adTypeDesc);
        price.setText(formatPrice(ad.getPrice()) + " " + ad.getPriceType());
        // Price text takes the button colour, so the same parseColor rule applies here.
        price.setTextColor(Color.parseColor(RewardSettings.loadSettings(context).getBtnColor()));

    }

    /**
     * Copies the fields bindAdCard reads, and a few more, into a new AdInfo so banner items reuse
     * the card layout; rawType, rawSubType, osType, salePrice and gridImg are not copied.
     */
    public static void bindAdCardItem(Context context,
                                BannerAdItem it,
                                boolean useFeedImage,
                                AppCompatTextView title,
                                AppCompatTextView desc,
                                AppCompatTextView price,
                                AppCompatTextView btn,
                                AppCompatImageView img) {

        AdInfo ad = new AdInfo();
        ad.setAdId(it.getAdId());
        ad.setIconImg(it.getIconImg());
        ad.setFeedImg(it.getFeedImg());
        ad.setName(it.getName());
        // The card shows this value truncated to one decimal by AdInfo.getPrice.
        ad.setPrice(it.getPrice());
        ad.setPriceType(it.getPriceType());
        ad.setSummary(it.getSummary());
        ad.setType(it.getType());
        ad.setSubType(it.getSubType());
        ad.setLink(it.getLink());
        ad.setDesc(it.getDesc());
        ad.setPackageName(it.getPackageName());


        bindAdCard(context, ad, useFeedImage, title, desc, price, btn, img);
    }

    /**
     * dp 값을 px 값으로 변환
     *
     * @param context 현재 Context
     * @param dp 변환할 dp 값
     * @return 변환된 정수형 px 값
     */
    public static int dpToPx(Context context, float dp) {
        // The cast truncates, e.g. 50 dp at density 2.625 gives 131.25 and returns 131.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics()
        );
    }

    /**
     * Styles a text view like the ad-type button: a white button colour picks the untinted
     * drawable, other colours tint the base one, and the font colour sets the text.
     */
    public static void applyTextStyle(Context context,
                                      AppCompatTextView content){
        Drawable buttonBackground;
        if(TextUtils.equals("#ffffff", RewardSettings.loadSettings(context).getBtnColor().toLowerCase())){
            buttonBackground = context.getDrawable(R.drawable.gr_v3_bg_rounded_button_ad_type_w);
        }else{
            buttonBackground = context.getDrawable(R.drawable.gr_v3_bg_rounded_button_ad_type);
            buttonBackground.setTint(Color.parseColor(RewardSettings.loadSettings(context).getBtnColor()));
        }

        content.setBackgroundDrawable(buttonBackground);
        content.setTextColor(Color.parseColor(RewardSettings.loadSettings(context).getFontColor()));
    }

    /**
     * button gets the button background and font colour; btn only takes the button colour as its
     * text colour.
     */
    public static void applyButtonStyle(Context context,
                               AppCompatTextView btn,
                               AppCompatButton button){
        //        스타일 설정
        Drawable buttonBackground;
        // Same colour rule as applyTextStyle, applied to button.
        if(TextUtils.equals("#ffffff", RewardSettings.loadSettings(context).getBtnColor().toLowerCase())){
            buttonBackground = context.getDrawable(R.drawable.gr_v3_bg_rounded_button_ad_type_w);
        }else{
            buttonBackground = context.getDrawable(R.drawable.gr_v3_bg_rounded_button_ad_type);
            buttonBackground.setTint(Color.parseColor(RewardSettings.loadSettings(context).getBtnColor()));
        }
        button.setBackgroundDrawable(buttonBackground);
        button.setTextColor(Color.parseColor(RewardSettings.loadSettings(context).getFontColor()));

//        버튼 폰트 설정
        btn.setTextColor(Color.parseColor(RewardSettings.loadSettings(context).getBtnColor()));
    }

    /**
     * Every save helper writes to "adbc_reward" with apply, which returns before the disk write
     * completes; a null value here throws when it is unboxed for putLong.
     */
    public static void saveLong(Context context, String key, Long value) {
        context
                .getSharedPreferences("adbc_reward", MODE_PRIVATE)
                .edit()
                .putLong(key, value)
                .apply();
    }

    public static void saveString(Context context, String key, String value) {
        context
                .getSharedPreferences("adbc_reward", MODE_PRIVATE)
                .edit()
                .putString(key, value)
                .apply();
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        context
                .getSharedPreferences("adbc_reward", MODE_PRIVATE)
                .edit()
                .putBoolean(key, value)
                .apply();
    }

    /**
     * A missing key reads as false.
     */
    public static boolean loadBoolean(Context context, String key) {
        return context
                .getSharedPreferences("adbc_reward", MODE_PRIVATE)
                .getBoolean(key, false);
    }

    /**
     * A missing key reads as -1, so a stored -1 and an absent key look alike; hasKey tells them
     * apart. getInt throws ClassCastException if the key holds another type.
     */
    public static int loadInt(Context context, String key) {
        return context
                .getSharedPreferences("adbc_reward", MODE_PRIVATE)
                .getInt(key, -1); // 기본값은 -1
    }

    /**
     * A missing key reads as -1L, the value FrequencyLimiter treats as no active limit.
     */
    public static Long loadLong(Context context, String key) {
        return context
                .getSharedPreferences("adbc_reward", MODE_PRIVATE)
                .getLong(key, -1L); // 기본값은 -1L
    }

    /**
     * A missing key reads as an empty string, the same default getDeviceId checks for.
     */
    public static String loadString(Context context, String key) {
        return context
                .getSharedPreferences("adbc_reward", MODE_PRIVATE)
                .getString(key, ""); // 기본값은 빈 문자열
    }

    /**
     * True even when the stored value equals a load default such as -1.
     */
    public static boolean hasKey(Context context, String key) {
        return context
                .getSharedPreferences("adbc_reward", MODE_PRIVATE)
                .contains(key);
    }

}
