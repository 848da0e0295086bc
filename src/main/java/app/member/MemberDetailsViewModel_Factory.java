/*
 * Dagger factory that builds MemberDetailsViewModel from six injected providers. It stores the
 * providers when constructed and calls each provider's get() again on every get(), then passes the
 * values to newInstance. newInstance's arguments must stay in the same order as the view model's
 * constructor parameters.
 */
package app.member;

import javax.inject.Provider;

import app.di3.ExecutorsModule;

import family.AssociateMemberFamilyPhone;
import family.FetchFamilyMember;
import family.GetFamilyMember;
import family.RemoveFromFamily;
import family.RevokeFamilyInvitation;

import dagger.internal.Factory;

public final class MemberDetailsViewModel_Factory
    implements Factory<MemberDetailsViewModel> {
  /**
   * One provider per constructor dependency, kept so each get() can ask for a current instance.
   */
  private final Provider<ExecutorsModule> schedulerProvider;

  private final Provider<FetchFamilyMember> memberApiProvider;

  private final Provider<GetFamilyMember> memberUseCaseProvider;

  private final Provider<RemoveFromFamily> removeUseCaseProvider;

  private final Provider<AssociateMemberFamilyPhone> associateUseCaseProvider;

  private final Provider<RevokeFamilyInvitation> revokeUseCaseProvider;

  public MemberDetailsViewModel_Factory(Provider<ExecutorsModule> schedulerProvider,
                                        Provider<FetchFamilyMember> memberApiProvider,
                                        Provider<GetFamilyMember> memberUseCaseProvider,
                                        Provider<RemoveFromFamily> removeUseCaseProvider,
                                        Provider<AssociateMemberFamilyPhone> associateUseCaseProvider,
                                        Provider<RevokeFamilyInvitation> revokeUseCaseProvider) {
    this.schedulerProvider = schedulerProvider;
    this.memberApiProvider = memberApiProvider;
    this.memberUseCaseProvider = memberUseCaseProvider;
    this.removeUseCaseProvider = removeUseCaseProvider;
    this.associateUseCaseProvider = associateUseCaseProvider;
    this.revokeUseCaseProvider = revokeUseCaseProvider;
  }

  /**
   * Static entry point that wraps the providers without resolving any of them yet.
   */
  public static MemberDetailsViewModel_Factory create(
      Provider<ExecutorsModule> schedulerProvider, Provider<FetchFamilyMember> memberApiProvider,
      Provider<GetFamilyMember> memberUseCaseProvider,
      Provider<RemoveFromFamily> removeUseCaseProvider,
      Provider<AssociateMemberFamilyPhone> associateUseCaseProvider,
      Provider<RevokeFamilyInvitation> revokeUseCaseProvider) {
    return new MemberDetailsViewModel_Factory(schedulerProvider, memberApiProvider, memberUseCaseProvider, removeUseCaseProvider, associateUseCaseProvider, revokeUseCaseProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies, in constructor order: schedulers,
   * member API, get-member, remove, associate-phone, revoke.
   */
  public static MemberDetailsViewModel newInstance(ExecutorsModule schedulerProvider,
                                             FetchFamilyMember memberApiProvider, GetFamilyMember memberUseCaseProvider, RemoveFromFamily removeUseCaseProvider, AssociateMemberFamilyPhone associateUseCaseProvider, RevokeFamilyInvitation revokeUseCaseProvider) {
    return new MemberDetailsViewModel(schedulerProvider, memberApiProvider, memberUseCaseProvider,
                                removeUseCaseProvider, associateUseCaseProvider, revokeUseCaseProvider);
  }

  @Override
  public MemberDetailsViewModel get() {
    return newInstance(schedulerProvider.get(), memberApiProvider.get(), memberUseCaseProvider.get(), removeUseCaseProvider.get(), associateUseCaseProvider.get(), revokeUseCaseProvider.get());
  }
}
