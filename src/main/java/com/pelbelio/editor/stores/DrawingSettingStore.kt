/*
 * Persists the editor's viewport background color in its own Preferences DataStore. Writes go
 * through edit. Reads map each snapshot to the color key and take only the first one, so each call
 * suspends until the store has answered once.
 */
package com.pelbelio.editor.stores

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The delegate keeps one DataStore per process for this file name, which is why every access goes
 * through this single top-level property.
 */
private val Context.drawingSettingDataStore: DataStore<Preferences> by preferencesDataStore(name = "drawing_setting")

/**
 * The editor's own settings store, apart from the user's store that logout clears.
 */
fun Context.getDataStore(): DataStore<Preferences> = drawingSettingDataStore

class DrawingSettingStore(@ApplicationContext val context: Context) {

    suspend fun saveViewportBackgroundColor(color: Int) {
        context.getDataStore().edit {
            it[StoreKeys.viewportBackgroundColor] = color
        }
    }

    suspend fun getViewportBackgroundColor(): Int? {
        // Returns null until a color has been saved, because the key is then absent from the
        // snapshot.
        return context.getDataStore().data.map { it[StoreKeys.viewportBackgroundColor] }.first()
    }
}
