/*
 * Dagger factory for BluetoothDeviceHandler. On each get it resolves the context, the classic and
 * BLE managers and the device store from four providers, then builds a new handler from them.
 * create only stores the providers, and newInstance is the plain constructor call. Because each
 * get asks every provider again, the handler shares its managers and store with other objects only
 * if those providers return a single instance.
 */
package com.pelbelio.device.bluetooth;

import android.content.Context;

import com.pelbelio.device.store.DeviceStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Constructs BluetoothDeviceHandler directly through its @Inject constructor; DeviceModule
 * builds the one the DeviceManager uses itself.
 */
public final class BluetoothDeviceHandler_Factory implements Factory<BluetoothDeviceHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<ClassicBluetoothManager> classicBluetoothManagerProvider;

  /**
   * The BLE provider may be this package's constructor factory or the module's provider method;
   * the factory takes whichever one the component passes in.
   */
  private final Provider<BLEBluetoothManager> bleBluetoothManagerProvider;

  private final Provider<DeviceStore> deviceStoreProvider;

  public BluetoothDeviceHandler_Factory(Provider<Context> contextProvider,
      Provider<ClassicBluetoothManager> classicBluetoothManagerProvider,
      Provider<BLEBluetoothManager> bleBluetoothManagerProvider,
      Provider<DeviceStore> deviceStoreProvider) {
    this.contextProvider = contextProvider;
    this.classicBluetoothManagerProvider = classicBluetoothManagerProvider;
    this.bleBluetoothManagerProvider = bleBluetoothManagerProvider;
    this.deviceStoreProvider = deviceStoreProvider;
  }

  @Override
  public BluetoothDeviceHandler get() {
    // The providers run in argument order, context, classic, BLE, then store; a provider that
    // throws stops the build before the constructor runs.
    return newInstance(contextProvider.get(), classicBluetoothManagerProvider.get(),
        bleBluetoothManagerProvider.get(), deviceStoreProvider.get());
  }

  public static BluetoothDeviceHandler_Factory create(Provider<Context> contextProvider,
      Provider<ClassicBluetoothManager> classicBluetoothManagerProvider,
      Provider<BLEBluetoothManager> bleBluetoothManagerProvider,
      Provider<DeviceStore> deviceStoreProvider) {
    return new BluetoothDeviceHandler_Factory(contextProvider, classicBluetoothManagerProvider,
        bleBluetoothManagerProvider, deviceStoreProvider);
  }

  public static BluetoothDeviceHandler newInstance(Context context,
      ClassicBluetoothManager classicBluetoothManager, BLEBluetoothManager bleBluetoothManager,
      DeviceStore deviceStore) {
    return new BluetoothDeviceHandler(context, classicBluetoothManager, bleBluetoothManager,
        deviceStore);
  }
}
