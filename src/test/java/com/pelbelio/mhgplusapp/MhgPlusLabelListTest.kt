/*
 * Drives the label list activity under Robolectric against a StubServer started through
 * LabelTestServer. Before each test it saves three labels and records their ids by name. Loading
 * is asynchronous, so every check polls with waitUntil until the adapter's snapshot shows the
 * expected names in the expected order. A filter is changed by clicking its wrapper view and then
 * clicking a row of the ListView found inside the latest dialog. The tests cover search, source
 * and category filters, long-press delete, opening the editor and settings screens, and a launch
 * without an auth code.
 */
package com.pelbelio.mhgplusapp

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.pelbelio.editor.data.Label
import com.pelbelio.labelui.LabelTestServer
import com.pelbelio.labelui.LabelTestServer.waitUntil
import com.pelbelio.labelui.ui.editor.EditorActivity
import com.pelbelio.labelui.ui.labelsetting.LabelSettingActivity
import com.pelbelio.libx.utils.BitmapUtils
import com.pelbelio.mhgplusapp.ui.labellist.MhgPlusLabelItemAdapter
import com.pelbelio.mhgplusapp.ui.labellist.MhgPlusLabelListActivity
import com.pelbelio.mhgplusapp.viewmodel.MhgPlusLabelListFragmentViewModel
import com.pelbelio.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.util.Base64

