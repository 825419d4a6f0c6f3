/*
 * Shows and edits the text style of the active object. The seekbars, buttons, radio groups and
 * switch wired in initViews send each user change through setProps. In the other direction,
 * observeViewModel writes each TextObjectProps emitted by viewModel.activeObjectProps back into
 * the same widgets. The widgets are shared state: click handlers read a button's isSelected to
 * pick the toggled value, so the observer must keep selection in step with the props. Font size is
 * stored in one scale and shown in another, and LabelDataParser converts between them both ways.
 */
package com.pelbelio.editor.ui.props

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import com.pelbelio.editor.R
import com.pelbelio.editor.databinding.FragmentEditorPropsTextStyleBinding
import com.pelbelio.editor.utils.LabelDataParser
import com.pelbelio.fabric.data.TextObjectProps
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.ObjectTextAlign
import com.pelbelio.fabric.enums.ObjectTextVAlign
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.libx.extend.checkWithoutCallback
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Open, with protected alignment maps, so subclasses can reuse it. The fragment itself is the
 * click, radio-group and switch listener, so each callback dispatches on view id or parameter
 * type.
 */
open class EditorPropsTextStyleFragment : EditorPropsBaseFragment<FragmentEditorPropsTextStyleBinding>(),
    View.OnClickListener,
    RadioGroup.OnCheckedChangeListener,
    CompoundButton.OnCheckedChangeListener {
    override fun getLayoutId(): Int = R.layout.fragment_editor_props_text_style

    /**
     * Hands viewModel to the data-binding layout so expressions in the layout can read it.
     */
    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun initViews() {
        binding.textSizeSeekbar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                // The fromUser check stops progress set by observeViewModel from being sent back
                // as an edit. A drag therefore sends BEGIN with null, then ING values, then END
                // with null.
                if (seekParams.fromUser) {
                    setProps(
                        ObjectProps.TEXT_SIZE,
                        LabelDataParser.reverseFabricTextSize(seekParams.progressFloat),
                        PropsEventStatus.ING
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                setProps(ObjectProps.TEXT_SIZE, null, PropsEventStatus.BEGIN)
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                setProps(ObjectProps.TEXT_SIZE, null, PropsEventStatus.END)
            }
        })
        binding.seekbarCharSpace.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                if (seekParams.fromUser) {
                    // Char spacing and line height are sent as the raw seekbar float, with no
                    // conversion.
                    setProps(
                        ObjectProps.TEXT_CHAR_SPACING,
                        seekParams.progressFloat,
                        PropsEventStatus.ING
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                setProps(ObjectProps.TEXT_CHAR_SPACING, null, PropsEventStatus.BEGIN)
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                setProps(ObjectProps.TEXT_CHAR_SPACING, null, PropsEventStatus.END)
            }
        })
        binding.seekbarLineSpace.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                if (seekParams.fromUser) {
                    setProps(
                        ObjectProps.TEXT_LINE_HEIGHT,
                        seekParams.progressFloat,
                        PropsEventStatus.ING
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                setProps(ObjectProps.TEXT_LINE_HEIGHT, null, PropsEventStatus.BEGIN)
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                setProps(ObjectProps.TEXT_LINE_HEIGHT, null, PropsEventStatus.END)
            }
        })

        // Every button here goes to onClick, which tells them apart by view id.
        binding.btnFontSizePlus.setOnClickListener(this)
        binding.btnFontSizeMinus.setOnClickListener(this)
        binding.btnBold.setOnClickListener(this)
        binding.btnItalic.setOnClickListener(this)
        binding.btnUnderline.setOnClickListener(this)
        binding.btnLineThrough.setOnClickListener(this)
        // The radio groups reach the RadioGroup overload of onCheckedChanged and the switch
        // reaches the CompoundButton overload.
        binding.rgTextAlign.setOnCheckedChangeListener(this)
        binding.rgTextValign.setOnCheckedChangeListener(this)
        binding.switchAutoWrap.setOnCheckedChangeListener(this)
        binding.btnColorTransparent.setOnClickListener(this)
        binding.btnColorWhite.setOnClickListener(this)
        binding.btnColorBlack.setOnClickListener(this)
        binding.btnColorRed.setOnClickListener(this)
    }

    override fun observeViewModel() {
        // Collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed and never touches binding after that.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.activeObjectProps.collect {
                // Props for any other kind of object are ignored, and the widgets keep their last
                // values.
                if (it is TextObjectProps) {
                    Timber.d("Fragment 检测到属性变化...")
                    // A missing textSize is shown as parseFabricTextSize(0f).
                    binding.textSizeSeekbar.setProgress(
                        LabelDataParser.parseFabricTextSize(
                            it.textSize ?: 0f
                        )
                    )
                    binding.btnBold.isSelected = it.isBold ?: false
                    binding.btnItalic.isSelected = it.isItalic ?: false
                    binding.btnUnderline.isSelected = it.isUnderline ?: false
                    binding.btnLineThrough.isSelected = it.isLineThrough ?: false
                    // The map is searched by value to find the button id. A null or unmapped
                    // alignment falls back to the left button, and vertical alignment falls back
                    // to top in the same way. checkWithoutCallback is passed this fragment, the
                    // groups' listener.
                    binding.rgTextAlign.checkWithoutCallback(
                        alignMap.entries.firstOrNull { entry -> entry.value == it.textAlign }?.key
                            ?: R.id.rb_text_align_left, this@EditorPropsTextStyleFragment
                    )
                    binding.rgTextValign.checkWithoutCallback(
                        vAlignMap.entries.firstOrNull { entry -> entry.value == it.textVAlign }?.key
                            ?: R.id.rb_text_valign_top, this@EditorPropsTextStyleFragment
                    )
                    // Detach the listener so updating the switch does not echo back as a user change
                    binding.switchAutoWrap.setOnCheckedChangeListener(null)
                    binding.switchAutoWrap.isChecked = it.autoWrap ?: false
                    binding.switchAutoWrap.setOnCheckedChangeListener(this@EditorPropsTextStyleFragment)
                    // A missing line height shows 1 and missing char spacing shows 0.
                    binding.seekbarLineSpace.setProgress(it.lineHeight ?: 1f)
                    binding.seekbarCharSpace.setProgress(it.charSpacing ?: 0f)
                }
            }
        }
    }

    /**
     * Steps one unit in the displayed scale, not the stored one. It reads the stored size,
     * converts it with parseFabricTextSize, adds or subtracts 1 and converts back. For example, if
     * the parsed size is 12, plus stores reverseFabricTextSize(13f). It does nothing when the
     * active object is not text.
     */
    private fun onTextSizePlusMinus(isPlus: Boolean) {
        if (viewModel.activeObjectProps.value is TextObjectProps) {
            val textSize =
                LabelDataParser.parseFabricTextSize((viewModel.activeObjectProps.value as TextObjectProps).textSize ?: 0f)
            // Goes straight to viewModel.setObjectProps with no BEGIN or END status, unlike the
            // seekbar path.
            viewModel.setObjectProps(
                ObjectProps.TEXT_SIZE,
                LabelDataParser.reverseFabricTextSize(textSize + (if(isPlus){1f} else{-1f}))
            )
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(args: Bundle? = null) = EditorPropsTextStyleFragment().apply { arguments = args }
    }


    /**
     * Keys are radio button ids. The observer looks keys up by value, so each alignment value must
     * appear only once.
     */
    protected val alignMap = mapOf(
        R.id.rb_text_align_left to ObjectTextAlign.LEFT,
        R.id.rb_text_align_center to ObjectTextAlign.CENTER,
        R.id.rb_text_align_right to ObjectTextAlign.RIGHT,
    )
    protected val vAlignMap = mapOf(
        R.id.rb_text_valign_top to ObjectTextVAlign.TOP,
        R.id.rb_text_valign_center to ObjectTextVAlign.CENTER,
        R.id.rb_text_valign_bottom to ObjectTextVAlign.BOTTOM,
    )

    /**
     * Toggle buttons send the negation of their current isSelected. In this code only the observer
     * sets isSelected, so a button shows its new state once the props come back.
     */
    override fun onClick(view: View) {
        when(view.id) {
            R.id.btn_font_size_plus -> onTextSizePlusMinus(true)
            R.id.btn_font_size_minus -> onTextSizePlusMinus(false)
            R.id.btn_bold -> setProps(ObjectProps.TEXT_STYLE_BOLD, !binding.btnBold.isSelected)
            R.id.btn_italic-> setProps(ObjectProps.TEXT_STYLE_ITALIC, !binding.btnItalic.isSelected)
            R.id.btn_underline -> setProps(ObjectProps.TEXT_STYLE_UNDERLINE, !binding.btnUnderline.isSelected)
            R.id.btn_line_through -> setProps(ObjectProps.TEXT_STYLE_LINE_THROUGH, !binding.btnLineThrough.isSelected)
            // Colors are fixed ARGB ints from android.graphics.Color.
            R.id.btn_color_white -> setProps(ObjectProps.COLOR, Color.WHITE )
            R.id.btn_color_transparent -> setProps(ObjectProps.COLOR, Color.TRANSPARENT)
            R.id.btn_color_black -> setProps(ObjectProps.COLOR, Color.BLACK)
            R.id.btn_color_red -> setProps(ObjectProps.COLOR, Color.RED)
        }
    }

    /**
     * Each listed id is a key in its map, so these lookups find a value; any other id is ignored.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, viewId: Int) {
        when(viewId) {
            R.id.rb_text_align_left,
            R.id.rb_text_align_center,
            R.id.rb_text_align_right -> setProps(ObjectProps.TEXT_ALIGN, alignMap[viewId])
            R.id.rb_text_valign_top,
            R.id.rb_text_valign_center,
            R.id.rb_text_valign_bottom -> setProps(ObjectProps.TEXT_V_ALIGN, vAlignMap[viewId])
        }
    }

    /**
     * Only switchAutoWrap registers this overload, so no id check is made. The observer detaches
     * it while setting isChecked.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton, isCheck: Boolean) {
        setProps(ObjectProps.TEXT_AUTO_WRAP, isCheck)
    }

}
