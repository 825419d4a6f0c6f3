package com.pelbelio.fabric.controls

import com.pelbelio.fabric.enums.TableCellBorderDirection

/**
 * Table cell border hit result.
 */
data class TableBorderHit(
    /**
     * The row index of the cell.
     */
    val rowIndex: Int,
    /**
     * The column index of the cell.
     */
    val columnIndex: Int,
    /**
     * The width of the cell.
     */
    val width: Float,
    /**
     * The height of the cell.
     */
    val height: Float,
    /**
     * The direction of selected border.
     */
    val borderDirection: TableCellBorderDirection
)
