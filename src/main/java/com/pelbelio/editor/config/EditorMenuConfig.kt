package com.pelbelio.editor.config

import com.pelbelio.editor.R
import com.pelbelio.editor.data.EditorMenu
import com.pelbelio.editor.enums.EditorMenuType

// Editor 菜单配置
val mhgPlusEditorMenuConfig: Array<EditorMenu> = arrayOf(
    EditorMenu(R.drawable.icv_menu_text, EditorMenuType.TYPE_TEXT),
    EditorMenu(R.drawable.icv_menu_data, EditorMenuType.TYPE_DATA),
    EditorMenu(R.drawable.icv_menu_barcode, EditorMenuType.TYPE_BARCODE),
    EditorMenu(R.drawable.icv_menu_qrcode, EditorMenuType.TYPE_QRCODE),
    EditorMenu(R.drawable.icv_menu_image, EditorMenuType.TYPE_IMAGE),
    EditorMenu(R.drawable.icv_menu_icon, EditorMenuType.TYPE_ICON),
    EditorMenu(R.drawable.icv_menu_shapes, EditorMenuType.TYPE_SHAPES),
    EditorMenu(R.drawable.icv_menu_table, EditorMenuType.TYPE_TABLE),
)

/**
 * Same entries as mhgPlusEditorMenuConfig, in the same order, except TYPE_DATA is left out. Each
 * array repeats its own drawable and type pairs, so editing a pair here does not change the other
 * array.
 */
val kuntieEditorMenuConfig: Array<EditorMenu> = arrayOf(
    EditorMenu(R.drawable.icv_menu_text, EditorMenuType.TYPE_TEXT),
    EditorMenu(R.drawable.icv_menu_barcode, EditorMenuType.TYPE_BARCODE),
    EditorMenu(R.drawable.icv_menu_qrcode, EditorMenuType.TYPE_QRCODE),
    EditorMenu(R.drawable.icv_menu_image, EditorMenuType.TYPE_IMAGE),
    EditorMenu(R.drawable.icv_menu_icon, EditorMenuType.TYPE_ICON),
    EditorMenu(R.drawable.icv_menu_shapes, EditorMenuType.TYPE_SHAPES),
    EditorMenu(R.drawable.icv_menu_table, EditorMenuType.TYPE_TABLE),
)
