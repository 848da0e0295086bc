package app.ui.premium;

import cm.a_2;

import app.di3.ExecutorsModule;

import user.FetchUserUseCase;
import app.user.usecase.GetUserUseCase;

import wk.d_2;

/**
 * Builds a PremiumViewModel from three providers. Each get() makes a new instance and reads every
 * provider once.
 */
public final class PremiumViewModelFactory implements d_2<PremiumViewModel> {
  private final a_2<ExecutorsModule> userRepositoryProvider;

  private final a_2<GetUserUseCase> subscriptionRepositoryProvider;

  private final a_2<FetchUserUseCase> partnerRepositoryProvider;

  public PremiumViewModelFactory(a_2<ExecutorsModule> userRepositoryProvider, a_2<GetUserUseCase> subscriptionRepositoryProvider, a_2<FetchUserUseCase> partnerRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.partnerRepositoryProvider = partnerRepositoryProvider;
  }

  @Override
  public PremiumViewModel get() {
    // The order must follow PremiumViewModel's constructor: ExecutorsModule, then GetUserUseCase,
    // then FetchUserUseCase. Field names do not follow these types.
    return newInstance(userRepositoryProvider.get(), subscriptionRepositoryProvider.get(), partnerRepositoryProvider.get());
  }

  public static PremiumViewModelFactory create(a_2<ExecutorsModule> userRepositoryProvider, a_2<GetUserUseCase> subscriptionRepositoryProvider, a_2<FetchUserUseCase> partnerRepositoryProvider) {
    return new PremiumViewModelFactory(userRepositoryProvider, subscriptionRepositoryProvider, partnerRepositoryProvider);
  }

  /**
   * Builds the view model from ready values without going through the providers.
   */
  public static PremiumViewModel newInstance(ExecutorsModule userRepository, GetUserUseCase subscriptionRepository, FetchUserUseCase partnerRepository) {
    return new PremiumViewModel(userRepository, subscriptionRepository, partnerRepository);
  }
}
