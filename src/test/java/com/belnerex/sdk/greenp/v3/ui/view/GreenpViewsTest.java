package com.belnerex.sdk.greenp.v3.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Typeface;

import com.belnerex.sdk.greenp.v3.OfferwallBuilder;
import com.belnerex.sdk.greenp.v3.R;
import com.belnerex.sdk.greenp.v3.ui.imageslider.ImageSlider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GreenpViewsTest {

    @After
    public void tearDown() {
        OfferwallBuilder.greenpFontStyle = false;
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

        Typeface bold = new NSTextViewB(activity).getTypeface();
        OfferwallBuilder.greenpFontStyle = true;
        assertNotSame(bold, new NSTextViewB(activity).getTypeface());
    }
}
