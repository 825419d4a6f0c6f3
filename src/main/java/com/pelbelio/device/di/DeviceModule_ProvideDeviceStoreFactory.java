/*
 * Builds DeviceStore from a Context and a PrinterDeviceDao. get() resolves contextProvider and
 * then daoProvider, and passes both with the module to the static provideDeviceStore, which
 * delegates to DeviceModule.provideDeviceStore and checks the result for null.
 */
package com.pelbelio.device.di;

import android.content.Context;

import com.pelbelio.device.store.DeviceStore;
import com.pelbelio.device.store.PrinterDeviceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies DeviceStore from DeviceModule over the injected PrinterDeviceDao.
 */
public final class DeviceModule_ProvideDeviceStoreFactory implements Factory<DeviceStore> {
  private final DeviceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PrinterDeviceDao> daoProvider;

  public DeviceModule_ProvideDeviceStoreFactory(DeviceModule module,
      Provider<Context> contextProvider, Provider<PrinterDeviceDao> daoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public DeviceStore get() {
    // When daoProvider is DeviceModule_ProvidePrinterDaoFactory, resolving it first resolves the
    // PrinterDatabase. A database failure therefore surfaces here, after the Context lookup and
    // before any DeviceStore is built.
    return provideDeviceStore(module, contextProvider.get(), daoProvider.get());
  }

  public static DeviceModule_ProvideDeviceStoreFactory create(DeviceModule module,
      Provider<Context> contextProvider, Provider<PrinterDeviceDao> daoProvider) {
    return new DeviceModule_ProvideDeviceStoreFactory(module, contextProvider, daoProvider);
  }

  public static DeviceStore provideDeviceStore(DeviceModule instance, Context context,
      PrinterDeviceDao dao) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceStore(context, dao));
  }
}
