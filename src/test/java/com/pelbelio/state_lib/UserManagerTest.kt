/*
 * Checks UserManager against a real UserStore. Login sets the token flow and keeps the auth code
 * in the store. A logout with clean = false leaves the code in place, and the default logout
 * removes it and sets isLogin to false.
 */
package com.pelbelio.state_lib

import androidx.test.core.app.ApplicationProvider
import com.pelbelio.state_lib.stores.UserStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserManagerTest {

    @Test
    fun loginKeepsTheAuthCodeInTheStoreAndLogoutClearsIt() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val userManager = UserManager(context, UserStore(context))
        userManager.onUserLogin("token-1", "code-1", null)
        assertEquals("token-1", userManager.token.value)
        // a second store on the same DataStore file reads what the first wrote
        assertEquals("code-1", UserStore(context).getAuthCode())

        // clean = false logs out but keeps the stored auth code, so getAuthCode still gives
        // "code-1".
        userManager.onUserLogout(clean = false)
        assertEquals("code-1", userManager.getAuthCode())
        userManager.onUserLogout()
        assertNull(userManager.getAuthCode())
        assertEquals(false, userManager.isLogin.value)
    }
}
