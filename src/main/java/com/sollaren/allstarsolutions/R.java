package com.sollaren.allstarsolutions;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int backgroundStretch = 2130968703;
        public static int locationType = 2130969359;
        public static int mCode = 2130969364;
        public static int mediaCode = 2130969429;
        public static int mediaType = 2130969430;
        public static int media_Type = 2130969431;
        public static int pCode = 2130969545;
        public static int publisherCode = 2130969588;
        public static int sCode = 2130969615;
        public static int sectionCode = 2130969646;
        public static int store_url = 2130969756;
        public static int storeurl = 2130969757;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131099718;
        public static int blue_grey_700 = 2131099719;
        public static int colorAccent = 2131099756;
        public static int colorPrimary = 2131099757;
        public static int colorPrimaryDark = 2131099758;
        public static int ic_launcher_background = 2131099916;
        public static int orange = 2131100598;
        public static int purple_500 = 2131100678;
        public static int screen_bg_dark = 2131100683;
        public static int white = 2131100777;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_baseline_restore_24 = 2131231366;
        public static int ic_launcher_background = 2131231376;
        public static int smaad_close = 2131231572;
        public static int smaad_replay = 2131231573;

        private drawable() {
        }
    }

    public static final class id {
        public static int button1 = 2131362056;
        public static int button2 = 2131362057;
        public static int con = 2131362327;
        public static int imageView = 2131362598;
        public static int info = 2131362650;
        public static int layoutClose = 2131362698;
        public static int loading = 2131362829;
        public static int login_button = 2131362832;
        public static int main_layout = 2131362839;
        public static int smaad_video_close = 2131363116;
        public static int smaad_video_endcard = 2131363117;
        public static int smaad_video_endcard_layout = 2131363118;
        public static int smaad_video_replay = 2131363119;
        public static int smaad_video_view = 2131363120;
        public static int smaad_video_view_layout = 2131363121;
        public static int textClose = 2131363198;
        public static int textCloseF = 2131363199;
        public static int webView = 2131363448;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_banner = 2131558429;
        public static int activity_facebook_siginin = 2131558431;
        public static int activity_main = 2131558433;
        public static int activity_siginin = 2131558476;
        public static int smaad_video = 2131558881;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755009;
        public static int ic_launcher_foreground = 2131755010;
        public static int ic_launcher_round = 2131755011;
        public static int ic_wait = 2131755013;
        public static int splash = 2131755022;

        private mipmap() {
        }
    }

    public static final class string {
        public static int BN_EM = 2131951616;
        public static int GOOGLE_SERVER_CLIENT_ID = 2131951618;
        public static int MB_NO = 2131951619;
        public static int MB_OK = 2131951620;
        public static int MB_VDEMP = 2131951621;
        public static int MB_VDERR = 2131951622;
        public static int PERMISSION_CAMERA_NEED = 2131951623;
        public static int PERMISSION_DENIED = 2131951624;
        public static int PERMISSION_PUSH_NEED = 2131951625;
        public static int UPLOAD_IMAGE_POP = 2131951626;
        public static int URL_ADDRESS = 2131951627;
        public static int URL_ADDRESS_DEV = 2131951628;
        public static int about_code = 2131951656;
        public static int admob_key = 2131951701;
        public static int adpopcorn_app_key = 2131951702;
        public static int adpopcorn_interstitial_ad_key = 2131951703;
        public static int app_name = 2131951762;
        public static int default_notification_channel_id = 2131951842;
        public static int facebook_app_id = 2131951867;
        public static int facebook_client_token = 2131951869;
        public static int fb_login_protocol_scheme = 2131951877;
        public static int firebase_database_url = 2131951973;
        public static int gad_key = 2131952072;
        public static int gcm_defaultSenderId = 2131952076;
        public static int google_api_key = 2131952078;
        public static int google_app_id = 2131952079;
        public static int google_crash_reporting_api_key = 2131952080;
        public static int google_storage_bucket = 2131952081;
        public static int eltetec_key = 2131952355;
        public static int project_id = 2131952595;
        public static int restore_purchases = 2131952604;
        public static int smaad_screen_type = 2131952627;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2132017200;

        private style() {
        }
    }

    public static final class styleable {
        public static int com_mapps_android_view_AdView_backgroundStretch;
        public static int com_mapps_android_view_AdView_locationType = 1;
        public static int com_mapps_android_view_AdView_mediaCode = 2;
        public static int com_mapps_android_view_AdView_mediaType = 3;
        public static int com_mapps_android_view_AdView_publisherCode = 4;
        public static int com_mapps_android_view_AdView_sectionCode = 5;
        public static int com_mapps_android_view_AdView_storeurl = 6;
        public static int com_mapps_android_view_EndingAdView_mCode;
        public static int com_mapps_android_view_EndingAdView_media_Type = 1;
        public static int com_mapps_android_view_EndingAdView_pCode = 2;
        public static int com_mapps_android_view_EndingAdView_sCode = 3;
        public static int com_mapps_android_view_EndingAdView_store_url = 4;
        public static int[] com_mapps_android_view_AdView = new int[]{2130968703, 2130969359, 2130969429, 2130969430, 2130969588, 2130969646, 2130969757};
        public static int[] com_mapps_android_view_EndingAdView = new int[]{2130969364, 2130969431, 2130969545, 2130969615, 2130969756};

        private styleable() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2132148228;

        private xml() {
        }
    }
}
