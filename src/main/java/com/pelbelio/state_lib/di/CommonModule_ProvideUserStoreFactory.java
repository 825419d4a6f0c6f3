/*
 * Supplies UserStore to the Dagger graph: get() resolves a Context from the held provider, calls
 * CommonModule.INSTANCE.provideUserStore with it and returns the non-null result.
 */
package com.pelbelio.state_lib.di;

import android.content.Context;

import com.pelbelio.state_lib.stores.UserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommonModule_ProvideUserStoreFactory implements Factory<UserStore> {
  private final Provider<Context> contextProvider;

  public CommonModule_ProvideUserStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserStore get() {
    return provideUserStore(contextProvider.get());
  }

  public static CommonModule_ProvideUserStoreFactory create(Provider<Context> contextProvider) {
    return new CommonModule_ProvideUserStoreFactory(contextProvider);
  }

  public static UserStore provideUserStore(Context context) {
    // A null from provideUserStore throws here, so a missing store surfaces at injection time
    // rather than later on use.
    return Preconditions.checkNotNullFromProvides(CommonModule.INSTANCE.provideUserStore(context));
  }
}
