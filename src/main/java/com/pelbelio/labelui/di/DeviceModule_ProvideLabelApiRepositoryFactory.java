/*
 * Supplies a LabelApiRepository to the dependency graph. It pulls a context and a KuntieApi from
 * two providers and passes them to DeviceModule's provideLabelApiRepository. create stores the
 * providers, and get resolves them on each call.
 */
package com.pelbelio.labelui.di;

import android.content.Context;

import com.pelbelio.labelui.network.LabelApiRepository;
import com.pelbelio.network.api.KuntieApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeviceModule_ProvideLabelApiRepositoryFactory implements Factory<LabelApiRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<KuntieApi> apiServiceProvider;

  public DeviceModule_ProvideLabelApiRepositoryFactory(Provider<Context> contextProvider,
      Provider<KuntieApi> apiServiceProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LabelApiRepository get() {
    // Resolves the context provider first, then the API provider, on every call.
    return provideLabelApiRepository(contextProvider.get(), apiServiceProvider.get());
  }

  public static DeviceModule_ProvideLabelApiRepositoryFactory create(
      Provider<Context> contextProvider, Provider<KuntieApi> apiServiceProvider) {
    return new DeviceModule_ProvideLabelApiRepositoryFactory(contextProvider, apiServiceProvider);
  }

  public static LabelApiRepository provideLabelApiRepository(Context context, KuntieApi apiService) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(DeviceModule.INSTANCE.provideLabelApiRepository(context, apiService));
  }
}
