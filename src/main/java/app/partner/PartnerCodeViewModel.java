/*
 * Validates a partner product code and then reloads the user. validatePartnerCode runs
 * PartnerService, onValidated uses the response status and starts fetchUser, and onUserFetched
 * fires successEvent with no payload. Both requests run on the io scheduler, deliver on the main
 * scheduler and set loading true when subscribed. A failure in either step becomes an errorMessage
 * event through ApiError, and no success event follows it.
 */
package app.partner;

import androidx.lifecycle.ViewModel;

import app.di3.ExecutorsModule;
import app.tour.ApiError;
import app.tour.SingleLiveEvent;
import app.usecase.UserRequest;
import app.user.usecase.GetUserUseCase;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.evveria.app.data.user.model.User;
import com.evveria.app.data.user.parameter.ValidatePartnerProductCodeParameter;
import com.evveria.app.data.user.response.ValidatePartnerProductCodeResponse;

import io.reactivex.functions.Consumer;

import partner.PartnerService;

public class PartnerCodeViewModel extends ViewModel {
  private final CompositeDisposable disposables = new CompositeDisposable();

  private final SingleLiveEvent<String> status = new SingleLiveEvent<>();
  private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();
  private final SingleLiveEvent<Boolean> loading = new SingleLiveEvent<>();
  private final SingleLiveEvent<Void> successEvent = new SingleLiveEvent<>();

  private final PartnerService partnerService;
  private final ExecutorsModule api;
  private final GetUserUseCase productService;

  public PartnerCodeViewModel(final ExecutorsModule api, final PartnerService partnerService,
                            final GetUserUseCase productService) {
    this.api = api;
    this.partnerService = partnerService;
    this.productService = productService;
  }

  private Consumer<Throwable> errorHandler() {
    return e -> onError(e);
  }

  private Consumer<User> userHandler() {
    return v -> onUserFetched(v);
  }

  private Consumer<ValidatePartnerProductCodeResponse> statusHandler() {
    return v -> onValidated(v);
  }

  /**
   * Errors from both validation and the user reload end here, mapped to a message by
   * ApiError.from.
   */
  private void onError(final Throwable e) {
    final ApiError apiError = ApiError.from(e);
    errorMessage.setValue(apiError.getErrorMessage());
  }

  private void onUserFetched(final User v) {
		// The fetched user is ignored; the event only marks that the reload after validation
		// finished.
		successEvent.call();
  }

  /**
   * Each successful validation starts one user reload, added to disposables like the first
   * request.
   */
  private void onValidated(final ValidatePartnerProductCodeResponse v) {
    status.q(v.getStatus());
    fetchUser(new UserRequest());
  }

  private void showLoading(final Disposable v) {
    loading.setValue(true);
  }

  private Consumer<Disposable> loadingHandler() {
    return v -> showLoading(v);
  }

  SingleLiveEvent<String> getStatus() {
    return status;
  }

  SingleLiveEvent<String> getErrorMessage() {
    return errorMessage;
  }

  public SingleLiveEvent<Void> getSuccessEvent() {
    return successEvent;
  }

  /**
   * Package-private and also reached from onValidated; its result only triggers successEvent.
   */
  void fetchUser(UserRequest request) {
    disposables.add(productService.execute(request).subscribeOn(api.provideIoScheduler()).observeOn(api.provideMainScheduler()).doOnSubscribe(loadingHandler()).subscribe(userHandler(), errorHandler()));
  }

  public void validatePartnerCode(final ValidatePartnerProductCodeParameter parameter) {
    disposables.add(partnerService.execute(parameter).subscribeOn(api.provideIoScheduler()).observeOn(api.provideMainScheduler()).doOnSubscribe(loadingHandler()).subscribe(statusHandler(), errorHandler()));
  }
}
