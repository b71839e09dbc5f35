package com.belnerex.sdk.greenp.v3.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.belnerex.sdk.greenp.v3.AdApiClient2;
import com.belnerex.sdk.greenp.v3.AdUiUtils;
import com.belnerex.sdk.greenp.v3.R;

/**
 * Reuses the news stay-timer screen with its own layout. setupViews(1) selects the click-stay info
 * text.
 */
public class ClickStayContentActivity extends NewsContentActivity {
    public ClickStayContentActivity() {
        super();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_click_stay_content);

        try {
            adRequester = new AdApiClient2();

            String linkUrl = getIntent().getStringExtra("url");
            key = getIntent().getStringExtra("key");
            newsId = getIntent().getStringExtra("id");
            try {
                // "time" is in milliseconds and is converted to whole seconds. The default 20000
                // gives 20; 2500 gives 2.
                stayTime = getIntent().getIntExtra("time", 20000) / 1000;
            }
            catch (Exception e) {
                stayTime = 20;
            }

            // init UI elements
            setupViews( 1 );

            boolean isAdmob;
            isAdmob = AdUiUtils.loadBoolean(getApplicationContext(), "uadEnable");
            if(isAdmob){
                setupBottomBanner();
            }

            webView.loadUrl(linkUrl);
        }
        catch (Exception e) {
            Toast.makeText(this, getString(R.string.adbc_gr_common_error_dialog), Toast.LENGTH_SHORT).show();
            finishWithResult();
        }
    }
}
