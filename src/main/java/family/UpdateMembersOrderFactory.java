/*
 * Dagger factory for UpdateMembersOrder. Each get() obtains a UserRepository from the Provider and
 * constructs a new UpdateMembersOrder via newInstance; nothing is cached, so two get() calls give
 * two objects.
 */
package family;

import com.evveria.app.data.user.UserRepository;

public final class UpdateMembersOrderFactory implements dagger.internal.Factory<UpdateMembersOrder> {
  private final javax.inject.Provider<UserRepository> provider;

  public UpdateMembersOrderFactory(javax.inject.Provider<UserRepository> provider) {
    this.provider = provider;
  }

  public static UpdateMembersOrderFactory create(javax.inject.Provider<UserRepository> provider) {
    return new UpdateMembersOrderFactory(provider);
  }

  public static UpdateMembersOrder newInstance(UserRepository dataSource) {
    return new UpdateMembersOrder(dataSource);
  }

  @Override
  public UpdateMembersOrder get() {
    return newInstance(provider.get());
  }
}
