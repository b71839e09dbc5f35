package com.belnerex.sdk.greenp.v3.activity;

import com.belnerex.sdk.greenp.v3.R;

/**
 * Reuses the news stay-timer screen with its own layout. Content type 1 selects the click-stay info
 * text.
 */
public class ClickStayContentActivity extends NewsContentActivity {
    public ClickStayContentActivity() {
        super();
        layoutId = R.layout.activity_click_stay_content;
        contentType = 1;
    }
}
