/*
 * Load-more listener for AdFeedAdapter that only keeps a reference to its MainFragment.
 */
package com.belnerex.sdk.greenp.v3;

public class HostFragmentHolder implements AdFeedAdapter.LoadMoreListener {

    public final MainFragment fragment;

    public HostFragmentHolder(MainFragment fragment) {
        this.fragment = fragment;
    }

}
