package app.di2;

import com.evveria.app.data.contest.remote.ContestApi;

/**
 * Builds ContestApi through ApiModule. Nothing is cached, so every get() pulls a client and builds
 * again.
 */
public final class ContestApiFactory implements wk.d_2<ContestApi> {
    private final cm.a_2<bp.v_2> provider;

    public ContestApiFactory(cm.a_2<bp.v_2> provider) {
        this.provider = provider;
    }

    @Override
    public ContestApi get() {
        return provideContestApi(provider.get());
    }

    public static ContestApiFactory create(cm.a_2<bp.v_2> provider) {
        return new ContestApiFactory(provider);
    }

    /**
     * Static entry for callers that already hold a client.
     */
    public static ContestApi provideContestApi(bp.v_2 client) {
        return wk.g_2.e(ApiModule.provideContestApi(client));
    }
}
