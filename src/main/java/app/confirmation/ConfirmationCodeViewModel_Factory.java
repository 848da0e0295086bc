package app.confirmation;

import cm.a_2;

import phone.CodeService;
import phone.PhoneService;

import wk.d_2;

/**
 * Supplies ConfirmationCodeViewModel from two providers.
 */
public final class ConfirmationCodeViewModel_Factory implements d_2<ConfirmationCodeViewModel> {
  private final a_2<PhoneService> phoneServiceProvider;

  private final a_2<CodeService> codeServiceProvider;

  public ConfirmationCodeViewModel_Factory(a_2<PhoneService> phoneServiceProvider,
      a_2<CodeService> codeServiceProvider) {
    this.phoneServiceProvider = phoneServiceProvider;
    this.codeServiceProvider = codeServiceProvider;
  }

  @Override
  public ConfirmationCodeViewModel get() {
    return newInstance(phoneServiceProvider.get(), codeServiceProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public static ConfirmationCodeViewModel_Factory create(
      a_2<PhoneService> phoneServiceProvider, a_2<CodeService> codeServiceProvider) {
    return new ConfirmationCodeViewModel_Factory(phoneServiceProvider, codeServiceProvider);
  }

  /**
   * Path for callers that already hold both services.
   */
  public static ConfirmationCodeViewModel newInstance(PhoneService phoneService,
      CodeService codeService) {
    return new ConfirmationCodeViewModel(phoneService, codeService);
  }
}
