/*
 * Registers LabelSettingViewModel with Hilt's view model map in two halves, both keyed lazily by
 * the class. BindsModule maps the key to the instance as a ViewModel, and KeyModule adds the same
 * key to the key set.
 */
package com.pelbelio.labelui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LabelSettingViewModel_HiltModules {
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LabelSettingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LabelSettingViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LabelSettingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The entry marks the key as present in the key set.
      return true;
    }
  }

  private LabelSettingViewModel_HiltModules() {
  }
}
