/*
 * A table shape for the canvas that keeps a TableData grid of row heights, column widths and cells
 * (some spanning several rows or columns), measures and lays out each cell, and draws borders,
 * selection highlights and wrapped text. Editing calls such as add, delete, merge, unmerge and
 * resize change tableData and then run the onCellsChanged chain, which clears cached paints,
 * refreshes the object, rebuilds cell boundings and reports a SIZE change. onMeasure must run
 * before onLayout, because layout reads the cell heights and text rects that measuring sets. One
 * set of selected cell ids is shared by single-select and multi-select mode. toData, toProps and
 * fromData carry the table state in and out of maps and props.
 */
package com.pelbelio.fabric.shapes

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

import com.pelbelio.fabric.config.ObjectConfig
import com.pelbelio.fabric.controls.DeleteControl
import com.pelbelio.fabric.controls.DragScaleControl
import com.pelbelio.fabric.controls.MoveControl
import com.pelbelio.fabric.controls.RotateControl
import com.pelbelio.fabric.controls.TableCellMultiSelectControl
import com.pelbelio.fabric.controls.TableCellPlusControl
import com.pelbelio.fabric.controls.TableCellResizeControl
import com.pelbelio.fabric.controls.TableCellSelectControl
import com.pelbelio.fabric.controls.TouchScaleControl
import com.pelbelio.fabric.controls.UnlockControl
import com.pelbelio.fabric.data.FabricObjectProps
import com.pelbelio.fabric.data.ObjectData
import com.pelbelio.fabric.data.TableCell
import com.pelbelio.fabric.data.TableCellTextStyle
import com.pelbelio.fabric.data.TableCellsBoundingBox
import com.pelbelio.fabric.data.TableData
import com.pelbelio.fabric.data.TableObjectProps
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.ObjectTextAlign
import com.pelbelio.fabric.enums.ObjectTextVAlign
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.shapes.objects.InteractiveObject
import com.pelbelio.fabric.utils.CommonUtils
import com.pelbelio.libx.extend.setLeftTopWidthHeight
import com.pelbelio.libx.utils.MathUtils

import kotlin.math.max

import timber.log.Timber

/**
 * Built from props when they are given; any table field missing from props falls back to a
 * generated default table or the configured default border width.
 */
open class TableObject(props: TableObjectProps? = null) : InteractiveObject(props) {


    /**
     * Changes how onCellSelect and plusCellsSelect treat the selection; setActive resets it to
     * false.
     */
    var isMultiSelectCellsMode: Boolean = false

    var tableData: TableData = props?.tableData ?: TableData.genDefaultTable(300f, 200f, 3, 3)
    /**
     * The initializer does not go through the setter, so a value from props is not clamped here;
     * only later assignments are.
     */
    var cellBorder = props?.cellBorder ?: ObjectConfig.defaultTableObjectProps.cellBorder!!
        set(value) {
            // Clamped to the range 1 to 10, for example 15 becomes 10 and 0.5 becomes 1, and the
            // change is then reported as TABLE_CELL_BORDER_WIDTH.
            field = value.coerceAtMost(10f).coerceAtLeast(1f)
            onPropsChanged(ObjectProps.TABLE_CELL_BORDER_WIDTH)
        }

