/*
 * A click handle at the object's left-top corner that asks the owning DrawingCanvas to delete its
 * active object.
 */
package com.pelbelio.fabric.controls

import android.graphics.PointF

import com.pelbelio.fabric.R
import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.enums.ObjectControlGestureType
import com.pelbelio.fabric.enums.ObjectControlName
import com.pelbelio.fabric.enums.ObjectOriginX
import com.pelbelio.fabric.enums.ObjectOriginY
import com.pelbelio.fabric.shapes.objects.InteractiveObject

class DeleteControl(interactiveObject: InteractiveObject) : Control(interactiveObject) {
    init {
        actionName = ObjectControlName.DELETE
        gestureType = ObjectControlGestureType.CLICK
        x = ObjectOriginX.LEFT
        y = ObjectOriginY.TOP
        resourceId = R.drawable.ic_drawing_object_delete
    }

    override fun onInteractive(currentXY: PointF?, preXY: PointF?, factor: Float?) {
        // The safe cast yields null when the object has no canvas or the canvas is not a
        // DrawingCanvas, and then nothing is deleted. The canvas deletes its active object, not
        // necessarily this control's object.
        val canvas = (interactiveObject?.canvas as? DrawingCanvas)
        canvas?.deleteActiveObject()
    }
}
