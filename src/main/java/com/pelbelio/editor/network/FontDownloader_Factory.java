/*
 * Builds a FontDownloader from an OkHttpClient supplied by a Provider. get() asks the provider for
 * a client on each call and passes it to newInstance, which calls the constructor directly.
 */
package com.pelbelio.editor.network;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class FontDownloader_Factory implements Factory<FontDownloader> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public FontDownloader_Factory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public FontDownloader get() {
    // No downloader is cached, so every get() returns a new FontDownloader.
    return newInstance(okHttpClientProvider.get());
  }

  public static FontDownloader_Factory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new FontDownloader_Factory(okHttpClientProvider);
  }

  public static FontDownloader newInstance(OkHttpClient okHttpClient) {
    // A direct constructor call, so unlike the module-backed factories no null check is needed.
    return new FontDownloader(okHttpClient);
  }
}
