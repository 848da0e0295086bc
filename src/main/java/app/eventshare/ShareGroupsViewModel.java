/*
 * Runs each use case on the io scheduler and delivers the result on the main scheduler into a
 * LiveData field the fragment observes. Group responses from both group loaders go through
 * filterEditableGroups before they are posted. The loading flag turns true when a group or family
 * request subscribes and false when it succeeds or fails. Every subscription is kept in
 * disposables.
 */
package app.eventshare;

import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.evveria.app.data.event.model.EventShare;
import com.evveria.app.data.event.parameter.PostParameterCreateEventShare;
import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.group.model.RoleMember;
import com.evveria.app.data.group.parameter.GetParametersListGroup;
import com.evveria.app.data.group.response.ResponseGroups;
import com.evveria.app.data.user.model.Family;
import com.evveria.app.data.user.model.User;

import io.reactivex.functions.Consumer;

import app.usecase.UserRequest;
import app.di3.ExecutorsModule;
import app.event.usecase.CreateEventShareUseCase;
import app.group.GetCacheListUseCase;
import app.group.LoadListUseCase;
import app.user.usecase.FetchUserUseCase;
import family.GetFamily;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads groups, the user, the family and share results. All outcomes reach the fragment through
 * the MutableLiveData fields.
 */
public class ShareGroupsViewModel extends ViewModel {

    /**
     * Collects the subscription of every request started here.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private final MutableLiveData<ResponseGroups> groupsLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<EventShare>> sharedEventsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    private final MutableLiveData<User> userLiveData = new MutableLiveData<>();
    private final MutableLiveData<Family> familyLiveData = new MutableLiveData<>();

    private final ExecutorsModule schedulers;
    private final LoadListUseCase groupsPageUseCase;
    private final GetCacheListUseCase eligibleGroupsUseCase;
    private final FetchUserUseCase userUseCase;
    private final GetFamily familyUseCase;
    private final CreateEventShareUseCase eventShareUseCase;
    /**
     * The last family received, stored alongside familyLiveData.
     */
    private Family family;

    public ShareGroupsViewModel(
            ExecutorsModule schedulers,
            LoadListUseCase groupsPageUseCase,
            GetCacheListUseCase eligibleGroupsUseCase,
            FetchUserUseCase userUseCase,
            GetFamily familyUseCase,
            CreateEventShareUseCase eventShareUseCase
    ) {
        this.schedulers = schedulers;
        this.groupsPageUseCase = groupsPageUseCase;
        this.eligibleGroupsUseCase = eligibleGroupsUseCase;
        this.userUseCase = userUseCase;
        this.familyUseCase = familyUseCase;
        this.eventShareUseCase = eventShareUseCase;
    }

    /**
     * Paged search; it shares its consumers with fetchEligibleGroups, so both post into
     * groupsLiveData.
     */
    void searchGroups(GetParametersListGroup parameters) {
        disposables.add(groupsPageUseCase.execute(parameters).subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(createLoadingStartConsumer())
                .subscribe(createGroupsConsumer(), createErrorConsumer())
        );
    }

    void fetchEligibleGroups(GetParametersListGroup parameters) {
        disposables.add(eligibleGroupsUseCase.execute(parameters).subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(createLoadingStartConsumer())
                .subscribe(createGroupsConsumer(), createErrorConsumer())
        );
    }

    /**
     * Unlike the group and family loads, this does not set the loading flag on subscribe.
     */
    public void loadUser() {
        disposables.add(
                userUseCase.execute(new UserRequest())
                        .subscribeOn(schedulers.provideIoScheduler())
                        .observeOn(schedulers.provideMainScheduler())
                        .subscribe(createUserConsumer(), createErrorConsumer())
        );
    }

    MutableLiveData<List<EventShare>> getSharedEventsLiveData() {
        return sharedEventsLiveData;
    }

    MutableLiveData<ResponseGroups> getGroupsLiveData() {
        return this.groupsLiveData;
    }

    MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    MutableLiveData<User> getUserLiveData() {
        return userLiveData;
    }

    void loadFamily(String familyId) {
        disposables.add(familyUseCase.execute(familyId)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(this.schedulers.provideMainScheduler())
                .doOnSubscribe(createLoadingStartConsumer())
                .subscribe(createFamilyConsumer(), createErrorConsumer())
        );
    }

    void shareEvent(PostParameterCreateEventShare groupIds, String eventId) {
        // The event id is set on the use case before execute, so each call must pass the id of the
        // event being shared.
        this.eventShareUseCase.setEventId(eventId);
        disposables.add(eventShareUseCase.execute(groupIds)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(this.schedulers.provideMainScheduler())
                .subscribe(createShareConsumer(), createErrorConsumer())
        );
    }

    private boolean canEditGroup(Group group) {
        // ADMIN may always edit; MEMBER may edit unless aclEditEvents is ADMIN; any other role
        // gets false. For example, a MEMBER in a group whose aclEditEvents is MEMBER passes.
        switch (RoleMember.enumOf(group.getUsersRole())) {
            case ADMIN:
                return true;
            case MEMBER:
                return !(RoleMember.enumOf(group.getAclEditEvents()) == RoleMember.ADMIN);
            default:
                return false;
        }
    }

    /**
     * The response is changed in place, its results replaced by the editable subset; for example,
     * five groups of which two fail canEditGroup leave three.
     */
    private ResponseGroups filterEditableGroups(ResponseGroups response) {
        List<Group> edittableGroups = new ArrayList<>();
        for (Group group : response.getList()) {
            if (canEditGroup(group)) {
                edittableGroups.add(group);
            }
        }
        response.setResults(edittableGroups);
        return response;
    }

    private Consumer<Throwable> createErrorConsumer() {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // An error only clears the loading flag and logs; no other LiveData changes, so
                // observers keep their last value.
                loadingLiveData.setValue(false);
                Log.d("throwable", "throwable " + throwable.getMessage());
            }
        };
    }



    private Consumer<ResponseGroups> createGroupsConsumer() {
        return new Consumer<ResponseGroups>() {
            @Override
            public void accept(ResponseGroups groups) {
                // Loading is cleared before the filtered groups are posted.
                loadingLiveData.setValue(false);
                groupsLiveData.setValue(filterEditableGroups(groups));
            }
        };
    }

    private Consumer<User> createUserConsumer() {
        return this::handleUser;
    }

    private Consumer<Family> createFamilyConsumer() {
        return this::handleFamily;
    }

    private void handleFamily(Family family) {
        loadingLiveData.setValue(Boolean.FALSE);
        familyLiveData.setValue(family);
        this.family = family;
    }

    private void handleUser(User user) {
        // A user whose features are null is not posted, so the fragment never loads a family for
        // it.
        if (user.getFeatures() != null) {
            userLiveData.setValue(user);
        }
    }

    private Consumer<Disposable> createLoadingStartConsumer() {
        return new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                loadingLiveData.setValue(true);
            }
        };
    }

    private Consumer<List<EventShare>> createShareConsumer() {
        // Share results are posted unchanged.
        return sharedEventsLiveData::setValue;
    }
}
