/*
 * Builds an AuthInterceptor for the Dagger graph by pulling a UserManager from the held provider
 * at each get() call and passing it to the constructor.
 */
package com.pelbelio.network.core;

import com.pelbelio.state_lib.UserManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
  private final Provider<UserManager> userManagerProvider;

  public AuthInterceptor_Factory(Provider<UserManager> userManagerProvider) {
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public AuthInterceptor get() {
    // The provider is read only here, so each get() yields a fresh interceptor.
    return newInstance(userManagerProvider.get());
  }

  public static AuthInterceptor_Factory create(Provider<UserManager> userManagerProvider) {
    return new AuthInterceptor_Factory(userManagerProvider);
  }

  public static AuthInterceptor newInstance(UserManager userManager) {
    return new AuthInterceptor(userManager);
  }
}
