package app.partner;

import androidx.lifecycle.k0_2;

import app.di3.FetchGroupUseCase;
import app.tour.ApiError;
import app.tour.SingleLiveEvent;
import app.usecase.UserRequest;
import app.user.usecase.GetUserUseCase;

import bl.b_2;
import bl.c_2;

import com.evveria.app.data.user.model.User;
import com.evveria.app.data.user.parameter.ValidatePartnerProductCodeParameter;
import com.evveria.app.data.user.response.ValidatePartnerProductCodeResponse;

import dl.d_2;

import partner.PartnerService;

/**
 * Validates a partner code, then fetches the user. successEvent fires only after both requests
 * succeed.
 */
public class PartnerCodeViewModel extends k0_2 {
  private final b_2 disposables = new b_2();

  private final SingleLiveEvent<String> status = new SingleLiveEvent<>();
  private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();
  private final SingleLiveEvent<Boolean> loading = new SingleLiveEvent<>();
  private final SingleLiveEvent<Void> successEvent = new SingleLiveEvent<>();

  private final PartnerService partnerService;
  private final FetchGroupUseCase api;
  private final GetUserUseCase productService;

  public PartnerCodeViewModel(final FetchGroupUseCase api, final PartnerService partnerService,
                            final GetUserUseCase productService) {
    this.api = api;
    this.partnerService = partnerService;
    this.productService = productService;
  }

  private d_2<Throwable> errorHandler() {
    return e -> onError(e);
  }

  private d_2<User> userHandler() {
    return v -> onUserFetched(v);
  }

  private d_2<ValidatePartnerProductCodeResponse> statusHandler() {
    return v -> onValidated(v);
  }

  /**
   * Errors from both the validation request and the user fetch arrive here. successEvent is not
   * triggered in that case.
   */
  private void onError(final Throwable e) {
    final ApiError apiError = ApiError.from(e);
    errorMessage.q(apiError.getErrorMessage());
  }

  /**
   * The fetched user is ignored. Only the event matters to observers.
   */
  private void onUserFetched(final User v) {
		successEvent.trigger();
  }

  /**
   * The status is published before the user fetch starts, so the status can be shown even if the
   * fetch fails afterwards.
   */
  private void onValidated(final ValidatePartnerProductCodeResponse v) {
    status.q(v.getStatus());
    fetchUser(new UserRequest());
  }

  private void showLoading(final c_2 v) {
    loading.q(true);
  }

  private d_2<c_2> loadingHandler() {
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

  void fetchUser(UserRequest request) {
    disposables.a(productService.execute(request).K(api.provideMainScheduler()).B(api.provideComputationScheduler()).q(loadingHandler()).H(userHandler(), errorHandler()));
  }

  public void validatePartnerCode(final ValidatePartnerProductCodeParameter parameter) {
    disposables.a(partnerService.execute(parameter).K(api.provideMainScheduler()).B(api.provideComputationScheduler()).q(loadingHandler()).H(statusHandler(), errorHandler()));
  }
}
