/*
 * Preference keys naming the stored auth code and profile entries.
 */
package com.pelbelio.state_lib.data

import androidx.datastore.preferences.core.stringPreferencesKey as stringKey

object UserKeys {
    val authCode = stringKey("authCode")
    val profile = stringKey("profile")
}
