/*
 * Holds the class-name string used as the lazy map key for the BindsModule binding.
 */
package com.pelbelio.mhgplusapp.viewmodel;

public final class MhgPlusLabelListActivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MhgPlusLabelListActivityViewModel keepFieldType;

  public static String lazyClassKeyName = "com.pelbelio.mhgplusapp.viewmodel.MhgPlusLabelListActivityViewModel";
}
