/*
 * Builds the DeviceRepository binding. get() obtains a Context from contextProvider and passes it,
 * with the module, to the static provideDeviceRepository, which delegates to
 * DeviceModule.provideDeviceRepository.
 */
package com.pelbelio.device.di;

import android.content.Context;

import com.pelbelio.device.DeviceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies DeviceRepository from DeviceModule.
 */
public final class DeviceModule_ProvideDeviceRepositoryFactory implements Factory<DeviceRepository> {
  private final DeviceModule module;

  private final Provider<Context> contextProvider;

  public DeviceModule_ProvideDeviceRepositoryFactory(DeviceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceRepository get() {
    return provideDeviceRepository(module, contextProvider.get());
  }

  public static DeviceModule_ProvideDeviceRepositoryFactory create(DeviceModule module,
      Provider<Context> contextProvider) {
    return new DeviceModule_ProvideDeviceRepositoryFactory(module, contextProvider);
  }

  public static DeviceRepository provideDeviceRepository(DeviceModule instance, Context context) {
    // A null return from the module throws NullPointerException here, so callers of get() receive
    // either a repository or an exception, never null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceRepository(context));
  }
}
