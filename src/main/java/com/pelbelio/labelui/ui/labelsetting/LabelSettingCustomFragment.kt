/*
 * Shows the full custom label layout: paper size and margins, label size, columns and rows with
 * their gaps, and rotation. observeViewModel collects the view model's label flow. For each label
 * that has a config, it writes every value into its number editor through setCurrentNumSilence and
 * selects the matching rotation button through checkWithoutCallback. When the user picks a
 * rotation, onCheckedChanged passes the group and checked id back to the view model.
 */
package com.pelbelio.labelui.ui.labelsetting

import android.os.Bundle
import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import com.pelbelio.editor.data.LabelRotate
import com.pelbelio.labelui.R
import com.pelbelio.labelui.databinding.FragmentLabelSettingCustomBinding
import com.pelbelio.labelui.viewmodel.LabelSettingViewModel
import com.pelbelio.libx.extend.checkWithoutCallback
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

@AndroidEntryPoint
class LabelSettingCustomFragment : Hilt_LabelSettingCustomFragment<FragmentLabelSettingCustomBinding, LabelSettingViewModel>(
    R.layout.fragment_label_setting_custom, LabelSettingViewModel::class.java
), RadioGroup.OnCheckedChangeListener {

    override fun initViews() {
        // This fragment is the group's listener, and the same instance is given to
        // checkWithoutCallback below.
        binding.rgLabelRotate.setOnCheckedChangeListener(this)
    }

    override fun observeViewModel() {
        lifecycleScope.launch {
            // collectLatest cancels the block for an older label as soon as a newer one is
            // emitted, so only the latest label is applied.
            viewModel.label.collectLatest { label ->
                Timber.d("LabelSettingCustomFragment -> 检测到标签变化.... $label")
                // If a label has no config, the views keep their previous values.
                label.config?.let {
                    binding.nePaperWidth.setCurrentNumSilence(it.safePaperWidth)
                    binding.nePaperHeight.setCurrentNumSilence(it.safePaperHeight)
                    binding.nePaperMarginTop.setCurrentNumSilence(it.safePaperMarginTop)
                    binding.nePaperMarginBottom.setCurrentNumSilence(it.safePaperMarginBottom)
                    binding.nePaperMarginLeft.setCurrentNumSilence(it.safePaperMarginLeft)
                    binding.nePaperMarginRight.setCurrentNumSilence(it.safePaperMarginRight)
                    binding.neLabelWidth.setCurrentNumSilence(it.safeLabelWidth)
                    binding.neLabelHeight.setCurrentNumSilence(it.safeLabelHeight)
                    binding.neLabelColumn.setCurrentNumSilence(it.safeColumn)
                    binding.neLabelHorizontalGap.setCurrentNumSilence(it.safeHorizontalGap)
                    binding.neLabelRow.setCurrentNumSilence(it.safeRow)
                    binding.neLabelVerticalGap.setCurrentNumSilence(it.safeVerticalGap)
                    // rotateEnum must be one of the four keys in rotateMap; for any other value
                    // the lookup returns null and the !! throws.
                    binding.rgLabelRotate.checkWithoutCallback(rotateMap[it.rotateEnum]!!, this@LabelSettingCustomFragment)
                }
            }
        }
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, viewId: Int) {
        // The fragment keeps no rotation state of its own; it hands the group and the checked view
        // id to the view model.
        viewModel.onRadioGroupCheckChanged(radioGroup, viewId)
    }

    /**
     * Maps each LabelRotate value to its radio button id. This is an instance property, so it is
     * initialised when the fragment is constructed.
     */
    private val rotateMap = mapOf(
        LabelRotate.ROTATE_90 to R.id.rb_label_rotate_90,
        LabelRotate.ROTATE_180 to R.id.rb_label_rotate_180,
        LabelRotate.ROTATE_270 to R.id.rb_label_rotate_270,
        LabelRotate.ROTATE_NONE to R.id.rb_label_rotate_none,
    )

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle? = null): LabelSettingCustomFragment {
            // args may be null. It is set as arguments before the fragment is attached.
            return LabelSettingCustomFragment().apply { arguments = args }
        }
    }
}
