/*
 * Dagger factory that produces a UserApi from a Retrofit instance. get() calls the static
 * provideUserApi, which delegates to ApiModule and throws on null.
 */
package app.di2;

import com.evveria.app.data.user.remote.UserApi;

public final class UserApiFactory implements dagger.internal.Factory<UserApi> {
    private final javax.inject.Provider<retrofit2.Retrofit> provider;

    public UserApiFactory(javax.inject.Provider<retrofit2.Retrofit> provider) {
        this.provider = provider;
    }

    @Override
    public UserApi get() {
        // Asks the provider for Retrofit on every call; this factory keeps no UserApi of its own.
        return provideUserApi(provider.get());
    }

    public static UserApiFactory create(javax.inject.Provider<retrofit2.Retrofit> provider) {
        return new UserApiFactory(provider);
    }

    public static UserApi provideUserApi(retrofit2.Retrofit client) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ApiModule.provideUserApi(client));
    }
}
