/*
 * Sends a page event to the checker server and reports the outcome to whichever listeners are
 * registered. A single eager instance builds one Retrofit service whose callbacks are posted to
 * the main thread. check maps the Type to its endpoint with call, enqueues it, and sorts the
 * answer into onSuccess or, through fail, onFailure. Listeners are set beforehand by chained
 * setters and may be null, in which case that outcome is dropped. All text reaches them with null
 * replaced by an empty string.
 */
package com.dalnetix.checker;

import android.os.Handler;
import android.os.Looper;

import com.dalnetix.checker.api.ApiData;
import com.dalnetix.checker.api.ApiService;
import com.dalnetix.checker.listener.OnFailureListener;
import com.dalnetix.checker.listener.OnSuccessListener;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Checks page events against the server and reports each result to the registered listeners on
 * the main thread.
 */
public class AdsChecker {
    /** The checker server; its .example name is pointed at the stand-in server. */
    public static final String BASE_URL = "https://checker.example/";

    /**
     * Created when the class loads, so the Retrofit service exists before the first check.
     */
    private static final AdsChecker instance = new AdsChecker();

    private final ApiService api;
    private OnSuccessListener onSuccessListener;
    private OnFailureListener onFailureListener;

    private AdsChecker() {
        // Handing main::post to Retrofit as the callback executor makes onResponse and onFailure
        // run on the main thread, as the listener interfaces promise.
        Handler main = new Handler(Looper.getMainLooper());
        api = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(main::post)
                .build()
                .create(ApiService.class);
    }

    public static AdsChecker getInstance() {
        return instance;
    }

    /**
     * Returns this so both setters can be chained after getInstance; a later call replaces the
     * listener.
     */
    public AdsChecker setOnSuccessListener(OnSuccessListener listener) {
        onSuccessListener = listener;
        return this;
    }

    public AdsChecker setOnFailureListener(OnFailureListener listener) {
        onFailureListener = listener;
        return this;
    }

    /**
     * Asks the server about one page event. An answer of code 200 goes to onSuccess, any other
     * answer to onFailure; a call that gets no answer goes to onFailure with code -1.
     */
    void check(Type type) {
        // enqueue runs the request on Retrofit's own thread; the callbacks come back through the
        // main-thread executor.
        call(type).enqueue(new Callback<ApiData>() {
            @Override
            public void onResponse(Call<ApiData> call, Response<ApiData> response) {
                ApiData data = response.body();
                // A non-2xx response has no parsed body, so the error body is read as ApiData to
                // recover the server's own code and message.
                if (data == null && response.errorBody() != null) {
                    try {
                        data = new Gson().fromJson(response.errorBody().charStream(), ApiData.class);
                    } catch (RuntimeException e) {
                        data = null;
                    }
                }
                // Without data the HTTP status becomes the code: a 502 with an empty body reaches
                // onFailure as 502, the Type's wire string, an empty name, the HTTP message and
                // empty command and user name.
                if (data == null) {
                    fail(response.code(), type.getDescription(), "", response.message(), "", "");
                } else if (data.getCode() == 200) {
                    if (onSuccessListener != null) {
                        onSuccessListener.onSuccess(data.getCode(), text(data.getType()), text(data.getName()),
                                text(data.getMessage()), text(data.getClientId()), text(data.getClientName()),
                                text(data.getUserName()));
                    }
                } else {
                    fail(data.getCode(), data.getType(), data.getName(), data.getMessage(), data.getCommand(),
                            data.getUserName());
                }
            }

            @Override
            public void onFailure(Call<ApiData> call, Throwable t) {
                // No answer at all, such as a connection error, reports code -1; a null exception
                // message becomes the text "null".
                fail(-1, type.getDescription(), "", String.valueOf(t.getMessage()), "", "");
            }
        });
    }

    /**
     * Shared by both failure paths; with no failure listener the result is dropped.
     */
    private void fail(int code, String type, String name, String message, String command, String userName) {
        if (onFailureListener != null) {
            onFailureListener.onFailure(code, text(type), text(name), text(message), text(command), text(userName));
        }
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    /**
     * One ApiService endpoint per Type constant; a constant without a case throws
     * IllegalArgumentException before any request is made.
     */
    private Call<ApiData> call(Type type) {
        switch (type) {
            case YOUTUBE_LIKE: return api.youtubeLike();
            case YOUTUBE_SUBSCRIBE: return api.youtubeSubscribe();
            case YOUTUBE_WATCH: return api.youtubeWatch();
            case INSTAGRAM_LIKE: return api.instagramLike();
            case INSTAGRAM_FOLLOW: return api.instagramFollow();
            case INSTAGRAM_REELS_LIKE: return api.instagramReelsLike();
            case NAVERTV_LIKE: return api.navertvLike();
            case NAVERTV_SUBSCRIBE: return api.navertvSubscribe();
            case NAVERBAND: return api.naverband();
            case NAVERSTORE_PRODUCT_LIKE: return api.naverstoreProductLike();
            case NAVERSTORE_STORE_LIKE: return api.naverstoreStoreLike();
            case NAVERSTORE_TRAFFIC: return api.naverstoreTraffic();
            case NAVERMYPLACE: return api.navermyplace();
            case NAVERMYPLACE_TRAFFIC: return api.navermyplaceTraffic();
            case KAKAOPLUS: return api.kakaoplus();
            case KAKAOSTORY: return api.kakaostory();
            case KAKAOTV_LIKE: return api.kakaotvLike();
            case KAKAOTV_NOTIFY: return api.kakaotvNotify();
            case VISIT_TRAFFIC: return api.visitTraffic();
            case KAKAOSTORE_ITEM_LIKE: return api.kakaostoreItemLike();
            case KAKAOSTORE_ITEM_TRAFFIC: return api.kakaostoreItemTraffic();
            case KAKAOSTORE_STORE_LIKE: return api.kakaostoreStoreLike();
            case KAKAOPLUS_ADD: return api.kakaoplusAdd();
            case FACEBOOK_FOLLOW: return api.facebookFollow();
            case TWITTER_FOLLOW: return api.twitterFollow();
            case NAVERBLOG_LIKE: return api.naverblogLike();
            case GOOGLEMAP_LIKE: return api.googlemapLike();
            case NAVERSTORE_PRODUCT_LIKE_V2: return api.naverstoreProductLikeV2();
            case NAVERSTORE_STORE_LIKE_V2: return api.naverstoreStoreLikeV2();
            default: throw new IllegalArgumentException(type.name());
        }
    }
}
