/*
 * Registers EditorViewModel with Hilt's ViewModel maps. BindsModule adds the instance binding
 * keyed by the class, and KeyModule adds a marker entry under the same key to the key set.
 */
package com.pelbelio.editor.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditorViewModel_HiltModules {
  private EditorViewModel_HiltModules() {}

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {}

    /**
     * Binds the concrete EditorViewModel as a ViewModel map entry under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EditorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EditorViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * True is only a presence marker for the key in the key-set map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(EditorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
