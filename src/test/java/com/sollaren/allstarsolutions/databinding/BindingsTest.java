/*
 * Inflates the app's banner, Facebook sign-in, sign-in and video layouts through their generated
 * binding classes on a plain activity. For each one it checks that the bound fields hold views
 * with the expected ids, text or drawable.
 */
package com.sollaren.allstarsolutions.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;

import com.facebook.internal.FacebookInitProvider;
import com.sollaren.allstarsolutions.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void otherLayoutsInflateAndBind() {
        // Android creates the manifest's providers when the app starts; Facebook's sets its SDK up.
        Robolectric.buildContentProvider(FacebookInitProvider.class).create();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();

        // The banner binding must expose textCloseF and the WebView.
        ActivityBannerBinding banner = ActivityBannerBinding.inflate(inflater);
        assertEquals(R.id.textCloseF, banner.textCloseF.getId());
        assertNotNull(banner.webView);

        ActivityFacebookSigininBinding facebook = ActivityFacebookSigininBinding.inflate(inflater);
        // The Facebook layout's login button must bind under loginButton and carry the expected
        // label.
        assertEquals(R.id.login_button, facebook.loginButton.getId());
        assertEquals("Continue with Facebook", facebook.loginButton.getText().toString());

        ActivitySigininBinding signin = ActivitySigininBinding.inflate(inflater);
        assertEquals(R.id.main_layout, signin.mainLayout.getId());

        SmaadVideoBinding video = SmaadVideoBinding.inflate(inflater);
        assertEquals(R.id.smaad_video_view_layout, video.smaadVideoViewLayout.getId());
        // The close image must have a drawable, so the image resource the layout names resolves.
        assertNotNull(video.smaadVideoClose.getDrawable());
    }
}
