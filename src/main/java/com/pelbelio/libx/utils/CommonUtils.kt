/*
 * Small helpers on the current context and window: screen size and density, random digit strings,
 * status bar colour and hiding the soft keyboard.
 */
package com.pelbelio.libx.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import kotlin.random.Random

object CommonUtils {

    /**
     * Screen size in px as (width, height).
     */
    fun getDisplayMetrics(context: Context): Pair<Int, Int> {
        val metrics = context.resources.displayMetrics
        return Pair(metrics.widthPixels, metrics.heightPixels)
    }

    fun getDisplayDensity(context: Context): Float = context.resources.displayMetrics.density

    /**
     * Each character is an independent digit 0 to 9 and leading zeros are kept; length 3 may give
     * "042", and length 0 or below gives an empty string.
     */
    fun genRandomNumberString(length: Int): String =
        (1..length).joinToString("") { Random.nextInt(10).toString() }

    /**
     * Colours the status bar; without a colour resource it becomes transparent.
     */
    fun setStatusBarColor(window: Window, activity: Activity, colorRes: Int? = null) {
        // The resource id is resolved through the activity's theme-aware ContextCompat lookup
        // before it is set.
        window.statusBarColor = colorRes?.let { ContextCompat.getColor(activity, it) } ?: Color.TRANSPARENT
    }

    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 requests no special hide behaviour; the view's window token picks which window's
        // keyboard closes.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        // Focus is dropped after hiding, so the field no longer holds focus.
        view.clearFocus()
    }
}
