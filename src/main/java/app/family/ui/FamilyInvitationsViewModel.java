/*
 * Runs the two invitation use cases off the main thread and turns their outcomes into observable
 * state for the fragment. Both requests subscribe on the IO scheduler, deliver on the main
 * scheduler and post loading true when subscribed. A loaded list clears loading, an error clears
 * loading and posts its localized message, and an accept result posts the response status. Both
 * requests add their subscriptions to the one CompositeDisposable.
 */
package app.family.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.evveria.app.data.user.model.FamilyInvitation;
import com.evveria.app.data.user.response.SendInvitationResponse;

import io.reactivex.functions.Consumer;

import app.di3.ExecutorsModule;

import app.tour.SingleLiveEvent;

import java.util.List;

import javax.inject.Inject;

import app.usecase.UserRequest;
import family.AcceptFamilyInvite;
import family.GetFamilyInvitation;

public class FamilyInvitationsViewModel extends ViewModel {

  private final ExecutorsModule schedulerProvider;
  private final GetFamilyInvitation getInvitationsUseCase;
  private final AcceptFamilyInvite sendInvitationUseCase;
  private final CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Unlike the three SingleLiveEvent fields below, this is plain LiveData that keeps its latest
   * value for new observers.
   */
  private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
  private final SingleLiveEvent<List<FamilyInvitation>> invitations = new SingleLiveEvent<>();
  private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<String>();
  private final SingleLiveEvent<Boolean> invitationSent = new SingleLiveEvent<>();

  @Inject
  public FamilyInvitationsViewModel(ExecutorsModule schedulers, GetFamilyInvitation getInvitations, AcceptFamilyInvite sendInvitation) {
    schedulerProvider = schedulers;
    getInvitationsUseCase = getInvitations;
    sendInvitationUseCase = sendInvitation;
  }

  private Consumer<SendInvitationResponse> invitationSentConsumer() {
    return this::onInvitationSent;
  }

  private Consumer<Throwable> errorConsumer() {
    return this::onError;
  }

  private Consumer<List<FamilyInvitation>> invitationsConsumer() {
    return this::onInvitationsLoaded;
  }

  private void onInvitationSent(SendInvitationResponse response) {
    // The response's status flag becomes the accept outcome the fragment checks for true.
    invitationSent.postValue(response.isStatus());
  }

  private void onError(Throwable error) {
    // Clearing loading lets taps through again after a failed load or accept.
    loading.postValue(false);
    // getLocalizedMessage can return null for a throwable built without a message, and observers
    // then receive that null.
    errorMessage.postValue(error.getLocalizedMessage());
  }

  private void onInvitationsLoaded(List<FamilyInvitation> familyInvitations) {
    invitations.postValue(familyInvitations);
    loading.postValue(false);
  }

  private Consumer<Disposable> loadingConsumer() {
    return this::onLoadingStarted;
  }

  private void onLoadingStarted(Disposable disposable) {
    // Runs on the thread that calls subscribe, before any item. If a result posts false before the
    // main thread runs this update, LiveData delivers only the later false, because pending posts
    // to one LiveData collapse to the last value.
    loading.postValue(true);
  }

  void sendInvitation(String ownerId) {
    // subscribeOn moves the request onto the IO scheduler and observeOn moves both callbacks back
    // to main. doOnSubscribe fires when the chain is subscribed, on the calling thread, so loading
    // is set before the request starts.
    disposables.add(sendInvitationUseCase.execute(ownerId)
        .subscribeOn(schedulerProvider.provideIoScheduler())
        .observeOn(schedulerProvider.provideMainScheduler())
        .doOnSubscribe(loadingConsumer())
        .subscribe(invitationSentConsumer(), errorConsumer())
    );
  }

  /**
   * Same chain as sendInvitation but for the list use case; calling it again while a load runs
   * starts a second subscription, and both are kept in disposables.
   */
  void loadInvitations(UserRequest userRequest) {
    disposables.add(getInvitationsUseCase.execute(userRequest)
        .subscribeOn(schedulerProvider.provideIoScheduler())
        .observeOn(schedulerProvider.provideMainScheduler())
        .doOnSubscribe(loadingConsumer())
        .subscribe(invitationsConsumer(), errorConsumer())
    );
  }

  SingleLiveEvent<String> getErrorMessage() {
    return errorMessage;
  }

  SingleLiveEvent<List<FamilyInvitation>> getInvitations() {
    return invitations;
  }

  SingleLiveEvent<Boolean> getInvitationSent() {
    return invitationSent;
  }

  MutableLiveData<Boolean> getLoading() {
    return loading;
  }
}
