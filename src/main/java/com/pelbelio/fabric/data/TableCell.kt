/*
 * TableCell models one cell of a grid table: x is the column, y is the row, and colSpan/rowSpan
 * mark it as a plain cell, the anchor of a merged block, or a cell absorbed into one. Its geometry
 * comes from offsetX/offsetY and width/height, from which updateBounding fills cellBounding.
 * setDataType and setDataValue create data from the current text if needed, edit it, and then copy
 * data.content back into text, so text follows the content after each call. deepCopy gives new
 * RectF objects and copied data and style.
 */
package com.pelbelio.fabric.data

import android.graphics.RectF
import com.pelbelio.fabric.enums.ObjectDataType
import com.pelbelio.libx.extend.rotate
import java.util.UUID

data class TableCell(
    // 唯一标识
    var id: String,

    // 列号
    var x: Int,

    // 行号
    var y: Int,

    // colSpan == 0 或者 rowSpan == 0，表示这个单元格是被合并单元格。colSpan == rowSpan == 1，表示这个单元格是小单元格。
    var colSpan: Int = 1, var rowSpan: Int = 1,

    // 文本内容
    var text: String? = null,

    // 业务数据
    var data: ObjectData? = null,

    // 文本样式
    var textStyle: TableCellTextStyle? = TableCellTextStyle(),

    // 偏移位置
    var offsetX: Float = 0f, var offsetY: Float = 0f,

    // 大小
    var width: Float = 0f, var height: Float = 0f,

    // 文本的绘制位置
    var textRect: RectF = RectF(),

    // 单元格的矩形坐标
    var cellBounding: RectF = RectF()
) {

    fun right(): Float {
        return offsetX + width
    }

    fun bottom(): Float {
        return offsetY + height
    }

    // 判断是否为跨行或者跨列的单元格
    fun isCrossCell(): Boolean {
        // A 2x1 anchor gives 2+1 = 3 > 2, so it is true. A 1x1 cell gives 2, so it is false. An
        // absorbed cell with a span of 0 is always false.
        return colSpan > 0 && rowSpan > 0 && (colSpan + rowSpan > 2)
    }

    // 判断是否为被合并的单元格
    fun wasMergedCell(): Boolean {
        return colSpan == 0 || rowSpan == 0
    }

    // 判断是否在合并后单元格的最后一行
    fun isInLastMergedRow(target: TableCell): Boolean {
        // This is true when target sits on the last row this block covers; for example, y=2 and
        // rowSpan=3 match target.y=4. The `!=` uses data-class equality, so a cell with identical
        // fields counts as the same cell.
        return isCrossCell() && this != target && y + rowSpan - 1 == target.y
    }

    // 判断是否在合并后单元格的最后一列
    fun isInLastMergedColumn(target: TableCell): Boolean {
        return isCrossCell() && this != target && x + colSpan - 1 == target.x
    }

    // 更新单元格的绘制坐标
    fun updateBounding(angle: Float? = null) {
        // An absorbed cell gets a zero-size rect instead of its own area.
        if (wasMergedCell()) {
            // 被合并的单元格不需要绘制
            cellBounding.set(0f, 0f, 0f, 0f)
        } else {
            cellBounding.set(offsetX, offsetY, right(), bottom())
            // The rotation is applied only when an angle is passed.
            angle?.let { cellBounding.rotate(angle) }
        }
    }

    // 复制单元格
    fun deepCopy(): TableCell {
        // textRect and cellBounding are copied into new RectF objects, so the copy does not share
        // them with this cell.
        return this.copy(
            data = data?.deepCopy(), textStyle = textStyle?.copy(),
            textRect = RectF(textRect), cellBounding = RectF(cellBounding)
        )
    }

    // 设置单元格的数据类型
    fun setDataType(tempData: ObjectData) {
        // 初始化 data 对象
        if (data == null) {
            // The data is seeded as FIXED with the current text, so existing text becomes the
            // starting content.
            data = ObjectData(ObjectDataType.FIXED, text)
        }

        // 如果当前 data 为固定文本，而新的数据类型不是 FIXED（固定文本），那么将 content 的值保存到 preContent（先前内容）
        if (data!!.dataType == ObjectDataType.FIXED && tempData.dataType != ObjectDataType.FIXED) {
            // preContent is saved only when leaving FIXED. A switch between two non-FIXED types
            // keeps the earlier preContent.
            data!!.preContent = data!!.content
        }

        // 新的数据类型替换旧的数据
        data!!.dataType = tempData.dataType
        data!!.content = tempData.content

        when (tempData.dataType) {
            ObjectDataType.MHG_PLUS -> {
                data!!.dataName = tempData.dataName
            }

            ObjectDataType.DATETIME -> {
                // For DATETIME, the content set above is replaced by the current time string from
                // the new format.
                data!!.dateFormat = tempData.dateFormat
                // 当选择为 日期/时间 时候，立即更新这个值
                data!!.content = tempData.dateFormat?.getCurrentTimeString() ?: ""
            }

            else -> {}
        }
        // 与 content 的值同步
        text = data?.content
    }

    // 设置单元格的数据值
    fun setDataValue(tempData: ObjectData) {
        // 初始化 data 对象
        if (data == null) {
            data = ObjectData(ObjectDataType.FIXED, text)
        }

        // 如果数据类型不匹配，则返回
        if (tempData.dataType != data!!.dataType) return

        // This runs only when the types already match. In FIXED, each call moves the old content
        // into preContent. In DATETIME, tempData.content is ignored and the time is taken from the
        // format.
        when (data!!.dataType) {
            ObjectDataType.MHG_PLUS -> {
                data!!.dataName = tempData.dataName
                data!!.content = tempData.content
            }

            ObjectDataType.DATETIME -> {
                data!!.dateFormat = tempData.dateFormat
                data!!.content = tempData.dateFormat?.getCurrentTimeString()
            }

            ObjectDataType.FIXED -> {
                data!!.preContent = data!!.content
                data!!.content = tempData.content
            }

            else -> {}
        }
        // 与 content 的值同步
        text = data!!.content
    }

    // 设置单元格的样式对象。
    fun setCellStyle(tempStyle: TableCellTextStyle) {
        // 初始化 textStyle 对象
        if (textStyle == null) {
            textStyle = TableCellTextStyle()
        }

        // 使用新样式中非空的属性来更新当前样式中的对应属性
        textStyle!!.copyNonNullFrom(tempStyle)
    }

    // 获取当前单元格所覆盖的所有小单元格的（行, 列）下标
    fun getCrossCellIndex(): List<Pair<Int, Int>> {
        return mutableListOf<Pair<Int, Int>>().apply {
            // The pairs are listed row by row. For x=1, y=2, colSpan=2, rowSpan=1, the list is
            // (2,1) and (2,2). A span of 0 gives an empty list.
            for (row in y..<y + rowSpan) {
                for (col in x..<x + colSpan) {
                    this.add(Pair(row, col))
                }
            }
        }
    }

    // 合并单元格，合并内容到当前单元格中
    fun mergeContent(anther: TableCell) {
        // Only the content moves over; spans, position and size stay as they are.
        this.text = anther.text
        this.data = anther.data?.deepCopy()
        this.textStyle = anther.textStyle?.copy()
    }

    // 设置单元格为合并单元格
    fun setToMergeCell() {
        // A colSpan of 0 makes wasMergedCell true and isCrossCell false.
        this.colSpan = 0
        this.rowSpan = 1
    }

    companion object {
        // 创建一个新的单元格
        fun genCell(x: Int, y: Int, width: Float, height: Float): TableCell {
            // Each cell gets a random UUID id, and the default spans of 1 make it a plain cell.
            val cellId = UUID.randomUUID().toString()
            return TableCell(id = cellId, x = x, y = y, width = width, height = height)
        }
    }

}
