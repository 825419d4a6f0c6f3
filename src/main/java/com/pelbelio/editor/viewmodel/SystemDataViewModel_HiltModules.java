/*
 * Dagger modules for SystemDataViewModel: BindsModule exposes the injected instance as a ViewModel
 * binding, and KeyModule's static method marks the class key. The outer class and both modules
 * have private constructors, so nothing instantiates them; Dagger reads only the annotated
 * methods.
 */
package com.pelbelio.editor.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers SystemDataViewModel in the ViewModel map. KeyModule adds a constant true entry under the
 * same LazyClassKey.
 */
public final class SystemDataViewModel_HiltModules {
  private SystemDataViewModel_HiltModules() {}

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(SystemDataViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SystemDataViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(SystemDataViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant; only the entry's key carries information.
      return true;
    }
  }
}
