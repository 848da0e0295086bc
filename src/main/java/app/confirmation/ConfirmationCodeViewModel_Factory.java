/*
 * Builds ConfirmationCodeViewModel for Dagger. Each get() call asks both providers for a
 * UserRepository and constructs a new view model. create builds the factory itself, and
 * newInstance builds a view model from instances that are already resolved.
 */
package app.confirmation;

import javax.inject.Provider;

import com.evveria.app.data.user.UserRepository;

import dagger.internal.Factory;

public final class ConfirmationCodeViewModel_Factory implements Factory<ConfirmationCodeViewModel> {
  private final Provider<UserRepository> phoneServiceProvider;

  private final Provider<UserRepository> codeServiceProvider;

  public ConfirmationCodeViewModel_Factory(Provider<UserRepository> phoneServiceProvider,
      Provider<UserRepository> codeServiceProvider) {
    this.phoneServiceProvider = phoneServiceProvider;
    this.codeServiceProvider = codeServiceProvider;
  }

  @Override
  public ConfirmationCodeViewModel get() {
    // Argument order decides each repository's role: the first provider's repository becomes
    // phoneService and the second becomes codeService, even though both have the same type.
    return newInstance(phoneServiceProvider.get(), codeServiceProvider.get());
  }

  public static ConfirmationCodeViewModel_Factory create(
      Provider<UserRepository> phoneServiceProvider, Provider<UserRepository> codeServiceProvider) {
    return new ConfirmationCodeViewModel_Factory(phoneServiceProvider, codeServiceProvider);
  }

  public static ConfirmationCodeViewModel newInstance(UserRepository phoneService,
      UserRepository codeService) {
    return new ConfirmationCodeViewModel(phoneService, codeService);
  }
}
