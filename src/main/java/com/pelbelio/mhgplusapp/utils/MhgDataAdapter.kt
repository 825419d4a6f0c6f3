/*
 * Data binding adapters that fill a Spinner from a list: each wraps the list in an ArrayAdapter
 * using the platform's simple spinner item and dropdown layouts and sets it on the spinner, so
 * each row shows the item's toString().
 */
package com.pelbelio.mhgplusapp.utils

import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.databinding.BindingAdapter
import com.pelbelio.editor.data.LabelCategory
import com.pelbelio.mhgplusapp.enums.LabelSourceEnum

@BindingAdapter("entries")
fun Spinner.setLabelSourceEntries(items: List<LabelSourceEnum>?) {
    // A null list leaves the spinner's current adapter untouched, while an empty list still
    // replaces it with an adapter of no items.
    items?.let { list ->
        val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, list)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        setAdapter(adapter)
    }
}

@BindingAdapter("labelCategoryEntries")
fun Spinner.setLabelCategoryEntries(items: List<LabelCategory>?) {
    items?.let { list ->
        val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, list)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        setAdapter(adapter)
    }
}
