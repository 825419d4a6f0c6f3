package com.pelbelio.labelui

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.pelbelio.editor.data.Label
import com.pelbelio.editor.repository.EditorRepository
import com.pelbelio.mhgplusapp.repository.MhgPlusRepository
import com.pelbelio.network.core.AuthInterceptor
import com.pelbelio.network.di.NetworkModule
import com.pelbelio.state_lib.UserManager
import com.pelbelio.state_lib.constants.GlobalConfig
import com.pelbelio.state_lib.enums.AppModule
import com.pelbelio.state_lib.stores.UserStore
import com.pelbelio.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** The stand-in server for the label screens' tests, and labels put on it the way the editor saves them. */
object LabelTestServer {

    fun start(): StubServer = StubServer.start(0).also {
        System.setProperty("pelbelio.api.host", it.baseUrl())
        runCatching { GlobalConfig.appModule = AppModule.MHG_PLUS }
    }

    /** Saves the label as the demo user through the editor's repository; returns the new id. */
    fun save(label: Label): Int = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val users = UserManager(context, UserStore(context))
        val client = NetworkModule.provideOkHttpClient(AuthInterceptor(users))
        val login = MhgPlusRepository(context, NetworkModule.provideKuntieApi(client))
            .loginByAuthCode("demo-auth-code").getOrThrow()
        users.onUserLogin(login.token, null, null)
        EditorRepository(NetworkModule.provideEditorApi(client), context).saveLabel(label).getOrThrow().id
    }

    /** Runs the main looper, frames included, until the server's answers have arrived and [done] holds. */
    fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }
}
