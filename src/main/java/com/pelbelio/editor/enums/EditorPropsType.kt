/*
 * Property panels the editor can show, one per object kind plus a canvas-background panel, each
 * with a Chinese title.
 */
package com.pelbelio.editor.enums

enum class EditorPropsType(val title: String) {
    PROPS_TYPE_TEXT("文字"),
    PROPS_TYPE_BARCODE("条码"),
    PROPS_TYPE_QRCODE("二维码"),
    PROPS_TYPE_IMAGE("图片"),
    PROPS_TYPE_SHAPES("形状"),
    PROPS_TYPE_DATA("数据"),
    PROPS_TYPE_ICON("图标"),
    PROPS_TYPE_DATETIME("时间"),
    PROPS_TYPE_GROUP("组合"),
    PROPS_TYPE_ACTIVE_SELECTION("多选"),
    PROPS_TYPE_TABLE("表格"),
    PROPS_TYPE_CANVAS_BG_SETTING("画布背景设置")
}
