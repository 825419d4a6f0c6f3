/*
 * Drives the real EditorActivity and its EditorFragment under Robolectric against a
 * LabelTestServer started for each test. open() logs the demo user in through the label list
 * screen, then opens the editor on an empty 400 by 300 label and waits for its loading view to go.
 * Helpers walk view trees to find views by type or text, and they tap rows of RecyclerViews. Other
 * helpers open tabs of the props panel and of picker sheets, and send synthetic touch events to
 * the canvas and to buttons. Each step waits on a named condition before the next, and state is
 * read back through the activity's view model and the canvas's props.
 */
package com.pelbelio.editor.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.pelbelio.editor.R
import com.pelbelio.editor.data.Label
import com.pelbelio.editor.ui.datapicker.CodeVariablePickerFragment
import com.pelbelio.editor.ui.datapicker.TextVariableDataPickerFragment
import com.pelbelio.editor.ui.imagepicker.IconPickerFragment
import com.pelbelio.editor.ui.props.*
import com.pelbelio.editor.viewmodel.EditorViewModel
import com.pelbelio.fabric.canvas.DrawingCanvas
import com.pelbelio.fabric.config.CodeConfig
import com.pelbelio.fabric.data.BarcodeObjectProps
import com.pelbelio.fabric.data.DrawingCanvasProps
import com.pelbelio.fabric.data.FabricObjectProps
import com.pelbelio.fabric.data.GroupObjectProps
import com.pelbelio.fabric.data.ImageObjectProps
import com.pelbelio.fabric.data.PathObjectProps
import com.pelbelio.fabric.data.QRCodeObjectProps
import com.pelbelio.fabric.data.TableObjectProps
import com.pelbelio.fabric.data.TableVariableObjectProps
import com.pelbelio.fabric.data.TextObjectProps
import com.pelbelio.fabric.enums.CanvasDrawingBackgroundShape
import com.pelbelio.fabric.enums.ObjectAlignLocation
import com.pelbelio.fabric.enums.ObjectDataType
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.fabric.enums.ObjectShapeType
import com.pelbelio.fabric.enums.ObjectTextPosition
import com.pelbelio.fabric.enums.PropsEventStatus
import com.pelbelio.fabric.enums.QRCodeErrorLevel
import com.pelbelio.fabric.enums.TableVariableDirection
import com.pelbelio.fabric.shapes.TextObject
import com.pelbelio.labelui.LabelTestServer
import com.pelbelio.labelui.LabelTestServer.waitUntil
import com.pelbelio.labelui.ui.editor.EditorActivity
import com.pelbelio.labelui.ui.labelsetting.LabelSettingActivity
import com.pelbelio.mhgplusapp.ui.labellist.MhgPlusLabelListActivity
import com.pelbelio.stubserver.StubServer
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** EditorFragment in labelui's EditorActivity with a label, against the stand-in server: menus, pickers, bars and panels. */
@RunWith(RobolectricTestRunner::class)
class EditorScreenTest {
    /**
     * A new server for each test, started in open() and stopped in close().
     */
    private lateinit var server: StubServer
    private lateinit var controller: ActivityController<EditorActivity>
    private lateinit var host: EditorActivity
    private lateinit var editor: EditorFragment
    /**
     * The getter looks the view model up on every use, so after recreate() it returns the new
     * activity's instance.
     */
    private val viewModel get() = ViewModelProvider(host)[EditorViewModel::class.java]
    /**
     * The cast fails the test if the view model's canvas is not a DrawingCanvas.
     */
    private val canvas get() = viewModel.drawingCanvas as DrawingCanvas

    @Before
    fun open() {
        server = LabelTestServer.start()
        val app = RuntimeEnvironment.getApplication()
        // the label list logs the demo user in before it opens the editor
        val list = Robolectric.buildActivity(MhgPlusLabelListActivity::class.java,
            Intent(app, MhgPlusLabelListActivity::class.java).putExtra("authCode", "demo-auth-code")).setup().get()
        // The login counts as done once the list's loading view is GONE.
        waitUntil("login") { list.findViewById<View>(com.pelbelio.mhgplusapp.R.id.wrapper_loading).visibility == View.GONE }
        val label = Label.defaultLabel.apply { data = """{"width":400,"height":300,"objects":[]}""" }
        // setup() takes the editor through create, start and resume with the label in its intent.
        controller = Robolectric.buildActivity(EditorActivity::class.java, Intent(app, EditorActivity::class.java).putExtra("label", label)).setup()
        loaded()
    }

