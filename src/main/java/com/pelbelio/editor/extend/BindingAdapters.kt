package com.pelbelio.editor.extend

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.pelbelio.editor.R
import kotlin.math.roundToInt

object BindingAdapters {
    /**
     * Shows a canvas zoom factor as a percentage (1.5 shows 150%); no value yet shows 100%.
     */
    @JvmStatic
    @BindingAdapter("formattedText")
    fun setFormattedText(view: TextView, scale: Float?) {
        view.text = view.context.getString(R.string.canvas_scale, ((scale ?: 1f) * 100).roundToInt())
    }
}
