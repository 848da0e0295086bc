package group2;

import android.util.Log;

import androidx.lifecycle.k0_2;
import androidx.lifecycle.v_2;

import bl.b_2;
import bl.c_2;

import com.evveria.app.data.group.parameter.GetParametersListGroup;
import com.evveria.app.data.group.response.ResponseGroups;
import com.evveria.app.data.user.model.Family;
import com.evveria.app.data.user.model.User;

import dl.d_2;

import app.di3.ExecutorsModule;

import java.util.ArrayList;

import app.group.LoadListUseCase;
import app.group.GetCacheListUseCase;

import app.user.usecase.FetchUserUseCase;

import family.GetFamily;

import app.usecase.UserRequest;

/**
 * Backs GroupListFragment. The field names don't follow their types: preferenceRepository fetches
 * the user and userRepository fetches the family.
 */
public class GroupViewModel extends k0_2 {

    private final b_2 disposables = new b_2();
    private final ExecutorsModule api;
    private final LoadListUseCase groupsRepository;
    private final GetCacheListUseCase familyRepository;
    private final FetchUserUseCase preferenceRepository;
    private final GetFamily userRepository;
    private final v_2<ResponseGroups> groupsLiveData = new v_2<>();
    private final v_2<Boolean> loadingLiveData = new v_2<>();
    private final v_2<User> userLiveData = new v_2<>();
    private final v_2<Family> familyLiveData = new v_2<>();

    /**
     * Last loaded family, returned by getFamily. It stays null until loadFamily succeeds.
     */
    private Family family;

    public GroupViewModel(ExecutorsModule api,
                          LoadListUseCase groupsRepository,
                          GetCacheListUseCase familyRepository,
                          FetchUserUseCase preferenceRepository,
                          GetFamily userRepository) {
        this.api = api;
        this.groupsRepository = groupsRepository;
        this.familyRepository = familyRepository;
        this.preferenceRepository = preferenceRepository;
        this.userRepository = userRepository;
    }

    /**
     * Shared by all three loads. It only clears the loading flag and logs, and no error reaches
     * the view.
     */
    private d_2<Throwable> familyErrorHandler() {
        return new d_2<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                loadingLiveData.q(false);
                Log.d("throwable", "throwable " + throwable.getMessage());
            }
        };
    }

    private d_2<Family> familyHandler() {
        return this::onFamilyLoaded;
    }

    private d_2<ResponseGroups> groupsHandler() {
        return new d_2<ResponseGroups>() {
            @Override
            public void accept(ResponseGroups responseGroups) {
                loadingLiveData.q(false);
                groupsLiveData.q(responseGroups);
            }
        };
    }

    private d_2<User> userHandler() {
        return this::onUserLoaded;
    }

    private void onFamilyLoaded(Family family) {
        loadingLiveData.q(false);
        familyLiveData.q(family);
        this.family = family;
    }

    private void onUserLoaded(User user) {
        // A user with no features is dropped, so observers never see it and no family load
        // follows.
        if (user.getFeatures() != null) {
            userLiveData.q(user);
        }
    }

    /**
     * Sets the loading flag to true. Every success and error handler here sets it back to false.
     */
    private d_2<c_2> loadingStartHandler() {
        return new d_2<c_2>() {
            @Override
            public void accept(c_2 disposable) {
                loadingLiveData.q(true);
            }
        };
    }

    public void loadUser() {
        disposables.a(preferenceRepository.execute(new UserRequest())
                .K(api.provideMainScheduler())
                .B(api.provideComputationScheduler())
                .H(userHandler(), familyErrorHandler())
        );
    }

    public Family getFamily() {
        return family;
    }

    v_2<ResponseGroups> getGroups() {
        return groupsLiveData;
    }

    void loadGroups(GetParametersListGroup params) {
        // Replaces the field list on the caller's params object with these four names.
        ArrayList<String> fields = new ArrayList<>();
        fields.add("name");
        fields.add("id");
        fields.add("users_role");
        fields.add("acl_edit_events");
        params.setFields(fields);

        disposables.a(groupsRepository.execute(params)
                .K(api.provideMainScheduler())
                .B(api.provideComputationScheduler())
                .q(loadingStartHandler())
                .H(groupsHandler(), familyErrorHandler())
        );
    }

    v_2<Boolean> getLoading() {
        return loadingLiveData;
    }

    v_2<Family> getFamilyLiveData() {
        return familyLiveData;
    }

    v_2<User> getUserLiveData() {
        return userLiveData;
    }

    void loadFamily(String familyId) {
        disposables.a(userRepository.execute(familyId)
                .K(api.provideMainScheduler())
                .B(api.provideComputationScheduler())
                .q(loadingStartHandler())
                .H(familyHandler(), familyErrorHandler())
        );
    }
}
