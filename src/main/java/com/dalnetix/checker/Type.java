/*
 * Lists the engagement kinds the checker recognizes, each carrying the lowercase string returned
 * by getDescription. Every description equals an endpoint path declared in ApiService, while
 * ApiService's facebook_like has no constant here.
 */
package com.dalnetix.checker;

public enum Type {
    YOUTUBE_LIKE("youtube_like"),
    YOUTUBE_SUBSCRIBE("youtube_subscribe"),
    YOUTUBE_WATCH("youtube_watch"),

    INSTAGRAM_LIKE("instagram_like"),
    INSTAGRAM_FOLLOW("instagram_follow"),
    INSTAGRAM_REELS_LIKE("instagram_reels_like"),

    NAVERTV_LIKE("navertv_like"),
    NAVERTV_SUBSCRIBE("navertv_subscribe"),
    NAVERBAND("naverband"),
    NAVERSTORE_PRODUCT_LIKE("naverstore_product_like"),
    NAVERSTORE_STORE_LIKE("naverstore_store_like"),
    NAVERSTORE_TRAFFIC("naverstore_traffic"),
    NAVERMYPLACE("navermyplace"),
    NAVERMYPLACE_TRAFFIC("navermyplace_traffic"),
    KAKAOPLUS("kakaoplus"),
    KAKAOSTORY("kakaostory"),

    KAKAOTV_LIKE("kakaotv_like"),
    KAKAOTV_NOTIFY("kakaotv_notify"),
    VISIT_TRAFFIC("visit_traffic"),
    KAKAOSTORE_ITEM_LIKE("kakaostore_item_like"),
    KAKAOSTORE_ITEM_TRAFFIC("kakaostore_item_traffic"),
    KAKAOSTORE_STORE_LIKE("kakaostore_store_like"),
    KAKAOPLUS_ADD("kakaoplus_add"),
    FACEBOOK_FOLLOW("facebook_follow"),
    TWITTER_FOLLOW("twitter_follow"),
    NAVERBLOG_LIKE("naverblog_like"),
    GOOGLEMAP_LIKE("googlemap_like"),
    NAVERSTORE_PRODUCT_LIKE_V2("naverstore_product_like_v2"),
    /**
     * The semicolon on its own line ends the constant list, so new constants go above it.
     */
    NAVERSTORE_STORE_LIKE_V2("naverstore_store_like_v2")

    ;

    /**
     * The lowercase wire string for the constant, for example "youtube_like" for YOUTUBE_LIKE.
     */
    private final String description;

    Type(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
