package com.galrovex.sdk;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int black = 0x7f060046;
        public static int bt_primary = 0x7f060052;
        public static int bt_tv_point = 0x7f060053;
        public static int grey = 0x7f0600ed;
        public static int orange = 0x7f0603b6;
        public static int purple_200 = 0x7f060405;
        public static int purple_500 = 0x7f060406;
        public static int purple_700 = 0x7f060407;
        public static int red = 0x7f060408;
        public static int teal_200 = 0x7f06041d;
        public static int teal_700 = 0x7f06041e;
        public static int white = 0x7f060469;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_launcher_background = 0x7f080290;
        public static int ic_launcher_foreground = 0x7f080291;
        public static int overlay_background = 0x7f080336;
        public static int overlay_white_background = 0x7f080337;
        public static int timer = 0x7f080357;
        public static int white_background = 0x7f0803b6;
    }

    public static final class id {
        private id() {}

        public static int btn_close = 0x7f0a00fd;
        public static int btn_close1 = 0x7f0a00fe;
        public static int btn_show = 0x7f0a0105;
        public static int desc_countdown = 0x7f0a0245;
        public static int desc_more = 0x7f0a0247;
        public static int desc_product = 0x7f0a0248;
        public static int desc_save = 0x7f0a0249;
        public static int desc_scroll = 0x7f0a024a;
        public static int desc_step0 = 0x7f0a024b;
        public static int desc_step1 = 0x7f0a024c;
        public static int desc_step2 = 0x7f0a024d;
        public static int desc_step3 = 0x7f0a024e;
        public static int desc_step4 = 0x7f0a024f;
        public static int desc_step5 = 0x7f0a0250;
        public static int desc_step6 = 0x7f0a0251;
        public static int desc_tab = 0x7f0a0252;
        public static int recycle_view = 0x7f0a04d7;
        public static int step_count = 0x7f0a0552;
        public static int thumb = 0x7f0a0612;
        public static int toolbar = 0x7f0a0624;
        public static int tvCan = 0x7f0a0640;
        public static int tvName = 0x7f0a0641;
        public static int tvPoint = 0x7f0a0642;
        public static int tvType = 0x7f0a0643;
        public static int tv_count = 0x7f0a0645;
        public static int tv_count_desc = 0x7f0a0646;
        public static int tv_more = 0x7f0a064c;
        public static int tv_point = 0x7f0a064d;
        public static int tv_tab = 0x7f0a064f;
        public static int tv_title = 0x7f0a0651;
        public static int webview = 0x7f0a067a;
    }

    public static final class layout {
        private layout() {}

        public static int activity_list = 0x7f0d0020;
        public static int activity_mission = 0x7f0d0022;
        public static int activity_np_save = 0x7f0d0023;
        public static int activity_np_save2 = 0x7f0d0024;
        public static int activity_np_traffic = 0x7f0d0025;
        public static int activity_ns_traffic = 0x7f0d0026;
        public static int item_ad = 0x7f0d013a;
        public static int layout_more = 0x7f0d0149;
        public static int layout_search = 0x7f0d0186;
        public static int layout_timer = 0x7f0d0187;
    }
}
