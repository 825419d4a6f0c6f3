/*
 * Defines the typed preference keys that the editor's settings store reads and writes.
 */
package com.pelbelio.editor.stores

import androidx.datastore.preferences.core.intPreferencesKey

object StoreKeys {
    val viewportBackgroundColor = intPreferencesKey("canvasTransparent")
}
