package app.group.edit;

import cm.a_2;

import app.di3.ExecutorsModule;

import app.group.UpdateGroupUseCase;

import wk.d_2;

/**
 * Builds EditGroupViewModel from two providers.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditGroupViewModel_Factory implements d_2<EditGroupViewModel> {
  private final a_2<ExecutorsModule> schedulersProvider;

  private final a_2<UpdateGroupUseCase> groupServiceProvider;

  public EditGroupViewModel_Factory(a_2<ExecutorsModule> schedulersProvider,
      a_2<UpdateGroupUseCase> groupServiceProvider) {
    this.schedulersProvider = schedulersProvider;
    this.groupServiceProvider = groupServiceProvider;
  }

  @Override
  public EditGroupViewModel get() {
    // Each call asks both providers again and constructs a new EditGroupViewModel.
    return newInstance(schedulersProvider.get(), groupServiceProvider.get());
  }

  public static EditGroupViewModel_Factory create(
      a_2<ExecutorsModule> schedulersProvider,
      a_2<UpdateGroupUseCase> groupServiceProvider) {
    return new EditGroupViewModel_Factory(schedulersProvider, groupServiceProvider);
  }

  // Argument order must match EditGroupViewModel(schedulers, groupService).
  public static EditGroupViewModel newInstance(ExecutorsModule schedulers,
      UpdateGroupUseCase groupService) {
    return new EditGroupViewModel(schedulers, groupService);
  }
}
