/*
 * Holds a count and a time limit with plain getters and setters; both fields stay at -1 until they
 * are set.
 */
package com.belnerex.sdk.greenp.v3;

public class FrequencyRecord {
    public long limitTime = -1;
    public int count = -1;

    public int getCount() {
        return count;
    }

    public long getLimitTime() {
        return limitTime;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLimitTime(long limitTime) {
        this.limitTime = limitTime;
    }
}
