/*
 * Dagger factory for ClassicBluetoothManager. get reads one Context and one BluetoothAdapter from
 * their providers and passes them to the constructor, so each call builds a new manager. create
 * only stores the providers, and newInstance is the plain constructor call that other generated
 * code can use directly.
 */
package com.pelbelio.device.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Constructs ClassicBluetoothManager directly through its @Inject constructor.
 */
public final class ClassicBluetoothManager_Factory implements Factory<ClassicBluetoothManager> {
  private final Provider<Context> contextProvider;

  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

  public ClassicBluetoothManager_Factory(Provider<Context> contextProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider) {
    this.contextProvider = contextProvider;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
  }

  @Override
  public ClassicBluetoothManager get() {
    // The context is resolved before the adapter; a throwing provider stops the build. Whether the
    // adapter is shared depends on its provider.
    return newInstance(contextProvider.get(), bluetoothAdapterProvider.get());
  }

  public static ClassicBluetoothManager_Factory create(Provider<Context> contextProvider,
      Provider<BluetoothAdapter> bluetoothAdapterProvider) {
    return new ClassicBluetoothManager_Factory(contextProvider, bluetoothAdapterProvider);
  }

  public static ClassicBluetoothManager newInstance(Context context,
      BluetoothAdapter bluetoothAdapter) {
    return new ClassicBluetoothManager(context, bluetoothAdapter);
  }
}
