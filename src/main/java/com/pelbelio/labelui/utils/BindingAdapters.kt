/*
 * Data binding adapters that attach a number-change listener to a DecimalEditText2 and fill
 * Spinners from lists using the default simple spinner layouts. The two selection adapters install
 * the adapter first and then select the item whose id matches the bound initial value, so the
 * match is searched in the list that was just installed.
 */
package com.pelbelio.labelui.utils

import android.widget.ArrayAdapter
import android.widget.Spinner

import androidx.databinding.BindingAdapter

import com.pelbelio.editor.data.LabelCategory
import com.pelbelio.labelui.data.LabelModuleEnum
import com.pelbelio.libx.views.DecimalEditText2

@BindingAdapter(value = ["onNumberChanged"])
fun setOnNumberChangedListener(view: DecimalEditText2, listener: DecimalEditText2.OnInputNumberListener?) {
    // A null listener leaves whatever listener the view already had in place.
    listener?.let { view.setNumberChangeListener(it) }
}

@BindingAdapter(value = ["entries"])
fun Spinner.setLabelSourceEntries(items: List<LabelModuleEnum>?) {
    items?.let {
        val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, it)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        setAdapter(adapter)
    }
}

/**
 * Both attributes must be bound in the layout for this adapter to apply, because requireAll keeps
 * its default of true.
 */
@BindingAdapter(value = ["settingLabelCategoryEntries", "settingInitCategory"])
fun Spinner.settingLabelCategoryEntries(categories: List<LabelCategory>?, initCategory: Int?) {
    categories?.let {
        val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, it)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        setAdapter(adapter)
        initCategory?.let { e ->
            val index = it.indexOfFirst { it.id == e }
            if (index >= 0) {
                setSelection(index)
            } else {
                setSelection(0)
            }
        }
    }
}

@BindingAdapter(value = ["settingLabelModuleEntries", "settingInitModule"])
fun Spinner.settingLabelModuleEntries(modules: List<LabelModuleEnum>?, initModule: String?) {
    modules?.let {
        val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, it)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        setAdapter(adapter)
        initModule?.let { e ->
            val index = it.indexOfFirst { it.id == e }
            if (index >= 0) {
                setSelection(index)
            } else {
                setSelection(0)
            }
        }
    }
}
