/*
 * Constructs LabelSettingViewModel from a context, a UserManager and a LabelApiRepository, each
 * drawn from its own provider. create stores the three providers, and get resolves them in that
 * order before calling newInstance, which invokes the constructor.
 */
package com.pelbelio.labelui.viewmodel;

import android.content.Context;

import com.pelbelio.labelui.network.LabelApiRepository;
import com.pelbelio.state_lib.UserManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LabelSettingViewModel_Factory implements Factory<LabelSettingViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<LabelApiRepository> labelApiRepositoryProvider;

  public LabelSettingViewModel_Factory(Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider,
      Provider<LabelApiRepository> labelApiRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.labelApiRepositoryProvider = labelApiRepositoryProvider;
  }

  @Override
  public LabelSettingViewModel get() {
    // Each call creates a new view model. Whether its dependencies are shared between calls
    // depends on how their providers are scoped, not on this class.
    return newInstance(contextProvider.get(), userManagerProvider.get(), labelApiRepositoryProvider.get());
  }

  public static LabelSettingViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider,
      Provider<LabelApiRepository> labelApiRepositoryProvider) {
    return new LabelSettingViewModel_Factory(contextProvider, userManagerProvider, labelApiRepositoryProvider);
  }

  // Lets callers build the view model straight from plain values, without providers.
  public static LabelSettingViewModel newInstance(Context context, UserManager userManager,
      LabelApiRepository labelApiRepository) {
    return new LabelSettingViewModel(context, userManager, labelApiRepository);
  }
}
