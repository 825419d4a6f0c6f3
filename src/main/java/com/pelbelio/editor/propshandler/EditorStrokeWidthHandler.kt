/*
 * Applies the STROKE_WIDTH property, writing the width to whichever field the target type uses for
 * its line thickness.
 */
package com.pelbelio.editor.propshandler

import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.shapes.PathObject
import com.pelbelio.fabric.shapes.PolylineObject
import com.pelbelio.fabric.shapes.objects.FabricObject
import com.pelbelio.fabric.shapes.objects.GeometryObject

@EditorObjectProps(ObjectProps.STROKE_WIDTH)
class EditorStrokeWidthHandler : EditorObjectPropsHandler {
    override fun <T : FabricObject> apply(
        drawing: DrawingCanvas,
        target: T,
        value: Any?,
        status: PropsEventStatus?
    ): Boolean {
        if (value is Float) {
            // Polylines and paths store the width in lineWidth; every other target is cast to
            // GeometryObject and gets strokeWidth, so the target must be one of these three types.
            when (target) {
                is PolylineObject -> target.lineWidth = value
                is PathObject -> target.lineWidth = value
                else -> (target as GeometryObject).strokeWidth = value
            }
            return true
        }
        return false
    }
}
