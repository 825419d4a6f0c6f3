/*
 * Compound row that inflates a layout with a label and a trailing icon, takes its label from the
 * textMoreText attribute, and forwards clicks on the inner wrapper to a lambda stored by the
 * lambda-typed setOnClickListener.
 */
package com.pelbelio.editor.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.pelbelio.editor.R

class TextMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val textView: TextView
    private val imageView: ImageView
    private var listener: ((View) -> Unit)? = null

    init {
        // attachToRoot is true, so the inflated children sit directly under this LinearLayout and
        // the findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.layout_text_more_view, this, true)
        textView = findViewById(R.id.left_text)
        imageView = findViewById(R.id.more_icon)
        val wrapper: LinearLayout = findViewById(R.id.wrapper)

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        isFocusable = true

        // Apply custom attributes
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.TextMoreView)
            // A missing attribute leaves the label empty instead of null.
            textView.text = a.getString(R.styleable.TextMoreView_textMoreText) ?: ""
            a.recycle()
        }

        // Handle click events
        wrapper.setOnClickListener { v ->
            listener?.invoke(v)
        }
    }

    var text: CharSequence?
        get() = textView.text
        set(value) {
            textView.text = value
        }

    fun setMoreIcon(resId: Int) {
        imageView.setImageResource(resId)
    }

    /**
     * This overload takes a function type, so it is separate from
     * View.setOnClickListener(OnClickListener); wrapper clicks reach only the lambda stored here.
     */
    fun setOnClickListener(l: (View) -> Unit) {
        listener = l
    }
}
