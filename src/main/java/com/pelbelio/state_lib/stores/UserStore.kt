/*
 * Saves the auth code to a Preferences DataStore file named "user", and reads the auth code and a
 * JSON profile back from it. Each read takes one snapshot of the data flow with first() instead of
 * watching for changes. Each write goes through edit, which commits atomically.
 */
package com.pelbelio.state_lib.stores

import android.content.Context
import androidx.datastore.preferences.core.edit
import com.google.gson.Gson
import com.pelbelio.state_lib.data.User
import com.pelbelio.state_lib.data.UserKeys
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The delegate keeps one DataStore per process for this name, so every UserStore shares the same
 * file.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "user")

class UserStore(@ApplicationContext val context: Context) {
    suspend fun saveAuthInfo(authCode: String) {
        context.dataStore.edit { preferences ->
            preferences[UserKeys.authCode] = authCode
        }
    }

    suspend fun clear() {
        // Removes every key, so the profile is wiped along with the auth code.
        context.dataStore.edit { it.clear() }
    }

    suspend fun getAuthCode(): String? {
        val result = context.dataStore.data.map { preferences ->
            preferences[UserKeys.authCode]
        }.first()
        return result
    }

    // Reads the stored profile JSON and deserializes it, or returns null when none is stored
    suspend fun getProfile(): User? {
        val result = context.dataStore.data.map { preferences ->
            preferences[UserKeys.profile]
        }.first()
        val gson = Gson()
        if (result != null) {
            // Malformed JSON makes fromJson throw instead of returning null.
            return gson.fromJson(result, User::class.java)
        }
        return null
    }
}
