/*
 * Supplies the boolean key-set entry for EditorActivityViewModel from a single shared factory
 * instance.
 */
package com.pelbelio.editor.viewmodel;

import dagger.internal.Factory;

public final class EditorActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditorActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialised on first access, so every create() returns the same instance
    // without locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates to KeyModule.provide, which returns true.
    return EditorActivityViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final EditorActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditorActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
