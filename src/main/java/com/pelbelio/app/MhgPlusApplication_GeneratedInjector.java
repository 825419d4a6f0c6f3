/*
 * Declares the method SingletonC implements to inject members into a MhgPlusApplication instance.
 */
package com.pelbelio.app;

public interface MhgPlusApplication_GeneratedInjector {
  void injectMhgPlusApplication(MhgPlusApplication mhgPlusApplication);
}
