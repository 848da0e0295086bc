package app.di2;

import com.evveria.app.data.document.remote.DocumentApi;

/**
 * Builds DocumentApi through ApiModule. Nothing is cached here, so every get() pulls a client and
 * builds again.
 */
public final class DocumentApiFactory implements wk.d_2<DocumentApi> {
    private final cm.a_2<bp.v_2> provider;

    public DocumentApiFactory(cm.a_2<bp.v_2> provider) {
        this.provider = provider;
    }

    @Override
    public DocumentApi get() {
        return provideDocumentApi(provider.get());
    }

    public static DocumentApiFactory create(cm.a_2<bp.v_2> provider) {
        return new DocumentApiFactory(provider);
    }

    /**
     * Static entry for callers that already hold a client.
     */
    public static DocumentApi provideDocumentApi(bp.v_2 client) {
        return wk.g_2.e(ApiModule.provideDocumentApi(client));
    }
}
