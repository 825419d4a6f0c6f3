package com.pelbelio.device;

/**
 * Field-injection entry point for DeviceService. The service component implements this method.
 */
public interface DeviceService_GeneratedInjector {
  void injectDeviceService(DeviceService deviceService);
}
