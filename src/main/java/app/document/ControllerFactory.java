/*
 * Builds EventSharingViewModel instances for Dagger from three providers. create only stores the
 * providers. Each get call pulls one value from every provider and hands them to newInstance,
 * which calls the view model's constructor. newInstance can also be called directly when the three
 * dependencies are already at hand.
 */
package app.document;

import javax.inject.Provider;

import app.event.usecase.CreateEventMultipleShareUseCase;
import app.group.LoadFullGroupListUseCase;
import app.util.AppPreferences;

import dagger.internal.Factory;

public final class ControllerFactory implements Factory<EventSharingViewModel> {
  private final Provider<LoadFullGroupListUseCase> getFullGroupListProvider;

  private final Provider<CreateEventMultipleShareUseCase> createShareProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public ControllerFactory(Provider<LoadFullGroupListUseCase> getFullGroupListProvider,
      Provider<CreateEventMultipleShareUseCase> createShareProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.getFullGroupListProvider = getFullGroupListProvider;
    this.createShareProvider = createShareProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static ControllerFactory create(
      Provider<LoadFullGroupListUseCase> getFullGroupListProvider,
      Provider<CreateEventMultipleShareUseCase> createShareProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new ControllerFactory(getFullGroupListProvider, createShareProvider, preferencesProvider);
  }

  public static EventSharingViewModel newInstance(LoadFullGroupListUseCase getFullGroupList,
      CreateEventMultipleShareUseCase createShare, AppPreferences preferences) {
    return new EventSharingViewModel(getFullGroupList, createShare, preferences);
  }

  /**
   * Returns a new view model on every call. Whether the group-list use case, the share use case
   * and the preferences are shared between view models depends on the providers, not on this
   * method.
   */
  @Override
  public EventSharingViewModel get() {
    return newInstance(getFullGroupListProvider.get(), createShareProvider.get(), preferencesProvider.get());
  }
}
