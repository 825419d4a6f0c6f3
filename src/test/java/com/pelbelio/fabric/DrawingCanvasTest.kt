/*
 * Robolectric tests that drive a DrawingCanvas through real touch events and programmatic edits,
 * then check its objects, listener callbacks, undo history and rendered pixels. Each test builds a
 * canvas with canvasOf, which hosts it in an 800x600 activity view and runs the main looper until
 * loading finishes. A single listener appends each callback to `events` as a string, and tests
 * search that list. The touch helpers map label coordinates through viewportTransform before
 * dispatching. They advance the main looper's clock between steps so that timed gestures (tap,
 * long press, double tap) are resolved. Pixel checks read genBitmap thumbnails or a direct
 * software draw and look for non-white pixels inside label rectangles.
 */
package com.pelbelio.fabric

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.canvas.RenderCanvas
import com.pelbelio.fabric.data.ActiveSelectionObjectProps
import com.pelbelio.fabric.data.BackgroundObjectProps
import com.pelbelio.fabric.data.BarcodeObjectProps
import com.pelbelio.fabric.data.DrawingCanvasOptions
import com.pelbelio.fabric.data.FabricObjectProps
import com.pelbelio.fabric.data.GroupObjectProps
import com.pelbelio.fabric.data.ImageObjectProps
import com.pelbelio.fabric.data.ObjectData
import com.pelbelio.fabric.data.PathCommand
import com.pelbelio.fabric.data.PathCommandArcTo
import com.pelbelio.fabric.data.PathCommandMoveTo
import com.pelbelio.fabric.data.PathObjectProps
import com.pelbelio.fabric.data.PolylineObjectProps
import com.pelbelio.fabric.data.QRCodeObjectProps
import com.pelbelio.fabric.data.RenderCanvasOptions
import com.pelbelio.fabric.data.TableData
import com.pelbelio.fabric.data.TableObjectProps
import com.pelbelio.fabric.data.TableVariableObjectProps
import com.pelbelio.fabric.data.TextObjectProps
import com.pelbelio.fabric.enums.CanvasEventType
import com.pelbelio.fabric.enums.CanvasGestureEvent
import com.pelbelio.fabric.enums.CanvasPropsFields
import com.pelbelio.fabric.enums.CodeFormat
import com.pelbelio.fabric.enums.ImageFormat
import com.pelbelio.fabric.enums.MultiSelectionStacking
import com.pelbelio.fabric.enums.ObjectDataType
import com.pelbelio.fabric.enums.ObjectLayerAction
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.ObjectShapeType
import com.pelbelio.fabric.listeners.DrawingCanvasListener
import com.pelbelio.fabric.listeners.StaticCanvasListener
import com.pelbelio.fabric.shapes.ActiveSelectionObject
import com.pelbelio.fabric.shapes.BarcodeObject
import com.pelbelio.fabric.shapes.GroupObject
import com.pelbelio.fabric.shapes.ObjectHelper
import com.pelbelio.fabric.shapes.TableObject
import com.pelbelio.fabric.shapes.objects.FabricObject
import com.pelbelio.fabric.shapes.objects.InteractiveObject
import com.pelbelio.libx.extend.rotate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Native graphics mode makes Bitmap and Canvas rasterise for real, which the pixel assertions
 * below depend on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawingCanvasTest {

    /**
     * An ordered log of listener callbacks. JUnit creates a new test instance per test method, so
     * each test starts with an empty list.
     */
    private val events = mutableListOf<String>()
    /**
     * One object implements both listener interfaces and is passed as both the static and drawing
     * listener. Entries look like "added:rect", "history:MODIFY" or "multi:true", and callbacks
     * with empty bodies leave no trace.
     */
    private val listener = object : DrawingCanvasListener, StaticCanvasListener {
        override fun onCanvasReady() { events += "ready" }
        override fun onCanvasLoaded() { events += "loaded" }
        override fun onCanvasPropsChanged() {}
        override fun onObjectAdded(target: FabricObject) { events += "added:${target.id}" }
        // joinToString uses its default ", " separator, so two props log as "props:A, B".
        override fun onObjectPropsChanged(theObject: FabricObject, vararg props: ObjectProps) { events += "props:${props.joinToString()}" }
        override fun onObjectRemoved(target: FabricObject) { events += "removed:${target.id}" }
        override fun onObjectSelected(theObject: FabricObject, delayConfirm: Boolean) { events += "selected:${theObject.id}" }
        override fun onObjectDeselected(theObject: FabricObject?) { events += "deselected" }
        // Only the gesture enum's name is logged, which is what the pinch test searches for
        // ("OBJECTS_TOUCH_SCALE_END").
        override fun onCanvasTransform(event: CanvasGestureEvent, objects: Array<InteractiveObject>?) { events += "$event" }
        override fun onHistoryChanged(event: CanvasEventType) { events += "history:$event" }
        override fun onMultiSelectionChanged(isMultiSelect: Boolean, silent: Boolean) { events += "multi:$isMultiSelect" }
        override fun onMultiSelectionObjectChanged() {}
        override fun onObjectConfirmSelected() {}
        override fun onObjectConfirmDeselected() {}
    }
    /**
     * The shadow of the main looper. Tests move its clock with idle and idleFor so that posted and
     * delayed work on the canvas runs.
     */
    private val looper = shadowOf(Looper.getMainLooper())

    /** Built as the editor builds it: a 400x300 label, background first, in an 800x600 view. */
    private fun canvasOf(vararg objects: FabricObjectProps): DrawingCanvas {
        // setup() runs the activity through create, start and resume, so it can host the view.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The background props are placed first in the object list, so the background sits at
        // index 0 and user objects start at index 1, which the layer test relies on.
        val canvas = DrawingCanvas(activity, options = DrawingCanvasOptions(
            width = 400f, height = 300f, staticCanvasListener = listener, fabricGlobalData = null,
            viewportBackgroundColor = null, drawingCanvasListener = listener,
            objects = listOf(BackgroundObjectProps(width = 400f, height = 300f)) + objects
        ))
        // With fixed 800x600 layout params, the 400x300 label fills the view at twice its size.
        // That is why thumbnails at 0.5 come out 1:1 with label coordinates.
        activity.setContentView(canvas, ViewGroup.LayoutParams(800, 600))
        // Running queued main-looper work here means that, by the time canvasOf returns, the
        // listener has logged "ready" first and "loaded" last.
        looper.idle()
        return canvas
    }

    /**
     * An unrotated black-stroked rectangle whose box spans x..x+w, y..y+h in label coordinates,
     * 60x40 by default.
     */
    private fun rect(id: String, x: Float, y: Float, w: Float = 60f, h: Float = 40f) =
        PathObjectProps(id = id, x = x, y = y, width = w, height = h, shape = ObjectShapeType.RECTANGLE, stroke = Color.BLACK)

    /**
     * Asserts presence with !!, so a missing id throws NullPointerException. Tests that expect
     * absence call getObjectById directly.
     */
    private fun DrawingCanvas.obj(id: String) = getObjectById(id)!!

    // Touch at label coordinates: the view shows the label at twice its size.
    private var downTime = 0L
    /**
     * The downTime field is set only on ACTION_DOWN and reused by the MOVE and UP events that
     * follow, so the view sees them as one gesture.
     */
    private fun DrawingCanvas.touch(action: Int, x: Float, y: Float) {
        // mapPoints rewrites the array in place. At the 2x view scale, label point (150,130)
        // becomes (300,260) plus the viewport's offset.
        val p = floatArrayOf(x, y).also { viewportTransform.mapPoints(it) }
        if (action == MotionEvent.ACTION_DOWN) downTime = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, p[0], p[1], 0))
    }

    /**
     * Down and up are 50 ms apart. The 400 ms wait afterwards lets time-based gesture handling
     * settle, so consecutive taps are not merged into a double tap.
     */
    private fun DrawingCanvas.tap(x: Float, y: Float) {
        touch(MotionEvent.ACTION_DOWN, x, y)
        looper.idleFor(Duration.ofMillis(50))
        touch(MotionEvent.ACTION_UP, x, y)
        looper.idleFor(Duration.ofMillis(400))
    }

    /**
     * With holdFirst, the finger stays still for 700 ms before moving so a long press can be
     * recognised. Otherwise it starts moving after 20 ms.
     */
    private fun DrawingCanvas.drag(fromX: Float, fromY: Float, toX: Float, toY: Float, holdFirst: Boolean = false) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY)
        looper.idleFor(Duration.ofMillis(if (holdFirst) 700 else 20))
        // Move i lies at fraction i/10 of the way, so the last move lands on the target. For
        // example, from (110,105) to (40,45), move 1 is at (103,99).
        for (i in 1..10) {
            touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10)
            looper.idleFor(Duration.ofMillis(16))
        }
        touch(MotionEvent.ACTION_UP, toX, toY)
        looper.idleFor(Duration.ofMillis(400))
    }

    /** True when some pixel of the label rect (label coordinates) in the thumbnail is not white. */
    private fun Bitmap.inked(r: RectF, scale: Float): Boolean {
        // Scans the pixel range [left*scale, right*scale) by [top*scale, bottom*scale). There is
        // no clamping, so the rect must lie inside the bitmap or getPixel throws. The comparison
        // is against opaque white, so a transparent pixel also counts as ink.
        for (x in (r.left * scale).toInt() until (r.right * scale).toInt())
            for (y in (r.top * scale).toInt() until (r.bottom * scale).toInt())
                if (getPixel(x, y) != Color.WHITE) return true
        return false
    }

    @Test
    fun everyTypeLoadedFromPropsRendersIntoTheThumbnail() {
        // A solid red 20x20 PNG is written to a temp file so the image object loads from a file
        // path. Its colour is then checked directly instead of by ink.
        val png = File.createTempFile("red", ".png")
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.PNG, 100, png.outputStream())
        val canvas = canvasOf(
            TextObjectProps(id = "text", x = 10f, y = 10f, width = 120f, height = 30f, content = "Hello"),
            ImageObjectProps(id = "image", x = 150f, y = 10f, width = 40f, height = 40f, imagePath = png.path),
            BarcodeObjectProps(id = "barcode", x = 10f, y = 60f, width = 200f, height = 60f,
                format = CodeFormat.EAN_13, content = "6901234567892", textSize = 20f),
            QRCodeObjectProps(id = "qrcode", x = 220f, y = 60f, width = 70f, height = 70f),
            rect("rect", 10f, 150f),
            PathObjectProps(id = "rounded", x = 80f, y = 150f, width = 60f, height = 40f, shape = ObjectShapeType.ROUNDED_RECTANGLE, stroke = Color.BLACK),
            PolylineObjectProps(id = "line", x = 150f, y = 160f, width = 80f, height = 4f),
            GroupObjectProps(id = "group", x = 300f, y = 10f, width = 40f, height = 30f,
                objects = listOf(rect("inGroup", -20f, -15f, 40f, 30f))), // children sit around the group's centre
            TableObjectProps(id = "table", x = 10f, y = 200f),
            TableVariableObjectProps(id = "variable", x = 300f, y = 150f),
        )
        // The first and last logged callbacks bracket all the per-object events raised during
        // loading.
        assertEquals("ready", events.first())
        assertEquals("loaded", events.last())

        val thumbnail = canvas.genBitmap(0.5f)
        assertEquals(400, thumbnail.width) // label 400 wide, shown at 2x, halved
        // (170,30) lies inside the image box (x 150..190, y 10..50), so the file's red must appear
        // there at 1:1 scale.
        assertEquals(Color.RED, thumbnail.getPixel(170, 30))
        // The image is left out here because it was checked by colour. Every other object must put
        // some non-white pixel inside its own boundingTransform, and the id is the failure
        // message.
        for (id in listOf("text", "barcode", "qrcode", "rect", "rounded", "line", "group", "table", "variable")) {
            assertTrue(id, thumbnail.inked(canvas.obj(id).boundingTransform, 1f))
        }
        // A strip at the right edge, below the group and above the variable, is expected to stay
        // white, showing that drawing does not spill outside the objects.
        assertFalse(thumbnail.inked(RectF(360f, 60f, 399f, 140f), 1f))
    }

    @Test
    fun tapSelectsAndStepsDownDragMovesUndoPutsBack() {
        // "below" spans 100..180 by 100..160 and "above" spans 120..200 by 110..170, so (150,130)
        // hits both.
        val canvas = canvasOf(rect("below", 100f, 100f, 80f, 60f), rect("above", 120f, 110f, 80f, 60f))
        // The first tap picks the topmost hit. Repeating the tap on the same point steps to the
        // next object down.
        canvas.tap(150f, 130f)
        assertEquals("above", canvas.getActiveObject()?.id)
        canvas.tap(150f, 130f)
        assertEquals("below", canvas.getActiveObject()?.id)

        // (110,105) lies inside "below" only, because "above" starts at x 120. The offset
        // (-70,-60) moves its corner from (100,100) to (30,40), with a 1-unit tolerance for touch
        // rounding.
        canvas.drag(110f, 105f, 40f, 45f)
        val moved = canvas.obj("below")
        assertEquals(30f, moved.x, 1f)
        assertEquals(40f, moved.y, 1f)
        assertTrue(events.contains("history:MODIFY"))

        // Undo restores the exact start position, and redo reapplies the drag.
        assertTrue(canvas.undo())
        assertEquals(100f, canvas.obj("below").x, 0.01f)
        assertEquals(100f, canvas.obj("below").y, 0.01f)
        assertTrue(canvas.redo())
        assertEquals(30f, canvas.obj("below").x, 1f)

        assertEquals("below", canvas.getActiveObject()?.id) // redo selects what it changed
        canvas.tap(30f, 40f) // the delete control on the top-left corner
        assertEquals(null, canvas.getObjectById("below"))
        assertTrue(events.contains("removed:below"))
    }

    @Test
    fun longPressDragsARubberBandAndDoubleTapLeavesIt() {
        // a spans 20..80 by 20..60, b spans 100..160 by 40..80 and far spans 300..360 by 200..240.
        // Only a and b fit in the band from (10,10) to (200,100).
        val canvas = canvasOf(rect("a", 20f, 20f), rect("b", 100f, 40f), rect("far", 300f, 200f))
        canvas.drag(10f, 10f, 200f, 100f, holdFirst = true)
        val selection = canvas.getActiveObject() as ActiveSelectionObject
        assertEquals(setOf("a", "b"), selection._subObjects.map { it.id }.toSet())
        assertEquals(MultiSelectionStacking.SELECTION_ORDER, selection.toProps<ActiveSelectionObjectProps>().multiSelectionStacking)
        assertTrue(events.contains("multi:true"))

        // Two down/up pairs on empty space, 100 ms apart, form a double tap. The extra 400 ms lets
        // the canvas act on it.
        repeat(2) {
            canvas.touch(MotionEvent.ACTION_DOWN, 350f, 250f)
            looper.idleFor(Duration.ofMillis(50))
            canvas.touch(MotionEvent.ACTION_UP, 350f, 250f)
            looper.idleFor(Duration.ofMillis(100))
        }
        looper.idleFor(Duration.ofMillis(400))
        assertTrue(events.contains("multi:false"))
        assertEquals(null, canvas.getActiveObject())
        // Leaving the selection deletes nothing, and the filter keeps the list order, so all three
        // ids survive.
        assertEquals(listOf("a", "b", "far"), listOf("a", "b", "far").filter { canvas.getObjectById(it) != null })
    }

    @Test
    fun pinchZoomsTheCanvasOrScalesTheSelectedObject() {
        // The rect spans 150..250 by 100..150, so (200,125) in the tap below is its centre.
        val canvas = canvasOf(rect("r", 150f, 100f, 100f, 50f))
        val zoom = canvas.scale
        // With nothing selected, spreading the fingers from 100 to 300 view pixels zooms the
        // canvas.
        pinch(canvas, 100f, 300f)
        assertTrue(canvas.scale > zoom)

        canvas.setScaleAndTranslate(zoom, 0f, 0f)
        canvas.tap(200f, 125f)
        // The same pinch with the rect selected leaves the zoom unchanged and widens the rect
        // beyond 120 from its original 100.
        pinch(canvas, 100f, 300f)
        assertEquals(zoom, canvas.scale, 0.001f)
        assertTrue(canvas.obj("r").width > 120f)
        assertTrue(events.contains("OBJECTS_TOUCH_SCALE_END"))
    }

    /**
     * The fingers sit in view pixels, not mapped through the viewport, placed symmetrically about
     * the view centre (400,300). A span of 100 puts pointer 0 at x 350 and pointer 1 at 450.
     */
    private fun pinch(canvas: DrawingCanvas, fromSpan: Float, toSpan: Float) {
        val props = Array(2) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val down = SystemClock.uptimeMillis()
        // With count 1, only pointer 0 is included. That is used for the first ACTION_DOWN and the
        // final ACTION_UP, when only one finger is on the screen.
        fun send(action: Int, span: Float, count: Int = 2) {
            val coords = Array(count) { MotionEvent.PointerCoords().apply { x = 400f + (if (it == 0) -span else span) / 2; y = 300f } }
            // The arguments after the coordinates are metaState 0, buttonState 0, x/y precision 1,
            // then deviceId, edgeFlags, source and flags all 0. Every event shares the same down
            // time.
            canvas.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, count, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
            looper.idleFor(Duration.ofMillis(16))
        }
        send(MotionEvent.ACTION_DOWN, fromSpan, 1)
        send(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), fromSpan)
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, fromSpan + (toSpan - fromSpan) * i / 10)
        send(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), toSpan)
        send(MotionEvent.ACTION_UP, toSpan, 1)
        looper.idleFor(Duration.ofMillis(400))
    }

    @Test
    fun editsGroupLayerRotateLockAndDeleteAreUndone() {
        val canvas = canvasOf(rect("a", 20f, 20f), rect("b", 100f, 40f))
        // A long-press band selects a and b, and combineGroup below turns that selection into a
        // group, in order, taking both off the canvas.
        canvas.drag(10f, 10f, 200f, 100f, holdFirst = true)
        canvas.combineGroup()
        val group = canvas.getActiveObject() as GroupObject
        assertEquals(listOf("a", "b"), group._subObjects.map { it.id })
        assertEquals(null, canvas.getObjectById("a"))

        // One rotation step sets the angle from 0 to 90.
        canvas.rotateActiveObject()
        assertEquals(90f, group.angle)
        // Without an argument the lock toggles and returns the new state, true here.
        assertTrue(canvas.lockUnlockActiveObject()!!)
        assertTrue(group.isLockObject())
        assertEquals(true, canvas.lockUnlockActiveObject(true)) // an explicit lock keeps it locked
        assertTrue(group.isLockObject())
        canvas.adjustObjectLayer(ObjectLayerAction.BOTTOM, group)
        assertEquals(1, canvas.getObjectIndexById(group.id)) // the background stays under everything

        assertTrue(canvas.deleteActiveObject())
        assertEquals(null, canvas.getObjectById(group.id))
        // Three undos reach back past the group. By these assertions, the lock and layer changes
        // add no history entries of their own.
        canvas.undo() // delete
        canvas.undo() // rotate
        assertEquals(0f, canvas.obj(group.id).angle)
        canvas.undo() // group: the selection it was made from (and whose id it took) comes back
        assertTrue(canvas.obj(group.id) is ActiveSelectionObject)
    }

    @Test
    fun multiSelectAndGroupAreTheUnionOfTheirMembersAndPutThemBack() {
        // a spans 60..160 by 50..110 and b spans 243..333 by 167..217. The expected selection and
        // group box is the union of the members' own boxes.
        val canvas = canvasOf(rect("a", 60f, 50f, 100f, 60f), rect("b", 243f, 167f, 90f, 50f))
        val union = RectF(canvas.obj("a").boundingTransform).apply { union(canvas.obj("b").boundingTransform) }
        fun assertNear(expected: List<Float>, actual: List<Float>) = expected.zip(actual).forEach { (e, a) -> assertEquals(e, a, 0.01f) }
        fun RectF.edges() = listOf(left, top, right, bottom)
        // Checks each member's x and y against its start position shifted by (dx,dy).
        fun assertMembersAt(dx: Float, dy: Float) = assertNear(listOf(60f + dx, 50f + dy, 243f + dx, 167f + dy),
            listOf(canvas.obj("a").x, canvas.obj("a").y, canvas.obj("b").x, canvas.obj("b").y))
        // Taps (110,80) and (288,192), the centres of a and b.
        fun select() {
            canvas.enterExitMultiSelectMode(true, false) // 多选
            canvas.tap(110f, 80f)
            canvas.tap(288f, 192f)
        }
        select()
        assertNear(union.edges(), canvas.getActiveObject()!!.boundingTransform.edges())
        canvas.enterExitMultiSelectMode(false, false) // 退出多选
        assertMembersAt(0f, 0f)

        select()
        canvas.combineGroup() // 组合
        assertNear(union.edges(), canvas.getActiveObject()!!.boundingTransform.edges())
        // Undo then redo must bring back the group as the active object, because the cast below
        // depends on it.
        canvas.undo()
        canvas.redo()
        (canvas.getActiveObject() as GroupObject).setXYOffset(10f, 5f)
        canvas.uncombineGroup() // 解除组合
        assertMembersAt(10f, 5f)

        // taken from a group into a selection, an object leaves the group and stays off the canvas
        select()
        canvas.combineGroup()
        val group = canvas.getActiveObject() as GroupObject
        // The reference to a is taken while it is still inside the group, before the selection
        // changes.
        val a = group._subObjects.first { it.id == "a" }
        canvas.enterExitMultiSelectMode(false, false)
        canvas.addObjectAndSelect(ObjectHelper.fromPropsToObject(rect("d", 20f, 150f))!!)
        canvas.enterExitMultiSelectMode(true, false)
        // enterGroup moves a out of the group into the active selection, leaving only b in the
        // group.
        assertTrue((canvas.getActiveObject() as ActiveSelectionObject).enterGroup(a))
        assertEquals(listOf("b"), group._subObjects.map { it.id })
        assertEquals(null, canvas.getObjectById("a"))
        canvas.enterExitMultiSelectMode(false, false)

        // an object added in multi-select mode ends the mode, so the next tap just selects
        canvas.enterExitMultiSelectMode(true, false)
        canvas.addObjectAndSelect(ObjectHelper.fromPropsToObject(rect("c", 20f, 230f))!!)
        // After the (10,5) shift, a spans 70..170 by 55..115, so (120,85) is its centre.
        canvas.tap(120f, 85f)
        assertEquals("a", canvas.getActiveObject()!!.id)
    }

    @Test
    fun barcodesEncodeTheirFormatsDefaultContentAndKeepTheirSizeWhenMeasuredAgain() {
        // Every code format except QR is tested, each encoding its own default content.
        val formats = CodeFormat.entries - CodeFormat.QR_CODE
        // Barcodes are stacked 30 units apart, and the overlap does not matter because each is
        // looked up by id.
        val canvas = canvasOf(*formats.mapIndexed { i, format ->
            BarcodeObjectProps(id = format.name, x = 10f, y = 10f + i * 30f, width = 200f, height = 60f,
                format = format, content = format.defaultContent, textSize = 20f, strokeWidth = 4f)
        }.toTypedArray())
        for (format in formats) {
            val barcode = canvas.obj(format.name)
            assertEquals(format.name, true, barcode.toProps<BarcodeObjectProps>()!!.isGenCodeSuccess)
            // The first refresh settles the size. The second must return the same width and
            // height, so re-measuring does not grow or shrink the barcode.
            barcode.refreshObject(true)
            val size = barcode.width to barcode.height
            barcode.refreshObject(true) // measured again, it keeps its size
            assertEquals(format.name, size, barcode.width to barcode.height)
        }
    }

    @Test
    fun historyKeepsTheLastTwentyEdits() {
        val canvas = canvasOf(rect("r", 20f, 20f))
        repeat(25) {
            val r = canvas.obj("r") as InteractiveObject
            // The begin/end pair brackets the move so that each iteration records one history
            // entry.
            r.beginSetProps(ObjectProps.OBJECT_MOVE)
            r.setXYOffset(1f, 0f)
            r.endSetProps(ObjectProps.OBJECT_MOVE)
        }
        var undone = 0
        // undo returns false once history is empty. Twenty undos from x 45 (20 + 25 moves) leave x
        // at 25, because the oldest five moves were dropped.
        while (canvas.undo()) undone++
        assertEquals(20, undone)
        assertEquals(25f, canvas.obj("r").x, 0.01f)
    }

    @Test
    fun tableGainsARowFromItsPlusControlAndMergesOnlyConnectedCells() {
        val canvas = canvasOf(TableObjectProps(id = "t", x = 10f, y = 10f))
        val table = canvas.obj("t") as TableObject
        val height = table.height
        // The row's cell objects are kept so later assertions read the same instances after the
        // row insert and merge.
        val firstRow = table.tableData.rows[0].cells
        // The first tap selects the table so that its controls, including the row plus, are shown.
        canvas.tap(100f, 100f)
        // the row's plus sits a fixed on-screen distance below the bottom edge
        canvas.tap(table.boundingTransform.centerX(), table.boundingTransform.bottom + 100f / 3f / canvas.scale)
        assertEquals(4, table.tableData.rowSize())
        assertTrue(table.height > height)

        try {
            // AssertionError from fail() is an Error, not an Exception, so the catch below does
            // not swallow it.
            table.mergeCells(listOf(firstRow[0].id, firstRow[2].id))
            fail("cells that don't touch were merged")
        } catch (e: Exception) {
            assertEquals("单元格不连续，不能合并", e.message)
        }
        // Merging two adjacent cells gives the first a colSpan of 2 and marks the second as merged
        // into it.
        assertTrue(table.mergeCells(listOf(firstRow[0].id, firstRow[1].id)))
        assertEquals(2, firstRow[0].colSpan)
        assertTrue(firstRow[1].wasMergedCell())
        assertEquals(table.tableData.getSomeColumnsWidth(0, 2), firstRow[0].width)
    }

    @Test
    fun aLongPressDragOnARotatedTableSelectsTheCellsUnderTheFinger() {
        val canvas = canvasOf(TableObjectProps(id = "t", x = 100f, y = 100f, angle = 90f,
            tableData = TableData.genDefaultTable(120f, 60f, 3, 3)))
        val table = canvas.obj("t") as TableObject
        // where a point of a cell, [down] of its height from its top, is on the canvas, the table turned about its pivot
        fun at(row: Int, col: Int, down: Float = 0.5f) = table.tableData.rows[row].cells[col].let {
            PointF(table.x + it.offsetX + it.width / 2, table.y + it.offsetY + it.height * down).apply { rotate(table.angle, table.pivotTransform) }
        }
        canvas.tap(at(1, 1).x, at(1, 1).y)
        // The long-press drag runs from the centre of cell (0,0) to three quarters down cell
        // (1,1), covering a 2x2 block.
        canvas.drag(at(0, 0).x, at(0, 0).y, at(1, 1, 0.75f).x, at(1, 1, 0.75f).y, holdFirst = true)
        // Each selected cell is reduced to its (y, x) pair and compared as (row, column).
        assertEquals(setOf(0 to 0, 0 to 1, 1 to 0, 1 to 1),
            table.getSelectedCellsIds().map { id -> table.tableData.getOneCellById(id)!!.let { it.y to it.x } }.toSet())
    }

    @Test
    fun anArcRunsFromTheCurrentPointToItsEndOnTheSideItsFlagsPick() {
        // Commands use fractions of the 100x100 rect, so the move starts at (50,0). computeBounds
        // with exact true measures the curve itself rather than its control points.
        fun bounds(vararg arc: PathCommandArcTo) = RectF().also {
            PathCommand.toPath(RectF(0f, 0f, 100f, 100f), Path(), listOf(PathCommandMoveTo(0.5f, 0f)) + arc).computeBounds(it, true)
        }
        // The tolerance is 0.5 units, and the actual rect is the failure message.
        fun assertNear(expected: RectF, actual: RectF) =
            listOf(expected.left to actual.left, expected.top to actual.top, expected.right to actual.right, expected.bottom to actual.bottom)
                .forEach { (e, a) -> assertEquals("$actual", e, a, 0.5f) }
        // half an ellipse 50 tall and 25 wide, its long axis turned upright, clockwise from the top: the right half
        assertNear(RectF(50f, 0f, 75f, 100f), bounds(PathCommandArcTo(0.5f, 0.25f, 90f, false, true, 0.5f, 1f)))
        // anticlockwise, then back up a second half: the whole circle
        assertNear(RectF(0f, 0f, 100f, 100f), bounds(PathCommandArcTo(0.5f, 0.5f, 0f, false, false, 0.5f, 1f),
            PathCommandArcTo(0.5f, 0.5f, 0f, false, false, 0.5f, 0f)))
    }

    @Test
    fun toDataThenFromDataToObjectGivesTheSameObjects() {
        val canvas = canvasOf(
            TextObjectProps(id = "text", x = 10f, y = 10f, width = 120f, height = 30f, content = "Hi", isBold = true),
            QRCodeObjectProps(id = "qrcode", x = 220f, y = 60f, width = 70f, height = 70f),
            rect("rect", 10f, 150f).apply { angle = 30f; flipX = true },
            TableObjectProps(id = "table", x = 10f, y = 200f),
        )
        // toData returns a map keyed by CanvasPropsFields values, and the width comes back as the
        // 400 the canvas was built with.
        val data = canvas.toData()
        assertEquals(400f, data[CanvasPropsFields.WIDTH.value])
        @Suppress("UNCHECKED_CAST")
        val objects = data[CanvasPropsFields.OBJECTS.value] as List<Map<String, Any?>>
        // Each map is rebuilt into an object, and !! fails the test for any map that cannot be
        // rebuilt.
        val copies = objects.map { ObjectHelper.fromDataToObject(it)!! }
        assertEquals(objects.map { it[ObjectProps.ID.value] }, copies.map { it.id })
        // Bitmap values are dropped before comparing, because Bitmap keeps Object's identity
        // equals and rebuilt bitmaps would never match.
        assertEquals(objects.map { it.filterValues { v -> v !is Bitmap } },
            copies.map { it.toData().filterValues { v -> v !is Bitmap } })
    }

    @Test
    fun codeFormatChangeKeepsOnlyContentTheFormatCanEncode() {
        // A fixed data source is set alongside content, so the format changes below act on a fixed
        // value.
        val canvas = canvasOf(BarcodeObjectProps(id = "b", x = 10f, y = 10f, width = 200f, height = 60f,
            format = CodeFormat.CODE_128, content = "12345670", data = ObjectData(ObjectDataType.FIXED, "12345670")))
        val barcode = canvas.obj("b") as BarcodeObject
        // The 8 digits are kept when switching to EAN_8.
        barcode.format = CodeFormat.EAN_8
        assertEquals("12345670", barcode.content)
        // EAN_13 does not keep the 8 digits, and the content falls back to that format's default,
        // which toProps then reports.
        barcode.format = CodeFormat.EAN_13
        assertEquals(CodeFormat.EAN_13.defaultContent, barcode.content)
        val props = barcode.toProps<BarcodeObjectProps>()
        assertEquals(CodeFormat.EAN_13, props.format)
        assertEquals(CodeFormat.EAN_13.defaultContent, props.content)
    }

    @Test
    fun flipMirrorsTheImageOnItsOwnAxis() {
        // The left half (x 0..9) is red and the right half (x 10..19) is blue.
        val half = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.RED)
            for (x in 10 until 20) for (y in 0 until 20) setPixel(x, y, Color.BLUE)
        }
        val canvas = canvasOf(ImageObjectProps(id = "i", x = 0f, y = 0f, width = 100f, height = 50f,
            originBitmap = half, flipX = true))
        val thumbnail = canvas.genBitmap(0.5f)
        // In the 1:1 thumbnail of a 100x50 image at the origin, x 35 lies in the left half and x
        // 65 in the right. After the flip, the left shows blue and the right shows red.
        assertEquals(Color.BLUE, thumbnail.getPixel(35, 25))
        assertEquals(Color.RED, thumbnail.getPixel(65, 25))
    }

    @Test
    fun renderCanvasDrawsALabelOffScreenInItsOptions() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The output is JPEG at 200x100, and the bitmap comes out at exactly those pixel
        // dimensions with no view scaling.
        val render = RenderCanvas(activity, RenderCanvasOptions(ImageFormat.JPEG, 200f, 100f))
        render.add(ObjectHelper.fromPropsToObject(rect("r", 20f, 20f))!!)
        val bitmap = render.genBitmap()
        assertEquals(200, bitmap.width)
        assertEquals(100, bitmap.height)
        assertEquals(Color.WHITE, render.drawingView.canvasBackgroundColor)
        // The rect spans 20..80 by 20..60, and the scanned area adds a 5-unit margin around it.
        assertTrue(bitmap.inked(RectF(15f, 15f, 85f, 65f), 1f))
    }

    @Test
    fun textAndBarcodeDrawInTheirBoxesWhenTheViewIsDrawnBelowAnother() {
        val canvas = canvasOf(TextObjectProps(id = "text", x = 40f, y = 120f, content = "Label 标签"),
            BarcodeObjectProps(id = "barcode", x = 220f, y = 150f, width = 150f, height = 60f, content = "12345678"))
        // software drawing, as a parent draws its child: translated to where the view sits, here under a 100px bar
        val shot = Bitmap.createBitmap(800, 700, Bitmap.Config.ARGB_8888)
        // draw is called directly on a software canvas that is already translated 100 px down.
        canvas.draw(android.graphics.Canvas(shot).apply { translate(0f, 100f) })
        // Cropping away the bar gives a bitmap that lines up with the view, and the label shown at
        // 2x gives the scale of 2 below.
        val view = Bitmap.createBitmap(shot, 0, 100, 800, 600)
        for (id in listOf("text", "barcode")) {
            val box = canvas.obj(id).boundingTransform
            assertTrue(id, view.inked(box, 2f))
            // The column strip from the view top down to each box must stay white, so nothing is
            // painted above where the object belongs.
            assertFalse(id, view.inked(RectF(box.left, 0f, box.right, box.top), 2f))
        }
    }
}
