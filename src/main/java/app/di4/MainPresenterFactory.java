/*
 * Builds MainViewModel for Dagger from twelve providers. The constructor only stores them, and
 * get() resolves each provider once. get() then passes the results to the static create overload
 * that returns a MainViewModel. The other static create, which takes Provider arguments, builds
 * the factory itself. Each get() call makes a new MainViewModel; whether its dependencies are
 * shared depends on what the providers return.
 */
package app.di4;

import app.di3.ExecutorsModule;
import com.evveria.app.ui.main.MainViewModel;

import javax.inject.Provider;

import app.devices.usecase.SendFirebaseTokenUseCase;

import tracking.NavigationUseCase;

import tracking.AnalyticsUseCase;

import app.event.usecase.CreateEventMultipleShareUseCase;

import app.group.UnreadGroupsCountUseCase;

import app.user.usecase.FetchUserUseCase;
import app.user.usecase.GetUserUseCase;

import store.BillingManager;
import store.PreferencesStore;
import store.SessionStore;

import app.util.AppPreferences;

import dagger.internal.Factory;

public final class MainPresenterFactory implements Factory<MainViewModel> {
    /**
     * The type and position of each provider matter, not its name: the values are passed to
     * MainViewModel in the order the fields are declared, from ExecutorsModule to
     * AnalyticsUseCase.
     */
    private final Provider<ExecutorsModule> settingsProvider;

    private final Provider<SendFirebaseTokenUseCase> repositoryProvider;

    private final Provider<PreferencesStore> userProvider;

    private final Provider<BillingManager> tokenProvider;

    private final Provider<GetUserUseCase> networkProvider;

    private final Provider<SessionStore> sessionProvider;

    private final Provider<UnreadGroupsCountUseCase> profileProvider;

    private final Provider<AppPreferences> resourceProvider;

    private final Provider<FetchUserUseCase> cacheProvider;

    private final Provider<CreateEventMultipleShareUseCase> mapperProvider;

    private final Provider<NavigationUseCase> navigatorProvider;

    private final Provider<AnalyticsUseCase> analyticsProvider;

    /**
     * Only stores the providers; nothing is resolved until get(), so building the factory creates
     * no dependency.
     */
    public MainPresenterFactory(Provider<ExecutorsModule> settingsProvider,
                                Provider<SendFirebaseTokenUseCase> repositoryProvider,
                                Provider<PreferencesStore> userProvider,
                                Provider<BillingManager> tokenProvider,
                                Provider<GetUserUseCase> networkProvider,
                                Provider<SessionStore> sessionProvider,
                                Provider<UnreadGroupsCountUseCase> profileProvider,
                                Provider<AppPreferences> resourceProvider,
                                Provider<FetchUserUseCase> cacheProvider,
                                Provider<CreateEventMultipleShareUseCase> mapperProvider,
                                Provider<NavigationUseCase> navigatorProvider,
                                Provider<AnalyticsUseCase> analyticsProvider) {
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

    @Override
    public MainViewModel get() {
        // Java picks the create overload that takes resolved instances, because these arguments
        // are values and not Provider objects. The order of the arguments here must match that
        // overload's parameter list, since each value is bound by position.
        return create(settingsProvider.get(), repositoryProvider.get(), userProvider.get(),
                tokenProvider.get(), networkProvider.get(), sessionProvider.get(), profileProvider.get(),
                resourceProvider.get(), cacheProvider.get(), mapperProvider.get(), navigatorProvider.get(),
                analyticsProvider.get());
    }

    /**
     * Static entry point with the same Provider parameters as the constructor; it returns a new
     * factory, not a view model.
     */
    public static MainPresenterFactory create(Provider<ExecutorsModule> settingsProvider,
                                              Provider<SendFirebaseTokenUseCase> repositoryProvider,
                                              Provider<PreferencesStore> userProvider,
                                              Provider<BillingManager> tokenProvider,
                                              Provider<GetUserUseCase> networkProvider,
                                              Provider<SessionStore> sessionProvider,
                                              Provider<UnreadGroupsCountUseCase> profileProvider,
                                              Provider<AppPreferences> resourceProvider,
                                              Provider<FetchUserUseCase> cacheProvider,
                                              Provider<CreateEventMultipleShareUseCase> mapperProvider,
                                              Provider<NavigationUseCase> navigatorProvider,
                                              Provider<AnalyticsUseCase> analyticsProvider) {
        return new MainPresenterFactory(settingsProvider, repositoryProvider, userProvider,
                tokenProvider, networkProvider, sessionProvider, profileProvider, resourceProvider, cacheProvider,
                mapperProvider, navigatorProvider, analyticsProvider);
    }

    /**
     * Builds a MainViewModel directly from ready instances, without providers; get() uses it, and
     * so can any caller that already holds the twelve values. The parameters go to the
     * MainViewModel constructor in the same order.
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
        // Each call constructs a fresh view model; nothing is cached here.
        return new MainViewModel(settings, repository, user, token, network, session, profile,
                resource, cache, mapper, navigator, analytics);
    }
}
