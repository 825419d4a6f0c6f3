/*
 * Edits the text style of the selected table cells by showing the first active cell's style in the
 * size seek bar, toggle buttons and alignment radio groups, and turning user input into partial
 * style updates. Each control builds an empty TableCellTextStyle with only the changed field set
 * and hands it to onStyleChanged. That method pairs the style with the ids of every active cell
 * and sends it through setProps as TABLE_CELL_STYLE. A seek bar drag is sent as BEGIN, then ING
 * updates, then END, while other controls send a single ONCE event.
 */
package com.pelbelio.editor.ui.props

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import com.pelbelio.editor.R
import com.pelbelio.editor.databinding.FragmentEditorPropsTableCellStyleBinding
import com.pelbelio.editor.utils.LabelDataParser
import com.pelbelio.fabric.data.TableCellTextStyle
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.ObjectTextAlign
import com.pelbelio.fabric.enums.ObjectTextVAlign
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.libx.extend.checkWithoutCallback
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.launch
import timber.log.Timber

class EditorPropsTableCellStyleFragment :
    EditorPropsBaseFragment<FragmentEditorPropsTableCellStyleBinding>(),
    View.OnClickListener,
    RadioGroup.OnCheckedChangeListener {

    override fun getLayoutId(): Int = R.layout.fragment_editor_props_table_cell_style

    /**
     * Radio id to horizontal alignment. onCheckedChanged looks values up by id, and the collector
     * searches the entries by value to find which id to check.
     */
    private val alignMap = mapOf(
        R.id.rb_text_align_left to ObjectTextAlign.LEFT,
        R.id.rb_text_align_center to ObjectTextAlign.CENTER,
        R.id.rb_text_align_right to ObjectTextAlign.RIGHT
    )

    /**
     * Radio id to vertical alignment, used in both directions like alignMap.
     */
    private val vAlignMap = mapOf(
        R.id.rb_text_valign_top to ObjectTextVAlign.TOP,
        R.id.rb_text_valign_center to ObjectTextVAlign.CENTER,
        R.id.rb_text_valign_bottom to ObjectTextVAlign.BOTTOM
    )

    override fun bindViewModel() {

        // 将 ViewModel 绑定到 dataBinding
        binding.viewModel = viewModel

    }

    override fun initViews() {

        binding.textSizeSeekbar.apply {
            setOnSeekChangeListener(object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams) {
                    // Only user drags send updates, so a setProgress call from the collector below
                    // does not send a style back.
                    if (seekParams.fromUser) {
                        onStyleChanged(TableCellTextStyle.genEmptyInstance().apply {
                            // The seek bar works on the display scale from parseFabricTextSize, so
                            // the value is converted back with reverseFabricTextSize before it is
                            // stored.
                            fontSize = LabelDataParser.reverseFabricTextSize(seekParams.progressFloat)
                        }, PropsEventStatus.ING)
                    }
                }

                // BEGIN and END carry a null style and only bracket the ING updates sent while
                // dragging.
                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                    onStyleChanged(null, PropsEventStatus.BEGIN)
                }

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    onStyleChanged(null, PropsEventStatus.END)
                }
            })
        }

        binding.btnFontSizePlus.setOnClickListener(this)
        binding.btnFontSizeMinus.setOnClickListener(this)

        binding.btnBold.setOnClickListener(this)
        binding.btnItalic.setOnClickListener(this)
        binding.btnUnderline.setOnClickListener(this)
        binding.btnLineThrough.setOnClickListener(this)

        binding.rgTextAlign.setOnCheckedChangeListener(this)
        binding.rgTextValign.setOnCheckedChangeListener(this)

        binding.btnColorWhite.setOnClickListener(this)
        binding.btnColorBlack.setOnClickListener(this)
        binding.btnColorRed.setOnClickListener(this)

        // The collector runs for the view's lifecycle, and only the first cell drives the
        // controls. A null or empty list leaves every control as it was.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.activeTableCellsData.collect { cells ->
                cells?.getOrNull(0)?.let { cell ->
                    val style = cell.textStyle

                    Timber.d("Fragment 检测到属性变化...")

                    // A missing style or fontSize is shown as the parsed value of 0F.
                    binding.textSizeSeekbar.setProgress(LabelDataParser.parseFabricTextSize(style?.fontSize ?: 0F))
                    // The selected flags are the toggle state that onClick reads and inverts.
                    binding.btnBold.isSelected = style?.isBold ?: false
                    binding.btnItalic.isSelected = style?.isItalic ?: false
                    binding.btnUnderline.isSelected = style?.isUnderline ?: false
                    binding.btnLineThrough.isSelected = style?.isLineThrough ?: false

                    // 同步选中状态，不触发 onCheckedChanged
                    binding.rgTextAlign.checkWithoutCallback(
                        alignMap.entries.firstOrNull { it.value == style?.textAlign }?.key
                            ?: R.id.rb_text_align_left, this@EditorPropsTableCellStyleFragment
                    )
                    binding.rgTextValign.checkWithoutCallback(
                        vAlignMap.entries.firstOrNull { it.value == style?.textVAlign }?.key
                            ?: R.id.rb_text_valign_top, this@EditorPropsTableCellStyleFragment
                    )
                }
            }
        }
    }

    /**
     * Steps the size by one on the display scale, for example parsed 12 becomes 13 and is then
     * converted back. A missing fontSize starts from 20F on the stored scale, and nothing is sent
     * if there is no first cell or it has no style.
     */
    private fun onTextSizePlusMinus(isPlus: Boolean) {
        val value = viewModel.activeTableCellsData.value?.getOrNull(0)?.textStyle
        if (value != null) {
            val fontSize = LabelDataParser.parseFabricTextSize(value.fontSize ?: 20F) + if (isPlus) 1F else -1F
            onStyleChanged(TableCellTextStyle.genEmptyInstance().apply {
                this.fontSize = LabelDataParser.reverseFabricTextSize(fontSize)
            })
        }
    }

    /**
     * Every branch sends a ONCE event whose style has only one field set.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_font_size_plus -> onTextSizePlusMinus(true)
            R.id.btn_font_size_minus -> onTextSizePlusMinus(false)

            // Sends the opposite of the button's current state without flipping the button itself.
            // The button changes only when the collector receives the updated style.
            R.id.btn_bold -> {
                val style = TableCellTextStyle.genEmptyInstance().apply {
                    isBold = !binding.btnBold.isSelected
                }
                onStyleChanged(style)
            }

            R.id.btn_italic -> {
                val style = TableCellTextStyle.genEmptyInstance().apply {
                    isItalic = !binding.btnItalic.isSelected
                }
                onStyleChanged(style)
            }

            R.id.btn_underline -> {
                val style = TableCellTextStyle.genEmptyInstance().apply {
                    isUnderline = !binding.btnUnderline.isSelected
                }
                onStyleChanged(style)
            }

            R.id.btn_line_through -> {
                val style = TableCellTextStyle.genEmptyInstance().apply {
                    isLineThrough = !binding.btnLineThrough.isSelected
                }
                onStyleChanged(style)
            }

            // The colour buttons set fixed Color constants, not values read from the cell.
            R.id.btn_color_white -> {
                val style = TableCellTextStyle.genEmptyInstance().apply {
                    textColor = Color.WHITE
                }
                onStyleChanged(style)
            }

            R.id.btn_color_black -> {
                val style = TableCellTextStyle.genEmptyInstance().apply {
                    textColor = Color.BLACK
                }
                onStyleChanged(style)
            }

            R.id.btn_color_red -> {
                val style = TableCellTextStyle.genEmptyInstance().apply {
                    textColor = Color.RED
                }
                onStyleChanged(style)
            }
        }
    }

    /**
     * One listener serves both groups. Their radio ids do not overlap, so the checked id alone
     * picks the field to set.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rb_text_align_left, R.id.rb_text_align_center, R.id.rb_text_align_right -> {
                val style = TableCellTextStyle.genEmptyInstance().apply {
                    textAlign = alignMap[checkedId]
                }
                onStyleChanged(style)
            }

            R.id.rb_text_valign_top, R.id.rb_text_valign_center, R.id.rb_text_valign_bottom -> {
                val style = TableCellTextStyle.genEmptyInstance().apply {
                    textVAlign = vAlignMap[checkedId]
                }
                onStyleChanged(style)
            }
        }
    }

    /**
     * The update targets the ids of all active cells, not only the first one shown. If the active
     * list is null, a null id list is sent.
     */
    private fun onStyleChanged(value: TableCellTextStyle?, status: PropsEventStatus = PropsEventStatus.ONCE) {
        setProps(ObjectProps.TABLE_CELL_STYLE, Pair(viewModel.activeTableCellsData.value?.map { it.id }, value), status)
    }

    companion object {
        @JvmStatic
        fun newInstance(data: Bundle? = null): EditorPropsTableCellStyleFragment {
            // A null bundle leaves the fragment's arguments null.
            val fragment = EditorPropsTableCellStyleFragment()
            fragment.arguments = data
            return fragment
        }
    }

}
