/*
 * Supplies EditorApi to the Dagger graph: each get() fetches an OkHttpClient from the held
 * provider and passes it to NetworkModule.INSTANCE.provideEditorApi, rejecting a null result.
 */
package com.pelbelio.network.di;

import com.pelbelio.network.api.EditorApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideEditorApiFactory implements Factory<EditorApi> {
  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideEditorApiFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public EditorApi get() {
    // The client is resolved on each call rather than when the factory is constructed.
    return provideEditorApi(clientProvider.get());
  }

  public static NetworkModule_ProvideEditorApiFactory create(Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideEditorApiFactory(clientProvider);
  }

  public static EditorApi provideEditorApi(OkHttpClient client) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideEditorApi(client));
  }
}
