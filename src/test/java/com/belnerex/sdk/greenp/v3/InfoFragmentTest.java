/*
 * Drives InfoFragment inside a CSActivity opened on the "info" target. Each test first waits for
 * the fragment's initial request to settle. It then feeds canned JSON straight into
 * ListResponseHandler or QuestionListResponseHandler, using the fragment's own requests and a
 * ListLoaded for tab 0 (rewards) or tab 1 (inquiries), as if a server had answered. Assertions
 * then read the adapter's adItems, the RecyclerView rows and the toast count.
 */
package com.belnerex.sdk.greenp.v3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnerex.sdk.greenp.v3.activity.CSActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class InfoFragmentTest {

    /** My info as the SDK opens it, once its first reward request has ended in its error. */
    private static InfoFragment openMyInfo() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CSActivity.class).putExtra("target", "info");
        CSActivity activity = Robolectric.buildActivity(CSActivity.class, intent).setup().get();
        InfoFragment info = (InfoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        Wait.until(() -> !info.isLoading);
        return info;
    }

    /** A page of the list's answer, each row built by row from its index. */
    private static String page(int rows, java.util.function.IntFunction<String> row) {
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < rows; i++) {
            // Rows are joined with commas and no leading comma, so page(2, r) yields [r(0),r(1)]
            // and page(0, r) yields an empty data array, always inside an envelope with rst "0".
            data.append(i == 0 ? "" : ",").append(row.apply(i));
        }
        return "{\"rst\":\"0\",\"msg\":\"\",\"data\":[" + data + "]}";
    }

    /**
     * Builds one reward row for index i; join_day and rwd_day share the day number i % 9 + 1, so
     * indexes 0 to 19 cycle through days 1 to 9, and every row has price 100 and the same status.
     */
    private static String reward(int i) {
        return "{\"ads_idx\":\"" + i + "\",\"ads_name\":\"광고 " + i + "\",\"ads_icon_img\":\"\",\"ads_reward_price\":100,"
                + "\"ads_price_type\":\"P\",\"join_day\":\"2026-12-0" + (i % 9 + 1) + " 10:00:00\",\"rwd_day\":\"2026-12-0"
                + (i % 9 + 1) + " 10:00:00\",\"rwd_status\":\"적립완료\"}";
    }

    @Test
    public void failedNextPageIsAskedForOnceAndShowsItsErrorOnce() throws Exception {
        InfoFragment info = openMyInfo();
        // A full page, 20 rows for a page size of 20, is what this test relies on to make reaching
        // the bottom of the list ask for a next page.
        new ListResponseHandler(info.requests, new JsonMapper(), info.new ListLoaded(0), 20)
                .onResponse(page(20, InfoFragmentTest::reward));
        // Baseline count, so that only toasts raised by the next-page request are counted.
        int toasts = ShadowToast.shownToastCount();

        RecyclerView list = info.getView().findViewById(R.id.list);
        // Row 19 is the last row of the first page, so scrolling there reaches the end of the
        // list.
        list.scrollToPosition(19);
        Wait.until(() -> ShadowToast.shownToastCount() > toasts);
        // Ten rounds of sleeping 50 ms and draining the looper give a repeated next-page request,
        // or a second error toast, time to appear before the count is checked to be exactly one
        // more.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(false, info.isLoading);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void rewardPageListsCompletedFirstInProgressLastAndRowsWithoutRewardDayByJoinDay() throws Exception {
        InfoFragment info = openMyInfo();
        // The arrays are indexed by row: row 0 is in progress with the latest join day and no
        // reward day, row 1 has a reward day, and row 2 has no reward day and the earliest join
        // day.
        String[] status = {"진행중", "적립취소", "적립대기"};
        String[] joinDay = {"2026-12-09", "2026-12-02", "2026-12-01"};
        String[] rewardDay = {"", "2026-12-03 10:00:00", ""};
        new ListResponseHandler(info.requests, new JsonMapper(), info.new ListLoaded(0), 20)
                .onResponse(page(3, i -> "{\"ads_idx\":\"" + i + "\",\"ads_name\":\"광고\",\"ads_icon_img\":\"\",\"ads_reward_price\":100,"
                        + "\"ads_price_type\":\"P\",\"join_day\":\"" + joinDay[i] + " 10:00:00\",\"rwd_day\":\"" + rewardDay[i]
                        + "\",\"rwd_status\":\"" + status[i] + "\"}"));
        java.util.List<String> order = new java.util.ArrayList<>();
        for (AdItem item : info.adapter.adItems) {
            order.add(item.getStatus());
        }
        // The input order 0, 1, 2 must come out as 1, 2, 0: the row with a reward day first, then
        // row 2, and the in-progress row last even though it joined latest.
        assertEquals(java.util.List.of("적립취소", "적립대기", "진행중"), order);
    }

    @Test
    public void rewardRowsKeepTheirDatesAfterInquiriesWithNoAdName() throws Exception {
        InfoFragment info = openMyInfo();
        new ListResponseHandler(info.requests, new JsonMapper(), info.new ListLoaded(0), 20)
                .onResponse(page(2, InfoFragmentTest::reward));
        // Switching tabs starts the inquiry list's own request, which must end before the canned
        // inquiry page is fed in.
        info.getView().findViewById(R.id.tab_inquiry).performClick();
        Wait.until(() -> !info.isLoading);
        // ListLoaded(1) ties this answer to the inquiry tab, and every row has an empty ads_name.
        new QuestionListResponseHandler(info.requests, new JsonMapper(), info.new ListLoaded(1), 20)
                .onResponse(page(2, i -> "{\"q_idx\":\"" + i + "\",\"q_con\":\"적립 문의\",\"q_regdate\":\"2026-12-10\","
                        + "\"q_status\":\"답변대기\",\"ads_name\":\"\",\"ads_icon_img\":\"\",\"ads_reward_price\":\"0\"}"));
        shadowOf(Looper.getMainLooper()).idle();

        // Switching back rebinds the reward rows, and each row's desc view must still be visible
        // and show that row's rwd_day.
        info.getView().findViewById(R.id.tab_reward).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = info.getView().findViewById(R.id.list);
        for (int i = 0; i < 2; i++) {
            TextView date = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.desc);
            assertEquals(View.VISIBLE, date.getVisibility());
            assertEquals(info.adapter.adItems.get(i).getRwdDay(), date.getText().toString());
        }
    }
}
