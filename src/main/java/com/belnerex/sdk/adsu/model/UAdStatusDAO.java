package com.belnerex.sdk.adsu.model;

/**
 * Holds up to seven flags in bits 0-6 (values 1 to 64). A single bit value sets that flag, and
 * each mask such as 0x7E (all bits except 1) clears one flag. Other values are ignored.
 */
public class UAdStatusDAO {
    private int state = 0; // 초기 상태는 0으로 설정

    // 단일 비트 값은 상태에 추가하고, 마스크 값은 해당 비트를 제거한다.
    public void setState(int val) {
        switch (val) {
            case 1:
            case 2:
            case 4:
            case 8:
            case 16:
            case 32:
                state |= val;
                break;
            case 64:
                state |= val;
                break;
            case 0x3F:
            case 0x5F:
            case 0x6F:
            case 0x77:
            case 0x7B:
            case 0x7D:
            case 0x7E:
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
            case 1:
                return (current | 0x7E) == 0x7F;
            case 2:
                return (current | 0x7D) == 0x7F;
            case 4:
                return (current | 0x7B) == 0x7F;
            case 8:
                return (current | 0x77) == 0x7F;
            case 16:
                return (current | 0x6F) == 0x7F;
            case 32:
                return (current | 0x5F) == 0x7F;
            case 64:
                return (current | 0x3F) == 0x7F;
            case 0x3F:
            case 0x5F:
            case 0x6F:
            case 0x77:
            case 0x7B:
            case 0x7D:
            case 0x7E:
                return (current | val) != 0x7F;
            default:
        }
        return current == 0x7F;
    }
}
