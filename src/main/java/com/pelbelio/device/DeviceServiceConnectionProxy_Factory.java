/*
 * Dagger factory. get pulls a Context from the provider on each call and builds a new proxy, with
 * no caching here. create wraps a provider, and newInstance is the plain constructor call that
 * generated code can use directly.
 */
package com.pelbelio.device;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Constructs DeviceServiceConnectionProxy through its @Inject constructor with the application
 * context.
 */
public final class DeviceServiceConnectionProxy_Factory implements Factory<DeviceServiceConnectionProxy> {
  private final Provider<Context> contextProvider;

  public DeviceServiceConnectionProxy_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceServiceConnectionProxy get() {
    // Any reuse of the proxy depends on how the component wraps this factory, not on this class.
    return newInstance(contextProvider.get());
  }

  public static DeviceServiceConnectionProxy_Factory create(Provider<Context> contextProvider) {
    return new DeviceServiceConnectionProxy_Factory(contextProvider);
  }

  public static DeviceServiceConnectionProxy newInstance(Context context) {
    return new DeviceServiceConnectionProxy(context);
  }
}
