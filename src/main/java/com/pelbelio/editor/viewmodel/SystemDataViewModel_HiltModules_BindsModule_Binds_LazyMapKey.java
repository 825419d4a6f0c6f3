package com.pelbelio.editor.viewmodel;

public final class SystemDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SystemDataViewModel keepFieldType;

  /**
   * Must equal SystemDataViewModel's fully qualified name. Renaming or moving the class requires
   * updating it.
   */
  public static String lazyClassKeyName = "com.pelbelio.editor.viewmodel.SystemDataViewModel";
}
