/*
 * Fragment that edits a selected table's style on the canvas: row height, column width, cell and
 * table border widths, background transparency, row and column insert or delete, cell merge or
 * unmerge, and multi-select mode. Each control turns a user action into a setProps call carrying
 * an ObjectProps key, a payload and, for drags, a PropsEventStatus. Seekbar drags report in order
 * BEGIN, then ING for each user move, then END. observeViewModel pushes viewModel state back into
 * the controls, and the buttons read the selected cells from viewModel.activeTableCellsData at
 * click time.
 */
package com.pelbelio.editor.ui.props

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import com.pelbelio.editor.R
import com.pelbelio.editor.databinding.FragmentEditorPropsTableStyleBinding
import com.pelbelio.editor.enums.TableCellMergeUnmerge
import com.pelbelio.editor.enums.TableRowColumn
import com.pelbelio.fabric.data.TableObjectProps
import com.pelbelio.fabric.data.TableVariableObjectProps
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.shapes.objects.FabricObject
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The fragment is itself the click listener for the seven buttons and the checked listener for the
 * background switch, so onClick and onCheckedChanged are the single entry points for those
 * controls.
 */
class EditorPropsTableStyleFragment : EditorPropsBaseFragment<FragmentEditorPropsTableStyleBinding>(),
    View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    override fun getLayoutId() = R.layout.fragment_editor_props_table_style

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun initViews() {
        binding.apply {
            btnInsertRow.setOnClickListener(this@EditorPropsTableStyleFragment)
            btnInsertCol.setOnClickListener(this@EditorPropsTableStyleFragment)
            btnDelRow.setOnClickListener(this@EditorPropsTableStyleFragment)
            btnDelCol.setOnClickListener(this@EditorPropsTableStyleFragment)
            btnMergeCells.setOnClickListener(this@EditorPropsTableStyleFragment)
            btnUnmergeCells.setOnClickListener(this@EditorPropsTableStyleFragment)
            btnMultiSelect.setOnClickListener(this@EditorPropsTableStyleFragment)

            // 行高
            seekbarRowHeight.apply {
                // Only user moves send ING, because observeViewModel calls setProgress too. The
                // payload is a Triple of a one-element list holding only the first active cell's
                // id (possibly null), ROW, and the float progress, so with several cells selected
                // only the first cell's id is sent.
                setOnSeekChangeListener(object : OnSeekChangeListener {
                    override fun onSeeking(seekParams: SeekParams) {
                        if (seekParams.fromUser) {
                            // With no active cells nothing is sent while dragging, matching the
                            // BEGIN guard below.
                            if (this@EditorPropsTableStyleFragment.viewModel.hasActiveTableCells()) {
                                setProps(
                                    ObjectProps.TABLE_CELL_SIZE,
                                    Triple(
                                        listOf(this@EditorPropsTableStyleFragment.viewModel.activeTableCellsData.value?.getOrNull(0)?.id),
                                        TableRowColumn.ROW,
                                        seekParams.progressFloat
                                    ),
                                    PropsEventStatus.ING
                                )
                            }
                        }
                    }

                    // BEGIN is sent only when cells are active; otherwise the user gets a toast
                    // asking them to select cells first.
                    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                        if (this@EditorPropsTableStyleFragment.viewModel.hasActiveTableCells()) {
                            setProps(
                                ObjectProps.TABLE_CELL_SIZE,
                                null,
                                PropsEventStatus.BEGIN
                            )
                        } else {
                            showToast("请先选择单元格")
                        }
                    }

                    // END is sent with no active-cell check, so a drag made with no cells selected
                    // still ends with END even though no BEGIN was sent.
                    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                        setProps(ObjectProps.TABLE_CELL_SIZE, null, PropsEventStatus.END)
                    }
                })
            }

            // 列宽
            seekbarColumnWidth.apply {
                // Same BEGIN, ING and END handling as the row-height seekbar, but with COLUMN, so
                // a drag changes the width of the first active cell's column.
                setOnSeekChangeListener(object : OnSeekChangeListener {
                    override fun onSeeking(seekParams: SeekParams) {
                        if (seekParams.fromUser) {
                            if (this@EditorPropsTableStyleFragment.viewModel.hasActiveTableCells()) {
                                setProps(
                                    ObjectProps.TABLE_CELL_SIZE,
                                    Triple(
                                        listOf(this@EditorPropsTableStyleFragment.viewModel.activeTableCellsData.value?.getOrNull(0)?.id),
                                        TableRowColumn.COLUMN,
                                        seekParams.progressFloat
                                    ),
                                    PropsEventStatus.ING
                                )
                            }
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                        if (this@EditorPropsTableStyleFragment.viewModel.hasActiveTableCells()) {
                            setProps(
                                ObjectProps.TABLE_CELL_SIZE,
                                null,
                                PropsEventStatus.BEGIN
                            )
                        } else {
                            showToast("请先选择单元格")
                        }
                    }

                    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                        setProps(ObjectProps.TABLE_CELL_SIZE, null, PropsEventStatus.END)
                    }
                })
            }

            // 单元格边框大小
            seekbarCellBorderWidth.apply {
                // Unlike the size seekbars, cell border width has no active-cell check, and its
                // payload is just the float progress.
                setOnSeekChangeListener(object : OnSeekChangeListener {
                    override fun onSeeking(seekParams: SeekParams) {
                        if (seekParams.fromUser) {
                            setProps(
                                ObjectProps.TABLE_CELL_BORDER_WIDTH,
                                seekParams.progressFloat,
                                PropsEventStatus.ING
                            )
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                        setProps(
                            ObjectProps.TABLE_CELL_BORDER_WIDTH,
                            null,
                            PropsEventStatus.BEGIN
                        )
                    }

                    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                        setProps(ObjectProps.TABLE_CELL_BORDER_WIDTH, null, PropsEventStatus.END)
                    }
                })
            }

            // 表格边框大小
            seekbarTableBorderWidth.apply {
                // The table's outer border is edited through the generic STROKE_WIDTH key, and
                // observeViewModel reads it back from strokeWidth.
                setOnSeekChangeListener(object : OnSeekChangeListener {
                    override fun onSeeking(seekParams: SeekParams) {
                        if (seekParams.fromUser) {
                            setProps(
                                ObjectProps.STROKE_WIDTH,
                                seekParams.progressFloat,
                                PropsEventStatus.ING
                            )
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                        setProps(ObjectProps.STROKE_WIDTH, null, PropsEventStatus.BEGIN)
                    }

                    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                        setProps(ObjectProps.STROKE_WIDTH, null, PropsEventStatus.END)
                    }
                })
            }
        }
    }

    /**
     * Both collectors run in viewLifecycleOwner.lifecycleScope, so they stop when the view is
     * destroyed and never touch a stale binding.
     */
    override fun observeViewModel() {
        viewModel.apply {
            viewLifecycleOwner.lifecycleScope.launch {
                activeObjectProps.collect {
                    // Props that are not TableObjectProps are ignored, and the controls keep their
                    // last values. A table syncs both border seekbars (a null value becomes 0),
                    // the switch, and the multi-select button, which is selected only when
                    // isMultiSelectCellsMode is true. The merge and unmerge wrapper is INVISIBLE
                    // (keeping its space) for TableVariableObjectProps.
                    if(it is TableObjectProps){
                        Timber.d("cell border:", it.cellBorder)
                        binding.seekbarCellBorderWidth.setProgress(it.cellBorder ?: 0f)
                        binding.seekbarTableBorderWidth.setProgress(it.strokeWidth ?: 0f)

                        // table backgroundColor
                        binding.switchTableBg.setOnCheckedChangeListener(null)
                        // The listener is removed just before this line and re-attached on the
                        // next line, so this programmatic update does not reach onCheckedChanged
                        // and send TABLE_BACKGROUND back. Checked means isBackgroundTransparent
                        // reports the fill as transparent.
                        binding.switchTableBg.isChecked = FabricObject.isBackgroundTransparent(it.fillColor)
                        binding.switchTableBg.setOnCheckedChangeListener(this@EditorPropsTableStyleFragment)

                        // check multi select cells
                        binding.btnMultiSelect.isSelected = it.isMultiSelectCellsMode ?: false

                        // merge/unmerge wrapper
                        binding.wrapperMergeUnmerge.visibility = if(it is TableVariableObjectProps)  View.INVISIBLE else View.VISIBLE
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                activeTableCellsData.collect {
                    // Only the first active cell drives the row and column seekbars; a null or
                    // empty list leaves them at their previous values.
                    val cell = it?.getOrNull(0)
                    if(cell !=null){
                        binding.apply {
                            seekbarRowHeight.setProgress(cell.height)
                            seekbarColumnWidth.setProgress(cell.width)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each structural button sends a Pair of every selected cell id from getSelectedCells and a
     * direction or mode. For example, Delete Column sends (ids, COLUMN) under TABLE_CELL_DELETE.
     */
    override fun onClick(view: View) {
        when(view.id){
            R.id.btn_insert_row -> {
                setProps(ObjectProps.TABLE_CELL_INSERT, Pair(getSelectedCells(), TableRowColumn.ROW))
            }
            R.id.btn_insert_col -> {
                setProps(ObjectProps.TABLE_CELL_INSERT, Pair(getSelectedCells(), TableRowColumn.COLUMN))
            }
            R.id.btn_del_row -> {
                setProps(ObjectProps.TABLE_CELL_DELETE, Pair(getSelectedCells(), TableRowColumn.ROW))
            }
            R.id.btn_del_col -> {
                setProps(ObjectProps.TABLE_CELL_DELETE, Pair(getSelectedCells(), TableRowColumn.COLUMN))
            }
            R.id.btn_merge_cells -> {
                setProps(ObjectProps.TABLE_CELL_MERGE_UNMERGE, Pair(getSelectedCells(), TableCellMergeUnmerge.MERGE))
            }
            R.id.btn_unmerge_cells -> {
                setProps(ObjectProps.TABLE_CELL_MERGE_UNMERGE, Pair(getSelectedCells(), TableCellMergeUnmerge.UNMERGE))
            }
            R.id.btn_multi_select -> {
                // The multi-select toggle carries no payload and uses status NONE.
                setProps(ObjectProps.TABLE_CELLS_MULTI_SELECT, null, PropsEventStatus.NONE)
            }
        }
    }

    /**
     * Returns null when no cell data has been published and an empty list when no cells are
     * selected. The ids are nullable, so the list can contain nulls.
     */
    private fun getSelectedCells(): List<String?>? {
        return viewModel.activeTableCellsData.value?.map {
            it.id
        }
    }

    /**
     * isCheck is forwarded unchanged; since observeViewModel checks the switch when the fill is
     * transparent, a checked switch is sent as true for a transparent background.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isCheck: Boolean) {
        // table backgroundColor
       setProps(ObjectProps.TABLE_BACKGROUND, isCheck)
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle? = null): EditorPropsTableStyleFragment {
            val fragment = EditorPropsTableStyleFragment()
            // args may be null, in which case the fragment has no arguments Bundle.
            fragment.arguments = args
            return fragment
        }
    }
}
