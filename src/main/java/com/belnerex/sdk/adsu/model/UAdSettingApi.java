/*
 * Retrofit GET endpoints, where each map becomes the query string; settings parse into UAdDTO, and
 * status returns raw text.
 */
package com.belnerex.sdk.adsu.model;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface UAdSettingApi {
    @GET("/sdk/setting.html")
    Call<UAdDTO> getData(@QueryMap Map<String, String> params);

    @GET("/sdk/status.html")
    Call<String> sendStatus(@QueryMap Map<String, String> params);
}
