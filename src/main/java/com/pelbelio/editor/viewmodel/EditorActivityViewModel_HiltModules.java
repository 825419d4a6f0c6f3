/*
 * Registers EditorActivityViewModel with Hilt's ViewModel maps through two modules. BindsModule
 * puts the instance binding into the map keyed by the class, and KeyModule puts a boolean entry
 * under the same key into the key set.
 */
package com.pelbelio.editor.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditorActivityViewModel_HiltModules {
  private EditorActivityViewModel_HiltModules() {}

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {}

    /**
     * Binds the concrete view model as a ViewModel entry keyed by its class, so the map can create
     * it on request.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EditorActivityViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EditorActivityViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * The value true only marks the key as present; the key itself carries the meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(EditorActivityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
