package com.belnerex.sdk.greenp.v3;

import android.os.Handler;
import android.view.View;

/**
 * 중복클릭방지 클릭이벤트 abstract class
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    /**
     * Is false from a click until one second later.
     */
    public boolean enabled = true;

    /**
     * 클릭이벤트 처리
     */
    public abstract void onDebouncedClick(View v);

    /**
     * onClick 이벤트 최초에 실행되는 콜백 함수
     */
    @Override
    public void onClick(final View v) {
        // Clicks made while disabled are dropped, not queued.
        if (enabled) {
            enabled = false;
            onDebouncedClick(v);

            // 1초후 클릭 이벤트처리 가능
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    enabled = true;
                }
            }, 1000);
        }
    }
}
