/*
 * Runs the Google calendar backend calls for GoogleCalendarFragment and publishes their results as
 * LiveData. authorize, unauthorize, fetchUser and updateProfile each subscribe their Rx stream on
 * the IO scheduler, deliver results on the main scheduler and add the subscription to disposables.
 * Successes fill userLiveData or fire the one-shot authorize and unauthorize events, and every
 * failure puts the throwable's localized message on errorMessage.
 */
package app.calendarsync;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;

import com.evveria.app.data.calendar.model.SyncType;
import com.evveria.app.data.calendar.parameter.PostParameterGoogleAuthCode;
import com.evveria.app.data.calendar.response.AuthorizeResponse;
import com.evveria.app.data.calendar.response.UnauthorizeResponse;
import com.evveria.app.data.user.model.User;
import com.evveria.app.data.user.parameter.UserProfileParameters;

import app.usecase.UserRequest;
import app.user.usecase.FetchUserUseCase;
import app.user.usecase.RefreshUserUseCase;
import app.di3.ExecutorsModule;
import app.tour.SingleLiveEvent;

import calendar.GoogleAuthService;
import calendar.UnauthorizeService;

import io.reactivex.functions.Consumer;

import account.ProfileUpdater;

public class GoogleCalendarViewModel extends ViewModel {

    private final ExecutorsModule schedulers;
    private final UnauthorizeService unauthorizeService;
    private final FetchUserUseCase syncRepository;
    private final GoogleAuthService googleAuthService;
    private final RefreshUserUseCase userService;
    private final ProfileUpdater profileUpdater;

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The SingleLiveEvent fields carry one-shot signals that the fragment reads with observeEvent;
     * userLiveData keeps the latest user for observers that attach later.
     */
    private final SingleLiveEvent<Void> authorizeSuccess = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> unauthorizeSuccess = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();
    private final MutableLiveData<User> userLiveData = new MutableLiveData<>();


    /**
     * GoogleCalendarViewModelFactory supplies these dependencies in this order.
     */
    public GoogleCalendarViewModel(ExecutorsModule schedulers, GoogleAuthService authService,
                                   UnauthorizeService unauthorizeService, RefreshUserUseCase userService,
                                   FetchUserUseCase syncRepository, ProfileUpdater profileUpdater) {
        this.schedulers = schedulers;
        this.googleAuthService = authService;
        this.unauthorizeService = unauthorizeService;
        this.userService = userService;
        this.syncRepository = syncRepository;
        this.profileUpdater = profileUpdater;
    }

    void authorize(PostParameterGoogleAuthCode parameter) {
        disposables.add(googleAuthService.authorize(parameter)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .subscribe(authorizedHandler(),
                        errorHandler())
        );
    }

    SingleLiveEvent<Void> getAuthorizeSuccess() {
        return authorizeSuccess;
    }

    /**
     * Requires userLiveData to already hold a user, because email and email consent are copied
     * from it; a null value throws NullPointerException. Two-way is true only for FULL_SYNC, and
     * the returned user replaces userLiveData.
     */
    void updateProfile(SyncType syncType) {
        UserProfileParameters parameters = new UserProfileParameters.Builder()
                .email(userLiveData.getValue().getEmail())
                .isAgreeToReceiveEmails(userLiveData.getValue().isAgreeToReceiveEmails())
                .isGoogleCalendarBothWay(syncType == SyncType.FULL_SYNC).build();
        disposables.add(profileUpdater.execute(parameters)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .subscribe(profileHandler(),
                        errorHandler())
        );
    }

    SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }

    /**
     * Loads the user through userService and stores it in userLiveData; the fragment calls this
     * when its view is created and again after sign-out.
     */
    void fetchUser(UserRequest userRequest) {
        disposables.add(userService.execute(userRequest)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .subscribe(userHandler(),
                        errorHandler())
        );
    }

    MutableLiveData<User> getUserLiveData() {
        return userLiveData;
    }

    private Consumer<Throwable> errorHandler() {
        return this::handleError;
    }

    private void handleError(Throwable throwable) {
        // getLocalizedMessage can be null, so observers can receive a null message.
        errorMessage.setValue(throwable.getLocalizedMessage());
    }

    private void handleAuthorized(AuthorizeResponse response) {
        // The response status is posted to errorMessage before authorizeSuccess fires, so the
        // fragment shows it as a toast on success too.
        errorMessage.setValue(response.getStatus());
        authorizeSuccess.call();
    }

    private void handleUser(User user) {
        userLiveData.setValue(user);
    }

    private Consumer<User> profileHandler() {
        return new Consumer<User>() {
            @Override
            public void accept(User user) {
                userLiveData.setValue(user);
            }
        };
    }

    private Consumer<UnauthorizeResponse> unauthorizedHandler() {
        return this::handleUnauthorized;
    }

    private void handleUnauthorized(UnauthorizeResponse response) {
        // Same order as handleAuthorized: the status message goes out first, then the one-shot
        // unauthorize event.
        errorMessage.setValue(response.getStatus());
        unauthorizeSuccess.call();
    }

    private Consumer<AuthorizeResponse> authorizedHandler() {
        return this::handleAuthorized;
    }

    private Consumer<User> userHandler() {
        return this::handleUser;
    }

    void unauthorize(UserRequest userRequest) {
        disposables.add(unauthorizeService.unauthorize(userRequest)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .subscribe(unauthorizedHandler(),
                        errorHandler())
        );
    }

    SingleLiveEvent<Void> getUnauthorizeSuccess() {
        return unauthorizeSuccess;
    }
}
