/*
 * Builds GoogleCalendarViewModel instances in Dagger's factory style: one Provider is kept for
 * each constructor dependency, and each get() call asks every provider for an instance and passes
 * them to newInstance. create is a static shortcut for the constructor, and newInstance calls the
 * view model constructor directly, so a view model can also be built without providers.
 */
package app.calendarsync;

import javax.inject.Provider;

import calendar.GoogleAuthService;
import calendar.UnauthorizeService;

import app.user.usecase.FetchUserUseCase;
import app.user.usecase.RefreshUserUseCase;
import app.di3.ExecutorsModule;

import account.ProfileUpdater;

import dagger.internal.Factory;

public final class GoogleCalendarViewModelFactory implements Factory<GoogleCalendarViewModel> {
    private final Provider<ExecutorsModule> schedulersProvider;
    private final Provider<GoogleAuthService> authServiceProvider;
    private final Provider<UnauthorizeService> unauthorizeServiceProvider;
    private final Provider<RefreshUserUseCase> userServiceProvider;
    /**
     * This provider supplies the FetchUserUseCase argument, while userServiceProvider supplies the
     * RefreshUserUseCase argument.
     */
    private final Provider<FetchUserUseCase> syncServiceProvider;
    private final Provider<ProfileUpdater> profileUpdaterProvider;

    /**
     * Only stores the providers and calls none of them; nothing is built until get().
     */
    public GoogleCalendarViewModelFactory(Provider<ExecutorsModule> schedulersProvider, Provider<GoogleAuthService> authServiceProvider, Provider<UnauthorizeService> unauthorizeServiceProvider, Provider<RefreshUserUseCase> userServiceProvider, Provider<FetchUserUseCase> syncServiceProvider, Provider<ProfileUpdater> profileUpdaterProvider) {
        this.schedulersProvider = schedulersProvider;
        this.authServiceProvider = authServiceProvider;
        this.unauthorizeServiceProvider = unauthorizeServiceProvider;
        this.userServiceProvider = userServiceProvider;
        this.syncServiceProvider = syncServiceProvider;
        this.profileUpdaterProvider = profileUpdaterProvider;
    }

    public static GoogleCalendarViewModelFactory create(Provider<ExecutorsModule> schedulersProvider, Provider<GoogleAuthService> authServiceProvider, Provider<UnauthorizeService> unauthorizeServiceProvider, Provider<RefreshUserUseCase> userServiceProvider, Provider<FetchUserUseCase> syncServiceProvider, Provider<ProfileUpdater> profileUpdaterProvider) {
        return new GoogleCalendarViewModelFactory(schedulersProvider, authServiceProvider, unauthorizeServiceProvider, userServiceProvider, syncServiceProvider, profileUpdaterProvider);
    }

    public static GoogleCalendarViewModel newInstance(ExecutorsModule schedulers, GoogleAuthService authService, UnauthorizeService unauthorizeService, RefreshUserUseCase userService, FetchUserUseCase syncRepository, ProfileUpdater profileUpdater) {
        return new GoogleCalendarViewModel(schedulers, authService, unauthorizeService, userService, syncRepository, profileUpdater);
    }

    @Override
    public GoogleCalendarViewModel get() {
        // Each provider is queried again on every get(), and whether instances are shared depends
        // on each provider's scope. Arguments follow the constructor's order: schedulers, auth,
        // unauthorize, RefreshUserUseCase, FetchUserUseCase, profile updater.
        return newInstance(schedulersProvider.get(), authServiceProvider.get(), unauthorizeServiceProvider.get(), userServiceProvider.get(), syncServiceProvider.get(), profileUpdaterProvider.get());
    }
}
