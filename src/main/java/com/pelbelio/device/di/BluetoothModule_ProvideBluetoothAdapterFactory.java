/*
 * Turns a BluetoothManager into its BluetoothAdapter for Dagger. get() first pulls a manager from
 * bluetoothManagerProvider, then passes it with the module to the static provideBluetoothAdapter,
 * which calls the module method and checks the result for null. Callers that already hold a
 * manager can use the static method and skip the provider chain.
 */
package com.pelbelio.device.di;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the BluetoothAdapter of the injected BluetoothManager. A null adapter throws
 * NullPointerException here instead of reaching consumers.
 */
public final class BluetoothModule_ProvideBluetoothAdapterFactory implements Factory<BluetoothAdapter> {
  private final BluetoothModule module;

  private final Provider<BluetoothManager> bluetoothManagerProvider;

  public BluetoothModule_ProvideBluetoothAdapterFactory(BluetoothModule module,
      Provider<BluetoothManager> bluetoothManagerProvider) {
    this.module = module;
    this.bluetoothManagerProvider = bluetoothManagerProvider;
  }

  @Override
  public BluetoothAdapter get() {
    // The manager is fetched on every call, so each adapter comes from whatever manager the
    // provider yields at that moment.
    return provideBluetoothAdapter(module, bluetoothManagerProvider.get());
  }

  public static BluetoothModule_ProvideBluetoothAdapterFactory create(BluetoothModule module,
      Provider<BluetoothManager> bluetoothManagerProvider) {
    return new BluetoothModule_ProvideBluetoothAdapterFactory(module, bluetoothManagerProvider);
  }

  public static BluetoothAdapter provideBluetoothAdapter(BluetoothModule instance,
      BluetoothManager bluetoothManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideBluetoothAdapter(
        bluetoothManager));
  }
}
