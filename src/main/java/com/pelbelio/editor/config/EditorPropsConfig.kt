package com.pelbelio.editor.config

import com.pelbelio.editor.data.EditorSubProps
import com.pelbelio.editor.enums.EditorMenuType
import com.pelbelio.editor.enums.EditorPropsType
import com.pelbelio.editor.enums.EditorSubPropsType
import com.pelbelio.editor.ui.props.EditorPropsBarcodeStyleFragment
import com.pelbelio.editor.ui.props.EditorPropsCanvasSettingFragment
import com.pelbelio.editor.ui.props.EditorPropsCodeDataFragment
import com.pelbelio.editor.ui.props.EditorPropsEmptyFragment
import com.pelbelio.editor.ui.props.EditorPropsFontWrapFragment
import com.pelbelio.editor.ui.props.EditorPropsImageFragment
import com.pelbelio.editor.ui.props.EditorPropsImageStyleFragment
import com.pelbelio.editor.ui.props.EditorPropsLabelBgFragment
import com.pelbelio.editor.ui.props.EditorPropsLayoutFragment
import com.pelbelio.editor.ui.props.EditorPropsMultiImageStyleFragment
import com.pelbelio.editor.ui.props.EditorPropsMultiTextStyleFragment
import com.pelbelio.editor.ui.props.EditorPropsPathStyleFragment
import com.pelbelio.editor.ui.props.EditorPropsQRCodeStyleFragment
import com.pelbelio.editor.ui.props.EditorPropsShapeFragment
import com.pelbelio.editor.ui.props.EditorPropsStrokeFillFragment
import com.pelbelio.editor.ui.props.EditorPropsTableCellDataFragment
import com.pelbelio.editor.ui.props.EditorPropsTableCellStyleFragment
import com.pelbelio.editor.ui.props.EditorPropsTableStyleFragment
import com.pelbelio.editor.ui.props.EditorPropsTableTypeFragment
import com.pelbelio.editor.ui.props.EditorPropsTextDataFragment
import com.pelbelio.editor.ui.props.EditorPropsTextStyleFragment
import com.pelbelio.fabric.enums.DateFormat

/**
 * Sub-props for each props type, kept in array order. PROPS_TYPE_ICON, PROPS_TYPE_DATA and
 * PROPS_TYPE_DATETIME have no key here although editorPropsTypeMenuMap produces them, so a lookup
 * for them returns null and the caller must fall back. A sub-props type does not fix the fragment:
 * SUB_PROPS_STYLE opens a different fragment per props type. The image entry uses
 * EditorPropsImageFragment for both picture entries, told apart only by their sub-props type.
 */
