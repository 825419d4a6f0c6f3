/*
 * Lets the user drag a table cell's right or bottom border to resize it. customTouch maps the
 * touch into the table's local frame and looks for a border within half the border width plus 10,
 * saving what it finds in hint. beginInteractive records the local start point and opens a
 * TABLE_CELL_SIZE property change. onInteractive turns the drag distance into a new width or
 * height, and endInteractive closes the change. hint and beginTouchPoint are shared across these
 * calls, so customTouch must run before the others.
 */
package com.pelbelio.fabric.controls

import android.graphics.PointF
import com.pelbelio.fabric.enums.ObjectControlGestureType
import com.pelbelio.fabric.enums.ObjectControlName
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.TableCellBorderDirection
import com.pelbelio.fabric.shapes.TableObject
import com.pelbelio.fabric.shapes.objects.InteractiveObject
import com.pelbelio.libx.extend.distanceX
import com.pelbelio.libx.extend.distanceY
import com.pelbelio.libx.extend.isEmpty
import com.pelbelio.libx.extend.reset
import com.pelbelio.libx.utils.MathUtils
import timber.log.Timber

/*
 * @Description 拖动缩放表格边框
 * */
class TableCellResizeControl(interactiveObject: InteractiveObject) : Control(interactiveObject) {

    init {
        actionName = ObjectControlName.DRAG_RESIZE
        gestureType = ObjectControlGestureType.SCROLL
    }

    override fun canInteractive(): Boolean {
        return interactiveObject != null
    }

    /**
     * Start of the drag in table-local coordinates. customTouch resets it and only
     * beginInteractive sets it, so onInteractive skips a drag whose start was never recorded.
     */
    private val beginTouchPoint = PointF()

    // 命中的单元格边框
    private var hint: TableBorderHit? = null

    override fun customTouch(touchPoint: PointF?): Boolean {

        // Clearing the previous hit and start point first means a miss leaves no stale border for
        // a later drag.
        hint = null
        beginTouchPoint.reset()

        if (touchPoint != null && interactiveObject is TableObject) {
            val obj = interactiveObject as TableObject

            // 这是根据中心绕过旋转后的点，这个旋转可能旋转了
            val rotatePoint =
                MathUtils.rotatePointAroundCenter(touchPoint, obj.pivotTransform, obj.angle)

            // 校正，以 obj 的位置为原点
            rotatePoint.offset(-obj.x, -obj.y)
            // 半个 border 的宽，再加上 10 的触摸容差
            val halfBorder = obj.cellBorder / 2 + 10f

            // 遍历行和列的单元，找到第一个命中的边框
            // 1、y 位于该行时，比较 x 是否位于单元格的右边框
            // 2、x 位于该列时，比较 y 是否位于单元格的下边框
            loop@ for (row in obj.tableData.rows) {
                for (cell in row.cells) {
                    // isY means the point lies in this cell's vertical span, so only that row's
                    // right borders can match; isX does the same for bottom borders within the
                    // cell's horizontal span.
                    val isY = (cell.offsetY <= rotatePoint.y && rotatePoint.y <= cell.bottom())
                    val isX = (cell.offsetX <= rotatePoint.x && rotatePoint.x <= cell.right())

                    if (isY) {
                        // Example: a cellBorder of 4 gives a halfBorder of 12, so with right() at
                        // 100 any x from 88 to 112 counts as a hit.
                        if ((cell.right() - halfBorder) <= rotatePoint.x && rotatePoint.x <= (cell.right() + halfBorder)) {
                            // Stores cell.y and cell.x, which are read back later as rowIndex and
                            // columnIndex. It also stores the cell's size at touch time, which
                            // onInteractive adds the drag to.
                            hint = TableBorderHit(
                                cell.y,
                                cell.x,
                                cell.width,
                                cell.height,
                                TableCellBorderDirection.RIGHT
                            )
                            // Rows and then cells are scanned in order, and the right border is
                            // tested before the bottom one. Near a corner, the first matching
                            // right border wins.
                            break@loop
                        }
                    }

                    if (isX) {
                        if ((cell.bottom() - halfBorder) <= rotatePoint.y && rotatePoint.y <= (cell.bottom() + halfBorder)) {
                            hint = TableBorderHit(
                                cell.y,
                                cell.x,
                                cell.width,
                                cell.height,
                                TableCellBorderDirection.BOTTOM
                            )
                            break@loop
                        }
                    }
                }
            }

            if (hint != null) {
                Timber.d("找到目标了... $hint")
                return true
            }

        }
        return false
    }

    override fun beginInteractive(touchPoint: PointF?) {
        if (interactiveObject is TableObject && touchPoint != null && hint != null) {
            Timber.d("可以开始缩放单元格了... $hint")
            val obj = interactiveObject as TableObject

            // 这是根据中心旋转后的点，这个旋转可能旋转了
            val rotatePoint =
                MathUtils.rotatePointAroundCenter(touchPoint, obj.pivotTransform, obj.angle)

            // 开始的点也要以 obj 的位置为原点校正
            beginTouchPoint.set(rotatePoint)
            beginTouchPoint.offset(-interactiveObject!!.x, -interactiveObject!!.y)

            // Opens the TABLE_CELL_SIZE change that endInteractive closes.
            interactiveObject?.beginSetProps(ObjectProps.TABLE_CELL_SIZE)
        }
    }

    override fun onInteractive(currentXY: PointF?, preXY: PointF?, factor: Float?) {
        // beginTouchPoint is only non-empty after beginInteractive ran with a hit, so scroll
        // events without a grabbed border change nothing.
        if (interactiveObject is TableObject && currentXY != null && hint != null && !beginTouchPoint.isEmpty()) {
            Timber.d("正在缩放单元格了... $hint")
            val obj = interactiveObject as TableObject

            // 这个旋转可能旋转了，并以 obj 的位置为原点校正
            val rotatePoint =
                MathUtils.rotatePointAroundCenter(currentXY, obj.pivotTransform, obj.angle)


            rotatePoint.offset(-obj.x, -obj.y)

            // 如果是右边
            if (hint!!.borderDirection == TableCellBorderDirection.RIGHT) {
                // The new width is always hint.width plus the total offset from the start point,
                // not an increment on the current width. If distanceX gives 30 for a cell that was
                // 100 wide, every event at that position sets it to 130.
                val distance = rotatePoint.distanceX(beginTouchPoint)
                obj.setCellsWidthOrHeight(hint!!.rowIndex, hint!!.columnIndex, hint!!.width + distance, null, null)
            } else {
                val distanceY = rotatePoint.distanceY(beginTouchPoint)
                obj.setCellsWidthOrHeight(hint!!.rowIndex, hint!!.columnIndex, null, hint!!.height + distanceY, null)
            }
        }
    }

    override fun endInteractive(touchPoint: PointF?) {
        // Closes the TABLE_CELL_SIZE change without checking hint.
        interactiveObject?.endSetProps(ObjectProps.TABLE_CELL_SIZE)
    }
}
