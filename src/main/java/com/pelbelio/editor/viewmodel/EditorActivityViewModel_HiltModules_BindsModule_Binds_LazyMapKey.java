/*
 * Holds the class name string that keys the EditorActivityViewModel binding, next to a static
 * field of that type.
 */
package com.pelbelio.editor.viewmodel;

public final class EditorActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EditorActivityViewModel keepFieldType;

  public static String lazyClassKeyName = "com.pelbelio.editor.viewmodel.EditorActivityViewModel";
}
