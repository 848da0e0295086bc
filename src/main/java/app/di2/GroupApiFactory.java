/*
 * Dagger factory that creates a GroupApi from its Retrofit provider. get() calls the static
 * provideGroupApi, which delegates to ApiModule and throws on null.
 */
package app.di2;

import com.evveria.app.data.group.remote.GroupApi;

public final class GroupApiFactory implements dagger.internal.Factory<GroupApi> {
    private final javax.inject.Provider<retrofit2.Retrofit> provider;

    public GroupApiFactory(javax.inject.Provider<retrofit2.Retrofit> provider) {
        this.provider = provider;
    }

    @Override
    public GroupApi get() {
        // Pulls Retrofit from the provider on every call; this factory holds no API instance
        // itself.
        return provideGroupApi(provider.get());
    }

    public static GroupApiFactory create(javax.inject.Provider<retrofit2.Retrofit> provider) {
        return new GroupApiFactory(provider);
    }

    public static GroupApi provideGroupApi(retrofit2.Retrofit client) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ApiModule.provideGroupApi(client));
    }
}
