package app.family3;

import cm.a_2;

import app.di3.ExecutorsModule;

import app.user.usecase.GetUserUseCase;

import family.AddToFamily;

import wk.d_2;

/**
 * Each get() builds a new AddFamilyMemberViewModel from the current values of the three providers.
 */
public final class AddFamilyMemberViewModel_Factory implements d_2<AddFamilyMemberViewModel> {
  private final a_2<ExecutorsModule> userRepositoryProvider;

  private final a_2<GetUserUseCase> familyServiceProvider;

  private final a_2<AddToFamily> imageStorageProvider;

  public AddFamilyMemberViewModel_Factory(a_2<ExecutorsModule> userRepositoryProvider,
      a_2<GetUserUseCase> familyServiceProvider,
      a_2<AddToFamily> imageStorageProvider) {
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
      a_2<ExecutorsModule> userRepositoryProvider,
      a_2<GetUserUseCase> familyServiceProvider,
      a_2<AddToFamily> imageStorageProvider) {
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
