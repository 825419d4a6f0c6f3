/*
 * Dagger factory for the module's BLE provider method. get resolves a Context and a
 * BluetoothAdapter and passes them to provideBLEBluetooth on the stored module instance. The
 * static provideBLEBluetooth wraps the module's result in a not-null check, so a null from the
 * module fails here instead of reaching the component. The instance is whatever the module method
 * returns, not one built by the constructor.
 */
package com.pelbelio.device.di;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.pelbelio.device.bluetooth.BLEBluetoothManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies BLEBluetoothManager through BluetoothModule rather than the constructor used by
 * BLEBluetoothManager_Factory.
 */
public final class BluetoothModule_ProvideBLEBluetoothFactory implements Factory<BLEBluetoothManager> {
  /**
   * Kept as an object because provideBLEBluetooth is an instance method of the module.
   */
  private final BluetoothModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

  public BluetoothModule_ProvideBLEBluetoothFactory(BluetoothModule module,
      Provider<Context> contextProvider, Provider<BluetoothAdapter> bluetoothAdapterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
  }

  @Override
  public BLEBluetoothManager get() {
    // Each get resolves both providers and calls the module again; any reuse is up to the module
    // and the component's scope.
    return provideBLEBluetooth(module, contextProvider.get(), bluetoothAdapterProvider.get());
  }

  public static BluetoothModule_ProvideBLEBluetoothFactory create(BluetoothModule module,
      Provider<Context> contextProvider, Provider<BluetoothAdapter> bluetoothAdapterProvider) {
    return new BluetoothModule_ProvideBLEBluetoothFactory(module, contextProvider,
        bluetoothAdapterProvider);
  }

  public static BLEBluetoothManager provideBLEBluetooth(BluetoothModule instance, Context context,
      BluetoothAdapter bluetoothAdapter) {
    // A null return from the module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBLEBluetooth(context,
        bluetoothAdapter));
  }
}
