/*
 * Runs the two requests of the invite screen: fetching the current user and sending the invite.
 * Both are subscribed on the IO scheduler and observed on the main one, and their subscriptions
 * are kept in one CompositeDisposable. A loaded user posts its email. A sent invite posts true to
 * inviteSentData and false to loadingData. Failures go through ApiError, which posts a message to
 * errorData and false to loadingData, so the fragment shows a toast and removes its progress. Both
 * paths also log the error message to debug.
 */
package app.group.invite;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.di3.ExecutorsModule;
import app.group.SendPdfInviteUseCase;
import app.tour.ApiError;
import app.tour.SingleLiveEvent;
import app.user.usecase.GetUserUseCase;
import app.usecase.UserRequest;

import com.evveria.app.data.group.parameter.GroupSendInviteAndUserEmail;
import com.evveria.app.data.group.response.GroupSendInviteAndUserEmailResponse;
import com.evveria.app.data.user.model.User;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class InviteViewModel extends ViewModel {
  private final CompositeDisposable disposables = new CompositeDisposable();
  private final ExecutorsModule schedulers;
  private final SendPdfInviteUseCase repository;
  private final GetUserUseCase useCase;
  /**
   * Only false is posted here; the fragment shows its progress bar on its own when sending starts.
   */
  private final MutableLiveData<Boolean> loadingData = new MutableLiveData<>();
  private final SingleLiveEvent<String> emailData = new SingleLiveEvent<>();
  private final SingleLiveEvent<String> errorData = new SingleLiveEvent<>();
  private final SingleLiveEvent<User> userData = new SingleLiveEvent<>();
  private final SingleLiveEvent<Boolean> inviteSentData = new SingleLiveEvent<>();

  public InviteViewModel(
      ExecutorsModule schedulers, SendPdfInviteUseCase repository, GetUserUseCase useCase) {
    this.schedulers = schedulers;
    this.repository = repository;
    this.useCase = useCase;
  }

  private Consumer<Throwable> logErrorConsumer() {
    return InviteViewModel::logError;
  }

  private Consumer<Throwable> errorHandlerConsumer() {
    return this::handleError;
  }

  private Consumer<User> userConsumer() {
    return this::onUserLoaded;
  }

  private Consumer<GroupSendInviteAndUserEmailResponse> inviteResponseConsumer() {
    return this::onInviteSucceeded;
  }

  private static void logError(Throwable throwable) {
    // Logs only the throwable's message; nothing is posted for the screen.
    Log.d("getErrorMessage ", "errorMessages " + throwable.getMessage());
  }

  private void handleError(Throwable throwable) {
    // ApiError.from turns the throwable into the message shown as a toast.
    ApiError apiError = ApiError.from(throwable);
    errorData.setValue(apiError.getMessage());
    loadingData.setValue(false);
    Log.d("getErrorMessage ", "errorMessages " + apiError.getMessage());
  }

  private void onUserLoaded(User user) {
    // A null user posts nothing, so the email field is left unchanged.
    if (user != null) emailData.setValue(user.getEmail());
  }

  private void onInviteSucceeded(GroupSendInviteAndUserEmailResponse response) {
    // Posted before loading ends; the fragment reacts to this event by going back.
    inviteSentData.setValue(true);
    loadingData.setValue(false);
  }

  SingleLiveEvent<String> getErrorData() {
    return errorData;
  }

  SingleLiveEvent<String> getEmailData() {
    return emailData;
  }

  SingleLiveEvent<Boolean> getInviteSentData() {
    return inviteSentData;
  }

  MutableLiveData<Boolean> getLoadingData() {
    return loadingData;
  }

  public void fetchUser(UserRequest request) {
    disposables.add(
        useCase.execute(request)
            .subscribeOn(schedulers.provideIoScheduler())
            .observeOn(schedulers.provideMainScheduler())
            .doOnError(errorHandlerConsumer())
            .subscribe(userConsumer(), errorHandlerConsumer()));
  }

  public void sendInvite(GroupSendInviteAndUserEmail invite) {
    disposables.add(
        repository.execute(invite)
            .subscribeOn(schedulers.provideIoScheduler())
            .observeOn(schedulers.provideMainScheduler())
            .doOnError(logErrorConsumer())
            .subscribe(inviteResponseConsumer(), errorHandlerConsumer()));
  }
}
