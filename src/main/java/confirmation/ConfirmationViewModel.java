/*
 * Submits an activation code and turns the result into a StatusLoading value and messages for the
 * confirmation screen. confirm sets START on subscribe; then either handleSuccess picks
 * SUCCESS_LOGIN or SUCCESS_REGISTRATION from the returned user, or handleError sets FAIL and
 * publishes an ApiError message. After a success it identifies the stored user id with the
 * analytics helper. If preferences hold a Cio value, it also sends that value through
 * updateUserUseCase and clears it once the update succeeds.
 */
package confirmation;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.evveria.app.data.user.StatusLoading;
import com.evveria.app.data.user.parameter.ConfirmationParameters;
import com.evveria.app.data.user.parameter.cio.UpdateUserParametersCIO;
import com.evveria.app.data.user.response.ConfirmationResponse;

import io.reactivex.functions.Consumer;

import app.di3.ExecutorsModule;

import app.tour.SingleLiveEvent;

import usecases.UpdateUserUseCase;

import app.util.AppPreferences;

import user.usecase.ConfirmationUseCase;

import okhttp3.ResponseBody;

import app.util.AnalyticsHelper;

import app.tour.ApiError;

public class ConfirmationViewModel extends ViewModel {
    private final ConfirmationUseCase confirmUseCase;
    private final UpdateUserUseCase updateUserUseCase;
    private final AnalyticsHelper userStore;
    private final AppPreferences sessionManager;
    private final ExecutorsModule schedulers;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final MutableLiveData<StatusLoading> statusLiveData = new MutableLiveData<>();
    private final SingleLiveEvent<String> messageLiveData = new SingleLiveEvent<>();
    private final SingleLiveEvent<ConfirmationResponse> responseLiveData = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> finishedLiveData = new SingleLiveEvent<>();

    public ConfirmationViewModel(ExecutorsModule schedulers, ConfirmationUseCase confirmUseCase,
                                 UpdateUserUseCase updateUserUseCase,
                                 AnalyticsHelper userStore,
                                 AppPreferences sessionManager) {

        this.schedulers = schedulers;
        this.confirmUseCase = confirmUseCase;
        this.updateUserUseCase = updateUserUseCase;
        this.userStore = userStore;
        this.sessionManager = sessionManager;
    }

    private Consumer<Throwable> errorAction() {
        return new Consumer<Throwable>() {
            @Override
            public void accept( Throwable throwable)  {
                handleError(throwable);
            }
        };
    }

    private void handleError( Throwable throwable) {
        statusLiveData.setValue(StatusLoading.FAIL);
        // ApiError.from converts the throwable; only its message reaches the view.
        ApiError error = ApiError.from(throwable);
        messageLiveData.setValue(error.getMessage());
    }

    private void onStart(Disposable disposable) {
        statusLiveData.setValue(StatusLoading.START);
    }

    private void handleSuccess(ConfirmationResponse confirmResult) {

        // A user counts as complete only with a non-empty first name, a non-empty last name and at
        // least one family. Names "Ann" and "Lee" with one family give SUCCESS_LOGIN; the same
        // names with a null or empty families list give SUCCESS_REGISTRATION, as does an empty
        // last name.
        boolean isFirstNameInput = !TextUtils.isEmpty(confirmResult.getUser().getFirstName());
        boolean isLastNameInput = !TextUtils.isEmpty(confirmResult.getUser().getLastName());
        boolean haveFamilies = confirmResult.getUser().getFamilies() != null && confirmResult.getUser().getFamilies().size() > 0;
        Log.d("successConfirm ", "successConfirm " + confirmResult);
        StatusLoading statusLoading = (isFirstNameInput && isLastNameInput && haveFamilies) ? StatusLoading.SUCCESS_LOGIN : StatusLoading.SUCCESS_REGISTRATION;
        // Status is published before the response and before analytics, so the fragment's
        // navigation is triggered first.
        statusLiveData.setValue(statusLoading);
        responseLiveData.setValue(confirmResult);
        // Uses the user id already stored in preferences, not one read from confirmResult.
        userStore.identify(sessionManager.getUserId());
        // A null Cio skips the update; a non-null one is sent on every successful confirmation
        // until handleUpdateSuccess clears it.
        if (sessionManager.getCio() !=null){
            updateUserCio();
        }
    }
    private void updateUserCio(){
        Log.d("hello", "updateUserCIOUseCase" + sessionManager.getCio());
        UpdateUserParametersCIO updateUserParametersCIO = new UpdateUserParametersCIO(sessionManager.getCio());
        disposables.add(updateUserUseCase.execute(updateUserParametersCIO).subscribeOn(schedulers.provideIoScheduler()).observeOn(schedulers.provideMainScheduler()).subscribe(this::handleUpdateSuccess, throwable -> handleUpdateError(throwable)));
    }

    private void handleUpdateSuccess(ResponseBody userResponse) {
        // Cleared only on success, so a failed update leaves the value in place for the next
        // successful confirmation to send again.
        sessionManager.setCio(null);
        Log.d("response", "updateUserCIOUseCase" + userResponse);
    }
    /**
     * Failures are only logged; status and messages are left untouched.
     */
    private static void handleUpdateError(Throwable throwable){
        Log.d("throwable", "updateUserCIOUseCase " + throwable.getLocalizedMessage());
    }


    private Consumer<Disposable> startAction() {
        return new Consumer<Disposable>() {
            @Override
            public void accept( Disposable disposable) {
                onStart(disposable);
            }
        };
    }

    private Consumer<ConfirmationResponse> successAction() {
        return new Consumer<ConfirmationResponse>() {
            @Override
            public void accept(ConfirmationResponse confirmationResult) {
                handleSuccess(confirmationResult);
            }
        };
    }

    SingleLiveEvent<String> getMessageLiveData() {
        return messageLiveData;
    }

    MutableLiveData<StatusLoading> getStatusLiveData() {
        return statusLiveData;
    }

    /**
     * No doOnError hook here; the subscriber's errorAction is the only failure path.
     */
    void confirm(ConfirmationParameters confirmParameters) {
        disposables.add(confirmUseCase.execute(confirmParameters)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(startAction())
                .subscribe(successAction(), errorAction()));
    }

}
