/*
 * Supplies the ICloudPrinterApi binding: get takes a CloudPrintApi from its provider and hands it
 * to the static provideCloudPrinterApi, which the component can also call directly without
 * building a factory instance.
 */
package com.pelbelio.mhgplusapp.di;

import com.pelbelio.device.api.ICloudPrinterApi;
import com.pelbelio.network.api.CloudPrintApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MhgPlusAppRepository_ProvideCloudPrinterApiFactory implements Factory<ICloudPrinterApi> {
  private final Provider<CloudPrintApi> apiProvider;

  public MhgPlusAppRepository_ProvideCloudPrinterApiFactory(Provider<CloudPrintApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ICloudPrinterApi get() {
    return provideCloudPrinterApi(apiProvider.get());
  }

  public static MhgPlusAppRepository_ProvideCloudPrinterApiFactory create(
      Provider<CloudPrintApi> apiProvider) {
    return new MhgPlusAppRepository_ProvideCloudPrinterApiFactory(apiProvider);
  }

  public static ICloudPrinterApi provideCloudPrinterApi(CloudPrintApi api) {
    // Delegates to the MhgPlusAppRepository object, which wraps the api in a TmpApiServiceImpl; a
    // null result throws here instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(MhgPlusAppRepository.INSTANCE.provideCloudPrinterApi(api));
  }
}
