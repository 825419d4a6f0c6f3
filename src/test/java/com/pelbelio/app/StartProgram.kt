/*
 * Runs the whole program under Robolectric outside the normal test run. start() brings up a
 * StubServer, publishes its URL through the pelbelio.api.host property and registers a WebView
 * package, then either runs the scripted jobs or builds the one activity named by system
 * properties. runJobs() walks from MainActivity's bridge through the label list, label settings
 * and editor and back again. Robolectric only records the activities a screen starts, so each next
 * screen is built here from the previous screen's intent. Every step waits on the main looper,
 * prints through say, and numbers its screenshots in the order taken, so the steps must run in
 * sequence.
 */
package com.pelbelio.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.getcapacitor.JSObject
import com.pelbelio.editor.viewmodel.EditorViewModel
import com.pelbelio.labelui.LabelTestServer.waitUntil
import com.pelbelio.labelui.ui.editor.EditorActivity
import com.pelbelio.labelui.ui.labelsetting.LabelSettingActivity
import com.pelbelio.mhgplusapp.ui.labellist.MhgPlusLabelItemAdapter
import com.pelbelio.mhgplusapp.ui.labellist.MhgPlusLabelListActivity
import com.pelbelio.stubserver.StubServer
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * Starts the program under Robolectric as Android would (README: "Start the program"): the server
 * stand-in, the application from the manifest, MainActivity with its plugins, then the page's part
 * for the jobs a user reaches from it. Each screen passed is drawn to target/screens; each step
 * prints what it returned. With -Dstart.activity=<class> [-Dstart.extras=k=v,...] it starts that
 * activity instead. Not a test: surefire runs it only when named with -Dtest=StartProgram.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The WeChat SDK's classes carry no stack map frames; instrumenting them gives them frames the JVM verifies.
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = ["com.tencent.mm.opensdk"])
class StartProgram {
    /**
     * Created when the object is built, so shot can write into the folder without checking first;
     * mkdirs does nothing when the folder already exists.
     */
    private val screens = File("target/screens").apply { mkdirs() }
    /**
     * Incremented before formatting, so the first file is numbered 01 and the tenth 10, which
     * keeps the files sorted in the order they were taken.
     */
    private var shots = 0

    @Test
    fun start() {
        // Integer.getInteger gives 0 when stub.port is unset or not a number, and that 0 is passed
        // to StubServer.start as the port.
        val server = StubServer.start(Integer.getInteger("stub.port", 0))
        // Set before any activity is built, so anything that reads pelbelio.api.host sees the
        // server's URL from the first request.
        System.setProperty("pelbelio.api.host", server.baseUrl())
        say("server stand-in", server.baseUrl())
        say("application", ApplicationProvider.getApplicationContext<Application>().javaClass.name)
        // Must come before MainActivity is built, because the bridge checks the WebView package
        // before it loads the page.
        PageBridge.installWebView()
        try {
            val named = System.getProperty("start.activity")
            // A missing or empty start.activity runs the scripted jobs. A missing start.extras
            // becomes an empty string, which adds no extras.
            if (named.isNullOrEmpty()) runJobs() else startNamed(named, System.getProperty("start.extras").orEmpty())
        } finally {
            // Stops the server even when a step throws, for example when a wait gives up.
            server.stop()
        }
    }

