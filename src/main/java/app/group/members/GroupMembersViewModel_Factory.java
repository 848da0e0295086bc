/*
 * Builds GroupMembersViewModel from three providers in the constructor's order: schedulers, the
 * load-details use case and the cached-details use case. get pulls a value from each provider and
 * passes them to newInstance, so each call produces a new view model. create only wraps the
 * providers. newInstance calls the constructor directly for callers that already hold the
 * dependencies.
 */
package app.group.members;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.di3.ExecutorsModule;

import app.group.GetCacheGroupDetailsUseCase;
import app.group.LoadGroupDetailsUseCase;

public final class GroupMembersViewModel_Factory implements Factory<GroupMembersViewModel> {
  private final Provider<ExecutorsModule> schedulersProvider;

  private final Provider<LoadGroupDetailsUseCase> groupRepositoryProvider;

  private final Provider<GetCacheGroupDetailsUseCase> memberRepositoryProvider;

  public GroupMembersViewModel_Factory(Provider<ExecutorsModule> schedulersProvider,
      Provider<LoadGroupDetailsUseCase> groupRepositoryProvider,
      Provider<GetCacheGroupDetailsUseCase> memberRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  @Override
  public GroupMembersViewModel get() {
    // Each provider is asked on every call, so whether dependencies are shared between view models
    // depends on how each provider is scoped.
    return newInstance(schedulersProvider.get(), groupRepositoryProvider.get(), memberRepositoryProvider.get());
  }

  public static GroupMembersViewModel_Factory create(
      Provider<ExecutorsModule> schedulersProvider,
      Provider<LoadGroupDetailsUseCase> groupRepositoryProvider,
      Provider<GetCacheGroupDetailsUseCase> memberRepositoryProvider) {
    return new GroupMembersViewModel_Factory(schedulersProvider, groupRepositoryProvider, memberRepositoryProvider);
  }

  public static GroupMembersViewModel newInstance(ExecutorsModule schedulers,
      LoadGroupDetailsUseCase groupRepository, GetCacheGroupDetailsUseCase memberRepository) {
    return new GroupMembersViewModel(schedulers, groupRepository, memberRepository);
  }
}
