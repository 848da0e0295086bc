/*
 * Runs group searches and the guest group open for the public-group search screen, publishing
 * results through SingleLiveEvent fields the fragment observes. Each request runs its use case on
 * the IO scheduler and delivers on the main scheduler. It sets loading when subscribed and clears
 * it on success or error. Results of searchGroups go to moreResult, exposed as getMoreGroups,
 * while results of searchMoreGroups go to searchResult, exposed as getSearchGroups. Every
 * subscription is kept in one CompositeDisposable that onCleared clears.
 */
package groupsearch;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.group.parameter.GetParametersSearchGroup;
import com.evveria.app.data.group.response.ResponseGroups;

import io.reactivex.functions.Consumer;

import app.di3.ExecutorsModule;
import app.group.SaveGroupUseCase;
import app.group.SearchGroupsUseCase;
import app.tour.ApiError;
import app.tour.SingleLiveEvent;
import app.util.DistanceFormatter;

public class SearchPublicGroupsViewModel extends ViewModel {

    @NonNull
    private final CompositeDisposable disposables = new CompositeDisposable();

    @NonNull
    private final SearchGroupsUseCase groupsRepository;
    @NonNull
    private final DistanceFormatter repository;
    @NonNull
    private final SaveGroupUseCase groupDetailRepository;

    @NonNull
    private final ExecutorsModule scheduler;


    @NonNull
    private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();

    @NonNull
    private final SingleLiveEvent<Boolean> loading = new SingleLiveEvent<>();

    @NonNull
    private final SingleLiveEvent<Group> selectedGroup = new SingleLiveEvent<>();

    @NonNull
    private final SingleLiveEvent<ResponseGroups> searchResult = new SingleLiveEvent<>();

    @NonNull
    private final SingleLiveEvent<ResponseGroups> moreResult = new SingleLiveEvent<>();

    public SearchPublicGroupsViewModel(@NonNull final ExecutorsModule scheduler,
                                       @NonNull final SearchGroupsUseCase groupsRepository,
                                       @NonNull final DistanceFormatter repository,
                                       @NonNull final SaveGroupUseCase groupDetailRepository) {
        this.scheduler = scheduler;
        this.groupsRepository = groupsRepository;
        this.repository = repository;
        this.groupDetailRepository = groupDetailRepository;
    }

    private Consumer<Throwable> createErrorListener() {
        return err -> onError(err);
    }

    private Consumer<ResponseGroups> createGroupsListener() {
        return response -> onGroupsLoaded(response);
    }

    private Consumer<Group> createGroupListener() {
        return group -> onGroupLoaded(group);
    }

    private Consumer<ResponseGroups> createMoreGroupsListener() {
        return response -> onMoreGroupsLoaded(response);
    }


    /**
     * ApiError.from turns any failure into a message, so all three requests report through the
     * single errorMessage event.
     */
    private void onError(final Throwable throwable) {
        loading.setValue(Boolean.FALSE);
        final ApiError error = ApiError.from(throwable);
        errorMessage.setValue(error.getMessage());
    }

    /**
     * Fed by searchGroups. Posting to moreResult is what routes nearby results to the fragment's
     * onMoreGroupsLoaded.
     */
    private void onGroupsLoaded(final ResponseGroups groups) {
        loading.setValue(Boolean.FALSE);
        moreResult.setValue(groups);

    }

    private void onGroupLoaded(final Group group) {
        loading.setValue(Boolean.FALSE);
        selectedGroup.setValue(group);

    }

    /**
     * Fed by searchMoreGroups; searchResult reaches the fragment's onGroupsLoaded.
     */
    private void onMoreGroupsLoaded(final ResponseGroups groups) {
        loading.setValue(Boolean.FALSE);
        searchResult.setValue(groups);
    }

    /**
     * The Disposable is not read; subscribing alone marks the start of a request.
     */
    private void onLoadingStarted(Disposable d) {
        loading.setValue(Boolean.TRUE);
    }

    private Consumer<Disposable> createLoadingListener() {
        return (d) -> onLoadingStarted(d);
    }

    SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }

    SingleLiveEvent<ResponseGroups> getMoreGroups() {
        return moreResult;
    }

    public SingleLiveEvent<Group> getSelectedGroup() {
        return selectedGroup;
    }

    SingleLiveEvent<ResponseGroups> getSearchGroups() {
        return searchResult;
    }

    /**
     * Each call adds its own subscription while earlier searches stay active, so each posts its
     * result when it completes.
     */
    void searchGroups(GetParametersSearchGroup params) {
        disposables.add(groupsRepository.execute(params)
                .subscribeOn(scheduler.provideIoScheduler())
                .observeOn(scheduler.provideMainScheduler())
                .doOnSubscribe(createLoadingListener())
                .subscribe(createGroupsListener(), createErrorListener()));
    }

    void searchMoreGroups(GetParametersSearchGroup params) {
        disposables.add(groupsRepository.execute(params)
                .subscribeOn(scheduler.provideIoScheduler())
                .observeOn(scheduler.provideMainScheduler())
                .doOnSubscribe(createLoadingListener())
                .subscribe(createMoreGroupsListener(), createErrorListener()));

    }

    /**
     * Runs SaveGroupUseCase with the group the fragment passes for guest roles and posts the group
     * it emits to selectedGroup. The fragment turns that into navigation to the details screen.
     */
    void openGroup(final Group group) {

        disposables.add(groupDetailRepository.execute(group)
                .subscribeOn(scheduler.provideIoScheduler())
                .observeOn(scheduler.provideMainScheduler())
                .doOnSubscribe(createLoadingListener())
                .subscribe(createGroupListener(), createErrorListener()));
    }

    /**
     * Clearing disposes in-flight requests so no callback posts to these events after the
     * ViewModel is gone.
     */
    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
