/*
 * Supplies KuntieApi to the Dagger graph by resolving an OkHttpClient from the held provider on
 * every get() and passing it to NetworkModule.INSTANCE.provideKuntieApi.
 */
package com.pelbelio.network.di;

import com.pelbelio.network.api.KuntieApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideKuntieApiFactory implements Factory<KuntieApi> {
  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideKuntieApiFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public KuntieApi get() {
    return provideKuntieApi(clientProvider.get());
  }

  public static NetworkModule_ProvideKuntieApiFactory create(Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideKuntieApiFactory(clientProvider);
  }

  public static KuntieApi provideKuntieApi(OkHttpClient client) {
    // checkNotNullFromProvides throws when the module method returns null, so callers of get()
    // never receive a null KuntieApi.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideKuntieApi(client));
  }
}
