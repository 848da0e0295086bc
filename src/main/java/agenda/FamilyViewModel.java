/*
 * Loads the user and family members for FamilyFragment and exposes them as LiveData. Each fetch
 * subscribes on the IO scheduler, delivers on the main scheduler and goes into one
 * CompositeDisposable. onUserReceived stores the first family's id, which the Realm live query for
 * families filters on, and publishes the user as a single event. Members come either from
 * GetFamilyMembers by a given family id or, in refreshMembers, from FetchFamilyMembers after a new
 * user fetch. Both paths store the list for getMembers, publish it and clear loading.
 */
package agenda;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.di3.ExecutorsModule;
import app.realm.livedata.GraphClient;
import app.tour.SingleLiveEvent;
import app.user.usecase.FetchUserUseCase;
import app.usecase.UserRequest;
import app.util.AppPreferences;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.evveria.app.data.user.model.Family;
import com.evveria.app.data.user.model.MemberFamily;
import com.evveria.app.data.user.model.User;

import io.reactivex.functions.Consumer;

import family.FetchFamilyMembers;
import family.GetFamilyMembers;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

public class FamilyViewModel extends ViewModel {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final ExecutorsModule schedulers;
    private final GetFamilyMembers familyService;
    private final FetchFamilyMembers memberService;
    private final FetchUserUseCase userService;
    private final MutableLiveData<List<MemberFamily>> membersLive = new MutableLiveData<>();
    private final MutableLiveData<User> userLive = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingLive = new MutableLiveData<>();
    private final GraphClient client;
    private final SingleLiveEvent<User> userLiveSource = new SingleLiveEvent<>();
    /**
     * Built once in the constructor. The query reads the familyId field, which is null until a
     * user with a family has been received.
     */
    private LiveData<List<Family>> familiesLive;
    /**
     * Last fetched member list, returned by getMembers; null until the first member fetch
     * succeeds.
     */
    private List<MemberFamily> families;
    AppPreferences selection;

    private String familyId;

    public FamilyViewModel(ExecutorsModule schedulers, GetFamilyMembers familyService, FetchFamilyMembers memberService, FetchUserUseCase userService, RealmConfiguration configuration) {
        this.schedulers = schedulers;
        this.familyService = familyService;
        this.memberService = memberService;
        this.userService = userService;
        client = new GraphClient.Builder().setConfiguration(configuration).build();
        familiesLive = client.liveQuery(this::queryFamilies);
    }

    private RealmQuery queryFamilies(Realm realm) {
        return realm.where(Family.class).equalTo("id", familyId);
    }

    /**
     * An empty family list leaves the previous familyId. A user whose features are null still
     * updates familyId but is not published, so the fragment's onUserLoaded does not run for it.
     */
    private void onUserReceived(final User user) {
        if (user.getFamilies() != null && user.getFamilies().size() > 0) {
            familyId = user.getFamilies().get(0).getId();
        }
        if (user.getFeatures() != null) {
            userLiveSource.setValue(user);
        }
    }

    private Consumer<User> userHandler() {
        return this::onUserReceived;
    }

    /**
     * Used with doOnSubscribe, so loading turns true when the subscription starts;
     * onMembersFetched and onError turn it back to false.
     */
    private Consumer<Disposable> onLoadingStarted() {
        return new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                loadingLive.setValue(true);
            }
        };
    }

    private Consumer<List<MemberFamily>> onMembersFetched() {
        return new Consumer<List<MemberFamily>>() {
            @Override
            public void accept(List<MemberFamily> familyList) {
                families = familyList;
                loadingLive.setValue(false);
                membersLive.setValue(families);
            }
        };
    }

    private Consumer<Throwable> onError() {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                loadingLive.setValue(false);
                Log.d("throwable", "throwable " + throwable.getMessage());
            }
        };
    }

    /**
     * Two steps: fetch the user, then fetch the members of its first family. A failed user fetch
     * is only logged and leaves loading unchanged.
     */
    void refreshMembers() {
        disposables.add(userService.execute(new UserRequest()).subscribeOn(schedulers.provideIoScheduler()).observeOn(schedulers.provideMainScheduler()).subscribe(
                user -> loadMembersForUser(user),
                throwable -> Log.d("throwable", "throwable " + throwable.getMessage())
        ));

    }

    void reloadUser() {
        disposables.add(userService.execute(new UserRequest()).subscribeOn(schedulers.provideIoScheduler()).observeOn(schedulers.provideMainScheduler()).doOnSubscribe(onLoadingStarted()).subscribe(
                userHandler(),
                onError()
        ));
    }

    /**
     * Does nothing when the user has no family or its first family id is empty, so membersLive
     * keeps its previous value.
     */
    private void loadMembersForUser(final User user) {
        final String familyId = user.getFamilies() != null && user.getFamilies().size() > 0 ? user.getFamilies().get(0).getId() : null;

        if (!TextUtils.isEmpty(familyId)) {
            disposables.add(memberService.execute(familyId).subscribeOn(schedulers.provideIoScheduler()).observeOn(schedulers.provideMainScheduler()).doOnSubscribe(onLoadingStarted()).subscribe(
                    onMembersFetched(),
                    onError()
            ));
        }
    }

    /**
     * Unlike reloadUser, this does not set loading; errors are only logged.
     */
    public void loadUser() {
        disposables.add(userService.execute(new UserRequest()).subscribeOn(schedulers.provideIoScheduler()).observeOn(schedulers.provideMainScheduler()).subscribe(userHandler(),
                throwable -> Log.d("throwable", "throwable " + throwable.getMessage())));
    }

    public List<MemberFamily> getMembers() {
        return families;
    }

    /**
     * Unlike refreshMembers, this trusts the caller's family id and sets loading from the start.
     */
    void fetchMembers(String familyId) {
        disposables.add(familyService.execute(familyId).subscribeOn(schedulers.provideIoScheduler()).observeOn(schedulers.provideMainScheduler()).doOnSubscribe(onLoadingStarted()).subscribe(
                onMembersFetched(),
                onError()
        ));
    }

    MutableLiveData<Boolean> getLoading() {
        return loadingLive;
    }

    MutableLiveData<List<MemberFamily>> getMembersLive() {
        return membersLive;
    }

    LiveData<List<Family>> getFamiliesLive() {
        return familiesLive;
    }

    SingleLiveEvent<User> getUserLive() {
        return userLiveSource;
    }
}
