/*
 * Main screen that loads the page named by the URL_ADDRESS string into the layout's WebView and
 * runs a PurchaseProcessor from onCreate to onDestroy. The processor hands each queued purchase
 * row to pollPurchases. pollPurchases POSTs the row on a new thread and deletes it from
 * PurchaseDbHelper's table only when the server answers 200.
 */
package com.sollaren.allstarsolutions;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.sollaren.allstarsolutions.Util.PurchaseDbHelper;
import com.sollaren.allstarsolutions.Util.PurchaseProcessor;
import com.sollaren.allstarsolutions.databinding.ActivityMainBinding;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The app's main screen: shows the service page and keeps retrying queued purchases while it
 * exists.
 */
public class MainActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";

    private ActivityMainBinding binding;
    private PurchaseProcessor purchaseProcessor;
    private PurchaseDbHelper purchaseDb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.webView.loadUrl(getString(R.string.URL_ADDRESS));

        // The helper is created before the processor starts, since pollPurchases uses it to delete
        // sent rows.
        purchaseDb = new PurchaseDbHelper(this);
        purchaseProcessor = new PurchaseProcessor(this);
        purchaseProcessor.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the processor before the activity is torn down, so rows stop being handed to it.
        purchaseProcessor.stop();
        super.onDestroy();
    }

    /**
     * Called by PurchaseProcessor on the UI thread for each queued purchase row. POSTs the queued
     * purchase JSON to URL_ADDRESS off the UI thread; a 200 answer removes row id from the queue,
     * anything else leaves it for the next try.
     */
    public void pollPurchases(String jsonItem, int id) {
        // Read on the calling thread, so the worker thread needs only the plain string.
        String address = getString(R.string.URL_ADDRESS);
        // The network call runs off the main thread, where Android would throw
        // NetworkOnMainThreadException.
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                // The body stream is closed before getResponseCode, so the request is complete
                // when the code is read.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(jsonItem.getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                connection.disconnect();
                // Only exactly 200 deletes; a 201 or 204 is logged and the row stays queued.
                if (code == HttpURLConnection.HTTP_OK) {
                    // The id is bound as a parameter; deleting an id that is already gone removes
                    // nothing.
                    purchaseDb.getWritableDatabase().delete(PurchaseDbHelper.TABLE_NAME, "id = ?",
                            new String[]{String.valueOf(id)});
                } else {
                    Log.d(TAG, "purchase " + id + " refused: " + code);
                }
            } catch (IOException e) {
                // A network failure also leaves the row for the next try.
                Log.d(TAG, "purchase " + id + " not sent: " + e);
            }
        }).start();
    }
}
