/*
 * Builds a FrameLayout that inflates a fixed layout, shows a hint or text, and reports taps on its
 * wrapper view.
 */
package com.pelbelio.libx.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.pelbelio.libx.R

class ArrowDownPopupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val editText: TextView
    private val clearButton: ImageView
    private var clickListener: OnClickListener? = null

    init {
        // Attaches the inflated views to this layout, so the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_arrow_down, this, true)
        editText = findViewById(R.id.et_search_input)
        clearButton = findViewById(R.id.iv_clear)
        findViewById<View>(R.id.wrapper).setOnClickListener { v ->
            clickListener?.onClick(v)
        }
    }

    fun setHint(hint: String) {
        editText.hint = hint
    }

    fun setText(text: String) {
        editText.text = text
    }

    /**
     * Only stores the listener. It fires from the wrapper's click handler set in init and receives
     * the wrapper view, not this layout.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
    }
}
