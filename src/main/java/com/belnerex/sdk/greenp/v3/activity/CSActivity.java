/*
 * Hosts one support fragment chosen by the "target" extra: "cs" gets CsInquiryFragment, and any
 * other value, or no extra, gets InfoFragment, with empty arguments. Both back press and the back
 * key finish the activity directly. Any setup exception shows a toast and closes it.
 */
package com.belnerex.sdk.greenp.v3.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.belnerex.sdk.greenp.v3.CsInquiryFragment;
import com.belnerex.sdk.greenp.v3.InfoFragment;
import com.belnerex.sdk.greenp.v3.BaseOfferwallActivity;
import com.belnerex.sdk.greenp.v3.FragmentReplaceRunnable;
import com.belnerex.sdk.greenp.v3.R;

public class CSActivity extends BaseOfferwallActivity {
    public CSActivity() {
        super();
    }

    @Override
    public void onBackPressed() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gr_v3_activity_cs);

        try {
            String type = getIntent().getStringExtra("target");
            Fragment target;
            Bundle fragmentArgs = new Bundle();
            // Calling equals on the literal makes a missing extra fall through to InfoFragment.
            if("cs".equals(type)) {
                target = new CsInquiryFragment();
            }
            else {
                target = new InfoFragment();
            }
            target.setArguments(fragmentArgs);
            // Posted through runOnUiThread, which runs it at once when already on the main thread.
            runOnUiThread(new FragmentReplaceRunnable(this, target));
        }
        catch (Exception e) {
            Toast.makeText(this, getString(R.string.adbc_gr_common_error_dialog), Toast.LENGTH_SHORT).show();
            super.finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back key-down finishes; every other key returns false without calling the
        // superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            super.finish();
            return true;
        }
        
        return false;
    }
}
