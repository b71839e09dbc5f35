/*
 * AdLoader.fetchAdList reports through it with AdInfo, passing its own accumulating list on every
 * page.
 */
package com.belnerex.sdk.greenp.v3;

import java.util.ArrayList;

/**
 * Receives one list request's outcome: the list so far and whether it was the last page, or the
 * error message.
 */
public interface AdListView<T> {
    void onDataLoaded(boolean lastPage, ArrayList<T> list);

    void showError(String msg);
}
