/*
 * Dagger factory that builds CreditsViewModel from four providers. get() pulls a value from each
 * provider on every call and passes them in constructor order, so whether instances are shared
 * depends on how each provider is scoped. create only wraps the providers, and newInstance builds
 * from values that are already resolved.
 */
package app.credits;

import javax.inject.Provider;

import app.di3.ExecutorsModule;

import app.domain.PurchaseRepository;
import app.domain.GetFamilyUseCase;
import app.domain.CreateEventShareUseCase;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreditsViewModel_Factory implements Factory<CreditsViewModel> {
  // The provider fields are named differently from the types they hold. navigationProvider
  // supplies the PurchaseRepository, serviceProvider the GetFamilyUseCase and repositoryProvider
  // the CreateEventShareUseCase.
  private final Provider<ExecutorsModule> schedulersProvider;

  private final Provider<PurchaseRepository> navigationProvider;

  private final Provider<GetFamilyUseCase> serviceProvider;

  private final Provider<CreateEventShareUseCase> repositoryProvider;

  public CreditsViewModel_Factory(Provider<ExecutorsModule> schedulersProvider,
      Provider<PurchaseRepository> navigationProvider,
      Provider<GetFamilyUseCase> serviceProvider,
      Provider<CreateEventShareUseCase> repositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.navigationProvider = navigationProvider;
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreditsViewModel get() {
    return newInstance(schedulersProvider.get(), navigationProvider.get(), serviceProvider.get(), repositoryProvider.get());
  }

  public static CreditsViewModel_Factory create(Provider<ExecutorsModule> schedulersProvider,
      Provider<PurchaseRepository> navigationProvider,
      Provider<GetFamilyUseCase> serviceProvider,
      Provider<CreateEventShareUseCase> repositoryProvider) {
    return new CreditsViewModel_Factory(schedulersProvider, navigationProvider, serviceProvider, repositoryProvider);
  }

  // The argument order must match the CreditsViewModel constructor: executors, purchase
  // repository, family use case, then event share use case.
  public static CreditsViewModel newInstance(ExecutorsModule schedulers,
      PurchaseRepository navigation, GetFamilyUseCase service, CreateEventShareUseCase repository) {
    return new CreditsViewModel(schedulers, navigation, service, repository);
  }
}
