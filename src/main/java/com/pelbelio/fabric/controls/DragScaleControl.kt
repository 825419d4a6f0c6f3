/*
 * A scroll handle at the bottom-right corner that resizes the object. beginInteractive and
 * endInteractive wrap the gesture in beginSetProps and endSetProps for SIZE. Each move recomputes
 * width and height from the current finger position.
 */
package com.pelbelio.fabric.controls

import android.graphics.PointF

import com.pelbelio.fabric.R
import com.pelbelio.fabric.enums.ObjectControlGestureType
import com.pelbelio.fabric.enums.ObjectControlName
import com.pelbelio.fabric.enums.ObjectOriginX
import com.pelbelio.fabric.enums.ObjectOriginY
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.shapes.objects.InteractiveObject
import com.pelbelio.libx.utils.MathUtils

class DragScaleControl(interactiveObject: InteractiveObject) : Control(interactiveObject) {
    init {
        actionName = ObjectControlName.DRAG_SCALE
        gestureType = ObjectControlGestureType.SCROLL
        x = ObjectOriginX.RIGHT
        y = ObjectOriginY.BOTTOM
        resourceId = R.drawable.ic_drawing_object_scale
    }

    /**
     * A missing object or a true lockScale both block the gesture.
     */
    override fun canInteractive(): Boolean {
        return interactiveObject?.let {
            !it.lockScale
        } ?: false
    }

    override fun beginInteractive(touchPoint: PointF?) {
        interactiveObject?.beginSetProps(ObjectProps.SIZE)
    }

    override fun onInteractive(currentXY: PointF?, preXY: PointF?, factor: Float?) {
        interactiveObject?.run {
            currentXY?.run {
                // The size comes from the object's left-top corner to the absolute touch point,
                // with the rotation angle taken into account. preXY and factor are ignored, so
                // each move sets the size outright rather than adding a delta.
                MathUtils.calculateWidthAndHeightByPoint(aCoords.lt, this, angle).run {
                    // The raw width and height go with the object's skew and scale to
                    // reverseWidthAndHeight before being applied.
                    val widthHeight = MathUtils.reverseWidthAndHeight(component1(), component2(), skewX, skewY, scaleX, scaleY)
                    setWidthHeight(widthHeight.component1(), widthHeight.component2())
                }
            }
        }
    }

    override fun endInteractive(touchPoint: PointF?) {
        interactiveObject?.endSetProps(ObjectProps.SIZE)
    }
}
