package app.di2;

import com.evveria.app.data.comments.remote.CommentsApi;

/**
 * Builds CommentsApi through ApiModule. Nothing is cached here, so every get() pulls a client and
 * builds again.
 */
public final class CommentsApiFactory implements wk.d_2<CommentsApi> {
    private final cm.a_2<bp.v_2> provider;

    public CommentsApiFactory(cm.a_2<bp.v_2> provider) {
        this.provider = provider;
    }

    @Override
    public CommentsApi get() {
        return provideCommentsApi(provider.get());
    }

    public static CommentsApiFactory create(cm.a_2<bp.v_2> provider) {
        return new CommentsApiFactory(provider);
    }

    /**
     * Static entry for callers that already hold a client.
     */
    public static CommentsApi provideCommentsApi(bp.v_2 client) {
        return wk.g_2.e(ApiModule.provideCommentsApi(client));
    }
}
