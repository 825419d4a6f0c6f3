/*
 * Two Dagger modules that register MhgPlusLabelListFragmentViewModel with Hilt's view model maps,
 * each keyed lazily by class name instead of a Class object.
 */
package com.pelbelio.mhgplusapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MhgPlusLabelListFragmentViewModel_HiltModules {
  private MhgPlusLabelListFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model under the ViewModel type into the map Hilt draws on to create view
     * models by key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MhgPlusLabelListFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MhgPlusLabelListFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MhgPlusLabelListFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant itself means nothing; only the key appearing in the key set matters.
      return true;
    }
  }
}
