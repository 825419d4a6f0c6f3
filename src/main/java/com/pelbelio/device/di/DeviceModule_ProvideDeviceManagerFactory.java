/*
 * Assembles DeviceManager from five providers: Context, ICloudPrinterApi, ClassicBluetoothManager,
 * BLEBluetoothManager and DeviceStore. get() resolves them in that order and passes all five, with
 * the module, to the static provideDeviceManager, which calls DeviceModule.provideDeviceManager
 * and checks the result for null. When the DeviceStore provider is
 * DeviceModule_ProvideDeviceStoreFactory, resolving it also pulls the PrinterDeviceDao and,
 * through that, the PrinterDatabase.
 */
package com.pelbelio.device.di;

import android.content.Context;

import com.pelbelio.device.DeviceManager;
import com.pelbelio.device.api.ICloudPrinterApi;
import com.pelbelio.device.bluetooth.BLEBluetoothManager;
import com.pelbelio.device.bluetooth.ClassicBluetoothManager;
import com.pelbelio.device.store.DeviceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the singleton DeviceManager from DeviceModule, with one handler per device type.
 * No instance is cached here; the component's scope keeps the one instance.
 */
public final class DeviceModule_ProvideDeviceManagerFactory implements Factory<DeviceManager> {
  private final DeviceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ICloudPrinterApi> cloudPrinterApiProvider;

  private final Provider<ClassicBluetoothManager> classicBluetoothManagerProvider;

  private final Provider<BLEBluetoothManager> bleBluetoothManagerProvider;

  private final Provider<DeviceStore> deviceStoreProvider;

  public DeviceModule_ProvideDeviceManagerFactory(DeviceModule module,
      Provider<Context> contextProvider, Provider<ICloudPrinterApi> cloudPrinterApiProvider,
      Provider<ClassicBluetoothManager> classicBluetoothManagerProvider,
      Provider<BLEBluetoothManager> bleBluetoothManagerProvider,
      Provider<DeviceStore> deviceStoreProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cloudPrinterApiProvider = cloudPrinterApiProvider;
    this.classicBluetoothManagerProvider = classicBluetoothManagerProvider;
    this.bleBluetoothManagerProvider = bleBluetoothManagerProvider;
    this.deviceStoreProvider = deviceStoreProvider;
  }

  @Override
  public DeviceManager get() {
    // Arguments are resolved left to right. If an upstream provider throws, such as one that
    // rejects a null from its module, the later providers are never asked and the module method
    // never runs.
    return provideDeviceManager(module, contextProvider.get(), cloudPrinterApiProvider.get(),
        classicBluetoothManagerProvider.get(), bleBluetoothManagerProvider.get(),
        deviceStoreProvider.get());
  }

  public static DeviceModule_ProvideDeviceManagerFactory create(DeviceModule module,
      Provider<Context> contextProvider, Provider<ICloudPrinterApi> cloudPrinterApiProvider,
      Provider<ClassicBluetoothManager> classicBluetoothManagerProvider,
      Provider<BLEBluetoothManager> bleBluetoothManagerProvider,
      Provider<DeviceStore> deviceStoreProvider) {
    return new DeviceModule_ProvideDeviceManagerFactory(module, contextProvider,
        cloudPrinterApiProvider, classicBluetoothManagerProvider, bleBluetoothManagerProvider,
        deviceStoreProvider);
  }

  /**
   * This method is static so a component can call it with dependencies it has already resolved. It
   * adds only the null check around the module call.
   */
  public static DeviceManager provideDeviceManager(DeviceModule instance, Context context,
      ICloudPrinterApi cloudPrinterApi, ClassicBluetoothManager classicBluetoothManager,
      BLEBluetoothManager bleBluetoothManager, DeviceStore deviceStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceManager(context,
        cloudPrinterApi, classicBluetoothManager, bleBluetoothManager, deviceStore));
  }
}
