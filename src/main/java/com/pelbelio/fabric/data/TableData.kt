/*
 * Models a table as rows of cells plus two size lists, one height per row and one width per
 * column, and edits it in place by adding and deleting rows or columns, merging and unmerging
 * spans, resizing and transposing. Every cell carries its own x (column) and y (row) index, and
 * each insert or delete shifts those indices so they keep matching list positions. A merged region
 * is a main cell with colSpan and rowSpan above one, and mergeCells gives the cells it covers span
 * 0. When a row or column is inserted or deleted, covered cells are traced back to their main cell
 * through lookupParentCell, which then grows or shrinks that cell's span. The companion object
 * builds new tables with equal-sized cells.
 */
package com.pelbelio.fabric.data

import com.pelbelio.fabric.enums.ObjectDataType
import com.pelbelio.fabric.enums.TableVariableDirection
import java.util.UUID
import timber.log.Timber

/**
 * The size helpers below count rowsConfig and columnsConfig rather than rows or cells, so those
 * lists must stay the same length as the grid.
 */
data class TableData(
    var rows: MutableList<TableRow>,
    var rowsConfig: MutableList<Float>,
    var columnsConfig: MutableList<Float>,
) {
    fun columnSize() = columnsConfig.size
    fun rowSize() = rowsConfig.size

    /**
     * Sum of all row heights, for example 20, 30 and 50 give 100.
     */
    val tableHeight: Float
        get() = rowsConfig.sum()

    val tableWidth: Float
        get() = columnsConfig.sum()

    /**
     * An index out of range yields 0 instead of throwing.
     */
    fun getOneColumnWidth(columnIndex: Int): Float {
        return columnsConfig.getOrNull(columnIndex) ?: 0f
    }

    fun getOneRowHeight(rowIndex: Int): Float {
        return rowsConfig.getOrNull(rowIndex) ?: 0f
    }

    /**
     * Adds up the widths of span columns from columnIndex, cutting the end at the list size:
     * widths 10, 20 and 30 with index 1 and span 5 take subList(1, 3) and give 50. columnIndex
     * itself must be in 0..size, or subList throws.
     */
    fun getSomeColumnsWidth(columnIndex: Int, span: Int): Float {
        return columnsConfig.subList(
            columnIndex, (columnIndex + span).coerceAtMost(
                columnsConfig.size
            )
        ).sum()
    }

    /**
     * Same clamped sum over row heights.
     */
    fun getSomeRowsHeight(rowIndex: Int, span: Int): Float {
        return rowsConfig.subList(
            rowIndex, (rowIndex + span).coerceAtMost(
                rowsConfig.size
            )
        ).sum()
    }

    private fun maintainCells() {
    }

    /**
     * Looks up by list position; null if either index is out of range.
     */
    fun getOneCell(rowIndex: Int, columnIndex: Int): TableCell? {
        return rows.getOrNull(rowIndex)?.cells?.getOrNull(columnIndex)
    }

    /**
     * Walks left along the cell's row while the left neighbour reports wasMergedCell, returning
     * that neighbour at once if it reports isCrossCell. Once the left neighbour is neither, or is
     * missing at column 0, it scans up the reached column from the cell's row to row 0. It returns
     * the first cell reporting isCrossCell, or null. Example: with a 2x2 block whose main cell is
     * at column 1, row 0, starting from column 2, row 1 steps left to column 1, then checks row 1
     * and row 0 there.
     */
    private fun lookupParentCell(cell: TableCell): TableCell? {
        var col = cell.x
        var row = cell.y

        // 先往左找 找到一个格子是主格子就返回 找到的格子连续是同一个父格子就继续找
        while (col > -1) {
            val previous = getOneCell(row, col - 1)
            if (previous?.isCrossCell() == true) return previous
            if (previous?.wasMergedCell() == true) {
                col--
                continue
            }

            // 再从最左侧的合并列往上找主格子
            while (row > -1) {
                val parentCell = getOneCell(row, col)
                if (parentCell?.isCrossCell() == true) {
                    return parentCell
                }
                row--
            }
            break
        }
        return null
    }

    /**
     * The cell just right of columnIndex in that row's list, or null at the row's end.
     */
    private fun findNextCellInRow(row: TableRow, columnIndex: Int): TableCell? {
        return row.cells.getOrNull(columnIndex + 1)
    }

    /**
     * Moves the x of every cell at list position fromColIndex or later in one row by one step, up
     * or down.
     */
    private fun increaseOrDecreaseColumnIndex(rowIndex: Int, fromColIndex: Int, isPlus: Boolean) {
        rows.getOrNull(rowIndex)?.cells
            ?.forEachIndexed { index, targetCell ->
                if (index >= fromColIndex) {
                    if (isPlus) {
                        targetCell.x++
                    } else {
                        targetCell.x--
                    }
                }
            }
    }

    /**
     * Moves the y of every cell in rows rowIndex through rowSize() - 1. It reads rowSize() at call
     * time, so callers shift rows before inserting a row or after removing one.
     */
    private fun increaseOrDecreaseRowIndex(rowIndex: Int, isPlus: Boolean) {
        for (nextRowIndex in rowIndex until rowSize()) {
            rows.getOrNull(nextRowIndex)?.cells?.forEach {
                if (isPlus) {
                    it.y++
                } else {
                    it.y--
                }
            }
        }
    }

    /**
     * A null colIndex appends at the row's end. A missing row is ignored, and an index past the
     * row's size makes add throw.
     */
    private fun addCellToRow(rowIndex: Int, colIndex: Int?, cell: TableCell) {
        val actualCol = colIndex ?: rows.getOrNull(rowIndex)?.cells?.size
        if (actualCol != null) {
            rows.getOrNull(rowIndex)?.cells?.add(actualCol, cell)
        }
    }

    /**
     * Inserts a column right after index. Its width is the current average, so three columns
     * totalling 300 add a 100-wide column.
     */
    fun addColumn(index: Int? = null) {
        val accAddWidth = tableWidth / columnSize()

        // 注意 传进来的 index 是逻辑有值的格子 的列号 所以 它有可能超出实际的列数
        val actualCol = (index ?: (columnSize() - 1)).coerceAtMost(columnSize() - 1)
            .coerceAtLeast(0)
        // 为了 实际存入数据的时候使用 actualCol + 1
        val toAddColumnIndex = actualCol + 1

        // A set, so a main cell seen in several rows is widened only once.
        val lastMergedParents = mutableSetOf<TableCell>()
        // New cells are held back until every row is examined, because inserting early would shift
        // positions that later lookupParentCell scans up the column still read.
        val cellToAdded = mutableListOf<Triple<Int, Int, TableCell>>()
        rowsConfig.forEachIndexed { rowIndex, accAddHeight ->
            val cell = getOneCell(rowIndex, actualCol)
            // The new cell gets x = toAddColumnIndex, y = rowIndex, the average width and that
            // row's height.
            val newCell = TableCell.genCell(toAddColumnIndex, rowIndex, accAddWidth, accAddHeight)
            cellToAdded += Triple(rowIndex, toAddColumnIndex, newCell)
            // A covered cell whose main cell reports it is not in the last merged column puts the
            // new cell inside the region, with span 0. A main cell spanning more than one column
            // does so via setToMergeCell. In either case the main cell is queued to widen.
            // Otherwise the new cell stands alone.
            if (cell?.wasMergedCell() == true) {
                val parentCell = lookupParentCell(cell)
                if (parentCell?.isInLastMergedColumn(cell) == false) {
                    lastMergedParents += parentCell
                    newCell.rowSpan = 0
                    newCell.colSpan = 0
                }
            } else if (cell?.isCrossCell() == true && cell.colSpan > 1) {
                lastMergedParents += cell
                newCell.setToMergeCell()
            }
            // Runs before insertion, so only cells that will sit right of the new cell get x + 1.
            increaseOrDecreaseColumnIndex(rowIndex, toAddColumnIndex, true)
        }
        for (parent in lastMergedParents) {
            parent.colSpan += 1
        }
        for (added in cellToAdded) {
            addCellToRow(added.first, added.second, added.third)
        }
        // The width goes in at the same position as the cells, keeping columnsConfig aligned with
        // the grid.
        columnsConfig.add(toAddColumnIndex, accAddWidth)
        maintainCells()
    }

    /**
     * Returns false when no cell has cellId, and throws if the selected cell's span covers every
     * column. Otherwise it deletes each spanned column from the rightmost down, so lower indices
     * stay valid: x = 1 with colSpan 2 removes column 2, then column 1.
     */
    @Throws(Exception::class)
    fun deleteColumnByCellId(cellId: String): Boolean {
        Timber.d("delete column by cell... $cellId")
        val selectedCell = getOneCellById(cellId) ?: return false
        if (columnSize() - selectedCell.colSpan <= 0) {
            throw Exception("不能删除所有列")
        }
        val lastColInCell = selectedCell.x + selectedCell.colSpan - 1
        val firstColInCell = selectedCell.x
        for (curCol in lastColInCell downTo firstColInCell) {
            // 只要是合并格子都要递减减少 所以parent不保留 而是在过程中就直接减少
            val parents = mutableSetOf<TableCell>()
            // Rows are handled bottom to top, and each covered cell records its main cell before
            // the cells are removed.
            for (rowIndex in rows.size - 1 downTo 0) {
                val curRow = rows[rowIndex]
                // 需要改变列 往下查找要删除的列的合并格子
                val cell = getOneCell(rowIndex, curCol)
                if (cell != null) {
                    // A covered cell records its main cell for shrinking. A main cell spanning two
                    // or more columns passes its region to its right neighbour, with colSpan
                    // reduced by one and the same rowSpan.
                    if (cell.wasMergedCell()) {
                        lookupParentCell(cell)?.let {
                            parents += it
                        }
                    } else if (cell.isCrossCell() && cell.colSpan >= 2) {
                        // 主格子需要把内容交出去
                        val targetNewMain = findNextCellInRow(curRow, curCol)
                        if (targetNewMain != null) {
                            targetNewMain.colSpan = cell.colSpan - 1
                            targetNewMain.rowSpan = cell.rowSpan
                        }
                    }
                    // 这些格子删掉
                    curRow.cells.removeAt(curCol)
                    // 将之前维护好的列数 递减
                    increaseOrDecreaseColumnIndex(rowIndex, curCol, false)
                }
            }
            // Each main cell loses one column per deleted column, but colSpan never drops below 1.
            for (parentCell in parents) {
                if (parentCell.colSpan > 1) {
                    parentCell.colSpan -= 1
                }
            }
            // Drops the deleted column's width so columnsConfig stays aligned.
            columnsConfig.removeAt(curCol)
        }
        maintainCells()
        return true
    }

    /**
     * Inserts a row below index, at the average height: heights 40 and 60 add a row of 50.
     */
    fun addRow(index: Int? = null) {
        Timber.d("增加行... $index")
        val accAddHeight = tableHeight / rowSize()

        // 注意 传进来的 index 是逻辑有值的格子 的行号 所以 它有可能超出实际的行数
        val actualRow = (index ?: (rowSize() - 1)).coerceAtMost(rowSize() - 1)
            .coerceAtLeast(0)
        // 为了 实际存入数据的时候使用 actualRow + 1
        val toAddIndex = actualRow + 1

        val lastMergedParents = mutableSetOf<TableCell>()
        // The new row is built apart from rows, and its cells get y = toAddIndex.
        val newRow = TableRow(cells = mutableListOf(), height = accAddHeight)
        columnsConfig.forEachIndexed { colIndex, accAddWidth ->
            val cell = getOneCell(actualRow, colIndex)
            val newCell = TableCell.genCell(colIndex, toAddIndex, accAddWidth, accAddHeight)
            // A covered cell whose main cell reports it is not in the last merged row, or a main
            // cell spanning more than one row, makes the new cell a merged one and queues that
            // main cell to grow.
            if (cell?.wasMergedCell() == true) {
                val parentCell = lookupParentCell(cell)
                if (parentCell?.isInLastMergedRow(cell) == false) {
                    lastMergedParents += parentCell
                    newCell.setToMergeCell()
                }
            } else if (cell?.isCrossCell() == true && cell.rowSpan > 1) {
                lastMergedParents += cell
                newCell.setToMergeCell()
            }
            newRow.cells += newCell
        }
        for (parent in lastMergedParents) {
            parent.rowSpan += 1
        }
        // Shifts the rows that will sit below the new one before the new row is added, while
        // rowSize() still gives the old count.
        increaseOrDecreaseRowIndex(toAddIndex, true)
        rows.add(toAddIndex, newRow)
        rowsConfig.add(toAddIndex, accAddHeight)
        maintainCells()
    }

    /**
     * Returns false for an unknown id and throws if the cell spans every row. It deletes each
     * spanned row from the bottom up, so lower row indices stay valid.
     */
    @Throws(Exception::class)
    fun deleteRowByCellId(cellId: String): Boolean {
        Timber.d("delete row by cell... $cellId")
        val selectedCell = getOneCellById(cellId) ?: return false
        if (rowSize() - selectedCell.rowSpan <= 0) {
            throw Exception("不能删除所有行")
        }
        val firstRowInCell = selectedCell.y
        val lastRowInCell = selectedCell.y + selectedCell.rowSpan - 1
        for (curRowIndex in lastRowInCell downTo firstRowInCell) {
            val parents = mutableSetOf<TableCell>()
            val curRow = rows.getOrNull(curRowIndex)
            curRow?.let { row ->
                row.cells.forEachIndexed { columnIndex, cell ->
                    if (cell.wasMergedCell()) {
                        lookupParentCell(cell)?.let {
                            parents += it
                        }
                    } else if (cell.isCrossCell() && cell.rowSpan >= 2) {
                        // 主格子需要把内容交出去
                        val targetNewMain = getOneCell(curRowIndex + 1, columnIndex)
                        if (targetNewMain != null) {
                            targetNewMain.colSpan = cell.colSpan
                            targetNewMain.rowSpan = cell.rowSpan - 1
                        }
                    }
                }
            }

            // Cells below move up by one before the current row is removed, so their y matches
            // their new list positions.
            increaseOrDecreaseRowIndex(curRowIndex + 1, false)
            // 这些格子删掉
            rows.removeAt(curRowIndex)
            // Each recorded main cell loses one row per deleted row, with rowSpan never below 1.
            for (parentCell in parents) {
                if (parentCell.rowSpan > 1) {
                    parentCell.rowSpan -= 1
                }
            }
            rowsConfig.removeAt(curRowIndex)
        }
        maintainCells()
        return true
    }

    /**
     * Copies rows through TableRow.deepCopy and puts the sizes into new lists, so size edits on
     * the copy leave this instance's lists alone.
     */
    fun deepCopy(): TableData {
        return this.copy(
            rows = rows.map { it.deepCopy() }.toMutableList(),
            rowsConfig = rowsConfig.toMutableList(),
            columnsConfig = columnsConfig.toMutableList(),
        )
    }

    /**
     * Passes list positions, not the cells' own x and y.
     */
    fun forEachCell(action: (rowIndex: Int, columnIndex: Int, tableCell: TableCell) -> Unit) {
        rows.forEachIndexed { rowIndex, row ->
            row.cells.forEachIndexed { cellIndex, cell ->
                action(rowIndex, cellIndex, cell)
            }
        }
    }

    /**
     * Null ids give null. Ids with no cell are skipped, results follow the order of ids, and a
     * repeated id yields the same cell twice.
     */
    fun getCellsByIds(ids: List<String>?): List<TableCell>? {
        if (ids != null) {
            val cells = mutableListOf<TableCell>()
            for (id in ids) {
                val cell = rows.flatMap { it.cells }.find { it.id == id }
                if (cell != null) {
                    cells += cell
                }
            }
            return cells
        }
        return null
    }

    /**
     * Returns the first match scanning rows top to bottom and left to right; null for a null or
     * unknown id.
     */
    fun getOneCellById(id: String?): TableCell? {
        if (id != null) {
            for (row in rows) {
                for (cell in row.cells) {
                    if (cell.id == id) {
                        return cell
                    }
                }
            }
        }
        return null
    }

    /**
     * The top-left cell of the box takes the box's width() and height() as its spans, and every
     * other cell inside gets 0. Positions with no cell are skipped. The result is true in every
     * case.
     */
    fun mergeCells(boundingBox: TableCellsBoundingBox): Boolean {
        for (rowIndex in boundingBox.top..boundingBox.bottom) {
            for (colIndex in boundingBox.left..boundingBox.right) {
                val cell = getOneCell(rowIndex, colIndex)
                if (cell == null) {
                    continue
                } else if (rowIndex == boundingBox.top && colIndex == boundingBox.left) {
                    cell.colSpan = boundingBox.width()
                    cell.rowSpan = boundingBox.height()
                } else {
                    cell.colSpan = 0
                    cell.rowSpan = 0
                }
            }
        }
        return true
    }

    /**
     * Returns null unless the cell reports isCrossCell. Otherwise it resets every cell in its
     * span, the main cell included, to 1x1 and returns their ids. A main cell at x = 1, y = 0 with
     * spans of 2 gives four ids.
     */
    fun unmergeCell(cell: TableCell): List<String>? {
        if (!cell.isCrossCell()) {
            return null
        }
        val lastColIndex = cell.x + cell.colSpan - 1
        val lastRowIndex = cell.y + cell.rowSpan - 1
        val cellIds = mutableListOf<String>()
        for (rowIndex in cell.y..lastRowIndex) {
            for (colIndex in cell.x..lastColIndex) {
                getOneCell(rowIndex, colIndex)?.let { newCell ->
                    newCell.colSpan = 1
                    newCell.rowSpan = 1
                    cellIds += newCell.id
                }
            }
        }
        return cellIds
    }

    /**
     * For a span over several rows, the new height is shared in proportion to the current heights:
     * rows of 20 and 60 set to 160 become 40 and 120. coerceAtLeast keeps the divisor at 1 or
     * more.
     */
    fun setRowHeight(cell: TableCell, height: Float) {
        if (cell.rowSpan > 1) {
            val allHeight = getSomeRowsHeight(cell.y, cell.rowSpan).coerceAtLeast(1f)
            for (curRow in cell.y until (cell.y + cell.rowSpan)) {
                val curHeight = getOneRowHeight(curRow)
                setRowHeight(curRow, curHeight / allHeight * height)
            }
        } else {
            setRowHeight(cell.y, height)
        }
    }

    /**
     * Same proportional sharing across the spanned columns, widths instead of heights.
     */
    fun setColWidth(cell: TableCell, width: Float) {
        if (cell.colSpan > 1) {
            val allWidth = getSomeColumnsWidth(cell.x, cell.colSpan).coerceAtLeast(1f)
            for (curCol in cell.x until (cell.x + cell.colSpan)) {
                val curWidth = getOneColumnWidth(curCol)
                setColWidth(curCol, curWidth / allWidth * width)
            }
        } else {
            setColWidth(cell.x, width)
        }
    }

    /**
     * Indexes out of range are ignored, and no row is set below 10.
     */
    private fun setRowHeight(rowIndex: Int, height: Float) {
        rowsConfig.getOrNull(rowIndex)?.let {
            rowsConfig[rowIndex] = maxOf(10f, height)
        }
    }

    /**
     * Indexes out of range are ignored, and no column is set below 10.
     */
    private fun setColWidth(colIndex: Int, width: Float) {
        columnsConfig.getOrNull(colIndex)?.let {
            columnsConfig[colIndex] = maxOf(10f, width)
        }
    }

    /**
     * Transposes the grid. List position j of each row gathers into new row j, and rows too short
     * to reach j add nothing to it. Each cell then gets its new positions as x and y, and its
     * spans are exchanged. Returns false when there are no rows.
     */
    fun swapRowColumn(): Boolean {
        if (rows.isEmpty()) {
            return false
        }

        val newRowList = mutableListOf<TableRow>()

        val maxRowSize = rows.maxOf { it.cells.size }
        for (columnIndex in 0 until maxRowSize) {
            val cells = mutableListOf<TableCell>()
            for (row in rows) {
                val cell = row.cells.getOrNull(columnIndex)
                if (cell != null) {
                    cells.add(cell)
                }
            }
            newRowList.add(TableRow(cells = cells))
        }

        for ((yIndex, row) in newRowList.withIndex()) {
            for ((xIndex, cell) in row.cells.withIndex()) {
                cell.x = xIndex
                cell.y = yIndex
                val oldRowSpan = cell.rowSpan
                cell.rowSpan = cell.colSpan
                cell.colSpan = oldRowSpan
            }
        }

        rows = newRowList

        // These read the old size lists, which are replaced only below. Three rows totalling 90
        // and two columns totalling 200 become two rows of 30 each and three columns of 100 each.
        val perColumnWidth = tableWidth / columnSize()
        val perRowHeight = tableHeight / rowSize()
        val oldColumnCount = columnSize()
        val oldRowCount = rowSize()
        rowsConfig = MutableList<Float>(oldColumnCount) { perRowHeight }
        columnsConfig = MutableList<Float>(oldRowCount) { perColumnWidth }

        return true
    }


    companion object {

        /**
         * Splits width and height evenly. 300 by 200 with 3 columns and 4 rows gives 100-wide,
         * 50-high cells, with row tops at 0, 50, 100 and 150. Every cell gets a fresh random UUID
         * id and empty text.
         */
        fun genDefaultTable(
            width: Float,
            height: Float,
            columnCount: Int,
            rowCount: Int,
        ): TableData {
            val rowHeight = height / rowCount
            val columnWidth = width / columnCount
            val rowList: MutableList<TableRow> = mutableListOf()
            for (curRow in 0 until rowCount) {
                val cells = mutableListOf<TableCell>()
                for (curColumn in 0 until columnCount) {
                    val cell = TableCell(
                        id = UUID.randomUUID().toString(),
                        x = curColumn,
                        y = curRow,
                        text = "",
                        width = columnWidth,
                        height = rowHeight,
                    )
                    cells += cell
                }
                val row = TableRow(
                    top = curRow * rowHeight,
                    height = rowHeight,
                    cells = cells
                )
                rowList.add(row)
            }
            val columnsConfig = MutableList<Float>(columnCount) { columnWidth }
            val rowsConfig = MutableList<Float>(rowCount) { rowHeight }
            return TableData(rows = rowList, columnsConfig = columnsConfig, rowsConfig = rowsConfig)
        }

        /**
         * Horizontal builds 2 columns by 3 rows, and vertical builds 3 columns by 2 rows. Each
         * side is scaled by its count over three, so a horizontal table asked for at 300 by 300 is
         * 200 wide and 300 high.
         */
        fun genDefaultVariableTableData(
            width: Float,
            height: Float,
            direction: TableVariableDirection,
        ): TableData {
            val horizontal = (direction == TableVariableDirection.HORIZONTAL)
            val (columns, rows) = if (horizontal) 2 to 3 else 3 to 2
            val data = genDefaultTable(
                width / 3f * columns.toFloat(),
                height / 3f * rows.toFloat(),
                columns,
                rows
            )
            // The first group holds plain labels with no data, and the second holds placeholders
            // bound to ObjectData entries.
            val cellDataLists = listOf(
                listOf(
                    "颜色" to null,
                    "尺码" to null,
                    "件数" to null,
                ),
                listOf(
                    "@{颜色}" to ObjectData(
                        dataType = ObjectDataType.MHG_PLUS,
                        content = "@{颜色}",
                        dataName = "mhg-plus.packing_detail.color"
                    ),
                    "@{尺码}" to ObjectData(
                        dataType = ObjectDataType.MHG_PLUS,
                        content = "@{尺码}",
                        dataName = "mhg-plus.packing_detail.size"
                    ),
                    "@{装箱数量}" to ObjectData(
                        dataType = ObjectDataType.MHG_PLUS,
                        content = "@{装箱数量}",
                        dataName = "mhg-plus.packing_detail.fill_quantity"
                    ),
                )
            )
            // Horizontal puts the labels in column 0 and the bound placeholders in column 1, one
            // item per row. Vertical puts them in rows 0 and 1 across the three columns.
            data.forEachCell { rowIndex, columnIndex, tableCell ->
                // 横向时按列取数据组 纵向时按行取数据组
                val horizontalIndex = if (horizontal) columnIndex else rowIndex
                val verticalIndex = if (horizontal) rowIndex else columnIndex
                val row = cellDataLists.getOrNull(horizontalIndex)
                val cellValue = row?.getOrNull(verticalIndex)
                tableCell.text = cellValue?.first
                tableCell.data = cellValue?.second
            }
            return data
        }

    }
}
