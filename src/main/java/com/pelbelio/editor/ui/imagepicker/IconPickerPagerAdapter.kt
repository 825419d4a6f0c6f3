/*
 * Gives ViewPager2 one IconListFragment page per SystemDataCategory, in list order; the page count
 * is the list size and each page is built from the category at that position.
 */
package com.pelbelio.editor.ui.imagepicker

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.pelbelio.editor.data.SystemDataCategory

class IconPickerPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, private val categories: List<SystemDataCategory>)
    : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        return IconListFragment.newInstance(categories[position])
    }

    override fun getItemCount(): Int {
        return categories.size
    }
}
