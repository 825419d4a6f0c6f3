/*
 * Implements a stepper for a number between minValue and maxValue: minus and plus buttons change
 * it by 1, the field takes typed digits, and tapping the field opens an XPopup input dialog. The
 * limits and an optional start value come from the NumberButton XML attributes. The displayed text
 * is the working value. Each step reads it through numText, clamps the new value with
 * setCurrentNum, and then checks and reports it to the OnInputNumberListener in adjustValue.
 * Losing focus or pressing Done runs judgeValue, which resets out-of-range or non-integer text to
 * minValue.
 */
package com.pelbelio.libx.views

import android.content.Context
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnInputConfirmListener
import com.pelbelio.libx.R
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

class DecimalEditText2 : LinearLayout, View.OnClickListener, View.OnFocusChangeListener,
    OnEditorActionListener {
    private var inputNumberListener: OnInputNumberListener? = null

    private var maxValue: Float
    private var minValue = 0f
    private var currentValue = 0f
    private val context: Context
    private val attrs: AttributeSet
    private var mNumText: EditText? = null

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // Holds until initNumberPickerView reads maxNum, which defaults to 1000.
        maxValue = Int.MAX_VALUE.toFloat()
        this.context = context
        this.attrs = attrs
        initNumberPickerView(context, attrs)
    }

    /**
     * initial numberPicker
     */
    private fun initNumberPickerView(context: Context, attrs: AttributeSet) {
        LayoutInflater.from(context).inflate(R.layout.layout_decimal_edittext_2, this)

        val rootView = findViewById<LinearLayout>(R.id.print_root)
        val mSubButton = findViewById<ImageView>(R.id.print_button_sub)
        val mAddButton = findViewById<ImageView>(R.id.print_button_add)
        mNumText = findViewById(R.id.print_middle_count)
        mAddButton.setOnClickListener(this)
        mSubButton.setOnClickListener(this)
        mNumText?.setOnClickListener(this)
        mNumText?.onFocusChangeListener = this
        mNumText?.setOnEditorActionListener(this)

        //get attrs from xml file
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NumberButton)
        val editable = typedArray.getBoolean(R.styleable.NumberButton_editable, true)
        val editextWidth = typedArray.getDimensionPixelSize(R.styleable.NumberButton_editextWidth, -1)
        maxValue = typedArray.getFloat(R.styleable.NumberButton_maxNum, 1000f)
        minValue = typedArray.getFloat(R.styleable.NumberButton_minNum, 0f)
        currentValue =
            typedArray.getFloat(R.styleable.NumberButton_defaultNum, Float.MAX_VALUE)

        typedArray.recycle()
        setEditable(editable)
        if (editextWidth > 0) {
            val layoutParams = LinearLayout.LayoutParams(
                editextWidth,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            mNumText?.layoutParams = layoutParams
        }
        // Float.MAX_VALUE marks a missing defaultNum attribute, in which case no text is set here.
        if (currentValue == Float.MAX_VALUE) return
        setCurrentNum(currentValue)
    }

    private fun setEditable(editable: Boolean) {
        if (editable) {
            mNumText!!.isFocusable = true
            // The no-argument DigitsKeyListener accepts only the digits 0 to 9, so typed input has
            // no sign or decimal point.
            mNumText!!.keyListener = DigitsKeyListener()
        } else {
            mNumText!!.isFocusable = false
            mNumText!!.keyListener = null
        }
    }

    /**
     * If parsing fails, as with empty text, minValue is written into the field as a side effect
     * and then returned.
     */
    val numText: Float
        get() = try {
            val text = mNumText!!.text.toString().trim { it <= ' ' }
            text.toFloat()
        } catch (e: NumberFormatException) {
            setIntOrFloatText(minValue)
            minValue
        }

    fun setMaxValue(maxValue: Float): DecimalEditText2 {
        this.maxValue = maxValue
        return this
    }

    fun setCurrentNumSilence(currentNum: Float) {
        var currentNum = currentNum
        // Clamps to minValue first and maxValue second, so if minValue exceeds maxValue the result
        // is maxValue.
        currentNum = max(currentNum.toDouble(), minValue.toDouble()).toFloat()
        currentValue = min(currentNum.toDouble(), maxValue.toDouble()).toFloat()
        setIntOrFloatText(currentValue)
    }

    fun setCurrentNumSilence(currentNum: Int) {
        currentValue = min(max(currentNum.toDouble(), minValue.toDouble()), maxValue.toDouble()).toFloat()
        setIntOrFloatText(currentValue)
    }

    fun setCurrentNum(currentNum: Float) {
        // Example with limits 0 and 1000: 1500 shows "1000" and -3 shows "0". Neither setter calls
        // the listener.
        currentValue = max(currentNum.toDouble(), minValue.toDouble()).toFloat()
        currentValue = min(currentValue.toDouble(), maxValue.toDouble()).toFloat()
        setIntOrFloatText(currentValue)
    }

    fun setNumberChangeListener(listener: OnInputNumberListener?) {
        inputNumberListener = listener
    }

    override fun onClick(v: View) {
        val id = v.id
        // Reading numText first may reset unparsable text to minValue, so the step starts from
        // there. Example: text "2.5" with plus becomes 3.5.
        val currentNum: Float = numText
        if (id == R.id.print_button_sub) {
            setCurrentNum(currentNum - 1)
            // adjustValue re-reads the clamped text and notifies the listener.
            adjustValue()
        } else if (id == R.id.print_button_add) {
            setCurrentNum(currentNum + 1)
            adjustValue()
        } else if (id == R.id.print_middle_count) {
            showNumberDialog()
        }
    }


    private fun showNumberDialog() {
        val self = this
        XPopup.Builder(context)
            .hasStatusBarShadow(false)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
            .autoOpenSoftInput(true)
            .isViewMode(true)
            .autoFocusEditText(true) //是否让弹窗内的EditText自动获取焦点
            .moveUpToKeyboard(false) //是否移动到软键盘上面
            .asInputConfirm("请输入",
                null,
                null,
                null,
                object : OnInputConfirmListener {
                    override fun onConfirm(text: String?) {
                        var v = 0f
                        if (text != null) {
                            v = text.toFloatOrNull() ?: 0f
                        }
                        // Unparsable input becomes 0, and only values above 0 are applied, so 0
                        // cannot be entered here even when minValue allows it. The listener gets
                        // the clamped value parsed back from the field.
                        if (v > 0f) {
                            self.setCurrentNum(v)
                            self.notifyListener(self.numText)
                        }
                    }
                },
                null, R.layout.dialog_decimal_number_input)
            .show()
    }

    private fun adjustValue() {
        val s = mNumText!!.text.toString().trim { it <= ' ' }
        var value: Float
        try {
            if (!TextUtils.isEmpty(s)) {
                value = s.toFloat()
                // Empty text is skipped. Negative text is cleared without notifying. A value below
                // minValue is reported but not stored in currentValue, in-range values are stored
                // and reported, and values above maxValue are replaced by maxValue with the cursor
                // at the end.
                if (value < 0) {
                    mNumText!!.setText("")
                    return
                } else if (value < minValue) {
                    notifyListener(value)
                    return
                } else if (value <= maxValue) {
                    currentValue = value
                    notifyListener(value)
                } else {
                    setIntOrFloatText(maxValue)
                    mNumText!!.setSelection(mNumText!!.text.toString().length)
                    notifyListener(maxValue)
                }
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            // Strips every non-digit, including '.' and '-', so "1a2" becomes "12". The cursor
            // moves to the end and the listener is not called.
            val matcher: Matcher = pattern.matcher(s)
            mNumText!!.setText(matcher.replaceAll("").trim { it <= ' ' })
            mNumText!!.setSelection(mNumText!!.text.toString().length)
        }
    }

    private fun notifyListener(number: Float) {
        if (inputNumberListener != null) {
            // Passes this stepper as the view.
            inputNumberListener!!.onNumberChanged(this, number)
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            judgeValue()
        }
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            judgeValue()
        }
        // Returning false leaves the Done action unconsumed, so the keyboard's default handling
        // still runs.
        return false
    }

    // 文本值超出范围或无法解析时重置为最小值
    private fun judgeValue() {
        var number: Float
        try {
            // Parsing is by toInt, so only integer text passes; anything else is reset to minValue
            // without notifying. In-range integers are left as they are. Out-of-range ones are
            // reset to minValue, not clamped, and reported, so with limits 0 and 1000 the text
            // "1500" becomes "0".
            number = mNumText!!.text.toString().toInt().toFloat()
            if (number < minValue || number > maxValue) {
                setIntOrFloatText(minValue)
                notifyListener(minValue)
            }
        } catch (e: NumberFormatException) {
            setIntOrFloatText(minValue)
        }
    }

    /**
     * Matches any single character that is not an ASCII digit.
     */
    private val pattern: Pattern = Pattern.compile("[^0-9]")

    interface OnInputNumberListener {
        fun onNumberChanged(view: View?, number: Float)
    }

    // 整数值不显示小数部分
    private fun setIntOrFloatText(number: Float) {
        val v: Double = number.toDouble()
        // Whole values drop the fraction, so 3.0 shows "3" while 2.5 shows "2.5".
        val isFlag = floor(v) - v == 0.0
        if (isFlag) {
            mNumText!!.setText(number.toInt().toString() + "")
        } else {
            mNumText!!.setText(number.toString() + "")
        }
    }

}
