package com.pelbelio.editor;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int textMoreText = 0x7f0304e8;
    }

    public static final class color {
        private color() {
        }

        public static int actionbar_icon_color = 0x7f050022; 
        public static int actionbar_icon_disabled_color = 0x7f050023; 
        public static int bg_editor = 0x7f05002b; 
        public static int bg_editor_operation_bar = 0x7f05002c; 
        public static int bg_qrcode_barcode = 0x7f05002e; 
        public static int black_text_color = 0x7f05003c; 
        public static int color_split = 0x7f050054; 
        public static int divider_color = 0x7f05008a; 
        public static int editor_blue = 0x7f05008b; 
        public static int editor_green = 0x7f05008c; 
        public static int editor_input_hint = 0x7f05008d; 
        public static int editor_menu_icon_color = 0x7f05008e; 
        public static int editor_props_icon = 0x7f05008f; 
        public static int editor_props_item_bg_normal = 0x7f050090; 
        public static int editor_props_item_bg_pressed = 0x7f050091; 
        public static int editor_props_item_sub_title_color = 0x7f050092; 
        public static int editor_purple = 0x7f050093; 
        public static int editor_red = 0x7f050094; 
        public static int editor_yellow = 0x7f050095; 
        public static int gray_text = 0x7f05009d; 
        public static int gray_text_light = 0x7f05009e; 
        public static int primary_color = 0x7f050336; 
        public static int primary_color_button_bg = 0x7f050337; 
        public static int primary_color_deep = 0x7f050338; 
        public static int primary_line_button_bg = 0x7f05033b; 
        public static int primary_press_color = 0x7f05033e; 
        public static int ripple_color = 0x7f050343; 
        public static int selector_black_primary = 0x7f05034b; 
        public static int selector_gray_primary = 0x7f05034c; 
        public static int text_color = 0x7f050353; 
    }

    public static final class dimen {
        private dimen() {
        }

        public static int editor_actionbar_height = 0x7f0600a6; 
        public static int editor_bottom_operation_height = 0x7f0600a7; 
        public static int editor_menu_height = 0x7f0600a8; 
        public static int editor_operation_bar_height = 0x7f0600a9; 
        public static int editor_props_color_radius = 0x7f0600aa; 
        public static int editor_props_container_height = 0x7f0600ab; 
        public static int editor_props_image_grid_spacing = 0x7f0600ac; 
        public static int editor_props_item_bg_radius = 0x7f0600ad; 
        public static int editor_ruler_size = 0x7f0600ae; 
    }

    public static final class drawable {
        private drawable() {
        }

        public static int bg_bottom_sheet_rounded = 0x7f070084; 
        public static int bg_editor_props_input_bg = 0x7f070087; 
        public static int bg_editor_props_item_bg = 0x7f070088; 
        public static int bg_editor_props_item_bg_center = 0x7f070089; 
        public static int bg_editor_props_item_bg_left = 0x7f07008a; 
        public static int bg_editor_props_item_bg_right = 0x7f07008b; 
        public static int bg_ripple_light_gray = 0x7f070092; 
        public static int bg_ripple_light_gray_left = 0x7f070093; 
        public static int bg_ripple_light_gray_right = 0x7f070094; 
        public static int bg_ripple_transparent = 0x7f070095; 
        public static int bg_ripple_white = 0x7f070096; 
        public static int bg_top_divider = 0x7f070098; 
        public static int ic_editor_props_shape_circle = 0x7f0700c6; 
        public static int ic_editor_props_shape_ellipse = 0x7f0700c7; 
        public static int ic_editor_props_shape_horizontal_line = 0x7f0700c8; 
        public static int ic_editor_props_shape_rectangle = 0x7f0700c9; 
        public static int ic_editor_props_shape_rounded_rectangle = 0x7f0700ca; 
        public static int ic_editor_props_shape_vertical_line = 0x7f0700cb; 
        public static int ic_table_direction_horizontal = 0x7f0700da; 
        public static int ic_table_direction_vertical = 0x7f0700db; 
        public static int icv_back = 0x7f0700e3; 
        public static int icv_barcode = 0x7f0700e4; 
        public static int icv_connect = 0x7f0700e9; 
        public static int icv_copy = 0x7f0700ea; 
        public static int icv_delete = 0x7f0700ec; 
        public static int icv_disconnect = 0x7f0700ed; 
        public static int icv_editor_props_delete_col = 0x7f0700ef; 
        public static int icv_editor_props_delete_row = 0x7f0700f0; 
        public static int icv_editor_props_insert_col = 0x7f0700f1; 
        public static int icv_editor_props_insert_row = 0x7f0700f2; 
        public static int icv_editor_props_merge_cells = 0x7f0700f3; 
        public static int icv_editor_props_multi_select = 0x7f0700f4; 
        public static int icv_editor_props_multi_selected = 0x7f0700f5; 
        public static int icv_editor_props_unmerge_cells = 0x7f0700f6; 
        public static int icv_fire_group = 0x7f0700f7; 
        public static int icv_font_download = 0x7f0700f8; 
        public static int icv_image_flip_x = 0x7f0700f9; 
        public static int icv_image_flip_y = 0x7f0700fa; 
        public static int icv_image_scale_fit = 0x7f0700fb; 
        public static int icv_image_scale_stretch = 0x7f0700fc; 
        public static int icv_label_shape_circle = 0x7f0700fe; 
        public static int icv_label_shape_rectangle = 0x7f0700ff; 
        public static int icv_label_shape_rounded_rectangle = 0x7f070100; 
        public static int icv_layer_bottom = 0x7f070101; 
        public static int icv_layer_down = 0x7f070102; 
        public static int icv_layer_top = 0x7f070103; 
        public static int icv_layer_up = 0x7f070104; 
        public static int icv_lock = 0x7f070105; 
        public static int icv_make_group = 0x7f070106; 
        public static int icv_menu_barcode = 0x7f070107; 
        public static int icv_menu_data = 0x7f070108; 
        public static int icv_menu_datetime = 0x7f070109; 
        public static int icv_menu_icon = 0x7f07010a; 
        public static int icv_menu_image = 0x7f07010b; 
        public static int icv_menu_qrcode = 0x7f07010c; 
        public static int icv_menu_shapes = 0x7f07010d; 
        public static int icv_menu_table = 0x7f07010e; 
        public static int icv_menu_text = 0x7f07010f; 
        public static int icv_mhg_plus_logo = 0x7f070110; 
        public static int icv_more = 0x7f070111; 
        public static int icv_multi_select = 0x7f070112; 
        public static int icv_next_step = 0x7f070114; 
        public static int icv_no_image = 0x7f070116; 
        public static int icv_pre_step = 0x7f070117; 
        public static int icv_print = 0x7f070118; 
        public static int icv_props_close = 0x7f07011c; 
        public static int icv_props_content_date = 0x7f07011d; 
        public static int icv_props_content_text = 0x7f07011e; 
        public static int icv_props_image_add = 0x7f07011f; 
        public static int icv_qrcode = 0x7f070120; 
        public static int icv_right_arrow = 0x7f070122; 
        public static int icv_rotate_90 = 0x7f070123; 
        public static int icv_save = 0x7f070124; 
        public static int icv_scale = 0x7f070125; 
        public static int icv_scan = 0x7f070126; 
        public static int icv_select_all = 0x7f070128; 
        public static int icv_setting = 0x7f070129; 
        public static int icv_table_direction_horizontal = 0x7f07012a; 
        public static int icv_table_direction_vertical = 0x7f07012b; 
        public static int icv_unlock = 0x7f07012c; 
        public static int line_editor_props_dash_1 = 0x7f070130; 
        public static int line_editor_props_dash_2 = 0x7f070131; 
        public static int line_editor_props_dash_3 = 0x7f070132; 
        public static int line_editor_props_dash_4 = 0x7f070133; 
        public static int line_editor_props_solid = 0x7f070134; 
        public static int seekbar_custom_indicator_bg_oval_alpha = 0x7f0701a4; 
        public static int seekbar_custom_thumb_bg_oval_alpha = 0x7f0701a5; 
        public static int selector_editor_props_barcode_position_bottom = 0x7f0701a6; 
        public static int selector_editor_props_barcode_position_none = 0x7f0701a7; 
        public static int selector_editor_props_barcode_position_top = 0x7f0701a8; 
        public static int selector_editor_props_multi_select = 0x7f0701a9; 
        public static int selector_editor_props_typesetting_text_align_center = 0x7f0701aa; 
        public static int selector_editor_props_typesetting_text_align_left = 0x7f0701ab; 
        public static int selector_editor_props_typesetting_text_align_right = 0x7f0701ac; 
        public static int selector_editor_props_typesetting_text_bold = 0x7f0701ad; 
        public static int selector_editor_props_typesetting_text_italic = 0x7f0701ae; 
        public static int selector_editor_props_typesetting_text_line_through = 0x7f0701af; 
        public static int selector_editor_props_typesetting_text_underline = 0x7f0701b0; 
        public static int selector_editor_props_typesetting_text_valign_bottom = 0x7f0701b1; 
        public static int selector_editor_props_typesetting_text_valign_center = 0x7f0701b2; 
        public static int selector_editor_props_typesetting_text_valign_top = 0x7f0701b3; 
        public static int selector_primary_button = 0x7f0701b9; 
        public static int selector_primary_line_button = 0x7f0701ba; 
        public static int selector_seekbar_thumb_ripple_drawable = 0x7f0701bc; 
        public static int selector_white_button = 0x7f0701be; 
        public static int shape_editor_props_color_black = 0x7f0701bf; 
        public static int shape_editor_props_color_red = 0x7f0701c0; 
        public static int shape_editor_props_color_white = 0x7f0701c1; 
        public static int shape_editor_text_style_color_blue = 0x7f0701c2; 
        public static int shape_editor_text_style_color_green = 0x7f0701c3; 
        public static int shape_editor_text_style_color_purple = 0x7f0701c4; 
        public static int shape_editor_text_style_color_yellow = 0x7f0701c5; 
    }

    public static final class id {
        private id() {
        }

        public static int btn_add_table = 0x7f080088; 
        public static int btn_align_bottom = 0x7f080089; 
        public static int btn_align_horizontal_center = 0x7f08008a; 
        public static int btn_align_horizontal_percent = 0x7f08008b; 
        public static int btn_align_left = 0x7f08008c; 
        public static int btn_align_right = 0x7f08008d; 
        public static int btn_align_top = 0x7f08008e; 
        public static int btn_align_vertical_center = 0x7f08008f; 
        public static int btn_align_vertical_percent = 0x7f080090; 
        public static int btn_back = 0x7f080091; 
        public static int btn_bg_color_black = 0x7f080092; 
        public static int btn_bg_color_red = 0x7f080093; 
        public static int btn_bg_color_transparent = 0x7f080094; 
        public static int btn_bg_color_white = 0x7f080095; 
        public static int btn_bold = 0x7f080096; 
        public static int btn_border_color_black = 0x7f080097; 
        public static int btn_border_color_red = 0x7f080098; 
        public static int btn_border_color_transparent = 0x7f080099; 
        public static int btn_border_style_dash_1 = 0x7f08009a; 
        public static int btn_border_style_dash_2 = 0x7f08009b; 
        public static int btn_border_style_dash_3 = 0x7f08009c; 
        public static int btn_border_style_dash_4 = 0x7f08009d; 
        public static int btn_border_style_solid = 0x7f08009e; 
        public static int btn_bottom = 0x7f08009f; 
        public static int btn_close = 0x7f0800a1; 
        public static int btn_close_props = 0x7f0800a2; 
        public static int btn_code_format = 0x7f0800a3; 
        public static int btn_color_black = 0x7f0800a4; 
        public static int btn_color_red = 0x7f0800a5; 
        public static int btn_color_transparent = 0x7f0800a6; 
        public static int btn_color_white = 0x7f0800a7; 
        public static int btn_data = 0x7f0800a8; 
        public static int btn_data_category = 0x7f0800a9; 
        public static int btn_date_format = 0x7f0800aa; 
        public static int btn_del_col = 0x7f0800ab; 
        public static int btn_del_row = 0x7f0800ac; 
        public static int btn_down = 0x7f0800ad; 
        public static int btn_font_size_minus = 0x7f0800ae; 
        public static int btn_font_size_plus = 0x7f0800af; 
        public static int btn_insert_col = 0x7f0800b1; 
        public static int btn_insert_row = 0x7f0800b2; 
        public static int btn_italic = 0x7f0800b3; 
        public static int btn_line_through = 0x7f0800b5; 
        public static int btn_merge_cells = 0x7f0800b6; 
        public static int btn_more = 0x7f0800b7; 
        public static int btn_move_down = 0x7f0800b8; 
        public static int btn_move_left = 0x7f0800b9; 
        public static int btn_move_right = 0x7f0800ba; 
        public static int btn_move_up = 0x7f0800bb; 
        public static int btn_multi_select = 0x7f0800bc; 
        public static int btn_ok = 0x7f0800be; 
        public static int btn_scale = 0x7f0800bf; 
        public static int btn_scan = 0x7f0800c0; 
        public static int btn_setting = 0x7f0800c5; 
        public static int btn_table_variable = 0x7f0800c6; 
        public static int btn_text = 0x7f0800c7; 
        public static int btn_top = 0x7f0800c8; 
        public static int btn_underline = 0x7f0800ca; 
        public static int btn_unmerge_cells = 0x7f0800cb; 
        public static int btn_up = 0x7f0800cc; 
        public static int containerLayout = 0x7f0800f4; 
        public static int content_wrapper = 0x7f0800f7; 
        public static int drawing_canvas_container = 0x7f080125; 
        public static int editor_actionbar_wrapper = 0x7f08012e; 
        public static int editor_bottom_operation_wrapper = 0x7f08012f; 
        public static int editor_operation_bar_wrapper = 0x7f080130; 
        public static int et_col = 0x7f080139; 
        public static int et_row = 0x7f08013c; 
        public static int et_text = 0x7f08013f; 
        public static int hint_wrapper = 0x7f08016f; 
        public static int ic_printer_disconnect = 0x7f08017b; 
        public static int iv_download = 0x7f08019b; 
        public static int iv_icon = 0x7f08019d; 
        public static int iv_logo = 0x7f08019f; 
        public static int iv_thumbnail = 0x7f0801a3; 
        public static int left_text = 0x7f0801af; 
        public static int more_icon = 0x7f0801e6; 
        public static int move_title = 0x7f0801e8; 
        public static int print_button = 0x7f080252; 
        public static int print_button_wrapper = 0x7f080255; 
        public static int print_icon = 0x7f080256; 
        public static int props_container = 0x7f08025b; 
        public static int rb_data_type_datetime = 0x7f080261; 
        public static int rb_data_type_fix = 0x7f080262; 
        public static int rb_data_type_mhg_plus = 0x7f080263; 
        public static int rb_error_level_15 = 0x7f080264; 
        public static int rb_error_level_25 = 0x7f080265; 
        public static int rb_error_level_30 = 0x7f080266; 
        public static int rb_error_level_7 = 0x7f080267; 
        public static int rb_flip_x = 0x7f080268; 
        public static int rb_flip_y = 0x7f080269; 
        public static int rb_scale_fit = 0x7f080272; 
        public static int rb_scale_stretch = 0x7f080273; 
        public static int rb_shape_oval = 0x7f080274; 
        public static int rb_shape_rectangle = 0x7f080275; 
        public static int rb_shape_rounded_rectangle = 0x7f080276; 
        public static int rb_table_type_normal = 0x7f080277; 
        public static int rb_table_type_variable = 0x7f080278; 
        public static int rb_text_align_center = 0x7f080279; 
        public static int rb_text_align_left = 0x7f08027a; 
        public static int rb_text_align_right = 0x7f08027b; 
        public static int rb_text_position_bottom = 0x7f08027c; 
        public static int rb_text_position_none = 0x7f08027d; 
        public static int rb_text_position_top = 0x7f08027e; 
        public static int rb_text_valign_bottom = 0x7f08027f; 
        public static int rb_text_valign_center = 0x7f080280; 
        public static int rb_text_valign_top = 0x7f080281; 
        public static int rb_variable_direction_horizontal = 0x7f080282; 
        public static int rb_variable_direction_vertical = 0x7f080283; 
        public static int recyclerView = 0x7f080286; 
        public static int rg_data_type = 0x7f08028b; 
        public static int rg_error_level = 0x7f08028c; 
        public static int rg_flip = 0x7f08028d; 
        public static int rg_scale = 0x7f080291; 
        public static int rg_shape = 0x7f080292; 
        public static int rg_table_type = 0x7f080293; 
        public static int rg_text_align = 0x7f080294; 
        public static int rg_text_position = 0x7f080295; 
        public static int rg_text_valign = 0x7f080296; 
        public static int rg_variable_direction = 0x7f080297; 
        public static int rv = 0x7f0802a2; 
        public static int rv_editor_menu = 0x7f0802a3; 
        public static int rv_editor_operation = 0x7f0802a4; 
        public static int save_button = 0x7f0802a7; 
        public static int save_button_wrapper = 0x7f0802a8; 
        public static int save_icon = 0x7f0802a9; 
        public static int section_data = 0x7f0802c9; 
        public static int section_data_type = 0x7f0802ca; 
        public static int section_date = 0x7f0802cb; 
        public static int section_fixed = 0x7f0802cc; 
        public static int section_text_variable = 0x7f0802cd; 
        public static int seekbar_border_width = 0x7f0802ce; 
        public static int seekbar_cell_border_width = 0x7f0802cf; 
        public static int seekbar_char_space = 0x7f0802d0; 
        public static int seekbar_column_width = 0x7f0802d1; 
        public static int seekbar_line_space = 0x7f0802d2; 
        public static int seekbar_padding = 0x7f0802d3; 
        public static int seekbar_rounded_size = 0x7f0802d4; 
        public static int seekbar_row_height = 0x7f0802d5; 
        public static int seekbar_table_border_width = 0x7f0802d6; 
        public static int seekbar_text_size = 0x7f0802d7; 
        public static int switch_auto_wrap = 0x7f08030f; 
        public static int switch_table_bg = 0x7f080310; 
        public static int tab_layout = 0x7f080312; 
        public static int text_size_seekbar = 0x7f080331; 
        public static int title = 0x7f080339; 
        public static int transparent_seekbar = 0x7f080355; 
        public static int tv_hint = 0x7f08035c; 
        public static int tv_label_title = 0x7f08035f; 
        public static int tv_name = 0x7f080363; 
        public static int tv_rounded_title = 0x7f080367; 
        public static int tv_scale = 0x7f080369; 
        public static int tv_title = 0x7f08036e; 
        public static int viewPager = 0x7f080386; 
        public static int viewpager2 = 0x7f080390; 
        public static int vp = 0x7f080393; 
        public static int wrap_item = 0x7f0803b8; 
        public static int wrapper = 0x7f0803ba; 
        public static int wrapper_code_format = 0x7f0803bb; 
        public static int wrapper_column_row = 0x7f0803bc; 
        public static int wrapper_data = 0x7f0803bd; 
        public static int wrapper_data_type = 0x7f0803be; 
        public static int wrapper_date = 0x7f0803bf; 
        public static int wrapper_fixed = 0x7f0803c2; 
        public static int wrapper_insert_button = 0x7f0803c4; 
        public static int wrapper_merge_unmerge = 0x7f0803c7; 
        public static int wrapper_rounded = 0x7f0803c8; 
        public static int wrapper_table_variable = 0x7f0803c9; 
        public static int wrapper_text_variable = 0x7f0803ca; 
        public static int wrapper_variable_direction = 0x7f0803cb; 
    }

    public static final class layout {
        private layout() {
        }

        public static int dialog_editor_props_text = 0x7f0b004e; 
        public static int fragment_code_variable_picker = 0x7f0b0057; 
        public static int fragment_editor = 0x7f0b0059; 
        public static int fragment_editor_props = 0x7f0b005a; 
        public static int fragment_editor_props_barcode_style = 0x7f0b005b; 
        public static int fragment_editor_props_canvas_setting = 0x7f0b005c; 
        public static int fragment_editor_props_code_content = 0x7f0b005d; 
        public static int fragment_editor_props_empty = 0x7f0b005e; 
        public static int fragment_editor_props_font = 0x7f0b005f; 
        public static int fragment_editor_props_font_wrap = 0x7f0b0060; 
        public static int fragment_editor_props_image = 0x7f0b0061; 
        public static int fragment_editor_props_image_style = 0x7f0b0062; 
        public static int fragment_editor_props_label_bg = 0x7f0b0063; 
        public static int fragment_editor_props_layout = 0x7f0b0064; 
        public static int fragment_editor_props_path_style = 0x7f0b0065; 
        public static int fragment_editor_props_qrcode_style = 0x7f0b0066; 
        public static int fragment_editor_props_shape = 0x7f0b0067; 
        public static int fragment_editor_props_stroke_fill = 0x7f0b0068; 
        public static int fragment_editor_props_table_cell_style = 0x7f0b0069; 
        public static int fragment_editor_props_table_content = 0x7f0b006a; 
        public static int fragment_editor_props_table_style = 0x7f0b006b; 
        public static int fragment_editor_props_table_type = 0x7f0b006c; 
        public static int fragment_editor_props_text_content = 0x7f0b006d; 
        public static int fragment_editor_props_text_style = 0x7f0b006e; 
        public static int fragment_icon_list = 0x7f0b006f; 
        public static int fragment_icon_picker = 0x7f0b0070; 
        public static int fragment_text_variables_data_picker = 0x7f0b0078; 
        public static int fragment_text_variables_list = 0x7f0b0079; 
        public static int item_code_variables_picker_text = 0x7f0b007d; 
        public static int item_editor_menu = 0x7f0b0080; 
        public static int item_editor_operation = 0x7f0b0081; 
        public static int item_editor_props_font = 0x7f0b0082; 
        public static int item_editor_props_image = 0x7f0b0083; 
        public static int item_editor_props_shape = 0x7f0b0084; 
        public static int item_icon_picker_image = 0x7f0b0085; 
        public static int item_text_variables_picker_text = 0x7f0b0088; 
        public static int layout_editor_props_content_data = 0x7f0b009a; 
        public static int layout_editor_props_content_data_type = 0x7f0b009b; 
        public static int layout_editor_props_content_date = 0x7f0b009c; 
        public static int layout_editor_props_content_fixed = 0x7f0b009d; 
        public static int layout_editor_props_content_text_variable = 0x7f0b009e; 
        public static int layout_text_more_view = 0x7f0b00a6; 
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_editor_props_barcode_position_bottom = 0x7f0d0001; 
        public static int ic_editor_props_barcode_position_bottom_selected = 0x7f0d0002; 
        public static int ic_editor_props_barcode_position_none = 0x7f0d0003; 
        public static int ic_editor_props_barcode_position_none_selected = 0x7f0d0004; 
        public static int ic_editor_props_barcode_position_top = 0x7f0d0005; 
        public static int ic_editor_props_barcode_position_top_selected = 0x7f0d0006; 
        public static int ic_editor_props_color_none = 0x7f0d0007; 
        public static int ic_editor_props_font_minus = 0x7f0d0008; 
        public static int ic_editor_props_font_plus = 0x7f0d0009; 
        public static int ic_editor_props_location_align_bottom = 0x7f0d000a; 
        public static int ic_editor_props_location_align_horizontal_center = 0x7f0d000b; 
        public static int ic_editor_props_location_align_horizontal_percent = 0x7f0d000c; 
        public static int ic_editor_props_location_align_left = 0x7f0d000d; 
        public static int ic_editor_props_location_align_right = 0x7f0d000e; 
        public static int ic_editor_props_location_align_top = 0x7f0d000f; 
        public static int ic_editor_props_location_align_vertical_center = 0x7f0d0010; 
        public static int ic_editor_props_location_align_vertical_percent = 0x7f0d0011; 
        public static int ic_editor_props_object_move_down = 0x7f0d0012; 
        public static int ic_editor_props_object_move_left = 0x7f0d0013; 
        public static int ic_editor_props_object_move_right = 0x7f0d0014; 
        public static int ic_editor_props_object_move_up = 0x7f0d0015; 
        public static int ic_editor_props_typesetting_item_move_down = 0x7f0d0016; 
        public static int ic_editor_props_typesetting_item_move_left = 0x7f0d0017; 
        public static int ic_editor_props_typesetting_item_move_right = 0x7f0d0018; 
        public static int ic_editor_props_typesetting_item_move_up = 0x7f0d0019; 
        public static int ic_editor_props_typesetting_layer_bottom = 0x7f0d001a; 
        public static int ic_editor_props_typesetting_layer_top = 0x7f0d001b; 
        public static int ic_editor_props_typesetting_text_align_center = 0x7f0d001c; 
        public static int ic_editor_props_typesetting_text_align_center_pressed = 0x7f0d001d; 
        public static int ic_editor_props_typesetting_text_align_left = 0x7f0d001e; 
        public static int ic_editor_props_typesetting_text_align_left_pressed = 0x7f0d001f; 
        public static int ic_editor_props_typesetting_text_align_right = 0x7f0d0020; 
        public static int ic_editor_props_typesetting_text_align_right_pressed = 0x7f0d0021; 
        public static int ic_editor_props_typesetting_text_bold = 0x7f0d0022; 
        public static int ic_editor_props_typesetting_text_bold_pressed = 0x7f0d0023; 
        public static int ic_editor_props_typesetting_text_italic = 0x7f0d0024; 
        public static int ic_editor_props_typesetting_text_italic_pressed = 0x7f0d0025; 
        public static int ic_editor_props_typesetting_text_line_through = 0x7f0d0026; 
        public static int ic_editor_props_typesetting_text_line_through_pressed = 0x7f0d0027; 
        public static int ic_editor_props_typesetting_text_underline = 0x7f0d0028; 
        public static int ic_editor_props_typesetting_text_underline_pressed = 0x7f0d0029; 
        public static int ic_editor_props_typesetting_text_valign_bottom = 0x7f0d002a; 
        public static int ic_editor_props_typesetting_text_valign_bottom_pressed = 0x7f0d002b; 
        public static int ic_editor_props_typesetting_text_valign_center = 0x7f0d002c; 
        public static int ic_editor_props_typesetting_text_valign_center_pressed = 0x7f0d002d; 
        public static int ic_editor_props_typesetting_text_valign_top = 0x7f0d002e; 
        public static int ic_editor_props_typesetting_text_valign_top_pressed = 0x7f0d002f; 
    }

    public static final class string {
        private string() {
        }

        public static int back = 0x7f100034; 
        public static int canvas_scale = 0x7f100047; 
        public static int icon = 0x7f10005c; 
        public static int more = 0x7f100085; 
        public static int new_label = 0x7f1000c6; 
        public static int none = 0x7f1000c7; 
        public static int print = 0x7f1000d0; 
        public static int save = 0x7f1000d3; 
        public static int setting = 0x7f1000d9; 
    }

    public static final class style {
        private style() {
        }

        public static int AppBottomSheetDialogTheme = 0x7f11000c; 
        public static int AppBottomSheetStyle = 0x7f11000d; 
        public static int EditorPropsAlignItem = 0x7f110149; 
        public static int EditorPropsAlignObjectMove = 0x7f11014a; 
        public static int EditorPropsColor = 0x7f11014b; 
        public static int EditorPropsContentFragment = 0x7f11014c; 
        public static int EditorPropsContentWrapper = 0x7f11014d; 
        public static int EditorPropsImageRadioButton = 0x7f11014e; 
        public static int EditorPropsImageStyleRadioGroupItem = 0x7f11014f; 
        public static int EditorPropsItemOuterWrap = 0x7f110150; 
        public static int EditorPropsItemWrap = 0x7f110151; 
        public static int EditorPropsItemWrapLeft = 0x7f110152; 
        public static int EditorPropsItemWrapOneLine = 0x7f110153; 
        public static int EditorPropsItemWrapRight = 0x7f110154; 
        public static int EditorPropsSubTitle = 0x7f110155; 
        public static int EditorPropsSubTitleLeft = 0x7f110156; 
        public static int EditorPropsSubTitleRight = 0x7f110157; 
        public static int EditorPropsSubTitleWrap = 0x7f110158; 
        public static int EditorPropsTableCellOperationIcon = 0x7f110159; 
        public static int EditorPropsTextRadioButton = 0x7f11015a; 
        public static int EditorPropsTextStyleColor = 0x7f11015b; 
        public static int EditorPropsTypesettingTextStyleItem = 0x7f11015c; 
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] TextMoreView = { 0x7f0304e8 };

        public static int TextMoreView_textMoreText = 0;
    }
}
