package com.pelbelio.app;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static int shadowColor = 2130904105;
    }

    public static final class color {
        private color() {}

        public static int ic_launcher_background = 2131034273;

        public static int selector_back_next = 2131034954;
    }

    public static final class dimen {
        private dimen() {}

        public static int my_scan_multi_codes_icon_widths = 2131100462;

        public static int my_scan_window_corner_width = 2131100463;
    }

    public static final class drawable {
        private drawable() {}

        public static int custom_scan_ray = 2131165358;

        public static int ic_launcher_background = 2131165391;

        public static int ic_launcher_foreground = 2131165392;

        public static int icon_back = 2131165404;

        public static int icon_torch_off = 2131165406;

        public static int icon_torch_on = 2131165407;

        public static int icv_back = 2131165411;

        public static int icv_close = 2131165416;

        public static int icv_next = 2131165459;

        public static int scan_from_gallery_normal = 2131165594;

        public static int scan_from_gallery_pressed = 2131165595;

        public static int selector_scan_from_gallery = 2131165627;

        public static int selector_torch = 2131165629;

        public static int splash = 2131165638;
    }

    public static final class id {
        private id() {}

        public static int bt_forward = 2131230855;

        public static int btn_back = 2131230865;

        public static int btn_close = 2131230881;

        public static int btn_gallery = 2131230896;

        public static int btn_torch = 2131230921;

        public static int finder_view = 2131231051;

        public static int fragment_result_container = 2131231067;

        public static int fragment_scan_container = 2131231068;

        public static int fragment_webview_container = 2131231069;

        public static int ic_back = 2131231098;

        public static int iv_back = 2131231127;

        public static int iv_gallery = 2131231132;

        public static int iv_torch = 2131231140;

        public static int ll_title = 2131231161;

        public static int ll_torch = 2131231162;

        public static int ray = 2131231327;

        public static int ray_view = 2131231328;

        public static int recycler_view_results = 2131231367;

        public static int rv_results = 2131231397;

        public static int scan_view = 2131231416;

        public static int surface_view = 2131231501;

        public static int text_result_data = 2131231535;

        public static int text_result_type = 2131231536;

        public static int top_bar = 2131231559;

        public static int tv_tip = 2131231597;

        public static int tv_title = 2131231598;

        public static int tv_torch_desc = 2131231599;

        public static int tv_url = 2131231600;

        public static int view_wrapper = 2131231630;

        public static int webview_container = 2131231638;
    }

    public static final class layout {
        private layout() {}

        public static int activity_custom_scan = 2131427374;

        public static int activity_custom_scan_with_fragment = 2131427375;

        public static int activity_custom_webview = 2131427376;

        public static int activity_main = 2131427379;

        public static int activity_scan_test = 2131427381;

        public static int activity_scanpage = 2131427382;

        public static int fragment_custom_scan = 2131427416;

        public static int fragment_scanpage = 2131427446;

        public static int fragment_test_result_list = 2131427447;

        public static int item_test_scan_result = 2131427463;

        public static int view_custom_scan_2 = 2131427573;

        public static int view_scan = 2131427574;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131558448;

        public static int ic_launcher_round = 2131558449;

        public static int icon_back = 2131558453;

        public static int my_scan_icon_enter = 2131558459;

        public static int my_scan_ray = 2131558460;

        public static int my_torch_off = 2131558461;

        public static int my_torch_on = 2131558462;

        public static int scan_from_gallery_normal = 2131558463;

        public static int scan_from_gallery_pressed = 2131558464;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131755045;

        public static int custom_url_scheme = 2131755088;

        public static int package_name = 2131755210;

        public static int title_activity_main = 2131755232;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 2131820558;

        public static int AppTheme_NoActionBar = 2131820559;

        public static int AppTheme_NoActionBarLaunch = 2131820560;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] scan = { 2130904105 };

        public static int scan_shadowColor = 0;
    }

    public static final class xml {
        private xml() {}

        public static int config = 2131951617;

        public static int file_paths = 2131951618;
    }
}
