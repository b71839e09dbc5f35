package com.belnerex.sdk.adsu.util;

/**
 * Both base addresses already end with a slash.
 */
public class ApiFactor {
    // Uad Api JSON 정보 가져오는 URL
    public static final String UAD_SETTING_ADS = "https://settings.example/";
    // 송출 URL
    public static final String UAD_STATUS = "https://status.example/";
}
