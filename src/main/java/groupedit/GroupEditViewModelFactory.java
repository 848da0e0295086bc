/*
 * Dagger factory for GroupEditViewModel. get() pulls a scheduler module and an update use case
 * from the two providers on each call and passes them to newInstance, so every call yields a new
 * view model. create only wraps the providers, and neither is queried until get() runs.
 */
package groupedit;

import javax.inject.Provider;

import app.di3.ExecutorsModule;
import app.group.UpdateGroupNoteUseCase;

import dagger.internal.Factory;

public final class GroupEditViewModelFactory implements Factory<GroupEditViewModel> {
  private final Provider<ExecutorsModule> schedulersProvider;

  private final Provider<UpdateGroupNoteUseCase> groupApiProvider;

  public GroupEditViewModelFactory(Provider<ExecutorsModule> schedulersProvider,
      Provider<UpdateGroupNoteUseCase> groupApiProvider) {
    this.schedulersProvider = schedulersProvider;
    this.groupApiProvider = groupApiProvider;
  }

  @Override
  public GroupEditViewModel get() {
    return newInstance(schedulersProvider.get(), groupApiProvider.get());
  }

  public static GroupEditViewModelFactory create(
      Provider<ExecutorsModule> schedulersProvider,
      Provider<UpdateGroupNoteUseCase> groupApiProvider) {
    return new GroupEditViewModelFactory(schedulersProvider, groupApiProvider);
  }

  /**
   * Argument order matches the GroupEditViewModel constructor.
   */
  public static GroupEditViewModel newInstance(ExecutorsModule schedulers,
      UpdateGroupNoteUseCase groupApi) {
    return new GroupEditViewModel(schedulers, groupApi);
  }
}
