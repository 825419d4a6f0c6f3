/*
 * Singleton Factory exposing KeyModule's constant true as a boxed Boolean for this view model's
 * key-set entry.
 */
package com.pelbelio.mhgplusapp.viewmodel;

import dagger.internal.Factory;

public final class MhgPlusLabelListActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MhgPlusLabelListActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized on first access, so the one instance is created lazily and
    // only once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MhgPlusLabelListActivityViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MhgPlusLabelListActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MhgPlusLabelListActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
