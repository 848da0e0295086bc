package app.di4;

import app.di3.ExecutorsModule;
import com.evveria.app.ui.main.MainViewModel;

import cm.a_2;

import app.devices.usecase.SendFirebaseTokenUseCase;

import tracking.NavigationUseCase;

import tracking.AnalyticsUseCase;

import app.event.usecase.CreateEventMultipleShareUseCase;

import app.group.UnreadGroupsCountUseCase;

import user.FetchUserUseCase;
import app.user.usecase.GetUserUseCase;

import store.BillingManager;
import store.PreferencesStore;
import store.SessionStore;

import app.util.AppPreferences;

import wk.d_2;

/**
 * Builds MainViewModel from twelve providers, one per constructor argument.
 */
public final class MainPresenterFactory implements d_2<MainViewModel> {
    private final a_2<ExecutorsModule> settingsProvider;

    private final a_2<SendFirebaseTokenUseCase> repositoryProvider;

    private final a_2<PreferencesStore> userProvider;

    private final a_2<BillingManager> tokenProvider;

    private final a_2<GetUserUseCase> networkProvider;

    private final a_2<SessionStore> sessionProvider;

    private final a_2<UnreadGroupsCountUseCase> profileProvider;

    private final a_2<AppPreferences> resourceProvider;

    private final a_2<FetchUserUseCase> cacheProvider;

    private final a_2<CreateEventMultipleShareUseCase> mapperProvider;

    private final a_2<NavigationUseCase> navigatorProvider;

    private final a_2<AnalyticsUseCase> analyticsProvider;

    /**
     * Providers are only stored here; none is resolved until get() runs.
     */
    public MainPresenterFactory(a_2<ExecutorsModule> settingsProvider,
                                a_2<SendFirebaseTokenUseCase> repositoryProvider,
                                a_2<PreferencesStore> userProvider,
                                a_2<BillingManager> tokenProvider,
                                a_2<GetUserUseCase> networkProvider,
                                a_2<SessionStore> sessionProvider,
                                a_2<UnreadGroupsCountUseCase> profileProvider,
                                a_2<AppPreferences> resourceProvider,
                                a_2<FetchUserUseCase> cacheProvider,
                                a_2<CreateEventMultipleShareUseCase> mapperProvider,
                                a_2<NavigationUseCase> navigatorProvider,
                                a_2<AnalyticsUseCase> analyticsProvider) {
        this.settingsProvider = settingsProvider;
        this.repositoryProvider = repositoryProvider;
        this.userProvider = userProvider;
        this.tokenProvider = tokenProvider;
        this.networkProvider = networkProvider;
        this.sessionProvider = sessionProvider;
        this.profileProvider = profileProvider;
        this.resourceProvider = resourceProvider;
        this.cacheProvider = cacheProvider;
        this.mapperProvider = mapperProvider;
        this.navigatorProvider = navigatorProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Each call resolves all twelve providers again and builds a new MainViewModel. Whether the
     * dependencies are shared between view models depends on how each provider is scoped.
     */
    @Override
    public MainViewModel get() {
        // The argument order follows MainViewModel's constructor. Every position has a distinct
        // type, so a reordered argument fails to compile instead of wiring the wrong dependency.
        return create(settingsProvider.get(), repositoryProvider.get(), userProvider.get(),
                tokenProvider.get(), networkProvider.get(), sessionProvider.get(), profileProvider.get(),
                resourceProvider.get(), cacheProvider.get(), mapperProvider.get(), navigatorProvider.get(),
                analyticsProvider.get());
    }

    /**
     * This overload returns the factory, not a view model. It differs from the other create only
     * by taking providers instead of instances.
     */
    public static MainPresenterFactory create(a_2<ExecutorsModule> settingsProvider,
                                              a_2<SendFirebaseTokenUseCase> repositoryProvider,
                                              a_2<PreferencesStore> userProvider,
                                              a_2<BillingManager> tokenProvider,
                                              a_2<GetUserUseCase> networkProvider,
                                              a_2<SessionStore> sessionProvider,
                                              a_2<UnreadGroupsCountUseCase> profileProvider,
                                              a_2<AppPreferences> resourceProvider,
                                              a_2<FetchUserUseCase> cacheProvider,
                                              a_2<CreateEventMultipleShareUseCase> mapperProvider,
                                              a_2<NavigationUseCase> navigatorProvider,
                                              a_2<AnalyticsUseCase> analyticsProvider) {
        return new MainPresenterFactory(settingsProvider, repositoryProvider, userProvider,
                tokenProvider, networkProvider, sessionProvider, profileProvider, resourceProvider, cacheProvider,
                mapperProvider, navigatorProvider, analyticsProvider);
    }

    /**
     * Static path for callers that already hold instances; it skips the providers entirely.
     */
    public static MainViewModel create(ExecutorsModule settings,
                                                SendFirebaseTokenUseCase repository,
                                                PreferencesStore user,
                                                BillingManager token,
                                                GetUserUseCase network,
                                                SessionStore session,
                                                UnreadGroupsCountUseCase profile,
                                                AppPreferences resource,
                                                FetchUserUseCase cache,
                                                CreateEventMultipleShareUseCase mapper,
                                                NavigationUseCase navigator,
                                                AnalyticsUseCase analytics) {
        return new MainViewModel(settings, repository, user, token, network, session, profile,
                resource, cache, mapper, navigator, analytics);
    }
}
