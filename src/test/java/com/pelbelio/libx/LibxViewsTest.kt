/*
 * Exercises libx views and helpers under Robolectric: the decimal stepper's bounds and change
 * reports, the search bar's search and clear paths, the gzip plus Base64 packer and the colour
 * string parser. Each test instance builds its own plain host activity for the views. Each check
 * feeds in known values and reads them back through the same component, or through the platform
 * decoder.
 */
package com.pelbelio.libx

import android.app.Activity
import android.util.Base64
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.pelbelio.libx.parser.ColorParser
import com.pelbelio.libx.utils.ByteUtils
import com.pelbelio.libx.views.DecimalEditText2
import com.pelbelio.libx.views.SearchBarView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.zip.GZIPInputStream

@RunWith(RobolectricTestRunner::class)
class LibxViewsTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun decimalStepperKeepsWithinMinAndMaxAndReportsChanges() {
        // Minimum 1, maximum 3, starting at 2.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.minNum, "1").addAttribute(R.attr.maxNum, "3").addAttribute(R.attr.defaultNum, "2")
            .build()
        val stepper = DecimalEditText2(activity, attrs)
        val reported = mutableListOf<Float>()
        stepper.setNumberChangeListener(object : DecimalEditText2.OnInputNumberListener {
            override fun onNumberChanged(view: View?, number: Float) {
                reported += number
            }
        })
        val add = stepper.findViewById<View>(R.id.print_button_add)
        val sub = stepper.findViewById<View>(R.id.print_button_sub)
        // From 2 the first add gives 3; the next two are held at the maximum, yet each click still
        // reports 3.
        repeat(3) { add.performClick() }
        assertEquals("3", stepper.findViewById<EditText>(R.id.print_middle_count).text.toString())
        // Four subtractions give 2, 1, then stay at 1; the seven reports match the seven clicks,
        // clamped or not.
        repeat(4) { sub.performClick() }
        assertEquals(1f, stepper.numText)
        assertEquals(listOf(3f, 3f, 3f, 2f, 1f, 1f, 1f), reported)
    }

    @Test
    fun searchBarReportsTheSearchFromButtonAndKeyboardAndClears() {
        val searchBar = SearchBarView(activity)
        val searches = mutableListOf<String>()
        searchBar.setOnSearchListener { searches += it }
        val input = searchBar.findViewById<EditText>(R.id.et_search_input)
        // The padding is trimmed before the search is reported, whether the button or the
        // keyboard's search action sends it.
        input.setText(" 价签 ")
        searchBar.findViewById<TextView>(R.id.btn_search).performClick()
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(listOf("价签", "价签"), searches)
        // The clear icon is shown while the field holds text.
        assertEquals(View.VISIBLE, searchBar.findViewById<View>(R.id.iv_clear).visibility)
        searchBar.findViewById<View>(R.id.iv_clear).performClick()
        assertEquals("", input.text.toString())
    }

    @Test
    fun gzipAndBase64GivesOneLineThatUnpacksToTheInput() {
        val input = ByteArray(300) { (it * 7919).toByte() }
        val packed = ByteUtils.gzipAndBase64(input)
        // The test requires one line, unlike Base64.DEFAULT output, which wraps at 76 characters;
        // decoding with DEFAULT reads either form.
        assertFalse(packed, packed.contains('\n'))
        assertArrayEquals(input, GZIPInputStream(Base64.decode(packed, Base64.DEFAULT).inputStream()).readBytes())
    }

    @Test
    fun colorParserRoundTripsAndRejectsBadInput() {
        val color = android.graphics.Color.argb(128, 255, 102, 0)
        val text = ColorParser.parseColorIntToRGBA(color)
        // Alpha 128 is printed as 128 / 255 = 0.50196, rounded to three places as 0.502, and
        // parsing that text gives back the same int.
        assertEquals("rgba(255, 102, 0, 0.502)", text)
        assertEquals(color, ColorParser.parseColorStringToInt(text))
        // A six-digit hex colour is read as fully opaque.
        assertEquals(0xFF112233.toInt(), ColorParser.parseColorStringToInt("#112233"))
        assertNull(ColorParser.parseColorIntToRGBA(null))
        // Null, empty, a channel above 255, a name that cannot be read and an alpha above 1 all
        // give null instead of throwing.
        for (bad in listOf(null, "", "rgba(300, 0, 0, 1)", "blue-ish", "rgba(1, 2, 3, 2)")) {
            assertNull(bad, ColorParser.parseColorStringToInt(bad))
        }
    }
}
