/*
 * Loads one group through the cached-details use case and publishes it on groupLiveData, with
 * failures signalled on errorEvents. The fragment observes both getters and then calls fetchGroup.
 * Work runs on the IO scheduler and handlers run on the main scheduler, where LiveData setValue is
 * allowed.
 */
package app.groupinvite;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.di3.ExecutorsModule;
import app.group.GetCacheGroupDetailsUseCase;
import app.tour.SingleLiveEvent;

import io.reactivex.disposables.CompositeDisposable;

import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.group.parameter.GetParametersGroup;

public class GroupViewModel extends ViewModel {

    private final ExecutorsModule schedulers;
    private final GetCacheGroupDetailsUseCase groupRepository;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final MutableLiveData<Group> groupLiveData = new MutableLiveData<>();
    private final SingleLiveEvent<Void> errorEventsHolder = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> errorEvents = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    public GroupViewModel(ExecutorsModule schedulers, GetCacheGroupDetailsUseCase getGroupDetailsUseCase) {
        this.schedulers = schedulers;
        groupRepository = getGroupDetailsUseCase;
    }

    SingleLiveEvent<String> getErrorEvents() {
        return errorEvents;
    }

    MutableLiveData<Group> getGroupLiveData() {
        return groupLiveData;
    }

    /**
     * Each call adds a new subscription to disposables, so repeated calls run side by side and
     * each result is posted. doOnSubscribe sits below subscribeOn, so it runs on the thread
     * calling fetchGroup.
     */
    void fetchGroup(GetParametersGroup parameters) {
        disposables.add(groupRepository.execute(parameters)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(loadingHandler())
                .subscribe(groupHandler(), errorHandler()));
    }

    /**
     * Clears the loading flag, then signals errorEvents through call(); the throwable's details
     * are not passed on.
     */
    private io.reactivex.functions.Consumer<Throwable> errorHandler() {
        return (throwable) -> {
            loadingLiveData.setValue(false);
            errorEvents.call();
        };
    }

    private io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable> loadingHandler() {
        return (disposable) -> loadingLiveData.setValue(true);
    }

    /**
     * Loading is cleared before the group is posted, so observers see the group after loading has
     * ended.
     */
    private io.reactivex.functions.Consumer<Group> groupHandler() {
        return (group) -> {
            loadingLiveData.setValue(false);
            groupLiveData.setValue(group);
        };
    }


}
