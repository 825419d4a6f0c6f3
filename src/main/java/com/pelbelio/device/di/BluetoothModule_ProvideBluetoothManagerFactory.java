/*
 * Builds the BluetoothManager binding. get() pulls a Context from contextProvider and passes it
 * with the module to the static provideBluetoothManager, which delegates to
 * BluetoothModule.provideBluetoothManager and rejects a null result.
 */
package com.pelbelio.device.di;

import android.bluetooth.BluetoothManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the system BluetoothManager from BluetoothModule; unscoped, so each get() asks again.
 */
public final class BluetoothModule_ProvideBluetoothManagerFactory implements Factory<BluetoothManager> {
  private final BluetoothModule module;

  private final Provider<Context> contextProvider;

  public BluetoothModule_ProvideBluetoothManagerFactory(BluetoothModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BluetoothManager get() {
    return provideBluetoothManager(module, contextProvider.get());
  }

  public static BluetoothModule_ProvideBluetoothManagerFactory create(BluetoothModule module,
      Provider<Context> contextProvider) {
    return new BluetoothModule_ProvideBluetoothManagerFactory(module, contextProvider);
  }

  public static BluetoothManager provideBluetoothManager(BluetoothModule instance,
      Context context) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // the failure shows up at injection time rather than at a consumer's first use.
    return Preconditions.checkNotNullFromProvides(instance.provideBluetoothManager(context));
  }
}
