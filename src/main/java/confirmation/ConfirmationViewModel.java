package confirmation;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.k0_2;
import androidx.lifecycle.v_2;

import bl.b_2;
import bl.c_2;

import com.evveria.app.data.user.StatusLoading;
import com.evveria.app.data.user.parameter.ConfirmationParameters;
import com.evveria.app.data.user.parameter.cio.UpdateUserParametersCIO;
import com.evveria.app.data.user.response.ConfirmationResponse;

import dl.d_2;

import app.di3.ExecutorsModule;

import app.tour.SingleLiveEvent;

import usecases.UpdateUserUseCase;

import app.util.AppPreferences;

import user.usecase.ConfirmationUseCase;

import wn.e0_2;

import app.util.AnalyticsHelper;

import app.tour.ApiError;

/**
 * Runs the activation request. Progress goes to statusLiveData and error text goes to
 * messageLiveData.
 */
public class ConfirmationViewModel extends k0_2 {
    private final ConfirmationUseCase confirmUseCase;
    private final UpdateUserUseCase updateUserUseCase;
    private final AnalyticsHelper userStore;
    private final AppPreferences sessionManager;
    private final ExecutorsModule schedulers;
    private final b_2 disposables = new b_2();
    private final v_2<StatusLoading> statusLiveData = new v_2<>();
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

    private d_2<Throwable> errorAction() {
        return new d_2<Throwable>() {
            @Override
            public void accept( Throwable throwable)  {
                handleError(throwable);
            }
        };
    }

    private void handleError( Throwable throwable) {
        // FAIL is posted before the message, so status observers update before the message is
        // shown.
        statusLiveData.q(StatusLoading.FAIL);
        ApiError error = ApiError.from(throwable);
        messageLiveData.q(error.getMessage());
    }

    private void onStart(c_2 disposable) {
        statusLiveData.q(StatusLoading.START);
    }

    private void handleSuccess(ConfirmationResponse confirmResult) {

        // SUCCESS_LOGIN requires a non-empty first name, a non-empty last name and at least one
        // family. A null family list counts as none. For example, names that are both set with an
        // empty family list give SUCCESS_REGISTRATION.
        boolean isFirstNameInput = !TextUtils.isEmpty(confirmResult.getUser().getFirstName());
        boolean isLastNameInput = !TextUtils.isEmpty(confirmResult.getUser().getLastName());
        boolean haveFamilies = confirmResult.getUser().getFamilies() != null && confirmResult.getUser().getFamilies().size() > 0;
        Log.d("successConfirm ", "successConfirm " + confirmResult);
        StatusLoading statusLoading = (isFirstNameInput && isLastNameInput && haveFamilies) ? StatusLoading.SUCCESS_LOGIN : StatusLoading.SUCCESS_REGISTRATION;
        statusLiveData.q(statusLoading);
        responseLiveData.q(confirmResult);
        // Runs after the status is posted, using the user id read from the preferences.
        userStore.identify(sessionManager.getUserId());
        // The stored value is sent only when present. It is cleared after a successful update, so
        // it goes out once. After a failure it stays stored for the next successful confirmation.
        if (sessionManager.getCio() !=null){
            updateUserCio();
        }
    }
    private void updateUserCio(){
        Log.d("hello", "updateUserCIOUseCase" + sessionManager.getCio());
        UpdateUserParametersCIO updateUserParametersCIO = new UpdateUserParametersCIO(sessionManager.getCio());
        // Update failures are only logged and never change statusLiveData.
        disposables.a(updateUserUseCase.execute(updateUserParametersCIO).K(schedulers.io()).B(schedulers.mainThread()).H(this::handleUpdateSuccess, throwable -> handleUpdateError(throwable)));
    }

    private void handleUpdateSuccess(e0_2 userResponse) {
        sessionManager.setCio(null);
        Log.d("response", "updateUserCIOUseCase" + userResponse);
    }
    private static void handleUpdateError(Throwable throwable){
        Log.d("throwable", "updateUserCIOUseCase " + throwable.getLocalizedMessage());
    }


    private d_2<c_2> startAction() {
        return new d_2<c_2>() {
            @Override
            public void accept( c_2 disposable) {
                onStart(disposable);
            }
        };
    }

    private d_2<ConfirmationResponse> successAction() {
        return new d_2<ConfirmationResponse>() {
            @Override
            public void accept(ConfirmationResponse confirmationResult) {
                handleSuccess(confirmationResult);
            }
        };
    }

    SingleLiveEvent<String> getMessageLiveData() {
        return messageLiveData;
    }

    v_2<StatusLoading> getStatusLiveData() {
        return statusLiveData;
    }

    /**
     * START is posted through startAction. Any failure ends in handleError with FAIL and a
     * message.
     */
    void confirm(ConfirmationParameters confirmParameters) {
        disposables.a(confirmUseCase.execute(confirmParameters)
                .K(schedulers.io())
                .B(schedulers.mainThread())
                .q(startAction())
                .H(successAction(), errorAction()));
    }

}
