/*
 * Supplies PartnerCodeViewModel instances for Dagger. get reads each of the three providers once
 * and passes the values to the constructor through newInstance, with no field injection
 * afterwards. familyViewModelProvider yields the PartnerService and resourceProvider the
 * GetUserUseCase.
 */
package app.partner;

import app.di3.ExecutorsModule;
import app.user.usecase.GetUserUseCase;

import javax.inject.Provider;

import partner.PartnerService;

import dagger.internal.Factory;

public final class PartnerCodeViewModel_Factory implements Factory<PartnerCodeViewModel> {
  private final Provider<ExecutorsModule> apiProvider;

  private final Provider<PartnerService> familyViewModelProvider;

  private final Provider<GetUserUseCase> resourceProvider;

  public PartnerCodeViewModel_Factory(Provider<ExecutorsModule> apiProvider,
      Provider<PartnerService> familyViewModelProvider,
      Provider<GetUserUseCase> resourceProvider) {
    this.apiProvider = apiProvider;
    this.familyViewModelProvider = familyViewModelProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public PartnerCodeViewModel get() {
    return newInstance(apiProvider.get(), familyViewModelProvider.get(), resourceProvider.get());
  }

  /**
   * Takes the same providers in the same order as the constructor; newInstance skips providers for
   * callers that already hold the dependencies.
   */
  public static PartnerCodeViewModel_Factory create(Provider<ExecutorsModule> apiProvider,
      Provider<PartnerService> familyViewModelProvider,
      Provider<GetUserUseCase> resourceProvider) {
    return new PartnerCodeViewModel_Factory(apiProvider, familyViewModelProvider, resourceProvider);
  }

  public static PartnerCodeViewModel newInstance(ExecutorsModule api,
      PartnerService partnerService, GetUserUseCase productService) {
    return new PartnerCodeViewModel(api, partnerService, productService);
  }
}
