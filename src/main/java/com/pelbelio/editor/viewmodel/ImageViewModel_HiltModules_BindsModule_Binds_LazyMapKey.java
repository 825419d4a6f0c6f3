/*
 * Holds the class name string that keys the ImageViewModel binding, plus a static field of that
 * type.
 */
package com.pelbelio.editor.viewmodel;

public final class ImageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ImageViewModel keepFieldType;

  public static String lazyClassKeyName = "com.pelbelio.editor.viewmodel.ImageViewModel";
}
