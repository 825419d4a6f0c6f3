/*
 * Obtains the PrinterDeviceDao from a PrinterDatabase. get() pulls the database from dbProvider
 * and passes it, with the module, to the static providePrinterDao, which delegates to
 * DeviceModule.providePrinterDao and throws NullPointerException on a null return.
 */
package com.pelbelio.device.di;

import com.pelbelio.device.store.PrinterDatabase;
import com.pelbelio.device.store.PrinterDeviceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the PrinterDeviceDao of the injected PrinterDatabase.
 */
public final class DeviceModule_ProvidePrinterDaoFactory implements Factory<PrinterDeviceDao> {
  private final DeviceModule module;

  private final Provider<PrinterDatabase> dbProvider;

  public DeviceModule_ProvidePrinterDaoFactory(DeviceModule module,
      Provider<PrinterDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public PrinterDeviceDao get() {
    // The database is requested on every get(), so reuse of one database and DAO depends on how
    // the component scopes dbProvider, not on this factory.
    return providePrinterDao(module, dbProvider.get());
  }

  public static DeviceModule_ProvidePrinterDaoFactory create(DeviceModule module,
      Provider<PrinterDatabase> dbProvider) {
    return new DeviceModule_ProvidePrinterDaoFactory(module, dbProvider);
  }

  public static PrinterDeviceDao providePrinterDao(DeviceModule instance, PrinterDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.providePrinterDao(db));
  }
}
