/*
 * Dagger factory that returns SystemDataViewModel_HiltModules.KeyModule.provide, always true, from
 * get and the static provide. create returns a single instance held in InstanceHolder and created
 * on that class's first load.
 */
package com.pelbelio.editor.viewmodel;

import dagger.internal.Factory;

public final class SystemDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SystemDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SystemDataViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SystemDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SystemDataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
