/*
 * Dagger factory that builds the PremiumViewModel imported from
 * com.evveria.app.ui.main.preferences.premium, not the one in this package, from five providers.
 * get() resolves every provider again and passes the values in constructor order to newInstance,
 * so each call yields a new view model. create only wraps the providers, while newInstance can be
 * called directly with ready values.
 */
package app.ui.premium;

import com.evveria.app.ui.main.preferences.premium.PremiumViewModel;

import com.evveria.app.data.user.UserRepository;
import com.android.billingclient.api.BillingClient;

import javax.inject.Provider;

import app.di3.ExecutorsModule;

import app.user.usecase.GetUserUseCase;

import dagger.internal.Factory;

public final class PremiumPresenterFactory implements Factory<PremiumViewModel> {
  private final Provider<ExecutorsModule> userRepositoryProvider;

  private final Provider<UserRepository> preferencesProvider;

  private final Provider<BillingClient> billingProvider;

  private final Provider<GetUserUseCase> partnerRepositoryProvider;

  /**
   * A second UserRepository provider, passed as the fifth constructor argument;
   * preferencesProvider supplies the second argument.
   */
  private final Provider<UserRepository> analyticsProvider;

  public PremiumPresenterFactory(Provider<ExecutorsModule> userRepositoryProvider,
      Provider<UserRepository> preferencesProvider, Provider<BillingClient> billingProvider,
      Provider<GetUserUseCase> partnerRepositoryProvider,
      Provider<UserRepository> analyticsProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.billingProvider = billingProvider;
    this.partnerRepositoryProvider = partnerRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PremiumViewModel get() {
    // Arguments are evaluated left to right, so the providers are asked in declaration order, once
    // each per call.
    return newInstance(userRepositoryProvider.get(), preferencesProvider.get(), billingProvider.get(), partnerRepositoryProvider.get(), analyticsProvider.get());
  }

  public static PremiumPresenterFactory create(Provider<ExecutorsModule> userRepositoryProvider,
      Provider<UserRepository> preferencesProvider, Provider<BillingClient> billingProvider,
      Provider<GetUserUseCase> partnerRepositoryProvider,
      Provider<UserRepository> analyticsProvider) {
    return new PremiumPresenterFactory(userRepositoryProvider, preferencesProvider, billingProvider, partnerRepositoryProvider, analyticsProvider);
  }

  public static PremiumViewModel newInstance(ExecutorsModule userRepository,
      UserRepository preferences, BillingClient billing,
      GetUserUseCase partnerRepository, UserRepository analytics) {
    return new PremiumViewModel(userRepository, preferences, billing, partnerRepository, analytics);
  }
}
