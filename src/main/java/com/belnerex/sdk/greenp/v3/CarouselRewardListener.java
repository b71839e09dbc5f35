/*
 * Reward-ad callbacks for the carousel in MainFragment. When an ad starts showing, it requests an
 * ad link and keeps the returned key in fragment.currentKeyword. When the ad closes, it loads the
 * next ad and, if a key is held, shows a reward notice and posts that key with the device id, user
 * id and app code to the server. The key links one onShow to the next onClose, and it is cleared
 * after use or on a failed or unrewarded link reply. Load and failure events set the fragment's
 * ad-ready flag.
 */
package com.belnerex.sdk.greenp.v3;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.belnerex.sdk.adsu.util.Log;
import com.belnerex.sdk.adsu.view.URewardListener;

public class CarouselRewardListener implements URewardListener {

    public final MainFragment fragment;

    public CarouselRewardListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClose() {
        Log.write("GreenpUAD", "Carousel UAD Reward onClose");

        // 닫았을때 바로 다음 광고 로드하여 대기
        fragment.uAdReward.load();

        // An empty keyword means onShow got no usable key, so no notice is shown and nothing is
        // reported.
        if (!TextUtils.equals(fragment.currentKeyword, "")) {
            // The dialog is built inside runOnUiThread, so it runs on the UI thread whichever
            // thread calls onClose.
            fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DialogContext alertDialog = new DialogContext(fragment.getActivity(), fragment.getParentFragmentManager());
                    alertDialog.show("안내", "보상 지급 완료!", "확인", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
            });

            String deviceId = AdUiUtils.getDeviceId(fragment.getContext());
            String grpKey = fragment.currentKeyword;
            // Used once: the next reward ad waits for its own key.
            fragment.currentKeyword = "";
            GroupInfoRequest request = new GroupInfoRequest();
            request.setDeviceId(deviceId);
            request.setUserId(AdInfoHolder.userId);
            request.setAppCode(AdInfoHolder.appCode);
            request.setGrpKey(grpKey);
            // Report the granted reward to the server
            try {
                JsonMapper jsonMapper = new JsonMapper();
                // The endpoint is decrypted at call time, and the request runs on the thread pool
                // with a NoOpCallback. Any exception from decryption, serialization or starting
                // the task is caught and dropped, so a report that fails here leaves no trace.
                new ApiRequestTask(AesDecryptor.decrypt("bUCrTSqd17sH99qCT4Llg9zpQhG19K2a73Mj2pENFuOUjxcfz6CdF4ND1xX0V/ywK6GlTRtwkVGc//uZpCK7rw==",
                        "YOUR_KEY_16BYTES"), jsonMapper.toJson(request), new NoOpCallback(null))
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onComplete() {
        Log.write("GreenpUAD", "Carousel UAD Reward onComplete");
    }

    @Override
    public void onFailed(String errorMsg) {
        Log.write("GreenpUAD", "Carousel UAD Reward onFailed : " + errorMsg.toString());
        // Clears the ready flag; only a later onLoaded sets it to true again.
        MainFragment.setUAdReady(fragment, false);
    }

    @Override
    public void onLoaded() {
        Log.write("GreenpUAD", "Carousel UAD Reward onLoaded");
        MainFragment.setUAdReady(fragment, true);
    }

    @Override
    public void onShow() {
        Log.write("GreenpUAD", "Carousel UAD Reward onShow");
        // The link request is sent as the ad starts showing. Its reply decides whether the
        // following onClose has a key to report.
        fragment.adRequester.requestAdLink(fragment.referrer, AdUiUtils.getDeviceId(fragment.getContext()), "250955", new AdRequestClient.LinkCallback() {
            @Override
            public void onFailure(String errorMsg) {
                fragment.currentKeyword = "";
            }

            @Override
            public void onResult(boolean rewarded, String userId, String adId, String mpbKey) {
                // A key is kept only when the reply is rewarded and the key is non-empty. For
                // example, rewarded true with mpbKey "" stores "", and onClose then skips the
                // report.
                if (rewarded && !mpbKey.isEmpty()) {
                    fragment.currentKeyword = mpbKey;
                } else {
                    fragment.currentKeyword = "";
                }
            }
        });
    }

    @Override
    public void onClick() {
        Log.write("GreenpUAD", "Carousel UAD Reward onClick");
    }

    @Override
    public void onSkip() {
        Log.write("GreenpUAD", "Carousel UAD Reward onSkip");
    }
}
