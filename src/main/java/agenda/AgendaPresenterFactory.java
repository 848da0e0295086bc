/*
 * Builds a FamilyViewModel in two steps. get() resolves five providers into the constructor
 * through provideInstance and then sets the sixth, the preferences, through
 * AgendaPresenterInjector. Each get() call asks every provider once and returns a new view model,
 * and the factory keeps no instance of its own. The constructor and create only store the
 * providers, and nothing is resolved until get() is called.
 */
package agenda;

import javax.inject.Provider;

import app.di3.ExecutorsModule;

import family.FetchFamilyMembers;
import family.GetFamilyMembers;

import io.realm.RealmConfiguration;

import app.user.usecase.FetchUserUseCase;

import app.util.AppPreferences;

import dagger.internal.Factory;

public final class AgendaPresenterFactory implements Factory<FamilyViewModel> {
  private final Provider<ExecutorsModule> schedulersProvider;

  private final Provider<GetFamilyMembers> repositoryProvider;

  private final Provider<FetchFamilyMembers> apiProvider;

  private final Provider<FetchUserUseCase> analyticsProvider;

  private final Provider<RealmConfiguration> realmProvider;

  private final Provider<AppPreferences> dataSourceProvider;

  public AgendaPresenterFactory(
      Provider<ExecutorsModule> schedulersProvider,
      Provider<GetFamilyMembers> repositoryProvider,
      Provider<FetchFamilyMembers> apiProvider,
      Provider<FetchUserUseCase> analyticsProvider,
      Provider<RealmConfiguration> realmProvider,
      Provider<AppPreferences> dataSourceProvider) {
    this.schedulersProvider = schedulersProvider;
    this.repositoryProvider = repositoryProvider;
    this.apiProvider = apiProvider;
    this.analyticsProvider = analyticsProvider;
    this.realmProvider = realmProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static AgendaPresenterFactory create(
      Provider<ExecutorsModule> schedulersProvider,
      Provider<GetFamilyMembers> repositoryProvider,
      Provider<FetchFamilyMembers> apiProvider,
      Provider<FetchUserUseCase> analyticsProvider,
      Provider<RealmConfiguration> realmProvider,
      Provider<AppPreferences> dataSourceProvider) {
    return new AgendaPresenterFactory(schedulersProvider, repositoryProvider, apiProvider, analyticsProvider, realmProvider, dataSourceProvider);
  }

  /**
   * The result has no preferences set yet; a caller that uses this directly must inject them
   * afterwards.
   */
  public static FamilyViewModel provideInstance(ExecutorsModule schedulers, GetFamilyMembers repository, FetchFamilyMembers api, FetchUserUseCase analytics, RealmConfiguration realm) {
    return new FamilyViewModel(schedulers, repository, api, analytics, realm);
  }

  @Override
  public FamilyViewModel get() {
    // The constructor runs before the preferences are set, so the preferences are not available to
    // code that runs during construction.
    FamilyViewModel instance = provideInstance(schedulersProvider.get(), repositoryProvider.get(), apiProvider.get(), analyticsProvider.get(), realmProvider.get());
    AgendaPresenterInjector.injectRepository(instance, dataSourceProvider.get());
    return instance;
  }
}
