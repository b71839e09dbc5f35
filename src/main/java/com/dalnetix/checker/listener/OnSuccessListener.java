/*
 * Callback for AdsChecker confirmations; code is always 200, the only code routed here.
 */
package com.dalnetix.checker.listener;

/**
 * Gets a page event that the server confirmed (code 200), on the main thread, with no null text.
 */
public interface OnSuccessListener {
    void onSuccess(int code, String type, String name, String message, String client_id, String client_name, String user_name);
}
