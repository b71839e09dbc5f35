/*
 * Reacts to a new category radio selection in MainFragment. It restyles every button so the
 * checked one uses the extra-bold face (or bold default), shows the image slider only on the "0"
 * tab while the current code is CPA, and filters the ad list by the checked button's tag. When
 * OfferwallBuilder.getGreenpFontStyle is true the faces come from bundled NanumSquare assets,
 * otherwise from Typeface.DEFAULT.
 */
package com.belnerex.sdk.greenp.v3;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

public class CategoryTabListener implements RadioGroup.OnCheckedChangeListener {

    public final MainFragment fragment;

    public CategoryTabListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int n = group.getChildCount();
        for (int i = 0; i < n; ++i) {
            // Every child must be a FilterRadioButton or the cast throws. The loop visits all
            // children so that a previously checked button is reset to the unchecked style.
            final FilterRadioButton radio = (FilterRadioButton) group.getChildAt(i);
            if (radio.isChecked()) {
                radio.setTypeface(OfferwallBuilder.getGreenpFontStyle() ?
                                Typeface.createFromAsset(fragment.getContext().getAssets(), "NanumSquareOTF-EB.otf") :
                                Typeface.DEFAULT,
                        Typeface.BOLD);

                if (fragment.imageSlider != null && fragment.sliderVisible) {
                    // The slider's parent is shown only when the checked tag is "0" and
                    // currentCode is CPA; any other combination hides it. Visibility is changed
                    // only when it differs from the target.
                    if ("0".equals(radio.getTag().toString()) && "CPA".equals(fragment.currentCode)) {
                        ViewGroup sliderParent = ((ViewGroup) fragment.imageSlider.getParent());
                        if (sliderParent != null && sliderParent.getVisibility() == View.GONE) {
                            sliderParent.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ViewGroup sliderParent = ((ViewGroup) fragment.imageSlider.getParent());
                        if (sliderParent != null && sliderParent.getVisibility() == View.VISIBLE) {
                            sliderParent.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                if (OfferwallBuilder.getGreenpFontStyle()) {
                    radio.setTypeface(
                            Typeface.createFromAsset(fragment.getContext().getAssets(), "NanumSquareOTF-B.otf"),
                            Typeface.BOLD);
                } else {
                    radio.setTypeface(
                            Typeface.DEFAULT,
                            Typeface.NORMAL);
                }
            }
        }
        // The filter key is the checked button's tag cast to String. The slider check above reads
        // the same tag through toString.
        FilterRadioButton checked = group.findViewById(checkedId);
        String type = (String) checked.getTag();
        fragment.adapter.filter.filter(type);
    }
}
