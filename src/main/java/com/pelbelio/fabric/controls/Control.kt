/*
 * Describes a handle drawn on an interactive object: which corner or edge it sits at, its size,
 * its gesture type and its drawable, plus the begin, on and end interaction hooks, which do
 * nothing here and are overridden by subclasses. getCenterPoint picks the handle's point from the
 * object's corner coordinates and may push it outward by an offset. getTouchRect builds a padded
 * hit box around that point. The box is divided by the canvas scale so the handle keeps one
 * on-screen size at any zoom.
 */
package com.pelbelio.fabric.controls

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF

import com.pelbelio.fabric.data.RectCornerPointF
import com.pelbelio.fabric.enums.ObjectControlGestureType
import com.pelbelio.fabric.enums.ObjectControlName
import com.pelbelio.fabric.enums.ObjectOriginX
import com.pelbelio.fabric.enums.ObjectOriginY
import com.pelbelio.fabric.shapes.objects.InteractiveObject
import com.pelbelio.libx.extend.center
import com.pelbelio.libx.utils.MathUtils

import java.util.HashMap

open class Control(interactiveObject: InteractiveObject) {
    /**
     * Shared by every control instance and keyed by action name, so one loaded bitmap serves all
     * handles of that kind.
     */
    object Resource {
        var bitmap = HashMap<ObjectControlName, Bitmap?>()

    }

    var angle: Float = 0f
    var offsetX: Float = 0f
    var offsetY: Float = 0f
    var resourceId: Int? = null
    var actionName: ObjectControlName = ObjectControlName.ROTATE
    var gestureType: ObjectControlGestureType = ObjectControlGestureType.CLICK
    var x: ObjectOriginX = ObjectOriginX.CENTER
    var y: ObjectOriginY = ObjectOriginY.CENTER
    var sizeX: Float = 50f
    var sizeY: Float = 50f
    var touchSizePadding: Float = 10f
    var showControl: Boolean = true
    protected var interactiveObject: InteractiveObject? = interactiveObject

    /**
     * Reused on each getTouchRect call instead of allocating a new matrix.
     */
    private val tempTouchRectMatrix = Matrix()

    override fun toString(): String {
        return "Control(${actionName})"
    }

    open fun isPerforming(): Boolean = true
    open fun canInteractive(): Boolean = true
    open fun beginInteractive(touchPoint: PointF?) {

    }

    open fun getCenterPoint(aCoords: RectCornerPointF, scale: Float): PointF? {
        return aCoords.getPoint(x, y)?.run {
            if (offsetX == 0f && offsetY == 0f) {
                // A non-local return: it leaves getCenterPoint itself with the unmoved corner
                // point.
                return this
            }

            // Only one offset is used, and offsetX wins when it is non-zero; with offsetX 20 and
            // scale 2, f is 10.
            val disX = if (offsetX == 0f) offsetY else offsetX
            val f = disX / scale

            // The bounding center, the corner point and f go to pointOnExtendedLine to place the
            // handle.
            MathUtils.pointOnExtendedLine(center(aCoords.bounding()), this, f)
        }
    }

    open fun onInteractive(currentXY: PointF?, preXY: PointF?, factor: Float?) {

    }

    open fun endInteractive(touchPoint: PointF?) {

    }

    open fun customTouch(touchPoint: PointF?): Boolean {
        return false
    }

    open fun getTouchRect(aCoords: RectCornerPointF, scale: Float): RectF? {

        return getCenterPoint(aCoords, scale)?.run {

            // The box is built around the origin with padding on each side; sizeX 50 and padding
            // 10 give a half-width of 35.
            val rect = RectF(-sizeX / 2 - touchSizePadding, -sizeY / 2 - touchSizePadding, sizeX / 2 + touchSizePadding, sizeY / 2 + touchSizePadding)
            tempTouchRectMatrix.reset()
            // At scale 2 the half-width of 35 becomes 17.5, which keeps the handle's size on
            // screen constant.
            var sc = 1 / scale
            tempTouchRectMatrix.postScale(sc, sc)
            tempTouchRectMatrix.mapRect(rect)

            // Here this.x and this.y are the PointF center, not the control's ObjectOriginX and
            // ObjectOriginY fields.
            rect.offset(this.x, this.y)

            return rect
        };
    }

}
