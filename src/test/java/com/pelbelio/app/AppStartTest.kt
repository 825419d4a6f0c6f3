/*
 * Starts the app under Robolectric and checks that it reaches a working dependency graph. The
 * manifest's application must be MhgPlusApplication with the global app module and the editor's
 * property handlers set up, and activities, a fragment and a service from separate packages must
 * each get their dependencies. A LabelTestServer runs for the length of the check and is stopped
 * even when an assertion fails.
 */
package com.pelbelio.app

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.pelbelio.device.DeviceService
import com.pelbelio.editor.data.Label
import com.pelbelio.editor.propshandler.EditorObjectPropsRegistry
import com.pelbelio.editor.ui.EditorFragment
import com.pelbelio.fabric.enums.ObjectProps
import com.pelbelio.labelui.LabelTestServer
import com.pelbelio.labelui.ui.editor.EditorActivity
import com.pelbelio.mhgplusapp.ui.labellist.MhgPlusLabelListActivity
import com.pelbelio.state_lib.constants.GlobalConfig
import com.pelbelio.state_lib.enums.AppModule
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The program's start: the application from the manifest and its Hilt component. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun theApplicationStartsAndItsComponentInjectsTheEntryPointsOfEachPackage() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(app is MhgPlusApplication)
        assertEquals(AppModule.MHG_PLUS, GlobalConfig.appModule)
        // Passes when at least one property kind has a registered handler, so an empty registry
        // fails it.
        assertTrue(ObjectProps.values().any { EditorObjectPropsRegistry.getHandler(it) != null })

        val server = LabelTestServer.start()
        try {
            // labelui's activity hosting the editor's fragment: both get their view models from the component
            val editor = Robolectric.buildActivity(
                EditorActivity::class.java, Intent(app, EditorActivity::class.java).putExtra("label", Label.defaultLabel)
            ).setup().get()
            // A HiltViewModelFactory as the default factory shows that this activity's view models
            // are built through the component.
            assertTrue(editor.defaultViewModelProviderFactory is HiltViewModelFactory)
            // single fails both when the editor fragment is missing and when it was added more
            // than once.
            val fragment = editor.supportFragmentManager.fragments.filterIsInstance<EditorFragment>().single()
            assertTrue(fragment.defaultViewModelProviderFactory is HiltViewModelFactory)

            val list = Robolectric.buildActivity(MhgPlusLabelListActivity::class.java).setup().get()
            assertTrue(list.defaultViewModelProviderFactory is HiltViewModelFactory)

            // Building and creating the service runs its injection; a null deviceManager would
            // show the service was not injected.
            assertNotNull(Robolectric.buildService(DeviceService::class.java).create().get().deviceManager)
        } finally {
            server.stop()
        }
    }
}
