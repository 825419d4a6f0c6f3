/*
 * Keeps one handler instance per ObjectProps key, so callers can look up the handler that applies
 * a given property to a drawing object. registerAll goes through a fixed class list, reads each
 * class's EditorObjectProps annotation for its key, builds the handler through its no-argument
 * constructor and stores it in a map shared for the life of the process. getHandler only reads
 * that map, so it returns null for every key until registerAll has run.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.enums.ObjectProps

object EditorObjectPropsRegistry {
    /**
     * Holds at most one handler per key; if two classes declare the same key, the later one
     * registered replaces the earlier one.
     */
    private val objectPropsHandler = mutableMapOf<ObjectProps, EditorObjectPropsHandler>()

    fun registerAll() {
        // Classes come from a hard-coded list rather than a classpath scan, so a new handler takes
        // effect only once it is added there.
        val classes = scanAnnotatedClasses()
        for (clazz in classes) {
            val handler = clazz.getAnnotation(EditorObjectProps::class.java)
            val propsKey = handler?.key
            // The instance is built even when the annotation is missing, and the cast throws if
            // the class does not implement EditorObjectPropsHandler.
            val instance = clazz.getDeclaredConstructor().newInstance() as EditorObjectPropsHandler
            // A class without the annotation has a null key and is skipped.
            propsKey?.let { objectPropsHandler[it] = instance }
        }
    }

    /**
     * Returns null for a key with no registered handler.
     */
    fun getHandler(key: ObjectProps): EditorObjectPropsHandler? = objectPropsHandler[key]

    private fun scanAnnotatedClasses(): List<Class<*>> {
        // List order decides which class wins when keys repeat.
        return listOf<Class<*>>(
            EditorColorHandler::class.java,
            EditorFlipXHandler::class.java,
            EditorFlipYHandler::class.java,
            EditorTextSizeHandler::class.java,
            EditorTextContentHandler::class.java,
            EditorTextStyleItalicHandler::class.java,
            EditorTextStyleBoldHandler::class.java,
            EditorTextStyleUnderlineHandler::class.java,
            EditorTextStyleLineThroughHandler::class.java,
            EditorTextAlignHandler::class.java,
            EditorTextVAlignHandler::class.java,
            EditorTextAutoWrapHandler::class.java,
            EditorTextFontHandler::class.java,
            EditorTextLineHeightHandler::class.java,
            EditorTextCharSpacingHandler::class.java,
            EditorTextBorderColorHandler::class.java,
            EditorTextBorderWidthHandler::class.java,
            EditorObjectLocationHandler::class.java,
            EditorObjectMoveHandler::class.java,
            EditorObjectLayerHandler::class.java,
            EditorFillColorHandler::class.java,
            EditorStrokeColorHandler::class.java,
            EditorStrokeWidthHandler::class.java,
            EditorStrokeStyleHandler::class.java,
            EditorObjectDataHandler::class.java,
            EditorObjectDataTypeHandler::class.java,
            EditorImageScaleTypeHandler::class.java,
            EditorImageResourceHandler::class.java,
            EditorTextPaddingHandler::class.java,
            EditorCodeFormatHandler::class.java,
            EditorTextPositionHandler::class.java,
            EditorQRCodeErrorLevelHandler::class.java,
            EditorRoundedSizeHandler::class.java,
            EditorTableCellDataTypeHandler::class.java,
            EditorTableCellDataValueHandler::class.java,
            EditorTableCellStyleHandler::class.java,
            EditorTableCellInsertHandler::class.java,
            EditorTableCellDeleteHandler::class.java,
            EditorTableCellMergeUnmergeHandler::class.java,
            EditorTableCellSizeHandler::class.java,
            EditorTableCellBorderWidthHandler::class.java,
            EditorTableBackgroundHandler::class.java,
            EditorTableMultiSelectHandler::class.java,
            EditorTableVariableDirectionHandler::class.java
        )
    }
}
