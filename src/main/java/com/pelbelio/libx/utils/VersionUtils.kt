/*
 * Returns this app's version name from its own package info, or an empty string when none is set.
 */
package com.pelbelio.libx.utils

import android.content.Context

object VersionUtils {

    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
