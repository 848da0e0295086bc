/*
 * Drives the sign-up profile screen with four use cases run through BaseViewModel's
 * executeWithError. Results are exposed as LiveData: user and invitations keep their last value,
 * while family, message and the two Void signals are SingleLiveEvents that fire once per event.
 * After updateProfile saves, onProfileSaved picks one outcome from the saved user and the
 * invitations already loaded. loadFamily's result must therefore have arrived before the save
 * finishes for the invitation branch to be taken.
 */
package profile2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evveria.app.data.user.StatusLoading;
import com.evveria.app.data.user.model.Family;
import com.evveria.app.data.user.model.FamilyInvitation;
import com.evveria.app.data.user.model.User;
import com.evveria.app.data.user.parameter.UserProfileParameters;

import java.util.List;

import app.tour.ApiError;
import app.tour.BaseViewModel;
import app.tour.SingleLiveEvent;
import app.user.usecase.FetchUserUseCase;
import app.user.usecase.UpdateUserProfileUseCase;
import app.usecase.UserRequest;
import family.GetFamily;
import family.GetFamilyInvitation;

/**
 * The profile step of the sign-up. It loads the user and the family invitations, saves the profile,
 * and then says where the sign-up goes on: a user already in a family gets that family (the welcome),
 * a user with invitations the family choice (profileSaved), any other user a new family (saveResult).
 */
public class ProfileViewModel extends BaseViewModel {

    private final UpdateUserProfileUseCase updateProfile;
    private final FetchUserUseCase fetchUser;
    private final GetFamily getFamily;
    private final GetFamilyInvitation getFamilyInvitation;

    private final MutableLiveData<User> user = new MutableLiveData<>();
    private final MutableLiveData<List<FamilyInvitation>> invitations = new MutableLiveData<>();
    private final MutableLiveData<StatusLoading> loadingStatus = new MutableLiveData<>();
    private final SingleLiveEvent<Family> family = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> message = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> profileSaved = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> saveResult = new SingleLiveEvent<>();

    public ProfileViewModel(UpdateUserProfileUseCase updateProfile, FetchUserUseCase fetchUser, GetFamily getFamily,
                            GetFamilyInvitation getFamilyInvitation) {
        this.updateProfile = updateProfile;
        this.fetchUser = fetchUser;
        this.getFamily = getFamily;
        this.getFamilyInvitation = getFamilyInvitation;
    }

    /** The invitations to a family that wait for this user (GET /api/family-invitation/). */
    void loadFamily(UserRequest request) {
        executeWithError(getFamilyInvitation.execute(request), invitations::setValue, this::showError);
    }

    void refresh() {
        executeWithError(fetchUser.execute(new UserRequest()), user::setValue, this::showError);
    }

    void updateProfile(UserProfileParameters parameters) {
        // START is set before the request starts; either outcome overwrites it.
        loadingStatus.setValue(StatusLoading.START);
        executeWithError(updateProfile.execute(parameters), this::onProfileSaved, this::onSaveFailed);
    }

    private void onProfileSaved(User saved) {
        // SUCCESS_LOGIN is set before the family lookup, so it stays even if that lookup fails,
        // which only posts a message.
        loadingStatus.setValue(StatusLoading.SUCCESS_LOGIN);
        // For example, families A and B load family A only; no families with one invitation fires
        // profileSaved; no families with invitations null (not loaded or failed) or empty fires
        // saveResult.
        if (saved.getFamilies() != null && !saved.getFamilies().isEmpty()) {
            executeWithError(getFamily.execute(saved.getFamilies().get(0).getId()), family::setValue, this::showError);
        } else if (invitations.getValue() != null && !invitations.getValue().isEmpty()) {
            profileSaved.call();
        } else {
            saveResult.call();
        }
    }

    private void onSaveFailed(Throwable error) {
        loadingStatus.setValue(StatusLoading.FAIL);
        showError(error);
    }

    private void showError(Throwable error) {
        // Every failure of any use case passes through ApiError.from, and its message is what
        // observers of message receive.
        message.setValue(ApiError.from(error).getMessage());
    }

    LiveData<User> user() {
        return user;
    }

    LiveData<List<FamilyInvitation>> invitations() {
        return invitations;
    }

    LiveData<StatusLoading> loadingStatus() {
        return loadingStatus;
    }

    LiveData<Family> family() {
        return family;
    }

    LiveData<String> message() {
        return message;
    }

    LiveData<Void> profileSaved() {
        return profileSaved;
    }

    LiveData<Void> saveResult() {
        return saveResult;
    }
}
