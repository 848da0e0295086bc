package groupedit;

import cm.a_2;

import app.di3.ExecutorsModule;
import app.group.UpdateGroupNoteUseCase;

import wk.d_2;

/**
 * Builds a GroupEditViewModel from two providers. Each get call reads the providers again and
 * returns a new view model.
 */
public final class GroupEditViewModelFactory implements d_2<GroupEditViewModel> {
  private final a_2<ExecutorsModule> groupRepositoryProvider;

  private final a_2<UpdateGroupNoteUseCase> groupApiProvider;

  public GroupEditViewModelFactory(a_2<ExecutorsModule> groupRepositoryProvider,
      a_2<UpdateGroupNoteUseCase> groupApiProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.groupApiProvider = groupApiProvider;
  }

  @Override
  public GroupEditViewModel get() {
    // The providers are read at this point, not in the constructor.
    return newInstance(groupRepositoryProvider.get(), groupApiProvider.get());
  }

  public static GroupEditViewModelFactory create(
      a_2<ExecutorsModule> groupRepositoryProvider,
      a_2<UpdateGroupNoteUseCase> groupApiProvider) {
    return new GroupEditViewModelFactory(groupRepositoryProvider, groupApiProvider);
  }

  /**
   * The argument order must match the GroupEditViewModel constructor: the executors first, then
   * the use case.
   */
  public static GroupEditViewModel newInstance(ExecutorsModule groupRepository,
      UpdateGroupNoteUseCase groupApi) {
    return new GroupEditViewModel(groupRepository, groupApi);
  }
}
