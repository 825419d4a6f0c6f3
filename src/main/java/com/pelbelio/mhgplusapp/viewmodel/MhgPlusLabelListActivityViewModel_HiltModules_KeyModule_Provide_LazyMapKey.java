/*
 * Holds the class-name string used as the lazy map key for KeyModule's key-set entry.
 */
package com.pelbelio.mhgplusapp.viewmodel;

public final class MhgPlusLabelListActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MhgPlusLabelListActivityViewModel keepFieldType;

  public static String lazyClassKeyName = "com.pelbelio.mhgplusapp.viewmodel.MhgPlusLabelListActivityViewModel";
}
