/*
 * Initializes the reward SDK through static state that every caller shares. init stores the app
 * code and user id in AdInfoHolder and preferences, checks for the advertising-id client class,
 * then calls loadSettings. loadSettings posts a settings request on the thread pool. Its success
 * callback applies the settings, gets or blanks the advertising id and hands it to registerAdid,
 * initializes the UAd SDK, may report the device, and only then creates the builder. loadSettings
 * never reports success itself; its failures null the builder and call the listener with false, so
 * getOfferwallBuilder returns a usable builder only after that callback has finished.
 */
package com.belnerex.sdk.greenp.v3;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.belnerex.sdk.adsu.UAdSetup;
import com.belnerex.sdk.adsu.model.UAdConfig;

import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

public class GreenpReward {

    /**
     * Non-null only after the settings callback has run every step without throwing; the failure
     * paths in this class reset it to null.
     */
    public static OfferwallBuilder builder;

    //미리 받을 배너
    public static HashMap<String, View> preSplashBanner = new HashMap<>();

    //랜덤리스트
    public static LinkedBlockingQueue<View> preRandomListUAd = null;

    //대상 엑티비티
    public static Activity mActivity = null;

    public interface OnGreenpRewardListener {
        void onResult(boolean success, String message);
    }

    /**
     * Creates a preloader with a queue bounded to 3 views and a load budget of 10, then starts
     * loading. The same queue object is published as preRandomListUAd, so consumers take views
     * from it while the preloader fills it. Both fields are set before loadAds starts, and each
     * call replaces the published queue with a new one.
     */
    public static void preloadRandomList(Context context) {
        NativeAdPreloader randomListPreloader = new NativeAdPreloader(context);
        randomListPreloader.pendingViews = new LinkedBlockingQueue<>(3);
        randomListPreloader.remainingLoads = 10;
        randomListPreloader.loadAds("YbkV4GcKn2AINUVxiO8vD3phEqwe");
        preRandomListUAd = randomListPreloader.pendingViews;
    }

    /*
     *
     * 그린피 리워드 서버에 등록된 App 정보를 입력후
     * 초기셋팅을 진행합니다.
     * 성공여부를 콜백합니다.
     */
    public static void init(Activity activity, String appCode, String userId, OnGreenpRewardListener listener) {
        // set static variable for initializing UAD SDK
        mActivity = activity;

        // The activity is kept in mActivity, so loadSettings initializes UAd with this activity
        // and UAdInitBannerListener rather than a plain context.
        Context context = activity.getApplicationContext();

        // registerAdid and loadSettings read the app code and user id back from AdInfoHolder, so
        // they must be set before loadSettings runs.
        AdInfoHolder.appCode = appCode;
        AdInfoHolder.userId = userId;
        AdUiUtils.saveString(context, "appCode", appCode);
        AdUiUtils.saveString(context, "userId", userId);
        AdUiUtils.saveBoolean(context, "uadEnable", false);

        // Probes at runtime for the Play Services advertising-id class. If the class is absent,
        // init ends here: no request is sent, the builder is cleared and the listener gets false.
        try {
            Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");

        }catch (ClassNotFoundException e) {
            builder = null;
            listener.onResult(false, "GooglePlayService Not Enabled");
            return;
        }

        // Only the application context is passed on, so the asynchronous callbacks keep no
        // reference to the activity's own context.
        loadSettings(activity.getApplicationContext(), listener);

    }
    /**
     * Context variant of init that writes the values straight into the "adbc_reward" preferences
     * and leaves mActivity untouched. UAd is therefore initialized with an activity only if an
     * earlier Activity init set one.
     */
    public static void init(Context context, String appCode, String userId, OnGreenpRewardListener listener) {
        AdInfoHolder.appCode = appCode;
        AdInfoHolder.userId = userId;
        context.getSharedPreferences("adbc_reward", Context.MODE_PRIVATE).edit().putString("appCode", appCode).apply();
        context.getSharedPreferences("adbc_reward", Context.MODE_PRIVATE).edit().putString("userId", userId).apply();
        context.getSharedPreferences("adbc_reward", Context.MODE_PRIVATE).edit().putBoolean("uadEnable", false).apply();


        try {
            Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");

        }catch (ClassNotFoundException e) {
            builder = null;
            listener.onResult(false, "GooglePlayService Not Enabled");
            return;
        }

        loadSettings(context, listener);

    }

