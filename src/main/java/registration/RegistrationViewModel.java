/*
 * Runs the registration and session-check use cases off the main thread and turns their outcomes
 * into UI state. register marks START on subscribe, then either SUCCESS_LOGIN plus a one-shot
 * success event, or FAIL. checkSession discards its Boolean but shares the same error handler, so
 * a failed check also sets FAIL. HTTP failures also publish the server's error message through
 * errorMessage.
 */
package registration;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.di3.ExecutorsModule;
import app.tour.ApiError;
import app.tour.SingleLiveEvent;
import app.user.usecase.SignOutUseCase;
import app.usecase.UserRequest;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

import com.evveria.app.data.user.StatusLoading;
import com.evveria.app.data.user.parameter.RegistrationParameters;
import com.evveria.app.data.user.response.RegistrationResponse;

import io.reactivex.functions.Consumer;

import user.usecase.RegistrationUseCase;

public class RegistrationViewModel extends ViewModel {

    private final ExecutorsModule schedulers;
    private final RegistrationUseCase registerUseCase;
    private final SignOutUseCase sessionUseCase;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final MutableLiveData<StatusLoading> loadingState = new MutableLiveData<>();
    private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();
    private final SingleLiveEvent<RegistrationParameters> registrationRequest = new SingleLiveEvent<>();
    /**
     * Fired with no payload through call() after a successful registration.
     */
    private final SingleLiveEvent<Void> successEvent = new SingleLiveEvent<>();

    public RegistrationViewModel(
            ExecutorsModule schedulers,
            RegistrationUseCase registerUseCase,
            SignOutUseCase sessionUseCase) {
        this.schedulers = schedulers;
        this.registerUseCase = registerUseCase;
        this.sessionUseCase = sessionUseCase;
    }

    /**
     * Non-HTTP errors, such as I/O failures, set FAIL but publish no message.
     */
    private Consumer<Throwable> onRegisterError() {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                loadingState.setValue(StatusLoading.FAIL);
                if (throwable instanceof HttpException) {
                    ApiError apiError = ApiError.from(throwable);
                    errorMessage.setValue(apiError.getMessage());
                }
            }
        };
    }

    /**
     * Runs when register subscribes, before the request starts.
     */
    private Consumer<Disposable> onRegisterStart() {
        return new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                loadingState.setValue(StatusLoading.START);
            }
        };
    }

    private Consumer<RegistrationResponse> onRegisterSuccess() {
        return new Consumer<RegistrationResponse>() {
            @Override
            public void accept(RegistrationResponse registrationResponse) {
                loadingState.setValue(StatusLoading.SUCCESS_LOGIN);
                successEvent.call();
            }
        };
    }



    private static void handleFlag(Boolean result) {
        // Simply ignore this ;)
    }

    /**
     * The session result is dropped through handleFlag, so only the error path of checkSession
     * changes any state.
     */
    private Consumer<Boolean> sessionFlagConsumer() {
        return RegistrationViewModel::handleFlag;
    }

    void checkSession(UserRequest request) {
        disposables.add(sessionUseCase.execute(request)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler()).
                        subscribe(sessionFlagConsumer(), onRegisterError()));

    }

    SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }

    MutableLiveData<StatusLoading> getLoadingState() {
        return loadingState;
    }

    /**
     * doOnSubscribe sits below subscribeOn, so START is set on the calling thread; register must
     * therefore be called from the main thread for setValue.
     */
    void register(RegistrationParameters request) {
        disposables.add(registerUseCase.execute(request)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(onRegisterStart())
                .subscribe(onRegisterSuccess(), onRegisterError()));
    }

    @Override
    protected void onCleared() {
        // dispose(), unlike clear(), leaves the composite disposed, so any subscription added to
        // it afterwards is disposed at once.
        disposables.dispose();
    }

}
