/*
 * Drives the label settings screen: spinner, radio-group and name-field changes go to
 * LabelSettingViewModel, and its flows are collected back into the views. initData seeds the view
 * model from a Label passed in the arguments and then loads categories. A mode flow swaps a custom
 * or default child fragment into the container. When isLabelOK emits, the current label is
 * returned to the caller in edit mode or sent on to EditorActivity otherwise, and the host
 * activity finishes in both cases.
 */
package com.pelbelio.labelui.ui.labelsetting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import com.pelbelio.editor.data.Label
import com.pelbelio.labelui.R
import com.pelbelio.labelui.databinding.FragmentLabelSettingBinding
import com.pelbelio.labelui.ui.editor.EditorActivity
import com.pelbelio.labelui.viewmodel.LabelSettingViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 设置框首页
 */
@AndroidEntryPoint
class LabelSettingFragment : Hilt_LabelSettingFragment<FragmentLabelSettingBinding, LabelSettingViewModel>(R.layout.fragment_label_setting, LabelSettingViewModel::class.java), RadioGroup.OnCheckedChangeListener {

    /**
     * The Bundle becomes the fragment's arguments; initData looks for a Label under the "label"
     * key, so a null Bundle starts with no initial label.
     */
    companion object {
        @JvmStatic
        fun newInstance(args: Bundle? = null) =
            LabelSettingFragment()
                .apply {
                    arguments = args
                }
    }

    override fun initViews() {
        binding.spModule.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                viewModel.onLabelModuleSelected(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        binding.spCategory.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                viewModel.onLabelCategorySelected(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        binding.rgPublic.setOnCheckedChangeListener(this)

        // Compares the touch's screen coordinates with the focused EditText's visible rect; for
        // example, a tap at raw y 900 on a field spanning y 200–260 clears focus and hides the
        // keyboard.
        binding.root.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val v = activity?.currentFocus
                if (v is EditText) {
                    val outRect = Rect()
                    v.getGlobalVisibleRect(outRect)
                    if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        v.clearFocus()
                        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                        imm?.hideSoftInputFromWindow(v.windowToken, 0)
                    }
                }
            }
            // Returning false leaves the touch unconsumed, so child views still get it.
            false
        }
        binding.etName.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is sent as an empty name; the labelName collector below skips
                // setText when the field already holds that text, so typing does not echo back
                // into the field.
                viewModel.setTheLabelName(s?.toString() ?: "")
            }
        })
    }

    override fun observeViewModel() {
        // 监听自定义标签和默认模式
        lifecycleScope.launch {
            // Collected in the fragment's lifecycleScope, unlike the viewLifecycleOwner collectors
            // below; each emission builds a fresh child fragment.
            viewModel.isCustomMode.collect { isCustom ->
                switchCustomMode(isCustom)
            }
        }
        binding.rgLabelType.setOnCheckedChangeListener { _, checkedId ->
            viewModel.setCustomMode(checkedId)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectedCustomRadioId.collect {
                // Calling check only when the id differs keeps the listener above from re-sending
                // the same id to setCustomMode.
                if (binding.rgLabelType.checkedRadioButtonId != it) {
                    binding.rgLabelType.check(it)
                }
            }
        }

        // 监听标签名字的变化
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.labelName.collectLatest { name ->
                if (binding.etName.text.toString() != name) {
                    // 说明来自外部修改，需要更新
                    binding.etName.setText(name)
                    // Moves the cursor to the end of the injected text, e.g. position 3 for "abc".
                    binding.etName.setSelection(name.length)
                }
            }
        }

        // 监听标签的变化
        lifecycleScope.launch {
            viewModel.label.collectLatest { label ->
                Timber.d("LabelSettingFragment -> 检测到标签变化.... $label")
                binding.labelView.setData(label)
            }
        }

        // 监听正确无误了，将准备跳转
        lifecycleScope.launch {
            // The emitted value is ignored: any emission triggers readyToOK, with isEditMode read
            // at that moment.
            viewModel.isLabelOK.collectLatest {
                readyToOK(viewModel.isEditMode.value)
            }
        }
    }

    override fun initData() {
        // A missing value or one that is not a Label falls through to the branch that only logs;
        // categories are loaded with false either way.
        arguments?.getSerializable("label")?.let {
            if (it is Label) it
            else null
        }?.let { label ->
            Timber.d("从前面传递过来的 label：$label")
            viewModel.setInitLabel(label)
        } ?: kotlin.run {
            Timber.d("前面传递过来的 label 为空...")
        }
        viewModel.loadLabelCategory(false)
    }

    private fun switchCustomMode(isCustom: Boolean) {
        Timber.d("switch custom mode: $isCustom")
        val fragment = if (isCustom) {
            LabelSettingCustomFragment.newInstance()
        } else {
            LabelSettingDefaultFragment.newInstance()
        }
        // replace removes whichever child fragment was in the container before adding the new one.
        childFragmentManager.beginTransaction()
            .replace(R.id.label_setting_fragment_container, fragment)
            .commit()
    }

    private fun readyToOK(isEdit: Boolean) {
        // In edit mode the label goes back through the activity result; otherwise EditorActivity
        // is started with it. The activity finishes in both cases.
        if (isEdit) {
            val intent = Intent()
            intent.putExtra("label", (viewModel.label.value))
            requireActivity().setResult(Activity.RESULT_OK, intent)
        } else {
            val intent = Intent(requireContext(), EditorActivity::class.java)
            intent.putExtra("label", viewModel.label.value)
            startActivity(intent)
        }
        activity?.finish()
    }

    override fun onCheckedChanged(rg: RadioGroup, checkedId: Int) {
        // Only rg_public is handled; rb_public_yes maps to true and any other checked id,
        // including -1 when the group is cleared, maps to false.
        when(rg.id) {
            R.id.rg_public -> {
                viewModel.onPublicRadioCheckChanged(checkedId == R.id.rb_public_yes)
            }
        }
    }
}
