/*
 * Drags an interactive object across the canvas with no visible handle, snapping it to nearby
 * objects. beginInteractive records where the touch sits relative to the object's position and
 * opens a LOCATION property change. Each onInteractive keeps that grip offset, asks the canvas for
 * snapping corrections and sets the new position. endInteractive closes the change, so calls are
 * expected in the order begin, move, end.
 */
package com.pelbelio.fabric.controls

import android.graphics.PointF
import android.graphics.RectF

import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.config.ObjectType
import com.pelbelio.fabric.enums.ObjectControlGestureType
import com.pelbelio.fabric.enums.ObjectControlName
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.shapes.ActiveSelectionObject
import com.pelbelio.fabric.shapes.objects.GeometryObject
import com.pelbelio.fabric.shapes.objects.InteractiveObject
import com.pelbelio.libx.extend.distanceX
import com.pelbelio.libx.extend.distanceY
import com.pelbelio.libx.extend.sub

class MoveControl(interactiveObject: InteractiveObject) : Control(interactiveObject) {

    init {
        actionName = ObjectControlName.MOVE
        gestureType = ObjectControlGestureType.SCROLL
        showControl = false
    }

    /**
     * Touch minus the object's x/y at drag start, so the object keeps its grip instead of jumping
     * its origin to the finger.
     */
    private val startDiff = PointF()

    /**
     * Reused on each move to hold where the bounding box would land before any snapping is
     * applied.
     */
    private val nextBounding = RectF()

    override fun canInteractive(): Boolean {
        // No object, or a locked move, disables the control.
        return interactiveObject?.lockMoment?.not() ?: false
    }

    override fun beginInteractive(touchPoint: PointF?) {
        interactiveObject?.let {

            touchPoint?.let { point ->
                startDiff.set(point)
                startDiff.sub(it.x, it.y)
            }

            it.beginSetProps(ObjectProps.LOCATION)

        }

    }

    override fun onInteractive(currentXY: PointF?, preXY: PointF?, factor: Float?) {

        interactiveObject?.let { obj ->

            currentXY?.let { xy ->

                nextBounding.set(obj.boundingTransform)

                // 横向偏移
                val offX = distanceX(xy,startDiff.x) - obj.x
                // 竖向偏移
                val offY = distanceY(xy,startDiff.y) - obj.y

                nextBounding.offset(offX, offY) // 规划到那里

                var magnetX = 0F
                var magnetY = 0F

                // Snapping is tested on the planned, unsnapped bounds. The first and second values
                // of the result are the x and y corrections, with null meaning none, and the third
                // is handed to the canvas through setMagnetObjects.
                obj.canvas?.let {
                    val canvas = (it as DrawingCanvas)
                    val result = it.calMagnetism(nextBounding,obj)
                    magnetX = result.first?:0F
                    magnetY = result.second?:0F
                    val objects = result.third
                    canvas.setMagnetObjects(objects)
                }

                (obj as GeometryObject).setXY(
                    distanceX(xy,startDiff) + magnetX,
                    distanceY(xy,startDiff) + magnetY
                )

            }

        }

    }

    override fun customTouch(touchPoint: PointF?): Boolean {
        return  true
    }

    override fun isPerforming(): Boolean {

        interactiveObject?.let {

            // An active selection with no sub-objects is not performing; any other object always
            // is.
            if ( ObjectType.isActiveSelection(it.objectType)){
                return (it as ActiveSelectionObject).hasSubObjects()
            }

        }

        return  true

    }

    override fun endInteractive(touchPoint: PointF?) {
        interactiveObject?.endSetProps(ObjectProps.LOCATION)
    }

}
