/*
 * Builds an EditorViewModel from six collaborators: a Context, the editor, font and resource
 * repositories, a FontDownloader and a DrawingSettingStore, each held behind its own Provider.
 * get() resolves all six on every call and hands them to newInstance, which calls the view model
 * constructor directly. create() is the static entry point that wires the providers in. Nothing is
 * cached, so each get() yields a new EditorViewModel.
 */
package com.pelbelio.editor.viewmodel;

import android.content.Context;

import com.pelbelio.editor.network.FontDownloader;
import com.pelbelio.editor.repository.EditorRepository;
import com.pelbelio.editor.repository.FontRepository;
import com.pelbelio.editor.repository.ResourceRepository;
import com.pelbelio.editor.stores.DrawingSettingStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EditorViewModel_Factory implements Factory<EditorViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<EditorRepository> editorRepositoryProvider;

  private final Provider<FontRepository> fontRepositoryProvider;

  private final Provider<FontDownloader> fontDownloaderProvider;

  private final Provider<ResourceRepository> resourceRepositoryProvider;

  private final Provider<DrawingSettingStore> drawingSettingStoreProvider;

  /**
   * The six parameters keep one order here, in create() and in newInstance, and that order matches
   * the EditorViewModel constructor.
   */
  public EditorViewModel_Factory(Provider<Context> contextProvider,
      Provider<EditorRepository> editorRepositoryProvider,
      Provider<FontRepository> fontRepositoryProvider,
      Provider<FontDownloader> fontDownloaderProvider,
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<DrawingSettingStore> drawingSettingStoreProvider) {
    this.contextProvider = contextProvider;
    this.editorRepositoryProvider = editorRepositoryProvider;
    this.fontRepositoryProvider = fontRepositoryProvider;
    this.fontDownloaderProvider = fontDownloaderProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.drawingSettingStoreProvider = drawingSettingStoreProvider;
  }

  @Override
  public EditorViewModel get() {
    // Providers are read in constructor order: context, editor repository, font repository, font
    // downloader, resource repository, drawing settings; if any provider throws, the later ones
    // are skipped and no view model is built.
    return newInstance(contextProvider.get(), editorRepositoryProvider.get(), fontRepositoryProvider.get(), fontDownloaderProvider.get(), resourceRepositoryProvider.get(), drawingSettingStoreProvider.get());
  }

  /**
   * Just forwards to the constructor, so a caller can build the factory without naming it with
   * new.
   */
  public static EditorViewModel_Factory create(Provider<Context> contextProvider,
      Provider<EditorRepository> editorRepositoryProvider,
      Provider<FontRepository> fontRepositoryProvider,
      Provider<FontDownloader> fontDownloaderProvider,
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<DrawingSettingStore> drawingSettingStoreProvider) {
    return new EditorViewModel_Factory(contextProvider, editorRepositoryProvider, fontRepositoryProvider, fontDownloaderProvider, resourceRepositoryProvider, drawingSettingStoreProvider);
  }

  public static EditorViewModel newInstance(Context context, EditorRepository editorRepository,
      FontRepository fontRepository, FontDownloader fontDownloader,
      ResourceRepository resourceRepository, DrawingSettingStore drawingSettingStore) {
    // A constructor call cannot return null, so unlike the repository factories no null check
    // wraps the result.
    return new EditorViewModel(context, editorRepository, fontRepository, fontDownloader, resourceRepository, drawingSettingStore);
  }
}
