package app.groupinvite;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.di3.ExecutorsModule;
import app.group.GetCacheGroupDetailsUseCase;
import app.tour.SingleLiveEvent;

import bl.b_2;

import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.group.parameter.GetParametersGroup;

/**
 * Loads one group and publishes it on groupLiveData. A failure is signalled once on errorEvents.
 */
public class GroupViewModel extends ViewModel {

    private final ExecutorsModule getGroupUseCase;
    private final GetCacheGroupDetailsUseCase groupRepository;
    private final b_2 disposables = new b_2();
    private final MutableLiveData<Group> groupLiveData = new MutableLiveData<>();
    private final SingleLiveEvent<Void> errorEventsHolder = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> errorEvents = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    public GroupViewModel(ExecutorsModule useCase, GetCacheGroupDetailsUseCase getGroupDetailsUseCase) {
        getGroupUseCase = useCase;
        groupRepository = getGroupDetailsUseCase;
    }

    SingleLiveEvent<String> getErrorEvents() {
        return errorEvents;
    }

    MutableLiveData<Group> getGroupLiveData() {
        return groupLiveData;
    }

    /**
     * Each call adds a new subscription to disposables. Earlier requests are not cancelled here.
     */
    void fetchGroup(GetParametersGroup parameters) {
        disposables.a(groupRepository.getGroup(parameters)
                .K(getGroupUseCase.provideMainScheduler())
                .B(getGroupUseCase.provideComputationScheduler())
                .q(loadingHandler())
                .H(groupHandler(), errorHandler()));
    }

    private dl.d_2<Throwable> errorHandler() {
        // Clears the loading flag, then raises an error event that carries no message.
        return (throwable) -> {
            loadingLiveData.q(false);
            errorEvents.call();
        };
    }

    private dl.d_2<bl.c_2> loadingHandler() {
        // Runs when the subscription starts, before any result arrives.
        return (disposable) -> loadingLiveData.q(true);
    }

    private dl.d_2<Group> groupHandler() {
        // The loading flag is cleared before the group is published.
        return (group) -> {
            loadingLiveData.q(false);
            groupLiveData.q(group);
        };
    }


}
