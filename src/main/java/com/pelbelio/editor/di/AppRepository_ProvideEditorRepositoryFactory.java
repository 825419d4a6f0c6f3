/*
 * Supplies an EditorRepository by pulling an EditorApi and a Context from their providers and
 * passing them to AppRepository.INSTANCE.provideEditorRepository. get() and the static
 * provideEditorRepository share one path, so code holding either the factory or the raw
 * dependencies gets the same null-checked result.
 */
package com.pelbelio.editor.di;

import android.content.Context;

import com.pelbelio.editor.repository.EditorRepository;
import com.pelbelio.network.api.EditorApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppRepository_ProvideEditorRepositoryFactory implements Factory<EditorRepository> {
  private final Provider<EditorApi> editorApiProvider;

  private final Provider<Context> contextProvider;

  public AppRepository_ProvideEditorRepositoryFactory(Provider<EditorApi> editorApiProvider,
      Provider<Context> contextProvider) {
    this.editorApiProvider = editorApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EditorRepository get() {
    // Both providers are queried on every call, API first, and the module method runs each time.
    return provideEditorRepository(editorApiProvider.get(), contextProvider.get());
  }

  public static AppRepository_ProvideEditorRepositoryFactory create(
      Provider<EditorApi> editorApiProvider, Provider<Context> contextProvider) {
    return new AppRepository_ProvideEditorRepositoryFactory(editorApiProvider, contextProvider);
  }

  public static EditorRepository provideEditorRepository(EditorApi editorApi, Context context) {
    // Throws if the module method yields null, which keeps the non-null contract of the binding.
    return Preconditions.checkNotNullFromProvides(AppRepository.INSTANCE.provideEditorRepository(editorApi, context));
  }
}
