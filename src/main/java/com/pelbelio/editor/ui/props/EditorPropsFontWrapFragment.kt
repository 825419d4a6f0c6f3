/*
 * Builds a tabbed pager with one page per font category, asking the view model to load fonts in
 * `initData`. Each non-null emission of `fonts` replaces the page adapter and the tab titles
 * together, so pages and tabs stay in the same order. Every page is an `EditorPropsFontFragment`
 * that receives its category under the key "type".
 */
package com.pelbelio.editor.ui.props

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.pelbelio.editor.R
import com.pelbelio.editor.data.EditorFontCategory
import com.pelbelio.editor.databinding.FragmentEditorPropsFontWrapBinding

import kotlinx.coroutines.launch

class EditorPropsFontWrapFragment : EditorPropsBaseFragment<FragmentEditorPropsFontWrapBinding>() {

    private lateinit var pageAdapter: FontFragmentStateAdapter

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle? = null) = EditorPropsFontWrapFragment().also {
            it.arguments = args
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_editor_props_font_wrap
    }

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun initViews() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.fonts.collect {
                // Skips the null value emitted before fonts are loaded.
                it ?: return@collect

                // A new adapter is built for each emission, so every category page is recreated.
                pageAdapter = FontFragmentStateAdapter(this@EditorPropsFontWrapFragment, it)

                binding.vp.adapter = pageAdapter

                binding.tabLayout.setViewPager(binding.vp, it.map { tab -> tab.title })
            }
        }
    }

    override fun initData() {
        viewModel.loadFonts()
    }

    inner class FontFragmentStateAdapter(
        fragment: Fragment,
        private val categories: List<EditorFontCategory>
    ) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return categories.size
        }

        override fun createFragment(position: Int): Fragment {
            val category = categories[position]

            return EditorPropsFontFragment.newInstance(Bundle().also {
                // The key "type" must match the one `EditorPropsFontFragment` reads, or the page
                // shows no fonts.
                it.putSerializable("type", category)
            })
        }
    }
}
