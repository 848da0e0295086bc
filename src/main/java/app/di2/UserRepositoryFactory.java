/*
 * Assembles a UserRepositoryCoroutines from three inputs: a NetworkResultWrapper used as the
 * remote source, a UserLocalSourceCoroutines and AppPreferences. Each get call pulls all three
 * from their providers and hands them to UserModule.INSTANCE.createUserRepository. The module is
 * therefore asked again on every call. The static provideUserRepository lets callers skip the
 * providers and pass ready values.
 */
package app.di2;

import app.di3.NetworkResultWrapper;
import app.util.AppPreferences;
import com.evveria.app.data.user.UserRepositoryCoroutines;
import com.evveria.app.data.user.local.UserLocalSourceCoroutines;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserRepositoryFactory implements Factory<UserRepositoryCoroutines> {
  private final Provider<NetworkResultWrapper> remoteSourceProvider;

  private final Provider<UserLocalSourceCoroutines> localSourceProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public UserRepositoryFactory(Provider<NetworkResultWrapper> remoteSourceProvider,
      Provider<UserLocalSourceCoroutines> localSourceProvider,
      Provider<AppPreferences> preferencesProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
    this.localSourceProvider = localSourceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UserRepositoryCoroutines get() {
    // Providers are read in argument order: remote, then local, then preferences. An exception
    // from any of them stops the call before the module runs.
    return provideUserRepository(remoteSourceProvider.get(), localSourceProvider.get(), preferencesProvider.get());
  }

  public static UserRepositoryFactory create(Provider<NetworkResultWrapper> remoteSourceProvider,
      Provider<UserLocalSourceCoroutines> localSourceProvider,
      Provider<AppPreferences> preferencesProvider) {
    return new UserRepositoryFactory(remoteSourceProvider, localSourceProvider, preferencesProvider);
  }

  public static UserRepositoryCoroutines provideUserRepository(NetworkResultWrapper remoteSource,
      UserLocalSourceCoroutines localSource, AppPreferences preferences) {
    // The argument order matches createUserRepository's parameters: remote source, local source,
    // preferences. A null result throws NullPointerException.
    return Preconditions.checkNotNull(UserModule.INSTANCE.createUserRepository(remoteSource, localSource, preferences));
  }
}
