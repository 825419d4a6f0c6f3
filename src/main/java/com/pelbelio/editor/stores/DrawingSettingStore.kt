package com.pelbelio.editor.stores

import android.content.Context
import androidx.datastore.preferences.core.edit
import com.pelbelio.state_lib.stores.dataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class DrawingSettingStore(@ApplicationContext val context: Context) {

    /**
     * Overwrites any earlier colour.
     */
    suspend fun saveViewportBackgroundColor(color: Int) {
        context.dataStore.edit {
            it[StoreKeys.viewportBackgroundColor] = color
        }
    }

    suspend fun getViewportBackgroundColor(): Int? {
        // Reads one snapshot instead of observing changes. Null until a colour has been saved.
        return context.dataStore.data.map { it[StoreKeys.viewportBackgroundColor] }.first()
    }
}
