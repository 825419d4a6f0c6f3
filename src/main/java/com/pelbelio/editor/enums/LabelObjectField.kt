package com.pelbelio.editor.enums

// 对象数据字段
enum class LabelObjectField(val value: String) {

    /* =======================================基础字段======================================= */
    ID("id"),
    // 对象类型
    OBJECT_TYPE("type"),
    // 对象名称
    NAME("name"),
    // 基本位置字段
    // x轴坐标
    LEFT("left"),
    // y轴坐标
    TOP("top"),
    // 对象位置数据
    LOCATION("location"),
    // 对象宽度
    WIDTH("width"),
    // 对象高度
    HEIGHT("height"),
    // 对象尺寸
    SIZE("size"),
    // 是否水平镜像
    FLIP_X("flipX"),
    // 是否垂直镜像
    FLIP_Y("flipY"),
    // 水平缩放比例
    SCALE_X("scaleX"),
    // 垂直缩放比例
    SCALE_Y("scaleY"),
    // 触摸缩放比例
    TOUCH_SCALE("touchScale"),
    // 水平倾斜角度
    SKEW_X("skewX"),
    // 垂直倾斜角度
    SKEW_Y("skewY"),
    // 旋转角度
    ANGLE("angle"),
    // 圆角半径 x轴
    RX("rx"),
    // 圆角半径 y轴
    RY("ry"),
    // 内边距
    PADDING("padding"),

    /* ======================================边框相关 ==================================== */
    // 描边宽度
    STROKE_WIDTH("strokeWidth"),
    // 是否使用统一缩放的描边
    STROKE_UNIFORM("strokeUniform"),
    // 是否渲染对象
    IS_RENDER_OBJECT("isRenderObject"),

    /* ====================================填充 背景 ===================================== */
    // 对象透明度
    OPACITY("opacity"),
    // 对象绘制顺序
    PAINT_FIRST("paintFirst"),
    // 填充模式
    FILL_TYPE("fillType"),
    // 填充颜色
    FILL_COLOR("fillColor"),
    /**
     * The key "fill" is separate from FILL_COLOR's "fillColor"; the two are different fields.
     */
    FILL("fill"),
    // 填充图片路径
    FILL_IMAGE_PATH("fillImagePath"),
    // 填充图片Bitmap
    FILL_IMAGE_BITMAP("fillImageBitmap"),
    // 背景颜色
    BACKGROUND_COLOR("backgroundColor"),
    /**
     * The key "background" is separate from "backgroundColor". The next entry, BACKGROUND_SHAPE,
     * uses "shape", the same key as PATH_SHAPE_TYPE, so a reverse lookup by value is ambiguous.
     */
    BACKGROUND("background"),
    // 背景形状
    BACKGROUND_SHAPE("shape"),
    // 裁剪路径数据
    CLIP_PATH_DATA("clipPathData"),
    /**
     * A plain "color" key. Note that STROKE_COLOR maps to "stroke", not to a color-named key.
     */
    COLOR("color"),
    // 描边颜色
    STROKE_COLOR("stroke"),
    // 描边虚线模式
    STROKE_DASH_ARRAY("strokeDashArray"),

    /* ========================================对象操作相关======================================= */
    // 锁定水平移动
    LOCK_MOMENT_X("lockMovementX"),
    // 锁定垂直移动
    LOCK_MOMENT_Y("lockMovementY"),
    // 锁定旋转
    LOCK_ROTATION("lockRotation"),
    // 锁定缩放
    LOCK_SCALE("lockScale"),
    // 锁定倾斜
    LOCK_SKEWING("lockSkewing"),
    // 使能选择
    ENABLE_SELECT("enableSelect"),
    // 锁定解锁
    LOCK_UNLOCK("luckUnlock"),

    /* =======================================文字相关======================================= */
    // 字号
    FONT_SIZE("fontSize"),
    // 文字
    TEXT("text"),
    // 水平对齐
    TEXT_ALIGN("textAlign"),
    // 垂直对齐
    TEXT_V_ALIGN("textVAlign"),
    // 字体样式；普通、斜体
    FONT_STYLE("fontStyle"),
    // 字体粗细
    FONT_WEIGHT("fontWeight"),
    // 下划线
    TEXT_STYLE_UNDERLINE("underline"),
    // 删除线
    TEXT_STYLE_LINE_THROUGH("linethrough"),
    // 字间距
    TEXT_CHAR_SPACING("charSpacing"),
    // 行间距
    TEXT_LINE_HEIGHT("lineHeight"),
    // 自动换行
    TEXT_AUTO_WRAP("splitByGrapheme"),
    // 字体
    FONT_FAMILY("fontFamily"),
    // 文本边框颜色
    TEXT_BORDER_COLOR("textBorderColor"),
    // 文本边框宽度
    TEXT_BORDER_WIDTH("textBorderWidth"),
    // 文本边框虚线模式
    TEXT_BORDER_DASH_ARRAY("textBorderDashArray"),

