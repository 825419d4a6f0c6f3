/*
 * Tests the Scancode, Scanner and Scanpage plugins by acting as the page. Page posts JSON calls to
 * the bridge's androidBridge interface and gathers the window.Capacitor.fromNative(...) scripts
 * the bridge evaluates back. openPage builds MainActivity against a StubServer once a back camera,
 * camera permission, a WebView package and the host property are in place. A test calls a plugin,
 * builds by hand the screen the plugin started, and drives it with a picture, a camera frame, a
 * broadcast or a back press. The web view keeps only its last evaluated script, so settle records
 * after every main-looper task and replies() sees each reply.
 */
package com.pelbelio.app.scan

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.hardware.Camera
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.alipay.mobile.scansdk.activity.MPaasToolsCaptureActivity
import com.getcapacitor.MessageHandler
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.pelbelio.app.MainActivity
import com.pelbelio.app.R
import com.pelbelio.stubserver.StubServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWebView
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The scan plugins on MainActivity's bridge. */
@RunWith(RobolectricTestRunner::class)
// The WeChat SDK's classes carry no stack map frames; instrumenting them gives them frames the JVM verifies.
@Config(instrumentedPackages = ["com.tencent.mm.opensdk"])
class ScanPluginsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Created here but set up only in openPage, after the camera and properties exist. The
     * controller is kept so a test can pause the activity.
     */
    private val hostController = Robolectric.buildActivity(MainActivity::class.java)
    // MainActivity checks for an update at start: the server stand-in names 1.1.0 but holds no apk of it.
    private val server = StubServer.start(0)
    private lateinit var host: MainActivity
    private lateinit var page: Page

    @After
    fun stopServer() {
        // Clears the host so a later test in the same JVM does not reach this stopped server.
        server.stop()
        System.clearProperty("pelbelio.api.host")
    }

    @Before
    fun openPage() {
        System.setProperty("pelbelio.api.host", server.baseUrl())
        // One back-facing camera at index 0, so the scan screens have a camera to open.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply {
            facing = Camera.CameraInfo.CAMERA_FACING_BACK
            orientation = 90
        })
        // Granted up front, so the scan screens already hold camera permission when they start.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply {
            packageName = "com.google.android.webview"
            versionName = "120.0.6099.230"
        })
        // setup() creates the bridge, which puts androidBridge on its web view; Page needs that
        // interface before any call.
        host = hostController.setup().get()
        page = Page(host.bridge.webView)
    }

    @Test
    fun scancodeStartResolvesTheCodeOfAPickedPicture() {
        // The reply to start comes only once the scan screen returns. This settle just lets the
        // plugin start that screen.
        val start = page.call("Scancode", "start")
        settle(page)
        val scan = Robolectric.buildActivity(MPaasToolsCaptureActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        pickPicture(scan, "LABEL-42")
        settle(page)

        // single() also checks that exactly one reply arrived for this call.
        val reply = page.replies(start).single()
        assertTrue(reply.toString(), reply.getBoolean("success"))
        // The decoded text comes back under data.data and the code format under data.type.
        assertEquals("LABEL-42", reply.getJSONObject("data").getString("data"))
        assertEquals("QR_CODE", reply.getJSONObject("data").getString("type"))
        assertTrue(scan.isFinishing)
    }

    @Test
    fun scancodeStartRejectsAPictureWithoutCodeAndACancel() {
        val blank = page.call("Scancode", "start")
        settle(page)
        // null makes pickPicture write an all-white image that holds no code.
        pickPicture(Robolectric.buildActivity(MPaasToolsCaptureActivity::class.java, shadowOf(host).nextStartedActivity).setup().get(), null)
        settle(page)
        assertEquals("没有识别到码", page.replies(blank).single().getJSONObject("error").getString("message"))

        // With notSupportAlbum true, the next screen must show no view whose text is the album
        // label.
        val cancelled = page.call("Scancode", "start", JSONObject().put("notSupportAlbum", true))
        settle(page)
        val scan = Robolectric.buildActivity(MPaasToolsCaptureActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertTrue(findByText(scan.window.decorView, "相册").isEmpty())
        // Backing out of the capture screen is expected to reject the call with the cancel
        // message.
        scan.onBackPressed()
        settle(page)
        assertEquals("取消扫码", page.replies(cancelled).single().getJSONObject("error").getString("message"))
    }

    @Test
    fun scannerBroadcastReachesThePageWhileResumed() {
        // The listener's callback id stays in use for every event, so each broadcast that reaches
        // the page adds one more reply under listen.
        val listen = page.call("Scanner", "addListener", JSONObject().put("eventName", "scanner"))
        settle(page)
        // an empty extra counts as missing: data, then string, then barcode_string
        app.sendBroadcast(Intent("com.uc.scanner.result").putExtra("data", "").putExtra("barcode_string", "6901234567892"))
        settle(page)
        // The event's data carries the broadcast action and the first non-empty code extra.
        val event = page.replies(listen).single().getJSONObject("data")
        assertEquals("com.uc.scanner.result", event.getString("action"))
        assertEquals("6901234567892", event.getString("data"))

        // Once paused, a broadcast with another scanner action must not reach the page, so the
        // count stays at one.
        hostController.pause()
        app.sendBroadcast(Intent("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED").putExtra("data", "late"))
        settle(page)
        assertEquals(1, page.replies(listen).size)
    }

    @Test
    fun scanpageShowsScansToItsPageAndReturnDataSettlesTheStart() {
        // url is what the screen's inner web view loads, and notSupportAlbum hides its gallery
        // button.
        val options = JSONObject().put("title", "入库扫码").put("tips", "对准条码").put("url", "https://localhost/scan.html")
            .put("notSupportAlbum", true)
        val start = page.call("Scanpage", "start", options)
        settle(page)
        // The controller is kept for the pause, stop, restart and resume cycle further down.
        val scanpageController = Robolectric.buildActivity(ScanpageActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val scanpage = scanpageController.get()
        assertEquals("入库扫码", scanpage.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(View.GONE, scanpage.findViewById<View>(R.id.btn_gallery).visibility)
        val webFragment = scanpage.supportFragmentManager.findFragmentById(R.id.fragment_webview_container) as WebviewFragment
        // The scan page runs its own bridge and web view, so a second Page talks to it. Both pages
        // are passed to settle so both get recorded.
        val inner = Page(webFragment.bridge.webView)
        assertEquals("https://localhost/scan.html", shadowOf(inner.webView).lastLoadedUrl)
        val listen = inner.call("Scanpage", "addListener", JSONObject().put("eventName", "onScanResult"))
        settle(page, inner)

        // The quotes in the code check escaping: the script must carry the code as a JSON string
        // with its quotes escaped.
        ScanScreensTest.showToCamera(scanpage.supportFragmentManager.findFragmentById(R.id.fragment_scan_container)!!, "SN-\"0001\"")
        settle(page, inner)
        assertEquals("SN-\"0001\"", inner.replies(listen).single().getJSONObject("data").getString("data"))
        assertTrue(inner.js.contains("window.onNativeMessage(\"SN-\\\"0001\\\"\")"))
        // start stays unanswered while the inner page only receives scans.
        assertTrue(page.replies(start).isEmpty())

        // the page moved on; leaving the screen and coming back keeps it where it is
        inner.webView.loadUrl("https://localhost/scan.html#/result")
        // A full leave-and-return must not reload the configured URL, so lastLoadedUrl is still
        // the hash URL loaded just before.
        scanpageController.pause().stop().restart().resume()
        assertEquals("https://localhost/scan.html#/result", shadowOf(inner.webView).lastLoadedUrl)

        // returnData settles start with the given object and finishes the screen with RESULT_OK
        // and the same value as a result extra.
        inner.call("Scanpage", "returnData", JSONObject().put("result", "ok"))
        settle(page, inner)
        assertEquals("ok", page.replies(start).single().getJSONObject("data").getString("result"))
        assertTrue(scanpage.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(scanpage).resultCode)
        assertEquals("ok", shadowOf(scanpage).resultIntent.getStringExtra("result"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the picked file as the device does
    fun scanpageStartIsRejectedWhenItsPageReportsACancelledScan() {
        val start = page.call("Scanpage", "start", JSONObject().put("title", "入库扫码"))
        settle(page)
        val scanpage = Robolectric.buildActivity(ScanpageActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        scanpage.findViewById<View>(R.id.btn_gallery).performClick()
        val pick = shadowOf(scanpage).nextStartedActivityForResult
        val notAPicture = File(app.cacheDir, "notes.txt").apply { writeText("not a picture") }
        // A text file handed back as the picked picture cannot be decoded. The test expects that
        // to finish the screen and reject start with the cancel message.
        shadowOf(scanpage).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(notAPicture)))
        settle(page)
        assertTrue(scanpage.isFinishing)
        assertEquals("取消扫码", page.replies(start).single().getJSONObject("error").getString("message"))
    }

    /** Picks a picture for the scan screen's album: a QR code of text, or a blank one for null. */
    private fun pickPicture(scan: Activity, text: String?) {
        val image = BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB)
        val qr = text?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, 300, 300) }
        // BitMatrix.get is true for dark modules, and those pixels become black (0) while all
        // others become white (0xFFFFFF). A null text leaves the whole image white.
        for (y in 0 until 300) for (x in 0 until 300) image.setRGB(x, y, if (qr?.get(x, y) == true) 0 else 0xFFFFFF)
        val file = File(app.cacheDir, "picked.png")
        ImageIO.write(image, "png", file)
        // single() fails unless exactly one view shows the album text.
        findByText(scan.window.decorView, "相册").single().performClick()
        val pick = shadowOf(scan).nextStartedActivityForResult
        // The album opens a content picker, and the result hands back a file URI for the PNG just
        // written.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /**
     * Collects every view under root whose text contains the given text, ignoring case.
     */
    private fun findByText(root: View, text: String) = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }

    /** A web page as the bridge sees it: calls go in through androidBridge, replies come back as evaluated script. */
    class Page(val webView: WebView) {
        /**
         * Each distinct script seen, in the order it was evaluated.
         */
        val js = mutableListOf<String>()
        /**
         * Compared by identity in record, so the same string object is not added twice, while a
         * new string with equal text still is.
         */
        private var last: String? = null
        /**
         * Makes ids unique per Page, such as Scancode-start-0 and then Scancode-start-1.
         */
        private var callbacks = 0

        fun call(plugin: String, method: String, options: JSONObject = JSONObject()): String {
            val id = "${plugin}-${method}-${callbacks++}"
            val handler = shadowOf(webView).getJavascriptInterface("androidBridge") as MessageHandler
            handler.postMessage(JSONObject().put("callbackId", id).put("pluginId", plugin).put("methodName", method)
                .put("options", options).toString())
            return id
        }

        /**
         * Takes the argument of each fromNative script as JSON and keeps those for callbackId.
         * Other scripts, such as window.onNativeMessage, are skipped.
         */
        fun replies(callbackId: String) = js.filter { it.startsWith("window.Capacitor.fromNative(") }
            .map { JSONObject(it.removePrefix("window.Capacitor.fromNative(").removeSuffix(")")) }
            .filter { it.getString("callbackId") == callbackId }

        fun record() {
            val script = shadowOf(webView).lastEvaluatedJavascript
            if (script != null && script !== last) {
                js += script
                last = script
            }
        }
    }

    /** Runs the plugins' thread and the main thread until both are idle, recording what each page is sent. */
    private fun settle(vararg pages: Page) {
        // Five rounds let work that passes between the background loopers and the main looper
        // finish. Each round drains every live non-main looper, then runs the main looper one task
        // at a time.
        repeat(5) {
            ShadowLooper.getAllLoopers().filter { it != Looper.getMainLooper() && it.thread.isAlive }.forEach { shadowOf(it).idle() }
            val main = shadowOf(Looper.getMainLooper())
            while (!main.isIdle) {
                main.runOneTask()
                // lastEvaluatedJavascript keeps only the latest script, so recording after every
                // task stops two replies in one drain from hiding the first.
                pages.forEach { it.record() }
            }
        }
    }
}
