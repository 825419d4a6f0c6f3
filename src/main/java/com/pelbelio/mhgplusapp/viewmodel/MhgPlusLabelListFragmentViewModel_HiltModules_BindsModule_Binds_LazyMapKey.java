/*
 * Holds the class-name string serving as the lazy map key for the BindsModule binding.
 */
package com.pelbelio.mhgplusapp.viewmodel;

public final class MhgPlusLabelListFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MhgPlusLabelListFragmentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.pelbelio.mhgplusapp.viewmodel.MhgPlusLabelListFragmentViewModel";
}
