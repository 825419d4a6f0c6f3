package com.pelbelio.fabric.gesture

import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector

/**
 * Pinch detector of the drawing canvas: the framework's ScaleGestureDetector with quick scale
 * (double tap and drag) turned off, so a double tap stays a double tap. Listeners get this
 * detector and read focusX, focusY and scaleFactor from it.
 */
class ScaleGestureDetectorApi27(context: Context, private val listener: OnScaleGestureListener) {

    interface OnScaleGestureListener {
        fun onScaleBegin(detector: ScaleGestureDetectorApi27): Boolean
        fun onScale(detector: ScaleGestureDetectorApi27): Boolean
        fun onScaleEnd(detector: ScaleGestureDetectorApi27)
    }

    private val detector = ScaleGestureDetector(context, object : ScaleGestureDetector.OnScaleGestureListener {
        override fun onScaleBegin(detector: ScaleGestureDetector) = listener.onScaleBegin(this@ScaleGestureDetectorApi27)
        override fun onScale(detector: ScaleGestureDetector) = listener.onScale(this@ScaleGestureDetectorApi27)
        override fun onScaleEnd(detector: ScaleGestureDetector) = listener.onScaleEnd(this@ScaleGestureDetectorApi27)
    }).apply { isQuickScaleEnabled = false }

    /** Focus point of the pinch, in view coordinates. */
    val focusX: Float
        get() = detector.focusX
    val focusY: Float
        get() = detector.focusY

    /** Span ratio since the previous scale event: above 1 the fingers moved apart. */
    val scaleFactor: Float
        get() = detector.scaleFactor

    val isInProgress: Boolean
        get() = detector.isInProgress

    fun onTouchEvent(event: MotionEvent): Boolean = detector.onTouchEvent(event)
}
