/*
 * Supplies one TextVariablesListFragment page per category to a ViewPager2, with the page position
 * indexing into the categories list.
 */
package com.pelbelio.editor.ui.datapicker

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pelbelio.editor.data.SystemDataCategory

class TextVariablesPagerAdapter(

    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val categories: List<SystemDataCategory>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {


    override fun createFragment(position: Int): Fragment =
        TextVariablesListFragment.newInstance(categories.get(position))

    override fun getItemCount() = categories.size
}
