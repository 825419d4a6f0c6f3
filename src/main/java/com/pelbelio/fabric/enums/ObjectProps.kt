package com.pelbelio.fabric.enums

/**
 * @desc   : 对象属性名枚举
 */
enum class ObjectProps(val value: String) {
    /**
     * value is the property key string, and several keys differ from the constant name, for
     * example OBJECT_TYPE is "type" and SUB_OBJECTS is "objects". Look keys up by value, not by
     * name.
     */
    ID("id"),

    // 通用属性
    OBJECT_TYPE("type"),
    X("x"),
    Y("y"),
    LOCATION("location"),
    WIDTH("width"),
    HEIGHT("height"),
    RXY("rxy"),
    SIZE("size"),
    FLIP_X("flipX"),
    FLIP_Y("flipY"),
    SCALE_X("scaleX"),
    SCALE_Y("scaleY"),
    TOUCH_SCALE("touchScale"),
    SKEW_X("skewX"),
    SKEW_Y("skewY"),
    ANGLE("angle"),
    PADDING("padding"),
    STROKE_WIDTH("strokeWidth"),
    STROKE("stroke"),
    STROKE_UNIFORM("strokeUniform"),
    IS_RENDER_OBJECT("isRenderObject"),

    OPACITY("opacity"),

    //fill
    PAINT_FIRST("paintFirst"),
    FILL_TYPE("fillType"),
    FILL_COLOR("fillColor"),
    FILL_IMAGE_PATH("fillImagePath"),
    FILL_IMAGE_BITMAP("fillImageBitmap"),
    CLIP_PATH_DATA("clipPathData"), // 用于剪切
    COLOR("color"),
    STROKE_COLOR("strokeColor"),
    STROKE_STYLE("strokeStyle"),

    // 一些锁的属性
    LOCK_MOMENT("lockMoment"), // 是否锁定当前位置
    LOCK_ROTATION("lockRotation"),//是否锁定旋转
    LOCK_SCALE("lockScale"), // 锁定缩放
    LOCK_SKEWING("lockSkewing"), // 锁定倾斜
    ENABLE_SELECT("enableSelect"), // 可选择的
    LOCK_UNLOCK("luckUnlock"),//是否可以解锁

    //Text
    TEXT_SIZE("textSize"),
    CONTENT("content"),
    TEXT_ALIGN("textAlign"),
    TEXT_V_ALIGN("textVAlign"),
    TEXT_STYLE_ITALIC("textStyleItalic"),
    TEXT_STYLE_BOLD("textStyleBold"),
    TEXT_STYLE_UNDERLINE("textStyleUnderline"),
    TEXT_STYLE_LINE_THROUGH("textStyleLineThrough"),
    TEXT_CHAR_SPACING("textCharSpacing"),
    TEXT_LINE_HEIGHT("textLineHeight"),
    TEXT_AUTO_WRAP("textAutoWrap"),

    TEXT_FONT("textFont"),
    TEXT_BORDER_COLOR("textBorderColor"),
    TEXT_BORDER_WIDTH("textBorderWidth"),

    //IMG
    IMAGE_SCALE_TYPE("imageScaleType"),
    IMAGE_ORIGIN_BITMAP("imageOriginBitmap"),
    IMAGE_ORIGIN_BITMAP_KEY("imageOriginBitmapKey"),
    IMAGE_PATH("imagePath"),
    IMAGE_URL("imageUrl"),
    IMAGE_RESOURCE("imageResource"),

    //one line code
    CODE_FORMAT("format"),

    TEXT_POSITION("textPosition"),//code text
    TEXT_PADDING("textPadding"),//code padding
    EXTRA_BITMAP("extraBitmap"), // 二维码碎花码

    GEN_CODE_SUCCESS("genCodeSuccess"),// 生成条形码是否正常生成

    // 条形码 属性
    MIN_BARCODE_WIDTH("minBarcodeWidth"),
    BARCODE_BLACK_LINE("barcodeBlackLine"),

    //二维码
    QRCODE_ERROR_LEVEL("qrcodeErrorLevel"),
    QRCODE_CODE_STYLE("qrcodeCodeStyle"),

    //修改 object align left top
    OBJECT_ALIGN_LOCATION("objectAlignLocation"),
    OBJECT_MOVE("objectMove"),
    OBJECT_LAYER("objectLayer"),

    // 对象数据管理相关属性
    OBJECT_DATA("objectData"),
    OBJECT_DATA_TYPE("objectDataType"),

    //shape path
    PATH_SHAPE_TYPE("pathShapeType"), //矩形 圆 圆角矩形
    PATH_ROUNDED_SIZE("pathRoundedSize"),   //圆角矩形
    PATH_LINE_WIDTH("pathLineWidth"),

    //polyline
    POLYLINE_DIRECTION("polylineDirection"),
    POLYLINE_START_POINT("polylineStartPoint"),
    POLYLINE_END_POINT("polylineEndPoint"),

    //Group
    SUB_OBJECTS("objects"),
    GROUP_LAYOUT_STRATEGY("groupLayoutStrategy"),
    GROUP_INTERACTIVE("groupInteractive"),
    MULTI_SELECTION_STACKING("multiSelectionStacking"),

    //多选单元格 group 模式
    TABLE_CELLS_MULTI_SELECT("tableCellsMultiSelect"),

    //table data
    TABLE_DATA("tableData"),
    TABLE_SELECTED_CELLS("tableSelectedCells"),

    //cell data
    TABLE_CELL_DATA_TYPE("tableCellDataType"),//fixed mhg-plus jjw datetime pdf
    /**
     * This pairs with TABLE_CELL_DATA_TYPE, whose listed strings fixed, mhg-plus, jjw, datetime
     * and pdf are the ObjectDataType values.
     */
    TABLE_CELL_DATA_VALUE("tableCellDataValue"),

    //cell 属性单元格块操作
    TABLE_CELL_STYLE("tableCellStyle"), //fillColor fillimage  一个小属性一个小属性的方式写下来  json风格
    TABLE_CELL_INSERT("tableCellInsert"), //四个方向单元格插入  value是方向的枚举 up right bottom left
    TABLE_CELL_DELETE("tableCellDelete"), //four direction delete  上右底左
    TABLE_CELL_MERGE_UNMERGE("tableCellMergeUnmerge"), //合并/拆分单元格
    TABLE_CELL_SIZE("tableCellSize"),//xindex yindex x y形式 单元格尺寸
    TABLE_CELL_BORDER_WIDTH("tableCellBorderWidth"), //表格边框 value border xindex yindex borderWidth right
    TABLE_BACKGROUND("tableBackground"),

    /**
     * Cell span and text keys use short names, colspan, rowspan and text, that do not follow the
     * table prefix of the constants.
     */
    TABLE_CELL_COL_SPAN("colspan"),
    TABLE_CELL_ROW_SPAN("rowspan"),
    TABLE_CELL_TEXT("text"),
    /**
     * The key string is extendDirection, not a form of the constant name.
     */
    TABLE_VARIABLE_DIRECTION("extendDirection"), // 可扩展方向

    //table use
    TABLE_TYPE("tableType"),
    /**
     * The lone semicolon closes the entry list, so new properties go above it and keep their
     * trailing commas.
     */
    ;

}
