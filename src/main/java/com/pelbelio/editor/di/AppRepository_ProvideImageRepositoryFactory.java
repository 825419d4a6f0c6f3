/*
 * Supplies an ImageRepository from an EditorApi and a Context by delegating to
 * AppRepository.INSTANCE.provideImageRepository. get() resolves both providers per call and routes
 * through the static provideImageRepository, which rejects a null module result.
 */
package com.pelbelio.editor.di;

import android.content.Context;

import com.pelbelio.editor.repository.ImageRepository;
import com.pelbelio.network.api.EditorApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppRepository_ProvideImageRepositoryFactory implements Factory<ImageRepository> {
  private final Provider<EditorApi> editorApiProvider;

  private final Provider<Context> contextProvider;

  public AppRepository_ProvideImageRepositoryFactory(Provider<EditorApi> editorApiProvider,
      Provider<Context> contextProvider) {
    this.editorApiProvider = editorApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageRepository get() {
    // The API is obtained before the context, and the factory holds no built repository between
    // calls.
    return provideImageRepository(editorApiProvider.get(), contextProvider.get());
  }

  public static AppRepository_ProvideImageRepositoryFactory create(
      Provider<EditorApi> editorApiProvider, Provider<Context> contextProvider) {
    return new AppRepository_ProvideImageRepositoryFactory(editorApiProvider, contextProvider);
  }

  public static ImageRepository provideImageRepository(EditorApi editorApi, Context context) {
    // A null returned by the module method throws here, so the binding never hands out null.
    return Preconditions.checkNotNullFromProvides(AppRepository.INSTANCE.provideImageRepository(editorApi, context));
  }
}
