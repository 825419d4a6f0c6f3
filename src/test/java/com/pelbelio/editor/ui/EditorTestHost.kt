package com.pelbelio.editor.ui

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.hjq.toast.Toaster
import com.pelbelio.editor.data.EditorViewState
import com.pelbelio.editor.data.Label
import com.pelbelio.editor.listeners.EditorFragmentListener
import com.pelbelio.editor.network.FontDownloader
import com.pelbelio.editor.propshandler.EditorCanvasPropsRegistry
import com.pelbelio.editor.propshandler.EditorObjectPropsRegistry
import com.pelbelio.editor.repository.EditorRepository
import com.pelbelio.editor.repository.FontRepository
import com.pelbelio.editor.repository.ImageRepository
import com.pelbelio.editor.repository.ResourceRepository
import com.pelbelio.editor.repository.SystemDataRepository
import com.pelbelio.editor.stores.DrawingSettingStore
import com.pelbelio.editor.viewmodel.EditorViewModel
import com.pelbelio.editor.viewmodel.ImageViewModel
import com.pelbelio.editor.viewmodel.SystemDataViewModel
import com.pelbelio.network.core.ApiCaller
import com.pelbelio.network.core.AuthInterceptor
import com.pelbelio.network.data.AuthCodeLoginParams
import com.pelbelio.network.data.KuntieLoginResult
import com.pelbelio.network.di.NetworkModule
import com.pelbelio.state_lib.UserManager
import com.pelbelio.state_lib.constants.GlobalConfig
import com.pelbelio.state_lib.enums.AppModule
import com.pelbelio.state_lib.stores.UserStore
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * Stands in for the app's Hilt singleton component (not built yet): it starts what
 * MhgPlusApplication starts and answers the one flag Hilt's fragments ask the application for.
 */
class EditorTestApp : Application(), GeneratedComponentManager<Any> {
    override fun onCreate() {
        super.onCreate()
        runCatching { GlobalConfig.appModule }.onFailure { GlobalConfig.appModule = AppModule.MHG_PLUS }
        Toaster.init(this)
        EditorObjectPropsRegistry.registerAll()
        EditorCanvasPropsRegistry.registerAll()
    }

    override fun generatedComponent(): Any = object : FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
        override fun getDisableFragmentGetContextFix() = emptySet<Boolean>()
    }
}

/**
 * Hosts EditorFragment as labelui's EditorActivity does (until that is in the build): an activity
 * entry point whose component injects the fragment (it has no injected fields) and whose view
 * models are built on the real repositories against the server that pelbelio.api.host names.
 */
class EditorHostActivity : AppCompatActivity(), GeneratedComponentManager<Any>, EditorFragmentListener {
    val saved = mutableListOf<Label>()
    val settings = mutableListOf<Label>()
    var initState: EditorViewState? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = CONTAINER })
    }

    fun open(label: Label): EditorFragment = EditorFragment.newInstance(label).also {
        supportFragmentManager.beginTransaction().replace(CONTAINER, it).commitNow()
    }

    /** Logs the demo user in, as the label list does before it opens the editor. */
    fun login() = runBlocking {
        val login = ApiCaller.safeCallKuntieApi<KuntieLoginResult> {
            NetworkModule.provideKuntieApi(client).loginByAuthCode(AuthCodeLoginParams("demo-auth-code"))
        }.getOrThrow()
        users.onUserLogin(login.token, login.authCode, login.userInfo.toUser())
    }

    override fun onInitLabel(state: EditorViewState) { initState = state }
    override fun onSettingLabel(label: Label) { settings += label }
    override fun onSaveLabel(label: Label) { saved += label }
    override fun setLoading(isLoading: Boolean, message: String?) {}

    override fun generatedComponent(): Any = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
        override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
            override fun fragment(fragment: Fragment) = this
            override fun build(): FragmentComponent = object : FragmentComponent, EditorFragment_GeneratedInjector, GeneratedComponent {
                override fun injectEditorFragment(editorFragment: EditorFragment) {}
            }
        }
    }

    private val users by lazy { UserManager(application, UserStore(application)) }
    private val client by lazy { NetworkModule.provideOkHttpClient(AuthInterceptor(users)) }
    private val api by lazy { NetworkModule.provideEditorApi(client) }
    private val editor by lazy { EditorRepository(api, application) }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return when (modelClass) {
                EditorViewModel::class.java -> EditorViewModel(application, editor, FontRepository(api, application),
                    FontDownloader(client), ResourceRepository(api, client, application, users), DrawingSettingStore(application))
                SystemDataViewModel::class.java -> SystemDataViewModel(application, SystemDataRepository(api, application), editor)
                ImageViewModel::class.java -> ImageViewModel(application, ImageRepository(api, application))
                else -> throw IllegalArgumentException(modelClass.name)
            } as T
        }
    }

    companion object {
        const val CONTAINER = 0x7f7f0001

        /** Runs the main looper, timers included, until the server's answers arrive and [done] holds. */
        fun waitUntil(what: String, done: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            do {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                if (done()) return
                Thread.sleep(10)
            } while (System.currentTimeMillis() < end)
            throw AssertionError("timed out waiting for $what")
        }
    }
}
