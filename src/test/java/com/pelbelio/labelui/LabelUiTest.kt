/*
 * Drives the label screens through Robolectric against a stub server that is started before each
 * test and stopped after it. Each test builds activities from intents, clicks their views, then
 * polls with waitUntil, which idles the main looper until the server's answers have arrived,
 * before it checks text, intents or view-model values. Screens that need a logged-in user first
 * call login. One test also stores a label up front through LabelTestServer.save. Robolectric only
 * records the activities a screen starts, so the tests pass the recorded intent, or the result
 * intent, to the next activity themselves.
 */
package com.pelbelio.labelui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.pelbelio.editor.data.Label
import com.pelbelio.editor.ui.EditorFragment
import com.pelbelio.editor.viewmodel.EditorActivityViewModel
import com.pelbelio.editor.viewmodel.EditorViewModel
import com.pelbelio.labelui.LabelTestServer.waitUntil
import com.pelbelio.labelui.ui.editor.EditorActivity
import com.pelbelio.labelui.ui.labelsetting.LabelSettingActivity
import com.pelbelio.mhgplusapp.ui.labellist.MhgPlusLabelItemAdapter
import com.pelbelio.mhgplusapp.ui.labellist.MhgPlusLabelListActivity
import com.pelbelio.network.data.NetworkState
import com.pelbelio.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** EditorActivity and the label settings screens against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LabelUiTest {
    /**
     * Set in startServer before every test; start(0) lets the server pick its port and points the
     * app's API host at it, so no state carries over between tests.
     */
    private lateinit var server: StubServer
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun startServer() {
        server = LabelTestServer.start()
    }

    @After
    fun stopServer() = server.stop()

    /** The label list logs the demo user in, as it does before it opens the editor. */
    private fun login() {
        // Opening the label list with the demo auth code makes it log in, as it does before it
        // opens the editor.
        val list = Robolectric.buildActivity(
            MhgPlusLabelListActivity::class.java,
            Intent(app, MhgPlusLabelListActivity::class.java).putExtra("authCode", "demo-auth-code")
        ).setup().get()
        // A gone loading wrapper is taken as the sign that the login call has finished.
        waitUntil("login") { list.findViewById<View>(com.pelbelio.mhgplusapp.R.id.wrapper_loading).visibility == View.GONE }
    }

    /**
     * setup() runs the activity through create, start and resume, so its first server requests are
     * already sent when this returns.
     */
    private fun editor(extra: Intent.() -> Unit): EditorActivity =
        Robolectric.buildActivity(EditorActivity::class.java, Intent(app, EditorActivity::class.java).apply(extra))
            .setup().get()

    /**
     * Each click on the stepper's add button raises its value by one; for example, label width 40
     * with two clicks gives 42.
     */
    private fun Activity.add(stepper: Int, times: Int = 1) = repeat(times) {
        findViewById<View>(stepper).findViewById<View>(com.pelbelio.libx.R.id.print_button_add).performClick()
    }

    @Test
    fun newLabelSetUpInSettingsOpensTheEditorWithIt() {
        // Without extras the settings screen sets up a new label, hence the title checked below.
        val settings = Robolectric.buildActivity(LabelSettingActivity::class.java).setup().get()
        waitUntil("settings") { settings.findViewById<View>(R.id.ne_label_width) != null }
        assertEquals("新建标签", settings.findViewById<TextView>(R.id.tv_title).text.toString())
        // untouched, the new label covers its paper: one size on the screen
        assertEquals("纸张尺寸: 40.0mm*60.0mm", settings.findViewById<TextView>(R.id.tv_paper_size).text.toString())
        assertEquals("标签尺寸: 40.0mm*60.0mm", settings.findViewById<TextView>(R.id.tv_label_size).text.toString())
        settings.findViewById<EditText>(R.id.et_name).setText("快递面单")
        val categories = settings.findViewById<Spinner>(R.id.sp_category)
        // The categories come from the server; position 1 ends up as categoryId 1 on the label.
        waitUntil("categories") { categories.adapter?.count == 4 }
        categories.setSelection(1)
        settings.findViewById<View>(R.id.rb_public_yes).performClick()
        // 40mm plus two clicks gives 42mm, and the paper width follows to 42mm.
        settings.add(R.id.ne_label_width, 2)
        settings.findViewById<View>(R.id.rb_label_rotate_90).performClick()
        waitUntil("paper size") {
            settings.findViewById<TextView>(R.id.tv_paper_size).text.toString() == "纸张尺寸: 42.0mm*60.0mm"
        }
        assertEquals("标签尺寸: 42.0mm*60.0mm", settings.findViewById<TextView>(R.id.tv_label_size).text.toString())

        settings.findViewById<View>(R.id.btn_ok).performClick()
        // Finishing is the sign that the OK handler has started the editor.
        waitUntil("editor opened") { settings.isFinishing }
        // The recorded intent carries the label as a serializable extra, read back below.
        val opened = shadowOf(settings).nextStartedActivity
        assertEquals(EditorActivity::class.java.name, opened.component?.className)
        val label = opened.getSerializableExtra("label") as Label
        assertEquals("快递面单", label.name)
        assertEquals(42f, label.config?.labelWidth)
        assertEquals(90f, label.config?.rotate)
        assertEquals(42, label.width)
        assertEquals(1, label.categoryId)
        assertEquals(true, label.isPublic)
    }

    @Test
    fun customSizeCutsColumnsThatDoNotFitOnThePaper() {
        val settings = Robolectric.buildActivity(LabelSettingActivity::class.java).setup().get()
        waitUntil("settings") { settings.findViewById<View>(R.id.rb_label_type_custom) != null }
        settings.findViewById<View>(R.id.rb_label_type_custom).performClick()
        waitUntil("custom size") { settings.findViewById<View>(R.id.ne_paper_width) != null }
        // The default label is as wide as its 40mm paper: a second column doesn't fit.
        settings.add(R.id.ne_label_column)
        waitUntil("label size") {
            settings.findViewById<TextView>(R.id.tv_label_size).text.toString() == "标签尺寸: 40.0mm*60.0mm"
        }
        val column = settings.findViewById<View>(R.id.ne_label_column)
            .findViewById<TextView>(com.pelbelio.libx.R.id.print_middle_count)
        assertEquals("1", column.text.toString())
        // Paper 40mm plus 45 clicks is 85mm, so two 40mm columns, 80mm in all, now fit and the
        // second column is taken.
        settings.add(R.id.ne_paper_width, 45)
        settings.add(R.id.ne_label_column)
        assertEquals("2", column.text.toString())
        waitUntil("paper size") {
            settings.findViewById<TextView>(R.id.tv_paper_size).text.toString() == "纸张尺寸: 85.0mm*60.0mm"
        }
    }

    @Test
    fun editorOpenedByIdLoadsTheLabelAndAnUnknownIdShowsTheError() {
        // The label is stored before the screens run, so the editor has an existing id to load.
        val id = LabelTestServer.save(Label.defaultLabel.apply { name = "仓库价签" })
        login()
        val found = editor { putExtra("labelId", id) }
        val state = ViewModelProvider(found)[EditorActivityViewModel::class.java].fetchLabelState
        // The activity view model reports loading through fetchLabelState, and its Success data
        // holds the fetched label.
        waitUntil("label loaded") { state.value is NetworkState.Success }
        assertEquals("仓库价签", (state.value as NetworkState.Success).data.name)
        assertTrue(found.supportFragmentManager.findFragmentById(R.id.fragment_container) is EditorFragment)
        // The editor fragment's view model is expected to hold the same label for the canvas once
        // it is shown.
        val canvas = ViewModelProvider(found)[EditorViewModel::class.java].label
        waitUntil("label shown") { found.findViewById<View>(R.id.wrapper_init_loading_state).visibility == View.GONE }
        assertEquals("仓库价签", canvas.value?.name)

        // id + 100 is taken to be an id the fresh server has never assigned, so the editor gets
        // its not-found answer.
        val missing = editor { putExtra("labelId", id + 100) }
        val error = missing.findViewById<TextView>(R.id.tv_init_error)
        waitUntil("error shown") { error.visibility == View.VISIBLE }
        assertEquals("标签不存在", error.text.toString())
        // On error the progress bar is hidden while the message stays visible.
        assertEquals(View.INVISIBLE, missing.findViewById<View>(R.id.pb_init_loading).visibility)
    }

    @Test
    fun settingsChangedFromTheEditorReturnTheNewSizeToTheCanvas() {
        login()
        val editor = editor { putExtra("label", Label.defaultLabel) }
        val canvas = ViewModelProvider(editor)[EditorViewModel::class.java].label
        waitUntil("editor ready") { canvas.value != null }
        // onSettingLabel starts the settings screen for a result; its intent is taken from the
        // shadow and replayed below.
        editor.onSettingLabel(canvas.value!!)
        val request = shadowOf(editor).nextStartedActivityForResult.intent

        // Built from the editor's intent, the settings screen edits that label, so its title reads
        // as settings rather than new label.
        val settings = Robolectric.buildActivity(LabelSettingActivity::class.java, request).setup().get()
        waitUntil("settings") { settings.findViewById<View>(R.id.ne_label_height) != null }
        assertEquals("标签设置", settings.findViewById<TextView>(R.id.tv_title).text.toString())
        // Height 60mm plus three clicks gives 63mm, the value the canvas must show after the
        // result comes back.
        settings.add(R.id.ne_label_height, 3)
        settings.findViewById<View>(R.id.btn_ok).performClick()
        waitUntil("settings closed") { settings.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)

        // The result is handed to the editor by hand, with the same request, so its result handler
        // applies the new size.
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, shadowOf(settings).resultIntent)
        waitUntil("canvas resized") { canvas.value?.config?.labelHeight == 63f }
    }

    @Test
    fun saveSendsTheLabelAndFinishes() {
        login()
        val editor = editor { putExtra("label", Label.defaultLabel) }
        // Saving sends the label to the server; on success the editor shows a toast and finishes.
        editor.onSaveLabel(Label.defaultLabel.apply { name = "新存标签" })
        waitUntil("saved and closed") { editor.isFinishing }
        assertEquals("保存标签成功", ShadowToast.getTextOfLatestToast())
        // A new list activity logs in again and fetches labels from the same server, which holds
        // only what this test saved.
        val list = Robolectric.buildActivity(
            MhgPlusLabelListActivity::class.java,
            Intent(app, MhgPlusLabelListActivity::class.java).putExtra("authCode", "demo-auth-code")
        ).setup().get()
        val labels = list.findViewById<RecyclerView>(com.pelbelio.mhgplusapp.R.id.recyclerView)
        waitUntil("saved label listed") {
            (labels.adapter as? MhgPlusLabelItemAdapter)?.snapshot()?.items?.map { it.name } == listOf("新存标签")
        }
    }
}
