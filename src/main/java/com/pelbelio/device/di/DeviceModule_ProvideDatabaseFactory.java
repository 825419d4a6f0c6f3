/*
 * Builds the PrinterDatabase binding. get() pulls the application Context from appContextProvider
 * and passes it with the module to the static provideDatabase, which delegates to
 * DeviceModule.provideDatabase and throws NullPointerException on a null return.
 */
package com.pelbelio.device.di;

import android.content.Context;

import com.pelbelio.device.store.PrinterDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the Room PrinterDatabase (printer_devices.db) from DeviceModule.
 */
public final class DeviceModule_ProvideDatabaseFactory implements Factory<PrinterDatabase> {
  private final DeviceModule module;

  private final Provider<Context> appContextProvider;

  public DeviceModule_ProvideDatabaseFactory(DeviceModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public PrinterDatabase get() {
    // Each get() calls the module method again, so whether there is one shared database depends on
    // the binding's scope in the component, not on this factory.
    return provideDatabase(module, appContextProvider.get());
  }

  public static DeviceModule_ProvideDatabaseFactory create(DeviceModule module,
      Provider<Context> appContextProvider) {
    return new DeviceModule_ProvideDatabaseFactory(module, appContextProvider);
  }

  public static PrinterDatabase provideDatabase(DeviceModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(appContext));
  }
}
