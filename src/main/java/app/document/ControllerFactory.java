package app.document;

import provision.InstanceProvider;

import app.event.usecase.CreateEventMultipleShareUseCase;
import app.group.LoadFullGroupListUseCase;
import app.util.AppPreferences;

import binding.InstanceFactory;

/**
 * Makes a new EventSharingViewModel on each get(), calling each of the three providers once per
 * call.
 */
public final class ControllerFactory implements InstanceFactory<EventSharingViewModel> {
  private final InstanceProvider<LoadFullGroupListUseCase> getFullGroupListProvider;

  private final InstanceProvider<CreateEventMultipleShareUseCase> createShareProvider;

  private final InstanceProvider<AppPreferences> preferencesProvider;

  /**
   * Arguments go in the same order as the EventSharingViewModel constructor.
   */
  public ControllerFactory(InstanceProvider<LoadFullGroupListUseCase> getFullGroupListProvider,
      InstanceProvider<CreateEventMultipleShareUseCase> createShareProvider,
      InstanceProvider<AppPreferences> preferencesProvider) {
    this.getFullGroupListProvider = getFullGroupListProvider;
    this.createShareProvider = createShareProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static ControllerFactory create(
      InstanceProvider<LoadFullGroupListUseCase> getFullGroupListProvider,
      InstanceProvider<CreateEventMultipleShareUseCase> createShareProvider,
      InstanceProvider<AppPreferences> preferencesProvider) {
    return new ControllerFactory(getFullGroupListProvider, createShareProvider, preferencesProvider);
  }

  /**
   * Takes LoadFullGroupListUseCase, then CreateEventMultipleShareUseCase, then AppPreferences. The
   * three types all differ, so passing them in the wrong order fails to compile.
   */
  public static EventSharingViewModel newInstance(LoadFullGroupListUseCase getFullGroupList,
      CreateEventMultipleShareUseCase createShare, AppPreferences preferences) {
    return new EventSharingViewModel(getFullGroupList, createShare, preferences);
  }

  @Override
  public EventSharingViewModel get() {
    return newInstance(getFullGroupListProvider.get(), createShareProvider.get(), preferencesProvider.get());
  }
}
