/*
 * Asks OfferwallBuilder for one banner of the type in the banner.type system property and shows
 * the answer in a full-screen FrameLayout. The callback prints the outcome, then adds a returned
 * fragment to the container through a fragment transaction, or else adds a returned view to it.
 */
package examples;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.belnerex.sdk.greenp.v3.OfferwallBuilder;

/**
 * The host app's part for a greenp banner: asks for banner type -Dbanner.type (default 4, the
 * offerwall fragment), prints the result and shows what it got: the fragment in its screen, or the
 * banner view.
 */
public class BannerExample extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The fragment transaction below needs this id to name the container.
        container.setId(View.generateViewId());
        setContentView(container);

        int type = Integer.getInteger("banner.type", OfferwallBuilder.BANNER_FRAGMENT);
        OfferwallBuilder builder = new OfferwallBuilder();
        builder.setAppUniqKey("banner-example");
        builder.requestBanner(this, type, (success, message, banner) -> {
            System.out.println("banner type " + type + ": success=" + success + " message=" + message);
            // A fragment is preferred over a view; when success is false or neither is set, only
            // the printed line remains.
            if (success && banner.getFragment() != null) {
                getSupportFragmentManager().beginTransaction().add(container.getId(), banner.getFragment()).commit();
            } else if (success && banner.getView() != null) {
                container.addView(banner.getView());
            }
        });
    }
}
