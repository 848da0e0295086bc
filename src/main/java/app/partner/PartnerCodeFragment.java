/*
 * Lets the user redeem a voucher code: the redeem button sends the typed text to
 * PartnerCodeViewModel, disabling the field and animating the button while the request runs. An
 * error re-enables the field, reverts the button and shows a toast. Success reverts the button
 * and, once that animation ends, reloads credits when hosted in CreditsActivity and closes the
 * activity. viewModelFactory and navigator must be injected before onViewCreated.
 */
package app.partner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import app.credits.CreditsNavigator;
import app.tour.ShowcaseFragment;
import app.ui.binding.VoucherCodeBinding;

import com.evveria.app.data.user.parameter.ValidatePartnerProductCodeParameter;
import com.evveria.app.ui.main.preferences.credits.CreditsActivity;

import br.com.simplepass.loadingbutton.customViews.OnAnimationEndListener;

public class PartnerCodeFragment extends ShowcaseFragment {

  private PartnerCodeViewModel viewModel;
  private VoucherCodeBinding binding;

  ViewModelProvider.Factory viewModelFactory;
  CreditsNavigator navigator;

  private void onCodeValidated() {
    // Only a CreditsActivity host is asked to reload; any other host is closed without a reload.
    if (getActivity() instanceof CreditsActivity) ((CreditsActivity) getActivity()).reloadCredits();
    navigator.closeActivity(getActivity());
  }

  private void showErrorMessage(String message) {
    showValidationResult(null);
    showToast(message);
  }

  private Observer<String> statusObserver() {
    return s -> showToast(s);
  }

  private Observer<Void> successObserver() {
    return this::onValidationSuccess;
  }

  private Observer<String> errorMessageObserver() {
    return this::showErrorMessage;
  }

  private void startLoading() {
    binding.voucherRedeemButton.startAnimation();
  }

  /**
   * The field stays disabled until showValidationResult runs on error or success.
   */
  public void validateCode(String code) {
    startLoading();
    binding.voucherEdit.setEnabled(false);

    ValidatePartnerProductCodeParameter parameter = new ValidatePartnerProductCodeParameter.Builder()
      .code(code)
      .build();

    viewModel.validatePartnerCode(parameter);
  }

  @Override
  public int getTitleRes() {
    return 0;
  }

  public static PartnerCodeFragment newInstance() {
    Bundle args = new Bundle();
    PartnerCodeFragment fragment = new PartnerCodeFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    binding = VoucherCodeBinding.inflate(inflater);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Scoped to this fragment rather than its view, so the same view model survives view
    // recreation.
    viewModel = new ViewModelProvider(this, viewModelFactory).get(PartnerCodeViewModel.class);

    viewModel.getStatus().u(getViewLifecycleOwner(), statusObserver());
    // Bound to the view's lifecycle owner, so error callbacks stop once the view is destroyed.
    viewModel.getErrorMessage().observe(getViewLifecycleOwner(), errorMessageObserver());
    viewModel.getSuccessEvent().u(getViewLifecycleOwner(), successObserver());

    binding.voucherRedeemButton.setOnClickListener(this::onSubmitClicked);
  }

  private void onSubmitClicked(final View v) {
    validateCode(binding.voucherEdit.getText().toString());
	}

  private void onValidationSuccess(final Void aVoid) {
		showValidationResult(this::onCodeValidated);
  }

  /**
   * A null listener means a plain revert. A non-null one runs after the revert animation finishes,
   * so closing waits until the button is restored.
   */
  private void showValidationResult(OnAnimationEndListener result) {
    binding.voucherEdit.setEnabled(true);
    binding.voucherRedeemButton.stopAnimation();

    if (result != null) {
      binding.voucherRedeemButton.revertAnimation(result);
    } else {
      binding.voucherRedeemButton.revertAnimation();
    }
  }
}