    private fun loaded() {
        // This is called again after recreate(), so host and editor always point at the current
        // activity and fragment.
        host = controller.get()
        waitUntil("label loaded") { host.findViewById<View>(com.pelbelio.labelui.R.id.wrapper_init_loading_state).visibility == View.GONE }
        // The editor fragment is found by its container id in the host activity.
        editor = host.supportFragmentManager.findFragmentById(com.pelbelio.labelui.R.id.fragment_container) as EditorFragment
    }

    @After
    fun close() = server.stop()

    private fun view(id: Int): View = editor.requireView().findViewById(id)

    /** The server's banner image, as a local file the user picked. */
    private fun banner() = File(host.cacheDir, "banner.png").apply { writeBytes(File("stubs/server/data/files/images/banner.png").readBytes()) }

    /**
     * The first entry is the background object. Dropping it leaves only objects the test added, in
     * canvas order.
     */
    private fun objects(): List<FabricObjectProps> = canvas.toDataProps(DrawingCanvasProps()).objects!!.drop(1)

    /**
     * This is a depth-first walk that lists the view itself before its children.
     */
    private fun View.tree(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).tree() } } ?: emptyList())

    private inline fun <reified T : View> View.all(): List<T> = tree().filterIsInstance<T>()

    /**
     * The match is on the exact whole text, and the first TextView in tree order wins.
     */
    private fun View.text(text: String): View? = all<TextView>().firstOrNull { it.text.toString() == text }

    /** Taps the row of a list at [position], scrolled into view first. */
    private fun RecyclerView.tap(position: Int) {
        // A RecyclerView has holders only for rows laid out on screen. The row is scrolled into
        // view, and the test waits for its holder before clicking it.
        scrollToPosition(position)
        waitUntil("row $position") { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun menu(title: String) {
        val menus = view(R.id.rv_editor_menu) as RecyclerView
        // Each index is scrolled into view in turn until its row shows a TextView with the title.
        // first() fails the test if no menu row has it.
        menus.tap((0 until menus.adapter!!.itemCount).first {
            menus.scrollToPosition(it)
            waitUntil("menu $it") { menus.findViewHolderForAdapterPosition(it) != null }
            menus.findViewHolderForAdapterPosition(it)!!.itemView.text(title) != null
        })
    }

    /** Opens the props panel's tab [index] and returns its page fragment, once it is a [T]. */
    private inline fun <reified T : Fragment> panel(index: Int): T {
        // The props panel appears only after an object becomes active, so the test first waits for
        // it to exist with a view.
        waitUntil("props panel") { editor.childFragmentManager.fragments.any { it is EditorPropsFragment && it.view != null } }
        val props = editor.childFragmentManager.fragments.filterIsInstance<EditorPropsFragment>().single()
        // The first child of tab_layout holds one view per tab, in tab order.
        val tabs = props.requireView().findViewById<ViewGroup>(R.id.tab_layout).getChildAt(0) as ViewGroup
        waitUntil("tab $index") { tabs.childCount > index }
        tabs.getChildAt(index).performClick()
        // FragmentStateAdapter tags each page "f" plus its item id, and the id is the position by
        // default. The wait also checks the page's type and that it has a view.
        waitUntil("page $index") { props.childFragmentManager.findFragmentByTag("f$index").let { it is T && it.view != null } }
        return props.childFragmentManager.findFragmentByTag("f$index") as T
    }

    /**
     * A shortcut that returns just the root view of the opened page.
     */
    private inline fun <reified T : Fragment> page(index: Int): View = panel<T>(index).requireView()

    /** The picker sheet of type [T] that the editor shows, once its view is there. */
    private inline fun <reified T : DialogFragment> sheet(): T {
        // Pickers open as child DialogFragments of the editor. single() fails if two of the same
        // type are open.
        waitUntil(T::class.simpleName!!) { editor.childFragmentManager.fragments.any { it is T && it.view != null } }
        return editor.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /** Turns a tabbed picker to the tab titled [title] and returns that page's fragment. */
    private fun Fragment.tab(title: String): Fragment {
        val tabs = requireView().findViewById<ViewGroup>(R.id.tab_layout)
        waitUntil("tab $title") { tabs.text(title) != null }
        tabs.text(title)!!.performClick()
        // The tab's index in its strip gives the "f" tag of its page.
        val index = (tabs.getChildAt(0) as ViewGroup).indexOfChild(tabs.text(title))
        waitUntil("page $title") { childFragmentManager.findFragmentByTag("f$index")?.view != null }
        return childFragmentManager.findFragmentByTag("f$index")!!
    }

    /** The list of a page, once the server's items are in it. */
    private fun Fragment.list(): RecyclerView = requireView().all<RecyclerView>().first().also {
        // The wait lasts until the adapter holds items, which means the server's data has arrived.
        waitUntil("items of ${javaClass.simpleName}") { (it.adapter?.itemCount ?: 0) > 0 }
    }

    /** Picks a row in each column of the latest wheel picker and confirms. */
    private fun pick(vararg rows: Int) {
        // The newest dialog is taken to be the wheel picker just opened.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // zip pairs columns with rows by position. Extra rows or extra columns are ignored.
        dialog.all<ListView>().zip(rows.toList()).forEach { (list, row) ->
            list.performItemClick(list.adapter.getView(row, null, list), row, row.toLong())
        }
        // The button is found by its exact label text.
        dialog.all<Button>().first { it.text == "确定" }.performClick()
    }

    /**
     * The index is the tool's position in the operation bar. The tests' comments name the tool at
     * each index.
     */
    private fun op(index: Int) = (view(R.id.rv_editor_operation) as RecyclerView).tap(index)

    /** A tap on the canvas at a point of the label (label coordinates). */
    private fun tapCanvas(x: Float, y: Float) {
        // mapPoints converts label coordinates to view coordinates through the canvas's current
        // transform.
        val p = floatArrayOf(x, y).also { canvas.viewportTransform.mapPoints(it) }
        val down = SystemClock.uptimeMillis()
        canvas.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, p[0], p[1], 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        canvas.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, p[0], p[1], 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)) // past the double-tap wait
    }

    /**
     * This taps the middle of the object's box: for x 20 and width 100, x becomes 70.
     */
    private fun tapCanvas(o: FabricObjectProps) = tapCanvas(o.x!! + o.width!! / 2, o.y!! + o.height!! / 2)

    private fun addText(content: String, align: ObjectAlignLocation) {
        viewModel.createObject("text", mapOf(ObjectProps.CONTENT to content))
        // The wait lasts until the new text is active, because the alignment below acts on the
        // active object.
        waitUntil("text $content") { (canvas.getActiveObject() as? TextObject)?.content == content }
        viewModel.setObjectProps(ObjectProps.OBJECT_ALIGN_LOCATION, align, PropsEventStatus.ONCE)
    }

    /** The props panel's tab titled [title], opened. */
    private inline fun <reified T : Fragment> panel(title: String): T {
        val props = editor.childFragmentManager.fragments.filterIsInstance<EditorPropsFragment>().single()
        val tabs = props.requireView().findViewById<ViewGroup>(R.id.tab_layout).getChildAt(0) as ViewGroup
        waitUntil("tab $title") { tabs.text(title) != null }
        // This finds the index of the titled tab and reuses the index-based panel.
        return panel(tabs.indexOfChild(tabs.text(title)))
    }

    /**
     * The cast to T fails the test if the active object is of another kind.
     */
    private inline fun <reified T : FabricObjectProps> active(): T = canvas.getActiveObject()!!.toProps<FabricObjectProps>() as T

    /**
     * The row's click target is its child with the id "wrapper", not the row itself.
     */
    private fun View.more() = findViewById<View>(R.id.wrapper).performClick()

    /** Types [text] into the text popup and confirms it. */
    private fun typeText(text: String) {
        // The popup is the newest dialog, and it must be showing before its views are used.
        waitUntil("text popup") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val popup = ShadowDialog.getLatestDialog().window!!.decorView
        popup.findViewById<EditText>(R.id.et_text).setText(text)
        popup.findViewById<View>(R.id.btn_ok).performClick()
    }

    /** Presses the button for [ms] milliseconds: a tap when short, a repeating press when long. */
    private fun View.press(ms: Long) {
        val t = SystemClock.uptimeMillis()
        // The events land at (5, 5), inside the button.
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        // Idling the looper for ms between down and up lets a repeating press fire several times.
        // A short wait yields a single step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        // The up event's time is t + ms, so the gesture lasts as long as the looper was advanced.
        dispatchTouchEvent(MotionEvent.obtain(t, t + ms, MotionEvent.ACTION_UP, 5f, 5f, 0))
        waitUntil("press") { true }
    }

    /** Taps the cell in row [row], column [col] of the active table. */
    private fun tapCell(row: Int, col: Int) {
        val table = active<TableObjectProps>()
        val data = table.tableData!!
        // The tap aims at the middle of the cell. getSomeColumnsWidth(0, col) gives the offset of
        // the column, plus half of the column's own width, and the same is done for the row.
        tapCanvas(table.x!! + data.getSomeColumnsWidth(0, col) + data.getOneColumnWidth(col) / 2,
            table.y!! + data.getSomeRowsHeight(0, row) + data.getOneRowHeight(row) / 2)
        // In activeTableCellsData, y is the row and x the column. The wait ends when exactly that
        // one cell is active.
        waitUntil("cell $row,$col") { viewModel.activeTableCellsData.value?.singleOrNull()?.let { it.y == row && it.x == col } == true }
    }

    /**
     * single() fails if no cell or more than one cell is active.
     */
    private fun cell() = viewModel.activeTableCellsData.value!!.single()

    private fun actionbar(id: Int) = view(id).performClick()

    /** Taps the row [row] of the latest popup list (XPopup's attach list). */
    private fun popup(row: Int) {
        waitUntil("popup") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The popup must hold exactly one ListView.
        val list = ShadowDialog.getLatestDialog().window!!.decorView.all<ListView>().single()
        list.performItemClick(list.adapter.getView(row, null, list), row, row.toLong())
    }

    /** A tap on a seek bar at [fraction] of its width, as the user's finger would set it. */
    private fun View.seekTo(fraction: Float) {
        // The point lies along the track inside the padding. With width 200 and padding 10 on each
        // side, 0.5 gives 10 + 180 * 0.5 = 100.
        val x = paddingLeft + (width - paddingLeft - paddingRight) * fraction
        val t = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, height / 2f, 0))
        // Down and up arrive 50 ms apart with no looper idle in between, so this is a tap at that
        // spot, not a drag.
        dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, height / 2f, 0))
    }

    /** The editor with objects on it, drawn into <build dir>/editor-screenshot.png. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    fun screenshotShowsTheEditorLaidOut() {
        // The banner copy is added as a picked local image.
        val banner = banner()
        // one at a time, as a user adds them: each shows the props panel
        listOf<() -> Unit>({ viewModel.addImageObject(banner.path) }, { viewModel.addCodeVariableObject(ObjectDataType.FIXED, true, null) },
            { viewModel.addCodeVariableObject(ObjectDataType.FIXED, false, null) }, { viewModel.createObject("text", mapOf(ObjectProps.CONTENT to "Label 标签")) })
            .zip(listOf(ObjectAlignLocation.RIGHT, ObjectAlignLocation.BOTTOM, ObjectAlignLocation.HORIZONTAL_CENTER, ObjectAlignLocation.LEFT))
            .forEach { (add, align) ->
                add()
                // The lambdas are zipped with alignments, so the image, the QR code, the barcode
                // and the text each go to a different side.
                waitUntil("added") { true }
                // This acts on the object just added, which is the active one.
                viewModel.setObjectProps(ObjectProps.OBJECT_ALIGN_LOCATION, align, PropsEventStatus.ONCE)
            }
        // The close button is clicked only once the panel shows it.
        view(R.id.btn_close_props).let { waitUntil("panel") { it.isShown }; it.performClick() }
        waitUntil("panel closed") { view(R.id.props_container).visibility == View.INVISIBLE }

        val root = host.window.decorView
        // The whole decor view is drawn into an ARGB bitmap the size of the window.
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        // test-classes/com/android/tools/test_config.properties lies in the build dir
        val buildDir = File(javaClass.getResource("/com/android/tools/test_config.properties")!!.toURI()).parentFile.parentFile.parentFile.parentFile.parentFile
        // The PNG is written at full quality, and the file is overwritten on each run.
        File(buildDir, "editor-screenshot.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The menu shows its items and the label's objects are drawn in the canvas.
        val menus = view(R.id.rv_editor_menu) as RecyclerView
        // At least five menu items must be laid out and visible.
        assertTrue(menus.isShown && menus.childCount >= 5)
        // The container's window position gives the y offset of the canvas area inside the bitmap.
        val area = IntArray(2).also { view(R.id.drawing_canvas_container).getLocationInWindow(it) }
        // Every fourth pixel is sampled in x across the whole window and in y down the canvas
        // area. A sample counts as dark when its luminance is below 0.2.
        val dark = (0 until view(R.id.drawing_canvas_container).height step 4).sumOf { y ->
            (0 until root.width step 4).count { x -> Color.luminance(shot.getPixel(x, area[1] + y)) < 0.2f }
        }
        // More than 500 dark samples shows that objects were actually drawn, not just an empty
        // canvas.
        assertTrue("dark pixels: $dark", dark > 500)
    }

    @Test
    fun operationBarActsOnTheCanvas() {
        // Two texts on opposite sides, so the two never overlap. "B" is added last and stays
        // active.
        addText("A", ObjectAlignLocation.LEFT)
        addText("B", ObjectAlignLocation.RIGHT)
        val active = canvas.getActiveObject() as TextObject

        op(6) // 旋转
        // Rotation runs through the view model, so the angle is polled rather than read at once.
        waitUntil("rotated") { active.angle == 90f }
        // The same tool toggles: the first press locks the object and the second unlocks it.
        op(5) // 锁定
        assertTrue(active.isLockObject())
        op(5) // 解锁
        assertFalse(active.isLockObject())
        op(7) // 复制
        // The count excludes the background, so 3 means the copy was added to the two texts.
        waitUntil("copied") { objects().size == 3 }
        op(4) // 删除
        waitUntil("deleted") { objects().size == 2 }
        op(0) // 撤销
        waitUntil("undone") { objects().size == 3 }
        op(1) // 重做
        waitUntil("redone") { objects().size == 2 }

        // After the redo the two texts remain, in canvas order: "A" then "B".
        val (a, b) = objects()
        tapCanvas(b)
        // Multi-select starts from the object already selected, and the next tap adds "a".
        op(2) // 多选, from the selected object on
        tapCanvas(a)
        op(3) // 组合
        // Grouping leaves a single group in place of the two texts.
        waitUntil("grouped") { objects().map { it.type } == listOf("group") }
        op(3) // 解除组合
        // Ungrouping gives back two text objects.
        waitUntil("ungrouped") { objects().map { it.type } == listOf("text", "text") }
    }

    @Test
    fun actionBarZoomsSetsUpTheCanvasSavesAndExits() {
        actionbar(R.id.btn_scale)
        // Row 4 of the scale popup sets the zoom to 2, shown as "200%".
        popup(4) // 200%
        waitUntil("zoomed") { (view(R.id.tv_scale) as TextView).text.toString() == "200%" }
        assertEquals(2f, canvas.zoom, 0.01f)

        assertEquals(View.INVISIBLE, view(R.id.print_button_wrapper).visibility) // printing is Kuntie's alone
        actionbar(R.id.btn_setting)
        // This peeks at the next activity started for a result without consuming it.
        waitUntil("settings") { shadowOf(host).peekNextStartedActivityForResult()?.intent?.component?.className == LabelSettingActivity::class.java.name }

        actionbar(R.id.btn_more)
        popup(0) // 画布背景设置
        // Half of the transparency bar's width must give an alpha of 0.5.
        page<EditorPropsCanvasSettingFragment>(0).findViewById<View>(R.id.transparent_seekbar).seekTo(0.5f)
        assertEquals(0.5f, canvas.toSettingProps().viewportBackgroundColor!!.alpha(), 0.02f)
        // This is page 1 of the same panel, where the oval button sets the background shape.
        page<EditorPropsLabelBgFragment>(1).findViewById<View>(R.id.rb_shape_oval).performClick()
        assertEquals(CanvasDrawingBackgroundShape.OVAL, canvas.toSettingProps().backgroundShape)

        actionbar(R.id.btn_back)
        waitUntil("exit dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // The positive button of the exit dialog makes the host activity finish.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("finished") { host.isFinishing }

        // The save button still works on the finishing activity, and the toast text confirms the
        // save.
        actionbar(R.id.save_button_wrapper) // the host saves it on the server
        waitUntil("saved") { ShadowToast.getTextOfLatestToast() == "保存标签成功" }
    }

    @Test
    fun textPanelsChangeTheText() {
        viewModel.createObject("text", mapOf(ObjectProps.CONTENT to "Hi"))
        page<EditorPropsTextDataFragment>(0).apply {
            findViewById<View>(R.id.btn_text).more()
            typeText("World")
            // The edit is applied asynchronously, so the content is polled.
            waitUntil("content") { active<TextObjectProps>().content == "World" }
            findViewById<View>(R.id.rb_data_type_datetime).performClick()
            findViewById<View>(R.id.btn_date_format).more()
            // Row 1 of the date format wheel gives the title checked next.
            pick(1)
            assertEquals("2025/01/01", active<TextObjectProps>().data?.dateFormat?.title)
            findViewById<View>(R.id.rb_data_type_mhg_plus).performClick()
            findViewById<View>(R.id.btn_data).more()
            // Two columns are picked at once: row 1 in the first and row 0 in the second.
            pick(1, 0) // 店铺 / 店铺名称
            assertEquals("shop_name", active<TextObjectProps>().data?.dataName)
        }
        page<EditorPropsTextStyleFragment>(1).findViewById<View>(R.id.btn_bold).performClick()
        assertTrue(active<TextObjectProps>().isBold!!)
        // Row 0 of the tab's font list is the font "Arvo", applied once it has been fetched.
        panel<EditorPropsFontWrapFragment>(2).tab("西文字体").list().tap(0)
        waitUntil("font") { active<TextObjectProps>().font == "Arvo" }
        page<EditorPropsStrokeFillFragment>(3).findViewById<View>(R.id.btn_border_color_red).performClick()
        assertEquals(Color.RED, active<TextObjectProps>().stroke)
        page<EditorPropsLayoutFragment>(4).apply {
            findViewById<View>(R.id.btn_align_bottom).performClick()
            // Aligning to the bottom puts y plus height at the label's height of 300, within 2.
            val bottom = active<TextObjectProps>().y!!
            assertEquals(300f, bottom + active<TextObjectProps>().height!!, 2f)
            findViewById<View>(R.id.btn_move_up).press(50)
            val once = bottom - active<TextObjectProps>().y!!
            // A short press must move the object up at least once.
            assertTrue(once > 0)
            findViewById<View>(R.id.btn_move_up).press(1500)
            // A 1500 ms hold must move it more than three times as far as the single step.
            assertTrue(bottom - active<TextObjectProps>().y!! > 3 * once)
        }
    }

    @Test
    fun imageCodeAndShapePanelsChangeTheirObject() {
        val banner = banner()
        viewModel.addImageObject(banner.path)
        page<EditorPropsImageFragment>(0).findViewById<RecyclerView>(R.id.rv).apply {
            waitUntil("my pictures") { adapter!!.itemCount > 0 }
            tap(0) // the add tile opens the album
        }
        // This consumes the album intent that the add tile started, so it can be answered.
        val album = shadowOf(host).nextStartedActivityForResult
        val picked = File(host.cacheDir, "picked.png").apply { writeBytes(banner.readBytes()) }
        // The result carries a file Uri, and the editor must take it as the image's local path.
        shadowOf(host).receiveResult(album.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        waitUntil("album image") { active<ImageObjectProps>().imagePath == picked.path }
        page<EditorPropsImageFragment>(1).findViewById<RecyclerView>(R.id.rv).apply {
            waitUntil("recommended images") { adapter!!.itemCount > 0 }
            tap(0)
        }
        // Row 0 of the recommended tab is the server's banner, referenced by URL rather than by
        // local path.
        waitUntil("recommended image") { active<ImageObjectProps>().imageUrl == server.baseUrl() + "files/images/banner.png" }
        page<EditorPropsImageStyleFragment>(2).findViewById<View>(R.id.rb_flip_x).performClick()
        assertTrue(active<ImageObjectProps>().flipX!!)

        viewModel.addCodeVariableObject(ObjectDataType.FIXED, false, null)
        page<EditorPropsCodeDataFragment>(0).findViewById<View>(R.id.btn_code_format).more()
        // Row 1 of the format wheel must match CodeConfig.Barcode[1].
        pick(1)
        assertEquals(CodeConfig.Barcode[1], active<BarcodeObjectProps>().format)
        page<EditorPropsBarcodeStyleFragment>(1).findViewById<View>(R.id.rb_text_position_top).performClick()
        assertEquals(ObjectTextPosition.TOP, active<BarcodeObjectProps>().textPosition)

        viewModel.addCodeVariableObject(ObjectDataType.FIXED, true, null)
        page<EditorPropsQRCodeStyleFragment>(1).findViewById<View>(R.id.rb_error_level_30).performClick()
        // The "30" button must map to QR error level H.
        assertEquals(QRCodeErrorLevel.H, active<QRCodeObjectProps>().errorLevel)

        // The new path is a rounded rectangle, so page 1 offers the rounded-size bar.
        viewModel.createObject("path", mapOf(ObjectProps.PATH_SHAPE_TYPE to ObjectShapeType.ROUNDED_RECTANGLE))
        page<EditorPropsPathStyleFragment>(1).apply {
            findViewById<View>(R.id.btn_bg_color_red).performClick()
            findViewById<View>(R.id.seekbar_rounded_size).seekTo(0.5f)
        }
        assertEquals(Color.RED, active<PathObjectProps>().fillColor)
        // Half the rounded-size bar gives 25, within 0.5.
        assertEquals(25f, active<PathObjectProps>().roundedSize!!, 0.5f)
    }

    @Test
    fun tablePanelsAndTheTableVariablePicker() {
        viewModel.addTableObject(false, TableVariableDirection.HORIZONTAL)
        waitUntil("table") { canvas.getActiveObject() != null }
        // Cell (1, 1) lies away from the table's edges.
        tapCell(1, 1) // away from the corners, where the table's controls are
        page<EditorPropsTableCellDataFragment>(1).apply {
            findViewById<View>(R.id.btn_text).more()
            typeText("X")
        }
        // The typed text reaches the active cell through the view model, so it is polled.
        waitUntil("cell text") { cell().text == "X" }
        page<EditorPropsTableCellStyleFragment>(2).findViewById<View>(R.id.btn_bold).performClick()
        waitUntil("cell bold") { cell().textStyle?.isBold == true }
        page<EditorPropsTableStyleFragment>(3).findViewById<View>(R.id.btn_insert_row).performClick()
        // The default table has three rows, so one insert makes four.
        waitUntil("row inserted") { active<TableObjectProps>().tableData!!.rowSize() == 4 }

        viewModel.addTableObject(true, TableVariableDirection.VERTICAL)
        // The table with variables reports its object type as "tableVariable".
        waitUntil("variable table") { canvas.getActiveObject()?.objectType == "tableVariable" }
        page<EditorPropsTableTypeFragment>(0).findViewById<View>(R.id.rb_variable_direction_horizontal).performClick()
        assertEquals(TableVariableDirection.HORIZONTAL, active<TableVariableObjectProps>().variableDirection)
        tapCell(1, 1)
        page<EditorPropsTableCellDataFragment>(1).apply {
            findViewById<View>(R.id.rb_data_type_mhg_plus).performClick()
            // The mhg_plus data type must be chosen before the table variable button opens its
            // wheel.
            findViewById<View>(R.id.btn_table_variable).more()
        }
        pick(0) // 商品明细
        // The chosen entry binds the cell's data to "goods_list".
        waitUntil("table variable") { cell().data?.dataName == "goods_list" }
    }

    @Test
    fun multiSelectionPanelsStyleEachObjectAndTheEmptyPanelOpens() {
        addText("A", ObjectAlignLocation.LEFT)
        val banner = banner()
        viewModel.addImageObject(banner.path)
        // The image is moved to the right so the two objects never overlap and each tap hits only
        // one.
        viewModel.setObjectProps(ObjectProps.OBJECT_ALIGN_LOCATION, ObjectAlignLocation.RIGHT, PropsEventStatus.ONCE)
        val (text, image) = objects()
        tapCanvas(text)
        op(2) // 多选
        tapCanvas(image)
        // While both are selected, the active props are a GroupObjectProps holding the two
        // objects.
        waitUntil("both selected") { (viewModel.activeObjectProps.value as? GroupObjectProps)?.objects?.size == 2 }

        panel<EditorPropsMultiTextStyleFragment>("文字样式").requireView().findViewById<View>(R.id.btn_bold).performClick()
        panel<EditorPropsMultiImageStyleFragment>("图片样式").requireView().findViewById<View>(R.id.rb_flip_x).performClick()
        // Leaving multi-select must keep the styles and give back the two separate objects.
        op(2) // 退出多选
        waitUntil("selection left") { objects().size == 2 }
        assertTrue((objects()[0] as TextObjectProps).isBold!!)
        assertTrue((objects()[1] as ImageObjectProps).flipX!!)

        // The empty page is built through the same factory the panel uses, with no arguments.
        val empty = EditorPropsBaseFragment.createFragment<EditorPropsEmptyFragment>(EditorPropsEmptyFragment::class, null)
        host.supportFragmentManager.beginTransaction().add(com.pelbelio.labelui.R.id.fragment_container, empty).commitNow()
        // The fragment shares the activity's EditorViewModel instance, not a new one.
        assertEquals(viewModel, empty.binding.viewModel)
    }

    @Test
    fun menusAndPickersAddTheirObjects() {
        menu("文字")
        // Choosing the fixed data type is what adds the text to the canvas.
        page<EditorPropsTextDataFragment>(0).findViewById<View>(R.id.rb_data_type_fix).performClick()
        assertEquals(listOf("text"), objects().map { it.type })

        menu("形状")
        // Row 2 of the shapes list is the rectangle.
        page<EditorPropsShapeFragment>(0).findViewById<RecyclerView>(R.id.rv).tap(2) // rectangle
        waitUntil("shape") { objects().any { it.type == "path" } }

        menu("表格")
        page<EditorPropsTableTypeFragment>(0).apply {
            findViewById<View>(R.id.rb_table_type_normal).performClick()
            // Each count field wraps exactly one EditText, and single() fails otherwise.
            findViewById<View>(R.id.et_row).all<EditText>().single().setText("5") // 行数
            findViewById<View>(R.id.et_col).all<EditText>().single().setText("4") // 列数
            findViewById<View>(R.id.btn_add_table).performClick()
        }
        waitUntil("table") { objects().any { it.type == "table" } }
        val table = objects().filterIsInstance<TableObjectProps>().single().tableData!!
        // The row and column counts typed above become a 5 by 4 table.
        assertEquals(5 to 4, table.rowSize() to table.columnSize())

        menu("图片")
        page<EditorPropsImageFragment>(1).findViewById<RecyclerView>(R.id.rv).apply {
            waitUntil("recommended images") { adapter!!.itemCount > 0 }
            tap(0)
        }
        waitUntil("image") { objects().any { it.type == "image" } }

        menu("变量数据")
        sheet<TextVariableDataPickerFragment>().tab("店铺").list().tap(0)
        // Row 0 of the shop tab binds the new text to "shop_name".
        waitUntil("variable text") { objects().any { (it as? TextObjectProps)?.data?.dataName == "shop_name" } }

        menu("条码")
        sheet<CodeVariablePickerFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            // Three barcode entries are expected from the server, and row 0 binds the code to
            // "order_no".
            waitUntil("barcode variables") { adapter!!.itemCount == 3 }
            tap(0)
        }
        waitUntil("barcode") { objects().any { (it as? BarcodeObjectProps)?.data?.dataName == "order_no" } }

        menu("二维码")
        sheet<CodeVariablePickerFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            // The QR picker lists two entries, and row 1 makes a fixed QR code.
            waitUntil("QR code variables") { adapter!!.itemCount == 2 }
            tap(1) // the fixed entry
        }
        waitUntil("QR code") { objects().any { it is QRCodeObjectProps && it.data?.dataType == ObjectDataType.FIXED } }

        menu("图标")
        sheet<IconPickerFragment>().tab("标记").list().tap(0)
        waitUntil("icon") { objects().any { (it as? ImageObjectProps)?.imageUrl?.endsWith("triangle.png") == true } }
        // The types appear in the order the objects were added, after the background is dropped.
        assertEquals(listOf("text", "path", "table", "image", "text", "barcode", "qrcode", "image"), objects().map { it.type })
    }

    @Test
    fun theEditorComesBackWhenTheSystemRebuildsItWithItsPanelAndPickersOpen() {
        viewModel.createObject("text", mapOf(ObjectProps.CONTENT to "Hi"))
        // Loading the list makes sure the font page has fetched its data before the rebuild.
        panel<EditorPropsFontWrapFragment>(2).tab("西文字体").list()
        menu("变量数据")
        sheet<TextVariableDataPickerFragment>().tab("店铺").list()
        menu("条码")
        sheet<CodeVariablePickerFragment>()
        menu("图标")
        sheet<IconPickerFragment>().tab("标记").list()

        // the system parcels the saved state when the app goes to the background
        val saved = Bundle().also { controller.saveInstanceState(it) }
        // Writing the Bundle to a Parcel throws if any saved state cannot be parcelled, which
        // would fail the test.
        Parcel.obtain().apply { writeBundle(saved); recycle() }
        // recreate() destroys the activity and builds a new one from the saved state.
        controller.recreate()
        loaded()
        // The wait lasts until the view model's canvas sits inside the new fragment's container.
        waitUntil("canvas") { editor.view?.findViewById<ViewGroup>(R.id.drawing_canvas_container)?.indexOfChild(viewModel.drawingCanvas)?.let { it >= 0 } == true }
        viewModel.createObject("text", mapOf(ObjectProps.CONTENT to "again"))
        // New objects must still reach the canvas after the rebuild.
        waitUntil("text added") { objects().any { (it as? TextObjectProps)?.content == "again" } }
        waitUntil("text panel") { editor.childFragmentManager.fragments.any { it is EditorPropsFragment && it.view != null } }
        // The container must hold only the canvas, so the canvas was not attached twice.
        assertEquals(1, (view(R.id.drawing_canvas_container) as ViewGroup).childCount)
    }
}
