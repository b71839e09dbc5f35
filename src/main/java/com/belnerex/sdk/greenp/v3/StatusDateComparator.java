/*
 * Orders AdItem entries: items with status "적립완료" come first, items with "진행중" go last, and items
 * within the same group are ordered newest date first. Dates are parsed with the format passed in.
 * A ParseException is rethrown as IllegalArgumentException, which aborts the sort.
 */
package com.belnerex.sdk.greenp.v3;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

public class StatusDateComparator implements Comparator {

    public final SimpleDateFormat dateFormat;

    public StatusDateComparator(PageRequestFactory pageRequestFactory, SimpleDateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    @Override
    public int compare(Object o1, Object o2) {
        AdItem dto1 = (AdItem)o1;
        AdItem dto2 = (AdItem)o2;
        if (TextUtils.equals(dto1.getStatus(), "적립완료") && !TextUtils.equals(dto2.getStatus(), "적립완료")) {
            return -1;
        } else if (TextUtils.equals(dto2.getStatus(), "적립완료") && !TextUtils.equals(dto1.getStatus(), "적립완료")) {
            return 1;
        } else {
            // The status tests run in order. For example, "적립완료" against "진행중" returns -1 at the
            // first test, while two "진행중" items fall through to the date comparison.
            if (TextUtils.equals(dto1.getStatus(), "진행중") && !TextUtils.equals(dto2.getStatus(), "진행중")) {
                return 1;
            } else if (TextUtils.equals(dto2.getStatus(), "진행중") && !TextUtils.equals(dto1.getStatus(), "진행중")) {
                return -1;
            } else {
                try {
                    // reward days are compared when both items have one, else join days
                    Date rewardDate1;
                    String date2;
                    // If either item's reward day is empty, both items are compared by join day.
                    if (dto1.getRwdDay().length() > 0 && dto2.getRwdDay().length() > 0) {
                        rewardDate1 = this.dateFormat.parse(dto1.getRwdDay());
                        date2 = dto2.getRwdDay();
                    } else {
                        rewardDate1 = this.dateFormat.parse(dto1.getJoinDay());
                        date2 = dto2.getJoinDay();
                    }
                    // The result is negated so later dates sort first. For example, if dto1's date
                    // is the 5th and dto2's is the 3rd of the same month, compareTo gives 1 and
                    // the method returns -1, which puts the 5th ahead.
                    return -1 * rewardDate1.compareTo(this.dateFormat.parse(date2));
                } catch (ParseException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }
    }
}
