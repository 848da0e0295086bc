/*
 * Creates AddFamilyMemberViewModel instances from three providers by pulling one value from each
 * on every get call and passing them to the constructor through newInstance.
 */
package app.family3;

import javax.inject.Provider;

import app.di3.ExecutorsModule;

import app.user.usecase.GetUserUseCase;

import family.AddToFamily;

import dagger.internal.Factory;

/**
 * As a dagger Factory, it is also a javax.inject Provider, so it can be handed wherever a Provider
 * of the view model is expected.
 */
public final class AddFamilyMemberViewModel_Factory implements Factory<AddFamilyMemberViewModel> {
  private final Provider<ExecutorsModule> schedulersProvider;

  private final Provider<GetUserUseCase> familyServiceProvider;

  private final Provider<AddToFamily> imageStorageProvider;

  public AddFamilyMemberViewModel_Factory(Provider<ExecutorsModule> schedulersProvider,
      Provider<GetUserUseCase> familyServiceProvider,
      Provider<AddToFamily> imageStorageProvider) {
    this.schedulersProvider = schedulersProvider;
    this.familyServiceProvider = familyServiceProvider;
    this.imageStorageProvider = imageStorageProvider;
  }

  @Override
  public AddFamilyMemberViewModel get() {
    // Each call asks every provider again, so whether two view models share a dependency is
    // decided by how each provider behaves.
    return newInstance(schedulersProvider.get(), familyServiceProvider.get(), imageStorageProvider.get());
  }

  public static AddFamilyMemberViewModel_Factory create(
      Provider<ExecutorsModule> schedulersProvider,
      Provider<GetUserUseCase> familyServiceProvider,
      Provider<AddToFamily> imageStorageProvider) {
    // Only stores the providers; no dependency is resolved until get runs.
    return new AddFamilyMemberViewModel_Factory(schedulersProvider, familyServiceProvider, imageStorageProvider);
  }

  /**
   * The argument order must match the AddFamilyMemberViewModel constructor: schedulers,
   * familyService, imageStorage.
   */
  public static AddFamilyMemberViewModel newInstance(ExecutorsModule schedulers,
      GetUserUseCase familyService, AddToFamily imageStorage) {
    return new AddFamilyMemberViewModel(schedulers, familyService, imageStorage);
  }
}
