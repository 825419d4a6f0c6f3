/*
 * Shows a reduced label setting form: label width, height, column count, horizontal gap and
 * rotation. It collects the view model's label flow and copies those config values into the number
 * editors. It also selects the matching rotation button through checkWithoutCallback and sends
 * user rotation choices back through onCheckedChanged.
 */
package com.pelbelio.labelui.ui.labelsetting

import android.os.Bundle
import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import com.pelbelio.editor.data.LabelRotate
import com.pelbelio.labelui.R
import com.pelbelio.labelui.databinding.FragmentLabelSettingDefaultBinding
import com.pelbelio.labelui.viewmodel.LabelSettingViewModel
import com.pelbelio.libx.extend.checkWithoutCallback
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

@AndroidEntryPoint
class LabelSettingDefaultFragment : Hilt_LabelSettingDefaultFragment<FragmentLabelSettingDefaultBinding, LabelSettingViewModel>(
    R.layout.fragment_label_setting_default, LabelSettingViewModel::class.java
), RadioGroup.OnCheckedChangeListener {

    override fun initViews() {
        // The same fragment instance is passed to checkWithoutCallback later when the model's
        // rotation is shown.
        binding.rgLabelRotate.setOnCheckedChangeListener(this)
    }

    override fun observeViewModel() {
        lifecycleScope.launch {
            // collectLatest drops unfinished work for an earlier label when a newer one arrives.
            viewModel.label.collectLatest { label ->
                Timber.d("LabelSettingDefaultFragment -> 检测到标签变化.... $label")
                // Only these four numeric fields are refreshed here; a label without a config
                // leaves the form unchanged.
                label.config?.let {
                    binding.neLabelWidth.setCurrentNumSilence(it.safeLabelWidth)
                    binding.neLabelHeight.setCurrentNumSilence(it.safeLabelHeight)
                    binding.neLabelColumn.setCurrentNumSilence(it.safeColumn)
                    binding.neLabelHorizontalGap.setCurrentNumSilence(it.safeHorizontalGap)
                    // The !! throws if rotateEnum is not one of the four rotateMap keys.
                    binding.rgLabelRotate.checkWithoutCallback(rotateMap[it.rotateEnum]!!, this@LabelSettingDefaultFragment)
                }
            }
        }
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, viewId: Int) {
        viewModel.onRadioGroupCheckChanged(radioGroup, viewId)
    }

    private val rotateMap = mapOf(
        LabelRotate.ROTATE_90 to R.id.rb_label_rotate_90,
        LabelRotate.ROTATE_180 to R.id.rb_label_rotate_180,
        LabelRotate.ROTATE_270 to R.id.rb_label_rotate_270,
        LabelRotate.ROTATE_NONE to R.id.rb_label_rotate_none,
    )

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle? = null): LabelSettingDefaultFragment {
            // args may be null and is stored as the fragment's arguments.
            return LabelSettingDefaultFragment().apply { arguments = args }
        }
    }
}
