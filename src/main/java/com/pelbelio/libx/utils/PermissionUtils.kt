/*
 * Checks that a set of runtime permissions is granted for a context.
 */
package com.pelbelio.libx.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionUtils {

    fun hasPermissions(context: Context?, permissions: Array<String>): Boolean {
        if (context == null) {
            return false
        }
        // Stops at the first permission not granted. An empty array returns true, and a null
        // context returns false.
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

}