val editorPropsTypeConfig: Map<EditorPropsType, Array<EditorSubProps>> = mapOf(
    Pair(
        EditorPropsType.PROPS_TYPE_TEXT,
        arrayOf(
            EditorSubProps(EditorSubPropsType.SUB_PROPS_CONTENT, EditorPropsTextDataFragment::class),
            EditorSubProps(EditorSubPropsType.SUB_PROPS_STYLE, EditorPropsTextStyleFragment::class),
            EditorSubProps(EditorSubPropsType.SUB_PROPS_FONT, EditorPropsFontWrapFragment::class),
            EditorSubProps(EditorSubPropsType.SUB_PROPS_STROKE_FILL, EditorPropsStrokeFillFragment::class),
            EditorSubProps(EditorSubPropsType.SUB_PROPS_LAYOUT, EditorPropsLayoutFragment::class),
        )
    ),
    Pair(
        EditorPropsType.PROPS_TYPE_IMAGE,
        arrayOf(
            EditorSubProps(EditorSubPropsType.SUB_PROPS_MY_PICTURE, EditorPropsImageFragment::class),
            EditorSubProps(EditorSubPropsType.SUB_PROPS_RECOMMEND_PICTURE, EditorPropsImageFragment::class),
            EditorSubProps(EditorSubPropsType.SUB_PROPS_STYLE, EditorPropsImageStyleFragment::class),
            EditorSubProps(EditorSubPropsType.SUB_PROPS_STROKE_FILL, EditorPropsStrokeFillFragment::class),
            EditorSubProps(EditorSubPropsType.SUB_PROPS_LAYOUT, EditorPropsLayoutFragment::class),
        )
    ),
    Pair(
        EditorPropsType.PROPS_TYPE_BARCODE,
        arrayOf(
            EditorSubProps(EditorSubPropsType.SUB_PROPS_CONTENT, EditorPropsCodeDataFragment::class),
            EditorSubProps(EditorSubPropsType.SUB_PROPS_BARCODE_STYLE, EditorPropsBarcodeStyleFragment::class),
            EditorSubProps(EditorSubPropsType.SUB_PROPS_STROKE_FILL, EditorPropsStrokeFillFragment::class),
            EditorSubProps(EditorSubPropsType.SUB_PROPS_LAYOUT, EditorPropsLayoutFragment::class),
        )
    ),
    Pair(
        EditorPropsType.PROPS_TYPE_QRCODE,
        arrayOf(
            EditorSubProps(EditorSubPropsType.SUB_PROPS_CONTENT, EditorPropsCodeDataFragment::class),
            EditorSubProps(EditorSubPropsType.SUB_PROPS_QRCODE_STYLE, EditorPropsQRCodeStyleFragment::class),
            EditorSubProps(EditorSubPropsType.SUB_PROPS_STROKE_FILL, EditorPropsStrokeFillFragment::class),
            EditorSubProps(EditorSubPropsType.SUB_PROPS_LAYOUT, EditorPropsLayoutFragment::class),
        )
    ),
    Pair(
        EditorPropsType.PROPS_TYPE_SHAPES,
        arrayOf(
            EditorSubProps(EditorSubPropsType.SUB_PROPS_SHAPE, EditorPropsShapeFragment::class),
            EditorSubProps(EditorSubPropsType.SUB_PROPS_STYLE, EditorPropsPathStyleFragment::class),
            EditorSubProps(EditorSubPropsType.SUB_PROPS_LAYOUT, EditorPropsLayoutFragment::class),
        )
    ),
    Pair(
        EditorPropsType.PROPS_TYPE_TABLE,
        arrayOf(
            EditorSubProps(EditorSubPropsType.SUB_PROPS_TABLE_TYPE, EditorPropsTableTypeFragment::class),
            EditorSubProps(EditorSubPropsType.SUB_PROPS_TABLE_CELL_CONTENT, EditorPropsTableCellDataFragment::class),
            EditorSubProps(EditorSubPropsType.SUB_PROPS_TABLE_CELL_STYLE, EditorPropsTableCellStyleFragment::class),
            EditorSubProps(EditorSubPropsType.SUB_PROPS_TABLE_STYLE, EditorPropsTableStyleFragment::class),
            EditorSubProps(EditorSubPropsType.SUB_PROPS_LAYOUT, EditorPropsLayoutFragment::class),
        )
    ),
    Pair(
        EditorPropsType.PROPS_TYPE_GROUP,
        arrayOf(
            EditorSubProps(EditorSubPropsType.SUB_PROPS_LAYOUT, EditorPropsLayoutFragment::class),
        )
    ),
    Pair(
        EditorPropsType.PROPS_TYPE_ACTIVE_SELECTION,
        arrayOf(
            EditorSubProps(EditorSubPropsType.SUB_PROPS_LAYOUT, EditorPropsLayoutFragment::class),
        )
    ),
    Pair(
        EditorPropsType.PROPS_TYPE_CANVAS_BG_SETTING,
        arrayOf(
            EditorSubProps(EditorSubPropsType.SUB_PROPS_CANVAS_SETTING, EditorPropsCanvasSettingFragment::class),
            EditorSubProps(EditorSubPropsType.SUB_PROPS_LABEL_BG, EditorPropsLabelBgFragment::class),
        )
    ),
)

/**
 * Kept outside editorPropsTypeConfig because it has no EditorPropsType key. It holds a single
 * SUB_PROPS_EMPTY entry.
 */
val editorPropsEmptyConfig: Array<EditorSubProps> = arrayOf(
    EditorSubProps(EditorSubPropsType.SUB_PROPS_EMPTY, EditorPropsEmptyFragment::class),
)

/**
 * Keyed by the same object type strings as objectTypePropsTypeMap, not by EditorPropsType. Only
 * "text" and "image" have entries, so any other type, including "barcode" or "table", gets null
 * from a lookup. Keys are matched exactly, case included.
 */
val editorPropsMultiSelectConfig: Map<String, Array<EditorSubProps>> = mapOf(
    Pair(
        "text",
        arrayOf(
            EditorSubProps(EditorSubPropsType.SUB_PROPS_MULTISELECT_TEXT_STYLE, EditorPropsMultiTextStyleFragment::class),
        )
    ),
    Pair(
        "image",
        arrayOf(
            EditorSubProps(EditorSubPropsType.SUB_PROPS_MULTISELECT_IMAGE_STYLE, EditorPropsMultiImageStyleFragment::class),
        )
    ),
)

