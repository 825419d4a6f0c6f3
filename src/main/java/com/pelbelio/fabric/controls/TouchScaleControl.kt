/*
 * Pinch-scales an interactive object. It always claims the touch and opens a TOUCH_SCALE property
 * change at the start. It then forwards each event's scale factor to onScaleFactor and closes the
 * change at the end. It draws no handle and is unavailable while the object's scale is locked.
 */
package com.pelbelio.fabric.controls

import android.graphics.PointF
import com.pelbelio.fabric.enums.ObjectControlGestureType
import com.pelbelio.fabric.enums.ObjectControlName
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.shapes.objects.InteractiveObject

/*
 * @Description 缩放对象
 **/
class TouchScaleControl(interactiveObject: InteractiveObject) :
    Control(interactiveObject) {

    init {
        actionName = ObjectControlName.TOUCH_SCALE
        gestureType = ObjectControlGestureType.SCALE
        showControl = false
    }

    override fun canInteractive(): Boolean {
        return interactiveObject != null && !interactiveObject!!.lockScale
    }

    override fun beginInteractive(touchPoint: PointF?) {
        interactiveObject?.beginSetProps(ObjectProps.TOUCH_SCALE)
    }

    override fun onInteractive(currentXY: PointF?, preXY: PointF?, factor: Float?) {
        // Events without a factor are skipped, so only scale gestures resize the object.
        if (interactiveObject != null && factor != null) {
            interactiveObject!!.onScaleFactor(factor)
        }
    }

    override fun endInteractive(touchPoint: PointF?) {
        interactiveObject?.endSetProps(ObjectProps.TOUCH_SCALE)
    }

    /**
     * Always true, so the gesture is accepted anywhere rather than only on a handle.
     */
    override fun customTouch(touchPoint: PointF?): Boolean {
        return true
    }
}
