/*
 * Dagger factory for EditGroupViewModel. get() takes one value from each provider per call and
 * hands them to the constructor, the executors first and the update use case second. create wraps
 * the two providers, and newInstance builds a view model directly from values that are already
 * resolved.
 */
package app.group.edit;

import javax.inject.Provider;

import app.di3.ExecutorsModule;

import app.group.UpdateGroupUseCase;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditGroupViewModel_Factory implements Factory<EditGroupViewModel> {
  private final Provider<ExecutorsModule> schedulersProvider;

  private final Provider<UpdateGroupUseCase> groupServiceProvider;

  public EditGroupViewModel_Factory(Provider<ExecutorsModule> schedulersProvider,
      Provider<UpdateGroupUseCase> groupServiceProvider) {
    this.schedulersProvider = schedulersProvider;
    this.groupServiceProvider = groupServiceProvider;
  }

  @Override
  public EditGroupViewModel get() {
    // Each call builds a new view model from freshly requested provider values.
    return newInstance(schedulersProvider.get(), groupServiceProvider.get());
  }

  public static EditGroupViewModel_Factory create(
      Provider<ExecutorsModule> schedulersProvider,
      Provider<UpdateGroupUseCase> groupServiceProvider) {
    return new EditGroupViewModel_Factory(schedulersProvider, groupServiceProvider);
  }

  public static EditGroupViewModel newInstance(ExecutorsModule schedulers,
      UpdateGroupUseCase groupService) {
    return new EditGroupViewModel(schedulers, groupService);
  }
}
