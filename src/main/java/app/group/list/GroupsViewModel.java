/*
 * Loads group lists for the group list screen and publishes results, loading state and a fallback
 * signal through LiveData. Both load methods run a use case on the IO scheduler, deliver on the
 * main scheduler, set loading to true on subscribe, and on success post the response to groups and
 * clear loading. Errors clear loading as well and may flip fallbackMode. Each subscription is kept
 * in a CompositeDisposable.
 */
package app.group.list;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.group.parameter.GetParametersListGroup;
import com.evveria.app.data.group.response.ResponseGroups;

import io.reactivex.functions.Consumer;

import app.di3.ExecutorsModule;
import app.group.GetCacheGroupDetailsUseCase;
import app.group.GetCacheListUseCase;
import app.group.LoadListUseCase;
import app.user.usecase.FetchUserUseCase;

import java.util.ArrayList;

public class GroupsViewModel extends ViewModel {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final MutableLiveData<ResponseGroups> groups = new MutableLiveData<>();
    private final MutableLiveData<Group> group = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Starts at false so handleError can negate its value without a null check; each flip is a new
     * emission that observers receive.
     */
    private final MutableLiveData<Boolean> fallbackMode = new MutableLiveData<>(false);
    private final MutableLiveData<ArrayList<String>> fieldNames = new MutableLiveData<>();
    private final ExecutorsModule schedulers;

    private final LoadListUseCase groupsRepository;
    private final GetCacheListUseCase groupsService;
    private final FetchUserUseCase analyticsTracker;
    private final GetCacheGroupDetailsUseCase configRepository;

    public GroupsViewModel(ExecutorsModule schedulers,
                           LoadListUseCase groupsRepository,
                           GetCacheListUseCase groupsService,
                           FetchUserUseCase analyticsTracker,
                           GetCacheGroupDetailsUseCase configRepository) {
        this.schedulers = schedulers;
        this.groupsRepository = groupsRepository;

        this.groupsService = groupsService;
        this.analyticsTracker = analyticsTracker;
        this.configRepository = configRepository;
    }

    private Consumer<Throwable> createErrorHandler() {
        return this::handleError;
    }

    /**
     * Only an error whose message contains that JSON shape mismatch text flips the flag, so
     * repeated matches alternate it false, true, false; every error clears loading and is logged.
     */
    private void handleError(Throwable throwable) {
        String message = throwable.getMessage();
        if (message != null && message.contains("Expected BEGIN_OBJECT but was BEGIN_ARRAY")) {
            fallbackMode.setValue(!fallbackMode.getValue());
        }
        loading.setValue(false);
        Log.d("throwable", "throwable " + throwable.getMessage());
    }

    private void handleLoadingStart(Disposable disposable) {
        loading.setValue(true);
    }

    private void handleGroups(ResponseGroups groups) {
        this.groups.setValue(groups);
        loading.setValue(false);
    }

    private Consumer<Disposable> createStartHandler() {
        return this::handleLoadingStart;
    }

    private Consumer<ResponseGroups> createSuccessHandler() {
        return this::handleGroups;
    }

    /**
     * Uses the cached-list use case and sends the parameters exactly as given.
     */
    void loadGroups(GetParametersListGroup parametersListGroup) {
        disposables.add(
                groupsService.execute(parametersListGroup)
                        .subscribeOn(schedulers.provideIoScheduler())
                        .observeOn(schedulers.provideMainScheduler())
                        .doOnSubscribe(createStartHandler())
                        .subscribe(createSuccessHandler(), createErrorHandler())
        );
    }

    /**
     * Hands out the mutable LiveData itself, so code in this package could also post to it.
     */
    MutableLiveData<ResponseGroups> getGroups() {
        return groups;
    }

    /**
     * Sets a fixed list of 19 response field names on the caller's parameters object, then runs
     * the list-loading use case with the same start, success and error handling as loadGroups.
     */
    void loadGroupsWithFields(GetParametersListGroup parametersListGroup) {
        final ArrayList<String> fields = new ArrayList<>();
        fields.add("id");
        fields.add("name");
        fields.add("city");
        fields.add("image");
        fields.add("invitation_code");
        fields.add("user_is_subscribed");
        fields.add("join_url");
        fields.add("is_new");
        fields.add("last_update");
        fields.add("note");
        fields.add("users_role");
        fields.add("acl_edit_events");
        fields.add("acl_edit_group_info");
        fields.add("users");
        fields.add("statistic_event_name");
        fields.add("disable_comments");
        fields.add("disable_notifications");
        fields.add("events_count");
        fields.add("members_count");

        parametersListGroup.setFields(fields);

        disposables.add(
                groupsRepository.execute(parametersListGroup)
                        .subscribeOn(schedulers.provideIoScheduler())
                        .observeOn(schedulers.provideMainScheduler())
                        .doOnSubscribe(createStartHandler())
                        .subscribe(createSuccessHandler(), createErrorHandler())
        );
    }

    MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    MutableLiveData<Boolean> getFallbackMode() {
        return fallbackMode;
    }


}
