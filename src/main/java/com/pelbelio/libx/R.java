package com.pelbelio.libx;

public final class R {
  private R() {}

  public static final class attr {
    /**
     * 单独定义任意个背景图片
     */
    public static int addBackground = 0x7f030029;
    /**
     * 一次性定义三种背景图片
     */
    public static int backgroud = 0x7f03004d;
    public static int bgColor = 0x7f03007b;
    /**
     * 两侧加减的宽度
     */
    public static int buttonWidth = 0x7f0300a3;
    /**
     * 清除按钮图片
     */
    public static int clearIcon = 0x7f0300e3;
    /**
     * 默认数量
     */
    public static int defaultNum = 0x7f03017d;
    /**
     * 是否可以编辑
     */
    public static int editable = 0x7f0301ad;
    /**
     * 输入框的宽度
     */
    public static int editextWidth = 0x7f0301ae;
    public static int individer = 0x7f030260;
    /**
     * 最大数
     */
    public static int maxNum = 0x7f030366;
    /**
     * 最小数
     */
    public static int minNum = 0x7f030373;
    /**
     * 单独定义任意个背景图片
     */
    public static int subBackground = 0x7f030479;
    /**
     * 单独定义三种文字颜色中间文字颜色统一使用中间背景色
     */
    public static int textColor = 0x7f0304da;
    public static int textSize = 0x7f0304ed;
    /**
     * ClearableEditText
     */
    public static int x_clearDrawable = 0x7f0305da;
    public static int x_clearDrawableTint = 0x7f0305db;
    public static int x_disableClear = 0x7f0305dc;
    public static int x_disableEmoji = 0x7f0305dd;
    public static int x_hidePwdDrawable = 0x7f0305de;
    public static int x_interactionPadding = 0x7f0305df;
    public static int x_pattern = 0x7f0305e0;
    public static int x_separator = 0x7f0305e1;
    public static int x_showPwdDrawable = 0x7f0305e2;
    public static int x_togglePwdDrawableEnable = 0x7f0305e3;
    public static int x_togglePwdDrawableTint = 0x7f0305e4;
    /**
     * SearchBarView
     */
    public static int hintText = 0x7f03023f;
    public static int searchIcon = 0x7f030420;
    public static int lineColor = 0x7f030311;
    public static int sideMargin = 0x7f030444;

    private attr() {}
  }

  public static final class color {
    public static int arrow_down_color = 0x7f050026;
    /**
     * 浅灰（列表分割线）
     */
    public static int color_split = 0x7f050054;
    public static int fragment_activity_bg = 0x7f05009c;
    /**
     * 深灰（次文本/提示文本）
     */
    public static int gray_text = 0x7f05009d;
    /**
     * 中灰（主文本）
     */
    public static int gray_text_light = 0x7f05009e;
    public static int primary_color = 0x7f050336;
    /**
     * 主深色
     */
    public static int primary_color_deep = 0x7f050338;
    /**
     * 点击背景色（主色淡化）
     */
    public static int primary_press_color = 0x7f05033e;
    /**
     * 水波纹颜色
     */
    public static int ripple_color = 0x7f050343;

    private color() {}
  }

  public static final class drawable {
    public static int bg_dialog_number_input = 0x7f070085;
    /**
     * 【标签设置页】搜索按钮（仅搜索状态显示）
     */
    public static int bg_search_button = 0x7f070097;
    public static int ic_default_avatar = 0x7f0700be;
    public static int ic_edittext_down = 0x7f0700cc;
    /**
     * 数字编辑框加减按钮图标
     */
    public static int ic_edittext_up = 0x7f0700cd;
    /**
     * 【通用】下展图标
     */
    public static int icv_arrow_down_full = 0x7f0700e1;
    /**
     * 【通用】清除文本图标
     */
    public static int icv_clear = 0x7f0700e6;
    public static int icv_clear_2 = 0x7f0700e7;
    /**
     * 【服务设置页】本地图片选择
     */
    public static int icv_default_image = 0x7f0700eb;
    public static int icv_search = 0x7f070127;
    /**
     * 【通用】搜索框背景
     */
    public static int search_background = 0x7f0701a3;
    public static int selector_number_edittext_bg = 0x7f0701b4;
    public static int selector_number_edittext_button_down = 0x7f0701b5;
    public static int selector_number_edittext_button_up = 0x7f0701b6;
    public static int x_et_svg_ic_hide_password_24dp = 0x7f0701d0;
    public static int x_et_svg_ic_show_password_24dp = 0x7f0701d1;

