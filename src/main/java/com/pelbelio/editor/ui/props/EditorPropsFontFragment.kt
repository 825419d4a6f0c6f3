/*
 * Shows the fonts of one font category in a two-column grid and lets the user apply or fetch each
 * one. The category arrives as the "type" argument and is matched by id against the view model's
 * current `fonts` value, which must already be loaded when the views are built. Tapping a font
 * sets it as the text object's font if its file exists or it is a default font; otherwise the view
 * model starts a download. Each successful download redraws every item in the grid.
 */
package com.pelbelio.editor.ui.props

import android.os.Bundle

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.pelbelio.editor.R
import com.pelbelio.editor.adapter.EditorPropsFontAdapter
import com.pelbelio.editor.data.EditorFont
import com.pelbelio.editor.data.EditorFontCategory
import com.pelbelio.editor.databinding.FragmentEditorPropsFontBinding
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.libx.utils.CommonUtils
import com.pelbelio.libx.views.GridSpacingItemDecoration
import com.pelbelio.network.data.DownloadState

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class EditorPropsFontFragment : EditorPropsBaseFragment<FragmentEditorPropsFontBinding>() {

    private var adapter: EditorPropsFontAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle? = null) = EditorPropsFontFragment().also {
            it.arguments = args
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_editor_props_font
    }

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun initViews() {
        val fontType: EditorFontCategory? = arguments?.getSerializable("type")?.let {
            (it as? EditorFontCategory)
        }

        // If `fonts` has no value yet or no category has a matching id, no adapter is created and
        // the grid stays empty.
        fontType?.let { type ->
            viewModel.fonts.value
                ?.firstOrNull { it.id == type.id }
                ?.let {
                    initAdapter(it.fonts ?: emptyList())
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Only `Success` triggers any action; the other states are ignored. `adapter` stays
            // null when no category matched, so a success then does nothing.
            viewModel.fontDownloadState.collectLatest { state ->
                when (state) {
                    is DownloadState.Success -> {
                        adapter?.notifyDataSetChanged()
                    }

                    DownloadState.Loading -> {}
                    is DownloadState.Error -> {}
                    DownloadState.Idle -> {}
                }
            }
        }
    }

    private fun initAdapter(items: List<EditorFont>) {
        val layoutManager = GridLayoutManager(context, 2)

        // Falls back to a density of 1 when the fragment is detached. For example, a density of 3
        // gives 14 × 3 = 42 px of spacing.
        val density = context?.let {
            CommonUtils.getDisplayDensity(requireContext())
        } ?: 1f

        binding.rv.apply {
            addItemDecoration(
                GridSpacingItemDecoration(2, (14 * density).toInt(), true)
            )
            this.layoutManager = layoutManager

            adapter = EditorPropsFontAdapter(items) { font ->
                val fragmentContext = this@EditorPropsFontFragment.context
                // Checking for the font file needs a context, but default fonts are applied
                // without that check.
                if ((fragmentContext != null && font.isExistFontFile(fragmentContext)) || (font.isDefaultFonts == true)) {
                    setProps(ObjectProps.TEXT_FONT, font.fontFamily)
                } else {
                    val url = font.url
                    val filename = font.filename

                    // A font missing its url or filename is neither applied nor downloaded, so the
                    // tap does nothing.
                    if (url != null && filename != null) {
                        viewModel.downloadFont(url, filename)
                    }
                }
            }.also {
                // Keeps the adapter so the download collector can refresh it.
                this@EditorPropsFontFragment.adapter = it
            }
        }
    }
}
