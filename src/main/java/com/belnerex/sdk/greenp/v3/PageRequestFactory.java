/*
 * Builds the AdRequestParams for one page of a listing that covers the last 30 days through today.
 * The device ID comes from AdUiUtils, while the user ID, ad ID and app code are read from the
 * static AdInfoHolder fields at call time. The page and page size pass through unchanged.
 */
package com.belnerex.sdk.greenp.v3;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PageRequestFactory {

    public ArrayList<AdBrief> recentItems;

    public ArrayList<AdItem> categories;

    public ArrayList<QuestionItem> banners;

    public final AdRequestParams buildPageRequest(Context context, int page, int pageSize) {
        Calendar cal = Calendar.getInstance();
        // Subtracting on the DATE field moves across month and year ends, so the start is always
        // 30 calendar days before now.
        cal.add(Calendar.DATE, -30);
        Date fromDate = cal.getTime();

        // The pattern has no time part, so both range ends are sent as whole days in yyyy-MM-dd
        // form.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
        String sdate = simpleDateFormat.format(fromDate);
        Date toDate = new Date();
        String edate = simpleDateFormat.format(toDate);

        AdRequestParams params = new AdRequestParams();
        params.setDeviceId(AdUiUtils.getDeviceId(context));
        params.setUserId(AdInfoHolder.userId);
        params.setAdid(AdInfoHolder.adId);
        // idfa is always sent as an empty string by this builder.
        params.setIdfa("");
        params.setAppCode(AdInfoHolder.appCode);
        params.setSdate(sdate);
        params.setEdate(edate);
        params.setPage(page);
        params.setLimit(pageSize);
        return params;
    }


}
