/*
 * Initializes GreenpReward with an app code and user id from system properties. In the init
 * callback it opens the offerwall through the SDK's builder when one exists.
 */
package examples;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.belnerex.sdk.greenp.v3.GreenpReward;
import com.belnerex.sdk.greenp.v3.OfferwallBuilder;

/**
 * The host app's part for greenp: initializes the SDK with the app code -Dgreenp.app and the user
 * id -Dgreenp.user, prints the result, and shows the offerwall once a builder is there.
 */
public class GreenpExample extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appCode = System.getProperty("greenp.app", "demo-app");
        String userId = System.getProperty("greenp.user", "demo-user");
        GreenpReward.init(this, appCode, userId, (success, message) -> {
            // The callback goes on whatever success says; only a null builder keeps the offerwall
            // from opening.
            System.out.println("greenp init: success=" + success + " message=" + message);
            OfferwallBuilder builder = GreenpReward.getOfferwallBuilder();
            if (builder != null) {
                // The same app code also serves as the builder's unique key.
                builder.setAppUniqKey(appCode);
                builder.showOfferwall(this);
            } else {
                System.out.println("greenp init: no offerwall builder, the offerwall is not shown");
            }
        });
    }
}
