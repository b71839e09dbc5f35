/*
 * Integer flags for an ad's state, passed to UAdStatusDAO.setState and isState. The seven base
 * values are single bits; each further value is 0x7f with exactly one base bit cleared, e.g. IDLE
 * is 0x7f minus ACTIVE (0x01).
 */
package com.belnerex.sdk.adsu.util;

public class AdStatusFactor {
    //기본 액션 1,2,4,8,16,32,64
    public static final int ACTIVE = 0x01;
    public static final int LOADED = 0x02;
    public static final int SHOW = 0x04;
    public static final int DISPLAY = 0x08;
    public static final int COMPLETE = 0x10;
    public static final int FAILED = 0x20;
    public static final int FAIL_NO_FILL = 0x0040;

    //추가상태
    public static final int NO_SHOW = 0x7b; //1,2,8,16,32,64
    public static final int READY = 0x7d; //1,4,8,16,32,64
    public static final int CLOSE = 0x77; //1,2,4,16,32,64
    public static final int SKIP = 0x6f; //1,2,4,8,32,64
    public static final int IDLE = 0x7e; //2,4,8,16,32,64
    public static final int ETC = 0x3f; //1,2,4,8,16,32
    public static final int NO_FAIL = 0x5f; //1,2,4,8,16,64
}
