/*
 * Turns a tap on a table into a cell selection. The tap is rotated back by the table's angle
 * around its pivot, then shifted to the table's origin, looked up with pointInCell and handed to
 * onCellSelect. All of the work happens in beginInteractive; drags and the end of the gesture are
 * ignored.
 */
package com.pelbelio.fabric.controls

import android.graphics.PointF
import android.graphics.RectF
import com.pelbelio.fabric.data.RectCornerPointF
import com.pelbelio.fabric.enums.ObjectControlGestureType
import com.pelbelio.fabric.enums.ObjectControlName
import com.pelbelio.fabric.shapes.TableObject
import com.pelbelio.fabric.shapes.objects.InteractiveObject
import com.pelbelio.libx.extend.rotate

/*
 * @Description 点击选中表格单元格
 * */
class TableCellSelectControl(interactiveObject: InteractiveObject) : Control(interactiveObject) {

    init {
        actionName = ObjectControlName.TABLE_CELL_SELECT
        gestureType = ObjectControlGestureType.CLICK
    }

    override fun canInteractive(): Boolean {
        return interactiveObject != null
    }


    /**
     * Uses the table's unrotated bounding box as the tap area, ignoring aCoords and scale.
     */
    override fun getTouchRect(aCoords: RectCornerPointF, scale: Float): RectF? {
        return interactiveObject?.boundingTransformWithoutRotate
    }

    /**
     * Reused scratch point, so the caller's touchPoint is left unchanged.
     */
    private val tempTouchPointF = PointF()

    override fun beginInteractive(touchPoint: PointF?) {
        if (interactiveObject is TableObject && touchPoint != null) {
            tempTouchPointF.set(touchPoint)
            // 旋转到正确的位置
            if (interactiveObject!!.angle != 0f) rotate(
                tempTouchPointF,
                -interactiveObject!!.angle,
                interactiveObject!!.pivotTransform
            )

            // 修正到位置
            tempTouchPointF.offset(
                -interactiveObject!!.x,
                -interactiveObject!!.y
            )


            // cell is null when the table cast or the lookup yields nothing, and it is passed to
            // onCellSelect as is.
            val cell = (interactiveObject as? TableObject)?.pointInCell(tempTouchPointF)

            (interactiveObject as? TableObject)?.onCellSelect(cell)
        }
    }

    override fun onInteractive(currentXY: PointF?, preXY: PointF?, factor: Float?) {
        // 不处理连续滑行

    }

    override fun endInteractive(touchPoint: PointF?) {


    }
}
