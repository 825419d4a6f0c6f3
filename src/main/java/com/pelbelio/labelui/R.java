package com.pelbelio.labelui;

/**
 * An app's R class.
 */
public final class R {
  private R() {
  }

  /**
   * Attribute resources.
   */
  public static final class attr {
    private attr() {
    }

    public static int addBackground = 2130903081;

    public static int backgroud = 2130903117;

    public static int buttonWidth = 2130903203;

    public static int defaultNum = 2130903421;

    public static int editable = 2130903469;

    public static int editextWidth = 2130903470;

    public static int individer = 2130903648;

    public static int labelHeight = 2130903731;

    public static int labelWidth = 2130903734;

    public static int maxNum = 2130903910;

    public static int minNum = 2130903923;

    public static int paperHeight = 2130904020;

    public static int paperWidth = 2130904021;

    public static int subBackground = 2130904185;

    public static int textColor = 2130904282;

    public static int textSize = 2130904301;
  }

  /**
   * Attribute styleable resources.
   */
  public static final class styleable {
    private styleable() {
    }

    public static int[] NewLabelExampleView = { 2130903731, 2130903734, 2130904020, 2130904021 };

    public static int[] NumberButton = { 2130903081, 2130903117, 2130903203, 2130903421, 2130903469, 2130903470, 2130903648, 2130903910, 2130903923, 2130904185, 2130904282, 2130904301 };

    /**
     * @attr description com.pelbelio.labelui:addBackground
     */
    public static int NumberButton_addBackground = 0;

    /**
     * @attr description com.pelbelio.labelui:backgroud
     */
    public static int NumberButton_backgroud = 1;

    /**
     * @attr description com.pelbelio.labelui:buttonWidth
     */
    public static int NumberButton_buttonWidth = 2;

    /**
     * @attr description com.pelbelio.labelui:defaultNum
     */
    public static int NumberButton_defaultNum = 3;

    /**
     * @attr description com.pelbelio.labelui:editable
     */
    public static int NumberButton_editable = 4;

    /**
     * @attr description com.pelbelio.labelui:editextWidth
     */
    public static int NumberButton_editextWidth = 5;

    /**
     * @attr description com.pelbelio.labelui:individer
     */
    public static int NumberButton_individer = 6;

    /**
     * @attr description com.pelbelio.labelui:maxNum
     */
    public static int NumberButton_maxNum = 7;

    /**
     * @attr description com.pelbelio.labelui:minNum
     */
    public static int NumberButton_minNum = 8;

    /**
     * @attr description com.pelbelio.labelui:subBackground
     */
    public static int NumberButton_subBackground = 9;

    /**
     * @attr description com.pelbelio.labelui:textColor
     */
    public static int NumberButton_textColor = 10;

    /**
     * @attr description com.pelbelio.labelui:textSize
     */
    public static int NumberButton_textSize = 11;

    /**
     * @attr description com.pelbelio.labelui:labelHeight
     */
    public static int NewLabelExampleView_labelHeight = 0;

    /**
     * @attr description com.pelbelio.labelui:labelWidth
     */
    public static int NewLabelExampleView_labelWidth = 1;

    /**
     * @attr description com.pelbelio.labelui:paperHeight
     */
    public static int NewLabelExampleView_paperHeight = 2;

    /**
     * @attr description com.pelbelio.labelui:paperWidth
     */
    public static int NewLabelExampleView_paperWidth = 3;
  }

  /**
   * Animation resources.
   */
  public static final class anim {
    private anim() {
    }

    public static int slide_in_from_right = 2130772028;

    public static int slide_out_to_right = 2130772029;

    public static int stay_still = 2130772030;
  }

  /**
   * Color resources.
   */
  public static final class color {
    private color() {
    }

    public static int bg_loading = 2131034157;

    public static int black_text_color = 2131034172;

    public static int color_split = 2131034196;

    public static int device_icon_color = 2131034237;

    public static int device_item_bg = 2131034238;

    public static int device_item_bg_pressed = 2131034239;

    public static int divider_color = 2131034250;

    public static int gray_text = 2131034269;

    public static int gray_text_light = 2131034270;

    public static int primary_color = 2131034934;

    public static int primary_color_button_bg = 2131034935;

    public static int primary_color_deep = 2131034936;

    public static int primary_press_color = 2131034942;

    public static int ripple_color = 2131034947;

    public static int text_color = 2131034963;
  }

  /**
   * Dimension resources.
   */
  public static final class dimen {
    private dimen() {
    }

    public static int bluetooth_list_spacing = 2131099745;

    public static int input_bg_radius = 2131099834;
  }

  /**
   * Drawable resources.
   */
  public static final class drawable {
    private drawable() {
    }

    public static int bg_bottom_dialog_gray = 2131165315;

    public static int bg_editor_loading = 2131165318;

    public static int bg_label_setting_edittext = 2131165324;

    public static int bg_my_device_button = 2131165328;

    public static int bg_ripple_activity_fragment_color = 2131165329;

    public static int bg_white_bottom = 2131165337;

    public static int bg_white_center = 2131165338;

    public static int bg_white_radius = 2131165339;

    public static int bg_white_top = 2131165340;

    public static int icv_arrow_down = 2131165408;

