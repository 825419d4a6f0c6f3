/*
 * Dagger Factory for MhgPlusLabelListFragmentViewModel, holding providers for Context, UserManager
 * and MhgPlusRepository. Its get pulls one value from each and passes them to newInstance in that
 * order. The static create wraps providers into a factory, while newInstance serves a caller that
 * already holds the three values and needs no providers.
 */
package com.pelbelio.mhgplusapp.viewmodel;

import android.content.Context;

import com.pelbelio.mhgplusapp.repository.MhgPlusRepository;
import com.pelbelio.state_lib.UserManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MhgPlusLabelListFragmentViewModel_Factory implements Factory<MhgPlusLabelListFragmentViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<MhgPlusRepository> mhgPlusRepositoryProvider;

  public MhgPlusLabelListFragmentViewModel_Factory(Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider,
      Provider<MhgPlusRepository> mhgPlusRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.mhgPlusRepositoryProvider = mhgPlusRepositoryProvider;
  }

  @Override
  public MhgPlusLabelListFragmentViewModel get() {
    // Each call queries every provider again and constructs a separate view model; argument order
    // must stay in step with the constructor's parameters.
    return newInstance(contextProvider.get(), userManagerProvider.get(), mhgPlusRepositoryProvider.get());
  }

  public static MhgPlusLabelListFragmentViewModel_Factory create(
      Provider<Context> contextProvider, Provider<UserManager> userManagerProvider,
      Provider<MhgPlusRepository> mhgPlusRepositoryProvider) {
    return new MhgPlusLabelListFragmentViewModel_Factory(contextProvider, userManagerProvider, mhgPlusRepositoryProvider);
  }

  /**
   * Thin wrapper over the constructor, giving callers outside the factory the same construction
   * path as get.
   */
  public static MhgPlusLabelListFragmentViewModel newInstance(Context context,
      UserManager userManager, MhgPlusRepository mhgPlusRepository) {
    return new MhgPlusLabelListFragmentViewModel(context, userManager, mhgPlusRepository);
  }
}
