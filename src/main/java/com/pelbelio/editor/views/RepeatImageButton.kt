/*
 * Turns an image button into a press-and-hold control. A touch-down arms a delayed check.
 * Releasing before the check fires gives one click. Once the check fires, the listener gets a
 * start call and then repeat calls at a fixed interval until release or cancel. The touch
 * listener, longPressChecker and startRepeating/stopRepeating share the isLongPressed flag.
 */
package com.pelbelio.editor.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatImageButton

class RepeatImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    private var repeatHandler = Handler(Looper.getMainLooper())
    private var repeatRunnable: Runnable? = null
    private var isLongPressed = false
    private var repeatListener: RepeatListener? = null
    private var repeatInterval: Long = 300L
    /**
     * The system long-press delay is used, so holding counts as a long press after the same time
     * as elsewhere on the device.
     */
    private val longPressTimeout = ViewConfiguration.getLongPressTimeout().toLong()
    /**
     * Runs on the view's own queue once the delay passes; the flag is set first so the later UP
     * sends onLongPressEnd instead of onClickOnce.
     */
    private val longPressChecker = Runnable {
        isLongPressed = true
        repeatListener?.onLongPressStart(this)
        startRepeating()
    }

    init {
        setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isPressed = true
                    isLongPressed = false
                    // Returning true for DOWN is what makes the view receive the following UP or
                    // CANCEL.
                    postDelayed(longPressChecker, longPressTimeout)
                    return@setOnTouchListener true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    isPressed = false
                    removeCallbacks(longPressChecker)
                    if (!isLongPressed) {
                        // A cancelled short press, such as a gesture taken over by a parent, ends
                        // without any click.
                        if (event.action == MotionEvent.ACTION_UP) repeatListener?.onClickOnce(this)
                    } else {
                        repeatListener?.onLongPressEnd(this)
                    }
                    stopRepeating()
                    return@setOnTouchListener true
                }
            }
            return@setOnTouchListener false
        }
    }

    private fun startRepeating() {
        repeatRunnable = object : Runnable {
            override fun run() {
                repeatListener?.onRepeat(this@RepeatImageButton)
                // Each run reposts itself, so the first onRepeat fires at once through the post
                // below and the next ones follow every repeatInterval ms.
                repeatHandler.postDelayed(this, repeatInterval)
            }
        }
        repeatHandler.post(repeatRunnable!!)
    }

    private fun stopRepeating() {
        // A null token removes every pending callback and message on repeatHandler, including the
        // queued self-repost.
        repeatRunnable?.let { repeatHandler.removeCallbacksAndMessages(null) }
        repeatRunnable = null
        isLongPressed = false
    }

    /**
     * 设置单击和长按事件
     * @param interval 长按重复回调的时间间隔，单位毫秒
     * @param listener 回调接口
     */
    fun setOnRepeatListener(interval: Long = 300L, listener: RepeatListener) {
        this.repeatInterval = interval
        this.repeatListener = listener
    }
}
