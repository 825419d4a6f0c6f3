/*
 * Checks two scan screens by feeding their camera a synthetic NV21 preview frame that holds a QR
 * code, then reading the results list they show. The companion's field reads private members by
 * reflection. showToCamera draws the code into a frame sized from the camera's preview parameters
 * and hands it to Robolectric's camera shadow as a preview callback, and ScanPluginsTest uses it
 * too. After each frame the main looper's clock is moved on, so the screen is ready for the next
 * code.
 */
package com.pelbelio.app.scan

import android.Manifest
import android.app.Application
import android.graphics.Rect
import android.hardware.Camera
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alipay.android.phone.scancode.export.adapter.MPScanner
import com.alipay.mobile.scansdk.activity.MPaasToolsCaptureActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.pelbelio.app.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScanScreensTest {

    @Before
    fun backCameraAndPermission() {
        // A back camera at index 0 and camera permission, so both screens can open the camera in
        // setup.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply {
            facing = Camera.CameraInfo.CAMERA_FACING_BACK
            orientation = 90
        })
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
    }

    @Test
    fun resultListScreenListsCameraScansNewestFirst() {
        val activity = Robolectric.buildActivity(CustomScanWithFragmentActivity::class.java).setup().get()
        val scanFragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_scan_container)!!

        for (code in listOf("first-code", "second-code")) {
            showToCamera(scanFragment, code)
            // the fragment reopens the camera 500 ms after each result
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        }

        // Newest first: the second code shown is the first row.
        assertEquals(listOf("TEXT" to "second-code", "TEXT" to "first-code"), shownResults(activity.findViewById(R.id.recycler_view_results)))
    }

    @Test
    fun customScanViewListsScansNewestFirstWithTheirKind() {
        val activity = Robolectric.buildActivity(CustomScan2Activity::class.java).setup().get()
        // scanner is declared on MPaasToolsCaptureActivity, so that class is named as owner,
        // because getDeclaredField searches only the class it is called on.
        val scanner = activity.field<MPScanner>("scanner", MPaasToolsCaptureActivity::class.java)

        for (code in listOf("first-code", "second-code")) {
            // A null window places the code in the middle of the whole preview frame.
            showToCamera(scanner, null, code)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        }

        assertEquals(listOf("QR_CODE" to "second-code", "QR_CODE" to "first-code"), shownResults(activity.findViewById(R.id.rv_results)))
    }

    private fun shownResults(list: RecyclerView): List<Pair<String, String>> {
        // Measured and laid out by hand at 480 by 800 so the list creates its rows. childCount
        // then counts only the rows that fit.
        list.measure(0, 0)
        list.layout(0, 0, 480, 800)
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.text_result_type).text.toString() to it.findViewById<TextView>(R.id.text_result_data).text.toString()
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun <T> Any.field(name: String, owner: Class<*> = javaClass): T =
            owner.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

        /** Aims a scan fragment's camera at a QR code of text held in its scan window. */
        fun showToCamera(fragment: Fragment, text: String) =
            showToCamera(fragment.field("mpScanner"), fragment.field("scanRect"), text)

        /** Feeds scanner's open camera one preview frame (NV21) with a QR code of text in window (the whole frame if null). */
        fun showToCamera(scanner: MPScanner, window: Rect?, text: String) {
            val camera = scanner.camera
            val size = camera.parameters.previewSize
            val area = window ?: Rect(0, 0, size.width, size.height)
            // The code's side is four fifths of the window's shorter side; for example, a 400 by
            // 300 window gives 240.
            val side = minOf(area.width(), area.height()) * 4 / 5
            val qr = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side)
            // NV21 is a full-size Y plane followed by an interleaved VU plane of half that size,
            // hence 1.5 bytes per pixel. A value of 128 in the chroma bytes means no colour.
            val frame = ByteArray(size.width * size.height * 3 / 2) { 128.toByte() }
            for (y in 0 until size.height) for (x in 0 until size.width) {
                // qx and qy are the pixel's position relative to the top-left corner of the code,
                // which is centred in area.
                val qx = x - (area.centerX() - side / 2)
                val qy = y - (area.centerY() - side / 2)
                val dark = qx in 0 until side && qy in 0 until side && qr[qx, qy]
                // Only the Y plane is written: 0 for dark modules and 255 everywhere else,
                // including outside the window.
                frame[y * size.width + x] = if (dark) 0 else 255.toByte()
            }
            shadowOf(camera).invokePreviewCallback(frame)
        }
    }
}
