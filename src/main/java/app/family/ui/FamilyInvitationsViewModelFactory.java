/*
 * Dagger factory that builds a FamilyInvitationsViewModel by resolving its three dependencies from
 * providers on each get() call. create wraps the three providers into a factory, and
 * newFamilyInvitationsViewModel is the static path for dependencies that are already resolved.
 * Every get() returns a new view model, with no caching here.
 */
package app.family.ui;

import javax.inject.Provider;

import app.di3.ExecutorsModule;

import family.AcceptFamilyInvite;
import family.GetFamilyInvitation;

import dagger.internal.Factory;

public final class FamilyInvitationsViewModelFactory implements Factory<FamilyInvitationsViewModel> {
  private final Provider<ExecutorsModule> schedulersProvider;

  private final Provider<GetFamilyInvitation> useCaseProvider;

  private final Provider<AcceptFamilyInvite> schedulerProvider;

  /**
   * Takes the providers in the same order as create: executors, list use case, accept use case.
   */
  public FamilyInvitationsViewModelFactory(Provider<ExecutorsModule> schedulersProvider,
      Provider<GetFamilyInvitation> useCaseProvider,
      Provider<AcceptFamilyInvite> schedulerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.useCaseProvider = useCaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FamilyInvitationsViewModel get() {
    // Order must match the constructor: executors, then the list use case, then the accept use
    // case. schedulersProvider supplies ExecutorsModule and schedulerProvider supplies
    // AcceptFamilyInvite.
    return newFamilyInvitationsViewModel(schedulersProvider.get(), useCaseProvider.get(), schedulerProvider.get());
  }

  public static FamilyInvitationsViewModelFactory create(
      Provider<ExecutorsModule> schedulersProvider,
      Provider<GetFamilyInvitation> useCaseProvider,
      Provider<AcceptFamilyInvite> schedulerProvider) {
    return new FamilyInvitationsViewModelFactory(schedulersProvider, useCaseProvider, schedulerProvider);
  }

  /**
   * Calls the view model's injecting constructor directly, in its parameter order.
   */
  public static FamilyInvitationsViewModel newFamilyInvitationsViewModel(
      ExecutorsModule schedulers, GetFamilyInvitation getInvitations,
      AcceptFamilyInvite sendInvitation) {
    return new FamilyInvitationsViewModel(schedulers, getInvitations, sendInvitation);
  }
}
