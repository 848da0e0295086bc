package app.family3;

import javax.inject.Provider;

import app.di3.ExecutorsModule;

import app.user.usecase.GetUserUseCase;

import family.AddToFamily;

import dagger.internal.Factory;

/**
 * Each get() builds a new AddFamilyMemberViewModel from the current values of the three providers.
 */
public final class AddFamilyMemberViewModel_Factory implements Factory<AddFamilyMemberViewModel> {
  private final Provider<ExecutorsModule> userRepositoryProvider;

  private final Provider<GetUserUseCase> familyServiceProvider;

  private final Provider<AddToFamily> imageStorageProvider;

  public AddFamilyMemberViewModel_Factory(Provider<ExecutorsModule> userRepositoryProvider,
      Provider<GetUserUseCase> familyServiceProvider,
      Provider<AddToFamily> imageStorageProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.familyServiceProvider = familyServiceProvider;
    this.imageStorageProvider = imageStorageProvider;
  }

  @Override
  public AddFamilyMemberViewModel get() {
    return newInstance(userRepositoryProvider.get(), familyServiceProvider.get(), imageStorageProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public static AddFamilyMemberViewModel_Factory create(
      Provider<ExecutorsModule> userRepositoryProvider,
      Provider<GetUserUseCase> familyServiceProvider,
      Provider<AddToFamily> imageStorageProvider) {
    return new AddFamilyMemberViewModel_Factory(userRepositoryProvider, familyServiceProvider, imageStorageProvider);
  }

  /**
   * The argument order must match the AddFamilyMemberViewModel constructor: userRepository,
   * familyService, imageStorage.
   */
  public static AddFamilyMemberViewModel newInstance(ExecutorsModule userRepository,
      GetUserUseCase familyService, AddToFamily imageStorage) {
    return new AddFamilyMemberViewModel(userRepository, familyService, imageStorage);
  }
}
