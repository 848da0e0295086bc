package app.credits;

import cm.a_2;

import app.di3.ExecutorsModule;

import app.domain.PurchaseRepository;
import app.domain.GetFamilyUseCase;
import app.domain.CreateEventShareUseCase;

import wk.d_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreditsViewModel_Factory implements d_2<CreditsViewModel> {
  private final a_2<ExecutorsModule> schedulersProvider;

  private final a_2<PurchaseRepository> navigationProvider;

  private final a_2<GetFamilyUseCase> serviceProvider;

  private final a_2<CreateEventShareUseCase> repositoryProvider;

  public CreditsViewModel_Factory(a_2<ExecutorsModule> schedulersProvider,
      a_2<PurchaseRepository> navigationProvider,
      a_2<GetFamilyUseCase> serviceProvider,
      a_2<CreateEventShareUseCase> repositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.navigationProvider = navigationProvider;
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreditsViewModel get() {
    // Each call fetches all four dependencies again and constructs a new view model.
    return newInstance(schedulersProvider.get(), navigationProvider.get(), serviceProvider.get(), repositoryProvider.get());
  }

  public static CreditsViewModel_Factory create(a_2<ExecutorsModule> schedulersProvider,
      a_2<PurchaseRepository> navigationProvider,
      a_2<GetFamilyUseCase> serviceProvider,
      a_2<CreateEventShareUseCase> repositoryProvider) {
    return new CreditsViewModel_Factory(schedulersProvider, navigationProvider, serviceProvider, repositoryProvider);
  }

  // The parameter order is passed unchanged to the CreditsViewModel constructor, so both must be
  // reordered together.
  public static CreditsViewModel newInstance(ExecutorsModule schedulers,
      PurchaseRepository navigation, GetFamilyUseCase service, CreateEventShareUseCase repository) {
    return new CreditsViewModel(schedulers, navigation, service, repository);
  }
}
