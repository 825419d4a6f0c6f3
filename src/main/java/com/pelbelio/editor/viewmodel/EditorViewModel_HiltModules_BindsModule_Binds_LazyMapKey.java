/*
 * Holds the class name string that keys the EditorViewModel binding, plus a static field of that
 * type.
 */
package com.pelbelio.editor.viewmodel;

public final class EditorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EditorViewModel keepFieldType;

  public static String lazyClassKeyName = "com.pelbelio.editor.viewmodel.EditorViewModel";
}
