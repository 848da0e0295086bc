package app.di2;

import android.app.Application;
import android.content.ContentResolver;

/**
 * Resolves the application on each get(), so the resolver always comes from the application
 * context.
 */
public final class ContentResolverFactory implements wk.d_2<ContentResolver> {
    private final cm.a_2<Application> applicationProvider;

    public ContentResolverFactory(cm.a_2<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ContentResolver get() {
        return provideContentResolver(applicationProvider.get());
    }

    public static ContentResolverFactory create(cm.a_2<Application> applicationProvider) {
        return new ContentResolverFactory(applicationProvider);
    }

    /**
     * Static entry for callers that already hold the Application.
     */
    public static ContentResolver provideContentResolver(Application application) {
        return wk.g_2.e(AppModule.provideContentResolver(application));
    }
}
