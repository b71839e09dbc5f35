package com.sollaren.allstarsolutions.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;

import com.sollaren.allstarsolutions.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void otherLayoutsInflateAndBind() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();

        ActivityBannerBinding banner = ActivityBannerBinding.inflate(inflater);
        assertEquals(R.id.textCloseF, banner.textCloseF.getId());
        assertNotNull(banner.webView);

        ActivityFacebookSigininBinding facebook = ActivityFacebookSigininBinding.inflate(inflater);
        assertEquals(R.id.login_button, facebook.loginButton.getId());

        ActivitySigininBinding signin = ActivitySigininBinding.inflate(inflater);
        assertEquals(R.id.main_layout, signin.mainLayout.getId());

        SmaadVideoBinding video = SmaadVideoBinding.inflate(inflater);
        assertEquals(R.id.smaad_video_view_layout, video.smaadVideoViewLayout.getId());
        assertNotNull(video.smaadVideoClose.getDrawable());
    }
}
