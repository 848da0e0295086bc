package agenda;

import cm.a_2;

import app.di3.ExecutorsModule;

import family.FetchFamilyMembers;
import family.GetFamilyMembers;

import io.realm.v0_2;

import usecase.FetchUserUseCase;

import app.util.AppPreferences;

import wk.d_2;

/**
 * Builds a FamilyViewModel from five providers, reading each provider on every get(). Every call
 * returns a new instance.
 */
public final class AgendaPresenterFactory implements d_2<FamilyViewModel> {
  private final a_2<ExecutorsModule> settingsProvider;

  private final a_2<GetFamilyMembers> repositoryProvider;

  private final a_2<FetchFamilyMembers> apiProvider;

  private final a_2<FetchUserUseCase> analyticsProvider;

  private final a_2<v0_2> realmProvider;

  private final a_2<AppPreferences> dataSourceProvider;

  public AgendaPresenterFactory(
      a_2<ExecutorsModule> settingsProvider,
      a_2<GetFamilyMembers> repositoryProvider,
      a_2<FetchFamilyMembers> apiProvider,
      a_2<FetchUserUseCase> analyticsProvider,
      a_2<v0_2> realmProvider,
      a_2<AppPreferences> dataSourceProvider) {
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
    this.apiProvider = apiProvider;
    this.analyticsProvider = analyticsProvider;
    this.realmProvider = realmProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static AgendaPresenterFactory create(
      a_2<ExecutorsModule> settingsProvider,
      a_2<GetFamilyMembers> repositoryProvider,
      a_2<FetchFamilyMembers> apiProvider,
      a_2<FetchUserUseCase> analyticsProvider,
      a_2<v0_2> realmProvider,
      a_2<AppPreferences> dataSourceProvider) {
    return new AgendaPresenterFactory(settingsProvider, repositoryProvider, apiProvider, analyticsProvider, realmProvider, dataSourceProvider);
  }

  public static FamilyViewModel provideInstance(ExecutorsModule settings, GetFamilyMembers repository, FetchFamilyMembers api, FetchUserUseCase analytics, v0_2 realm) {
    return new FamilyViewModel(settings, repository, api, analytics, realm);
  }

  @Override
  public FamilyViewModel get() {
    FamilyViewModel instance = provideInstance(settingsProvider.get(), repositoryProvider.get(), apiProvider.get(), analyticsProvider.get(), realmProvider.get());
    // The preferences are set after construction, so the constructor and provideInstance never see
    // them.
    AgendaPresenterInjector.injectRepository(instance, dataSourceProvider.get());
    return instance;
  }
}
