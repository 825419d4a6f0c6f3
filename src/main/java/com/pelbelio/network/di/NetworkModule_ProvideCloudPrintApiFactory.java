/*
 * Supplies CloudPrintApi to the Dagger graph: get() asks the held provider for an OkHttpClient and
 * hands it to NetworkModule.INSTANCE.provideCloudPrintApi, and the result passes a non-null check
 * before being returned.
 */
package com.pelbelio.network.di;

import com.pelbelio.network.api.CloudPrintApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideCloudPrintApiFactory implements Factory<CloudPrintApi> {
  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideCloudPrintApiFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public CloudPrintApi get() {
    return provideCloudPrintApi(clientProvider.get());
  }

  public static NetworkModule_ProvideCloudPrintApiFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideCloudPrintApiFactory(clientProvider);
  }

  public static CloudPrintApi provideCloudPrintApi(OkHttpClient client) {
    // A null from the module method fails here rather than reaching the caller, since
    // checkNotNullFromProvides throws on null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCloudPrintApi(client));
  }
}
