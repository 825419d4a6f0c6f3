/*
 * Defines the shapes an editor can offer, each pairing a shape type with a drawable resource and,
 * for lines only, a direction.
 */
package com.pelbelio.editor.data

import com.pelbelio.editor.R
import com.pelbelio.fabric.enums.ObjectShapeLineDirection
import com.pelbelio.fabric.enums.ObjectShapeType

/**
 * direction defaults to null, and in the shapes list only the two LINE entries set it, to tell
 * horizontal from vertical.
 */
data class EditorShape(
    val shapeType: ObjectShapeType,
    val imgRes: Int,
    val direction: ObjectShapeLineDirection? = null
) {
    companion object {
        /**
         * The custom getter builds a fresh list on every access, in the order horizontal line,
         * vertical line, rectangle, rounded rectangle, circle, ellipse.
         */
        val shapes: List<EditorShape>
            get() = listOf(
                EditorShape(
                    ObjectShapeType.LINE,
                    R.drawable.ic_editor_props_shape_horizontal_line,
                    ObjectShapeLineDirection.HORIZONTAL
                ),

                EditorShape(
                    ObjectShapeType.LINE,
                    R.drawable.ic_editor_props_shape_vertical_line,
                    ObjectShapeLineDirection.VERTICAL
                ),

                EditorShape(
                    ObjectShapeType.RECTANGLE,
                    R.drawable.ic_editor_props_shape_rectangle
                ),

                EditorShape(
                    ObjectShapeType.ROUNDED_RECTANGLE,
                    R.drawable.ic_editor_props_shape_rounded_rectangle
                ),

                EditorShape(
                    ObjectShapeType.CIRCLE,
                    R.drawable.ic_editor_props_shape_circle
                ),

                EditorShape(
                    ObjectShapeType.ELLIPSE,
                    R.drawable.ic_editor_props_shape_ellipse
                )
            )
    }
}
