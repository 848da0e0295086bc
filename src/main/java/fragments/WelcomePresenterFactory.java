/*
 * Dagger Factory for WelcomeScanViewModel that asks each of three providers for a value on every
 * get(). The field names differ from the types they supply: repositoryProvider gives the
 * ExecutorsModule, storageProvider the FetchUserUseCase and servicesProvider the
 * PurchaseRepository, in the order the view model constructor takes them.
 */
package fragments;

import app.di3.ExecutorsModule;

import app.user.usecase.FetchUserUseCase;

import javax.inject.Provider;

import com.evveria.app.ui.documents.welcome.WelcomeScanViewModel;

import purchase.PurchaseRepository;

import dagger.internal.Factory;

public final class WelcomePresenterFactory implements Factory<WelcomeScanViewModel> {
  private final Provider<ExecutorsModule> repositoryProvider;

  private final Provider<FetchUserUseCase> storageProvider;

  private final Provider<PurchaseRepository> servicesProvider;

  public WelcomePresenterFactory(Provider<ExecutorsModule> repositoryProvider,
      Provider<FetchUserUseCase> storageProvider, Provider<PurchaseRepository> servicesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storageProvider = storageProvider;
    this.servicesProvider = servicesProvider;
  }

  public static WelcomePresenterFactory create(Provider<ExecutorsModule> repositoryProvider,
      Provider<FetchUserUseCase> storageProvider, Provider<PurchaseRepository> servicesProvider) {
    return new WelcomePresenterFactory(repositoryProvider, storageProvider, servicesProvider);
  }

  public static WelcomeScanViewModel newInstance(ExecutorsModule repository,
      FetchUserUseCase localStorage, PurchaseRepository purchaseServices) {
    return new WelcomeScanViewModel(repository, localStorage, purchaseServices);
  }

  @Override
  public WelcomeScanViewModel get() {
    // Whether providers return shared or fresh objects depends on their bindings; this factory
    // always builds a new view model.
    return newInstance(repositoryProvider.get(), storageProvider.get(), servicesProvider.get());
  }
}
