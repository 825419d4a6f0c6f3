/*
 * Supplies a ResourceRepository, the only repository in these factories that needs four inputs: an
 * EditorApi, a Context, a UserManager and an OkHttpClient. Each input sits behind its own
 * Provider; get() resolves all four on every call and passes them, in that fixed order, to the
 * static provideResourceRepository, which calls AppRepository.INSTANCE.provideResourceRepository
 * and rejects a null result. create() is the static way to build the factory from the four
 * providers.
 */
package com.pelbelio.editor.di;

import android.content.Context;

import com.pelbelio.editor.repository.ResourceRepository;
import com.pelbelio.network.api.EditorApi;
import com.pelbelio.state_lib.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class AppRepository_ProvideResourceRepositoryFactory implements Factory<ResourceRepository> {
  private final Provider<EditorApi> editorApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Constructor, create() and provideResourceRepository all take the four dependencies in the same
   * order, which must match the module method's parameters.
   */
  public AppRepository_ProvideResourceRepositoryFactory(Provider<EditorApi> editorApiProvider,
      Provider<Context> contextProvider, Provider<UserManager> userManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.editorApiProvider = editorApiProvider;
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ResourceRepository get() {
    // Providers are read left to right: API, context, user manager, HTTP client; if one throws,
    // the later ones are never asked and no repository is built.
    return provideResourceRepository(editorApiProvider.get(), contextProvider.get(), userManagerProvider.get(), okHttpClientProvider.get());
  }

  public static AppRepository_ProvideResourceRepositoryFactory create(
      Provider<EditorApi> editorApiProvider, Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new AppRepository_ProvideResourceRepositoryFactory(editorApiProvider, contextProvider, userManagerProvider, okHttpClientProvider);
  }

  public static ResourceRepository provideResourceRepository(EditorApi editorApi, Context context,
      UserManager userManager, OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws when the module method returns null, so consumers always get
    // a repository.
    return Preconditions.checkNotNullFromProvides(AppRepository.INSTANCE.provideResourceRepository(editorApi, context, userManager, okHttpClient));
  }
}
