/*
 * Builds FamilyViewModel instances for Dagger from eleven providers. Nine feed the constructor in
 * the order newInstance lists them, and two, trackerProvider and disposablesProvider, feed fields
 * that FamilyViewModel_MembersInjector sets afterwards. As examples of the mapping, apiProvider
 * yields the ExecutorsModule stored as the view model's schedulers, and disposablesProvider yields
 * the DocumentJobHolder stored as repository. Each get call asks every provider once, so whether
 * instances share dependencies depends on the providers.
 */
package app.family2;

import app.di3.ExecutorsModule;
import app.user.usecase.FetchUserUseCase;
import app.user.usecase.GetUserUseCase;
import app.util.AppPreferences;

import javax.inject.Provider;

import document.DocumentJobHolder;

import family.CreateFamily;
import family.GetFamily;
import family.LeaveFamily;
import family.SendMembersOrder;
import family.UpdateFamily;
import family.UpdateMembersOrder;

import dagger.internal.Factory;

public final class FamilyViewModel_Factory implements Factory<FamilyViewModel> {
  private final Provider<ExecutorsModule> apiProvider;

  private final Provider<CreateFamily> sessionProvider;

  private final Provider<FetchUserUseCase> clientProvider;

  private final Provider<GetFamily> familyRepositoryProvider;

  private final Provider<GetUserUseCase> resourceProvider;

  private final Provider<UpdateFamily> createServiceProvider;

  private final Provider<LeaveFamily> leaveServiceProvider;

  private final Provider<UpdateMembersOrder> updateOrderProvider;

  private final Provider<SendMembersOrder> reorderProvider;

  private final Provider<DocumentJobHolder> disposablesProvider;

  private final Provider<AppPreferences> trackerProvider;

  /**
   * Takes trackerProvider before disposablesProvider, the reverse of the field order, so
   * positional callers such as create must keep this parameter order.
   */
  public FamilyViewModel_Factory(Provider<ExecutorsModule> apiProvider,
      Provider<CreateFamily> sessionProvider, Provider<FetchUserUseCase> clientProvider,
      Provider<GetFamily> familyRepositoryProvider, Provider<GetUserUseCase> resourceProvider,
      Provider<UpdateFamily> createServiceProvider, Provider<LeaveFamily> leaveServiceProvider,
      Provider<UpdateMembersOrder> updateOrderProvider,
      Provider<SendMembersOrder> reorderProvider, Provider<AppPreferences> trackerProvider,
      Provider<DocumentJobHolder> disposablesProvider) {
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
    // The constructor runs first and field injection second. Tracker and repository are still null
    // while the constructor runs and are filled in before the instance is returned.
    FamilyViewModel instance = newInstance(apiProvider.get(), sessionProvider.get(), clientProvider.get(), familyRepositoryProvider.get(), resourceProvider.get(), createServiceProvider.get(), leaveServiceProvider.get(), updateOrderProvider.get(), reorderProvider.get());
    FamilyViewModel_MembersInjector.injectTracker(instance, trackerProvider.get());
    FamilyViewModel_MembersInjector.injectRepository(instance, disposablesProvider.get());
    return instance;
  }

  /**
   * Static shortcut taking the same providers in the same order as the constructor.
   */
  public static FamilyViewModel_Factory create(Provider<ExecutorsModule> apiProvider,
      Provider<CreateFamily> sessionProvider, Provider<FetchUserUseCase> clientProvider,
      Provider<GetFamily> familyRepositoryProvider, Provider<GetUserUseCase> resourceProvider,
      Provider<UpdateFamily> createServiceProvider, Provider<LeaveFamily> leaveServiceProvider,
      Provider<UpdateMembersOrder> updateOrderProvider,
      Provider<SendMembersOrder> reorderProvider, Provider<AppPreferences> trackerProvider,
      Provider<DocumentJobHolder> disposablesProvider) {
    return new FamilyViewModel_Factory(apiProvider, sessionProvider, clientProvider, familyRepositoryProvider, resourceProvider, createServiceProvider, leaveServiceProvider, updateOrderProvider, reorderProvider, trackerProvider, disposablesProvider);
  }

  /**
   * Constructs without field injection, so an instance made only here has null tracker and
   * repository.
   */
  public static FamilyViewModel newInstance(ExecutorsModule api,
      CreateFamily createFamilyService, FetchUserUseCase loadFamilyService, GetFamily familyService,
      GetUserUseCase refreshFamilyService, UpdateFamily joinFamilyService,
      LeaveFamily leaveFamilyService, UpdateMembersOrder updateMemberOrderService,
      SendMembersOrder reorderService) {
    return new FamilyViewModel(api, createFamilyService, loadFamilyService, familyService, refreshFamilyService, joinFamilyService, leaveFamilyService, updateMemberOrderService, reorderService);
  }
}
