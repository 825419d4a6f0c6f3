/*
 * Dagger members injector. injectMembers asks the provider for a DeviceManager and writes it
 * straight into the service's deviceManager field through the static injectDeviceManager.
 */
package com.pelbelio.device;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

/**
 * Sets DeviceService's @Inject field from the component's DeviceManager binding.
 */
public final class DeviceService_MembersInjector implements MembersInjector<DeviceService> {
  private final Provider<DeviceManager> deviceManagerProvider;

  public DeviceService_MembersInjector(Provider<DeviceManager> deviceManagerProvider) {
    this.deviceManagerProvider = deviceManagerProvider;
  }

  public static MembersInjector<DeviceService> create(
      Provider<DeviceManager> deviceManagerProvider) {
    return new DeviceService_MembersInjector(deviceManagerProvider);
  }

  @Override
  public void injectMembers(DeviceService instance) {
    // Every injectMembers call asks the provider again; whether the same DeviceManager comes back
    // depends on the provider's scope.
    injectDeviceManager(instance, deviceManagerProvider.get());
  }

  /**
   * The static setter takes the instance and the value directly, so it can be used without
   * building an injector.
   */
  @InjectedFieldSignature("com.pelbelio.device.DeviceService.deviceManager")
  public static void injectDeviceManager(DeviceService instance, DeviceManager deviceManager) {
    instance.deviceManager = deviceManager;
  }
}
