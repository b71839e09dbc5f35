/*
 * Wraps one private SharedPreferences file with typed overloads. Each setData puts one value and
 * commits it straight away on the calling thread. Each getData returns the given default when the
 * key is absent. Every instance opens the same file, so values written through one are visible
 * through another.
 */
package com.belnerex.sdk.adsu.model;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedData {
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private Context context;

    public SharedData(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences(SPFactor.SP_PREFIX, Context.MODE_PRIVATE);
        // One editor per instance, reused by every setData; each call commits, so nothing is left
        // pending between calls.
        editor = sharedPreferences.edit();
    }

    public void setData(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public void setData(String key, float value) {
        editor.putFloat(key, value);
        editor.commit();
    }

    public void setData(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void setData(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * A null value removes the key, so a later getData returns the caller's default.
     */
    public void setData(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Reading a key that was stored as another type throws ClassCastException rather than
     * returning the default.
     */
    public int getData(String key, int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }

    public float getData(String key, float defValue) {
        return sharedPreferences.getFloat(key, defValue);
    }

    public boolean getData(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }

    public long getData(String key, long defValue) {
        return sharedPreferences.getLong(key, defValue);
    }

    public String getData(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }
}
