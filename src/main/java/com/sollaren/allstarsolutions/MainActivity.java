package com.sollaren.allstarsolutions;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sollaren.allstarsolutions.Util.PurchaseProcessor;
import com.sollaren.allstarsolutions.databinding.ActivityMainBinding;

/**
 * The app's main screen: shows the service page and keeps retrying queued purchases while it
 * exists.
 */
public class MainActivity extends AppCompatActivity {
    private ActivityMainBinding binding;
    private PurchaseProcessor purchaseProcessor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.webView.loadUrl(getString(R.string.URL_ADDRESS));

        purchaseProcessor = new PurchaseProcessor(this);
        purchaseProcessor.start();
    }

    @Override
    protected void onDestroy() {
        purchaseProcessor.stop();
        super.onDestroy();
    }

    /**
     * Called by PurchaseProcessor on the UI thread for each queued purchase row.
     */
    public void pollPurchases(String jsonItem, int id) {
    }
}
