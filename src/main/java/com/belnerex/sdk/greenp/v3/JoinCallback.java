/*
 * Handles the reply to a join request made from an AdContentActivity. When the reply asks to exit
 * and carries a URL, it may first register a receiver for package changes and then opens the URL.
 * When the reply carries a URL without exiting, it shows adId as the dialog message and marks the
 * join done. With an empty URL, only the progress indicator is hidden. A failure resets resultType
 * to 0 and shows the message.
 */
package com.belnerex.sdk.greenp.v3;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;

import com.belnerex.sdk.greenp.v3.activity.AdContentActivity;

public class JoinCallback implements AdRequestClient.LinkCallback {
    public final AdContentActivity activity;
    public final boolean trackPackages;

    public JoinCallback(AdContentActivity activity, boolean trackPackages) {
        this.activity = activity;
        this.trackPackages = trackPackages;
    }

    @Override
    public void onResult(boolean doExit, String url, String adId, String pkgName) {
        activity.hideProgress();
        if (doExit && !TextUtils.isEmpty(url)) {
            // The null check stops a second reply from registering another receiver; the receiver
            // is built with the ad's id and package name.
            if (trackPackages && activity.receiver == null) {
                activity.receiver = new PackageAddedReceiver(
                        activity.ad.getAdId(),
                        activity.ad.getPackageName(),
                        new AdContentClickListener(activity));
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_PACKAGE_ADDED);
                filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
                filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
                // Package broadcasts carry a package: data URI, so without this scheme the filter
                // would match none of them.
                filter.addDataScheme("package");
                activity.registerReceiver(activity.receiver, filter);
            }

            // 별도로 구글 플레이스토어 또는 해당 링크로 이동하도록 한다.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // NEW_TASK starts the target in its own task, and NO_HISTORY keeps that screen out of
            // the back stack once the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // The Play Store app first; without it, whatever app opens the link.
                intent.setPackage("com.android.vending");
                activity.startActivity(intent);
            } catch (Exception e) {
                intent.setPackage(null);
                try {
                    activity.startActivity(intent);
                } catch (Exception noApp) {
                    // No app opens the link.
                    activity.navigator.showMessage(activity.getString(R.string.adbc_gr_common_error_dialog));
                }
            }
        } else if (!doExit && !TextUtils.isEmpty(url)) {
            activity.navigator.show(activity.getString(R.string.adbc_gr_common_confirm), adId);
            AdContentActivity.setJoinDone(activity, true);
        }
    }

    @Override
    public void onFailure(String message) {
        activity.hideProgress();
        activity.resultType = 0;
        String title = "확인";
        activity.navigator.show(title, message);
    }
}
