/*
 * Dagger uses this class to set EditorActivity.deviceProxy. injectMembers draws one proxy from the
 * provider on each call and assigns it through the static injectDeviceProxy, which takes an
 * instance and a proxy directly. create is the entry point Dagger calls with the component's
 * provider.
 */
package com.pelbelio.labelui.ui.editor;

import com.pelbelio.device.DeviceServiceConnectionProxy;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

/**
 * Sets EditorActivity's @Inject field from the component's DeviceServiceConnectionProxy binding.
 */
public final class EditorActivity_MembersInjector implements MembersInjector<EditorActivity> {
  private final Provider<DeviceServiceConnectionProxy> deviceProxyProvider;

  public EditorActivity_MembersInjector(Provider<DeviceServiceConnectionProxy> deviceProxyProvider) {
    this.deviceProxyProvider = deviceProxyProvider;
  }

  public static MembersInjector<EditorActivity> create(
      Provider<DeviceServiceConnectionProxy> deviceProxyProvider) {
    return new EditorActivity_MembersInjector(deviceProxyProvider);
  }

  @Override
  public void injectMembers(EditorActivity instance) {
    injectDeviceProxy(instance, deviceProxyProvider.get());
  }

  @InjectedFieldSignature("com.pelbelio.labelui.ui.editor.EditorActivity.deviceProxy")
  public static void injectDeviceProxy(EditorActivity instance,
      DeviceServiceConnectionProxy deviceProxy) {
    // A direct field write, so deviceProxy has to stay non-private and non-final.
    instance.deviceProxy = deviceProxy;
  }
}
