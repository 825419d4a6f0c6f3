/*
 * Turns an object control and a gesture phase into the matching object gesture event, and sorts
 * gesture events into begin, in-progress and end groups for canvas or object transforms. The
 * checks only compare against fixed sets of enum constants and keep no state. The long-press
 * multi-select events match none of these checks.
 */
package com.pelbelio.fabric.enums

object CanvasGestureEventHelper {


    /**
     * Returns null for any control not listed, so callers must handle a missing event. Each listed
     * control gives a non-null event for all three statuses.
     */
    fun getEventByControlName(name: ObjectControlName, status: CanvasGestureEventStatus): CanvasGestureEvent? {
        return when(name to status) {
            ObjectControlName.MOVE to CanvasGestureEventStatus.BEGIN -> CanvasGestureEvent.OBJECTS_MOVE_BEGIN
            ObjectControlName.MOVE to CanvasGestureEventStatus.ING -> CanvasGestureEvent.OBJECTS_MOVING
            ObjectControlName.MOVE to CanvasGestureEventStatus.END -> CanvasGestureEvent.OBJECTS_MOVE_END

            ObjectControlName.ROTATE to CanvasGestureEventStatus.BEGIN -> CanvasGestureEvent.OBJECTS_ROTATE_BEGIN
            ObjectControlName.ROTATE to CanvasGestureEventStatus.ING -> CanvasGestureEvent.OBJECTS_ROTATING
            ObjectControlName.ROTATE to CanvasGestureEventStatus.END -> CanvasGestureEvent.OBJECTS_ROTATE_END

            ObjectControlName.TOUCH_SCALE to CanvasGestureEventStatus.BEGIN ->CanvasGestureEvent.OBJECTS_TOUCH_SCALE_BEGIN
            ObjectControlName.TOUCH_SCALE to CanvasGestureEventStatus.ING ->CanvasGestureEvent.OBJECTS_TOUCH_SCALING
            ObjectControlName.TOUCH_SCALE to CanvasGestureEventStatus.END -> CanvasGestureEvent.OBJECTS_TOUCH_SCALE_END

            ObjectControlName.DRAG_SCALE to CanvasGestureEventStatus.BEGIN ->CanvasGestureEvent.OBJECTS_DRAG_SCALE_BEGIN
            ObjectControlName.DRAG_SCALE to CanvasGestureEventStatus.ING ->CanvasGestureEvent.OBJECTS_DRAG_SCALING
            ObjectControlName.DRAG_SCALE to CanvasGestureEventStatus.END -> CanvasGestureEvent.OBJECTS_DRAG_SCALE_END

            // LINE_DRAG_POSITION reuses the drag-scale events, so listeners see it exactly as
            // DRAG_SCALE; e.g. (LINE_DRAG_POSITION, ING) gives OBJECTS_DRAG_SCALING.
            ObjectControlName.LINE_DRAG_POSITION to CanvasGestureEventStatus.BEGIN ->CanvasGestureEvent.OBJECTS_DRAG_SCALE_BEGIN
            ObjectControlName.LINE_DRAG_POSITION to CanvasGestureEventStatus.ING ->CanvasGestureEvent.OBJECTS_DRAG_SCALING
            ObjectControlName.LINE_DRAG_POSITION to CanvasGestureEventStatus.END -> CanvasGestureEvent.OBJECTS_DRAG_SCALE_END

            else -> null
        }
    }

    /**
     * Only the move and zoom begin events count. CANVAS_MOVING and CANVAS_ZOOMING match no canvas
     * check here.
     */
    fun isCanvasTransformBegin(event: CanvasGestureEvent): Boolean {
        return event == CanvasGestureEvent.CANVAS_MOVE_BEGIN
                || event == CanvasGestureEvent.CANVAS_ZOOM_BEGIN
    }

    fun isCanvasTransformEnd(event: CanvasGestureEvent): Boolean {
        return event == CanvasGestureEvent.CANVAS_MOVE_END
                || event == CanvasGestureEvent.CANVAS_ZOOM_END
    }

    /**
     * Covers the four object gestures: move, touch scale, rotate and drag scale. Line dragging
     * maps to the drag-scale events, so it counts here as well.
     */
    fun isObjectsTransformBegin(event: CanvasGestureEvent): Boolean {
        return event == CanvasGestureEvent.OBJECTS_MOVE_BEGIN
                || event == CanvasGestureEvent.OBJECTS_TOUCH_SCALE_BEGIN
                || event == CanvasGestureEvent.OBJECTS_ROTATE_BEGIN
                || event == CanvasGestureEvent.OBJECTS_DRAG_SCALE_BEGIN
    }

    /**
     * Mirrors the begin and end checks, but for the in-progress events of the same four object
     * gestures.
     */
    fun isObjectsTransforming(event: CanvasGestureEvent): Boolean {
        return event == CanvasGestureEvent.OBJECTS_MOVING
                || event == CanvasGestureEvent.OBJECTS_TOUCH_SCALING
                || event == CanvasGestureEvent.OBJECTS_ROTATING
                || event == CanvasGestureEvent.OBJECTS_DRAG_SCALING
    }

    /**
     * Paired with isObjectsTransformBegin, it closes the same four gestures that one opens.
     */
    fun isObjectsTransformEnd(event: CanvasGestureEvent): Boolean {
        return event == CanvasGestureEvent.OBJECTS_MOVE_END
                || event == CanvasGestureEvent.OBJECTS_TOUCH_SCALE_END
                || event == CanvasGestureEvent.OBJECTS_ROTATE_END
                || event == CanvasGestureEvent.OBJECTS_DRAG_SCALE_END
    }
}