    public static int icv_arrow_up = 2131165410;

    public static int icv_edit = 2131165422;

    public static int icv_item_printer_more = 2131165437;

    public static int icv_no_data = 2131165461;

    public static int icv_refresh = 2131165473;

    public static int selector_orange_line_round_button = 2131165623;

    public static int selector_orange_round_button = 2131165624;
  }

  /**
   * Id resources.
   */
  public static final class id {
    private id() {
    }

    public static int btn_back = 2131230865;

    public static int btn_ok = 2131230910;

    public static int category_wrap = 2131230933;

    public static int et_name = 2131231035;

    public static int fl_container = 2131231058;

    public static int fragment_container = 2131231065;

    public static int global_loading = 2131231076;

    public static int label_name_wrap = 2131231143;

    public static int label_setting_fragment_container = 2131231144;

    public static int label_type_wrap = 2131231145;

    public static int label_view = 2131231146;

    public static int loading_progressbar = 2131231164;

    public static int module_wrap = 2131231197;

    public static int ne_label_column = 2131231241;

    public static int ne_label_height = 2131231242;

    public static int ne_label_horizontal_gap = 2131231243;

    public static int ne_label_row = 2131231244;

    public static int ne_label_vertical_gap = 2131231245;

    public static int ne_label_width = 2131231246;

    public static int ne_paper_height = 2131231247;

    public static int ne_paper_margin_bottom = 2131231248;

    public static int ne_paper_margin_left = 2131231249;

    public static int ne_paper_margin_right = 2131231250;

    public static int ne_paper_margin_top = 2131231251;

    public static int ne_paper_width = 2131231252;

    public static int pb_init_loading = 2131231299;

    public static int pb_state_loading = 2131231300;

    public static int public_wrap = 2131231324;

    public static int rb_label_rotate_180 = 2131231338;

    public static int rb_label_rotate_270 = 2131231339;

    public static int rb_label_rotate_90 = 2131231340;

    public static int rb_label_rotate_none = 2131231341;

    public static int rb_label_type_custom = 2131231342;

    public static int rb_label_type_default = 2131231343;

    public static int rb_public_no = 2131231344;

    public static int rb_public_yes = 2131231345;

    public static int rg_label_rotate = 2131231374;

    public static int rg_label_type = 2131231375;

    public static int rg_public = 2131231376;

    public static int sp_category = 2131231467;

    public static int sp_module = 2131231468;

    public static int state_wrapper = 2131231491;

    public static int tv_category_title = 2131231576;

    public static int tv_init_error = 2131231581;

    public static int tv_label_size = 2131231582;

    public static int tv_loading_message = 2131231584;

    public static int tv_loading_state = 2131231585;

    public static int tv_module_title = 2131231586;

    public static int tv_paper_size = 2131231589;

    public static int tv_title = 2131231598;

    public static int wrapper_init_loading_state = 2131231683;

    public static int wrapper_loading_state = 2131231686;
  }

  /**
   * Layout resources.
   */
  public static final class layout {
    private layout() {
    }

    public static int activity_editor = 2131427377;

    public static int activity_label_setting = 2131427378;

    public static int fragment_label_setting = 2131427441;

    public static int fragment_label_setting_custom = 2131427442;

    public static int fragment_label_setting_default = 2131427443;

    public static int fragment_label_setting_rotate = 2131427444;

    public static int layout_actionbar = 2131427465;

    public static int layout_loading = 2131427487;
  }

  /**
   * Style resources.
   */
  public static final class style {
    private style() {
    }

    public static int BluetoothMyDeviceItemButton = 2131820846;

    public static int BottomSheetCloseButton = 2131820847;

    public static int BottomSheetTitle = 2131820848;

    public static int BottomSheetWrapper = 2131820849;

    public static int CommonInputButton = 2131820854;

    public static int CommonInputMore = 2131820855;

    public static int CommonInputSplit = 2131820856;

    public static int CommonInputText = 2131820857;

    public static int CommonInputTitle = 2131820858;

    public static int CommonInputWrapper = 2131820859;

    public static int CustomActionBarBack = 2131820860;

    public static int CustomActionBarTitle = 2131820861;

    public static int CustomActionBarWrapper = 2131820862;

    public static int LabelSettingItemNumberEditText = 2131820893;

    public static int LabelSettingItemTitle = 2131820894;

    public static int LabelSettingItemWrap = 2131820895;

    public static int LabelSettingRadioButton = 2131820896;

    public static int LabelSettingRadioGroup = 2131820897;

    public static int LabelSettingTitle = 2131820898;

    public static int OrangeRoundButton = 2131820919;

    public static int OrangeRoundLineButton = 2131820920;

    public static int PrinterSettingItemImage = 2131820935;

    public static int PrinterSettingItemImageHint = 2131820936;

    public static int PrinterSettingItemSplit = 2131820937;

    public static int PrinterSettingItemText = 2131820938;

    public static int PrinterSettingItemTextHint = 2131820939;

    public static int PrinterSettingItemWrapper = 2131820940;

    public static int PrinterSettingTabImage = 2131820941;

    public static int PrinterSettingTabText = 2131820942;

    public static int PrinterSettingTabWrapper = 2131820943;

    public static int Theme_Kuntie = 2131821176;
  }
}
