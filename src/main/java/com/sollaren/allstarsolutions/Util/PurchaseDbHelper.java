/*
 * Creates and versions the SQLite file that holds the pending_purchase_requests table. Each row
 * stores a JSON text, a retry counter starting at 0 and a creation timestamp.
 */
package com.sollaren.allstarsolutions.Util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PurchaseDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "purchase.db";
    public static final String TABLE_NAME = "pending_purchase_requests";
    /**
     * Raising this value makes the framework call onUpgrade on existing installs.
     */
    private static final int DATABASE_VERSION = 1;

    public PurchaseDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(
                "CREATE TABLE " + TABLE_NAME + " (" +
                        "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "json_item TEXT, " +
                        "retry_count INTEGER DEFAULT 0, " +
                        "created_at TIMESTAMP DEFAULT CURRENT_TIMESTAMP)"  // 기본값 설정
        );
    }

    /**
     * Any version change drops the table and recreates it, so pending rows are discarded rather
     * than migrated.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

}
