/*
 * Dagger Factory that builds MhgPlusRepository from a Context provider and a KuntieApi provider;
 * get delegates to newInstance, and the static create wraps the two providers into a factory.
 */
package com.pelbelio.mhgplusapp.repository;

import android.content.Context;

import com.pelbelio.network.api.KuntieApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MhgPlusRepository_Factory implements Factory<MhgPlusRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<KuntieApi> apiProvider;

  public MhgPlusRepository_Factory(Provider<Context> contextProvider,
      Provider<KuntieApi> apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public MhgPlusRepository get() {
    // Both providers are queried on every call, not at construction, and each call constructs a
    // fresh repository.
    return newInstance(contextProvider.get(), apiProvider.get());
  }

  public static MhgPlusRepository_Factory create(Provider<Context> contextProvider,
      Provider<KuntieApi> apiProvider) {
    return new MhgPlusRepository_Factory(contextProvider, apiProvider);
  }

  public static MhgPlusRepository newInstance(Context context, KuntieApi api) {
    return new MhgPlusRepository(context, api);
  }
}
