package app.group.members;

import cm.a_2;

import wk.d_2;

import app.di3.ExecutorsModule;

import app.group.GetCacheGroupDetailsUseCase;
import app.group.LoadGroupDetailsUseCase;

/**
 * Builds GroupMembersViewModel from three providers; each get() creates a new instance and reads
 * every provider again.
 */
public final class GroupMembersViewModel_Factory implements d_2<GroupMembersViewModel> {
  private final a_2<ExecutorsModule> schedulersProvider;

  private final a_2<LoadGroupDetailsUseCase> groupRepositoryProvider;

  private final a_2<GetCacheGroupDetailsUseCase> memberRepositoryProvider;

  public GroupMembersViewModel_Factory(a_2<ExecutorsModule> schedulersProvider,
      a_2<LoadGroupDetailsUseCase> groupRepositoryProvider,
      a_2<GetCacheGroupDetailsUseCase> memberRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  @Override
  public GroupMembersViewModel get() {
    // Argument order must match the constructor: schedulers, the load use case, then the cached
    // use case.
    return newInstance(schedulersProvider.get(), groupRepositoryProvider.get(), memberRepositoryProvider.get());
  }

  public static GroupMembersViewModel_Factory create(
      a_2<ExecutorsModule> schedulersProvider,
      a_2<LoadGroupDetailsUseCase> groupRepositoryProvider,
      a_2<GetCacheGroupDetailsUseCase> memberRepositoryProvider) {
    return new GroupMembersViewModel_Factory(schedulersProvider, groupRepositoryProvider, memberRepositoryProvider);
  }

  /**
   * Builds directly from already-resolved dependencies, bypassing the providers.
   */
  public static GroupMembersViewModel newInstance(ExecutorsModule schedulers,
      LoadGroupDetailsUseCase groupRepository, GetCacheGroupDetailsUseCase memberRepository) {
    return new GroupMembersViewModel(schedulers, groupRepository, memberRepository);
  }
}