    private drawable() {}
  }

  public static final class id {
    public static int btn_search = 0x7f0800c1;
    public static int et_input = 0x7f08013a;
    public static int et_search_input = 0x7f08013e;
    public static int iv_clear = 0x7f08019a;
    public static int iv_search_icon = 0x7f0801a1;
    public static int print_button_add = 0x7f080253;
    public static int print_button_sub = 0x7f080254;
    public static int print_middle_count = 0x7f080257;
    public static int print_root = 0x7f080258;
    public static int tv_cancel = 0x7f080357;
    public static int tv_confirm = 0x7f080359;
    public static int tv_content = 0x7f08035a;
    public static int tv_title = 0x7f08036e;
    /**
     * 数字编辑框主体容器
     */
    public static int wrapper = 0x7f0803ba;

    private id() {}
  }

  public static final class layout {
    public static int dialog_decimal_number_input = 0x7f0b004d;
    /**
     * 数字编辑框布局
     */
    public static int layout_decimal_edittext_2 = 0x7f0b008a;
    /**
     * 【通用】下展布局
     */
    public static int view_arrow_down = 0x7f0b00f4;
    /**
     * 【通用】搜索框布局
     */
    public static int view_search_bar = 0x7f0b00f7;

    private layout() {}
  }

  public static final class styleable {
    /**
     * Attributes that can be used with a ClearableEditText.
     * 
     * <p>Includes the following attributes:</p>
     * 
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #ClearableEditText_x_clearDrawable com.pelbelio.libx:x_clearDrawable}</code></td><td></td></tr>
     * <tr><td><code>{@link #ClearableEditText_x_clearDrawableTint com.pelbelio.libx:x_clearDrawableTint}</code></td><td></td></tr>
     * <tr><td><code>{@link #ClearableEditText_x_disableClear com.pelbelio.libx:x_disableClear}</code></td><td></td></tr>
     * <tr><td><code>{@link #ClearableEditText_x_disableEmoji com.pelbelio.libx:x_disableEmoji}</code></td><td></td></tr>
     * <tr><td><code>{@link #ClearableEditText_x_hidePwdDrawable com.pelbelio.libx:x_hidePwdDrawable}</code></td><td></td></tr>
     * <tr><td><code>{@link #ClearableEditText_x_interactionPadding com.pelbelio.libx:x_interactionPadding}</code></td><td></td></tr>
     * <tr><td><code>{@link #ClearableEditText_x_pattern com.pelbelio.libx:x_pattern}</code></td><td></td></tr>
     * <tr><td><code>{@link #ClearableEditText_x_separator com.pelbelio.libx:x_separator}</code></td><td></td></tr>
     * <tr><td><code>{@link #ClearableEditText_x_showPwdDrawable com.pelbelio.libx:x_showPwdDrawable}</code></td><td></td></tr>
     * <tr><td><code>{@link #ClearableEditText_x_togglePwdDrawableEnable com.pelbelio.libx:x_togglePwdDrawableEnable}</code></td><td></td></tr>
     * <tr><td><code>{@link #ClearableEditText_x_togglePwdDrawableTint com.pelbelio.libx:x_togglePwdDrawableTint}</code></td><td></td></tr>
     * </table>
     * @see #ClearableEditText_x_clearDrawable
     * @see #ClearableEditText_x_clearDrawableTint
     * @see #ClearableEditText_x_disableClear
     * @see #ClearableEditText_x_disableEmoji
     * @see #ClearableEditText_x_hidePwdDrawable
     * @see #ClearableEditText_x_interactionPadding
     * @see #ClearableEditText_x_pattern
     * @see #ClearableEditText_x_separator
     * @see #ClearableEditText_x_showPwdDrawable
     * @see #ClearableEditText_x_togglePwdDrawableEnable
     * @see #ClearableEditText_x_togglePwdDrawableTint
     */
    public static int[] ClearableEditText = {
      0x7f0305da, 0x7f0305db, 0x7f0305dc, 0x7f0305dd,
      0x7f0305de, 0x7f0305df, 0x7f0305e0, 0x7f0305e1,
      0x7f0305e2, 0x7f0305e3, 0x7f0305e4
    };
    /**
     * <p>This symbol is the offset where the {@link com.pelbelio.libx.R.attr#x_clearDrawable}
     * attribute's value can be found in the {@link #ClearableEditText} array.
     * 
     * @attr name com.pelbelio.libx:x_clearDrawable
     */
    public static int ClearableEditText_x_clearDrawable = 0;
    /**
     * <p>This symbol is the offset where the {@link com.pelbelio.libx.R.attr#x_clearDrawableTint}
     * attribute's value can be found in the {@link #ClearableEditText} array.
     * 
     * @attr name com.pelbelio.libx:x_clearDrawableTint
     */
    public static int ClearableEditText_x_clearDrawableTint = 1;
    /**
     * <p>This symbol is the offset where the {@link com.pelbelio.libx.R.attr#x_disableClear}
     * attribute's value can be found in the {@link #ClearableEditText} array.
     * 
     * @attr name com.pelbelio.libx:x_disableClear
     */
    public static int ClearableEditText_x_disableClear = 2;
    /**
     * <p>This symbol is the offset where the {@link com.pelbelio.libx.R.attr#x_disableEmoji}
     * attribute's value can be found in the {@link #ClearableEditText} array.
     * 
     * @attr name com.pelbelio.libx:x_disableEmoji
     */
    public static int ClearableEditText_x_disableEmoji = 3;
    /**
     * <p>This symbol is the offset where the {@link com.pelbelio.libx.R.attr#x_hidePwdDrawable}
     * attribute's value can be found in the {@link #ClearableEditText} array.
     * 
     * @attr name com.pelbelio.libx:x_hidePwdDrawable
     */
    public static int ClearableEditText_x_hidePwdDrawable = 4;
    /**
     * <p>This symbol is the offset where the {@link com.pelbelio.libx.R.attr#x_interactionPadding}
     * attribute's value can be found in the {@link #ClearableEditText} array.
     * 
     * @attr name com.pelbelio.libx:x_interactionPadding
     */
    public static int ClearableEditText_x_interactionPadding = 5;
    /**
     * <p>This symbol is the offset where the {@link com.pelbelio.libx.R.attr#x_pattern}
     * attribute's value can be found in the {@link #ClearableEditText} array.
     * 
     * @attr name com.pelbelio.libx:x_pattern
     */
    public static int ClearableEditText_x_pattern = 6;
    /**
     * <p>This symbol is the offset where the {@link com.pelbelio.libx.R.attr#x_separator}
     * attribute's value can be found in the {@link #ClearableEditText} array.
     * 
     * @attr name com.pelbelio.libx:x_separator
     */
    public static int ClearableEditText_x_separator = 7;
    /**
     * <p>This symbol is the offset where the {@link com.pelbelio.libx.R.attr#x_showPwdDrawable}
     * attribute's value can be found in the {@link #ClearableEditText} array.
     * 
     * @attr name com.pelbelio.libx:x_showPwdDrawable
     */
    public static int ClearableEditText_x_showPwdDrawable = 8;
    /**
     * <p>This symbol is the offset where the {@link com.pelbelio.libx.R.attr#x_togglePwdDrawableEnable}
     * attribute's value can be found in the {@link #ClearableEditText} array.
     * 
     * @attr name com.pelbelio.libx:x_togglePwdDrawableEnable
     */
    public static int ClearableEditText_x_togglePwdDrawableEnable = 9;
    /**
     * <p>This symbol is the offset where the {@link com.pelbelio.libx.R.attr#x_togglePwdDrawableTint}
     * attribute's value can be found in the {@link #ClearableEditText} array.
     * 
     * @attr name com.pelbelio.libx:x_togglePwdDrawableTint
     */
    public static int ClearableEditText_x_togglePwdDrawableTint = 10;
    /**
     * Attributes that can be used with a DividerView.
     * 
     * <p>Includes the following attributes:</p>
     * 
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #DividerView_bgColor com.pelbelio.libx:bgColor}</code></td><td></td></tr>
     * <tr><td><code>{@link #DividerView_lineColor com.pelbelio.libx:lineColor}</code></td><td></td></tr>
     * <tr><td><code>{@link #DividerView_sideMargin com.pelbelio.libx:sideMargin}</code></td><td></td></tr>
     * </table>
     * @see #DividerView_bgColor
     * @see #DividerView_lineColor
     * @see #DividerView_sideMargin
     */
    public static int[] DividerView = {
      0x7f03007b, 0x7f030311, 0x7f030444
    };
    /**
     * <p>This symbol is the offset where the {@link com.pelbelio.libx.R.attr#bgColor}
     * attribute's value can be found in the {@link #DividerView} array.
     * 
     * @attr name com.pelbelio.libx:bgColor
     */
    public static int DividerView_bgColor = 0;
    /**
     * <p>This symbol is the offset where the {@link com.pelbelio.libx.R.attr#lineColor}
     * attribute's value can be found in the {@link #DividerView} array.
     * 
     * @attr name com.pelbelio.libx:lineColor
     */
    public static int DividerView_lineColor = 1;
    /**
     * <p>This symbol is the offset where the {@link com.pelbelio.libx.R.attr#sideMargin}
     * attribute's value can be found in the {@link #DividerView} array.
     * 
     * @attr name com.pelbelio.libx:sideMargin
     */
    public static int DividerView_sideMargin = 2;
    /**
     * Attributes that can be used with a NumberButton.
     * 
     * <p>Includes the following attributes:</p>
     * 
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #NumberButton_addBackground com.pelbelio.libx:addBackground}</code></td><td>单独定义任意个背景图片
     * </td></tr>
     * <tr><td><code>{@link #NumberButton_backgroud com.pelbelio.libx:backgroud}</code></td><td>一次性定义三种背景图片</td></tr>
     * <tr><td><code>{@link #NumberButton_buttonWidth com.pelbelio.libx:buttonWidth}</code></td><td>两侧加减的宽度</td></tr>
     * <tr><td><code>{@link #NumberButton_defaultNum com.pelbelio.libx:defaultNum}</code></td><td>默认数量</td></tr>
     * <tr><td><code>{@link #NumberButton_editable com.pelbelio.libx:editable}</code></td><td>是否可以编辑</td></tr>
     * <tr><td><code>{@link #NumberButton_editextWidth com.pelbelio.libx:editextWidth}</code></td><td>输入框的宽度</td></tr>
     * <tr><td><code>{@link #NumberButton_individer com.pelbelio.libx:individer}</code></td><td></td></tr>
     * <tr><td><code>{@link #NumberButton_maxNum com.pelbelio.libx:maxNum}</code></td><td>最大数</td></tr>
     * <tr><td><code>{@link #NumberButton_minNum com.pelbelio.libx:minNum}</code></td><td>最小数</td></tr>
     * <tr><td><code>{@link #NumberButton_subBackground com.pelbelio.libx:subBackground}</code></td><td>单独定义任意个背景图片</td></tr>
     * <tr><td><code>{@link #NumberButton_textColor com.pelbelio.libx:textColor}</code></td><td>单独定义三种文字颜色中间文字颜色统一使用中间背景色</td></tr>
     * <tr><td><code>{@link #NumberButton_textSize com.pelbelio.libx:textSize}</code></td><td></td></tr>
     * </table>
     * @see #NumberButton_addBackground
     * @see #NumberButton_backgroud
     * @see #NumberButton_buttonWidth
     * @see #NumberButton_defaultNum
     * @see #NumberButton_editable
     * @see #NumberButton_editextWidth
     * @see #NumberButton_individer
     * @see #NumberButton_maxNum
     * @see #NumberButton_minNum
     * @see #NumberButton_subBackground
     * @see #NumberButton_textColor
     * @see #NumberButton_textSize
     */
    public static int[] NumberButton = {
      0x7f030029, 0x7f03004d, 0x7f0300a3, 0x7f03017d,
      0x7f0301ad, 0x7f0301ae, 0x7f030260, 0x7f030366,
      0x7f030373, 0x7f030479, 0x7f0304da, 0x7f0304ed
    };
    /**
     * <p>This symbol is the offset where the {@link com.pelbelio.libx.R.attr#addBackground}
     * attribute's value can be found in the {@link #NumberButton} array.
     * 
     * @attr description
     * 单独定义任意个背景图片
     * 
     * @attr name com.pelbelio.libx:addBackground
     */
    public static int NumberButton_addBackground = 0;
    /**
     * <p>This symbol is the offset where the {@link com.pelbelio.libx.R.attr#backgroud}
     * attribute's value can be found in the {@link #NumberButton} array.
     * 
     * @attr name com.pelbelio.libx:backgroud
     */
    public static int NumberButton_backgroud = 1;
    /**
     * <p>This symbol is the offset where the {@link com.pelbelio.libx.R.attr#buttonWidth}
     * attribute's value can be found in the {@link #NumberButton} array.
     * 
     * @attr name com.pelbelio.libx:buttonWidth
     */
    public static int NumberButton_buttonWidth = 2;
    /**
     * <p>This symbol is the offset where the {@link com.pelbelio.libx.R.attr#defaultNum}
     * attribute's value can be found in the {@link #NumberButton} array.
     * 
     * @attr name com.pelbelio.libx:defaultNum
     */
    public static int NumberButton_defaultNum = 3;
    /**
     * <p>This symbol is the offset where the {@link com.pelbelio.libx.R.attr#editable}
     * attribute's value can be found in the {@link #NumberButton} array.
     * 
     * @attr name com.pelbelio.libx:editable
     */
    public static int NumberButton_editable = 4;
    /**
     * <p>This symbol is the offset where the {@link com.pelbelio.libx.R.attr#editextWidth}
     * attribute's value can be found in the {@link #NumberButton} array.
     * 
     * @attr name com.pelbelio.libx:editextWidth
     */
    public static int NumberButton_editextWidth = 5;
    /**
     * <p>This symbol is the offset where the {@link com.pelbelio.libx.R.attr#individer}
     * attribute's value can be found in the {@link #NumberButton} array.
     * 
     * @attr name com.pelbelio.libx:individer
     */
    public static int NumberButton_individer = 6;
    /**
     * <p>This symbol is the offset where the {@link com.pelbelio.libx.R.attr#maxNum}
     * attribute's value can be found in the {@link #NumberButton} array.
     * 
     * @attr name com.pelbelio.libx:maxNum
     */
    public static int NumberButton_maxNum = 7;
    /**
     * <p>This symbol is the offset where the {@link com.pelbelio.libx.R.attr#minNum}
     * attribute's value can be found in the {@link #NumberButton} array.
     * 
     * @attr name com.pelbelio.libx:minNum
     */
    public static int NumberButton_minNum = 8;
    /**
     * <p>This symbol is the offset where the {@link com.pelbelio.libx.R.attr#subBackground}
     * attribute's value can be found in the {@link #NumberButton} array.
     * 
     * @attr description
     * 单独定义任意个背景图片
     * 
     * @attr name com.pelbelio.libx:subBackground
     */
    public static int NumberButton_subBackground = 9;
    /**
     * <p>This symbol is the offset where the {@link com.pelbelio.libx.R.attr#textColor}
     * attribute's value can be found in the {@link #NumberButton} array.
     * 
     * @attr description
     * 单独定义三种文字颜色中间文字颜色统一使用中间背景色
     * 
     * @attr name com.pelbelio.libx:textColor
     */
    public static int NumberButton_textColor = 10;
    /**
     * <p>This symbol is the offset where the {@link com.pelbelio.libx.R.attr#textSize}
     * attribute's value can be found in the {@link #NumberButton} array.
     * 
     * @attr name com.pelbelio.libx:textSize
     */
    public static int NumberButton_textSize = 11;
    /**
     * Attributes that can be used with a SearchBarView.
     * 
     * <p>Includes the following attributes:</p>
     * 
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #SearchBarView_clearIcon com.pelbelio.libx:clearIcon}</code></td><td>清除按钮图片</td></tr>
     * <tr><td><code>{@link #SearchBarView_hintText com.pelbelio.libx:hintText}</code></td><td></td></tr>
     * <tr><td><code>{@link #SearchBarView_searchIcon com.pelbelio.libx:searchIcon}</code></td><td></td></tr>
     * </table>
     * @see #SearchBarView_clearIcon
     * @see #SearchBarView_hintText
     * @see #SearchBarView_searchIcon
     */
    public static int[] SearchBarView = {
      0x7f0300e3, 0x7f03023f, 0x7f030420
    };
    /**
     * <p>This symbol is the offset where the {@link com.pelbelio.libx.R.attr#clearIcon}
     * attribute's value can be found in the {@link #SearchBarView} array.
     * 
     * @attr description
     * 清除按钮图片
     * 
     * @attr name com.pelbelio.libx:clearIcon
     */
    public static int SearchBarView_clearIcon = 0;
    /**
     * <p>This symbol is the offset where the {@link com.pelbelio.libx.R.attr#hintText}
     * attribute's value can be found in the {@link #SearchBarView} array.
     * 
     * @attr name com.pelbelio.libx:hintText
     */
    public static int SearchBarView_hintText = 1;
    /**
     * <p>This symbol is the offset where the {@link com.pelbelio.libx.R.attr#searchIcon}
     * attribute's value can be found in the {@link #SearchBarView} array.
     * 
     * @attr name com.pelbelio.libx:searchIcon
     */
    public static int SearchBarView_searchIcon = 2;

    private styleable() {}
  }
}
