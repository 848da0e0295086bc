/*
 * Dagger factory that builds SearchPublicGroupsViewModel from four providers. get() asks each
 * provider for a value on every call and passes the values to a new ViewModel, so each call yields
 * a separate instance. create wraps the providers, and newInstance builds directly from ready
 * values.
 */
package groupsearch;

import javax.inject.Provider;

import app.di3.ExecutorsModule;
import app.group.SaveGroupUseCase;
import app.group.SearchGroupsUseCase;
import app.util.DistanceFormatter;

import dagger.internal.Factory;

public final class SearchPublicGroupsViewModelFactory implements Factory<SearchPublicGroupsViewModel> {
  private final Provider<ExecutorsModule> schedulerProvider;

  /**
   * Supplies the SearchGroupsUseCase that becomes the ViewModel's groupsRepository.
   */
  private final Provider<SearchGroupsUseCase> viewModelFactoryProvider;

  private final Provider<DistanceFormatter> repositoryProvider;

  private final Provider<SaveGroupUseCase> groupDetailRepositoryProvider;

  public SearchPublicGroupsViewModelFactory(Provider<ExecutorsModule> schedulerProvider,
      Provider<SearchGroupsUseCase> viewModelFactoryProvider,
      Provider<DistanceFormatter> repositoryProvider,
      Provider<SaveGroupUseCase> groupDetailRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.groupDetailRepositoryProvider = groupDetailRepositoryProvider;
  }

  @Override
  public SearchPublicGroupsViewModel get() {
    // Argument order must match the ViewModel constructor: scheduler, search use case,
    // DistanceFormatter, SaveGroupUseCase.
    return newInstance(schedulerProvider.get(), viewModelFactoryProvider.get(), repositoryProvider.get(), groupDetailRepositoryProvider.get());
  }

  /**
   * Same as the constructor; the providers are stored and not queried until get().
   */
  public static SearchPublicGroupsViewModelFactory create(Provider<ExecutorsModule> schedulerProvider,
      Provider<SearchGroupsUseCase> viewModelFactoryProvider,
      Provider<DistanceFormatter> repositoryProvider,
      Provider<SaveGroupUseCase> groupDetailRepositoryProvider) {
    return new SearchPublicGroupsViewModelFactory(schedulerProvider, viewModelFactoryProvider, repositoryProvider, groupDetailRepositoryProvider);
  }

  /**
   * Skips the providers, for callers that already hold the four dependencies.
   */
  public static SearchPublicGroupsViewModel newInstance(ExecutorsModule scheduler,
      SearchGroupsUseCase groupsRepository, DistanceFormatter repository,
      SaveGroupUseCase groupDetailRepository) {
    return new SearchPublicGroupsViewModel(scheduler, groupsRepository, repository, groupDetailRepository);
  }
}
