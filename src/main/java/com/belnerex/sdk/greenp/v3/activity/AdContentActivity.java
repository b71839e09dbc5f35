/*
 * Shows the detail screen for one offerwall ad, taken from the serializable "dto" extra together
 * with a "referrer" extra. onCreate fills the text and colors from RewardSettings, loads the feed
 * image (or the icon if there is no feed image), adds a bottom banner when the uadEnable flag is
 * set, and reports an impression when settings ask for it. The join button's Boolean tag picks the
 * path. When it is true, the installed app is launched and the device id is registered. When it is
 * false, a join-link or click-stay request is sent. The callbacks get this activity, and the
 * static setters let other code flip joinDone and installDone. finishWithResult turns those flags,
 * resultType and clickId into the activity result, and both back and close go through it.
 */
package com.belnerex.sdk.greenp.v3.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.belnerex.sdk.adsu.util.Log;
import com.belnerex.sdk.adsu.view.UAdBanner;
import com.belnerex.sdk.adsu.view.UBannerListener;
import com.belnerex.sdk.greenp.v3.ActionCallback;
import com.belnerex.sdk.greenp.v3.AdApiClient;
import com.belnerex.sdk.greenp.v3.AdRequestClient;
import com.belnerex.sdk.greenp.v3.AdInfo;
import com.belnerex.sdk.greenp.v3.AdUiUtils;
import com.belnerex.sdk.greenp.v3.ImageLoadTask;
import com.belnerex.sdk.greenp.v3.InstallCallback;
import com.belnerex.sdk.greenp.v3.JoinCallback;
import com.belnerex.sdk.greenp.v3.BaseOfferwallActivity;
import com.belnerex.sdk.greenp.v3.PackageAddedReceiver;
import com.belnerex.sdk.greenp.v3.R;
import com.belnerex.sdk.greenp.v3.RewardSettings;
import com.belnerex.sdk.greenp.v3.StayCallbackHandler;
import com.belnerex.sdk.greenp.v3.ui.view.BoldButton;
import com.belnerex.sdk.greenp.v3.ui.view.NSTextViewB;
import com.belnerex.sdk.greenp.v3.ui.view.NSTextViewR;
import com.belnerex.sdk.greenp.v3.ui.view.TextViewDesc;
import com.belnerex.sdk.greenp.v3.ui.view.TextViewPoint;
import com.belnerex.sdk.greenp.v3.ui.view.TextViewTitle;

import java.io.FileInputStream;

public class AdContentActivity extends BaseOfferwallActivity implements View.OnClickListener {
    public static final int UNSET_VALUE = 0;
    
    /**
     * Passed unchanged to requestClickStay and requestAdLink in onClick.
     */
    public String referrer;
    /**
     * Null until onCreate reads the extra; bindContent, setupImages, onClick and finishWithResult
     * all dereference it.
     */
    public AdInfo ad;
    public AdRequestClient adRequester;
    public BoldButton joinButton;
    /**
     * Either this or installDone being true makes finishWithResult report the ad id when
     * resultType is 0.
     */
    public boolean joinDone = false;
    public boolean installDone = false;
    // 클릭 아이디
    public String clickId = "";
    // 결과 타입, 0 : 앱 설치, 1 : 클릭
    public int resultType = 0;

    /**
     * Only created when uadEnable is true; released in onDestroy.
     */
    public UAdBanner bottomBanner;

    /**
     * Unregistered in onDestroy when non-null.
     */
    public PackageAddedReceiver receiver;
    
