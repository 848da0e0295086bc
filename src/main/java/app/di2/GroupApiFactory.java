package app.di2;

import com.evveria.app.data.group.remote.GroupApi;

/**
 * Builds GroupApi through ApiModule. Nothing is cached, so every get() pulls a client and builds
 * again.
 */
public final class GroupApiFactory implements wk.d_2<GroupApi> {
    private final cm.a_2<bp.v_2> provider;

    public GroupApiFactory(cm.a_2<bp.v_2> provider) {
        this.provider = provider;
    }

    @Override
    public GroupApi get() {
        return provideGroupApi(provider.get());
    }

    public static GroupApiFactory create(cm.a_2<bp.v_2> provider) {
        return new GroupApiFactory(provider);
    }

    /**
     * Static entry for callers that already hold a client.
     */
    public static GroupApi provideGroupApi(bp.v_2 client) {
        return wk.g_2.e(ApiModule.provideGroupApi(client));
    }
}
