/*
 * Checks Greenp views on a Robolectric activity. It covers three behaviours: ImageSlider cancels
 * its timer once it is detached, BannerAdFeedView keeps the layout's text color when the button
 * color setting is empty, and the custom text views and the slider read their XML attributes and
 * OfferwallBuilder.greenpFontStyle. tearDown resets the two statics these tests change, so the
 * font switch and the changed settings do not reach later tests running in the same JVM.
 */
package com.belnerex.sdk.greenp.v3.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnerex.sdk.greenp.v3.BannerAdFeedView;
import com.belnerex.sdk.greenp.v3.OfferwallBuilder;
import com.belnerex.sdk.greenp.v3.R;
import com.belnerex.sdk.greenp.v3.RewardSettings;
import com.belnerex.sdk.greenp.v3.ui.imageslider.ImageSlider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class GreenpViewsTest {

    @After
    public void tearDown() {
        OfferwallBuilder.greenpFontStyle = false;
        // Nulled after each test so that settings changed here, such as the empty button color, do
        // not carry over.
        RewardSettings.settings = null;
    }

    @Test
    public void sliderStopsItsTimerWhenItsScreenDropsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageSlider slider = new ImageSlider(activity);
        activity.setContentView(slider);
        ((ViewGroup) slider.getParent()).removeView(slider);
        assertThrows(IllegalStateException.class, () -> slider.slideTimer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 1000));
    }

    @Test
    public void feedBannerWithoutButtonColorKeepsTheLayoutsColor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The button color is set to the empty string, the case under test.
        RewardSettings.loadSettings(activity).setBtnColor("");
        // Inflating the layout on its own gives the text color the XML sets. That is the baseline
        // the view must keep when no button color is given.
        int layoutColor = ((TextView) LayoutInflater.from(activity).inflate(R.layout.gr_v3_banner_ad_feed, null)
                .findViewById(R.id.call_offerwall)).getCurrentTextColor();
        assertEquals(layoutColor, new BannerAdFeedView(activity, null, 0).offerwallButton.getCurrentTextColor());
    }

    @Test
    public void viewsTakeTheirLayoutAttributesAndTheFontSwitch() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        NSTextViewBOutline outline = new NSTextViewBOutline(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.textStroke, "true").addAttribute(R.attr.textStrokeWidth, "2.5").build());
        assertTrue(outline.strokeEnabled);
        assertEquals(2.5f, outline.strokeWidth, 0f);

        ImageSlider slider = new ImageSlider(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.autoSlide, "false").addAttribute(R.attr.autoSlide_repeat_time, "5000").build());
        assertFalse(slider.autoSlide);
        assertEquals(5000, slider.repeatTime);

        // The typeface is captured with greenpFontStyle false. After switching it on, a newly
        // built NSTextViewB must hold a different Typeface object.
        Typeface bold = new NSTextViewB(activity).getTypeface();
        OfferwallBuilder.greenpFontStyle = true;
        assertNotSame(bold, new NSTextViewB(activity).getTypeface());
    }
}