    private val cellBorderPaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
    }
    /**
     * Fill drawn under each selected cell before its borders are drawn.
     */
    private val selectedCellBGPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#50FF6600")
    }

    /**
     * One TextPaint per cell id, made on demand by getContentPaint and emptied whenever rows,
     * columns or merges change, so entries for removed cells do not pile up.
     */
    private val textContentPaint: LinkedHashMap<String, TextPaint> = LinkedHashMap()
    /**
     * One StaticLayout per cell id, rebuilt on every onMeasure; a cell without an entry draws no
     * text.
     */
    private val textStaticLayout: LinkedHashMap<String, StaticLayout> = LinkedHashMap()

    /**
     * Ids of the selected cells; LinkedHashSet drops duplicates and keeps insertion order, so
     * getSelectedCellsIds returns ids in the order they were picked.
     */
    private var selectedCells: MutableSet<String> = LinkedHashSet()

    /**
     * Scratch rect reused by pointInCell so that no RectF is allocated for each cell.
     */
    private val tempCalRectF = RectF()

    init {
        objectType = "table"
        // Lower bound used by setWidthHeight when it clamps a drag resize.
        minSize = 50f
        customControls()
        maintainTextContentPaint()
    }

    /**
     * Render-only objects return before the clear, so they keep whatever controls the superclass
     * set up. Delete and Move are added only when the object is selectable, and the list order is
     * the order of the add calls.
     */
    private fun customControls() {
        if (isRenderObject) {
            return
        }
        controls.clear()
        if (enableSelect) {
            controls.add(DeleteControl(this))
        }
        controls.add(RotateControl(this))
        controls.add(DragScaleControl(this))
        controls.add(TableCellResizeControl(this))
        controls.add(TableCellSelectControl(this)) //单击
        controls.add(TableCellMultiSelectControl(this))
        controls.add(TableCellPlusControl(this, isColumn = true))
        controls.add(TableCellPlusControl(this, isColumn = false))
        controls.add(TouchScaleControl(this))
        controls.add(UnlockControl(this))
        if (enableSelect) {
            controls.add(MoveControl(this))
        }
    }

    override fun endSetProps(propsType: ObjectProps) {
        super.endSetProps(propsType)
        // Only SIZE, TOUCH_SCALE and TABLE_CELL_SIZE fall through to onCellsSizeChanged; every
        // other prop returns after the superclass handling.
        when (propsType) {
            ObjectProps.SIZE -> {
            }

            ObjectProps.TOUCH_SCALE -> {
            }

            ObjectProps.TABLE_CELL_SIZE -> {
            }

            else -> return
        }

        onCellsSizeChanged()
    }

    override fun setWidthHeight(width: Float, height: Float) {
        // Zero or negative sizes are ignored.
        if (width <= 0f || height <= 0f) return

        val minBoundingWidthHeight = MathUtils.reverseWidthAndHeight(
            minSize,
            minSize,
            skewX,
            skewY, scaleX, scaleY
        )

        // The requested size is first raised to the minimum, then the stroke on both sides is
        // taken off to leave the inner table size.
        val dragWidth =
            max(minBoundingWidthHeight.first, width) - strokeWidth * 2f //由线宽带来的额外的实际内部宽度
        val dragHeight = max(minBoundingWidthHeight.second, height) - strokeWidth * 2f

        // Ratio by which every column is scaled; with strokeWidth 0, a current width of 300 and a
        // request of 600, the scale is 2, so columns of 100, 100 and 100 become 200 each.
        val widthScale = dragWidth / (this.width - strokeWidth)
        val heightScale = dragHeight / (this.height - strokeWidth)

        //更新table宽高差量信息
        tableData.columnsConfig =
            tableData.columnsConfig.map { it * widthScale }.toMutableList()
        tableData.rowsConfig =
            tableData.rowsConfig.map { it * heightScale }.toMutableList()

        // The stroke is added back on both sides so the object bounds enclose the scaled table and
        // its outline.
        super.setWidthHeight(
            tableData.tableWidth + strokeWidth * 2f,
            tableData.tableHeight + strokeWidth * 2f
        )
    }


    private fun onRowsChanged() {
        onCellsChanged()
    }

    private fun onColumnsChanged() {
        onCellsChanged()
    }

    /**
     * Paints are cleared first, then cell sizes are refreshed, then the object size is synced,
     * because the table size depends on the new rows and columns.
     */
    private fun onCellsChanged() {
        maintainTextContentPaint()
        onCellsSizeChanged()
        onTableSizeChanged()
    }

    /**
     * Re-measures the cells and the table bounds from the current row and column sizes, then
     * reports the size change.
     */
    private fun onCellsSizeChanged() {
        refreshObject()
        updateTableCellsBounding()
        notifyPropsChanged(ObjectProps.SIZE)
    }

    private fun onTableSizeChanged() {
        // Skipped for any angle that is a multiple of 360, including 0 and -360 (where % gives
        // -0f, which equals 0f). Otherwise the bounds are set to the bare table size, without
        // stroke padding.
        if (angle % 360f == 0f) return
        super.setWidthHeight(tableData.tableWidth, tableData.tableHeight)
    }

    /**
     * Returns the cell whose local rect holds the point, in the table's own frame. Hidden merged
     * cells are skipped, and if several rects match, the last one in iteration order wins.
     * RectF.contains leaves out the right and bottom edges, so a point on a shared edge goes to
     * the cell to its right or below; a point outside every cell gives null.
     */
    fun pointInCell(point: PointF): TableCell? {
        var selectedCell: TableCell? = null
        tableData.forEachCell { rowIndex, colIndex, cell ->
            if (cell.wasMergedCell()) return@forEachCell //当前为合并后的隐藏单元格
            tempCalRectF.setLeftTopWidthHeight(
                left = cell.offsetX,
                top = cell.offsetY,
                width = cell.width,
                height = cell.height
            )
            if (tempCalRectF.contains(point.x, point.y)) {
                selectedCell = cell
            }
        }
        return selectedCell
    }

    /**
     * Collects every visible cell whose cellBounding overlaps the rect; RectF.intersects needs
     * real overlap, so cells that only touch the rect's edge are not included.
     */
    fun rectInCell(rect: RectF): List<TableCell> {
        val selectedCells = mutableListOf<TableCell>()
        tableData.forEachCell { rowIndex, colIndex, cell ->
            if (!cell.wasMergedCell() && RectF.intersects(rect, cell.cellBounding)) {
                selectedCells.add(cell)
            }
        }
        return selectedCells
    }

    /**
     * Returns false and does nothing when the cells already match the current selection. In
     * multi-select mode the selection is rebuilt as the union of preSelectedCells and the ids of
     * cells; for example, pre [a, b] and cells [b, c] give {a, b, c}. In single mode the set is
     * left as it is, but the canvas is still refreshed, the change is still reported and true is
     * returned.
     */
    fun plusCellsSelect(
        cells: List<TableCell>?,
        preSelectedCells: List<String>?,
        needRender: Boolean = true
    ): Boolean {
        //  多选模式下，需要进行cell select的叠加
        if (CommonUtils.areCellListsEqualIgnoreOrder(cells, selectedCells)) return false //相同则不处理
        if (this.isMultiSelectCellsMode) {
            //多选模式
            this.selectedCells.clear()
            //选中初始化的
            preSelectedCells?.let {
                selectedCells.addAll(preSelectedCells)
            }
            //所有选中的
            cells?.let {
                selectedCells.addAll(cells.map { it.id })
            }
        }
        if (needRender) {
            refreshCanvas()
        }
        onCellSelectChanged()
        return true
    }

    /**
     * 单一单元格点击选择（当前可能为单选模式，也可能为多选模式）
     */
    fun onCellSelect(cell: TableCell?): Boolean {
        // In multi mode a tap toggles the cell's id in or out. In single mode the selection is
        // replaced, so a null cell clears it; the method always reports the change and returns
        // true.
        if (isMultiSelectCellsMode) {
            //多选模式
            cell?.let {
                if (selectedCells.contains(it.id)) { //已选择的再次点击，则取消
                    selectedCells.remove(it.id)
                } else {//未选择的点击，则添加
                    selectedCells.add(it.id)
                }
            }
        } else {
            //单选模式
            selectedCells.clear()
            cell?.let {
                selectedCells.add(it.id)
            }
        }
        onCellSelectChanged()
        return true
    }

    private fun onCellSelectChanged() {
        onPropsChanged(ObjectProps.TABLE_SELECTED_CELLS)
    }

    fun toggleMultiSelectCells() {
        // Leaving multi mode clears the selection, while entering it keeps whatever is already
        // selected.
        if (isMultiSelectCellsMode) {
            Timber.d("现在为多选模式，应该退出多选")
            //当前为多选模式，退出多选
            isMultiSelectCellsMode = false
            selectedCells.clear()
        } else {
            Timber.d("当前为单选模式，应该进入多选")
            //当前为单选模式，进入多选
            isMultiSelectCellsMode = true
        }

        onPropsChanged(ObjectProps.TABLE_CELLS_MULTI_SELECT)
    }

    fun getSelectedCellsIds(): List<String> {
        // Returns a new list, so callers cannot change the internal set through it.
        return selectedCells.toMutableList()
    }

    /**
     * Despite the name, only the ids of cells that became hidden by a merge are removed; the ids
     * of visible cells stay selected.
     */
    private fun clearSelectedCellsIds() {
        val mergedIds = selectedCells.filter { id ->
            tableData.getOneCellById(id)?.wasMergedCell() == true
        }
        if (mergedIds.isNotEmpty()) {
            selectedCells.removeAll(mergedIds.toSet())
        }
    }


    /**
     * Activating and deactivating both drop the selection and multi mode, and end any control
     * interaction in progress.
     */
    override fun setActive(active: Boolean) {
        super.setActive(active)
        this.isMultiSelectCellsMode = false
        this.selectedCells.clear()
        getCurrentInteractiveControl()?.endInteractive(null)
    }

    fun enterOrExitMultiSelectCellMode(isEnter: Boolean, fromLongPress: Boolean) {
        this.isMultiSelectCellsMode = isEnter
        if (isEnter) {
            // Cell boundings are rebuilt only when multi-select starts from a long press, before a
            // drag starts comparing rects against them.
            if (fromLongPress) {
                updateTableCellsBounding()
            }
        } else {
            selectedCells.clear()
        }
        onPropsChanged(ObjectProps.TABLE_CELLS_MULTI_SELECT)
    }

    private fun updateTableCellsBounding() {
        Timber.d("更新 cells 的 Bounding")
        // Unrotated, in the table's own frame, as the multi-select drag that rectInCell compares
        // them with.
        tableData.forEachCell { rowIndex, colIndex, cell ->
            cell.updateBounding()
        }
    }

    open fun addColumn(index: Int? = null) {
        Timber.d("add column. index: ${index}")
        // A null index is passed straight to TableData, which decides where the column goes.
        tableData.addColumn(index)
        onColumnsChanged()
        onPropsChanged(ObjectProps.TABLE_CELL_INSERT)
    }

    open fun addRow(index: Int? = null) {
        tableData.addRow(index)
        onRowsChanged()
        onPropsChanged(ObjectProps.TABLE_CELL_INSERT)
    }

    /**
     * Inserts after the rightmost column covered by any selected cell, found as x + colSpan - 1;
     * for example, a cell at x 1 spanning 2 columns and one at x 0 spanning 1 give max(2, 0) = 2.
     * Unknown ids are ignored, and a null or empty list leaves the index null. Always returns
     * true.
     */
    open fun addColumn(ids: List<String>?): Boolean {
        Timber.d("增加列... ${ids}")
        var columnIndex: Int? = null
        ids?.let {
            columnIndex = ids.mapNotNull {
                tableData.getOneCellById(it)
            }.maxOfOrNull {
                it.x + it.colSpan - 1
            }
        }
        addColumn(index = columnIndex)
        return true
    }

    /**
     * Same as addColumn, using rows: the index is the largest y + rowSpan - 1 over the selected
     * cells.
     */
    open fun addRow(ids: List<String>?): Boolean {
        Timber.d("增加行... ${ids}")
        var rowIndex: Int? = null
        ids?.let {
            rowIndex = ids.mapNotNull {
                tableData.getOneCellById(it)
            }.maxOfOrNull {
                it.y + it.rowSpan - 1
            }
        }
        addRow(index = rowIndex)
        return true
    }

    /**
     * map is eager, so a deletion is tried for every id before all combines the results; the
     * method returns true only if every deletion reported true. If one throws, the table is still
     * refreshed and the delete is reported before the exception is rethrown, so deletions that
     * already happened are shown.
     */
    open fun deleteColumn(ids: List<String>?): Boolean {
        if (ids.isNullOrEmpty()) {
            throw Exception("请选择单元格")
        }

        val effects =
            ids.map {
                try {
                    tableData.deleteColumnByCellId(it)
                } catch (e: Exception) {
                    onRowsChanged()
                    onPropsChanged(ObjectProps.TABLE_CELL_DELETE)
                    throw e
                }
            }.all { e -> e }

        onColumnsChanged()
        onPropsChanged(ObjectProps.TABLE_CELL_DELETE)
        return effects
    }

    /**
     * Works like deleteColumn, but for the rows of the given cells.
     */
    open fun deleteRow(ids: List<String>?): Boolean {
        if (ids.isNullOrEmpty()) {
            throw Exception("请选择单元格")
        }
        val effects =
            ids.map {
                try {
                    tableData.deleteRowByCellId(it)
                } catch (e: Exception) {
                    onRowsChanged()
                    onPropsChanged(ObjectProps.TABLE_CELL_DELETE)
                    throw e
                }
            }.all { e -> e }
        Timber.d("删除完成...")
        onRowsChanged()
        onPropsChanged(ObjectProps.TABLE_CELL_DELETE)
        return effects
    }


    open fun mergeCells(ids: List<String>?): Boolean {
        Timber.d("合并单元格... ${ids}")
        // A null or empty list also fails the size check; at least two ids are needed.
        if (ids.isNullOrEmpty() || ids.size < 2) {
            throw Exception("请选择2个以上单元格")
        }

        // The returned set holds every grid position the ids cover, or is null when those
        // positions do not form one 4-connected block.
        val cellsIndexList = areCellsConnectedBlock(ids)

        if (cellsIndexList == null) {
            throw Exception("单元格不连续，不能合并")
        }
        Timber.d("单元格连续了.... $cellsIndexList")

        // The merge area is the bounding box of the connected positions, as calBoundingBox
        // computes it.
        val bounding = TableCellsBoundingBox.calBoundingBox(cellsIndexList)
        Timber.d("bounding: $bounding")
        if (bounding == null) {
            throw Exception("计算单元格出错")
        } else {
            tableData.mergeCells(bounding)
            // Runs before onCellsChanged so the selection no longer holds ids of cells that the
            // merge has hidden.
            clearSelectedCellsIds() //清除掉合并后选中的单元格id
            onCellsChanged()
            Timber.d("合并完成!!!")
            onPropsChanged(ObjectProps.TABLE_CELL_MERGE_UNMERGE)
            return true
        }
    }

    open fun unmergeCells(ids: List<String>?): Boolean {
        Timber.d("拆分单元格... ${ids}")
        var isUnmerged = false
        if (ids.isNullOrEmpty()) {
            throw Exception("请选择单元格")
        }

        // Each id returned by a successful unmerge is added to the selection, so the split-out
        // cells stay selected. Ids that are unknown or not merged change nothing.
        ids.forEach {
            tableData.getOneCellById(it)?.let {
                tableData.unmergeCell(it)?.let {
                    if (it.isNotEmpty()) {
                        isUnmerged = true
                        selectedCells.addAll(it)
                    }
                }
            }
        }

        // Throws only when no cell was split; nothing has changed in that case.
        if (!isUnmerged) {
            throw Exception("没有可拆分的单元格")
        }

        onCellsChanged()
        onPropsChanged(ObjectProps.TABLE_CELL_MERGE_UNMERGE)
        return true
    }

    fun setCellsWidthOrHeight(
        ids: List<String>?,
        width: Float? = null,
        height: Float? = null,
        status: PropsEventStatus?
    ): Boolean {
        // On END or ONCE, cells are re-measured with the sizes in place before this call applies
        // its new values. That happens even when the method then returns false.
        if (status == PropsEventStatus.END || status == PropsEventStatus.ONCE) {
            onCellsSizeChanged()
        }
        // Returns false when there are no ids or neither dimension is given.
        if (ids.isNullOrEmpty() || (width == null && height == null)) return false

        val cells = ids.mapNotNull {
            tableData.getOneCellById(it)
        }

        cells.forEach {
            width?.let { w ->
                tableData.setColWidth(it, w)
            }
            height?.let { h ->
                tableData.setRowHeight(it, h)
            }
        }

        // Intermediate drag events only sync the object bounds and report TABLE_CELL_SIZE; a full
        // re-measure waits for END or ONCE.
        onTableSizeChanged()
        onPropsChanged(ObjectProps.TABLE_CELL_SIZE)

        return true
    }

    fun setCellsWidthOrHeight(
        rowIndex: Int,
        colIndex: Int,
        width: Float? = null,
        height: Float? = null,
        status: PropsEventStatus?
    ): Boolean {
        // Same order as the id-based overload. Height is applied before width here, and a missing
        // cell still leads to the bounds sync, the report and a true return.
        if (status == PropsEventStatus.END || status == PropsEventStatus.ONCE) {
            onCellsSizeChanged()
        }
        tableData.getOneCell(rowIndex, colIndex)?.let {
            height?.let { h ->
                tableData.setRowHeight(it, h)
            }
            width?.let { w ->
                tableData.setColWidth(it, w)
            }
        }

        onTableSizeChanged()
        onPropsChanged(ObjectProps.TABLE_CELL_SIZE)
        return true
    }

    fun setCellDataType(id: String, data: ObjectData) {
        // An unknown id is a silent no-op and reports nothing.
        tableData.getOneCellById(id)?.let {
            it.setDataType(data)
            onPropsChanged(ObjectProps.TABLE_CELL_DATA_TYPE)
        }
    }

    fun setCellDataValue(id: String, data: ObjectData) {
        tableData.getOneCellById(id)?.let {
            it.setDataValue(data)
            onPropsChanged(ObjectProps.TABLE_CELL_DATA_VALUE)
        }
    }

    fun setCellStyle(ids: List<String>?, data: TableCellTextStyle) {
        var hasOne = false
        // Unknown ids are skipped; the change is reported once, and only if at least one cell was
        // styled.
        ids?.forEach { id ->
            tableData.getOneCellById(id)?.let {
                it.setCellStyle(data)
                hasOne = true
            }
        }
        if (hasOne) {
            onPropsChanged(ObjectProps.TABLE_CELL_STYLE)
        }
    }

    fun setTableBackgroundTransparent(isTransparent: Boolean) {
        // A null fill leaves the table background unpainted; false sets it to white.
        fillColor = if (isTransparent) null else Color.WHITE
        refreshCanvas()
    }

    private fun areCellsConnectedBlock(ids: List<String>): Set<Pair<Int, Int>>? {
        // 空列表不视为连通块
        if (ids.isEmpty()) return null

        //去除重复
        val cellsList = mutableListOf<Pair<Int, Int>>()
        // Each cell is expanded into every grid position it covers, so a merged cell adds all its
        // positions and duplicates collapse in the set.
        ids.forEach { id ->
            val crossList = tableData.getOneCellById(id)?.getCrossCellIndex()
            if (!crossList.isNullOrEmpty()) {
                cellsList.addAll(crossList)
            }
        }
        val cells = cellsList.toSet()

        val visited = mutableSetOf<Pair<Int, Int>>()

        // 深度优先搜索函数
        fun dfs(node: Pair<Int, Int>) {
            if (node !in cells || node in visited) return
            visited.add(node)
            val (x, y) = node

            // 遍历四个方向
            for (neighbor in listOf(x - 1 to y, x + 1 to y, x to y - 1, x to y + 1)) {
                dfs(neighbor)
            }
        }

        // 从第一个单元格开始深度优先搜索
        dfs(cells.first())

        // 如果访问过的单元格数量等于总数，表示所有单元格是连通的
        return if (visited.size == cells.size) cells else null
    }


    /**
     * Sets each cell's size from its column and row, and builds its text layout. Spanning cells
     * get the sum of their columns and rows, hidden merged cells get 0 by 0 and no layout, and
     * plain cells get their own column and row. colIndex counts entries within the row, so each
     * row holds one entry per column, including hidden ones.
     */
    override fun onMeasure(): Boolean {
        super.onMeasure()

        // Emptied first, so cells that no longer have text or are now hidden lose their old
        // layout.
        textStaticLayout.clear()

        tableData.rows.forEachIndexed() { rowIndex, row ->
            row.cells.forEachIndexed { colIndex, cell ->
                //计算多行文本宽高
                val layout: StaticLayout?
                if (cell.isCrossCell()) { // 跨行列的合并单元格
                    cell.width = tableData.getSomeColumnsWidth(colIndex, cell.colSpan)
                    cell.height = tableData.getSomeRowsHeight(rowIndex, cell.rowSpan)
                    layout = configStaticLayout(cell)
                } else if (cell.wasMergedCell()) {
                    //合并后的隐藏单元格
                    cell.width = 0f
                    cell.height = 0f
                    layout = null
                } else {
                    cell.width = tableData.getOneColumnWidth(colIndex)
                    cell.height = tableData.getOneRowHeight(rowIndex)
                    layout = configStaticLayout(cell)
                }
                layout?.let {
                    textStaticLayout[cell.id] = it
                    // The text rect is reset to the origin here on every measure, so the vertical
                    // offset that onLayout adds does not build up.
                    cell.textRect.set(0f, 0f, it.width.toFloat(), it.height.toFloat())
                }
            }
        }

        //初始化canvas实际大小
        //线宽导致原本宽高的扩展
        super.setWidthHeightRaw(
            tableData.tableWidth + strokeWidth * 2f,
            tableData.tableHeight + strokeWidth * 2f
        )

        return true
    }

    override fun onLayout(): Boolean {
        // Cells start half a stroke in from the top and left edges, so the outline stroke is not
        // drawn over the first row or column.
        var offsetY = strokeWidth / 2f //上方线宽一半高度
        tableData.rows.forEachIndexed { rowIndex, row ->
            var offsetX = strokeWidth / 2f //左侧线宽一半宽度
            row.cells.forEachIndexed { colIndex, cell ->
                cell.offsetX = offsetX
                cell.offsetY = offsetY
                // The offset moves on by the column width even for hidden cells, so positions stay
                // in line with the grid columns.
                offsetX += tableData.getOneColumnWidth(colIndex)

                //纵向修改内容位置
                if (!cell.wasMergedCell() && cell.height > cell.textRect.height()) {
                    val fontLineSpaceOffset =
                        when (cell.textStyle?.textVAlign ?: ObjectTextVAlign.CENTER) {
                            ObjectTextVAlign.CENTER -> (cell.height - cell.textRect.height()) / 2f
                            ObjectTextVAlign.BOTTOM -> cell.height - cell.textRect.height()
                            else -> 0f
                        }
                    cell.textRect.offset(0f, fontLineSpaceOffset)
                }
            }
            offsetY += tableData.getOneRowHeight(rowIndex)
        }

        return true
    }

    override fun drawObject(canvas: Canvas, labelIndex: Int?) {
        // Paint settings are applied on each draw, so a new stroke color or border width shows up
        // on the next frame.
        configCellBorderPaint()
        tableData.rows.forEach { row ->
            row.cells.forEach {
                // The highlight is drawn before the borders so the border lines stay visible on
                // top of it.
                if (selectedCells.contains(it.id)) {
                    drawOneCellBackground(canvas, it)
                }
                drawOneCellBorder(canvas, it)
            }
        }

        //加多一条最下边的边(没有对左对齐的交叉)
        canvas.drawLine(
            0f,
            this.height,
            this.width,
            this.height,
            cellBorderPaint
        )
        //加多一条最右边的边(没有对左对齐的交叉)
        canvas.drawLine(
            this.width,
            0f,
            this.width,
            this.height,
            cellBorderPaint
        )

        // Text is drawn in a second pass so that no later cell's background or border covers it.
        tableData.rows.forEach { row ->
            row.cells.forEach {
                drawOneCellContent(canvas, it)
            }
        }
    }


    private fun drawOneCellBackground(canvas: Canvas, tableCell: TableCell) {
        val left = tableCell.offsetX
        val top = tableCell.offsetY
        val right = left + tableCell.width
        val bottom = top + tableCell.height
        canvas.drawRect(left, top, right, bottom, selectedCellBGPaint)
    }

    private fun drawOneCellBorder(canvas: Canvas, tableCell: TableCell) {
        // Each visible cell draws only its top and left edges; the outer bottom and right lines
        // come from drawObject.
        if (tableCell.wasMergedCell()) return
        // Lines are shifted up and left by half the border width.
        val startX = tableCell.offsetX - cellBorder / 2f
        val startY = tableCell.offsetY - cellBorder / 2f

        // 绘制上边框
        canvas.drawLine(
            startX,
            startY,
            tableCell.right(),
            tableCell.offsetY - cellBorder / 2f,
            cellBorderPaint
        )
        // 绘制左边框
        canvas.drawLine(
            startX,
            startY,
            tableCell.offsetX - cellBorder / 2f,
            tableCell.bottom(),
            cellBorderPaint
        )
    }

    private fun drawOneCellContent(canvas: Canvas, tableCell: TableCell) {
        textStaticLayout[tableCell.id]?.let {
            canvas.save()
            // Clipping to the cell hides text that wraps past the cell's height; save and restore
            // keep the clip and the translation from reaching later cells.
            canvas.clipRect(
                tableCell.offsetX,
                tableCell.offsetY,
                tableCell.right(),
                tableCell.bottom()
            )
            canvas.translate(
                tableCell.offsetX + tableCell.textRect.left,
                tableCell.offsetY + tableCell.textRect.top
            )
            it.draw(canvas)
            canvas.restore()
        }
    }

    private fun configCellBorderPaint() {
        // A null stroke color falls back to black.
        cellBorderPaint.color = stroke ?: Color.BLACK
        cellBorderPaint.strokeWidth = cellBorder
    }

    private fun getContentPaint(id: String): TextPaint {
        // Creates and stores a paint for the id on the first lookup.
        return textContentPaint[id] ?: TextPaint().also {
            textContentPaint[id] = it
        }
    }

    private fun maintainTextContentPaint() {
        textContentPaint.clear()
    }

    private fun configStaticLayout(tableCell: TableCell): StaticLayout? {
        // Cells with no text, hidden cells and cells without a text style get no layout and so
        // draw no text.
        if (tableCell.text.isNullOrEmpty() || tableCell.wasMergedCell() || tableCell.textStyle == null) return null
        val textPaint = getContentPaint(tableCell.id)
        val textStyle = tableCell.textStyle!!
        configTextContentPaint(thisPaint = textPaint, textStyle = textStyle)
        val textAlignment = when (textStyle.textAlign) {
            ObjectTextAlign.CENTER -> Layout.Alignment.ALIGN_CENTER
            ObjectTextAlign.RIGHT -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_NORMAL
        }
        // Text wraps at the cell width truncated to an integer, so 99.7 becomes 99.
        return StaticLayout.Builder.obtain(
            tableCell.text!!,
            0,
            tableCell.text!!.length,
            textPaint,
            tableCell.width.toInt()
        ).setAlignment(textAlignment)//设置文本对齐方式
            .setIncludePad(true) //是否包括文字上方与下方的空格
            .build()
    }

    private fun configTextContentPaint(thisPaint: Paint, textStyle: TableCellTextStyle) {
        // Defaults when a style field is null: text size 20, black color, and bold, italic,
        // underline and strike-through all off.
        thisPaint.textSize = textStyle.fontSize ?: 20f
        thisPaint.style = Paint.Style.FILL
        thisPaint.color = textStyle.textColor ?: Color.BLACK
        thisPaint.isFakeBoldText = textStyle.isBold ?: false
        // Italic is drawn as a horizontal skew, not with an italic typeface.
        thisPaint.textSkewX = if (textStyle.isItalic == true) -0.35f else 0f
        thisPaint.isUnderlineText = textStyle.isUnderline ?: false
        // Only the strike-through bit is set or cleared; all other flags keep their current
        // values.
        thisPaint.flags = if (textStyle.isLineThrough == true) {
            thisPaint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            thisPaint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
        thisPaint.isAntiAlias = true
    }

    override fun toData(): MutableMap<String, Any?> {
        return super.toData().apply {
            this[ObjectProps.TABLE_CELLS_MULTI_SELECT.value] = isMultiSelectCellsMode
            this[ObjectProps.TABLE_DATA.value] = tableData.deepCopy()
            // toSet builds a new set, so later changes to the selection do not show in the
            // returned map.
            this[ObjectProps.TABLE_SELECTED_CELLS.value] = selectedCells.toSet()
            this[ObjectProps.TABLE_CELL_BORDER_WIDTH.value] = cellBorder
        }
    }

    override fun <T : FabricObjectProps> toProps(): T {
        // The table fields are filled only when the superclass produces TableObjectProps; the
        // result is cast to T without a check.
        return (super.toProps<FabricObjectProps>().apply {
            if (this is TableObjectProps) {
                this.isMultiSelectCellsMode = this@TableObject.isMultiSelectCellsMode
                this.tableData = this@TableObject.tableData.deepCopy()
                this.selectedCells = this@TableObject.selectedCells.toSet()
                this.cellBorder = this@TableObject.cellBorder
            }
        }) as T
    }

    companion object {
        /**
         * Reads the keys that toData writes. A missing or wrongly typed multi-select value becomes
         * false, and the other table fields become null, which leaves the constructor defaults in
         * effect. The border must be stored as a Float; a Double, for example, gives null.
         */
        fun fromData(props: TableObjectProps, objectMap: Map<String, Any?>): TableObjectProps {
            return props.apply TableProps@{
                InteractiveObject.fromData(this, objectMap)
                this@TableProps.isMultiSelectCellsMode =
                    (objectMap[ObjectProps.TABLE_CELLS_MULTI_SELECT.value] as? Boolean)
                        ?: false
                this@TableProps.tableData = (objectMap[ObjectProps.TABLE_DATA.value] as? TableData)
                this@TableProps.selectedCells =
                    (objectMap[ObjectProps.TABLE_SELECTED_CELLS.value] as? Set<String>)?.toMutableSet()
                this@TableProps.cellBorder =
                    (objectMap[ObjectProps.TABLE_CELL_BORDER_WIDTH.value] as? Float)
            }
        }
    }


}
