/*
 * Builds a tabbed props panel: it reads the view model's current props type, creates a ViewPager2
 * adapter with one page per configured sub-props entry, and gives the page titles to the tab
 * strip. For group and active-selection types, the configured pages are extended with extra pages
 * looked up for each object type in the given set. The adapter is rebuilt only when the type
 * changes or, for those two multi-object types, when the object-type set differs from the one last
 * applied. Each page is created from its sub-props class plus a bundle holding its title and
 * types.
 */
package com.pelbelio.editor.ui.props

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pelbelio.editor.R
import com.pelbelio.editor.config.editorPropsEmptyConfig
import com.pelbelio.editor.config.editorPropsMultiSelectConfig
import com.pelbelio.editor.config.editorPropsTypeConfig
import com.pelbelio.editor.data.EditorSubProps
import com.pelbelio.editor.databinding.FragmentEditorPropsBinding
import com.pelbelio.editor.enums.EditorPropsType
import com.pelbelio.editor.viewmodel.EditorViewModel
import com.pelbelio.libx.base.BaseMVVMFragment
import timber.log.Timber

class EditorPropsFragment() :
    BaseMVVMFragment<FragmentEditorPropsBinding, EditorViewModel>(
        R.layout.fragment_editor_props,
        EditorViewModel::class.java
    ) {
    // Kept in the arguments, so the fragment manager can build this panel again after the
    // activity is recreated.
    constructor(objectTypes: Set<String?>?) : this() {
        // The set is copied into a LinkedHashSet, which is Serializable and keeps iteration order;
        // that order later decides the order of the extra tabs. A null set is stored as null.
        arguments = Bundle().apply { putSerializable("objectTypes", objectTypes?.let { LinkedHashSet(it) }) }
    }

    /**
     * Reads the set back with a safe cast, so it is null when there are no arguments or nothing
     * was stored, as with the no-arg constructor.
     */
    @Suppress("UNCHECKED_CAST")
    private val objectTypes: Set<String?>?
        get() = arguments?.getSerializable("objectTypes") as? Set<String?>

    /**
     * Null until the first setPropsAdapter call; its propsType is compared with the next type to
     * skip needless rebuilds.
     */
    private var pagerAdapter: PropsFragmentStateAdapter? = null
    /**
     * The object-type set behind the current adapter, compared by set equality.
     */
    private var currentObjectTypes: Set<String?>? = null

    override fun initViews() {
        // 初始化默认显示
        onShowProps(objectTypes)
    }

    private fun setPropsAdapter(nextType: EditorPropsType, objectTypes: Set<String?>?) {
        // First check if adapter exists and extract its type
        val currentAdapterType = pagerAdapter?.propsType

        // Return early if adapter exists and nothing has changed
        if (currentAdapterType == nextType) {
            // The adapter is kept if the type is unchanged and either the type is not group or
            // active selection, or the set is unchanged. Example: GROUP with {"image"} and then
            // GROUP with {"image","text"} rebuilds the adapter.
            if (nextType != EditorPropsType.PROPS_TYPE_GROUP && nextType != EditorPropsType.PROPS_TYPE_ACTIVE_SELECTION ||
                currentObjectTypes == objectTypes
            ) {
                Timber.d("Adapter 一致，不需要重新设置")
                return
            }
            Timber.d("还是需要设置的！！！")
        }
        // Recorded before building, so the next call compares against this set.
        currentObjectTypes = objectTypes

        // A type with no entry in editorPropsTypeConfig falls back to the empty config.
        var propsConfig = editorPropsTypeConfig[nextType] ?: editorPropsEmptyConfig
        if (nextType === EditorPropsType.PROPS_TYPE_GROUP
            || nextType === EditorPropsType.PROPS_TYPE_ACTIVE_SELECTION
        ) {
            // Null or unknown object types are dropped; the remaining configs are flattened in set
            // order and appended after the type's own pages.
            val objectTypesSubProps =
                objectTypes?.mapNotNull { editorPropsMultiSelectConfig[it] }?.flatMap { it.toList() }

            if (objectTypesSubProps != null) {
                propsConfig = propsConfig.plus(objectTypesSubProps.toTypedArray())
            }
        }
        // Titles are taken in page order, so tab i labels page i.
        val tabPropsSubTypeNames = propsConfig.map { it.subPropsType.title }

        // A new adapter is created on every rebuild, and the ViewPager2 then creates its pages
        // again.
        pagerAdapter = PropsFragmentStateAdapter(this, nextType, propsConfig);
        binding.viewpager2.apply {
            adapter = pagerAdapter
        }

        binding.tabLayout.setViewPager(
            binding.viewpager2,
            tabPropsSubTypeNames
        )
    }

    /**
     * Does nothing while the view model's propsType is null.
     */
    fun onShowProps(objectTypes: Set<String?>?) {
        Timber.d("EditorPropsFragment -> onShowProps.. ${viewModel.propsType.value}. objectTypes: $objectTypes")
        viewModel.propsType.value?.let { setPropsAdapter(it, objectTypes) }
    }

    fun onHideProps() {
        Timber.d("EditorPropsFragment -> onHideProps.. ${viewModel.propsType.value}")
    }

    inner class PropsFragmentStateAdapter(
        fragment: Fragment,
        type : EditorPropsType,
        private val subProps: Array<EditorSubProps>
    ) :
        FragmentStateAdapter(fragment) {
        /**
         * Read by setPropsAdapter to detect a type change, and put into each page's bundle.
         */
        var propsType = type

        override fun getItemCount(): Int {

            return subProps.size
        }

        override fun createFragment(position: Int): Fragment {
            val currentSubProps = subProps[position]
            // Pages read these bundle keys: "name", "propsType" and "subPropsType".
            val bundle = Bundle().apply {
                putString("name", currentSubProps.subPropsType.title)
                putSerializable("propsType", propsType)
                putSerializable("subPropsType", currentSubProps.subPropsType)
            }
            return EditorPropsBaseFragment.createFragment(currentSubProps.kClass, bundle)
        }
    }
}
