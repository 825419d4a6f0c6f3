/*
 * Keeps the text style panel in step with a selected group. It collects the view model's
 * activeObjectProps flow and, for each GroupObjectProps, copies the style of the group's first
 * "text" child into the inherited binding's controls. Emissions that are not groups, or groups
 * with no text child, leave the controls as they were. A missing value falls back to a default:
 * size 0f, unselected toggles, left and top alignment, line height 1f and char spacing 0f.
 */
package com.pelbelio.editor.ui.props

import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.pelbelio.editor.R
import com.pelbelio.editor.utils.LabelDataParser
import com.pelbelio.fabric.data.GroupObjectProps
import com.pelbelio.fabric.data.TextObjectProps
import com.pelbelio.libx.extend.checkWithoutCallback

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class EditorPropsMultiTextStyleFragment : EditorPropsTextStyleFragment() {

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle? = null): EditorPropsMultiTextStyleFragment {
            return EditorPropsMultiTextStyleFragment().apply {
                arguments = args
            }
        }
    }

    override fun observeViewModel() {
        // Running in the view lifecycle's scope ends the collection when the view is destroyed, so
        // the binding is not touched after that.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.activeObjectProps.collect { props ->
                if (props is GroupObjectProps) {
                    // Show the style of the group's first text object
                    val textProps = props.findFirstObjectProps("text")
                    if (textProps is TextObjectProps) {
                        binding.textSizeSeekbar.setProgress(LabelDataParser.parseFabricTextSize(textProps.textSize ?: 0f))
                        binding.btnBold.isSelected = textProps.isBold ?: false
                        binding.btnItalic.isSelected = textProps.isItalic ?: false
                        binding.btnUnderline.isSelected = textProps.isUnderline ?: false
                        binding.btnLineThrough.isSelected = textProps.isLineThrough ?: false
                        // This looks up the radio id from the alignment value. The first entry
                        // whose value equals textAlign is used, and a null or unmatched textAlign
                        // selects the left button.
                        binding.rgTextAlign.checkWithoutCallback(alignMap.entries.firstOrNull {
                            it.value == textProps.textAlign
                        }?.key ?: R.id.rb_text_align_left, this@EditorPropsMultiTextStyleFragment)
                        binding.rgTextValign.checkWithoutCallback(vAlignMap.entries.firstOrNull {
                            it.value == textProps.textVAlign
                        }?.key ?: R.id.rb_text_valign_top, this@EditorPropsMultiTextStyleFragment)
                        // The fragment's listener is removed before isChecked is set, so this
                        // programmatic change is not handled as a user toggle. It is reattached
                        // right after.
                        binding.switchAutoWrap.setOnCheckedChangeListener(null)
                        binding.switchAutoWrap.isChecked = textProps.autoWrap ?: false
                        binding.switchAutoWrap.setOnCheckedChangeListener(this@EditorPropsMultiTextStyleFragment)
                        binding.seekbarLineSpace.setProgress(textProps.lineHeight ?: 1f)
                        binding.seekbarCharSpace.setProgress(textProps.charSpacing ?: 0f)
                    }
                }
            }
        }
    }
}