    /**
     * Uses the feed image if the ad has one, otherwise the icon. The icon is shown both as a faded
     * background and as the icon itself. The download runs in ImageLoadTask, and its callback gets
     * a success flag and a local file path.
     */
    public final void setupImages() {
        FrameLayout iconWrap = findViewById(R.id.icon_wrap);
        CardView feedWrap = findViewById(R.id.feed_wrap);
        ImageView bakImage = findViewById(R.id.img_bak);
        View bakFilter = findViewById(R.id.img_bak_filter);
        ImageView icImage = findViewById(R.id.img_ic);
        ImageView image = findViewById(R.id.img);

        // The background's width is only known after layout, so the height is set in a one-shot
        // global layout listener.
        bakImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 리스너를 제거합니다
                bakImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int imageWidth = bakImage.getWidth();
                // Keeps a 2:1 ratio, e.g. 1080 px wide gives 540 px tall.
                int imageHeight = imageWidth / 2;
                ViewGroup.LayoutParams layoutParams = bakImage.getLayoutParams();
                layoutParams.height = imageHeight;
                bakImage.setLayoutParams(layoutParams);

                // The filter overlay gets the same height so it covers the background exactly.
                ViewGroup.LayoutParams filterParams = bakFilter.getLayoutParams();
                filterParams.height = imageHeight;
                bakFilter.setLayoutParams(filterParams);
            }
        });


        try {
            String servUrl = ad.getFeedImg();
            boolean useFeedData = true;
            // A null or empty feed URL switches to icon mode: the feed card is hidden and the icon
            // frame is shown.
            if (TextUtils.isEmpty(servUrl)) {
                // 피드가 없을 경우
                servUrl = ad.getIconImg();
                useFeedData = false;
                feedWrap.setVisibility(View.GONE);
                iconWrap.setVisibility(View.VISIBLE);
            }
            // A copy the lambda can capture, since useFeedData is reassigned above.
            boolean finalUseFeedData = useFeedData;
            ImageLoadTask task = new ImageLoadTask(this, servUrl);
            task.callback = (success, path) -> {
                if(success) {
                    if(finalUseFeedData) {
                        image.setImageURI(Uri.parse(path));
                    } else {
                        try {
                            // Throws if the file can't be read or the screen width is zero; the
                            // catch then falls back to showing the raw file.
                            Bitmap bitmap = scaleImageToScreen(this, path, bakFilter);
                            bakImage.setImageBitmap(bitmap);
                        } catch (Exception e) {
                            bakImage.setImageURI(Uri.parse(path));
                        }
                        bakImage.setAlpha(0.7f);
                        icImage.setImageURI(Uri.parse(path));
                    }
                } else {
                    if (finalUseFeedData) {
                        image.setImageResource(R.drawable.gr_v3_ic_no_image_grid);
                    } else {
                        bakImage.setImageResource(R.drawable.gr_v3_ic_no_image_grid);
                    }
                }
            };
            // Uses the thread pool so the download is not queued behind other AsyncTasks on the
            // default serial executor.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        catch(Exception e) {
            // If ad is null the error comes from the dereference above, and the no-detail message
            // is chosen; any other failure gets the generic ad error.
            Toast.makeText(this,
                    getString(ad == null ? R.string.adbc_gr_ad_no_detail_data : R.string.adbc_gr_ad_error),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Must run after setContentView and after ad is set; it also stores joinButton for onClick.
     * Bad color strings make Color.parseColor throw, which onCreate's catch turns into a toast and
     * finish.
     */
    public final void bindContent() {
        NSTextViewB title = findViewById(R.id.logo_title);
        String grTitle = RewardSettings.loadSettings(this).getTitle();
        title.setText(grTitle);

        TextViewTitle name = findViewById(R.id.title);
        TextViewPoint price = findViewById(R.id.price);
        TextViewDesc desc = findViewById(R.id.desc);
        NSTextViewR summary = findViewById(R.id.summary);
        joinButton = findViewById(R.id.join);

        String btnColor = RewardSettings.loadSettings(this).getBtnColor();
        // The comparison lowercases first, so "#FFFFFF" also selects the white drawable instead of
        // a tinted one.
        if (TextUtils.equals("#ffffff", btnColor.toLowerCase())) {
            joinButton.setBackground(getDrawable(R.drawable.gr_v3_rounded_button_w));
        } else {
            // 참여 버튼 배경색
            Drawable btnBackground = getDrawable(R.drawable.gr_v3_bg_rounded_button_g);
            btnBackground.setTint(Color.parseColor(btnColor));
            joinButton.setBackground(btnBackground);
        }

        // 참여 버튼 폰트 색상
        joinButton.setTextColor(Color.parseColor(RewardSettings.loadSettings(this).getFontColor()));

        joinButton.setOnClickListener(this);
        // A false tag means not finished yet. onClick casts the tag to Boolean, so it has to stay
        // a Boolean.
        joinButton.setTag(false);

        ImageView closeBtn = findViewById(R.id.close);
        closeBtn.setColorFilter(Color.parseColor(btnColor));
        closeBtn.setOnClickListener(this);

        name.setText(ad.getName());
        name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22.5f);
        // The formatted price, a space and the price type, e.g. the formatted amount followed by
        // its unit text.
        price.setText(AdUiUtils.formatPrice(ad.getPrice()) + " " + ad.getPriceType());
        price.setTextColor(Color.parseColor(btnColor));
        desc.setText(ad.getDesc());

        // 상세 정보
        String summ = ad.getSummary();
        // Turns a literal backslash followed by n into an HTML break, e.g. A\nB becomes A<br />B.
        // This runs before the next line, because stripping backslashes first would leave a bare
        // "n".
        summ = summ.replaceAll("\\\\n", "<br />");
        // Removes any backslashes left over before the text is parsed as HTML.
        summ = summ.replaceAll("\\\\", "");
        summary.setText(Html.fromHtml(summ, Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE);
    }

    /**
     * Any exception while reading the extras, binding or loading ends in a toast and
     * finishWithResult, so a bad intent closes the screen instead of crashing it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gr_v3_activity_ad_content);
        try {
            // Null if the extra is missing; bindContent then throws and the catch below handles
            // it.
            ad = (AdInfo)getIntent().getSerializableExtra("dto");
            referrer = getIntent().getStringExtra("referrer");

            adRequester = new AdRequestClient();

            bindContent();
            setupImages();

            // uadEnable is read from the "adbc_reward" preferences and defaults to false, so there
            // is no banner unless it was stored.
            SharedPreferences preferences = getSharedPreferences("adbc_reward", Context.MODE_PRIVATE);
            Boolean isAdmob = preferences.getBoolean("uadEnable", false);
            if(isAdmob){
                setupBottomBanner();
            }

            // 임프레션 하는 코드
            if(TextUtils.equals("Y", RewardSettings.loadSettings(this).getImpChk())) {
                AdApiClient client = new AdApiClient();
                client.reportAd(ad.getAdId());
            }
        }
        catch(Exception e) {
            Toast.makeText(this, getString(R.string.adbc_gr_common_error_dialog), Toast.LENGTH_SHORT).show();
            finishWithResult();
        }
    }

    /**
     * Decodes the file, reads the display width in pixels, sets viewForScale's height to that
     * width minus 32 dp, and returns a square bitmap with width as its side. Example: 1080 px
     * width at density 3 gives 32 dp = 96 px, a view height of 984 and a 1080x1080 bitmap.
     */
    public static Bitmap scaleImageToScreen(AdContentActivity activity, String path, View viewForScale) throws Exception {
        FileInputStream in = new FileInputStream(path);
        // An undecodable file gives null here, and the scaling call then throws; the caller
        // catches that.
        Bitmap bitmap = BitmapFactory.decodeStream(in);
        in.close();

        int screenWidth = 0;

        WindowManager wm = (WindowManager) activity.getSystemService(WINDOW_SERVICE);
        if(wm != null) {
            Display display = wm.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);

            screenWidth = metrics.widthPixels;
        }
        // A zero width would make an empty bitmap, so it is turned into an exception that sends
        // the caller to its fallback.
        if(screenWidth == 0){
            throw new Exception("size error");
        }

        // 이미지 가로크기 = 스크린 가로 크기
        // 뷰 높이는 스크린 가로 크기에서 32dp 를 뺀 값
        int len = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                32,
                activity.getResources().getDisplayMetrics()
        );
        viewForScale.getLayoutParams().height = screenWidth - len;

        return Bitmap.createScaledBitmap(bitmap,screenWidth,screenWidth,true);
    }

    /**
     * Both setters return the value they stored, so a caller can set and test it in one
     * expression.
     */
    public static boolean setJoinDone(AdContentActivity activity, boolean val) { activity.joinDone = val; return val; }
    public static boolean setInstallDone(AdContentActivity activity, boolean val) { activity.installDone = val; return val; }
    
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.join) {
            // A true tag sends the click to the launch-and-register path; a false tag sends it to
            // the join request.
            boolean isFinished = (Boolean)v.getTag();
            if(isFinished) {
                try {
                    // 앱 실행
                    String packageName = ad.getPackageName();
                    // Returns null for a package that is not installed or has no launcher entry;
                    // addFlags then throws, and the catch shows the join error dialog.
                    Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    String adid = AdUiUtils.getDeviceId(this);
                    // The progress indicator stays up until ActionCallback, which holds this
                    // activity, handles the registration response.
                    showProgress();
                    adRequester.registerAdid(adid, ad.getAdId(), new ActionCallback(this));
                }
                catch (Exception e) {
                    navigator.show(getString(R.string.adbc_gr_common_err), getString(R.string.adbc_gr_ad_join_error));
                }

            } else {
                String adid = AdUiUtils.getDeviceId(this);
                boolean alreadyInstalled = false;
                String packageName = ad.getPackageName();

                // Sub type "20" marks an install ad. Only these ads are refused when the package
                // is already on the device.
                boolean isAdInstall = ad.getSubType().equals("20");
                try {
                    // The name is trimmed before lookup. NameNotFoundException means not
                    // installed, so alreadyInstalled stays false.
                    PackageInfo info = getPackageManager().getPackageInfo(packageName.trim(), PackageManager.GET_META_DATA);
                    if(info != null) {
                        // 이미 설치된 앱
                        alreadyInstalled = true;
                    }
                } catch (PackageManager.NameNotFoundException e) { }
                // 최초 설치일 때만 체크하도록
                if(isAdInstall && alreadyInstalled) {
                    navigator.show(getString(R.string.adbc_gr_common_confirm), getString(R.string.adbc_gr_ad_join_already_installed));
                } else {
                    showProgress();
                    // Raw type "7" with raw sub type "4" goes to the click-stay request, wrapped
                    // in StayCallbackHandler with an InstallCallback. Every other ad goes to
                    // requestAdLink with a JoinCallback that is told whether it is an install ad.
                    if (TextUtils.equals(ad.getRawType(), "7") && TextUtils.equals(ad.getRawSubType(),"4")){
                        adRequester.requestClickStay(referrer,
                                adid,
                                ad.getAdId(),
                                new StayCallbackHandler(adRequester, new InstallCallback(this)));
                    }
                    else {
                        adRequester.requestAdLink(referrer, adid, ad.getAdId(), new JoinCallback(this, isAdInstall));
                    }
                }
            }
        } else if(viewId == R.id.close) {
            finishWithResult();
        }
    }




    public AdContentActivity() {
        super();
    }

    /**
     * Sets RESULT_OK with "adid" when a done flag is set and resultType is 0, or with "click_id"
     * when no flag is set and resultType is 1. Any other combination, e.g. joinDone with
     * resultType 1, sets no result. Exceptions are swallowed so the screen still closes.
     */
    public void finishWithResult() {
        try {
            Intent i = new Intent();
            if (installDone || joinDone) {
                if (resultType == 0) {
                    i.putExtra("adid", ad.getAdId());
                    setResult(RESULT_OK, i);
                }
            } else {
                if (resultType == 1) {
                    i.putExtra("click_id", clickId);
                    setResult(RESULT_OK, i);
                }
            }
        } catch (Exception e) { }
        // Calls the superclass directly because this class's onBackPressed calls finishWithResult,
        // which would recurse.
        super.onBackPressed();
    }


    public final void setupBottomBanner() {

        RelativeLayout container = findViewById(R.id.rl_uad_content_container);

        bottomBanner = new UAdBanner(this, "YOUR_UAD_BANNER_ID",
                new UBannerListener(){
                    @Override
                    public void onClick() {
                        Log.write("GreenpUAD", "[BottomBanner] onClick");
                    }
                    @Override
                    public void onLoadFail(String s) {
                        Log.write("GreenpUAD", "[BottomBanner] onLoadFail");
                    }
                    @Override
                    public void onLoaded(View view) {
                        Log.write("GreenpUAD", "[BottomBanner] onLoaded");
                        // Wakes any thread waiting on the loaded view's monitor. The container is
                        // only made visible after a successful load.
                        synchronized (view) {
                            view.notifyAll();
                        }
                        container.setVisibility(View.VISIBLE);
                    }
                });
        bottomBanner.load();

        // A view can have only one parent, and addView throws if it already has one, so it is
        // detached first.
        if (bottomBanner.getParent() != null) {
            ((ViewGroup) bottomBanner.getParent()).removeView(bottomBanner);
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        bottomBanner.setLayoutParams(layoutParams);
        container.addView(bottomBanner);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                // Reads the "isSaved" and "id" extras, which NewsContentActivity.finishWithResult
                // sets. Only a saved result with a non-empty id switches this screen to click
                // reporting.
                case 8900: {
                    boolean isSaved = data.getBooleanExtra("isSaved", false);
                    String clickId = data.getStringExtra("id");
                    if (isSaved && !TextUtils.isEmpty(clickId)) {
                        // 클릭으로 write
                        resultType = 1;
                        this.clickId = clickId;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Routes back through finishWithResult so the result is set before closing.
        finishWithResult();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Exceptions are swallowed. For example, unregisterReceiver throws for a receiver that was
        // never registered.
        try {
            if(bottomBanner != null)
                bottomBanner.onDestroy();

            if(receiver != null)
                unregisterReceiver(receiver);
        } catch (Exception e){ }
    }
}