/**
 * Every key here has a value, but not every value has sub-props: PROPS_TYPE_ICON, PROPS_TYPE_DATA
 * and PROPS_TYPE_DATETIME are missing from editorPropsTypeConfig. TYPE_DATETIME, TYPE_GROUP and
 * TYPE_ACTIVE_SELECTION are keys here but appear in neither menu array, and
 * PROPS_TYPE_CANVAS_BG_SETTING is never a value.
 */
val editorPropsTypeMenuMap: Map<EditorMenuType, EditorPropsType> = mapOf(
    Pair(EditorMenuType.TYPE_TEXT,             EditorPropsType.PROPS_TYPE_TEXT             ),
    Pair(EditorMenuType.TYPE_BARCODE,          EditorPropsType.PROPS_TYPE_BARCODE          ),
    Pair(EditorMenuType.TYPE_QRCODE,           EditorPropsType.PROPS_TYPE_QRCODE           ),
    Pair(EditorMenuType.TYPE_IMAGE,            EditorPropsType.PROPS_TYPE_IMAGE            ),
    Pair(EditorMenuType.TYPE_ICON,             EditorPropsType.PROPS_TYPE_ICON             ),
    Pair(EditorMenuType.TYPE_SHAPES,           EditorPropsType.PROPS_TYPE_SHAPES           ),
    Pair(EditorMenuType.TYPE_DATA,             EditorPropsType.PROPS_TYPE_DATA             ),
    Pair(EditorMenuType.TYPE_DATETIME,         EditorPropsType.PROPS_TYPE_DATETIME         ),
    Pair(EditorMenuType.TYPE_GROUP,            EditorPropsType.PROPS_TYPE_GROUP            ),
    Pair(EditorMenuType.TYPE_ACTIVE_SELECTION, EditorPropsType.PROPS_TYPE_ACTIVE_SELECTION),
    Pair(EditorMenuType.TYPE_TABLE,            EditorPropsType.PROPS_TYPE_TABLE            ),
)

/**
 * Several object type strings share one props type: "path" and "polyline" both give
 * PROPS_TYPE_SHAPES, and "table" and "tableVariable" both give PROPS_TYPE_TABLE. Strings must
 * match exactly, and an unlisted type gets null.
 */
val objectTypePropsTypeMap: Map<String, EditorPropsType> = mapOf(
    Pair("text",     EditorPropsType.PROPS_TYPE_TEXT),
    Pair("barcode",  EditorPropsType.PROPS_TYPE_BARCODE),
    Pair("image",    EditorPropsType.PROPS_TYPE_IMAGE),
    Pair("qrcode",   EditorPropsType.PROPS_TYPE_QRCODE),
    Pair("path",     EditorPropsType.PROPS_TYPE_SHAPES),
    Pair("group",    EditorPropsType.PROPS_TYPE_GROUP),
    Pair("polyline", EditorPropsType.PROPS_TYPE_SHAPES),
    Pair("table",    EditorPropsType.PROPS_TYPE_TABLE),
    Pair("tableVariable",    EditorPropsType.PROPS_TYPE_TABLE),
)

/**
 * format and webFormat differ only in the case of the year and day tokens: yyyy and dd versus YYYY and DD.
 * When adding an entry, keep both in step and keep title matching them. The list runs from
 * date-only patterns to those with HH:mm:ss time.
 */
val objectDateFormatConfig: List<DateFormat> = listOf(
    DateFormat(
        title = "2025-01-01",
        format = "yyyy-MM-dd",
        webFormat = "YYYY-MM-DD",
    ),
    DateFormat(
        title = "2025/01/01",
        format = "yyyy/MM/dd",
        webFormat = "YYYY/MM/DD",
    ),
    DateFormat(
        title = "2025年01月01日",
        format = "yyyy年MM月dd日",
        webFormat = "YYYY年MM月DD日",
    ),
    DateFormat(
        title = "2025-01-01 08:08:08",
        format = "yyyy-MM-dd HH:mm:ss",
        webFormat = "YYYY-MM-DD HH:mm:ss",
    ),
    DateFormat(
        title = "2025/01/01 08:08:08",
        format = "yyyy/MM/dd HH:mm:ss",
        webFormat = "YYYY/MM/DD HH:mm:ss",
    ),
    DateFormat(
        title = "2025年01月01日 08:08:08",
        format = "yyyy年MM月dd日 HH:mm:ss",
        webFormat = "YYYY年MM月DD日 HH:mm:ss",
    ),
    DateFormat(
        title = "2025年01月01日 08时08分08秒",
        format = "yyyy年MM月dd日 HH时mm分ss秒",
        webFormat = "YYYY年MM月DD日 HH时mm分ss秒",
    ),
)
