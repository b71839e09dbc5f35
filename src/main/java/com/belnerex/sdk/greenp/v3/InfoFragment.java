/*
 * Two paged lists share one adapter and one isLoading flag. nextPage and lastPage are indexed by
 * list type. showList points the adapter at a list, and each response reaches ListLoaded, which
 * advances that list's counter and clears isLoading. Only one request runs at a time across both
 * lists, because send sets the flag and only ListLoaded clears it.
 */
package com.belnerex.sdk.greenp.v3;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * My info: the user's ad rewards (listType 0) and inquiries (listType 1), one at a time in
 * MyInfoAdapter. Each list loads its first page when first shown and its next page when its last
 * row is bound. No endpoint for either list is named anywhere, so each request goes out with no
 * address and ends in the list's error.
 */
public class InfoFragment extends OfferwallTabFragment {
    /** The address of both lists: none is known. */
    private static final String NO_ENDPOINT = "";
    /**
     * Rows asked for per request. It is also passed to both handlers, and
     * QuestionListResponseHandler treats a shorter page as the last one.
     */
    private static final int PAGE_SIZE = 20;

    public int listType = 0;
    public boolean isLoading = false;
    public MyInfoAdapter adapter;
    public PageRequestFactory requests;
    public View emptyView;

    /**
     * Index 0 is rewards and 1 is inquiries. The count starts at 1 and rises by one per completed
     * page, so 1 also means nothing has loaded yet.
     */
    private final int[] nextPage = {1, 1};
    /**
     * Set from each response. Once true, loadAdHistory or loadInquiries sends nothing more for
     * that list.
     */
    private final boolean[] lastPage = {false, false};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gr_v3_fragment_info, container, false);

        // PageRequestFactory also stores the rows: categories holds reward rows and banners holds
        // inquiry rows. The adapter reads those same list objects, so a handler appending to them
        // changes the shown rows directly.
        requests = new PageRequestFactory();
        requests.categories = new ArrayList<>();
        requests.banners = new ArrayList<>();
        adapter = new MyInfoAdapter(getContext());
        adapter.adItems = requests.categories;
        adapter.inquiryItems = requests.banners;
        adapter.listener = new LoadMoreListener(this);

        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.addItemDecoration(new SpacingDecoration(getContext()));
        list.setAdapter(adapter);
        emptyView = view.findViewById(R.id.layout_empty);

        view.findViewById(R.id.tab_reward).setOnClickListener(v -> showList(0));
        view.findViewById(R.id.tab_inquiry).setOnClickListener(v -> showList(1));
        // Opens on the rewards list, which sends its first request from here.
        showList(0);
        return view;
    }

    /**
     * Shows list 0 (rewards) or 1 (inquiries), loading its first page the first time; while the
     * other list's request is out, the first page loads when that request ends.
     */
    public void showList(int type) {
        // listType changes before refresh, so the adapter and the empty view switch to the new
        // list at once.
        listType = type;
        adapter.listType = type;
        refresh();
        if (!isLoading) {
            loadFirstPage();
        }
    }

    /** Loads the shown list's first page if it has none yet. */
    private void loadFirstPage() {
        // Example: after one rewards page nextPage[0] is 2, so returning to the rewards tab keeps
        // its rows and sends nothing.
        if (nextPage[listType] == 1) {
            if (listType == 0) {
                loadAdHistory();
            } else {
                loadInquiries();
            }
        }
    }

    public void loadAdHistory() {
        // After a last page nothing is sent, so isLoading and the progress view stay as they are.
        if (!lastPage[0]) {
            send(0, new ListResponseHandler(requests, new JsonMapper(), new ListLoaded(0), PAGE_SIZE));
        }
    }

    public void loadInquiries() {
        if (!lastPage[1]) {
            send(1, new QuestionListResponseHandler(requests, new JsonMapper(), new ListLoaded(1), PAGE_SIZE));
        }
    }

    private void send(int type, ApiRequestTask.HttpListener handler) {
        // Set before sending, so a showList call made meanwhile waits for ListLoaded.ended instead
        // of starting a second request.
        isLoading = true;
        showProgress();
        // The body carries the list's next page number and PAGE_SIZE. nextPage moves only on a
        // loaded page, so a failed request leaves the same page to be asked for again.
        AdRequestParams params = requests.buildPageRequest(getContext(), nextPage[type], PAGE_SIZE);
        new ApiRequestTask(NO_ENDPOINT, new JsonMapper().toJson(params), handler)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void refresh() {
        adapter.notifyDataSetChanged();
        showEmptyView();
    }

    private void showEmptyView() {
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Ends one request of list type: a page arrived, or the error is shown.
     */
    class ListLoaded implements AdListView<Object> {
        private final int type;

        ListLoaded(int type) {
            this.type = type;
        }

        @Override
        public void onDataLoaded(boolean isLastPage, ArrayList<Object> list) {
            // Set before the counter moves, so a short page stops all later loads for this list.
            lastPage[type] = isLastPage;
            // Rises even on the last page. loadFirstPage checks for 1, so a list that has loaded
            // once is never reloaded from the start.
            nextPage[type]++;
            ended();
            refresh();
        }

        /** The rows did not change: only the empty view is updated, so no row is bound again. */
        @Override
        public void showError(String msg) {
            ended();
            showEmptyView();
            // Shows the message through pagerAdapter, which is inherited. The message can be null
            // when the handler passes an exception message.
            pagerAdapter.showMessage(msg);
        }

        /** Ends the request; if the other list is shown now, it gets its first page. */
        private void ended() {
            // Cleared before loadFirstPage so that a first-page request for the other list can go
            // out; showList skipped that request while this one ran.
            isLoading = false;
            hideProgress();
            // type differs from listType only when the tab was switched while this request was
            // out.
            if (type != listType) {
                loadFirstPage();
            }
        }
    }

    /**
     * Tells MyInfoAdapter which fragment loads the next page.
     */
    public static class LoadMoreListener implements MyInfoAdapter.ExpandStateListener {
        public final InfoFragment infoFragment;

        public LoadMoreListener(InfoFragment infoFragment) {
            this.infoFragment = infoFragment;
        }
    }
}
