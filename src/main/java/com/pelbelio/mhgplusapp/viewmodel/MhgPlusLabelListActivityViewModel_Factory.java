/*
 * Dagger Factory for MhgPlusLabelListActivityViewModel that holds three providers, for Context,
 * UserManager and MhgPlusRepository. Its get pulls one value from each and hands them to
 * newInstance in that order. The static create builds the factory from providers, while
 * newInstance lets a caller that already holds the three values construct the view model without
 * any provider.
 */
package com.pelbelio.mhgplusapp.viewmodel;

import android.content.Context;

import com.pelbelio.mhgplusapp.repository.MhgPlusRepository;
import com.pelbelio.state_lib.UserManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MhgPlusLabelListActivityViewModel_Factory implements Factory<MhgPlusLabelListActivityViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<MhgPlusRepository> mhgPlusRepositoryProvider;

  public MhgPlusLabelListActivityViewModel_Factory(Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider,
      Provider<MhgPlusRepository> mhgPlusRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.mhgPlusRepositoryProvider = mhgPlusRepositoryProvider;
  }

  @Override
  public MhgPlusLabelListActivityViewModel get() {
    // Every call asks each provider anew and constructs a new view model; the argument order here
    // must match the constructor's parameter order.
    return newInstance(contextProvider.get(), userManagerProvider.get(), mhgPlusRepositoryProvider.get());
  }

  public static MhgPlusLabelListActivityViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider,
      Provider<MhgPlusRepository> mhgPlusRepositoryProvider) {
    return new MhgPlusLabelListActivityViewModel_Factory(contextProvider, userManagerProvider, mhgPlusRepositoryProvider);
  }

  /**
   * Thin wrapper over the constructor, so callers outside the factory get the same construction
   * path as get.
   */
  public static MhgPlusLabelListActivityViewModel newInstance(Context context, UserManager userManager,
      MhgPlusRepository mhgPlusRepository) {
    return new MhgPlusLabelListActivityViewModel(context, userManager, mhgPlusRepository);
  }
}
