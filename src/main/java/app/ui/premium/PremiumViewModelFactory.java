/*
 * Dagger factory for this package's PremiumViewModel, holding providers for the executors module,
 * the GetUserUseCase and the FetchUserUseCase. get() takes a fresh value from each provider and
 * builds a new view model through newInstance, so no instance is cached here.
 */
package app.ui.premium;

import javax.inject.Provider;

import app.di3.ExecutorsModule;

import app.user.usecase.FetchUserUseCase;
import app.user.usecase.GetUserUseCase;

import dagger.internal.Factory;

public final class PremiumViewModelFactory implements Factory<PremiumViewModel> {
  private final Provider<ExecutorsModule> userRepositoryProvider;

  private final Provider<GetUserUseCase> subscriptionRepositoryProvider;

  private final Provider<FetchUserUseCase> partnerRepositoryProvider;

  public PremiumViewModelFactory(Provider<ExecutorsModule> userRepositoryProvider, Provider<GetUserUseCase> subscriptionRepositoryProvider, Provider<FetchUserUseCase> partnerRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.partnerRepositoryProvider = partnerRepositoryProvider;
  }

  @Override
  public PremiumViewModel get() {
    return newInstance(userRepositoryProvider.get(), subscriptionRepositoryProvider.get(), partnerRepositoryProvider.get());
  }

  public static PremiumViewModelFactory create(Provider<ExecutorsModule> userRepositoryProvider, Provider<GetUserUseCase> subscriptionRepositoryProvider, Provider<FetchUserUseCase> partnerRepositoryProvider) {
    return new PremiumViewModelFactory(userRepositoryProvider, subscriptionRepositoryProvider, partnerRepositoryProvider);
  }

  public static PremiumViewModel newInstance(ExecutorsModule userRepository, GetUserUseCase subscriptionRepository, FetchUserUseCase partnerRepository) {
    // Arguments map one to one: the GetUserUseCase serves purchaseSubscription and the
    // FetchUserUseCase serves loadUser.
    return new PremiumViewModel(userRepository, subscriptionRepository, partnerRepository);
  }
}
