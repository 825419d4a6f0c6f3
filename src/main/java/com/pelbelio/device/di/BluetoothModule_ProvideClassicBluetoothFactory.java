/*
 * Builds ClassicBluetoothManager for Dagger from two upstream providers, a Context and a
 * BluetoothAdapter. get() resolves both in that order and passes them with the module to the
 * static provideClassicBluetooth, which delegates to the module method and checks its result for
 * null. create() and the constructor only store the module and providers, and no lookup happens
 * until get().
 */
package com.pelbelio.device.di;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.pelbelio.device.bluetooth.ClassicBluetoothManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies ClassicBluetoothManager through BluetoothModule rather than the constructor used by
 * ClassicBluetoothManager_Factory.
 */
public final class BluetoothModule_ProvideClassicBluetoothFactory implements Factory<ClassicBluetoothManager> {
  private final BluetoothModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BluetoothAdapter> bluetoothAdapterProvider;

  public BluetoothModule_ProvideClassicBluetoothFactory(BluetoothModule module,
      Provider<Context> contextProvider, Provider<BluetoothAdapter> bluetoothAdapterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.bluetoothAdapterProvider = bluetoothAdapterProvider;
  }

  @Override
  public ClassicBluetoothManager get() {
    // The adapter provider is resolved on each call. If that provider is
    // BluetoothModule_ProvideBluetoothAdapterFactory, a null adapter makes get() throw before the
    // module method runs.
    return provideClassicBluetooth(module, contextProvider.get(), bluetoothAdapterProvider.get());
  }

  public static BluetoothModule_ProvideClassicBluetoothFactory create(BluetoothModule module,
      Provider<Context> contextProvider, Provider<BluetoothAdapter> bluetoothAdapterProvider) {
    return new BluetoothModule_ProvideClassicBluetoothFactory(module, contextProvider,
        bluetoothAdapterProvider);
  }

  public static ClassicBluetoothManager provideClassicBluetooth(BluetoothModule instance,
      Context context, BluetoothAdapter bluetoothAdapter) {
    return Preconditions.checkNotNullFromProvides(instance.provideClassicBluetooth(context,
        bluetoothAdapter));
  }
}
