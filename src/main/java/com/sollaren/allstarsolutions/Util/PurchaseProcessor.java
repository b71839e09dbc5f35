package com.sollaren.allstarsolutions.Util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.sollaren.allstarsolutions.MainActivity;

/**
 * Retries queued purchase rows once per INTERVAL, giving each row at most 10 attempts.
 */
public class PurchaseProcessor {

    private final PurchaseDbHelper dbHelper;
    private final MainActivity activity;
    /**
     * Main-looper handler, so every run, including the database work, happens on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long INTERVAL = 60000; // 1 minute
    private boolean isRunning = false;

    public PurchaseProcessor(MainActivity activity) {
        this.activity = activity;
        this.dbHelper = new PurchaseDbHelper(activity);
    }

    public void start() {
        isRunning = true;
        // The first pass runs immediately. Each call to start posts its own chain of runs.
        handler.post(processRunnable);
    }

    public void stop() {
        isRunning = false;
        // Clearing isRunning as well makes any run already in progress exit without rescheduling.
        handler.removeCallbacks(processRunnable);
    }

    private final Runnable processRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isRunning) return;

            // Must run before the delete. A row at retry_count 9 is polled, bumped to 10, then
            // removed in the same pass. A row starting at 0 is polled 10 times over about nine
            // minutes.
            processPendingPurchases();
            deleteExceededRetryCount();

            // Schedule the next run
            handler.postDelayed(this, INTERVAL);
        }
    };

    private void deleteExceededRetryCount() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // 삭제 쿼리 (10 이상인 건들만 삭제)
        String whereClause = "retry_count >= ?";
        // Must match the limit of 10 in processPendingPurchases.
        String[] whereArgs = {"10"};

        int deletedRows = db.delete(
                PurchaseDbHelper.TABLE_NAME,
                whereClause,
                whereArgs
        );

        Log.d("SQLLITET", "삭제된 항목 수: " + deletedRows);

    }

    private void processPendingPurchases() {
        // Open the database
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // Query to select items that haven't been processed 10 times yet
        String selection = "retry_count < 10"; // Add condition for maximum retries
        String[] selectionArgs = null;         // No placeholders to use

        Cursor cursor = db.query(
                PurchaseDbHelper.TABLE_NAME,   // Table name
                null,                          // Columns (null = all columns)
                selection,                     // Where clause to filter results
                selectionArgs,                 // Arguments for where clause
                null,                          // Do not group results
                null,                          // Do not filter by rows
                null                           // Do not sort results
        );

        // Process the cursor
        while (cursor.moveToNext()) {
            // Retrieve the item id and json string
            int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
            String jsonItem = cursor.getString(cursor.getColumnIndexOrThrow("json_item"));

            // Log retrieved data
            Log.d("SQLLITET", "DB_SELECT " + id);

            // Call the pollPurchases method with the extracted data on the UI thread
            activity.runOnUiThread(() -> activity.pollPurchases(jsonItem, id));

            // Update the retry_count
            String updateSql = "UPDATE " + PurchaseDbHelper.TABLE_NAME +
                    " SET retry_count = retry_count + 1 WHERE id = " + id;
            // id comes from an INTEGER column, so it concatenates into the SQL as a plain number.
            db.execSQL(updateSql); // Execute the update
        }

        // Close the cursor after processing to free resources
        cursor.close();
    }
}
