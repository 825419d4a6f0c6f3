/*
 * Hilt bindings for the device layer. A Room database file gives the DAO, the DAO and context
 * build the DeviceStore, and the store joins the Bluetooth managers and the cloud API to build the
 * handlers inside the singleton DeviceManager. DeviceRepository is built from the context alone
 * and does not depend on the others.
 */
package com.pelbelio.device.di

import android.content.Context

import androidx.room.Room

import com.pelbelio.device.DeviceManager
import com.pelbelio.device.DeviceRepository
import com.pelbelio.device.api.ICloudPrinterApi
import com.pelbelio.device.bluetooth.BLEBluetoothManager
import com.pelbelio.device.bluetooth.BluetoothDeviceHandler
import com.pelbelio.device.bluetooth.ClassicBluetoothManager
import com.pelbelio.device.cloud.CloudPrinterHandler
import com.pelbelio.device.core.DeviceType
import com.pelbelio.device.store.DeviceStore
import com.pelbelio.device.store.PrinterDatabase
import com.pelbelio.device.store.PrinterDeviceDao
import com.pelbelio.device.usb.UsbPrinterHandler

import dagger.Module
import dagger.hilt.InstallIn
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DeviceModule {
    @Provides
    @Singleton
    fun provideDeviceManager(
        @ApplicationContext context: Context,
        cloudPrinterApi: ICloudPrinterApi,
        classicBluetoothManager: ClassicBluetoothManager,
        bleBluetoothManager: BLEBluetoothManager,
        deviceStore: DeviceStore
    ): DeviceManager {
        // This is one handler per DeviceType constant (CLOUD, BLUETOOTH, USB). The handlers are
        // created here rather than provided by Hilt, so each exists once, owned by the singleton
        // DeviceManager. The Bluetooth handler shares the same DeviceStore instance that other
        // injections receive.
        val handlers = mapOf(
            DeviceType.CLOUD to CloudPrinterHandler(cloudPrinterApi),
            DeviceType.BLUETOOTH to BluetoothDeviceHandler(
                context,
                classicBluetoothManager,
                bleBluetoothManager,
                deviceStore
            ),
            DeviceType.USB to UsbPrinterHandler()
        )
        return DeviceManager(handlers)
    }


    @Provides
    @Singleton
    fun provideDeviceStore(
        @ApplicationContext context: Context,
        dao: PrinterDeviceDao
    ): DeviceStore {
        return DeviceStore(context, dao)
    }

    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext appContext: Context): PrinterDatabase {
        // The database is scoped as a singleton so that one Room instance owns the
        // printer_devices.db file for the whole process.
        return Room.databaseBuilder(
            appContext,
            PrinterDatabase::class.java,
            "printer_devices.db"
        ).build()
    }

    /**
     * The DAO is left unscoped; each call asks the single database instance for its DAO.
     */
    @Provides
    fun providePrinterDao(db: PrinterDatabase): PrinterDeviceDao {
        return db.printerDeviceDao()
    }

    //  provide  DeviceRepository
    @Singleton
    @Provides
    fun provideDeviceRepository(@ApplicationContext context: Context): DeviceRepository {
        return DeviceRepository(context)
    }

}
