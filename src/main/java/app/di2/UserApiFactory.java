package app.di2;

import com.evveria.app.data.user.remote.UserApi;

/**
 * Builds UserApi through ApiModule. Nothing is cached, so every get() repeats the work.
 */
public final class UserApiFactory implements wk.d_2<UserApi> {
    private final cm.a_2<bp.v_2> provider;

    public UserApiFactory(cm.a_2<bp.v_2> provider) {
        this.provider = provider;
    }

    @Override
    public UserApi get() {
        return provideUserApi(provider.get());
    }

    public static UserApiFactory create(cm.a_2<bp.v_2> provider) {
        return new UserApiFactory(provider);
    }

    /**
     * Static entry for callers that already hold a client.
     */
    public static UserApi provideUserApi(bp.v_2 client) {
        return wk.g_2.e(ApiModule.provideUserApi(client));
    }
}
