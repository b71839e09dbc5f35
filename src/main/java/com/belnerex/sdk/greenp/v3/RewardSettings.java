/*
 * Keeps one process-wide AppConfig for the offerwall and builds it from JSON. loadSettings returns
 * the cached config unless it is missing or has no color; in that case it reads the JSON saved in
 * the "adbc_reward" preferences and, if that yields nothing, a built-in default. applySettings
 * does the JSON-to-AppConfig work for both and replaces the static field, leaving it null on any
 * error. Every caller gets the same static instance.
 */
package com.belnerex.sdk.greenp.v3;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RewardSettings {

    /**
     * Null until loadSettings or applySettings succeeds; applySettings resets it to null on
     * failure.
     */
    public static AppConfig settings;

    public static AppConfig loadSettings(Context context) {
        // A config whose color is null or empty counts as not loaded, so each call reloads until a
        // config with a color is in place.
        if (settings == null || settings.getColor() == null || settings.getColor().equals("")) {
            // 0. load from local storage
            JSONObject settingsJson = null;
            try {
                // Reads the JSON saved under "settings" in the "adbc_reward" preferences. With
                // nothing stored the empty string fails to parse, settingsJson stays null, and the
                // apply below leaves settings null.
                SharedPreferences pref = context.getSharedPreferences("adbc_reward", 0);
                String content = pref.getString("settings", "");
                settingsJson = new JSONObject(content);
            } catch (Exception e) {
            }

            // 1. parsing from local storage
            applySettings(settingsJson);

            // 2. default settings
            if (settings == null) {
                // Reached when nothing was stored or the stored JSON lacked a required key; the
                // default is applied but not saved to preferences.
                try {
                    // The default defines every key applySettings reads, with news_view "Y", so
                    // the three categories CPA, NEWS and SHOP are kept, with six, zero and five
                    // filters.
                    settingsJson = new JSONObject("{\"list_type\":\"L\",\"color\":\"#a8d20f\",\"font_color\":\"#ffffff\",\"small_font_color\":\"#444444\",\"small_bg_color\":\"#f8cf1c\",\"btn_color\":\"#a8d20f\",\"btn_type\":\"C\",\"btn_img\":\"\",\"icon_view\":\"Y\",\"news_view\":\"Y\",\"cate_order\":[{\"key\":\"CPA\",\"name\":\"참여하기\",\"filter_list\":[{\"key\":\"1\",\"name\":\"오픈하기\"},{\"key\":\"2\",\"name\":\"참여하기\"},{\"key\":\"3\",\"name\":\"SNS구독하기\"},{\"key\":\"4\",\"name\":\"게임하기\"},{\"key\":\"11\",\"name\":\"클릭하기\"},{\"key\":\"16\",\"name\":\"맞추기\"}]},{\"key\":\"NEWS\",\"name\":\"뉴스적립\",\"filter_list\":[]},{\"key\":\"SHOP\",\"name\":\"쇼핑하기\",\"filter_list\":[{\"key\":\"6\",\"name\":\"식품\"},{\"key\":\"7\",\"name\":\"생활\\\\/건강\"},{\"key\":\"9\",\"name\":\"화장품\\\\/미용\"},{\"key\":\"17\",\"name\":\"가전\"},{\"key\":\"19\",\"name\":\"주방용품\"}]}],\"title\":\"greenp offerwall\",\"imp_chk\":\"Y\",\"list_orderby\":\"N\",\"os_type\":\"A\",\"icon_img\":\"\",\"search_use\":\"Y\",\"top_msg\":\"Y\",\"cate_use\":\"Y\",\"ssm_use\":\"Y\",\"list_type_use\":\"Y\",\"cs_btn_use\":\"Y\",\"privacy_agree_use\":\"Y\",\"privacy_agree_content\":\"\",\"privacy_bottom_use\":\"Y\",\"mda_adid_no\":\"N\",\"zone_id\":\"\"}");
                } catch (JSONException e) {
                }
                applySettings(settingsJson);
            }
            // Logged at error level on every reload, whether the stored or the default JSON was
            // used.
            Log.e("GREENP_REWARD", "load saved settings");
        }
        return settings;
    }

    /**
     * Each scalar key is read with getString, which throws for a missing key, so a partial JSON
     * yields null rather than a half-filled config; a null argument fails the same way.
     */
    public static void applySettings(JSONObject settings) {
        try {
            // The new AppConfig is assigned to the static field before it is filled, so during
            // parsing settings points to a partial object, which the catch below clears if an
            // exception follows.
            RewardSettings.settings = new AppConfig();
            RewardSettings.settings.setOsType(settings.getString("os_type"));
            RewardSettings.settings.setBtnImg(settings.getString("btn_img"));
            RewardSettings.settings.setBtnType(settings.getString("btn_type"));
            RewardSettings.settings.setColor(settings.getString("color"));
            RewardSettings.settings.setFontColor(settings.getString("font_color"));
            RewardSettings.settings.setNewsView(settings.getString("news_view"));
            RewardSettings.settings.setImpChk(settings.getString("imp_chk"));
            RewardSettings.settings.setListType(settings.getString("list_type"));
            RewardSettings.settings.setTitle(settings.getString("title"));
            RewardSettings.settings.setSort(settings.getString("list_orderby"));
            RewardSettings.settings.setMenuFont(settings.getString("small_font_color"));
            RewardSettings.settings.setMenuBg(settings.getString("small_bg_color"));
            RewardSettings.settings.setBtnColor(settings.getString("btn_color"));
            RewardSettings.settings.setLogoIcon(settings.getString("icon_view"));
            RewardSettings.settings.setLogoImage(settings.getString("icon_img"));

            RewardSettings.settings.setEnableSearch(settings.getString("search_use"));
            RewardSettings.settings.setEnableProfile(settings.getString("top_msg"));
            RewardSettings.settings.setEnableCate(settings.getString("cate_use"));
            RewardSettings.settings.setEnableSubCate(settings.getString("ssm_use"));
            RewardSettings.settings.setEnableListType(settings.getString("list_type_use"));
            RewardSettings.settings.setEnableCs(settings.getString("cs_btn_use"));

            RewardSettings.settings.setEnablePrivacyAgree(settings.getString("privacy_agree_use"));
            RewardSettings.settings.setPrivacyAgreeContent(settings.getString("privacy_agree_content"));
            RewardSettings.settings.setEnablePrivacyInfo(settings.getString("privacy_bottom_use"));

            // Key names differ from setter names in several places, for example list_orderby feeds
            // setSort and zone_id feeds setUadSdkKey.
            RewardSettings.settings.setNoAdid(settings.getString("mda_adid_no"));
            RewardSettings.settings.setUadSdkKey(settings.getString("zone_id"));

            ArrayList<OfferCategory> cates = new ArrayList<>();
            // cate_order is an array of objects with key, name and filter_list; each becomes an
            // OfferCategory whose filters become KeyNameItem entries with key as code. Every
            // category needs a filter_list, even an empty one, or the whole config is dropped.
            JSONArray cateList = settings.getJSONArray("cate_order");
            for(int i= 0; i < cateList.length(); i++) {
                JSONObject cate = cateList.getJSONObject(i);
                String code = cate.getString("key");
                String name = cate.getString("name");
                ArrayList<KeyNameItem> filters = new ArrayList<>();
                JSONArray filterList = cate.getJSONArray("filter_list");
                for(int j = 0; j < filterList.length(); j++) {
                    JSONObject filter = filterList.getJSONObject(j);
                    String key = filter.getString("key");
                    String value = filter.getString("name");

                    KeyNameItem data = new KeyNameItem();
                    data.setCode(key);
                    data.setName(value);
                    filters.add(data);
                }

                OfferCategory data = new OfferCategory();
                data.setCode(code);
                data.setName(name);
                data.setFilterList(filters);
                cates.add(data);
            }

            // 뉴스 미사용 시 NEWS 카테고리 제거
            if (TextUtils.equals("N", RewardSettings.settings.getNewsView())) {
                // When news_view is exactly "N", the NEWS category is removed through the
                // iterator, so the default's three categories would shrink to CPA and SHOP; any
                // other value keeps it.
                Iterator<OfferCategory> keys = cates.iterator();
                while (keys.hasNext()) {
                    OfferCategory key = keys.next();
                    String $key = key.getCode();
                    if ("NEWS".equals($key))
                        keys.remove();
                }
            }
            RewardSettings.settings.setCateOrder(cates);
        } catch (Exception e) {
            // Any error, including a null argument, leaves settings null, which makes loadSettings
            // fall through to its default.
            RewardSettings.settings = null;
        }
    }
}
