/*
 * Supplies a SystemDataRepository by taking an EditorApi and a Context from their providers and
 * handing both to AppRepository.INSTANCE.provideDataRepository. get() resolves both dependencies
 * on every call and delegates to the static provideDataRepository, which turns a null module
 * result into an exception.
 */
package com.pelbelio.editor.di;

import android.content.Context;

import com.pelbelio.editor.repository.SystemDataRepository;
import com.pelbelio.network.api.EditorApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppRepository_ProvideDataRepositoryFactory implements Factory<SystemDataRepository> {
  private final Provider<EditorApi> editorApiProvider;

  private final Provider<Context> contextProvider;

  public AppRepository_ProvideDataRepositoryFactory(Provider<EditorApi> editorApiProvider,
      Provider<Context> contextProvider) {
    this.editorApiProvider = editorApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SystemDataRepository get() {
    // The API provider is read before the context provider, and nothing is cached here, so every
    // get() calls the module method again.
    return provideDataRepository(editorApiProvider.get(), contextProvider.get());
  }

  public static AppRepository_ProvideDataRepositoryFactory create(
      Provider<EditorApi> editorApiProvider, Provider<Context> contextProvider) {
    return new AppRepository_ProvideDataRepositoryFactory(editorApiProvider, contextProvider);
  }

  public static SystemDataRepository provideDataRepository(EditorApi editorApi, Context context) {
    // checkNotNullFromProvides throws when the module method returns null, so a caller never
    // receives a null repository.
    return Preconditions.checkNotNullFromProvides(AppRepository.INSTANCE.provideDataRepository(editorApi, context));
  }
}
