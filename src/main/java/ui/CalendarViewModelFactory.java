/*
 * Builds CalendarViewModel instances for Dagger from ten providers. Nine of them feed the
 * constructor through newCalendarViewModel, and the AppPreferences provider is injected afterwards
 * through CalendarViewModelMembersInjector. Each call to get asks every provider again, so whether
 * dependencies are shared between instances depends on how those providers are scoped.
 */
package ui;

import app.event.usecase.GetCalendarListUseCase;

import dagger.internal.Factory;

import family.FetchFamily;
import family.FetchFamilyMembers;
import family.GetFamilyMembers;

import javax.inject.Provider;

import io.realm.RealmConfiguration;

import app.di3.ExecutorsModule;

import app.user.usecase.FetchUserUseCase;
import app.user.usecase.GetUserUseCase;

import app.util.AppPreferences;

public final class CalendarViewModelFactory implements Factory<CalendarViewModel> {
  private final Provider<ExecutorsModule> schedulersProvider;

  private final Provider<FetchFamilyMembers> familyProvider;

  private final Provider<FetchFamily> memberProvider;

  private final Provider<FetchUserUseCase> cellsProvider;

  private final Provider<GetUserUseCase> interactorProvider;

  private final Provider<GetFamilyMembers> userProvider;

  private final Provider<RealmConfiguration> realmProvider;

  private final Provider<GetCalendarListUseCase> eventsProvider;

  private final Provider<CalendarGridBuilder> gridMapperProvider;

  /**
   * Used only after construction, because the ViewModel constructor takes no AppPreferences.
   */
  private final Provider<AppPreferences> repositoryProvider;

  /**
   * Only stores the providers; nothing is resolved until get runs.
   */
  public CalendarViewModelFactory(Provider<ExecutorsModule> schedulersProvider,
                                  Provider<FetchFamilyMembers> familyProvider, Provider<FetchFamily> memberProvider,
                                  Provider<FetchUserUseCase> cellsProvider, Provider<GetUserUseCase> interactorProvider,
                                  Provider<GetFamilyMembers> userProvider, Provider<RealmConfiguration> realmProvider,
                                  Provider<GetCalendarListUseCase> eventsProvider, Provider<CalendarGridBuilder> gridMapperProvider,
                                  Provider<AppPreferences> repositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.familyProvider = familyProvider;
    this.memberProvider = memberProvider;
    this.cellsProvider = cellsProvider;
    this.interactorProvider = interactorProvider;
    this.userProvider = userProvider;
    this.realmProvider = realmProvider;
    this.eventsProvider = eventsProvider;
    this.gridMapperProvider = gridMapperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static CalendarViewModelFactory create(
          Provider<ExecutorsModule> schedulersProvider, Provider<FetchFamilyMembers> familyProvider,
          Provider<FetchFamily> memberProvider, Provider<FetchUserUseCase> cellsProvider,
          Provider<GetUserUseCase> interactorProvider, Provider<GetFamilyMembers> userProvider,
          Provider<RealmConfiguration> realmProvider,
          Provider<GetCalendarListUseCase> eventsProvider,
          Provider<CalendarGridBuilder> gridMapperProvider,
          Provider<AppPreferences> repositoryProvider) {
    return new CalendarViewModelFactory(schedulersProvider, familyProvider, memberProvider,
            cellsProvider, interactorProvider, userProvider, realmProvider, eventsProvider,
            gridMapperProvider, repositoryProvider);
  }

  /**
   * Passes its arguments by position into the CalendarViewModel constructor, so reordering either
   * parameter list changes which dependency fills which field.
   */
  public static CalendarViewModel newCalendarViewModel(ExecutorsModule executorsModule,
                                                       FetchFamilyMembers familyUseCase, FetchFamily memberUseCase,
                                                       FetchUserUseCase cellsUseCase, GetUserUseCase interactor, GetFamilyMembers userUseCase,
                                                       RealmConfiguration rlmCfg, GetCalendarListUseCase eventsUseCase, CalendarGridBuilder mapper) {
    return new CalendarViewModel(executorsModule, familyUseCase, memberUseCase, cellsUseCase, interactor, userUseCase, rlmCfg, eventsUseCase, mapper);
  }

  /**
   * Creates a new ViewModel on every call. The repository is set only after construction, so it is
   * still null while the constructor runs, including during its RxBus registration. Code that
   * needs the repository must therefore run after get returns.
   */
  @Override
  public CalendarViewModel get() {
    CalendarViewModel instance =
            newCalendarViewModel(schedulersProvider.get(), familyProvider.get(),
                    memberProvider.get(), cellsProvider.get(), interactorProvider.get(), userProvider.get(),
                    realmProvider.get(), eventsProvider.get(), gridMapperProvider.get());
    CalendarViewModelMembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }
}
