/*
 * Fetches greenp offerwall data: fetchAdList pages through the ad list, and fetchBanners loads the
 * top and list banners. Both fill a request object from the device id and static AdInfoHolder
 * values, serialize it with JsonMapper and send it with an ApiRequestTask on the thread pool. The
 * task's listener parses the reply and hands the result or the failure message to the caller's
 * callback. fetchAdList also keeps state: the ads field collects every page of one listing and is
 * reset when page 1 is requested.
 */
package com.belnerex.sdk.greenp.v3;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class AdLoader {

    /**
     * Null until the first page-1 request; it is public and is the same object every onDataLoaded
     * call receives, so callers see later pages appended to it.
     */
    public ArrayList<AdInfo> ads;

    public interface BannerLoadCallback {
        void onBannersLoaded(ArrayList<BannerAdItem> slideBanners, BannerAdItem fixedBanner, UAdItem uadReward);

        void onBannerFailure(String message);
    }

    public interface AdRequestCallback {
        void onBanners(BannerAdItem topBanner, ArrayList<BannerAdItem> listBanner);
        void onError(String message);
    }

    /**
     * Removes ads whose OS type is "I", in any case, through the iterator, so the list must be
     * mutable. A null OS type throws, and fetchAdList reports that as an error.
     */
    public static void removeIosAds(AdLoader loader, ArrayList<AdInfo> ads) {
        Iterator<AdInfo> iterator = ads.iterator();
        while (iterator.hasNext()) {
            AdInfo ad = iterator.next();
            String osType = ad.getOsType();
            // Any other OS type, including the empty string, keeps the ad.
            if (TextUtils.equals(osType.toUpperCase(), "I")) {
                iterator.remove();
            }
        }
    }

    public void fetchAdList(Context ctx, String cate, int sort, int page, int limit, String searchText, AdListView<AdInfo> callback) {
        // The else belongs to the inner if: page 1 clears or creates the list and later pages
        // leave it as it is. Page 1 must come first, since only it creates the list.
        if (page == 1)
            if (ads != null)
                ads.clear();
            else
                ads = new ArrayList<>();

        AdListRequest params = new AdListRequest();
        params.setDeviceId(AdUiUtils.getDeviceId(ctx));
        // These are read from the static AdInfoHolder at call time, so the request carries
        // whatever it holds then.
        params.setUserId(AdInfoHolder.userId);
        params.setAdid(AdInfoHolder.adId);
        // idfa is always sent as an empty string.
        params.setIdfa("");
        params.setAppCode(AdInfoHolder.appCode);
        params.setSort(sort);
        params.setPage(page);
        params.setLimit(limit);
        params.setCate(cate);
        params.setKeyword(searchText);
        JsonMapper json;
        try
        {
            json = new JsonMapper();
            // The endpoint is decrypted on every call; a decryption or serialization failure is
            // caught below and reported through showError, and no request is sent.
            String url = AesDecryptor.decrypt("RoiJdKyL1l52kgVmwMrjFnm7c7iXMmZm9JkA/DRBHXXV7VwRjLHzZGU+d1fVIyVo", "AES_KEY_PLACEHOLDER");

            // Runs on the main thread after the request. An empty reply makes the JSONObject
            // constructor throw, which is reported through showError.
            ApiRequestTask task = new ApiRequestTask(url, json.toJson(params), new ApiRequestTask.HttpListener() {
                @Override
                public void onResponse(String res) {
                    try {
                        JSONObject rawResponse = new JSONObject(res);
                        RewardListResponse response = json.fromJson(rawResponse, RewardListResponse.class);
                        // A status of "0" or "S" both count as success.
                        if (TextUtils.equals(response.getStatus(), "0")
                                || TextUtils.equals(response.getStatus(), "S")) {
                            // This local list shadows the field; AdLoader.this.ads is the list
                            // accumulated across pages.
                            ArrayList<AdInfo> ads = response.getList();
                            removeIosAds(AdLoader.this, ads);

                            // Pages accumulate into one list, and the same list object goes to the
                            // callback each time.
                            AdLoader.this.ads.addAll(ads);
                            int curPg = Integer.parseInt(response.getNowPage());
                            int maxPg = Integer.parseInt(response.getTotPage());
                            // Last page once the current page reaches the total, e.g. 3 of 3 gives
                            // true. Non-numeric page strings throw and become an error.
                            callback.onDataLoaded(maxPg <= curPg, AdLoader.this.ads);
                        } else {
                            // A failure status hands the reply's msg to showError; the list keeps
                            // what earlier pages added.
                            callback.showError(response.getMsg());
                        }
                    } catch (Exception e) {
                        callback.showError(e.getMessage());
                    }
                }
            });
            // THREAD_POOL_EXECUTOR lets requests run in parallel, not one after another, so two
            // pages requested together append their ads in whichever order their replies arrive.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            callback.showError(e.getMessage());
        }
    }

    /**
     * Uses the same identity fields as fetchAdList but no paging or search; it keeps no state and
     * passes both banner parts straight to the callback.
     */
    public void fetchBanners(Context ctx, AdRequestCallback callback) {
        AdIdInfo params = new AdIdInfo();
        params.setDeviceId(AdUiUtils.getDeviceId(ctx));
        params.setUserId(AdInfoHolder.userId);
        params.setAdid(AdInfoHolder.adId);
        params.setIdfa("");
        params.setAppCode(AdInfoHolder.appCode);
        JsonMapper json;
        try {
            json = new JsonMapper();
            String url = AesDecryptor.decrypt("RoiMkSbR4o26mbFisVkjYexX84JsBVyLofM4WWp/6XoC6EyJUf1+S8Nct6zkApOb", "AES_KEY_PLACEHOLDER");

            ApiRequestTask task = new ApiRequestTask(url, json.toJson(params), new ApiRequestTask.HttpListener() {
                @Override
                public void onResponse(String res) {
                    try {
                        JSONObject rawResponse = new JSONObject(res);
                        AdDataResponse response = json.fromJson(rawResponse, AdDataResponse.class);
                        // As in fetchAdList, "0" and "S" are the success statuses; anything else
                        // passes the reply's msg to onError.
                        if (TextUtils.equals(response.getStatus(), "0")
                                || TextUtils.equals(response.getStatus(), "S")) {
                            BannerData data = response.getData();
                            // A missing data object throws here and is reported through onError.
                            callback.onBanners(data.getTopBanner(), data.getListBanner());
                        } else {
                            callback.onError(response.getMsg());
                        }
                    } catch (Exception e) {
                        callback.onError(e.getMessage());
                    }
                }
            });
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            // Errors before the task starts, such as a failed decryption, are reported at once on
            // the calling thread.
            callback.onError(e.getMessage());
        }
    }
}
