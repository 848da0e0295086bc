/*
 * Runs the screen where the user enters a confirmation code for a new phone number. The number
 * arrives in the fragment arguments, and the buttons call into ConfirmationCodeViewModel. The view
 * model's one-shot events come back through observers, which show dialogs, messages or errors
 * through the injected ProfileNavigator. Both injected fields must be set before onViewCreated,
 * because that method builds the view model from viewModelFactory. While a request is loading, the
 * code field and both buttons are disabled.
 */
package app.confirmation;

import android.content.DialogInterface;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.muehlemann.evveria.app.R;
import com.evveria.app.data.user.parameter.ChangePhoneNumberParameter;
import com.evveria.app.data.user.parameter.ValidatePhoneNumberParameters;
import app.profile.ProfileNavigator;
import app.tour.ApiError;
import app.tour.ShowcaseFragment;
import app.ui.binding.FragmentConfirmChangePhoneBinding;

import java.util.Locale;

public class ConfirmationCodeFragment extends ShowcaseFragment {
    private ConfirmationCodeViewModel viewModel;
    private FragmentConfirmChangePhoneBinding binding;
    /**
     * Package-private rather than private so ConfirmationCodeFragment_MembersInjector can assign
     * it; onViewCreated reads it, so it must be set before then.
     */
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Also set by the members injector; the dialogs, messages, errors and final result of this
     * screen go through it.
     */
    ProfileNavigator presenter;

    private void resendCode() {
        // A request is sent only when isTourCompleted() returns true; otherwise the
        // internet_connection text is shown as a toast and nothing is sent.
        if (isTourCompleted()) {
            // With no arguments bundle or no stored number, the builder receives null as the
            // mobile phone.
            final String phoneNumber = getArguments() != null
                    ? getArguments().getString("phone_number", null)
                    : null;
            viewModel.changePhoneNumber(ChangePhoneNumberParameter.newBuilder().withMobilePhone(phoneNumber).build());
        } else {
            showToastRes(R.string.internet_connection);
        }
    }

    private void submitCode() {
        if (isTourCompleted()) {
            // A missing text becomes null, so isCodeValid rejects it instead of a
            // NullPointerException being thrown here.
            final String code = binding.editCode.getText() != null ? binding.editCode.getText().toString() : null;
            // An empty field fails isCodeValid, and the click then does nothing, with no message
            // to the user.
            if (viewModel.isCodeValid(code)) {
                viewModel.validateCode(ValidatePhoneNumberParameters.newBuilder().code(code).build());
            }
        } else {
            showToastRes(R.string.internet_connection);
        }
    }

    private void showResult(ApiError error) {
        presenter.showError(getContext(), error.getMessage());
    }

    private void openNumberScreen(DialogInterface dialog, int which) {
        // Hands the number from the arguments back as the screen's result under the same
        // "phone_number" key, or an empty string when none was stored.
        presenter.finishWithResult(getActivity(), "phone_number",
                getArguments().getString("phone_number", ""));
    }

    private void showNewNumberDialog(String numberString) {
            // openNumberScreen is passed as the dialog's click listener, and it returns the stored
            // number as the screen's result.
            presenter.showActionDialog(getContext(),
                    R.string.dialog_code_title,
                    R.string.dialog_your_new_phone_number_is_saved,
                    this::openNumberScreen);
    }

    private void showToast4(String message) {
        presenter.showMessage(getContext(), message);
    }

    /**
     * The argument is the loading flag, so it is inverted: true disables the resend button, the
     * submit button and the code field, and false enables them again when the request ends.
     */
    private void setButtonsEnabled(Boolean enable) {
        binding.buttonReSendCode.setEnabled(!enable);
        binding.buttonSubmit.setEnabled(!enable);
        binding.editCode.setEnabled(!enable);
    }

    private void showCodeSentDialog(String numberString) {
        presenter.showInfoDialog(getContext(),
                R.string.dialog_new_code_is_sent, R.string.dialog_check_your_sms);

    }

    /**
     * Stores the number under "phone_number", the key that resendCode, openNumberScreen and
     * onViewCreated read back.
     */
    public static ConfirmationCodeFragment newInstance(String phoneNumber) {
        final Bundle b = new Bundle();
        b.putString("phone_number", phoneNumber);
        final ConfirmationCodeFragment phoneNumberFragment = new ConfirmationCodeFragment();
        phoneNumberFragment.setArguments(b);
        return phoneNumberFragment;
    }

    /**
     * Each create...Observer method wraps one handler as a LiveData Observer, and onViewCreated
     * binds each one to the matching view model event.
     */
    private Observer<ApiError> createEventObserver() {
        return this::showResult;
    }

    private Observer<String> createNewNumberObserver() {
        return this::showNewNumberDialog;
    }

    private Observer<String> createMessageObserver() {
        return this::showToast4;
    }

    private Observer<Boolean> createButtonsObserver() {
        return this::setButtonsEnabled;
    }

    private Observer<String> createCodeSentObserver() {
        return this::showCodeSentDialog;
    }

    @Override
    public int getTitleRes() {
        return R.string.confirmation_code;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentConfirmChangePhoneBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The provider is scoped to this fragment, so the same view model is returned when the
        // view is recreated while the fragment lives on.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ConfirmationCodeViewModel.class);
        // Observers are bound to the view's lifecycle owner, so they stop receiving events when
        // the view is destroyed and are not stacked when the view is created again.
        viewModel.getCodeValidationStatus().observe(getViewLifecycleOwner(), this.createNewNumberObserver());
        viewModel.getPhoneChangeStatus().observe(getViewLifecycleOwner(), this.createCodeSentObserver());
        viewModel.getMessage().observe(getViewLifecycleOwner(), this.createMessageObserver());
        viewModel.getError().observe(getViewLifecycleOwner(), this.createEventObserver());
        viewModel.isLoading().observe(getViewLifecycleOwner(), this.createButtonsObserver());
        // Formats the stored number for the country of the device's default locale before it is
        // inserted into the subtitle text.
        final String number = PhoneNumberUtils.formatNumber(
                getArguments().getString("phone_number", ""),
                Locale.getDefault().getCountry());
        binding.textEnterNumber.setText(getString(R.string.confirmation_code_top_subtitle, number));
        binding.buttonReSendCode.setOnClickListener(this::onResendClick);
        binding.buttonSubmit.setOnClickListener(this::onSubmitClick);
    }

    private void onResendClick(View view) {
        resendCode();
    }

    private void onSubmitClick(View view) {
        submitCode();
    }

    private void exitVerification(DialogInterface dialog, int which) {
        presenter.closeScreen(getActivity());
    }

    /**
     * Only closes the dialog and leaves the user on this screen.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public boolean isTourEnabled() {
        // The labels dialog_resume and cancel come before the callbacks dismissDialog and
        // exitVerification, in that same order; exitVerification closes the screen, and
        // dismissDialog keeps it open.
        presenter.showConfirmDialog(getContext(),
                R.string.cancel_code_verification_dialog_title,
                R.string.cancel_verification_code_dialog_message,
                R.string.dialog_resume,
                android.R.string.cancel,
                ConfirmationCodeFragment::dismissDialog,
                this::exitVerification);
        // Returns true in every case, after the dialog has been requested.
        return true;
    }

}
