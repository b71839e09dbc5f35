package com.belnerex.sdk.greenp.v3;

/**
 * 요청 결과를 전달받는 콜백 인터페이스
 */
public interface ResultCallback {

    /**
     * 성공 콜백
     */
    void onSuccess();


    /**
     * 실패 콜백
     *
     * @param message 실패 사유
     */
    void onError(String message);

}
