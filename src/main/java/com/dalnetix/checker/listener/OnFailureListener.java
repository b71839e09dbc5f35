/*
 * Callback for AdsChecker failures; code is -1 when the server was never reached, otherwise the
 * body's or the HTTP code.
 */
package com.dalnetix.checker.listener;

/**
 * Gets a page event that the server refused (its code, 400 when the event is not done yet) or a
 * check that failed to reach it, on the main thread, with no null text.
 */
public interface OnFailureListener {
    void onFailure(int code, String type, String name, String message, String command, String user_name);
}