    /*
     *
     * Android ID 및 AdID을 수집 서버 등록 및 갱신합니다.
     *
     */
    public static void registerAdid(Context context, String adId, OnGreenpRewardListener listener) {
        // Builds a DeviceInfo from adId, the static app code and user id, the device id (used for
        // both id fields), build model and brand, OS type "A" and a fixed SDK version. It
        // serializes this with JsonMapper and posts it on the thread pool. The reply goes through
        // UserInfoResponseListener to a RewardCallback that holds the listener. AdInfoHolder must
        // already be filled, and adId is empty when the settings skip the advertising id.
        String androidId = AdUiUtils.getDeviceId(context);

        // 서버 통신
        AdApiClient apiClient = new AdApiClient();
        RewardCallback rewardCallback = new RewardCallback(context, listener);
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setAdid(adId);
        deviceInfo.setUserId(AdInfoHolder.userId);
        deviceInfo.setAppCode(AdInfoHolder.appCode);
        deviceInfo.setOsType("A");
        deviceInfo.setDeviceId(androidId);
        deviceInfo.setAndroidId(androidId);
        deviceInfo.setModel(Build.MODEL);
        deviceInfo.setBrand(Build.BRAND);
        deviceInfo.setSdkVer("3.4.2.0-UAD");

        try{
            // The endpoint is decrypted on each call. Any exception from decrypting, serializing
            // or starting the task goes to rewardCallback.onFailure on the calling thread.
            String serverUrl = AesDecryptor.decrypt("RoiZsXuF2f18iaEiiSliK7WWU3MFduqV/nrG1lkirt10wo/e2bqYPuuUGpKH8CK7", "YOUR_DECRYPT_KEY");
            JSONObject data = new JsonMapper().toJson(deviceInfo);
            ApiRequestTask requestTask = new ApiRequestTask(serverUrl, data, new UserInfoResponseListener(apiClient, rewardCallback));
            requestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch(Exception ex){
            rewardCallback.onFailure(ex.getMessage());
        }
    }

    /*
     *
     * AppCode, ChildMode에 의해 Setting 정보를 수집합니다
     * 성공시 리워드 광고전지 기능을 활성화 시킵니다.
     *
     */
    public static void loadSettings(Context context, OnGreenpRewardListener listener) {
        // The context is copied into a final local so the anonymous callbacks below can capture
        // it.
        final Context finalContext = context;
        // 서버 통신
        AdApiClient apiClient = new AdApiClient();
        // 수신핸들 생성
        AdApiClient.ResponseCallback callback = new AdApiClient.ResponseCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                // Steps run in order: apply, persist, OS check, advertising id, UAd init,
                // impression report, builder. An exception at a later step still nulls the builder
                // even if the advertising-id task has already started.
                try {
                    // 즉시 수신된 값 설정
                    if(data == null){
                        throw new Exception("setting data is null");
                    }

                    // If applying the server data leaves RewardSettings.settings null, the
                    // built-in default JSON is applied instead. If that literal failed to parse,
                    // defaultJson would still be the server data and would simply be applied
                    // again.
                    RewardSettings.applySettings(data);

                    // 세팅 정보가 없다면 기본 설정 Apply
                    if (RewardSettings.settings == null) {
                        JSONObject defaultJson = data;
                        try {
                            defaultJson = new JSONObject("{\"list_type\":\"L\",\"color\":\"#a8d20f\",\"font_color\":\"#ffffff\",\"small_font_color\":\"#444444\",\"small_bg_color\":\"#f8cf1c\",\"btn_color\":\"#a8d20f\",\"btn_type\":\"C\",\"btn_img\":\"\",\"icon_view\":\"Y\",\"news_view\":\"Y\",\"cate_order\":[{\"key\":\"CPA\",\"name\":\"\ucc38\uc5ec\ud558\uae30\",\"filter_list\":[{\"key\":\"1\",\"name\":\"\uc624\ud508\ud558\uae30\"},{\"key\":\"2\",\"name\":\"\ucc38\uc5ec\ud558\uae30\"},{\"key\":\"3\",\"name\":\"SNS\uad6c\ub3c5\ud558\uae30\"},{\"key\":\"4\",\"name\":\"\uac8c\uc784\ud558\uae30\"},{\"key\":\"11\",\"name\":\"\ud074\ub9ad\ud558\uae30\"},{\"key\":\"16\",\"name\":\"\ub9de\ucd94\uae30\"}]},{\"key\":\"NEWS\",\"name\":\"\ub274\uc2a4\uc801\ub9bd\",\"filter_list\":[]},{\"key\":\"SHOP\",\"name\":\"\uc1fc\ud551\ud558\uae30\",\"filter_list\":[{\"key\":\"6\",\"name\":\"\uc2dd\ud488\"},{\"key\":\"7\",\"name\":\"\uc0dd\ud65c\\\\/\uac74\uac15\"},{\"key\":\"9\",\"name\":\"\ud654\uc7a5\ud488\\\\/\ubbf8\uc6a9\"},{\"key\":\"17\",\"name\":\"\uac00\uc804\"},{\"key\":\"19\",\"name\":\"\uc8fc\ubc29\uc6a9\ud488\"}]}],\"title\":\"greenp offerwall\",\"imp_chk\":\"Y\",\"list_orderby\":\"N\",\"os_type\":\"A\",\"icon_img\":\"\",\"search_use\":\"Y\",\"top_msg\":\"Y\",\"cate_use\":\"Y\",\"ssm_use\":\"Y\",\"list_type_use\":\"Y\",\"cs_btn_use\":\"Y\",\"privacy_agree_use\":\"Y\",\"privacy_agree_content\":\"\",\"privacy_bottom_use\":\"Y\",\"mda_adid_no\":\"N\",\"zone_id\":\"\"}");
                        } catch (JSONException ex) {

                        }
                        RewardSettings.applySettings(defaultJson);
                    }

                    // The server response is persisted even when the built-in default was the one
                    // applied.
                    AdUiUtils.saveString(finalContext, "settings", data.toString());

                    // A settings OS type other than "A" is turned into an exception, so the catch
                    // below nulls the builder and reports false.
                    if(!TextUtils.equals(RewardSettings.loadSettings(finalContext).getOsType(), "A")){
                        throw new Exception("It's not AppCode for Android!!");
                    }
                    // noadid=Y일 경우 granted-adid 요청 생략
                    if(TextUtils.equals(RewardSettings.loadSettings(finalContext).getNoAdid(), "N")) {
                        AdvertisingIdTask idTask = new AdvertisingIdTask(finalContext);
                        idTask.callback = new AdvertisingIdTask.ResultCallback() {
                            @Override
                            public void onResult(String adid) {
                                AdInfoHolder.adId = adid;
                                AdUiUtils.saveString(finalContext, "adid", adid);
                                GreenpReward.registerAdid(finalContext, adid, listener);
                            }
                        };
                        idTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }else{
                        AdInfoHolder.adId = "";
                        AdUiUtils.saveString(finalContext, "adid", "");
                        GreenpReward.registerAdid(finalContext,"",listener);
                    }



                    // 광고지면 전처리 실행
                    Activity activity = mActivity;
                    // With an activity from the Activity init, UAd is initialized with that
                    // activity and UAdInitBannerListener; otherwise it uses the context and
                    // UAdInitHandler. Both read the static child mode as it stands at this moment.
                    if (activity != null) {
                        Context applicationContext = activity.getApplicationContext();
                        String uadSdkKey = RewardSettings.loadSettings(applicationContext).getUadSdkKey();
                        UAdSetup.initializeAd(activity,
                                new UAdConfig.Builder(applicationContext, uadSdkKey)
                                .setChildMode(OfferwallBuilder.getChildMode()).setDebuggingMode(false).setUserId(AdInfoHolder.userId)
                                .build(), new UAdInitBannerListener(applicationContext));
                    } else {
                        String uadSdkKey = RewardSettings.loadSettings(finalContext).getUadSdkKey();
                        UAdSetup.initializeAd(finalContext,
                                new UAdConfig.Builder(finalContext, uadSdkKey).setChildMode(OfferwallBuilder.getChildMode())
                                .setDebuggingMode(false).setUserId(AdInfoHolder.userId).build(), new UAdInitHandler(finalContext));
                    }

                    // When the settings' imp_chk is "Y", the device is reported with type "1".
                    if(TextUtils.equals(RewardSettings.loadSettings(finalContext).getImpChk(), "Y")) {
                        String androidId = AdUiUtils.getDeviceId(finalContext);
                        apiClient.reportDeviceType(androidId, "1");
                    }

                    // 환경 활성화
                    builder = new OfferwallBuilder();
                } catch (Exception ex) {
                    Log.e("GREENP", "error : " + ex.getMessage());
                    // Reset variables - Disable activation
                    builder = null;
                    listener.onResult(false, ex.getMessage());

                }
            }

            @Override
            public void onFailure(String errorMessage) {
                Log.e("GREENP", "error : " + errorMessage);
                // Reset variables - Disable activation
                builder = null;
                listener.onResult(false, errorMessage);
            }
        };
        // 수신핸들 호출
        SettingsRequest mRequest = new SettingsRequest();
        mRequest.setAppCode(AdInfoHolder.appCode);
        // Child mode is sent as the string "true" or "false".
        mRequest.setChildMode(String.valueOf(OfferwallBuilder.getChildMode()));

        try{
            String serverUrl = AesDecryptor.decrypt("RoiZsXuF2f18iaEiiSliKwYZR3ef+T4tUlCiz/Ax2MiYVQxm4JwFPr15tw/a2qA9", "YOUR_DECRYPT_KEY");
            JSONObject data = new JsonMapper().toJson(mRequest);
            ApiRequestTask requestTask = new ApiRequestTask(serverUrl, data, new JsonResponseHandler(apiClient, callback));
            requestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }catch(Exception ex){
            // A decrypt or serialization failure reaches the failure handler synchronously, on the
            // thread that called loadSettings.
            callback.onFailure(ex.getMessage());
        }

    }

    /*
     *
     * while Activating, return OfferwallBuilder
     * oterwise, return null.
     *
     */
    public static OfferwallBuilder getOfferwallBuilder() {
        // Returns null before initialization has finished or after it failed; it only logs and
        // never throws.
        if (builder == null) {
            Log.e("GreenpReward", "not initialized");
        }

        return builder;
    }
}
