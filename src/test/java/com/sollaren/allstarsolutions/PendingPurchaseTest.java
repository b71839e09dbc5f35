/*
 * Queues purchase JSON rows in PurchaseDbHelper's table, starts MainActivity, and follows each row
 * against StandInServer. The server records accepted purchases in purchases and counts refused
 * ones in refusedPurchases. queue returns the new row's id, and queued tells whether that row
 * still exists. An accepted purchase leaves the queue. A refused one is retried each minute and
 * removed after the tenth refusal. While the server is down, the row stays.
 */
package com.sollaren.allstarsolutions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.sollaren.allstarsolutions.Util.PurchaseDbHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.StandInServer;
import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class PendingPurchaseTest {
    private SQLiteDatabase db;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        db = new PurchaseDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
    }

    @After
    public void tearDown() {
        StandInServer.stop();
    }

    @Test
    public void acceptedPurchaseReachesServerAndLeavesQueue() throws Exception {
        String json = "{\"orderId\":\"GPA.1\",\"purchaseToken\":\"token-1\"}";
        long id = queue(json);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The row is removed only after the server has taken it, and the server must have received
        // the same JSON text.
        Wait.until(() -> !queued(id));
        assertTrue(StandInServer.purchases.contains(json));
    }

    @Test
    public void refusedPurchaseIsRetriedThenDroppedAfterTenthTry() throws Exception {
        // The counter is read first, because it may already hold refusals made before this test.
        int refusedBefore = StandInServer.refusedPurchases;
        // This row has no purchaseToken, and it is the one the server refuses in this test.
        long id = queue("{\"orderId\":\"GPA.2\"}");
        Robolectric.buildActivity(MainActivity.class).setup();
        for (int tries = 1; tries <= 10; tries++) {
            int expected = refusedBefore + tries;
            Wait.until(() -> StandInServer.refusedPurchases == expected);
            // After tries 1 to 9 the row is still queued; after the tenth refusal it is gone.
            assertEquals(tries < 10, queued(id));
            // Each minute of main-looper time starts the next try.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        }
        // One more minute passed after the tenth try, and no eleventh request was refused.
        assertEquals(refusedBefore + 10, StandInServer.refusedPurchases);
    }

    @Test
    public void purchaseStaysQueuedWhileServerIsDown() throws Exception {
        StandInServer.stop();
        long id = queue("{\"orderId\":\"GPA.3\",\"purchaseToken\":\"token-3\"}");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Two seconds give the start-up try time to fail before the test checks that the row was
        // kept.
        Thread.sleep(2000);
        assertTrue(queued(id));
    }

    private long queue(String json) {
        ContentValues row = new ContentValues();
        row.put("json_item", json);
        return db.insert(PurchaseDbHelper.TABLE_NAME, null, row);
    }

    private boolean queued(long id) {
        // Exactly one row with this id means it is still queued.
        return DatabaseUtils.queryNumEntries(db, PurchaseDbHelper.TABLE_NAME, "id = ?",
                new String[]{String.valueOf(id)}) == 1;
    }
}
