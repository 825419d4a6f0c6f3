package com.pelbelio.fabric.data

/**
 * 表格行属性
 * @param cells 单元格数据
 * @param top 顶部位置
 * @param height 高度
 */
data class TableRow(
    var cells: MutableList<TableCell>,
    var top: Float? = 0f,
    var height: Float? = 0f
) {
    /**
     * 深拷贝当前行
     * @return 深拷贝后的TableRow对象
     */
    fun deepCopy(): TableRow {
        // Builds a new cell list from each cell's deepCopy, so adding or removing cells never
        // touches the original.
        return TableRow(
            cells = cells.map { cell -> 
                cell.deepCopy() 
            }.toMutableList(),
            top = top,
            height = height
        )
    }
}
