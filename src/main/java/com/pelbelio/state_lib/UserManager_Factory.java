/*
 * Constructs a UserManager directly through its constructor, taking a Context and a UserStore from
 * two held providers each time get() runs.
 */
package com.pelbelio.state_lib;

import android.content.Context;

import com.pelbelio.state_lib.stores.UserStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserManager_Factory implements Factory<UserManager> {
  private final Provider<Context> contextProvider;

  private final Provider<UserStore> userStoreProvider;

  public UserManager_Factory(Provider<Context> contextProvider,
      Provider<UserStore> userStoreProvider) {
    this.contextProvider = contextProvider;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public UserManager get() {
    // Arguments are resolved in constructor order, context before user store, and a new
    // UserManager is made on every call.
    return newInstance(contextProvider.get(), userStoreProvider.get());
  }

  public static UserManager_Factory create(Provider<Context> contextProvider,
      Provider<UserStore> userStoreProvider) {
    return new UserManager_Factory(contextProvider, userStoreProvider);
  }

  /**
   * Static entry point for building a UserManager from ready values, without going through
   * providers.
   */
  public static UserManager newInstance(Context context, UserStore userStore) {
    return new UserManager(context, userStore);
  }
}
