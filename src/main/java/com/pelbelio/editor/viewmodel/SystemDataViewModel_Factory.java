/*
 * Builds a SystemDataViewModel from a Context, a SystemDataRepository and an EditorRepository,
 * each held behind a Provider. get() resolves all three on every call and passes them to
 * newInstance, which calls the view model constructor directly. create() is the static way to
 * assemble the factory, and nothing is cached between calls.
 */
package com.pelbelio.editor.viewmodel;

import android.content.Context;

import com.pelbelio.editor.repository.EditorRepository;
import com.pelbelio.editor.repository.SystemDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SystemDataViewModel_Factory implements Factory<SystemDataViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SystemDataRepository> systemDataRepositoryProvider;

  private final Provider<EditorRepository> editorRepositoryProvider;

  /**
   * The three dependencies keep the same order in the constructor, create() and newInstance,
   * matching the view model constructor.
   */
  public SystemDataViewModel_Factory(Provider<Context> contextProvider,
      Provider<SystemDataRepository> systemDataRepositoryProvider,
      Provider<EditorRepository> editorRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.systemDataRepositoryProvider = systemDataRepositoryProvider;
    this.editorRepositoryProvider = editorRepositoryProvider;
  }

  @Override
  public SystemDataViewModel get() {
    // Providers are read as context, system data repository, editor repository; if one throws, the
    // rest are skipped and no view model is built.
    return newInstance(contextProvider.get(), systemDataRepositoryProvider.get(), editorRepositoryProvider.get());
  }

  public static SystemDataViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SystemDataRepository> systemDataRepositoryProvider,
      Provider<EditorRepository> editorRepositoryProvider) {
    return new SystemDataViewModel_Factory(contextProvider, systemDataRepositoryProvider, editorRepositoryProvider);
  }

  public static SystemDataViewModel newInstance(Context context,
      SystemDataRepository systemDataRepository, EditorRepository editorRepository) {
    // A constructor call cannot return null, so no null check is applied here.
    return new SystemDataViewModel(context, systemDataRepository, editorRepository);
  }
}
