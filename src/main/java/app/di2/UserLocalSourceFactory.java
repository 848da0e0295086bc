/*
 * Produces a UserLocalSourceCoroutines on each get. It fetches a RealmConfiguration from its
 * provider and passes it to UserModule.INSTANCE.createUserLocalSource. Which Realm file the source
 * uses depends entirely on the configuration bound to that provider.
 */
package app.di2;

import com.evveria.app.data.user.local.UserLocalSourceCoroutines;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import io.realm.RealmConfiguration;

public final class UserLocalSourceFactory implements Factory<UserLocalSourceCoroutines> {
  private final Provider<RealmConfiguration> realmProvider;

  public UserLocalSourceFactory(Provider<RealmConfiguration> realmProvider) {
    this.realmProvider = realmProvider;
  }

  @Override
  public UserLocalSourceCoroutines get() {
    return provideUserLocalSource(realmProvider.get());
  }

  public static UserLocalSourceFactory create(Provider<RealmConfiguration> realmProvider) {
    return new UserLocalSourceFactory(realmProvider);
  }

  public static UserLocalSourceCoroutines provideUserLocalSource(
      RealmConfiguration realmConfiguration) {
    // Throws NullPointerException if createUserLocalSource returns null.
    return Preconditions.checkNotNull(UserModule.INSTANCE.createUserLocalSource(realmConfiguration));
  }
}
