/*
 * Registers ImageViewModel with Hilt's ViewModel maps: BindsModule adds the instance binding keyed
 * by the class, and KeyModule adds a marker under the same key to the key set.
 */
package com.pelbelio.editor.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ImageViewModel_HiltModules {
  private ImageViewModel_HiltModules() {}

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {}

    /**
     * Binds ImageViewModel as a ViewModel map entry under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ImageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ImageViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The value true only marks the key as present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ImageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
