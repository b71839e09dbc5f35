/*
 * Talks to the settings server through Retrofit. fetchSettingData builds query parameters from
 * stored preferences, sends them to the setting endpoint, and on a valid reply loads ad zones into
 * UAdCommon's shared map and saves the ump and debug flags. It may then run the consent flow
 * before initializing MobileAds and calling back. sendStatus sends a single status report and only
 * logs the reply. settingMap and statusMap are rebuilt on each call, so one instance can be
 * reused.
 */
package com.belnerex.sdk.adsu.model;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.JsonWriter;

import com.belnerex.sdk.adsu.util.Log;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiConnection {
    private final String TAG = getClass().getSimpleName();
    private final String BASE_URL = "https://api.sdk.example/";

    /**
     * Set only by the Activity constructor; it stays null with the Context constructor, which
     * turns off the consent step in fetchSettingData.
     */
    private Activity activity;
    private Context context;
    private Map<String,String> settingMap,statusMap;

    public ApiConnection(Activity activity) {
        // The application context is used for preferences and MobileAds, and the Activity is kept
        // apart because the consent form needs it.
        this.context = activity.getApplicationContext();
        this.activity = activity;
    }

    public ApiConnection(Context context) {
        this.context = context;
    }

    /**
     * Calls back once per completed request: onSuccess only after MobileAds.initialize, and
     * onError for an HTTP error, an rst other than "0", failed consent or a network failure. An
     * exception thrown while the request is built is only logged.
     */
    public void fetchSettingData(ApiCallback callback){
        try{
            // Must run before getData because it fills the settingMap sent as the query string.
            setSettingParams();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            UAdSettingApi api = retrofit.create(UAdSettingApi.class);
            Call<UAdDTO> call = api.getData(settingMap);

            // Calling request() builds the request now, only so the full URL with its encoded
            // query can be logged.
            String requestUrl = call.request().url().toString();
            Log.write(TAG,"req url String : " + requestUrl);
            // Retrofit on Android delivers these callbacks on the main thread, which the consent
            // flow and MobileAds.initialize then run on.
            call.enqueue(new Callback<UAdDTO>() {
                @Override
                public void onResponse(Call<UAdDTO> call, Response<UAdDTO> response) {
                    // Both HTTP success and an rst of exactly "0" are needed; a null rst fails
                    // TextUtils.equals and goes to onError.
                    if (response.isSuccessful() && TextUtils.equals(response.body().getRst(),"0")) {
                        Log.write(TAG,"setting response Success");
                        UAdDTO.Data respData = response.body().getData();

                        UAdCommon uAdCommon = new UAdCommon();
                        // The entries go into UAdCommon's static map, so any UAdCommon instance
                        // created later can see these zones.
                        uAdCommon.convertUAdEntry(respData.getAdEntry());

                        String gdpr = respData.getUmp();
                        String debug = respData.getDebug();

                        SharedData sharedData = new SharedData(context);
                        sharedData.setData(SPFactor.SP_EE_PRIVACY,gdpr);
                        sharedData.setData(SPFactor.SP_DEBUG_MODE,debug);
                        // 가져온 적용정보를 세팅해준다.
                        Log.setDebug(Boolean.parseBoolean(debug));
                        // For example ump "true" with an Activity shows the consent form first,
                        // while ump "true" from the Context overload goes straight to
                        // initialization.
                        if(Boolean.parseBoolean(gdpr) && activity != null){
                            AdHelper.setConsentGdpr(activity, new AdHelper.OnConsentListener() {
                                @Override
                                public void onVerify() {
                                    MobileAds.initialize(context);
                                    callback.onSuccess();
                                }

                                @Override
                                public void onFailed() {
                                    callback.onError("GDPR Consent Check Failed!!");
                                }
                            });
                        } else {
                            MobileAds.initialize(context);
                            callback.onSuccess();
                        }
                    } else {
                        callback.onError("response data null");
                    }
                }

                @Override
                public void onFailure(Call<UAdDTO> call, Throwable t) {
                    Log.write(TAG, "UAD setting Api onFailure : " + t.getMessage());
                    t.printStackTrace();
                    callback.onError("Api Call Error!!");
                }
            });
        } catch (Exception e){
            Log.write(TAG,"Api Exception e : " + e.getMessage());
        }
    }

    /**
     * Sends the report without a caller callback; the reply is only written to the log.
     */
    public void sendStatus(String sessionStr, String typeStr, String sizeStr, String msgStr, String mediationStr){
        try{
            setStatusParam(sessionStr,typeStr,sizeStr,msgStr,mediationStr);
            // The scalars converter is added first so the Call<String> gets the raw body text;
            // Retrofit uses the first factory that accepts the type.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            UAdSettingApi api = retrofit.create(UAdSettingApi.class);
            Call<String> call = api.sendStatus(statusMap);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    Log.write(TAG,"sendStatus onResponse");
                    if (response.isSuccessful() && response.body() != null) {
                        // JSON 문자열로 받은 응답 본문을 객체로 변환하여 처리
                        String respString = response.body();

                        JsonParser parser = new JsonParser();
                        // A body that is not a JSON object throws here. A missing rst becomes null
                        // and fails the check below.
                        JsonObject jsonObject = (JsonObject) parser.parse(respString);
                        String rst = jsonObject.has("rst") ? jsonObject.get("rst").getAsString() : null;
                        if(TextUtils.equals(rst,"0")){
                            Log.write(TAG,"Api status response success!!");
                        }
                    } else {
                        Log.write(TAG,"Api status wrong response");
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.write(TAG, "Api status req Failed e : " + t.getMessage());
                }
            });
        } catch (Exception e){
            Log.write(TAG,"Api status req Exception e : " + e.getMessage());
        }
    }

    /**
     * Stored values default to "" so every key is present. The "version" entry is a whole JSON
     * document carried in one query parameter, for example
     * {"uad_ver":"1.0.1","origin_ver":"...","mediations":{...}}, which Retrofit URL-encodes.
     */
    private void setSettingParams(){
        SharedData sharedData = new SharedData(context);
        String appUnique = sharedData.getData(SPFactor.SP_APP_UNIQUE,"");
        String gaid = sharedData.getData(SPFactor.SP_ADID,"");
        String mobileId = sharedData.getData(SPFactor.SP_MOBILE_ID,"");
        String uid = sharedData.getData(SPFactor.SP_AD_USER,"");
        settingMap = new HashMap<>();
        settingMap.put("appId",appUnique);
        settingMap.put("advid",gaid);
        settingMap.put("deviceid",mobileId);
        settingMap.put("app_uid",uid);
        settingMap.put("platform","android");

        Log.write(TAG,"api set params 1: " + new Gson().toJson(settingMap));
        // 미디에이션 어댑터 버전
        String applovinVer = null,pangleVer = null,unityVer = null,metaVer = null;
        try{
            applovinVer = "11.11.3.0";
        } catch (Exception e){
            Log.write(TAG,"Applovin Adapter Dettach : " + e.getMessage());
        }
        try{
            pangleVer = "5.5.0.8.0";
        } catch (Exception e){
            Log.write(TAG,"Pangle Adapter Dettach : " + e.getMessage());
        }
        try{
            unityVer = "4.9.2.0";
        } catch (Exception e){
            Log.write(TAG,"Unity Adapter Dettach : " + e.getMessage());
        }
        try{
            metaVer = "6.16.0.0";
        } catch (Exception e){
            Log.write(TAG,"Meta Adapter Dettach : " + e.getMessage());
        }
        // Json 만들기 StringWriter와 JsonWriter 생성
        StringWriter stringWriter = new StringWriter();
        // android.util.JsonWriter writes into stringWriter, which holds the finished JSON text
        // once the outer endObject has run.
        JsonWriter jsonWriter = new JsonWriter(stringWriter);
        try {
            // JSON 작성 시작
            jsonWriter.beginObject();

            jsonWriter.name("uad_ver").value("1.0.1");
            jsonWriter.name("origin_ver").value(MobileAds.getVersion().toString());
            jsonWriter.name("mediations");
            jsonWriter.beginObject();
            // Each non-null version adds its key under "mediations", and a null one leaves the key
            // out.
            if(applovinVer != null) jsonWriter.name("applovin").value(applovinVer);
            if(pangleVer != null) jsonWriter.name("pangle").value(pangleVer);
            if(unityVer != null) jsonWriter.name("unityads").value(unityVer);
            if(metaVer != null) jsonWriter.name("meta").value(metaVer);
            jsonWriter.endObject();

            // JSON 작성 끝
            jsonWriter.endObject();
            Log.write(TAG,"mediation Json writer String : " + stringWriter);
        } catch (IOException e1) {
            Log.write(TAG,"mediation Json writer Error : " + e1.getMessage());
        }
        settingMap.put("version", stringWriter.toString());
        Log.write(TAG,"api set params 2: " + new Gson().toJson(settingMap));
    }

    /**
     * Uses the same four identity keys as the settings request, without platform or version, plus
     * the five status fields as given. A null argument makes Retrofit reject the query map when
     * the call is created, and sendStatus only logs that.
     */
    private void setStatusParam(String sessionStr, String typeStr, String sizeStr, String msgStr, String mediationStr){
        SharedData sharedData = new SharedData(context);
        String appUnique = sharedData.getData(SPFactor.SP_APP_UNIQUE,"");
        String gaid = sharedData.getData(SPFactor.SP_ADID,"");
        String mobileId = sharedData.getData(SPFactor.SP_MOBILE_ID,"");
        String uid = sharedData.getData(SPFactor.SP_AD_USER,"");

        statusMap = new HashMap<>();
        statusMap.put("appId",appUnique);
        statusMap.put("advid",gaid);
        statusMap.put("deviceid",mobileId);
        statusMap.put("app_uid",uid);

        statusMap.put("sessionid",sessionStr);
        statusMap.put("type",typeStr);
        statusMap.put("size",sizeStr);
        statusMap.put("status",msgStr);
        statusMap.put("mediation",mediationStr);
    }

    public interface ApiCallback{
        void onSuccess();
        /**
         * Receives a short readable message such as "Api Call Error!!", not a numeric code.
         */
        void onError(String code);
    }
}
