/*
 * Supplies a FontRepository from an EditorApi and a Context, delegating construction to
 * AppRepository.INSTANCE.provideFontRepository. get() resolves both providers per call and passes
 * them through the static provideFontRepository, which enforces a non-null result.
 */
package com.pelbelio.editor.di;

import android.content.Context;

import com.pelbelio.editor.repository.FontRepository;
import com.pelbelio.network.api.EditorApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppRepository_ProvideFontRepositoryFactory implements Factory<FontRepository> {
  private final Provider<EditorApi> editorApiProvider;

  private final Provider<Context> contextProvider;

  public AppRepository_ProvideFontRepositoryFactory(Provider<EditorApi> editorApiProvider,
      Provider<Context> contextProvider) {
    this.editorApiProvider = editorApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FontRepository get() {
    // No instance is stored here; each call asks the providers again and rebuilds through the
    // module method.
    return provideFontRepository(editorApiProvider.get(), contextProvider.get());
  }

  public static AppRepository_ProvideFontRepositoryFactory create(
      Provider<EditorApi> editorApiProvider, Provider<Context> contextProvider) {
    return new AppRepository_ProvideFontRepositoryFactory(editorApiProvider, contextProvider);
  }

  public static FontRepository provideFontRepository(EditorApi editorApi, Context context) {
    // checkNotNullFromProvides turns a null from the module method into an immediate exception.
    return Preconditions.checkNotNullFromProvides(AppRepository.INSTANCE.provideFontRepository(editorApi, context));
  }
}
