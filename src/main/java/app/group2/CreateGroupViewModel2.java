/*
 * Holds the state of the group creation screen and runs its requests on the IO scheduler,
 * delivering results on the main scheduler. Loading families takes two steps: FetchUserUseCase
 * returns the user, then GetFamily fetches that user's first family. The current user is loaded
 * separately through GetUserUseCase, and createGroup sends a PostParameterCreateGroup through
 * CreateGroupUseCase. Results reach the fragment through LiveData and SingleLiveEvent fields, and
 * every request's failure goes through one error handler that posts a message and ends loading.
 * All subscriptions are added to one CompositeDisposable.
 */
package app.group2;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.di3.ExecutorsModule;

import app.group.CreateGroupUseCase;

import app.tour.ApiError;
import app.tour.SingleLiveEvent;

import app.usecase.UserRequest;

import app.user.usecase.FetchUserUseCase;
import app.user.usecase.GetUserUseCase;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.group.parameter.PostParameterCreateGroup;
import com.evveria.app.data.user.model.Family;
import com.evveria.app.data.user.model.FamilyInfo;
import com.evveria.app.data.user.model.User;
import com.evveria.app.ui.places.model.PlaceResult;

import io.reactivex.functions.Consumer;

import family.GetFamily;

@Deprecated
public class CreateGroupViewModel2 extends ViewModel {
    private final ExecutorsModule schedulers;
    private final CreateGroupUseCase groupsRepository;
    private final GetFamily familyRepository;
    private final GetUserUseCase userRepository;
    private final FetchUserUseCase placesRepository;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set true when a family or create request is subscribed; set false on success, on error, or
     * when there is no family to load.
     */
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    private final SingleLiveEvent<Void> completedLiveData = new SingleLiveEvent<>();
    private final SingleLiveEvent<Group> groupLiveData = new SingleLiveEvent<>();
    private final SingleLiveEvent<Family> familyLiveData = new SingleLiveEvent<>();
    private final SingleLiveEvent<User> userLiveData = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> messageLiveData = new SingleLiveEvent<>();
    /**
     * Set from the places result and read by submitGroup; null while no place has been chosen.
     */
    private PlaceResult selectedPlace;

    public CreateGroupViewModel2(ExecutorsModule schedulers,
                                 CreateGroupUseCase groupsRepository,
                                 GetFamily familyRepository,
                                 GetUserUseCase userRepository,
                                 FetchUserUseCase placesRepository) {
        this.schedulers = schedulers;
        this.groupsRepository = groupsRepository;
        this.familyRepository = familyRepository;
        this.userRepository = userRepository;
        this.placesRepository = placesRepository;
    }

    /**
     * Prefixes the title when one is present, so title "Network" and message "Timeout" become
     * "Network: Timeout"; with an empty title only the message is posted.
     */
    private Consumer<Throwable> errorHandler() {
        return e -> {
            ApiError e1 = ApiError.fromThrowable(e);
            String message = e1.getMessage();
            if (!TextUtils.isEmpty(e1.getTitle())) {
                message = e1.getTitle() + ": " + message;
            }
            messageLiveData.setValue(message);
            loadingLiveData.setValue(false);
        };
    }

    private Consumer<Family> familyHandler() {
        return f -> {
            loadingLiveData.setValue(false);
            familyLiveData.setValue(f);
        };
    }

    private Consumer<User> userHandler() {
        return this::loadFamilyInfo;
    }

    private Consumer<Disposable> loadingStartedHandler() {
        return d -> loadingLiveData.setValue(true);
    }

    private Consumer<Group> groupHandler() {
        return g -> {
            loadingLiveData.setValue(false);
            groupLiveData.setValue(g);
        };
    }

    /**
     * Only the user's first family is loaded. A null or empty family list starts no request, so no
     * family event is sent and loading ends.
     */
    private void loadFamilyInfo(User user) {
        if (user.getFamilies() != null && user.getFamilies().size() > 0) {
            String familyId = ((FamilyInfo) user.getFamilies().get(0)).getId();
            // doOnSubscribe sets loading true again, so the flag stays true from the user request
            // until the family or an error arrives.
            disposables.add(
                    familyRepository.execute(familyId)
                            .subscribeOn(schedulers.provideIoScheduler())
                            .observeOn(schedulers.provideMainScheduler())
                            .doOnSubscribe(loadingStartedHandler())
                            .subscribe(familyHandler(), errorHandler())
            );
        } else {
            loadingLiveData.setValue(false);
        }
    }

    /**
     * Loading turns true on subscribe and false when the created group or an error arrives; each
     * call starts a new request, so two calls send two groups.
     */
    void createGroup(PostParameterCreateGroup group) {
        disposables.add(
                groupsRepository.execute(group)
                        .subscribeOn(schedulers.provideIoScheduler())
                        .observeOn(schedulers.provideMainScheduler())
                        .doOnSubscribe(loadingStartedHandler())
                        .subscribe(groupHandler(), errorHandler())
        );
    }

    SingleLiveEvent<String> getMessage() {
        return messageLiveData;
    }

    public PlaceResult getSelectedPlace() {
        return selectedPlace;
    }

    /**
     * Has no doOnSubscribe, so this request never turns loading on, though its error still sets it
     * false.
     */
    void loadCurrentUser() {
        disposables.add(
                userRepository.execute(new UserRequest())
                        .subscribeOn(schedulers.provideIoScheduler())
                        .observeOn(schedulers.provideMainScheduler())
                        .subscribe(userLoadedHandler(), errorHandler())
        );
    }

    private Consumer<User> userLoadedHandler() {
        return this::onUserLoaded;
    }

    /**
     * Only non-null users are posted, so the fragment's preselection never receives null.
     */
    private void onUserLoaded(User user) {
        if (user != null) {
            userLiveData.setValue(user);
        }
    }

    MutableLiveData<Boolean> getLoading() {
        return loadingLiveData;
    }

    public SingleLiveEvent<Group> getGroup() {
        return groupLiveData;
    }

    SingleLiveEvent<Family> getFamily() {
        return familyLiveData;
    }

    SingleLiveEvent<User> getUser() {
        return userLiveData;
    }

    /**
     * First step of the family load: the user fetched here goes to loadFamilyInfo through
     * userHandler.
     */
    void loadFamilies() {
        disposables.add(
                placesRepository.execute(new UserRequest())
                        .subscribeOn(schedulers.provideIoScheduler())
                        .observeOn(schedulers.provideMainScheduler())
                        .doOnSubscribe(loadingStartedHandler())
                        .subscribe(userHandler(), errorHandler())
        );
    }

    public void setSelectedPlace(PlaceResult placeResult) {
        this.selectedPlace = placeResult;
    }
}
