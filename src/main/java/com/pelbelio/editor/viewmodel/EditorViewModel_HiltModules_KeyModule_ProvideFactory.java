/*
 * Dagger factory for the Boolean from EditorViewModel_HiltModules.KeyModule.provide; get and the
 * static provide both call it on each request. create returns one shared instance, built when
 * InstanceHolder is first loaded.
 */
package com.pelbelio.editor.viewmodel;

import dagger.internal.Factory;

public final class EditorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditorViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final EditorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
