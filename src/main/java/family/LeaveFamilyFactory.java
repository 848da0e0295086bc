/*
 * Creates LeaveFamily for injection by taking a UserRepository from the held Provider inside get()
 * and passing it to newInstance, which simply calls the LeaveFamily constructor.
 */
package family;

import com.evveria.app.data.user.UserRepository;

public final class LeaveFamilyFactory implements dagger.internal.Factory<LeaveFamily> {
  private final javax.inject.Provider<UserRepository> provider;

  public LeaveFamilyFactory(javax.inject.Provider<UserRepository> provider) {
    this.provider = provider;
  }

  public static LeaveFamilyFactory create(javax.inject.Provider<UserRepository> provider) {
    return new LeaveFamilyFactory(provider);
  }

  public static LeaveFamily newInstance(UserRepository dataSource) {
    return new LeaveFamily(dataSource);
  }

  @Override
  public LeaveFamily get() {
    return newInstance(provider.get());
  }
}
