/*
 * Wraps one private SharedPreferences file, named after the app_name string resource, with typed
 * getters and setters. Each setter writes through a single editor created in the constructor and
 * commits with apply, so writes reach disk asynchronously but are visible to the getters at once.
 * The Premium, isRemoveAd and canDownload keys have dedicated accessors whose defaults are 0,
 * false and false.
 */
package com.sollaren.allstarsolutions.Util;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollaren.allstarsolutions.R;

public class Prefs {
    private final SharedPreferences sharedPreferences;
    private final SharedPreferences.Editor editor;

    public Prefs(Context context) {
        // The file name comes from the app_name resource, so changing that resource opens a
        // different file and previously stored values are no longer found.
        this.sharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        this.editor = this.sharedPreferences.edit();
    }

    public void setInt(String key, int value) {
        this.editor.putInt(key, value);
        this.editor.apply();
    }

    public void setString(String key, String value) {
        this.editor.putString(key, value);
        this.editor.apply();
    }

    public void setPremium(int value) {
        this.editor.putInt("Premium", value);
        this.editor.apply();
    }

    public void setBoolean(String key, boolean value) {
        this.editor.putBoolean(key, value);
        this.editor.apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return this.sharedPreferences.getBoolean(key, def);
    }

    public int getInt(String key, int def) {
        return this.sharedPreferences.getInt(key, def);
    }

    public String getString(String key, String def) {
        return this.sharedPreferences.getString(key, def);
    }

    /**
     * Reads the same key that setPremium writes, and returns 0 when that key was never set.
     */
    public int getPremium() {
        return this.sharedPreferences.getInt("Premium", 0);
    }

    public boolean isRemoveAd() {
        return this.getBoolean("isRemoveAd", false);
    }

    public boolean canDownload() {
        return this.getBoolean("canDownload", false);
    }

    public void setIsRemoveAd(boolean is) {
        this.editor.putBoolean("isRemoveAd", is);
        this.editor.apply();
    }

    public void setCanDownload(boolean is) {
        this.editor.putBoolean("canDownload", is);
        this.editor.apply();
    }
}
