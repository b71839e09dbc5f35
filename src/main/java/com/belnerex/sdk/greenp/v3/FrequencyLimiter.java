/*
 * Tracks a per-screen limit in preferences under frequency_<screenId>_time and
 * frequency_<screenId>_count: the constructor loads both into a FrequencyRecord, seeding the
 * stored time with -1 when absent, then clears the record if its time has passed.
 */
package com.belnerex.sdk.greenp.v3;

import android.content.Context;

import java.util.Calendar;
import java.util.TimeZone;

public class FrequencyLimiter {
    public String timeKey, countKey;
    public FrequencyRecord limit;
    public Context context;

    public FrequencyLimiter(Context context, String screenId) {
        this.context = context;
        String base = "frequency_" + screenId;

        this.timeKey = base + "_time";
        this.countKey = base + "_count";
        this.limit = new FrequencyRecord();
        // 기존 데이터 로드
        if (AdUiUtils.hasKey(context, timeKey)) {
            this.limit.setLimitTime(AdUiUtils.loadLong(context, timeKey));
        } else {
            AdUiUtils.saveLong(context, timeKey, -1L);
        }

        if (AdUiUtils.hasKey(context, countKey)) {
            int count = AdUiUtils.loadInt(context, countKey);
            this.limit.setCount(count);
        }

        resetIfExpired();
    }

    /**
     * A time of -1 means no active limit and returns false; a limit time earlier than now, e.g.
     * 1000 ms against 2000 ms, resets count and time to -1 and returns true. Only the time key is
     * rewritten in preferences.
     */
    public boolean resetIfExpired() {
        if (limit.getLimitTime() == -1L) {
            return false;
        }

        Calendar now = Calendar.getInstance();
        now.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
        if (limit.getLimitTime() < now.getTimeInMillis()) {
            limit.setCount(-1);
            limit.setLimitTime(-1L);

            AdUiUtils.saveLong(context, timeKey, -1L);
            return true;
        }
        return false;
    }

}
