package app.calendarsync;

import cm.a_2;

import calendar.GoogleAuthService;
import calendar.UnauthorizeService;

import app.user.usecase.FetchUserUseCase;
import app.user.usecase.RefreshUserUseCase;
import app.di3.ExecutorsModule;

import account.ProfileUpdater;

import wk.d_2;

/**
 * Provider-backed factory for GoogleCalendarViewModel. Each get() asks all six providers again and
 * builds a new view model, so nothing is cached here.
 */
public final class GoogleCalendarViewModelFactory implements d_2<GoogleCalendarViewModel> {
    private final a_2<ExecutorsModule> calendarRepositoryProvider;
    private final a_2<GoogleAuthService> authServiceProvider;
    private final a_2<UnauthorizeService> unauthorizeServiceProvider;
    private final a_2<RefreshUserUseCase> userServiceProvider;
    private final a_2<FetchUserUseCase> syncServiceProvider;
    private final a_2<ProfileUpdater> profileUpdaterProvider;

    /**
     * Providers are stored as given. Their order matches the view model constructor only after
     * authService and unauthorizeService.
     */
    public GoogleCalendarViewModelFactory(a_2<ExecutorsModule> calendarRepositoryProvider, a_2<GoogleAuthService> authServiceProvider, a_2<UnauthorizeService> unauthorizeServiceProvider, a_2<RefreshUserUseCase> userServiceProvider, a_2<FetchUserUseCase> syncServiceProvider, a_2<ProfileUpdater> profileUpdaterProvider) {
        this.calendarRepositoryProvider = calendarRepositoryProvider;
        this.authServiceProvider = authServiceProvider;
        this.unauthorizeServiceProvider = unauthorizeServiceProvider;
        this.userServiceProvider = userServiceProvider;
        this.syncServiceProvider = syncServiceProvider;
        this.profileUpdaterProvider = profileUpdaterProvider;
    }

    public static GoogleCalendarViewModelFactory create(a_2<ExecutorsModule> calendarRepositoryProvider, a_2<GoogleAuthService> authServiceProvider, a_2<UnauthorizeService> unauthorizeServiceProvider, a_2<RefreshUserUseCase> userServiceProvider, a_2<FetchUserUseCase> syncServiceProvider, a_2<ProfileUpdater> profileUpdaterProvider) {
        return new GoogleCalendarViewModelFactory(calendarRepositoryProvider, authServiceProvider, unauthorizeServiceProvider, userServiceProvider, syncServiceProvider, profileUpdaterProvider);
    }

    /**
     * Arguments are passed in the order the view model constructor declares them.
     */
    public static GoogleCalendarViewModel newInstance(ExecutorsModule calendarRepository, GoogleAuthService authService, UnauthorizeService unauthorizeService, RefreshUserUseCase userService, FetchUserUseCase syncRepository, ProfileUpdater profileUpdater) {
        return new GoogleCalendarViewModel(calendarRepository, authService, unauthorizeService, userService, syncRepository, profileUpdater);
    }

    @Override
    public GoogleCalendarViewModel get() {
        // Whether the view models share dependency instances depends only on the providers.
        return newInstance(calendarRepositoryProvider.get(), authServiceProvider.get(), unauthorizeServiceProvider.get(), userServiceProvider.get(), syncServiceProvider.get(), profileUpdaterProvider.get());
    }
}
