/*
 * Watches package-added broadcasts for one expected package name and, when it arrives, posts a
 * SaveButtonRunnable to the main looper of the listener's activity. onReceive casts the listener
 * to AdContentClickListener to reach that activity, so a listener of any other type throws inside
 * the try and the event is dropped.
 */
package com.belnerex.sdk.greenp.v3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

/**
 * 캠페인 참여하기 위해 앱 설치된 설치 여부 를 감지하기 위해
 */
public class PackageAddedReceiver extends BroadcastReceiver {

    public final String tag;
    public final String packageName;
    public final PackageAddedListener listener;

    /**
     * Declares no methods; it only types the listener argument.
     */
    public interface PackageAddedListener {
    }

    public PackageAddedReceiver(String tag, String packageName, PackageAddedListener listener) {
        this.tag = tag;
        this.packageName = packageName;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String actionString = intent.getAction();
        Handler mainHandler;
        try {
            if (!TextUtils.isEmpty(actionString)
                    && Intent.ACTION_PACKAGE_ADDED.equals(actionString) && intent.getData() != null) {
                // The package name is the data URI text with "package:" removed, so
                // "package:com.example.app" gives "com.example.app".
                String addedPackage = intent.getData().toString().replaceAll("package:", "");

                // An empty expected or received name never matches, and a null listener means
                // nothing is posted.
                if (!TextUtils.isEmpty(packageName)
                        && !TextUtils.isEmpty(addedPackage)
                        && TextUtils.equals(packageName, addedPackage)) {
                    if (listener != null) {
                        /**
                         * 현재 스레드를 main thread 로 변경
                         */
                        mainHandler = new Handler(((AdContentClickListener) listener).activity.getMainLooper());
                        mainHandler.post(new SaveButtonRunnable(((AdContentClickListener) listener)));
                    }
                }
            }
        } catch (Exception e) {

        }
    }
}
