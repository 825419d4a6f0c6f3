/*
 * Tests the device service as an activity drives it. DeviceServiceLauncher asks for permissions,
 * the test grants them through the application shadow and passes the result back, and Robolectric
 * binds the real DeviceService so the DeviceServiceConnectionProxy exposes flows for devices,
 * connection and discovery. Bluetooth printers appear through the adapter's broadcasts sent with
 * shadow remote devices. Saved printers go through a DeviceStore built by DeviceModule, and a
 * second store and manager built the same way show what was persisted. Cloud printers and print
 * jobs go to a StubServer reached through pelbelio.api.host, and the checks poll with waitUntil
 * while the service works.
 */
package com.pelbelio.device

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.pelbelio.device.bluetooth.IBluetoothManager
import com.pelbelio.device.core.BluetoothDevice
import com.pelbelio.device.core.BluetoothPrinterDevice
import com.pelbelio.device.core.BluetoothType
import com.pelbelio.device.core.CloudPrinterDevice
import com.pelbelio.device.core.DeviceConnectionState
import com.pelbelio.device.core.DeviceDiscoveryState
import com.pelbelio.device.core.DeviceType
import com.pelbelio.device.data.PrinterDevicePropsParams
import com.pelbelio.device.di.BluetoothModule
import com.pelbelio.device.di.DeviceModule
import com.pelbelio.device.store.DeviceStore
import com.pelbelio.device.utils.DeviceServiceLauncher
import com.pelbelio.editor.data.Label
import com.pelbelio.editor.viewmodel.EditorViewModel
import com.pelbelio.labelui.ui.editor.EditorActivity
import com.pelbelio.mhgplusapp.di.MhgPlusAppRepository
import com.pelbelio.mhgplusapp.ui.labellist.MhgPlusLabelListActivity
import com.pelbelio.network.data.AuthCodeLoginParams
import com.pelbelio.network.di.NetworkModule
import com.pelbelio.stubserver.StubServer
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.pelbelio.labelui.LabelTestServer.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The printer side through DeviceServiceConnectionProxy, as an activity uses it. Robolectric's
 * Bluetooth shadows stand in for the adapter and the printers; cloud printers come from the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceServiceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The application's Bluetooth adapter; tests switch it on or off through its shadow and build
     * managers over it.
     */
    private val adapter: BluetoothAdapter =
        (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    /**
     * Set only by the cloud tests through startServer; cleanUp stops it when present.
     */
    private var server: StubServer? = null

    @Before
    fun bindServicesForReal() {
        // Robolectric then creates a bound service and hands its binder over, as the system does.
        System.setProperty("robolectric.bindRealServices", "true")
    }

    @After
    fun cleanUp() {
        System.clearProperty("robolectric.bindRealServices")
        // also runs on the result of stop(), so the host property is cleared only when a server
        // was started.
        server?.stop()?.also { System.clearProperty("pelbelio.api.host") }
    }

    /**
     * Collects on the main dispatcher into a synchronized list that keeps filling after this
     * returns. The coroutine is not cancelled here, so it runs for the rest of the test.
     */
    private fun <T> collect(flow: Flow<T>): List<T> {
        val seen = Collections.synchronizedList(mutableListOf<T>())
        CoroutineScope(Dispatchers.Main).launch { flow.collect { seen += it } }
        return seen
    }

    /** The launcher asks, the user grants, and the activity passes the result on. */
    private fun grantAndStart(activity: Activity, proxy: DeviceServiceConnectionProxy, vararg more: String) {
        val request = shadowOf(activity).lastRequestedPermission
        // Grants what the launcher asked for plus any extra permissions a test passes, such as the
        // Bluetooth ones discovery needs.
        shadowOf(app).grantPermissions(*request.requestedPermissions, *more)
        // Reports every requested permission as granted, as an activity's permission callback
        // would. This is what lets the launcher start and bind the service.
        DeviceServiceLauncher.handlePermissionResult(
            activity, request.requestCode, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }, proxy)
        // With robolectric.bindRealServices set, the binding is delivered and the proxy's service
        // is filled in.
        waitUntil("the service to bind") { proxy.service.value != null }
    }

    private fun startService(vararg more: String): DeviceServiceConnectionProxy {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Built straight from its factory with the application context.
        val proxy = DeviceServiceConnectionProxy_Factory.newInstance(app)
        DeviceServiceLauncher.checkAndStartService(activity, proxy)
        grantAndStart(activity, proxy, *more)
        return proxy
    }

    /** A store and a manager over their own database object, built by the modules as after a restart of the app. */
    private fun newDeviceStore() = DeviceModule().run { provideDeviceStore(app, providePrinterDao(provideDatabase(app))) }

    /**
     * Wires a manager with a fresh OkHttpClient for cloud printers and with classic and BLE
     * Bluetooth over the same adapter, over the given store.
     */
    private fun newDeviceManager(store: DeviceStore) = DeviceModule().provideDeviceManager(
        app, MhgPlusAppRepository.provideCloudPrinterApi(NetworkModule.provideCloudPrintApi(OkHttpClient())),
        BluetoothModule().provideClassicBluetooth(app, adapter), BluetoothModule().provideBLEBluetooth(app, adapter), store)

    private fun printer(name: String, mac: String) =
        BluetoothPrinterDevice(device = BluetoothDevice(BluetoothType.CLASSIC, name, mac, null))

    /**
     * The service's saved Bluetooth printers, or empty when there is no Bluetooth entry.
     */
    private fun DeviceServiceConnectionProxy.bluetooth() =
        myDevice.value[DeviceType.BLUETOOTH].orEmpty().map { it as BluetoothPrinterDevice }

    /**
     * Makes a classic remote device with the given name and announces it as found with an RSSI of
     * -60, the way a discovery result arrives.
     */
    private fun found(mac: String, name: String) {
        val device = adapter.getRemoteDevice(mac)
        shadowOf(device).setName(name)
        shadowOf(device).setType(android.bluetooth.BluetoothDevice.DEVICE_TYPE_CLASSIC)
        app.sendBroadcast(Intent(android.bluetooth.BluetoothDevice.ACTION_FOUND)
            .putExtra(android.bluetooth.BluetoothDevice.EXTRA_DEVICE, device)
            .putExtra(android.bluetooth.BluetoothDevice.EXTRA_RSSI, (-60).toShort()))
    }

    @Test
    fun theServiceStartsOnlyOnceThePermissionsAreGranted() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val proxy = DeviceServiceConnectionProxy_Factory.newInstance(app)
        // Only asks for permissions: after idling, no service has been started or bound.
        DeviceServiceLauncher.checkAndStartService(activity, proxy)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedService)
        assertNull(proxy.service.value)
        assertTrue(Manifest.permission.BLUETOOTH_CONNECT in shadowOf(activity).lastRequestedPermission.requestedPermissions)

        grantAndStart(activity, proxy)
        // After the grant, the service was started and runs in the foreground with a notification
        // on the device_service channel, and that channel exists.
        assertEquals(DeviceService::class.java.name, shadowOf(app).nextStartedService.component?.className)
        assertEquals("device_service", shadowOf(proxy.service.value).lastForegroundNotification.channelId)
        assertNotNull((app.getSystemService(NotificationManager::class.java)).getNotificationChannel("device_service"))
    }

    @Test
    fun discoveryListsANewPrinterAndMarksTheSavedOneNearby() {
        // Saved before the service starts, so the manager loads it from the database.
        runBlocking { newDeviceStore().addDevice(printer("Saved printer", "00:11:22:33:44:01")) }
        shadowOf(adapter).setEnabled(true)
        // The Bluetooth permissions are granted on top of the launcher's request, so discovery is
        // allowed.
        val proxy = startService(*IBluetoothManager.bluetoothPermissions)
        waitUntil("the saved printer to load") { proxy.bluetooth().isNotEmpty() }
        assertEquals("离线", proxy.bluetooth().single().statusString)

        proxy.startDiscoveryBluetooth()
        assertTrue(adapter.isDiscovering)
        // Discovery start and end are announced by hand with the adapter's broadcasts, and the
        // service's state follows them.
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED))
        waitUntil("DISCOVERING") { proxy.discoveryDeviceStates.value[DeviceType.BLUETOOTH] == DeviceDiscoveryState.DISCOVERING }
        // The saved MAC is found again along with a new one. Only the new one goes into
        // availableBluetoothDevice, while the saved one is marked nearby.
        found("00:11:22:33:44:01", "Saved printer")
        found("00:11:22:33:44:02", "XP-58 Printer")
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED))
        waitUntil("END") { proxy.discoveryDeviceStates.value[DeviceType.BLUETOOTH] == DeviceDiscoveryState.END }

        waitUntil("the new printer to be listed") { proxy.availableBluetoothDevice.value.isNotEmpty() }
        assertEquals(listOf("XP-58 Printer"), proxy.availableBluetoothDevice.value.map { it.name })
        waitUntil("the saved printer to be nearby") { proxy.bluetooth().single().nearby == true }
        assertEquals("可连接", proxy.bluetooth().single().statusString)
    }

    @Test
    fun discoveryWithoutPermissionOrWithBluetoothOffAsksForThem() {
        // Only the launcher's permissions are granted. The first discovery must ask for Bluetooth
        // permission, and the second, with permissions granted but the adapter off, must ask to
        // enable Bluetooth. Each request is one broadcast in that order, and discovery never
        // starts.
        val proxy = startService()
        proxy.startDiscoveryBluetooth()
        shadowOf(app).grantPermissions(*IBluetoothManager.bluetoothPermissions)
        shadowOf(adapter).setEnabled(false)
        proxy.startDiscoveryBluetooth()
        assertEquals(
            listOf(IBluetoothManager.REQUEST_BLUETOOTH_PERMISSION_BROADCAST, IBluetoothManager.REQUEST_ENABLE_BLUETOOTH_BROADCAST),
            shadowOf(app).broadcastIntents.map { it.action })
        assertEquals(false, adapter.isDiscovering)
    }

    @Test
    fun connectingSavesThePrinterAndANewManagerLoadsItBackOffline() {
        shadowOf(adapter).setEnabled(true)
        val proxy = startService(*IBluetoothManager.bluetoothPermissions)
        // Collecting starts before the connect so the success toast is caught.
        val toasts = collect(proxy.toastMessage)
        val printer = printer("XP-58 Printer", "00:11:22:33:44:02")
        proxy.connectDevice(printer)
        waitUntil("CONNECTED") { proxy.deviceStates.value[DeviceType.BLUETOOTH] == DeviceConnectionState.CONNECTED }
        waitUntil("the connected printer") { proxy.connectedDevice.value[DeviceType.BLUETOOTH]?.isSameDevice(printer) == true }
        waitUntil("the toast") { "蓝牙连接成功" in toasts }
        // Connecting a printer that was not saved puts it into the saved list, marked connected.
        waitUntil("my devices to show it connected") { proxy.bluetooth().singleOrNull()?.connectionState == DeviceConnectionState.CONNECTED }
        proxy.disconnectDevice(printer)
        waitUntil("DISCONNECTED") {
            proxy.deviceStates.value[DeviceType.BLUETOOTH] == DeviceConnectionState.DISCONNECTED && proxy.connectedDevice.value.isEmpty()
        }

        val store = newDeviceStore()
        // A new store over its own database, as after a restart. The row may land after the
        // disconnect, so the wait polls until it is there.
        waitUntil("the database row") { runBlocking { store.getAllDevice<BluetoothPrinterDevice>(DeviceType.BLUETOOTH) }.isNotEmpty() }
        val reloaded = newDeviceManager(store)
        waitUntil("the new manager to load it") { reloaded.myDevices.value[DeviceType.BLUETOOTH].orEmpty().isNotEmpty() }
        val loaded = reloaded.myDevices.value[DeviceType.BLUETOOTH]!!.single() as BluetoothPrinterDevice
        assertTrue(loaded.isSameDevice(printer))
        // Loaded only from the database, the printer shows the same status string as an unseen
        // saved printer in the discovery test.
        assertEquals("离线", loaded.statusString)
    }

    @Test
    fun renamingASavedPrinterPersists() {
        runBlocking { newDeviceStore().addDevice(printer("Saved printer", "00:11:22:33:44:01")) }
        val proxy = startService(*IBluetoothManager.bluetoothPermissions)
        waitUntil("the saved printer to load") { proxy.bluetooth().isNotEmpty() }
        // Renames the saved printer; the new name must both show in the service and survive a
        // reload.
        proxy.setDeviceProps(proxy.bluetooth().single(), PrinterDevicePropsParams(name = "Kitchen"))
        waitUntil("the new name") { proxy.bluetooth().single().name == "Kitchen" }

        val reloaded = newDeviceManager(newDeviceStore())
        waitUntil("the new manager to load it") { reloaded.myDevices.value[DeviceType.BLUETOOTH].orEmpty().isNotEmpty() }
        assertEquals("Kitchen", reloaded.myDevices.value[DeviceType.BLUETOOTH]!!.single().name)
    }

    private fun startServer() {
        // Sets the host before anything is built, and keeps the server for cleanUp and for the
        // status request.
        server = StubServer.start(0).also { System.setProperty("pelbelio.api.host", it.baseUrl()) }
    }

    @Test
    fun cloudPrintersComeFromTheServerAndSentDataReachesIt() {
        startServer()
        // The label list logs the demo user in, as the app does before it prints.
        val list = Robolectric.buildActivity(MhgPlusLabelListActivity::class.java,
            Intent(app, MhgPlusLabelListActivity::class.java).putExtra("authCode", "demo-auth-code")).setup().get()
        waitUntil("login") { list.findViewById<View>(com.pelbelio.mhgplusapp.R.id.wrapper_loading).visibility == View.GONE }
        val proxy = startService()
        // Fetching moves CLOUD discovery to END and fills the cloud entry in the server's order.
        proxy.fetchCloudPrinter()
        waitUntil("END") { proxy.discoveryDeviceStates.value[DeviceType.CLOUD] == DeviceDiscoveryState.END }
        val printers = proxy.myDevice.value[DeviceType.CLOUD]!!.map { it as CloudPrinterDevice }
        assertEquals(listOf("仓库云盒", "前台菜鸟打印机"), printers.map { it.name })
        // The first printer is online and the second is not, and isCainiao holds for the second.
        assertEquals(listOf(true, false), printers.map { it.connectionState == DeviceConnectionState.CONNECTED })
        assertTrue(printers[1].isCainiao())

        // selectDevice makes sendData go to the cloud printer type, which posts the bytes as a
        // print job to the server.
        proxy.selectDevice(DeviceType.CLOUD)
        proxy.sendData("^XA^FDhello^FS^XZ".toByteArray())
        val client = OkHttpClient()
        // Logs in with the same auth code to get a token for the server's api/status request.
        val login = runBlocking { NetworkModule.provideKuntieApi(client).loginByAuthCode(AuthCodeLoginParams("demo-auth-code")) }
        val status = Request.Builder().url(server!!.baseUrl() + "api/status").post(ByteArray(0).toRequestBody())
            .header("Authorization", "Bearer " + login.data!!.asJsonObject["token"].asString).build()
        waitUntil("the print job at the server") {
            // Polls the status text until it reports one job.
            client.newCall(status).execute().use { it.body!!.string() }.contains("jobs 1")
        }
    }

    @Test
    fun aServerFailureGivesTheErrorState() {
        startServer() // not logged in: the server refuses the printer list
        val proxy = startService()
        val toasts = collect(proxy.toastMessage)
        proxy.fetchCloudPrinter()
        waitUntil("ERROR") { proxy.discoveryDeviceStates.value[DeviceType.CLOUD] is DeviceDiscoveryState.ERROR }
        waitUntil("the toast") { "获取打印机失败" in toasts }
        // After the error, the cloud entry is an empty list rather than missing.
        assertEquals(emptyList<Any>(), proxy.myDevice.value[DeviceType.CLOUD])
        // a refused print job is a failure to the cloud printer's handler, not a job sent
        val api = MhgPlusAppRepository.provideCloudPrinterApi(NetworkModule.provideCloudPrintApi(OkHttpClient()))
        assertTrue(runCatching { runBlocking { api.sendPrintJob("^XA^XZ".toByteArray()) } }.isFailure)
    }

    @Test
    fun theEditorStartsTheServiceOnceGrantedAndItsFlagFollowsTheConnectedPrinter() {
        startServer()
        val editor = Robolectric.buildActivity(EditorActivity::class.java,
            Intent(app, EditorActivity::class.java).putExtra("label", Label.defaultLabel)).setup().get()
        // The editor asks for permissions when created and has started no service before the
        // result arrives.
        assertNull(shadowOf(app).nextStartedService)
        val request = shadowOf(editor).lastRequestedPermission
        // The Bluetooth permissions are granted as well, so the editor's proxy can connect a
        // printer later.
        shadowOf(app).grantPermissions(*request.requestedPermissions, *IBluetoothManager.bluetoothPermissions)
        editor.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        waitUntil("the service to bind") { editor.deviceProxy.service.value != null }

        // The editor's view model flag, which must follow connect and disconnect made through the
        // editor's deviceProxy.
        val connected = ViewModelProvider(editor)[EditorViewModel::class.java].isPrinterConnected
        assertEquals(false, connected.value)
        shadowOf(adapter).setEnabled(true)
        val printer = printer("XP-58 Printer", "00:11:22:33:44:02")
        editor.deviceProxy.connectDevice(printer)
        waitUntil("the editor to show it connected") { connected.value == true }
        editor.deviceProxy.disconnectDevice(printer)
        waitUntil("the editor to show it disconnected") { connected.value == false }
    }
}
