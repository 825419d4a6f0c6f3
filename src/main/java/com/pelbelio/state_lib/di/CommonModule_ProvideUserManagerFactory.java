/*
 * Supplies UserManager through CommonModule.INSTANCE.provideUserManager instead of the UserManager
 * constructor: each get() resolves a Context and a UserStore from the held providers and passes
 * them to that module method, then checks that the result is not null.
 */
package com.pelbelio.state_lib.di;

import android.content.Context;

import com.pelbelio.state_lib.UserManager;
import com.pelbelio.state_lib.stores.UserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommonModule_ProvideUserManagerFactory implements Factory<UserManager> {
  private final Provider<Context> contextProvider;

  private final Provider<UserStore> userStoreProvider;

  public CommonModule_ProvideUserManagerFactory(Provider<Context> contextProvider,
      Provider<UserStore> userStoreProvider) {
    this.contextProvider = contextProvider;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public UserManager get() {
    // The context provider is queried before the user store provider, matching the parameter order
    // of provideUserManager.
    return provideUserManager(contextProvider.get(), userStoreProvider.get());
  }

  public static CommonModule_ProvideUserManagerFactory create(Provider<Context> contextProvider,
      Provider<UserStore> userStoreProvider) {
    return new CommonModule_ProvideUserManagerFactory(contextProvider, userStoreProvider);
  }

  public static UserManager provideUserManager(Context context, UserStore userStore) {
    return Preconditions.checkNotNullFromProvides(CommonModule.INSTANCE.provideUserManager(context, userStore));
  }
}
