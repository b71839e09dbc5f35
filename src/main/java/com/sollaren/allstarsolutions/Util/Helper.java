/*
 * Shows a short-duration Material Snackbar with the given message, anchored on the given view.
 */
package com.sollaren.allstarsolutions.Util;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class Helper {
    public static void showSnackBar(View view, String msg){
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }
}
