package fragments;

import app.di3.ExecutorsModule;

import app.user.usecase.FetchUserUseCase;

import cm.a_2;

import com.evveria.app.ui.documents.welcome.WelcomeScanViewModel;

import purchase.PurchaseRepository;

import wk.d_2;

/**
 * Builds a new WelcomeScanViewModel on each get(). repositoryProvider supplies the
 * ExecutorsModule, storageProvider the FetchUserUseCase and servicesProvider the
 * PurchaseRepository.
 */
public final class WelcomePresenterFactory implements d_2<WelcomeScanViewModel> {
  private final a_2<ExecutorsModule> repositoryProvider;

  private final a_2<FetchUserUseCase> storageProvider;

  private final a_2<PurchaseRepository> servicesProvider;

  public WelcomePresenterFactory(a_2<ExecutorsModule> repositoryProvider,
      a_2<FetchUserUseCase> storageProvider, a_2<PurchaseRepository> servicesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storageProvider = storageProvider;
    this.servicesProvider = servicesProvider;
  }

  public static WelcomePresenterFactory create(a_2<ExecutorsModule> repositoryProvider,
      a_2<FetchUserUseCase> storageProvider, a_2<PurchaseRepository> servicesProvider) {
    return new WelcomePresenterFactory(repositoryProvider, storageProvider, servicesProvider);
  }

  public static WelcomeScanViewModel newInstance(ExecutorsModule repository,
      FetchUserUseCase localStorage, PurchaseRepository purchaseServices) {
    return new WelcomeScanViewModel(repository, localStorage, purchaseServices);
  }

  @Override
  public WelcomeScanViewModel get() {
    // The argument order must match the WelcomeScanViewModel constructor: executors, fetch use
    // case, purchase repository.
    return newInstance(repositoryProvider.get(), storageProvider.get(), servicesProvider.get());
  }
}
