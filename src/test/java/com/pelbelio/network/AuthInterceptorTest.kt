/*
 * Checks that the OkHttp client built by NetworkModule with an AuthInterceptor sends no
 * Authorization header before login. After UserManager.onUserLogin, the same client sends a Bearer
 * token and an App header. A MockWebServer has one empty response queued for each of the two
 * calls.
 */
package com.pelbelio.network

import androidx.test.core.app.ApplicationProvider
import com.pelbelio.network.core.AuthInterceptor
import com.pelbelio.network.di.NetworkModule
import com.pelbelio.state_lib.UserManager
import com.pelbelio.state_lib.constants.GlobalConfig
import com.pelbelio.state_lib.enums.AppModule
import com.pelbelio.state_lib.stores.UserStore
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthInterceptorTest {

    @Test
    fun addsTheBearerTokenOnceLoggedIn() {
        // runCatching lets the test go on when the app module is already set in this process,
        // since it may be set only once.
        runCatching { GlobalConfig.appModule = AppModule.MHG_PLUS }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val userManager = UserManager(context, UserStore(context))
        val client = NetworkModule.provideOkHttpClient(AuthInterceptor(userManager))
        MockWebServer().use { server ->
            server.enqueue(MockResponse())
            server.enqueue(MockResponse())
            val request = Request.Builder().url(server.url("/api/label/list")).build()

            client.newCall(request).execute().close()
            // takeRequest returns requests in arrival order, so this is the call made before
            // login.
            assertNull(server.takeRequest().getHeader("Authorization"))

            runBlocking { userManager.onUserLogin("abc", null, null) }
            client.newCall(request).execute().close()
            val sent = server.takeRequest()
            assertEquals("Bearer abc", sent.getHeader("Authorization"))
            // The App header is "Android-" followed by the app module's value.
            assertEquals("Android-${GlobalConfig.appModule.value}", sent.getHeader("App"))
        }
    }
}
