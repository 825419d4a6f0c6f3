/*
 * Builds an ImageViewModel from a Context and an ImageRepository, each behind a Provider. get()
 * resolves both on every call and passes them to newInstance, which invokes the constructor
 * directly; create() assembles the factory from the two providers.
 */
package com.pelbelio.editor.viewmodel;

import android.content.Context;

import com.pelbelio.editor.repository.ImageRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ImageViewModel_Factory implements Factory<ImageViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  public ImageViewModel_Factory(Provider<Context> contextProvider,
      Provider<ImageRepository> imageRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
  }

  @Override
  public ImageViewModel get() {
    // Context is fetched before the repository, and every call yields a new view model.
    return newInstance(contextProvider.get(), imageRepositoryProvider.get());
  }

  public static ImageViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ImageRepository> imageRepositoryProvider) {
    return new ImageViewModel_Factory(contextProvider, imageRepositoryProvider);
  }

  public static ImageViewModel newInstance(Context context, ImageRepository imageRepository) {
    // A plain constructor call, so the result is never null.
    return new ImageViewModel(context, imageRepository);
  }
}
