/*
 * Exposes KeyModule.provide as a factory. create always returns one shared instance, and get
 * returns provide's result boxed as a Boolean.
 */
package com.pelbelio.labelui.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LabelSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LabelSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LabelSettingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The nested holder class delays building the shared instance until create first touches it.
     */
    static final LabelSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LabelSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
