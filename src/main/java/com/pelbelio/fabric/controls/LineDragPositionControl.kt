/*
 * A drag handle for one end of a polyline, where isStartPoint picks the start or the end.
 * Endpoints are stored relative to the object's x and y, so each method adds those to work in
 * canvas coordinates. beginInteractive records the distance between the finger and the endpoint.
 * onInteractive shifts the finger position by it, snaps to the other end's x or y, then writes the
 * endpoint back. For objects that are not polylines the handle has no center point, and so no
 * touch rect.
 */
package com.pelbelio.fabric.controls

import android.graphics.PointF

import com.pelbelio.fabric.R
import com.pelbelio.fabric.config.ObjectType
import com.pelbelio.fabric.data.RectCornerPointF
import com.pelbelio.fabric.enums.ObjectControlGestureType
import com.pelbelio.fabric.enums.ObjectControlName
import com.pelbelio.fabric.enums.ObjectOriginX
import com.pelbelio.fabric.enums.ObjectOriginY
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.shapes.PolylineObject
import com.pelbelio.fabric.shapes.objects.InteractiveObject

class LineDragPositionControl(interactiveObject: InteractiveObject, val isStartPoint: Boolean) : Control(interactiveObject) {
    init {
        actionName = ObjectControlName.LINE_DRAG_POSITION
        gestureType = ObjectControlGestureType.SCROLL
        x = ObjectOriginX.CENTER
        y = ObjectOriginY.BOTTOM
        resourceId = R.drawable.ic_drawing_object_scale
    }

    override fun canInteractive(): Boolean {
        return interactiveObject != null
    }

    override fun beginInteractive(touchPoint: PointF?) {
        if (ObjectType.isPolylineObject(interactiveObject?.objectType)) {
            touchPoint?.run {
                // Copies the stored, object-relative endpoint and then adds the object's position.
                pointStartPosition.set((if (isStartPoint) (interactiveObject as PolylineObject).startPoint else (interactiveObject as PolylineObject).endPoint))
                pointStartPosition.offset(interactiveObject!!.x, interactiveObject!!.y)
                startTouchPoint.set(this)
                startDiff.set(this)
                // startDiff is the touch point minus the endpoint. A touch at (110,100) on an
                // endpoint at (100,100) gives (10,0).
                startDiff.offset(-pointStartPosition.x, -pointStartPosition.y)
            }
            interactiveObject?.beginSetProps(ObjectProps.POLYLINE_END_POINT)
        }
    }
    /**
     * A single reused instance, so every getCenterPoint call returns the same object and
     * overwrites what earlier callers received.
     */
    private val centerPoint = PointF()
    private val pointStartPosition = PointF()
    private val startTouchPoint = PointF()
    private val startDiff = PointF()
    private val tempDestPoint = PointF()
    private val tempOtherPoint = PointF()
    override fun onInteractive(currentXY: PointF?, preXY: PointF?, factor: Float?) {
        currentXY?.run {
            if (ObjectType.isPolylineObject(interactiveObject?.objectType)) {

                tempDestPoint.set(this)
                // Continuing the example, a finger at (150,100) gives a destination of (160,100).
                tempDestPoint.offset(startDiff.x, startDiff.y)

                tempOtherPoint.set(if (isStartPoint) (interactiveObject as PolylineObject).endPoint else (interactiveObject as PolylineObject).startPoint)
                tempOtherPoint.offset(interactiveObject!!.x, interactiveObject!!.y)
                // Snap to the other end's x or y when within 10 units
                if (Math.abs(tempDestPoint.x - tempOtherPoint.x) <= 10) {
                    tempDestPoint.x = tempOtherPoint.x
                } else if (Math.abs(tempDestPoint.y - tempOtherPoint.y) <= 10) {
                    tempDestPoint.y = tempOtherPoint.y
                }
                (interactiveObject as PolylineObject).run {
                    if (isStartPoint) {
                        // Both setters take canvas coordinates, matching tempDestPoint.
                        this.setStartPointAbsPosition(tempDestPoint)
                    } else {
                        this.setEndPointAbsPosition(tempDestPoint)
                    }
                }
            }
        }

    }

    override fun endInteractive(touchPoint: PointF?) {
        // Called regardless of object type, unlike the matching beginSetProps call.
        interactiveObject?.endSetProps(ObjectProps.POLYLINE_END_POINT)
    }

    override fun getCenterPoint(aCoords: RectCornerPointF, scale: Float): PointF? {
        if (ObjectType.isPolylineObject(interactiveObject?.objectType)) {
            val obj = interactiveObject as PolylineObject
            if (isStartPoint) {
                centerPoint.set(obj.startPoint)
            } else {
                centerPoint.set(obj.endPoint)
            }

            centerPoint.offset(obj.x, obj.y)

            return centerPoint
        }
        // Returning null makes the inherited getTouchRect return null, so the handle cannot be
        // hit.
        return null
    }

}
