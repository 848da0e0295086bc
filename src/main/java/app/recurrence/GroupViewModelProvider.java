/*
 * Dagger-style factory for GroupViewModel. A single shared factory instance is held in a nested
 * holder class that is loaded on the first getInstance call, and every get() builds a fresh view
 * model.
 */
package app.recurrence;

import dagger.internal.Factory;

public final class GroupViewModelProvider implements Factory<GroupViewModel> {
  private static final class SingletonHolder {
    private static final GroupViewModelProvider INSTANCE = new GroupViewModelProvider();
  }

  public static GroupViewModelProvider getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static GroupViewModel create() {
    return new GroupViewModel();
  }

  @Override
  public GroupViewModel get() {
    return create();
  }
}
