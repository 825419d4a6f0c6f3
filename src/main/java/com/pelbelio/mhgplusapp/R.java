package com.pelbelio.mhgplusapp;

public final class R {
  private R() {
  }

  public static final class dimen {
    public static int label_list_grid_spacing = 2131099838;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int bg_mhg_plus_label_list_filter = 2131165325;

    public static int bg_mhg_plus_label_list_item_1 = 2131165326;

    public static int bg_mhg_plus_label_list_item_2 = 2131165327;

    private drawable() {
    }
  }

  public static final class id {
    public static int btn_back = 2131230865;

    public static int btn_category = 2131230880;

    public static int btn_label_source = 2131230900;

    public static int btn_new_label = 2131230909;

    public static int et_search = 2131231037;

    public static int fl_container = 2131231058;

    public static int iv_category = 2131231129;

    public static int iv_image = 2131231134;

    public static int iv_message = 2131231136;

    public static int recyclerView = 2131231366;

    public static int swipeRefreshLayout = 2131231502;

    public static int tv_name = 2131231587;

    public static int tv_size = 2131231594;

    public static int wrapper_empty_result = 2131231680;

    public static int wrapper_filter = 2131231681;

    public static int wrapper_loading = 2131231685;

    private id() {
    }
  }

  public static final class layout {
    public static int activity_mhg_plus_label_list = 2131427380;

    public static int fragment_mhg_plus_label_list = 2131427445;

    public static int item_mhg_plus_label_list = 2131427462;

    private layout() {
    }
  }
}
