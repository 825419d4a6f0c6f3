/*
 * Two Dagger modules that register MhgPlusLabelListActivityViewModel with Hilt's view model maps,
 * both keyed lazily by class name rather than by Class object.
 */
package com.pelbelio.mhgplusapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MhgPlusLabelListActivityViewModel_HiltModules {
  private MhgPlusLabelListActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model under the ViewModel type into the map Hilt uses to create view models
     * by key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MhgPlusLabelListActivityViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(
        MhgPlusLabelListActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MhgPlusLabelListActivityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant carries no information; only the key's presence in the key set matters.
      return true;
    }
  }
}
