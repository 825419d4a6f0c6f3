/*
 * Builds a LabelApiRepository through its constructor, taking a context and a KuntieApi from two
 * providers. Unlike the DeviceModule path, no module method or null check is involved.
 */
package com.pelbelio.labelui.network;

import android.content.Context;

import com.pelbelio.network.api.KuntieApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LabelApiRepository_Factory implements Factory<LabelApiRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<KuntieApi> apiProvider;

  public LabelApiRepository_Factory(Provider<Context> contextProvider,
      Provider<KuntieApi> apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public LabelApiRepository get() {
    // Each call creates a new repository, because this class caches nothing.
    return newInstance(contextProvider.get(), apiProvider.get());
  }

  public static LabelApiRepository_Factory create(Provider<Context> contextProvider,
      Provider<KuntieApi> apiProvider) {
    return new LabelApiRepository_Factory(contextProvider, apiProvider);
  }

  // Lets callers build the repository directly from plain values, without providers.
  public static LabelApiRepository newInstance(Context context, KuntieApi api) {
    return new LabelApiRepository(context, api);
  }
}
