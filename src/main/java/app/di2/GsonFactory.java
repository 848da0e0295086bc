/*
 * Dependency-free Dagger factory for Gson. create returns one shared factory through a lazily
 * initialized holder, and each get() builds a new Gson via GsonConfig.createGson with a null
 * check.
 */
package app.di2;

import com.google.gson.Gson;

public final class GsonFactory implements dagger.internal.Factory<Gson> {
    @Override
    public Gson get() {
        return provideGson();
    }

    public static GsonFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static Gson provideGson() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(GsonConfig.createGson());
    }

    private static final class InstanceHolder {
        private static final GsonFactory INSTANCE = new GsonFactory();
    }
}
