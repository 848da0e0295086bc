/*
 * Loads and deletes an event's participants through two use cases, running each request on
 * ExecutorsModule's IO scheduler and handling its result on the main scheduler. Outcomes reach the
 * fragment as LiveData: a loading flag, one-shot error and status messages, and a one-shot member
 * list sorted so that your own additions come first. Every subscription is kept in one
 * CompositeDisposable.
 */
package app.event.participants;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.di3.ExecutorsModule;
import app.event.usecase.DeleteParticipantUseCase;
import app.event.usecase.GetParticipantsUseCase;
import app.tour.ApiError;
import app.tour.SingleLiveEvent;

import com.evveria.app.data.event.local.EventMember;
import com.evveria.app.data.event.parameter.PostParameterDeleteParticipant;
import com.evveria.app.data.event.response.DeleteParticipantResponse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import retrofit2.HttpException;

import java.util.Collections;
import java.util.List;

public class EventParticipantsViewModel extends ViewModel {

    /**
     * Collects each request's Disposable from loadParticipants and deleteParticipant.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private final ExecutorsModule executorsModule;

    private final GetParticipantsUseCase participantsUseCase;
    private final DeleteParticipantUseCase deleteParticipantUseCase;

    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final SingleLiveEvent<String> statusMessage = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();
    private final SingleLiveEvent<List<EventMember>> members = new SingleLiveEvent<>();


    public EventParticipantsViewModel(
            ExecutorsModule executorsModule,
            GetParticipantsUseCase participantsUseCase,
            DeleteParticipantUseCase deleteParticipantUseCase) {
        this.executorsModule = executorsModule;
        this.participantsUseCase = participantsUseCase;
        this.deleteParticipantUseCase = deleteParticipantUseCase;
    }

    private Consumer<Throwable> errorConsumer() {
        return this::handleError;
    }

    private Consumer<Disposable> subscribeConsumer() {
        return this::onSubscribe;
    }

    private Consumer<DeleteParticipantResponse> deleteSuccessConsumer() {
        return this::onDeleted;
    }

    private Consumer<List<EventMember>> membersSuccessConsumer() {
        return this::onMembersLoaded;
    }


    /**
     * Only HTTP errors produce a message, taken from ApiError; any other throwable just clears the
     * loading flag, which is cleared in both cases.
     */
    private void handleError(Throwable error) {
        if (error instanceof HttpException) {
            ApiError apiError = ApiError.from(error);
            errorMessage.setValue(apiError.getMessage());
        }
        loading.setValue(false);
    }

    /**
     * This is attached only to loads, so a delete never sets loading to true, although a
     * successful delete sets it to false.
     */
    private void onSubscribe(Disposable disposable) {
        loading.setValue(true);
    }

    private void onDeleted(DeleteParticipantResponse response) {
        loading.setValue(false);
        statusMessage.setValue(response.getStatus());
    }

    /**
     * The arguments are swapped so that true sorts first. If lhs was added by you and rhs was not,
     * Boolean.compare(false, true) returns -1, which puts lhs ahead. Equal flags give 0.
     */
    private static int compareMembers(EventMember lhs, EventMember rhs) {
        return Boolean.compare(rhs.isAddedByYou(), lhs.isAddedByYou());
    }

    /**
     * Sorting happens in place on the received list, which must therefore be mutable.
     * Collections.sort is stable, so the order within each group is kept.
     */
    private void onMembersLoaded(List<EventMember> members) {
        // members added by you come first
        Collections.sort(members, EventParticipantsViewModel::compareMembers);

        loading.setValue(false);
        // Loading is cleared before the list is published, so observers see the flag drop first.
        this.members.setValue(members);
    }

    /**
     * There is no doOnSubscribe here; see onSubscribe. Success goes to onDeleted and failure to
     * handleError.
     */
    void deleteParticipant(PostParameterDeleteParticipant postParameter) {
        disposables.add(
                deleteParticipantUseCase.execute(postParameter)
                .subscribeOn(executorsModule.provideIoScheduler())
                .observeOn(executorsModule.provideMainScheduler())
                .subscribe(deleteSuccessConsumer(), errorConsumer()));
    }

    SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }

    SingleLiveEvent<List<EventMember>> getMembers() {
        return members;
    }

    /**
     * The use case runs on the IO scheduler, and both consumers run on the main scheduler, where
     * LiveData.setValue must be called.
     */
    void loadParticipants(String eventId) {
        disposables.add(participantsUseCase.execute(eventId)
                .subscribeOn(executorsModule.provideIoScheduler())
                .observeOn(executorsModule.provideMainScheduler())
                .doOnSubscribe(subscribeConsumer())
                .subscribe(membersSuccessConsumer(), errorConsumer()));
    }

    MutableLiveData<Boolean> getLoading() {
        return loading;
    }

}
