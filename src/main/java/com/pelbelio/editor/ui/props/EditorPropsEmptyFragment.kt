/*
 * Binds the shared editor view model to the fragment_editor_props_empty layout and adds no view
 * setup of its own.
 */
package com.pelbelio.editor.ui.props

import android.os.Bundle
import com.pelbelio.editor.R
import com.pelbelio.editor.databinding.FragmentEditorPropsEmptyBinding
import kotlin.jvm.JvmStatic

class EditorPropsEmptyFragment :
    EditorPropsBaseFragment<FragmentEditorPropsEmptyBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle? = null) =
            EditorPropsEmptyFragment().apply {
                arguments = args
            }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_editor_props_empty
    }

    override fun bindViewModel() {
        binding.setViewModel(viewModel)
    }

    override fun initViews() {
    }


}
