/*
 * Holds the class-name string serving as the lazy map key for KeyModule's key-set entry.
 */
package com.pelbelio.mhgplusapp.viewmodel;

public final class MhgPlusLabelListFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MhgPlusLabelListFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.pelbelio.mhgplusapp.viewmodel.MhgPlusLabelListFragmentViewModel";
}
