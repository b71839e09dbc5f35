/*
 * Bridges a Flutter app's Dart side to the Greenp offerwall SDK over one MethodChannel, which the
 * constructor builds from the engine's binary messenger. The Dart side calls "initOfferWall"
 * first. That call initializes the SDK with an app code and user id and, on success, stores the
 * offerwall builder. "startOfferWallActivity" and "loadGreenpBannerView" then use that builder,
 * and answer with an error while it is still null. setActivity must run before calls arrive,
 * because every SDK call is passed that activity.
 */
package com.belnerex.sdk.greenp.v3.flutter;

import android.app.Activity;

import com.belnerex.sdk.greenp.v3.BannerRequestCallback;
import com.belnerex.sdk.greenp.v3.BannerViewFactory;
import com.belnerex.sdk.greenp.v3.GreenpReward;
import com.belnerex.sdk.greenp.v3.OfferwallBuilder;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class GreenpFlutter {

    public Activity activity;
    public MethodChannel channel;
    /**
     * The Dart side must open its MethodChannel under this exact name, or its calls never reach
     * this handler.
     */
    public String channelName = "com.belnerex.sdk/greenp_channel";

    public FlutterEngine flutterEngine;
    /** Offerwall Builder */
    public OfferwallBuilder offerwallBuilder = null;
    /** The banner factory registered on the first banner load. */
    public BannerViewFactory bannerFactory = null;

    /**
     * The error message sent when a show or banner call arrives before init has stored a builder.
     */
    private static final String NOT_INITIALIZED = "Greenp SDK is not initialized";

    public GreenpFlutter(FlutterEngine engine) {
        this.flutterEngine = engine;
        initChannel();
    }

    /**
     * Init MethodChannel
     */
    public final void initChannel() {
        // The null check means a second call to initChannel keeps the first channel and its
        // handler instead of replacing them.
        if(channel == null) {
            final BinaryMessenger binaryMessenger = flutterEngine.getDartExecutor().getBinaryMessenger();
            channel = new MethodChannel(binaryMessenger, channelName);
            channel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
                @Override
                public void onMethodCall(MethodCall call, MethodChannel.Result result) {
                    switch (call.method) {
                        case "initOfferWall":
                            String appCode = call.argument("appCode");
                            String userId = call.argument("userId");
                            // The result is answered later, from this listener, not inside the
                            // switch, so the break below runs before Dart gets a reply.
                            GreenpReward.init(activity, appCode, userId, new GreenpReward.OnGreenpRewardListener() {
                                @Override
                                public void onResult(boolean success, String msg) {
                                    if(success) {
                                        String log = "initialize Greenp SDK " + String.valueOf(result);
                                        // The builder stays null until init succeeds. Until then,
                                        // the show and banner calls answer with an error.
                                        offerwallBuilder = GreenpReward.getOfferwallBuilder();
                                        if(offerwallBuilder != null) {
                                            // The builder is given the same app code that was
                                            // passed to init, as its unique key.
                                            offerwallBuilder.setAppUniqKey(appCode);
                                        }
                                        result.success(null);
                                    } else {
                                        String log = "initialize Greenp SDK failed " + msg;
                                        // Every error this handler reports uses the same code
                                        // "msg", so the Dart side can only tell errors apart by
                                        // their message text.
                                        result.error("msg", "initialize Greenp SDK failed : " + msg, null);
                                    }
                                }
                            });
                            break;
                        case "startOfferWallActivity":
                            if(offerwallBuilder != null) {
                                offerwallBuilder.showOfferwall(activity);
                                result.success(null);
                            } else {
                                result.error("msg", NOT_INITIALIZED, null);
                            }
                            break;
                        case "loadGreenpBannerView":
                            // Three cases: a builder and no factory registers a new factory, a
                            // builder and an existing factory requests another banner, and no
                            // builder returns the not-initialized error.
                            if(offerwallBuilder != null && bannerFactory == null) {
                                // 배너 플랫폼 뷰 팩토리 등록
                                bannerFactory = new BannerViewFactory(activity, 1, result, offerwallBuilder);
                                // The pending result goes to the factory instead of being answered
                                // here. The registry keeps the first factory of a view type, so
                                // it is registered once and later loads refill it.
                                flutterEngine.getPlatformViewsController().getRegistry().registerViewFactory("ViewTypeGreenpBanner", bannerFactory);
                            } else if(offerwallBuilder != null) {
                                // This branch also passes the result on, wrapped together with the
                                // existing factory, rather than answering it here.
                                offerwallBuilder.requestBanner(activity, 1, new BannerRequestCallback(bannerFactory, result));
                            } else {
                                result.error("msg", NOT_INITIALIZED, null);
                            }
                            break;
                        default:
                            // Answering notImplemented makes an unknown method name surface on the
                            // Dart side as a missing-plugin error instead of leaving the call
                            // without a reply.
                            result.notImplemented();
                    }
                }
            });
        }
    }

    /**
     * Must be called before Dart sends any call, since init, show and banner all pass this field
     * to the SDK.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
