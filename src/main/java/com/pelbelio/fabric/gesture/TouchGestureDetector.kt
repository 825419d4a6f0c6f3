/*
 * Each touch event first updates this class's own state, then goes to the pinch detector, then to
 * the framework gesture detector. On up or cancel, any open scroll is closed. Framework scrolls
 * and the moves after a long press both pass through scroll, which sends onScrollBegin once per
 * scroll; endScroll sends the matching onScrollEnd at most once. All state is reset on each
 * ACTION_DOWN.
 */
package com.pelbelio.fabric.gesture

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Touch gestures of the drawing canvas: taps, double taps, press, long press and fling from the
 * framework's GestureDetector, pinches from [ScaleGestureDetectorApi27]. Scrolling is reported as
 * begin, scroll and end, also while a finger moves after a long press (the framework detector
 * stops scrolling there). Once a pinch starts, the gesture scrolls no more until every finger is
 * up. Every event is consumed.
 */
class TouchGestureDetector(context: Context, private val listener: IOnTouchGestureListener) {

    interface IOnTouchGestureListener : ScaleGestureDetectorApi27.OnScaleGestureListener {
        fun onDown(event: MotionEvent): Boolean
        fun onUpOrCancel(event: MotionEvent)
        fun onSingleTapUp(event: MotionEvent): Boolean
        fun onSingleTapConfirmed(event: MotionEvent): Boolean
        fun onDoubleTap(event: MotionEvent): Boolean
        fun onDoubleTapEvent(event: MotionEvent): Boolean
        fun onFling(event1: MotionEvent?, event2: MotionEvent, velocityX: Float, velocityY: Float): Boolean
        fun onShowPress(event: MotionEvent)
        fun onLongPress(event: MotionEvent)
        /** The first scroll of a gesture; the event is where the finger went down. */
        fun onScrollBegin(event: MotionEvent)
        fun onScroll(event1: MotionEvent?, event2: MotionEvent, dx: Float, dy: Float): Boolean
        fun onScrollEnd(event: MotionEvent)
    }

    /**
     * Per-gesture flags, cleared on ACTION_DOWN: isScrolling means onScrollBegin went out without
     * its onScrollEnd, isInLongPress makes moves scroll here, and hasScaled blocks scrolling for
     * the rest of the gesture.
     */
    private var isScrolling = false
    private var isInLongPress = false
    private var hasScaled = false
    /**
     * A copy owned by this class and recycled when the next down replaces it, since the framework
     * may reuse the event it passes in after the call.
     */
    private var downEvent: MotionEvent? = null
    /**
     * The event being handled, so onScaleBegin has an event to end a scroll with.
     */
    private var currentEvent: MotionEvent? = null
    /**
     * Position of the previous event. dx is previous minus current, matching the framework's
     * scroll distances: a finger moving from x 100 to 90 gives dx 10.
     */
    private var lastX = 0f
    private var lastY = 0f

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = listener.onDown(e)
        override fun onSingleTapUp(e: MotionEvent) = listener.onSingleTapUp(e)
        override fun onSingleTapConfirmed(e: MotionEvent) = listener.onSingleTapConfirmed(e)
        override fun onDoubleTap(e: MotionEvent) = listener.onDoubleTap(e)
        override fun onDoubleTapEvent(e: MotionEvent) = listener.onDoubleTapEvent(e)
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float) =
            listener.onFling(e1, e2, velocityX, velocityY)
        override fun onShowPress(e: MotionEvent) = listener.onShowPress(e)
        // From here on, moves in this gesture are scrolled by onTouchEvent.
        override fun onLongPress(e: MotionEvent) {
            isInLongPress = true
            listener.onLongPress(e)
        }
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float) =
            scroll(e1, e2, distanceX, distanceY)
    })

    private val scaleDetector = ScaleGestureDetectorApi27(context, object : ScaleGestureDetectorApi27.OnScaleGestureListener {
        override fun onScaleBegin(detector: ScaleGestureDetectorApi27): Boolean {
            // A pinch that starts mid-scroll closes the scroll first, so the listener sees
            // onScrollEnd before onScaleBegin.
            currentEvent?.let { endScroll(it) }
            hasScaled = true
            return listener.onScaleBegin(detector)
        }
        override fun onScale(detector: ScaleGestureDetectorApi27) = listener.onScale(detector)
        override fun onScaleEnd(detector: ScaleGestureDetectorApi27) = listener.onScaleEnd(detector)
    })

    fun onTouchEvent(event: MotionEvent): Boolean {
        currentEvent = event
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isScrolling = false
                isInLongPress = false
                hasScaled = false
                // The previous gesture's copy is released before it is replaced.
                downEvent?.recycle()
                downEvent = MotionEvent.obtain(event)
            }
            // After a long press the framework detector reports no scrolls, so moves become
            // scrolls here. They are measured from the last event, with the down copy as the first
            // event.
            MotionEvent.ACTION_MOVE -> if (isInLongPress) {
                scroll(downEvent, event, lastX - event.x, lastY - event.y)
            }
        }
        // The pinch detector runs first, so a pinch that begins on this event sets hasScaled
        // before the gesture detector's onScroll reaches scroll.
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // Handled after both detectors, so any scroll still open is closed and onScrollEnd
        // precedes onUpOrCancel.
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            endScroll(event)
            listener.onUpOrCancel(event)
        }
        // Updated on every event, down included, so the first move after a long press measures
        // from the last known position.
        lastX = event.x
        lastY = event.y
        // Always true, whatever the detectors returned.
        return true
    }

    private fun scroll(e1: MotionEvent?, e2: MotionEvent, dx: Float, dy: Float): Boolean {
        // Returns false, reporting nothing, once a pinch has begun in this gesture or is in
        // progress.
        if (hasScaled || scaleDetector.isInProgress) return false
        if (!isScrolling) {
            isScrolling = true
            // e1 may be null; the current event is used then.
            listener.onScrollBegin(e1 ?: e2)
        }
        return listener.onScroll(e1, e2, dx, dy)
    }

    private fun endScroll(event: MotionEvent) {
        if (isScrolling) {
            isScrolling = false
            listener.onScrollEnd(event)
        }
    }
}
