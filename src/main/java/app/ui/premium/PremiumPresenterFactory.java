package app.ui.premium;

import com.evveria.app.ui.main.preferences.premium.PaywallViewModel;

import billing.AnalyticsTracker;
import billing.BillingClient;
import billing.PreferencesStore;

import cm.a_2;

import app.di3.ExecutorsModule;

import app.user.usecase.GetUserUseCase;

import wk.d_2;

/**
 * Builds a PaywallViewModel from five providers. Each get() makes a new instance and reads every
 * provider once.
 */
public final class PremiumPresenterFactory implements d_2<PaywallViewModel> {
  private final a_2<ExecutorsModule> userRepositoryProvider;

  private final a_2<PreferencesStore> preferencesProvider;

  private final a_2<BillingClient> billingProvider;

  private final a_2<GetUserUseCase> partnerRepositoryProvider;

  private final a_2<AnalyticsTracker> analyticsProvider;

  /**
   * The parameter named partnerRepositoryProvider carries GetUserUseCase, and
   * userRepositoryProvider carries ExecutorsModule. Go by the types.
   */
  public PremiumPresenterFactory(a_2<ExecutorsModule> userRepositoryProvider,
      a_2<PreferencesStore> preferencesProvider, a_2<BillingClient> billingProvider,
      a_2<GetUserUseCase> partnerRepositoryProvider,
      a_2<AnalyticsTracker> analyticsProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.billingProvider = billingProvider;
    this.partnerRepositoryProvider = partnerRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PaywallViewModel get() {
    // Provider values are passed in constructor order: executors, preferences, billing,
    // GetUserUseCase, analytics.
    return newInstance(userRepositoryProvider.get(), preferencesProvider.get(), billingProvider.get(), partnerRepositoryProvider.get(), analyticsProvider.get());
  }

  public static PremiumPresenterFactory create(a_2<ExecutorsModule> userRepositoryProvider,
      a_2<PreferencesStore> preferencesProvider, a_2<BillingClient> billingProvider,
      a_2<GetUserUseCase> partnerRepositoryProvider,
      a_2<AnalyticsTracker> analyticsProvider) {
    return new PremiumPresenterFactory(userRepositoryProvider, preferencesProvider, billingProvider, partnerRepositoryProvider, analyticsProvider);
  }

  /**
   * Builds the view model from ready values without going through the providers.
   */
  public static PaywallViewModel newInstance(ExecutorsModule userRepository,
      PreferencesStore preferences, BillingClient billing,
      GetUserUseCase partnerRepository, AnalyticsTracker analytics) {
    return new PaywallViewModel(userRepository, preferences, billing, partnerRepository, analytics);
  }
}
