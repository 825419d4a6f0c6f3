/*
 * Hilt bindings that build the Bluetooth stack in one chain: the application context gives the
 * system BluetoothManager, that manager gives the adapter, and the context plus adapter build one
 * app-wide classic manager and one BLE manager.
 */
package com.pelbelio.device.di

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context

import com.pelbelio.device.bluetooth.BLEBluetoothManager
import com.pelbelio.device.bluetooth.ClassicBluetoothManager

import dagger.Module
import dagger.hilt.InstallIn
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class BluetoothModule {

    // Classic Bluetooth Manager
    @Provides
    @Singleton
    fun provideClassicBluetooth(
        @ApplicationContext context: Context,
        bluetoothAdapter: BluetoothAdapter
    ) = ClassicBluetoothManager(context, bluetoothAdapter)

    // BLE Bluetooth Manager
    @Provides
    @Singleton
    fun provideBLEBluetooth(
        @ApplicationContext context: Context,
        bluetoothAdapter: BluetoothAdapter
    ) = BLEBluetoothManager(context, bluetoothAdapter)

    // Standard Android Bluetooth Manager
    @Provides
    fun provideBluetoothManager(@ApplicationContext context: Context): BluetoothManager {
        // The `as` cast turns the untyped system service into BluetoothManager, and it throws if
        // the lookup returns null.
        return context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    }

    /**
     * This is unscoped, so each injection reads the adapter again; the two singleton managers keep
     * the adapter they received when they were first built.
     */
    @Provides
    fun provideBluetoothAdapter(bluetoothManager: BluetoothManager): BluetoothAdapter {
        return bluetoothManager.adapter
    }

}
