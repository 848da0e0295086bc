package app.partner;

import app.di3.FetchGroupUseCase;
import app.user.usecase.GetUserUseCase;

import cm.a_2;

import partner.PartnerService;

import wk.d_2;

/**
 * Provider field names do not match their types. Arguments must follow the constructor order: api,
 * partnerService, productService.
 */
public final class PartnerCodeViewModel_Factory implements d_2<PartnerCodeViewModel> {
  private final a_2<FetchGroupUseCase> apiProvider;

  private final a_2<PartnerService> familyViewModelProvider;

  private final a_2<GetUserUseCase> resourceProvider;

  public PartnerCodeViewModel_Factory(a_2<FetchGroupUseCase> apiProvider,
      a_2<PartnerService> familyViewModelProvider,
      a_2<GetUserUseCase> resourceProvider) {
    this.apiProvider = apiProvider;
    this.familyViewModelProvider = familyViewModelProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Each call creates a new view model and queries every provider again.
   */
  @Override
  public PartnerCodeViewModel get() {
    return newInstance(apiProvider.get(), familyViewModelProvider.get(), resourceProvider.get());
  }

  public static PartnerCodeViewModel_Factory create(a_2<FetchGroupUseCase> apiProvider,
      a_2<PartnerService> familyViewModelProvider,
      a_2<GetUserUseCase> resourceProvider) {
    return new PartnerCodeViewModel_Factory(apiProvider, familyViewModelProvider, resourceProvider);
  }

  public static PartnerCodeViewModel newInstance(FetchGroupUseCase api,
      PartnerService partnerService, GetUserUseCase productService) {
    return new PartnerCodeViewModel(api, partnerService, productService);
  }
}
