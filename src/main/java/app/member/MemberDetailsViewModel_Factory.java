package app.member;

import cm.a_2;

import app.di3.ExecutorsModule;

import family.AssociateMemberFamilyPhone;
import family.FetchFamilyMember;
import family.GetFamilyMember;
import family.RemoveFromFamily;
import family.RevokeFamilyInvitation;

import wk.d_2;

/**
 * Builds a new MemberDetailsViewModel on each get(), taking every dependency from its provider at
 * that moment.
 */
public final class MemberDetailsViewModel_Factory
    implements d_2<MemberDetailsViewModel> {
  private final a_2<ExecutorsModule> schedulerProvider;

  private final a_2<FetchFamilyMember> memberApiProvider;

  private final a_2<GetFamilyMember> memberUseCaseProvider;

  private final a_2<RemoveFromFamily> removeUseCaseProvider;

  private final a_2<AssociateMemberFamilyPhone> associateUseCaseProvider;

  private final a_2<RevokeFamilyInvitation> revokeUseCaseProvider;

  public MemberDetailsViewModel_Factory(a_2<ExecutorsModule> schedulerProvider,
                                        a_2<FetchFamilyMember> memberApiProvider,
                                        a_2<GetFamilyMember> memberUseCaseProvider,
                                        a_2<RemoveFromFamily> removeUseCaseProvider,
                                        a_2<AssociateMemberFamilyPhone> associateUseCaseProvider,
                                        a_2<RevokeFamilyInvitation> revokeUseCaseProvider) {
    this.schedulerProvider = schedulerProvider;
    this.memberApiProvider = memberApiProvider;
    this.memberUseCaseProvider = memberUseCaseProvider;
    this.removeUseCaseProvider = removeUseCaseProvider;
    this.associateUseCaseProvider = associateUseCaseProvider;
    this.revokeUseCaseProvider = revokeUseCaseProvider;
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static MemberDetailsViewModel_Factory create(
      a_2<ExecutorsModule> schedulerProvider, a_2<FetchFamilyMember> memberApiProvider,
      a_2<GetFamilyMember> memberUseCaseProvider,
      a_2<RemoveFromFamily> removeUseCaseProvider,
      a_2<AssociateMemberFamilyPhone> associateUseCaseProvider,
      a_2<RevokeFamilyInvitation> revokeUseCaseProvider) {
    return new MemberDetailsViewModel_Factory(schedulerProvider, memberApiProvider, memberUseCaseProvider, removeUseCaseProvider, associateUseCaseProvider, revokeUseCaseProvider);
  }

  /**
   * Arguments reach the constructor in the same order; each has a distinct type, so a swapped pair
   * fails to compile.
   */
  public static MemberDetailsViewModel newInstance(ExecutorsModule schedulerProvider,
                                             FetchFamilyMember memberApiProvider, GetFamilyMember memberUseCaseProvider, RemoveFromFamily removeUseCaseProvider, AssociateMemberFamilyPhone associateUseCaseProvider, RevokeFamilyInvitation revokeUseCaseProvider) {
    return new MemberDetailsViewModel(schedulerProvider, memberApiProvider, memberUseCaseProvider,
                                removeUseCaseProvider, associateUseCaseProvider, revokeUseCaseProvider);
  }

  @Override
  public MemberDetailsViewModel get() {
    // Each call resolves all six providers again, so no dependency instance is kept by this
    // factory.
    return newInstance(schedulerProvider.get(), memberApiProvider.get(), memberUseCaseProvider.get(), removeUseCaseProvider.get(), associateUseCaseProvider.get(), revokeUseCaseProvider.get());
  }
}