    private fun runJobs() {
        // setup() drives create, start, resume and visible, so the bridge and its plugins exist by
        // the next line.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val plugins = listOf("Scancode", "Scanner", "Payment", "Dev", "Permissions", "WeChat", "CustomWebView", "Kuntie", "Scanpage")
        // Prints only the names for which the bridge returns a plugin, so a plugin the bridge
        // lacks shows up as a gap in the printed list.
        say("MainActivity plugins", plugins.filter { main.bridge.getPlugin(it) != null })
        shot("main", main)

        // Blocks until the bridge answers the call, then prints that answer. The activity the call
        // started is taken from the shadow on the next line.
        say("Kuntie.gotoKuntie", PageBridge.call(main.bridge, "Kuntie", "gotoKuntie", JSObject().put("auth_code", "demo-auth-code")))
        // nextStartedActivity also removes the intent from the shadow's queue, so each intent is
        // used once.
        val list = Robolectric.buildActivity(MhgPlusLabelListActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitUntil("login") { list.findViewById<View>(com.pelbelio.mhgplusapp.R.id.wrapper_loading).visibility == View.GONE }
        say("label list", list.labels())
        shot("label-list", list)

        list.findViewById<View>(com.pelbelio.mhgplusapp.R.id.btn_new_label).performClick()
        // peek leaves the intent in the queue for nextStartedActivity two lines on.
        waitUntil("new label") { shadowOf(list).peekNextStartedActivity() != null }
        val settings = Robolectric.buildActivity(LabelSettingActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        waitUntil("settings") { settings.findViewById<View>(com.pelbelio.labelui.R.id.et_name) != null }
        settings.findViewById<EditText>(com.pelbelio.labelui.R.id.et_name).setText("启动示例标签")
        shot("label-settings", settings)
        settings.findViewById<View>(com.pelbelio.labelui.R.id.btn_ok).performClick()
        // The script treats the settings screen finishing as the sign that the editor's intent is
        // queued.
        waitUntil("editor started") { settings.isFinishing }

        val editor = Robolectric.buildActivity(EditorActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val menus = editor.findViewById<RecyclerView>(com.pelbelio.editor.R.id.rv_editor_menu)
        // menus may be null before layout; a holder for position 0 means the menu list has been
        // laid out.
        waitUntil("editor") { menus != null && menus.findViewHolderForAdapterPosition(0) != null }
        shot("editor", editor)
        menus.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // 文字: the text panel opens
        waitUntil("text panel") { editor.findViewById<View>(com.pelbelio.editor.R.id.rb_data_type_fix)?.isShown == true }
        editor.findViewById<View>(com.pelbelio.editor.R.id.rb_data_type_fix).performClick() // 固定 adds a fixed text
        idle()
        // The same owner yields the same view model instance, so this reads the canvas the editor
        // draws on. drawingCanvas may be null, and then null is printed.
        val canvas = ViewModelProvider(editor)[EditorViewModel::class.java].drawingCanvas
        // Prints the type of each object in the canvas data. It prints null when the canvas, its
        // objects entry or the list is missing.
        say("objects on the canvas", (canvas?.toData()?.get("objects") as? List<*>)?.map { (it as Map<*, *>)["type"] })
        shot("editor-text-added", editor)
        editor.findViewById<View>(com.pelbelio.editor.R.id.save_button_wrapper).performClick()
        waitUntil("saved") { editor.isFinishing }
        // The text of the last toast shown, or null if there was none.
        say("save", ShadowToast.getTextOfLatestToast())

        // Built from a fresh intent with an authCode extra rather than from a started intent, so
        // this list logs in and loads its labels again.
        val reopened = Robolectric.buildActivity(MhgPlusLabelListActivity::class.java, Intent(main, MhgPlusLabelListActivity::class.java).putExtra("authCode", "demo-auth-code")).setup().get()
        // Passes only once the name typed into settings is among the listed names.
        waitUntil("saved label listed") { reopened.labels()?.contains("启动示例标签") == true }
        say("label list", reopened.labels())
        shot("label-list-saved", reopened)
        val items = reopened.findViewById<RecyclerView>(com.pelbelio.mhgplusapp.R.id.recyclerView)
        waitUntil("item") { items.findViewHolderForAdapterPosition(0) != null }
        items.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil("editor by id") { shadowOf(reopened).peekNextStartedActivity() != null }
        val byId = shadowOf(reopened).nextStartedActivity
        say("open label", "labelId=" + byId.extras?.get("labelId"))
        val saved = Robolectric.buildActivity(EditorActivity::class.java, byId).setup().get()
        // The editor is ready once its initial loading view is gone.
        waitUntil("label loaded") { saved.findViewById<View>(com.pelbelio.labelui.R.id.wrapper_init_loading_state).visibility == View.GONE }
        shot("editor-saved-label", saved)
    }

    private fun startNamed(name: String, extras: String) {
        // Class.forName needs the fully qualified name and throws ClassNotFoundException when no
        // such class can be loaded.
        val intent = Intent(ApplicationProvider.getApplicationContext(), Class.forName(name))
        // Extras come as comma-separated key=value pairs. Pieces without '=' are skipped, and
        // limit = 2 keeps any later '=' in the value, so a=b=c gives key a and value b=c.
        extras.split(',').filter { '=' in it }.forEach { pair ->
            val (key, value) = pair.split('=', limit = 2)
            // Each value is tried as an Int, then as a strict Boolean, and otherwise put as a
            // String. So n=3 puts Int 3, f=true puts Boolean true, and t=True puts the String
            // True.
            value.toIntOrNull()?.let { intent.putExtra(key, it) } ?: value.toBooleanStrictOrNull()?.let { intent.putExtra(key, it) }
                ?: intent.putExtra(key, value)
        }
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
        // Gives the activity three seconds of main-looper time before its title is read and its
        // screenshot taken.
        idle(3000)
        // Prints every extra the intent carries as a key-to-value map, or null when there are
        // none.
        say(name, "started with ${intent.extras?.keySet()?.associateWith { intent.extras?.get(it) }}; title: ${activity.title}")
        shot(name.substringAfterLast('.'), activity)
    }

    /**
     * Names from the adapter's current snapshot. This is null while the view is missing or its
     * adapter is not a MhgPlusLabelItemAdapter.
     */
    private fun MhgPlusLabelListActivity.labels() =
        (findViewById<RecyclerView>(com.pelbelio.mhgplusapp.R.id.recyclerView)?.adapter as? MhgPlusLabelItemAdapter)?.snapshot()?.items?.map { it.name }

    private fun say(step: String, result: Any?) = println("[start] $step: $result")

    /** Draws the activity's window into target/screens/NN-name.png. */
    private fun shot(name: String, activity: Activity) {
        // Runs pending layout and drawing first, so the bitmap shows the settled screen.
        idle()
        val root = activity.window.decorView
        // Each side is at least 1 because createBitmap rejects a zero width or height, which a
        // window not yet laid out has.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Produces names such as 03-label-settings.png.
        val file = File(screens, "%02d-%s.png".format(++shots, name))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        say("screenshot", file.path)
    }

    private fun idle(millis: Long = 300) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            // Each round advances the looper clock 20 ms while real time moves at least 10 ms, so
            // background threads get wall time and posted delays still come due. The default 300
            // ms gives at most about 30 rounds and about 600 ms of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
    }
}
