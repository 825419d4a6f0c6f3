/*
 * Vibrates the device once for the given milliseconds at the default strength, and does nothing
 * when no Vibrator service is returned.
 */
package com.pelbelio.libx.utils

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

object VibrateUtils {

    fun vibrate(context: Context, milliseconds: Long) {
        // The safe cast turns a missing or different service into null, and the function then
        // returns without vibrating.
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}
