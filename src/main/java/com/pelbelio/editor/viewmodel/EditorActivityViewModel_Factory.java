/*
 * Builds an EditorActivityViewModel from a Context and an EditorRepository, each held behind a
 * Provider. get() resolves both providers on every call and passes them to newInstance, which
 * invokes the view model constructor directly; create() is the static way to assemble the factory
 * from its providers.
 */
package com.pelbelio.editor.viewmodel;

import android.content.Context;

import com.pelbelio.editor.repository.EditorRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EditorActivityViewModel_Factory implements Factory<EditorActivityViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<EditorRepository> editorRepositoryProvider;

  public EditorActivityViewModel_Factory(Provider<Context> contextProvider,
      Provider<EditorRepository> editorRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.editorRepositoryProvider = editorRepositoryProvider;
  }

  @Override
  public EditorActivityViewModel get() {
    // Context is resolved before the repository, and each call yields a new view model.
    return newInstance(contextProvider.get(), editorRepositoryProvider.get());
  }

  public static EditorActivityViewModel_Factory create(Provider<Context> contextProvider,
      Provider<EditorRepository> editorRepositoryProvider) {
    return new EditorActivityViewModel_Factory(contextProvider, editorRepositoryProvider);
  }

  public static EditorActivityViewModel newInstance(Context context,
      EditorRepository editorRepository) {
    // A constructor call cannot return null, so no null check wraps the result.
    return new EditorActivityViewModel(context, editorRepository);
  }
}
