/*
 * Starts MainActivity with one row already queued in PurchaseDbHelper's table, then checks the
 * screen and the timed retries of queued purchases. retryCount reads retry_count for that row and
 * returns -1 if the row is gone. The count rises by one during start-up and by one for each minute
 * of main-looper time. It stops rising once the activity is destroyed.
 */
package com.sollaren.allstarsolutions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.sollaren.allstarsolutions.Util.PurchaseDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithItsViewsPageAndPurchaseProcessor() {
        SQLiteDatabase db = new PurchaseDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues row = new ContentValues();
        // A json_item of "{}" carries no order data. The row stays queued, so its retry count can
        // be read after each minute.
        row.put("json_item", "{}");
        long id = db.insert(PurchaseDbHelper.TABLE_NAME, null, row);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(activity.findViewById(R.id.button1));
        assertNotNull(activity.findViewById(R.id.loading));
        assertEquals(activity.getString(R.string.URL_ADDRESS),
                shadowOf((android.webkit.WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        // One try is made during start-up.
        assertEquals(1, retryCount(db, id));

        // A minute of looper time brings exactly one more try.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(2, retryCount(db, id));

        controller.destroy();
        // Five more minutes after destroy bring no further try, so the retries end with the
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(2, retryCount(db, id));
    }

    private static int retryCount(SQLiteDatabase db, long id) {
        try (Cursor c = db.rawQuery("SELECT retry_count FROM " + PurchaseDbHelper.TABLE_NAME + " WHERE id = ?",
                new String[]{String.valueOf(id)})) {
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }
}
