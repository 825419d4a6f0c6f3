/*
 * Bottom popup with a single input field that edits either free text or a whole number, and
 * reports each keystroke and the confirmed value to an OnTextChangedListener. The constructor used
 * fixes the mode: one stores a starting string, and the Long one switches to numeric input.
 * onCreate attaches the watcher before it fills the field, so the initial setText also fires a
 * change callback. onShow wires the OK button, which reports the final value and then dismisses
 * the popup.
 */
package com.pelbelio.editor.dialog

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.lxj.xpopup.core.BottomPopupView
import com.pelbelio.editor.R

class EditorPropsTextContentDialog : BottomPopupView {

    val listener: OnTextChangedListener?
    private var defaultText: String? = null
    private var isNumber = false
    /**
     * Long.MAX_VALUE means there is no starting number, so the field is left empty; the OK button
     * sends the same value back when the input cannot be parsed.
     */
    private var defaultNumber: Long = 0

    constructor(context: Context, listener: OnTextChangedListener, defaultText: String?) : super(
        context
    ) {
        this.listener = listener
        this.defaultText = defaultText
    }

    constructor(
        context: Context,
        listener: OnTextChangedListener,
        number: Long
    ) : this(context, listener, null as String?) {
        isNumber = true
        this.defaultNumber = number
    }

    override fun onCreate() {
        super.onCreate()
        val etText = findViewById<EditText>(R.id.et_text)
        etText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                if (listener != null) {
                    if (isNumber) {
                        try {
                            // Input that does not parse, such as an empty field, throws
                            // NumberFormatException and is only logged, so no digit callback fires
                            // for it.
                            val number = charSequence.toString().toLong()
                            listener.onDigitChanged(number)
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        }
                    } else {
                        listener.onTextChanged(charSequence.toString())
                    }
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        if (isNumber) {
            etText.inputType = InputType.TYPE_CLASS_NUMBER
            if (defaultNumber != Long.MAX_VALUE) {
                etText.setText(defaultNumber.toString())
                etText.setSelection(defaultNumber.toString().length)
            } else {
                etText.setText(null)
            }
        } else {
            // A null or empty starting text leaves the field as laid out and places no cursor.
            if (defaultText != null && !TextUtils.isEmpty(defaultText)) {
                etText.setText(defaultText)
                etText.setSelection(defaultText!!.length)
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_editor_props_text
    }

    override fun onShow() {
        super.onShow()
        // Set in onShow, so the click handler is set again each time the popup is shown, replacing
        // the previous one.
        findViewById<View>(R.id.btn_ok).setOnClickListener {
            listener?.let {
                if (isNumber) {
                    try {
                        val number = getText().toLong()
                        it.onDigitFinished(number)
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                        // For example, an empty field or a number beyond the Long range is
                        // reported as Long.MAX_VALUE instead of failing.
                        it.onDigitFinished(Long.MAX_VALUE)
                    }
                } else {
                    it.onFinished(getText())
                }
            }
            dismiss()
        }
    }

    /**
     * 获取当前输入框的文本
     */
    fun getText(): String {
        val etText = findViewById<EditText>(R.id.et_text)
        return etText.text.toString()
    }

    interface OnTextChangedListener {

        fun onTextChanged(text: String)

        fun onFinished(text: String)

        fun onDigitChanged(number: Long)

        fun onDigitFinished(number: Long)
    }
}
