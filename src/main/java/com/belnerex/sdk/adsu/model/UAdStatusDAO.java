package com.belnerex.sdk.adsu.model;

import com.belnerex.sdk.adsu.util.AdStatusFactor;

/**
 * Holds up to seven flags in bits 0-6 (values 1 to 64). A single bit value sets that flag, and
 * each mask such as 0x7E (all bits except 1) clears one flag. Other values are ignored.
 */
public class UAdStatusDAO {
    private int state = 0; // 초기 상태는 0으로 설정

    // 단일 비트 값은 상태에 추가하고, 마스크 값은 해당 비트를 제거한다.
    public void setState(int val) {
        switch (val) {
            case AdStatusFactor.ACTIVE:
            case AdStatusFactor.LOADED:
            case AdStatusFactor.SHOW:
            case AdStatusFactor.DISPLAY:
            case AdStatusFactor.COMPLETE:
            case AdStatusFactor.FAILED:
                state |= val;
                break;
            case AdStatusFactor.FAIL_NO_FILL:
                state |= val;
                break;
            case AdStatusFactor.ETC:
            case AdStatusFactor.NO_FAIL:
            case AdStatusFactor.SKIP:
            case AdStatusFactor.CLOSE:
            case AdStatusFactor.NO_SHOW:
            case AdStatusFactor.READY:
            case AdStatusFactor.IDLE:
                state &= val;
                break;
            default:
        }
    }

    public int getState() {
        return state;
    }

    /**
     * For the bits 1 to 64, returns true when that bit is set: with state 0x04, isState(4) gives
     * 0x04|0x7B = 0x7F. For a mask, returns true when its missing bit is clear. Other values
     * return true only when all seven bits are set (0x7F).
     */
    public boolean isState(int val) {
        int current = state;
        switch (val) {
            case AdStatusFactor.ACTIVE:
                return (current | AdStatusFactor.IDLE) == 0x7F;
            case AdStatusFactor.LOADED:
                return (current | AdStatusFactor.READY) == 0x7F;
            case AdStatusFactor.SHOW:
                return (current | AdStatusFactor.NO_SHOW) == 0x7F;
            case AdStatusFactor.DISPLAY:
                return (current | AdStatusFactor.CLOSE) == 0x7F;
            case AdStatusFactor.COMPLETE:
                return (current | AdStatusFactor.SKIP) == 0x7F;
            case AdStatusFactor.FAILED:
                return (current | AdStatusFactor.NO_FAIL) == 0x7F;
            case AdStatusFactor.FAIL_NO_FILL:
                return (current | AdStatusFactor.ETC) == 0x7F;
            case AdStatusFactor.ETC:
            case AdStatusFactor.NO_FAIL:
            case AdStatusFactor.SKIP:
            case AdStatusFactor.CLOSE:
            case AdStatusFactor.NO_SHOW:
            case AdStatusFactor.READY:
            case AdStatusFactor.IDLE:
                return (current | val) != 0x7F;
            default:
        }
        return current == 0x7F;
    }
}
