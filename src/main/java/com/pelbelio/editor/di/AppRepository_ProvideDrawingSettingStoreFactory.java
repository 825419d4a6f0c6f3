/*
 * Supplies a DrawingSettingStore built only from a Context through
 * AppRepository.INSTANCE.provideDrawingSettingStore, with get() routing through the static method
 * that rejects a null result.
 */
package com.pelbelio.editor.di;

import android.content.Context;

import com.pelbelio.editor.stores.DrawingSettingStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppRepository_ProvideDrawingSettingStoreFactory implements Factory<DrawingSettingStore> {
  private final Provider<Context> contextProvider;

  public AppRepository_ProvideDrawingSettingStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DrawingSettingStore get() {
    // The Context is fetched fresh from its provider on each call, and no store is kept in this
    // factory.
    return provideDrawingSettingStore(contextProvider.get());
  }

  public static AppRepository_ProvideDrawingSettingStoreFactory create(
      Provider<Context> contextProvider) {
    return new AppRepository_ProvideDrawingSettingStoreFactory(contextProvider);
  }

  public static DrawingSettingStore provideDrawingSettingStore(Context context) {
    // A null return from the module method fails here at once instead of reaching the consumer.
    return Preconditions.checkNotNullFromProvides(AppRepository.INSTANCE.provideDrawingSettingStore(context));
  }
}
