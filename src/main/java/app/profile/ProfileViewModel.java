/*
 * Holds the profile screen's state and runs its three requests through BaseViewModel's execute
 * helpers. loadUser fills the user LiveData, and updateProfile fires a one-shot saved event.
 * changePhoneNumber posts the server's status text, or on failure an error message built by
 * ApiError. setVerifiedPhone edits the loaded User in place, and isPhoneChanged compares against
 * it. Before loadUser delivers a value, setVerifiedPhone only logs and isPhoneChanged returns
 * false.
 */
package app.profile;

import android.telephony.PhoneNumberUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.evveria.app.data.user.model.User;
import com.evveria.app.data.user.parameter.ChangePhoneNumberParameter;
import com.evveria.app.data.user.parameter.UserProfileParameters;
import com.evveria.app.data.user.response.StatusResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import app.tour.ApiError;
import app.tour.BaseViewModel;
import app.tour.SingleLiveEvent;
import app.user.usecase.FetchUserUseCase;
import app.user.usecase.GetUserUseCase;
import app.usecase.UserRequest;

import app.account.ChangePhoneUseCase;
import app.account.UserProfileUseCase;

public class ProfileViewModel extends BaseViewModel {

    /**
     * This event carries no value; it fires through call() each time a profile update succeeds.
     */
    private final SingleLiveEvent<Void> completionEvent = new SingleLiveEvent<>();
    private final MutableLiveData<User> userData = new MutableLiveData<>();
    private final SingleLiveEvent<Boolean> phoneChangedEvent = new SingleLiveEvent<>();
    /**
     * This holds the status text from a phone-change response and is exposed to the screen as
     * getPhoneVerification.
     */
    private final SingleLiveEvent<String> statusMessage = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();
    /** Messages for the screen's showMessage; none of this view model's requests posts one. */
    private final SingleLiveEvent<String> message = new SingleLiveEvent<>();

    private final UserProfileUseCase userProfileUseCase;
    private final GetUserUseCase userUseCase;
    private final FetchUserUseCase parametersUseCase;
    private final ChangePhoneUseCase changePhoneUseCase;

    public ProfileViewModel(
            UserProfileUseCase userProfileUseCase,
            GetUserUseCase userUseCase,
            FetchUserUseCase parametersUseCase,
            ChangePhoneUseCase changePhoneUseCase
    ) {
        this.userProfileUseCase = userProfileUseCase;
        this.userUseCase = userUseCase;
        this.parametersUseCase = parametersUseCase;
        this.changePhoneUseCase = changePhoneUseCase;
    }

    private void onStatusReceived(StatusResponse status) {
        // LiveData.setValue throws unless it runs on the main thread, so this callback must be
        // delivered there.
        this.statusMessage.setValue(status.getStatus());
    }

    private void onUserUpdated(User user) {
        // The updated User is discarded and userData is not refreshed, so observers of getUser
        // keep the previously loaded object.
        completionEvent.call();
    }

    private Consumer<User> userCallback() {
        return userData::setValue;
    }

    private Consumer<User> userUpdatedCallback() {
        return this::onUserUpdated;
    }

    private Consumer<StatusResponse> statusCallback() {
        return this::onStatusReceived;
    }

    private void onError(Throwable throwable) {
        // The throwable is turned into a displayable message by ApiError.from before being posted
        // as a one-shot event.
        errorMessage.setValue(ApiError.from(throwable).getMessage());
    }

    public SingleLiveEvent<String> getError() {
        return errorMessage;
    }

    public SingleLiveEvent<String> getPhoneVerification() {
        return statusMessage;
    }

    SingleLiveEvent<Boolean> getProfileEdited() {
        return phoneChangedEvent;
    }

    MutableLiveData<User> getUser() {
        return userData;
    }

    SingleLiveEvent<Void> getProfileSaved() {
        return completionEvent;
    }

    public void setVerifiedPhone(String mobilePhone) {
        // A null or empty number is ignored entirely, including the logging.
        if (mobilePhone != null && !mobilePhone.isEmpty()) {
            if (userData.getValue() != null) {
                // This mutates the User held by the LiveData without calling setValue, so
                // observers are not notified of the new number.
                userData.getValue().setMobilePhone(mobilePhone);
                Log.d("lvUser", "isPhoneWasChanged " + userData.getValue().getMobilePhone());
            }
            Log.d("phone", "isPhoneWasChanged " + mobilePhone);
        }
    }

    void changePhoneNumber(ChangePhoneNumberParameter phoneNumberParameter) {
        // Only this request passes an error handler. Failures from updateProfile and loadUser
        // never reach errorMessage.
        executeWithError(changePhoneUseCase.create(phoneNumberParameter), statusCallback(), this::onError);
    }

    void updateProfile(UserProfileParameters parameters) {
        execute(userProfileUseCase.create(parameters), userUpdatedCallback());

    }

    void loadUser(UserRequest request) {
        // The FetchUserUseCase result is what fills userData. The GetUserUseCase field is not used
        // by any request here.
        execute(parametersUseCase.create(request), userCallback());
    }

    String getPhoneNumber() {
        // This returns null until loadUser has delivered a user, which makes isPhoneChanged return
        // false.
        return userData.getValue() != null ? userData.getValue().getMobilePhone() : null;
    }

    // Only a non-empty edited number that differs from the stored one counts as a change
    boolean isPhoneChanged(String editPhone) {
        String phone = getPhoneNumber();
        // PhoneNumberUtils.compare treats numbers that differ only in formatting, such as spaces
        // or dashes, as equal. Such edits therefore do not count as a change.
        return phone != null && editPhone != null && !phone.isEmpty() && !editPhone.isEmpty() && !PhoneNumberUtils.compare(phone, editPhone);
    }

    SingleLiveEvent<String> getMessage() {
        return message;
    }

    /** Lets the screen hand its text-field streams to this view model's subscriptions. */
    @Override
    protected <T> void subscribe(Observable<T> observable, Consumer<T> onResult) {
        super.subscribe(observable, onResult);
    }
}
