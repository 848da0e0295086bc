/*
 * Holds the state of the confirmation screen: changePhoneNumber and validateCode send requests
 * through two UserRepository instances. Both requests pass through execute, which sets the loading
 * event and sends success to a status event and failure to the error event. The events are
 * SingleLiveEvent instances, and the fragment sees them only as read-only LiveData.
 */
package app.confirmation;

import androidx.lifecycle.LiveData;

import com.evveria.app.data.user.parameter.ChangePhoneNumberParameter;
import com.evveria.app.data.user.parameter.ValidatePhoneNumberParameters;
import com.evveria.app.data.user.response.StatusResponse;
import app.tour.ApiError;
import app.tour.BaseViewModel;
import app.tour.SingleLiveEvent;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import com.evveria.app.data.user.UserRepository;

public class ConfirmationCodeViewModel extends BaseViewModel {

    /**
     * Used only by changePhoneNumber; codeService below is used only by validateCode.
     */
    private final UserRepository phoneService;
    private final UserRepository codeService;
    private final SingleLiveEvent<String> phoneChangeStatus = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> codeValidationStatus = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> message = new SingleLiveEvent<>();
    private final SingleLiveEvent<ApiError> error = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> loading = new SingleLiveEvent<>();

    public ConfirmationCodeViewModel(UserRepository phoneService, UserRepository codeService) {
        this.phoneService = phoneService;
        this.codeService = codeService;
    }

    private void onPhoneChangeResponse(final StatusResponse response) {
        // The status text becomes a one-shot event, which the fragment shows as the code-sent
        // dialog.
        phoneChangeStatus.setValue(response.getStatus());
    }

    private void onCodeValidationResponse(final StatusResponse response) {
        // The fragment's new-number dialog opens on this event.
        codeValidationStatus.setValue(response.getStatus());
    }

    private Consumer<StatusResponse> phoneChangeCallback() {
        return this::onPhoneChangeResponse;
    }

    private Consumer<StatusResponse> codeValidationCallback() {
        return this::onCodeValidationResponse;
    }

    void validateCode(ValidatePhoneNumberParameters params) {
        execute(codeService.validatePhoneNumber(params), codeValidationCallback());
    }

    void changePhoneNumber(ChangePhoneNumberParameter parameter) {
        execute(phoneService.changePhoneNumber(parameter), phoneChangeCallback());
    }

    /**
     * Only null and the empty string fail: "" is rejected, while " " passes because the text is
     * not trimmed.
     */
    boolean isCodeValid(String code) {
        return code != null && !code.isEmpty();
    }

    LiveData<String> getCodeValidationStatus() {
        return codeValidationStatus;
    }

    LiveData<String> getPhoneChangeStatus() {
        return phoneChangeStatus;
    }

    /**
     * Each request shows the loading state while it runs; a failure (a wrong code, an unknown
     * number) goes to the error event as the server's message.
     */
    @Override
    protected <T> void execute(Observable<T> observable, Consumer<T> onResult) {
        // setValue must run on the main thread, so execute must be called from it. The reset
        // inside doFinally uses postValue, which works from whichever thread the stream ends on,
        // and it runs after both success and error.
        loading.setValue(true);
        executeWithError(observable.doFinally(() -> loading.postValue(false)), onResult,
                throwable -> error.setValue(ApiError.from(throwable)));
    }

    LiveData<String> getMessage() {
        return message;
    }

    LiveData<ApiError> getError() {
        return error;
    }

    LiveData<Boolean> isLoading() {
        return loading;
    }
}
