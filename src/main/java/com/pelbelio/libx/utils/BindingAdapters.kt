/*
 * Data binding adapters for layout XML: two show or hide any view from a boolean, one loads an
 * image URL with Glide, and one keeps a RadioGroup's checked button in step with a bound id.
 */
package com.pelbelio.libx.utils

import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

@BindingAdapter("isVisible")
fun setIsVisible(view: View, isVisible: Boolean) {
    // GONE drops the view from layout, so its neighbours close the gap.
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter("isVisibleInvisible")
fun setIsVisibleInvisible(view: View, isVisible: Boolean) {
    // INVISIBLE keeps the view's space in the layout while hiding it.
    view.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("imageUrl")
fun loadImage(view: ImageView, url: String?) {
    Glide.with(view).load(url).into(view)
}

@BindingAdapter("checkedButton")
fun bindCheckedButton(group: RadioGroup, id: Int) {
    // Calls check only when the selection differs, so re-binding the same id leaves the group
    // untouched.
    if (group.checkedRadioButtonId != id) group.check(id)
}
