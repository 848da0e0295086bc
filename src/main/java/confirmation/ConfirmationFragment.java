/*
 * Screen where the user enters an activation code and submits it for confirmation. The fragment
 * reads the code and the device's ANDROID_ID, passes them to ConfirmationViewModel.confirm, and
 * reacts to the status LiveData by opening the main or registration screen, while messages are
 * shown as toasts. An RxBus subscription tagged "sms" fills the code field from incoming events.
 * Fields without modifiers are set through ConfirmationFragmentInjector and must be in place
 * before onViewCreated runs.
 */
package confirmation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.hwangjr.rxbus.thread.EventThread;
import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;
import com.evveria.app.data.user.StatusLoading;
import com.evveria.app.data.user.parameter.ConfirmationParameters;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import app.tour.ShowcaseFragment;

import errors.ErrorDetails;

import app.util.ConnectivityLiveData;
import app.util.AppPreferences;

import app.navigation3.Navigator;

import app.ui.binding.ConfirmationBinding;

public class ConfirmationFragment extends ShowcaseFragment {
  private ConfirmationViewModel viewModel;

  private ConfirmationBinding binding;

  /**
   * Must be injected before onViewCreated, which passes it to ViewModelProvider.
   */
  ViewModelProvider.Factory viewModelFactory;

  AppPreferences sessionManager;

  ConnectivityLiveData networkMonitor;
  Navigator dialogHelper;

  public static ConfirmationFragment newInstance() {

    Bundle args = new Bundle();

    ConfirmationFragment fragment = new ConfirmationFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getTitleRes() {
    return 0;
  }

  @Override
  public View onCreateView( LayoutInflater inflater,  ViewGroup container,
       Bundle savedInstanceState) {
    // Kept in a field because the click handlers, handleLoading and receivedSms read views from it
    // after this returns.
    binding = ConfirmationBinding.inflate(inflater);
    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The null check covers a fragment destroyed before onCreateView ran; only then is dispose
    // called on the submit button.
    if (binding != null) {
      CircularProgressButton submitCodeButton = binding.buttonSubmitCode;
      if (submitCodeButton != null) {
        submitCodeButton.dispose();
      }
    }
    // Pairs with the register(this) call in onViewCreated.
    com.hwangjr.rxbus.RxBus.get().unregister(this);
  }

  @Override public void onViewCreated( View view,  Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    viewModel = new ViewModelProvider(this, viewModelFactory).get(ConfirmationViewModel.class);
    // Observers are tied to the view lifecycle, so they stop with the view rather than with the
    // fragment.
    viewModel.getStatusLiveData().observe(getViewLifecycleOwner(), loadingObserver());
    viewModel.getMessageLiveData().observe(getViewLifecycleOwner(), messageObserver());
    // Pairs with unregister(this) in onDestroy. receivedSms carries the "sms" tag.
    com.hwangjr.rxbus.RxBus.get().register(this);
    binding.buttonHaveNotCode.setOnClickListener(this::onBackClick);
    binding.buttonSubmitCode.setOnClickListener(this::onConfirmClick);
    // Records in preferences that this screen has been shown.
    sessionManager.setConfirmationOpened(Boolean.TRUE);
  }

  private Observer<String> messageObserver() {
    return this::showMessage;
  }

  private void showMessage(String s) {
    dialogHelper.showToastText(getContext(),s);
  }

  private Observer<StatusLoading> loadingObserver() {
    return this::handleLoading;
  }

  /**
   * Only SUCCESS_LOGIN and SUCCESS_REGISTRATION navigate; START and FAIL leave the screen as it
   * is.
   */
  private void handleLoading(StatusLoading status) {
    if (binding.buttonSubmitCode != null) {
      switch (status) {
        case START:

          break;
        case SUCCESS_LOGIN:
          // When onboarding is not yet marked passed, it is marked and registration opens with 1;
          // the next SUCCESS_LOGIN then opens the main screen.
          if (sessionManager.isOnboardingPassed()) {
            dialogHelper.openMain(getActivity());
          } else {
            sessionManager.setOnboardingPassed();
            dialogHelper.openRegistration(getActivity(), 1);
          }
          break;
        case SUCCESS_REGISTRATION:
          dialogHelper.openRegistration(getActivity(),0);
          break;
        case FAIL:

          break;
      }
    }
  }

  private void onBackClick( View view) {
    dialogHelper.goBack(getActivity());
  }

  private void onConfirmClick( View view) {
    confirm();
  }

  private void confirm() {
    // Without a connection no request is made, and a snackbar with the internet_connection string
    // is shown instead.
    if (networkMonitor.isConnected()) {
      submitConfirmation();
    } else {
      showSnackbarDuration(getActivity(), getString(R.string.internet_connection), 0);
    }
  }

  private void submitConfirmation() {
    BaseActivity.hideKeyboard(getActivity());
    // The code is sent as typed, with no local check, so an empty field still reaches the view
    // model.
    ConfirmationParameters confirmationParameters = new ConfirmationParameters.Builder()
        .activationCode(binding.editCode.getText().toString())
        .deviceId(getDeviceId())
        .build();
    viewModel.confirm(confirmationParameters);
  }

  @SuppressLint("HardwareIds")
  private String getDeviceId() {
    // Reads ANDROID_ID from secure settings; the HardwareIds lint warning is suppressed for this
    // read.
    return Settings.Secure.getString(getActivity().getContentResolver(),
        Settings.Secure.ANDROID_ID);
  }

  @Subscribe(
      thread = EventThread.MAIN_THREAD,
      tags = {
          @Tag("sms")
      }
  )
  public void receivedSms(ErrorDetails message) {
    binding.editCode.setText(message.message);
  }

}
