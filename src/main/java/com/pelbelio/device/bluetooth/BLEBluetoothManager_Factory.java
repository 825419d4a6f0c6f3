/*
 * Dagger factory for BLEBluetoothManager. get reads one Context and one BluetoothAdapter from
 * their providers and passes them to the constructor, so each call builds a new manager. create
 * only stores the providers, so nothing is resolved until get runs.
 */
package com.pelbelio.device.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Constructs BLEBluetoothManager directly through its @Inject constructor.
 */
public final class BLEBluetoothManager_Factory implements Factory<BLEBluetoothManager> {
  private final Provider<Context> contextProvider;

  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

  public BLEBluetoothManager_Factory(Provider<Context> contextProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider) {
    this.contextProvider = contextProvider;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
  }

  @Override
  public BLEBluetoothManager get() {
    // The providers are read left to right, context first; if either throws, the constructor never
    // runs. Reuse of the adapter is up to its provider, since this factory keeps no instance.
    return newInstance(contextProvider.get(), bluetoothAdapterProvider.get());
  }

  public static BLEBluetoothManager_Factory create(Provider<Context> contextProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider) {
    return new BLEBluetoothManager_Factory(contextProvider, bluetoothAdapterProvider);
  }

  public static BLEBluetoothManager newInstance(Context context,
      BluetoothAdapter bluetoothAdapter) {
    return new BLEBluetoothManager(context, bluetoothAdapter);
  }
}
