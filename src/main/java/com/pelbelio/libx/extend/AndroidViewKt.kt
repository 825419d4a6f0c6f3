/*
 * Extensions that change a RadioGroup or CheckBox checked state without firing its listener, and
 * that fade a View in or out. Each silent-check helper detaches the listener, applies the change,
 * then installs the listener it was given, which replaces whatever listener was attached before.
 */
package com.pelbelio.libx.extend

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RadioGroup

fun RadioGroup.checkWithoutCallback(id: Int, listener: RadioGroup.OnCheckedChangeListener?) {
    this.setOnCheckedChangeListener(null)
    this.check(id)
    this.setOnCheckedChangeListener(listener)
}

fun RadioGroup.clearCheckWithoutCallback(listener: RadioGroup.OnCheckedChangeListener?) {
    this.setOnCheckedChangeListener(null)
    this.clearCheck()
    this.setOnCheckedChangeListener(listener)
}

fun CheckBox.checkWithoutCallback(isCheck: Boolean, listener: CompoundButton.OnCheckedChangeListener?) {
    this.setOnCheckedChangeListener(null)
    this.isChecked = isCheck
    this.setOnCheckedChangeListener(listener)
}

fun View.fadeIn(duration: Long = 300) {
    // Skipped when the view is already visible, so a shown view never flashes back to transparent.
    if (visibility != View.VISIBLE) {
        alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f).setDuration(duration).start()
    }
}

fun View.fadeOut(duration: Long = 300) {
    if (visibility == View.VISIBLE) {
        // GONE is set only once the animation ends, and alpha stays 0 afterwards, which fadeIn
        // resets.
        animate().alpha(0f).setDuration(duration).withEndAction {
            visibility = View.GONE
        }.start()
    }
}