/** The label list against the stand-in server, logged in by auth code as the plugin opens it. */
@RunWith(RobolectricTestRunner::class)
class MhgPlusLabelListTest {
    /**
     * Started fresh for each test in startServer and stopped in stopServer, so no saved or deleted
     * label carries over between tests.
     */
    private lateinit var server: StubServer
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Label name to the id LabelTestServer.save returned; the editor test compares the launched
     * intent's labelId with ids["物流价签"].
     */
    private val ids = mutableMapOf<String, Int>()
    // as the editor saves it: a base64 PNG of the canvas
    private val thumbnail = BitmapUtils.bitmapToBase64(Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888))

    @Before
    fun startServer() {
        server = LabelTestServer.start()
        fun save(name: String, category: Int, public: Boolean = false, cloud: Boolean = false) {
            ids[name] = LabelTestServer.save(Label.defaultLabel.apply {
                this.name = name; categoryId = category; isPublic = public; isCloud = cloud
                // Inside apply the bare name thumbnail is the label's own property, so the test's
                // field must be qualified; without it the label's thumbnail would be assigned to
                // itself.
                thumbnail = this@MhgPlusLabelListTest.thumbnail
            })
        }
        // The seeds differ in category and flags so that each filter picks a different subset: the
        // default list expects 云端箱标 then 物流价签 (the later save first), source 1 expects only 商品吊牌
        // and source 2 only 云端箱标.
        save("物流价签", 1)
        save("商品吊牌", 2, public = true)
        save("云端箱标", 2, cloud = true)
    }

    @After
    fun stopServer() = server.stop()

    /**
     * setup() takes the activity through create, start and resume; a null authCode leaves the
     * extra out entirely, which is the case aMissingAuthCodeShowsTheLoginFailure checks.
     */
    private fun open(authCode: String? = "demo-auth-code"): MhgPlusLabelListActivity =
        Robolectric.buildActivity(
            MhgPlusLabelListActivity::class.java,
            Intent(app, MhgPlusLabelListActivity::class.java).apply { authCode?.let { putExtra("authCode", it) } }
        ).setup().get()

    /**
     * Null while the RecyclerView has no adapter or holds another type; the missing auth code test
     * expects it to stay null.
     */
    private val MhgPlusLabelListActivity.adapter
        get() = findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? MhgPlusLabelItemAdapter

    private fun MhgPlusLabelListActivity.listed() = adapter?.snapshot()?.items?.map { it.name }

    /**
     * Lists are compared in order, and with no names this waits for an empty list, which differs
     * from the null that listed() gives when there is no adapter.
     */
    private fun MhgPlusLabelListActivity.waitForList(vararg names: String) =
        waitUntil("list ${names.toList()}") { listed() == names.toList() }

    /** Opens the filter's popup and picks one of its entries. */
    private fun MhgPlusLabelListActivity.pick(filter: Int, position: Int) {
        // Clicking the filter's wrapper opens a dialog; the click at position then picks that
        // entry, with 0 as the first.
        findViewById<View>(filter).findViewById<View>(com.pelbelio.libx.R.id.wrapper).performClick()
        findListView(ShadowDialog.getLatestDialog().findViewById(android.R.id.content))
            .performItemClick(null, position, position.toLong())
    }

    /**
     * Depth-first search that returns the first ListView in tree order. runCatching turns a failed
     * branch into null so the search moves on to the next child. A leaf that is not a ListView
     * throws, and so does a group with no ListView anywhere below it, because firstNotNullOf
     * throws when every child gives null.
     */
    private fun findListView(view: View): ListView = when (view) {
        is ListView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOf { i ->
            runCatching { findListView(view.getChildAt(i)) }.getOrNull()
        }
        else -> throw NoSuchElementException()
    }

    @Test
    fun loginListsTheLabelsAndSearchSourceAndCategoryNarrowThem() {
        val list = open()
        list.waitForList("云端箱标", "物流价签")
        // The loading wrapper hides once the list shows; in the failure test it stays visible.
        assertEquals(View.GONE, list.findViewById<View>(R.id.wrapper_loading).visibility)
        // each item's thumbnail is an address that serves the saved picture, as the list loads it
        assertArrayEquals(Base64.getDecoder().decode(thumbnail), URL(list.adapter!!.snapshot().items[0].thumbnail).readBytes())

        // "箱标" occurs only in 云端箱标, so the search narrows the list to that one label, and
        // searching with an empty text brings both back.
        val search = list.findViewById<View>(R.id.et_search)
        search.findViewById<EditText>(com.pelbelio.libx.R.id.et_search_input).setText("箱标")
        search.findViewById<View>(com.pelbelio.libx.R.id.btn_search).performClick()
        list.waitForList("云端箱标")
        search.findViewById<EditText>(com.pelbelio.libx.R.id.et_search_input).setText("")
        search.findViewById<View>(com.pelbelio.libx.R.id.btn_search).performClick()
        list.waitForList("云端箱标", "物流价签")

        list.pick(R.id.btn_label_source, 1)
        list.waitForList("商品吊牌")
        list.pick(R.id.btn_label_source, 2)
        list.waitForList("云端箱标")

        // Source goes back to entry 0 first, so the category picks below filter the default list.
        list.pick(R.id.btn_label_source, 0)
        // ViewModelProvider(list) returns the instance kept in the activity's store, so this reads
        // the same options that the category popup shows.
        val categories = ViewModelProvider(list)[MhgPlusLabelListFragmentViewModel::class.java].labelCategoryOptions
        // Entries are indexed as listed: 1 is 物流, which holds only 物流价签 (category 1), and 3 is 其他,
        // which no seed uses, so the list empties and the empty-result view shows.
        waitUntil("categories") { categories.value?.map { it.name } == listOf("全部", "物流", "商品", "其他") }
        list.pick(R.id.btn_category, 1)
        list.waitForList("物流价签")
        list.pick(R.id.btn_category, 3)
        list.waitForList()
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.wrapper_empty_result).visibility)
    }

    @Test
    fun longPressDeletesTheLabelAndTheListReloadsWithoutIt() {
        val list = open()
        list.waitForList("云端箱标", "物流价签")
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        // getChildAt(1) needs both rows laid out, not only present in the adapter.
        waitUntil("rows laid out") { rows.childCount == 2 }
        rows.getChildAt(1).performLongClick()
        val menu = findListView(ShadowDialog.getLatestDialog().findViewById(android.R.id.content))
        // The test treats entry 0 of the long-press menu as delete; the list then keeps only 云端箱标,
        // so row 1 was 物流价签.
        menu.performItemClick(null, 0, 0)
        list.waitForList("云端箱标")
        // A new activity loads from the server again, so seeing only 云端箱标 there shows the delete
        // reached the server and not just the shown list.
        open().waitForList("云端箱标")
    }

    @Test
    fun tappingALabelOpensTheEditorWithItsIdAndNewLabelOpensTheSettingsOnce() {
        val controller = Robolectric.buildActivity(
            MhgPlusLabelListActivity::class.java,
            Intent(app, MhgPlusLabelListActivity::class.java).putExtra("authCode", "demo-auth-code")
        ).setup()
        val list = controller.get()
        list.waitForList("云端箱标", "物流价签")
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("rows laid out") { rows.childCount == 2 }
        rows.getChildAt(1).performClick()
        // The launch may follow asynchronous work, so the test waits for it instead of reading at
        // once.
        waitUntil("editor opened") { shadowOf(list).peekNextStartedActivity() != null }
        // nextStartedActivity removes the intent it returns, so the wait for settings below sees
        // the next launch rather than this editor one.
        val editor = shadowOf(list).nextStartedActivity
        assertEquals(EditorActivity::class.java.name, editor.component?.className)
        assertEquals(ids["物流价签"], editor.getIntExtra("labelId", -1))
        list.findViewById<View>(R.id.btn_new_label).performClick()
        waitUntil("settings opened") { shadowOf(list).peekNextStartedActivity() != null }
        assertEquals(LabelSettingActivity::class.java.name, shadowOf(list).nextStartedActivity.component?.className)

        // Made again (a configuration change), the list opens neither screen by itself.
        controller.recreate()
        controller.get().waitForList("云端箱标", "物流价签")
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    @Test
    fun aMissingAuthCodeShowsTheLoginFailure() {
        // With no authCode extra, login fails before any list is loaded.
        val list = open(authCode = null)
        val message = list.findViewById<TextView>(R.id.iv_message)
        waitUntil("failure shown") { message.text.toString() == "登录失败, 认证信息为空" }
        // The failure message is shown while the loading wrapper stays visible, and no adapter is
        // ever set.
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.wrapper_loading).visibility)
        assertNull(list.adapter)
    }
}
