package app.family2;

import app.di3.FetchGroupUseCase;
import app.user.usecase.FetchUserUseCase;
import app.user.usecase.GetUserUseCase;
import app.util.AppPreferences;

import cm.a_2;

import document.DocumentJobHolder;

import family.CreateFamily;
import family.GetFamily;
import family.LeaveFamily;
import family.SendMembersOrder;
import family.UpdateFamily;
import family.UpdateMembersOrder;

import wk.d_2;

/**
 * Builds a FamilyViewModel by passing the constructor arguments first and then running two field
 * injections. Each get() call creates a new instance and queries every provider again.
 */
public final class FamilyViewModel_Factory implements d_2<FamilyViewModel> {
  private final a_2<FetchGroupUseCase> apiProvider;

  private final a_2<CreateFamily> sessionProvider;

  private final a_2<FetchUserUseCase> clientProvider;

  private final a_2<GetFamily> familyRepositoryProvider;

  private final a_2<GetUserUseCase> resourceProvider;

  private final a_2<UpdateFamily> createServiceProvider;

  private final a_2<LeaveFamily> leaveServiceProvider;

  private final a_2<UpdateMembersOrder> updateOrderProvider;

  private final a_2<SendMembersOrder> reorderProvider;

  private final a_2<DocumentJobHolder> disposablesProvider;

  private final a_2<AppPreferences> trackerProvider;

  /**
   * In this parameter list, tracker comes before disposables, which is the reverse of the field
   * declaration order. Callers must pass them positionally in this order.
   */
  public FamilyViewModel_Factory(a_2<FetchGroupUseCase> apiProvider,
      a_2<CreateFamily> sessionProvider, a_2<FetchUserUseCase> clientProvider,
      a_2<GetFamily> familyRepositoryProvider, a_2<GetUserUseCase> resourceProvider,
      a_2<UpdateFamily> createServiceProvider, a_2<LeaveFamily> leaveServiceProvider,
      a_2<UpdateMembersOrder> updateOrderProvider,
      a_2<SendMembersOrder> reorderProvider, a_2<AppPreferences> trackerProvider,
      a_2<DocumentJobHolder> disposablesProvider) {
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
    this.familyRepositoryProvider = familyRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.createServiceProvider = createServiceProvider;
    this.leaveServiceProvider = leaveServiceProvider;
    this.updateOrderProvider = updateOrderProvider;
    this.reorderProvider = reorderProvider;
    this.disposablesProvider = disposablesProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public FamilyViewModel get() {
    // The argument order must match the FamilyViewModel constructor. The factory field names do
    // not describe what each provider supplies, so match by type.
    FamilyViewModel instance = newInstance(apiProvider.get(), sessionProvider.get(), clientProvider.get(), familyRepositoryProvider.get(), resourceProvider.get(), createServiceProvider.get(), leaveServiceProvider.get(), updateOrderProvider.get(), reorderProvider.get());
    // Injection runs only after the constructor returns, so tracker and repository are still null
    // inside the constructor.
    FamilyViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    FamilyViewModel_MembersInjector.injectRepository(instance, disposablesProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers. Nothing is built until get() is called.
   */
  public static FamilyViewModel_Factory create(a_2<FetchGroupUseCase> apiProvider,
      a_2<CreateFamily> sessionProvider, a_2<FetchUserUseCase> clientProvider,
      a_2<GetFamily> familyRepositoryProvider, a_2<GetUserUseCase> resourceProvider,
      a_2<UpdateFamily> createServiceProvider, a_2<LeaveFamily> leaveServiceProvider,
      a_2<UpdateMembersOrder> updateOrderProvider,
      a_2<SendMembersOrder> reorderProvider, a_2<AppPreferences> trackerProvider,
      a_2<DocumentJobHolder> disposablesProvider) {
    return new FamilyViewModel_Factory(apiProvider, sessionProvider, clientProvider, familyRepositoryProvider, resourceProvider, createServiceProvider, leaveServiceProvider, updateOrderProvider, reorderProvider, trackerProvider, disposablesProvider);
  }

  /**
   * Skips field injection. Instances from here have a null tracker and a null repository unless
   * the caller sets them.
   */
  public static FamilyViewModel newInstance(FetchGroupUseCase api,
      CreateFamily createFamilyService, FetchUserUseCase loadFamilyService, GetFamily familyService,
      GetUserUseCase refreshFamilyService, UpdateFamily joinFamilyService,
      LeaveFamily leaveFamilyService, UpdateMembersOrder updateMemberOrderService,
      SendMembersOrder reorderService) {
    return new FamilyViewModel(api, createFamilyService, loadFamilyService, familyService, refreshFamilyService, joinFamilyService, leaveFamilyService, updateMemberOrderService, reorderService);
  }
}
