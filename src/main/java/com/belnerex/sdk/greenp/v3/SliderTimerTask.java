/*
 * Timer task that hands each auto-slide tick to the slider's handler by posting autoSlideTask,
 * because TimerTask runs on the Timer's own background thread.
 */
package com.belnerex.sdk.greenp.v3;

import com.belnerex.sdk.greenp.v3.ui.imageslider.ImageSlider;

import java.util.TimerTask;

public class SliderTimerTask extends TimerTask {
    public final ImageSlider slider;

    public SliderTimerTask(ImageSlider slider) {
        this.slider = slider;
    }

    @Override
    public void run() {
        slider.handler.post(slider.autoSlideTask);
    }
}
