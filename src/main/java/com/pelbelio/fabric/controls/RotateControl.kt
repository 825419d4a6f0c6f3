/*
 * Rotates an object about its pivot when a handle drawn at its top-right corner is dragged, unless
 * rotation is locked. beginInteractive stores the gap between the object's angle and the touch
 * angle around the pivot, then opens an ANGLE property change. Each onInteractive adds that gap to
 * the new touch angle, wraps the result into 0–360, snaps it near right angles and sets it.
 * endInteractive resets the gap and closes the change.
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

class RotateControl(interactiveObject: InteractiveObject) : Control(interactiveObject) {

    init {
        actionName = ObjectControlName.ROTATE
        gestureType = ObjectControlGestureType.SCROLL
        x = ObjectOriginX.RIGHT
        y = ObjectOriginY.TOP
        resourceId = R.drawable.ic_drawing_object_rotate
    }

    /**
     * Keeps the rotation relative, so grabbing the handle does not make the object jump to the
     * finger's angle.
     */
    private var angleDiff = 0F

    override fun canInteractive(): Boolean {
        return interactiveObject?.lockRotation?.not() ?: false
    }

    override fun beginInteractive(touchPoint: PointF?) {
        interactiveObject?.let {
            touchPoint?.let { point ->
                angleDiff = it.angle - MathUtils.computeAngle(it.pivotTransform, point)
            }
            it.beginSetProps(ObjectProps.ANGLE)
        }
    }

    override fun onInteractive(currentXY: PointF?, preXY: PointF?, factor: Float?) {

        interactiveObject?.let { obj ->

            currentXY?.let { xy ->

                var currentAngle = MathUtils.computeAngle(obj.pivotTransform, xy) + angleDiff

                //0-360
                currentAngle = if (currentAngle >= 0f) {
                    currentAngle % 360f
                } else {
                    // Kotlin's % keeps the sign of the dividend, so negative angles are shifted
                    // up: -30 becomes 330.
                    currentAngle % 360f + 360f
                }

                /**
                 * Snap the angle to common interval,
                 * which are the intervals of 90 degrees.
                 */
                val rem = currentAngle % 90f

                // Within 3 degrees of a multiple of 90 the angle locks onto it: 181 has a rem of 1
                // and becomes 180, and 88.5 becomes 90.
                val snap = 3f

                if (rem < snap) {
                    currentAngle -= rem
                } else if (rem + snap > 90f) {
                    currentAngle += 90f - rem
                }

                obj.angle = currentAngle

            }

        }

    }

    override fun endInteractive(touchPoint: PointF?) {
        angleDiff = 0F
        interactiveObject?.endSetProps(ObjectProps.ANGLE)
    }

}