    /* ========================================图片================================== */
    // 图片裁切方式
    IMAGE_SCALE_TYPE("scaleType"),
    // 图片源Bitmap
    IMAGE_ORIGIN_BITMAP("imageOriginBitmap"),
    // 图片路径
    IMAGE_PATH("imagePath"),
    // 图片链接
    IMAGE_SRC("src"),

    /* =====================================条码、二维码== */
    // 属性
    PROPERTIES("properties"),
    // 条码格式
    PROPERTIES_FORMAT("format"),
    // 线的颜色
    PROPERTIES_LINE_COLOR("lineColor"),
    // 是否显示文字
    PROPERTIES_DISPLAY_VALUE("displayValue"),
    // 条码边距
    PROPERTIES_MARGIN("margin"),
    // 文本边距
    PROPERTIES_TEXT_MARGIN("textMargin"),
    // 字体
    PROPERTIES_FONT("font"),
    // 二维码样式
    PROPERTIES_CODE_STYLE("codeStyle"),
    // 二维码边距
    PROPERTIES_CODE_SPACE("codeSpace"),
    // 二维码纠错率
    PROPERTIES_CODE_ERROR("codeError"),


    /* =====================================相对对象位置字段======================================= */
    // 对象位置
    OBJECT_ALIGN_LOCATION("objectAlignLocation"),
    // 对象移动
    OBJECT_MOVE("objectMove"),
    // 图层索引
    OBJECT_LAYER("objectLayer"),
    /* ======================================变量数据============================= */
    OBJECT_DATA("data"),
    /**
     * Copy these keys exactly: "pre_content" and "date_format" are snake_case while the rest of
     * this group is camelCase.
     */
    OBJECT_DATA_TYPE("dataType"),
    OBJECT_DATA_CONTENT("content"),
    OBJECT_DATA_PRE_CONTENT("pre_content"),
    OBJECT_DATA_NAME("dataName"),
    OBJECT_DATA_DATE_FORMAT("date_format"),
    /* ======================================路径、连线============================= */
    PATH("path"),
    // 形状类型
    PATH_SHAPE_TYPE("shape"),
    // 方向
    PATH_SHAPE_LINE_DIRECTION("pathShapeLineDirection"),
    // 圆角大小
    PATH_ROUNDED_SIZE("roundedSize"),
    // 线宽
    PATH_LINE_WIDTH("pathLineWidth"),
    /**
     * The line's points are stored under the bare key "points", not a path-prefixed name.
     */
    PATH_LINE_POINTS("points"),
    // 起点样式
    PATH_LINE_START_STYLE("startStyle"),
    // 终点样式
    PATH_LINE_END_STYLE("endStyle"),
    /* ======================================组合、多选============================= */
    // 组合包括的对象数组
    SUB_OBJECTS("objects"),
    /* ======================================表格================================ */
    // 表格数据
    TABLE_CELLS("cells"),
    /**
     * SUB_OBJECTS above reuses "objects", the same key as LabelField.OBJECTS, for the members of a
     * group or selection.
     */
    TABLE_COLUMNS("columns"),
    TABLE_ROWS("rows"),
    // 单元格坐标
    TABLE_CELL_X("x"),
    /**
     * Cell coordinates use the bare keys "x" and "y". TABLE_BORDER_WIDTH below maps to
     * "tableBorder".
     */
    TABLE_CELL_Y("y"),
    // 跨列合并
    TABLE_CELL_COL_SPAN("colspan"),
    // 跨行合并
    TABLE_CELL_ROW_SPAN("rowspan"),
    // 单元格边框
    TABLE_CELL_BORDER("cellBorder"),
    // 表格边框
    TABLE_BORDER_WIDTH("tableBorder"),
    // 动态拓展方向
    TABLE_EXTEND_DIRECTION("extendDirection"),
    // 表格类型
    TABLE_TYPE("tableType");
}
