/*
 * Tabs inside a property panel, each with the Chinese title shown for it.
 */
package com.pelbelio.editor.enums

enum class EditorSubPropsType(val title: String) {
    SUB_PROPS_CONTENT("内容"),
    SUB_PROPS_STYLE("样式"),
    SUB_PROPS_FONT("字体"),
    SUB_PROPS_SHAPE("形状"),
    SUB_PROPS_STROKE_FILL("背景边框"),
    SUB_PROPS_LAYOUT("布局"),
    SUB_PROPS_MY_PICTURE("我的图片"),
    SUB_PROPS_RECOMMEND_PICTURE("推荐图片"),
    SUB_PROPS_EMPTY("暂无"),
    SUB_PROPS_BARCODE_STYLE("条码样式"),
    SUB_PROPS_QRCODE_STYLE("二维码样式"),
    /**
     * Has the same title as SUB_PROPS_CONTENT, so the title alone cannot tell the two apart;
     * compare the constants themselves.
     */
    SUB_PROPS_TABLE_CELL_CONTENT("内容"),
    SUB_PROPS_TABLE_CELL_STYLE("单元格样式"),
    SUB_PROPS_TABLE_STYLE("表格样式"),
    SUB_PROPS_TABLE_TYPE("表格类型"),
    SUB_PROPS_CANVAS_SETTING("画布设置"),
    SUB_PROPS_LABEL_BG("标签背景"),
    SUB_PROPS_MULTISELECT_TEXT_STYLE("文字样式"),
    SUB_PROPS_MULTISELECT_IMAGE_STYLE("图片样式")
}
