/*
 * Loads the user, the user's family and pages of groups through use cases. Each runs on the IO
 * scheduler and delivers on the main scheduler into LiveData that the fragment observes. The
 * groups and family loads set the loading flag to true on subscribe and to false when their result
 * or error arrives. The user load clears the flag only on error. The last loaded family is also
 * kept in a field, so getFamily can return it directly. All subscriptions are collected in one
 * CompositeDisposable.
 */
package group2;

import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.evveria.app.data.group.parameter.GetParametersListGroup;
import com.evveria.app.data.group.response.ResponseGroups;
import com.evveria.app.data.user.model.Family;
import com.evveria.app.data.user.model.User;

import io.reactivex.functions.Consumer;

import app.di3.ExecutorsModule;

import java.util.ArrayList;

import app.group.LoadListUseCase;
import app.group.GetCacheListUseCase;

import app.user.usecase.FetchUserUseCase;

import family.GetFamily;

import app.usecase.UserRequest;

public class GroupViewModel extends ViewModel {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final ExecutorsModule schedulers;
    private final LoadListUseCase groupsRepository;
    private final GetCacheListUseCase familyRepository;
    /**
     * Called by loadUser with a new UserRequest.
     */
    private final FetchUserUseCase preferenceRepository;
    /**
     * Called by loadFamily with a family id.
     */
    private final GetFamily userRepository;
    private final MutableLiveData<ResponseGroups> groupsLiveData = new MutableLiveData<>();
    /**
     * One flag serves both loads. If groups and family run at the same time, whichever finishes
     * first sets it to false.
     */
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    private final MutableLiveData<User> userLiveData = new MutableLiveData<>();
    private final MutableLiveData<Family> familyLiveData = new MutableLiveData<>();

    /**
     * Copy of the last family delivered, read directly by getFamily; null until loadFamily
     * succeeds.
     */
    private Family family;

    public GroupViewModel(ExecutorsModule schedulers,
                          LoadListUseCase groupsRepository,
                          GetCacheListUseCase familyRepository,
                          FetchUserUseCase preferenceRepository,
                          GetFamily userRepository) {
        this.schedulers = schedulers;
        this.groupsRepository = groupsRepository;
        this.familyRepository = familyRepository;
        this.preferenceRepository = preferenceRepository;
        this.userRepository = userRepository;
    }

    /**
     * Serves as the error handler for all three loads, not only the family one. It clears the
     * loading flag and logs the message, and nothing reaches the data LiveData.
     */
    private Consumer<Throwable> familyErrorHandler() {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                loadingLiveData.setValue(false);
                Log.d("throwable", "throwable " + throwable.getMessage());
            }
        };
    }

    private Consumer<Family> familyHandler() {
        return this::onFamilyLoaded;
    }

    /**
     * Clears the loading flag before publishing, so the spinner stops before the list updates.
     */
    private Consumer<ResponseGroups> groupsHandler() {
        return new Consumer<ResponseGroups>() {
            @Override
            public void accept(ResponseGroups responseGroups) {
                loadingLiveData.setValue(false);
                groupsLiveData.setValue(responseGroups);
            }
        };
    }

    private Consumer<User> userHandler() {
        return this::onUserLoaded;
    }

    /**
     * Publishes first and stores the field afterwards. An observer that calls getFamily during
     * setValue still sees the previous family.
     */
    private void onFamilyLoaded(Family family) {
        loadingLiveData.setValue(false);
        familyLiveData.setValue(family);
        this.family = family;
    }

    /**
     * A user without features is dropped, so the fragment never receives it and never requests the
     * family.
     */
    private void onUserLoaded(User user) {
        if (user.getFeatures() != null) {
            userLiveData.setValue(user);
        }
    }

    /**
     * In loadGroups and loadFamily this sits below subscribeOn, so it runs on the subscribing
     * thread rather than the IO thread. That keeps setValue on the caller's thread.
     */
    private Consumer<Disposable> loadingStartHandler() {
        return new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                loadingLiveData.setValue(true);
            }
        };
    }

    /**
     * No doOnSubscribe here, so loading the user does not turn the spinner on.
     */
    public void loadUser() {
        disposables.add(preferenceRepository.execute(new UserRequest())
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .subscribe(userHandler(), familyErrorHandler())
        );
    }

    public Family getFamily() {
        return family;
    }

    /**
     * These package-private getters give the fragment in the same package the MutableLiveData
     * itself.
     */
    MutableLiveData<ResponseGroups> getGroups() {
        return groupsLiveData;
    }

    void loadGroups(GetParametersListGroup params) {
        // Sets the four fields the request asks for on the given parameters object, which belongs
        // to the caller.
        ArrayList<String> fields = new ArrayList<>();
        fields.add("name");
        fields.add("id");
        fields.add("users_role");
        fields.add("acl_edit_events");
        params.setFields(fields);

        disposables.add(groupsRepository.execute(params)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(loadingStartHandler())
                .subscribe(groupsHandler(), familyErrorHandler())
        );
    }

    MutableLiveData<Boolean> getLoading() {
        return loadingLiveData;
    }

    MutableLiveData<Family> getFamilyLiveData() {
        return familyLiveData;
    }

    MutableLiveData<User> getUserLiveData() {
        return userLiveData;
    }

    /**
     * The result goes to familyLiveData and to the family field through onFamilyLoaded.
     */
    void loadFamily(String familyId) {
        disposables.add(userRepository.execute(familyId)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(loadingStartHandler())
                .subscribe(familyHandler(), familyErrorHandler())
        );
    }
}
