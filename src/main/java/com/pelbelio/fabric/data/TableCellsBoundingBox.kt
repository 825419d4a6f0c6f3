/*
 * Finds and describes the smallest rectangle of cell indexes that covers a set of (row, column)
 * pairs.
 */
package com.pelbelio.fabric.data

/**
 * Edges are inclusive indexes, so left 2 and right 4 give width 3.
 */
data class TableCellsBoundingBox(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    fun width(): Int {
        return right - left + 1
    }

    fun height(): Int {
        return bottom - top + 1
    }

    companion object {
        fun calBoundingBox(cellSet: Set<Pair<Int, Int>>): TableCellsBoundingBox? {
            // Returning null here keeps min() and max() from running on empty lists.
            if (cellSet.isEmpty()) return null
            val firsts = cellSet.map { it.first }
            val seconds = cellSet.map { it.second }
            val minRow = firsts.min()
            val maxRow = firsts.max()
            val minCol = seconds.min()
            val maxCol = seconds.max()
            // first is the row and second the column, so {(1,3),(2,5)} gives left 3, top 1, right
            // 5, bottom 2.
            return TableCellsBoundingBox(minCol, minRow, maxCol, maxRow)
        }
    }
}
