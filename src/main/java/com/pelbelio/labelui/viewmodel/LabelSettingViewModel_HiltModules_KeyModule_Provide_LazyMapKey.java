/*
 * lazyClassKeyName holds, as text, the class name keying the key set entry.
 */
package com.pelbelio.labelui.viewmodel;

public final class LabelSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.pelbelio.labelui.viewmodel.LabelSettingViewModel";

  static LabelSettingViewModel keepFieldType;
}
