package com.pelbelio.testing

import com.pelbelio.state_lib.constants.GlobalConfig
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import timber.log.Timber

/**
 * Robolectric makes a new application for every test but keeps one JVM, so the process-wide state
 * that MhgPlusApplication.onCreate sets once would outlive it. Before each application starts, this
 * clears that state as a new process would have it.
 */
class ProcessRestartPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        GlobalConfig::class.java.getDeclaredField("_appModule").apply { isAccessible = true }.set(null, null)
        Timber.uprootAll()
    }
}
