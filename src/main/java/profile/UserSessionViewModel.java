/*
 * Holds user, contest-status and flag state for a screen and fills it from use cases that run on
 * the I/O scheduler and deliver on the main scheduler. Each action subscribes one use case, adds
 * that subscription to a shared CompositeDisposable, and routes the result into LiveData. User
 * results go through updateUser, contest status goes through contestStatusObserver, and the
 * Boolean from login goes into flag. Logout chains into login whether it succeeds or fails, so
 * every logout ends by starting login with an empty UserRequest.
 */
package profile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.di3.ExecutorsModule;
import app.devices.usecase.LogoutUseCase;
import app.contest.FetchContestStatusUseCase;
import app.contest.GetContestStatusUseCase;
import app.tour.SingleLiveEvent;
import app.user.usecase.FetchUserUseCase;
import app.user.usecase.GetUserUseCase;
import app.user.usecase.SignOutUseCase;
import app.usecase.UserRequest;

import io.reactivex.disposables.CompositeDisposable;

import com.evveria.app.data.contest.model.ContestStatus;
import com.evveria.app.data.user.model.EvveriaUser;
import com.evveria.app.data.user.model.User;

import io.reactivex.functions.Consumer;

public class UserSessionViewModel extends ViewModel {

    /**
     * Supplies the I/O and main schedulers; every chain subscribes on the first and observes on
     * the second, so the LiveData setValue calls below run on the main thread as LiveData
     * requires.
     */
    private final ExecutorsModule schedulers;
    /**
     * Collects every subscription made here so onCleared can cancel them together.
     */
    private final CompositeDisposable disposables  = new CompositeDisposable();
    private final MutableLiveData<User> user = new MutableLiveData<>();
    /**
     * Holds the last Boolean emitted by the SignOutUseCase that login executes.
     */
    private final MutableLiveData<Boolean> flag = new MutableLiveData<>();
    private final SingleLiveEvent<String> message = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> title = new SingleLiveEvent<>();

    private final MutableLiveData<ContestStatus> contestStatus = new MutableLiveData<>();


    private final GetUserUseCase contestUseCase;
    private final SignOutUseCase loginUseCase;
    private final LogoutUseCase logoutUseCase;
    private final GetContestStatusUseCase loadStatusUseCase;
    private final FetchContestStatusUseCase contestStatusUseCase;
    private final FetchUserUseCase fetchUserUseCase;

    private final SingleLiveEvent<EvveriaUser> evveriaUser = new SingleLiveEvent<>();

    /**
     * Fires only for users whose getFeatures() is non-null; see updateUser.
     */
    private final SingleLiveEvent<User> userEvent = new SingleLiveEvent<>();


    public UserSessionViewModel(ExecutorsModule schedulers, GetUserUseCase contestUseCase, SignOutUseCase loginUseCase, LogoutUseCase logoutUseCase, GetContestStatusUseCase loadStatusUseCase, FetchContestStatusUseCase contestStatusUseCase, FetchUserUseCase fetchUserUseCase) {
        this.schedulers = schedulers;
        this.contestUseCase = contestUseCase;
        this.loginUseCase = loginUseCase;
        this.logoutUseCase = logoutUseCase;
        this.loadStatusUseCase = loadStatusUseCase;
        this.contestStatusUseCase = contestStatusUseCase;
        this.fetchUserUseCase = fetchUserUseCase;
    }

    /**
     * Error handler for logout: on any failure it starts login with a fresh empty UserRequest, the
     * same step refreshOnSuccess takes on success.
     */
    private Consumer<Throwable> retryOnError() {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                login(new UserRequest());
            }
        };
    }

    /**
     * Swallows the error, so the chain ends quietly and the affected LiveData keeps its previous
     * value.
     */
    private Consumer<Throwable> ignoreError() {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {

            }
        };
    }


    private Consumer<ContestStatus> contestStatusObserver() {
        return contestStatus::setValue;
    }

    /**
     * Always publishes to user, but fires userEvent only when features are present, so userEvent
     * observers never see a user without features.
     */
    private void updateUser(User it) {
        user.setValue(it);
        if(it.getFeatures() != null) {
            userEvent.setValue(it);
        }
    }

    private Consumer<User> userUpdateConsumer() {
        return this::updateUser;
    }

    /**
     * Success handler for logout; the emitted Boolean is ignored and login is called with an empty
     * UserRequest.
     */
    private Consumer<Boolean> refreshOnSuccess() {
        return new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                login(new UserRequest());
            }
        };
    }

    private Consumer<Boolean> publishFlag() {
        return new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                flag.setValue(aBoolean);
            }
        };
    }

    MutableLiveData<String> getTitle() {
        return title;
    }

    MutableLiveData<String> getMessage() {
        return message;
    }

    /**
     * Result lands in contestStatus and errors are dropped; fetchStatus writes the same LiveData
     * from a different use case, so whichever completes last wins.
     */
    void fetchContestStatus() {
        disposables.add(contestStatusUseCase.execute(new UserRequest())
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .subscribe(contestStatusObserver(), ignoreError()));
    }

    public void init() {

    }


    /**
     * Both doOnError and the subscribe error handler use ignoreError, so a failed fetch leaves
     * user and userEvent unchanged.
     */
    void fetchUser(UserRequest request) {
        disposables.add(fetchUserUseCase.execute(request)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler()).doOnError(ignoreError())
                .subscribe(userUpdateConsumer(), ignoreError()));
    }

    void fetchStatus() {
        disposables.add(loadStatusUseCase.execute(new UserRequest())
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .subscribe(contestStatusObserver(), ignoreError()));
    }

    MutableLiveData<Boolean> getFlag() {
        return flag;
    }

    /**
     * Shares the update path with fetchUser, but executes contestUseCase (a GetUserUseCase) with
     * the caller's request.
     */
    void joinContest(UserRequest request) {
        disposables.add(contestUseCase.execute(request)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler()).doOnError(ignoreError())
                .subscribe(userUpdateConsumer(), ignoreError()));
    }

    MutableLiveData<User> getUser() {
        return user;
    }

    /**
     * Both outcomes lead to login(new UserRequest()), whose Boolean then lands in flag; the logout
     * result itself is never stored.
     */
    void logout() {
        disposables.add(logoutUseCase.execute(new UserRequest())

                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .subscribe(refreshOnSuccess(), retryOnError()));
    }


    MutableLiveData<ContestStatus> getContestStatus() {
        return contestStatus;
    }

    SingleLiveEvent<User> getUserEvent() {
        return userEvent;
    }

    /**
     * Called from outside and from logout's handlers; each call adds a new subscription to
     * disposables.
     */
    void login(UserRequest loginRequest) {
        disposables.add(loginUseCase.execute(loginRequest)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .subscribe(publishFlag(), ignoreError()));
    }

    @Override
    protected void onCleared() {
        // clear() cancels pending chains while leaving the composite reusable; after this no
        // handler writes to the LiveData.
        disposables.clear();
        super.onCleared();
    }

}
