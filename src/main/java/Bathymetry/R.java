package Bathymetry;

public final class R {

    public static final class color {
        public static int native_ad_action_button = 0x7f0604c8;
        public static int native_ad_container_background = 0x7f0604c9;
        public static int native_ad_corner_flag = 0x7f0604ca;
    }

    public static final class drawable {
        public static int native_ad_fullscreen_btn = 0x7f08030d;
        public static int native_ad_fullscreen_close = 0x7f08030e;
        public static int native_ad_fullscreen_jump = 0x7f08030f;
        public static int native_ad_fullscreen_timer = 0x7f080310;
    }

    public static final class id {
        public static int ad_container = 0x7f0a0048;
        public static int advertiser_text_view = 0x7f0a0057;
        public static int body_text_view = 0x7f0a00c7;
        public static int cta_button = 0x7f0a0116;
        public static int icon_image_view = 0x7f0a01d9;
        public static int layout_container_ad = 0x7f0a02e0;
        public static int media_view_container = 0x7f0a03ce;
        public static int native_ad_view = 0x7f0a03fc;
        public static int options_view = 0x7f0a042b;
        public static int reward_ad_close = 0x7f0a045c;
        public static int reward_ad_close_wrapper = 0x7f0a045d;
        public static int reward_ad_countdown = 0x7f0a045e;
        public static int reward_ad_jump = 0x7f0a045f;
        public static int star_rating_view = 0x7f0a04bf;
        public static int text_view = 0x7f0a04f5;
        public static int title_text_view = 0x7f0a0504;
    }

    public static final class layout {
        public static int native_ad_fullscreen_activity = 0x7f0d018c;
        public static int native_custom_ad_fullscreen = 0x7f0d018d;
        public static int native_custom_ad_view = 0x7f0d018e;
        public static int native_custom_admob_view = 0x7f0d018f;
    }
}
