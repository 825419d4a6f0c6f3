/*
 * Compound search bar that inflates its layout into itself and reads an optional hint and icons
 * from XML attributes. The clear icon shows only while the field has text. Searching from the
 * button or from the keyboard's search key hides the keyboard and passes the trimmed text to the
 * single registered listener.
 */
package com.pelbelio.libx.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import com.pelbelio.libx.R
import com.pelbelio.libx.databinding.ViewSearchBarBinding
import com.pelbelio.libx.utils.CommonUtils

/**
 * Search field with a search button: the listener gets the text from the button and from the
 * keyboard's search action; the clear icon empties the field.
 */
class SearchBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as parent attaches the inflated views directly to this LinearLayout.
     */
    private val binding = ViewSearchBarBinding.inflate(LayoutInflater.from(context), this)
    private var searchListener: ((String) -> Unit)? = null

    init {
        // Works with null attrs too: the typed array then has no values and the defaults from the
        // layout stay.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchBarView)
        binding.etSearchInput.hint = typedArray.getString(R.styleable.SearchBarView_hintText)
        typedArray.getDrawable(R.styleable.SearchBarView_searchIcon)?.let { binding.ivSearchIcon.setImageDrawable(it) }
        typedArray.getDrawable(R.styleable.SearchBarView_clearIcon)?.let { binding.ivClear.setImageDrawable(it) }
        // The typed array must be recycled once read; nothing from it is used after this point.
        typedArray.recycle()

        // Starts hidden because the field starts empty; the text watcher below updates it after
        // that.
        binding.ivClear.visibility = View.GONE
        binding.etSearchInput.doAfterTextChanged {
            binding.ivClear.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // Emptying the field also fires the text watcher, which hides the clear icon again.
        binding.ivClear.setOnClickListener { binding.etSearchInput.setText("") }
        binding.btnSearch.setOnClickListener { search() }
        // Returns true only for the search action, which consumes it; other editor actions get
        // their default handling.
        binding.etSearchInput.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) search() }
        }
    }

    private fun search() {
        CommonUtils.hideKeyboard(binding.etSearchInput)
        // Surrounding whitespace is removed, so "  tea " reaches the listener as "tea"; with no
        // listener set, only the keyboard is hidden.
        searchListener?.invoke(binding.etSearchInput.text.toString().trim())
    }

    fun setOnSearchListener(listener: (String) -> Unit) {
        // Replaces any earlier listener, so only one listener is ever called.
        searchListener = listener
    }
}
