/*
 * Shows the phone registration form and drives it through RegistrationViewModel. Dependencies
 * arrive through package-private fields before onViewCreated runs. onViewCreated builds the view
 * model from viewModelFactory, observes its error messages and loading state, styles the country
 * picker, checks the session and wires the listeners. Tapping the get-code button validates the
 * phone field, builds RegistrationParameters from the country code, the typed number and the
 * device id, and calls register. Loading states then animate that button, and SUCCESS_LOGIN opens
 * a confirmation dialog.
 */
package registration;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.tour.ShowcaseFragment;
import app.ui.binding.FragmentRegistrationBinding;
import app.navigation3.Navigator;
import app.usecase.UserRequest;
import app.util.AppPreferences;
import app.util.ConnectivityLiveData;

import com.muehlemann.evveria.app.R;
import com.evveria.app.base.BaseActivity;
import com.evveria.app.data.user.StatusLoading;
import com.evveria.app.data.user.parameter.RegistrationParameters;

public class RegistrationFragment extends ShowcaseFragment {

    /**
     * These four fields must be assigned from outside (see RegistrationFragmentInjector) before
     * onViewCreated or the click handlers use them.
     */
    AppPreferences progressController;
    ConnectivityLiveData networkChecker;
    Navigator navigator;
    ViewModelProvider.Factory viewModelFactory;
    private RegistrationViewModel viewModel;
    private FragmentRegistrationBinding binding;


    @SuppressLint("HardwareIds")
    private String getDeviceId() {
        // Reads Settings.Secure.ANDROID_ID through the activity's content resolver, so the
        // fragment must be attached when this runs.
        return Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    private String getPhoneNumber() {
        // Concatenates a plus sign, the picker's code and the typed text as is; for example, code
        // "41" and typed "791234567" give "+41791234567", and any leading zero or space typed
        // stays in.
        return "+" + binding.pickerCountry.getSelectedCountryCode() + binding.editPhone.getText().toString();
    }

    private void showToast2(String msg) {
        navigator.showToastText(getContext(), msg);
    }

    private void openDialog() {
        navigator.showConfirmation(getActivity(), getActivity().getSupportFragmentManager());
    }

    /**
     * Maps view-model loading states to button animations; any other StatusLoading value leaves
     * the button unchanged.
     */
    private void handleLoading(StatusLoading statusLoading) {
        switch (statusLoading) {
            case SUCCESS_LOGIN:
                binding.buttonGetCode.stopLoading();
                // The confirmation dialog opens only after the success animation finishes, through
                // this callback.
                binding.buttonGetCode.playSuccess(() -> openDialog());
                break;
            case FAIL:
                binding.buttonGetCode.stopLoading();
                binding.buttonGetCode.showError();
                break;
            case START:
                binding.buttonGetCode.startLoading();
                break;
        }
    }


    private void onRegisterClick(View view) {
        validateAndRegister();
    }

    private void onHelpClick(View view) {
        navigator.showConfirmation(getActivity(), getActivity().getSupportFragmentManager());
    }

    /**
     * The get-code button is enabled only while the terms checkbox is checked.
     */
    private void onTermsToggled(CompoundButton compoundButton, boolean b) {
        binding.buttonGetCode.setEnabled(b);
    }

    /**
     * Wired to the report-a-problem view; it opens a feedback email.
     */
    private void onLoginClick(View view) {
        navigator.sendFeedbackEmail(getActivity());
    }


    /**
     * Reached only after validateAndRegister has confirmed that the phone field is non-empty.
     */
    private void submitRegistration() {
        RegistrationParameters registrationParameters = new RegistrationParameters.Builder()
                .mobilePhone(getPhoneNumber())
                .deviceId(getDeviceId())
                .build();

        viewModel.register(registrationParameters);

    }


    public static RegistrationFragment newInstance() {
        Bundle arguments = new Bundle();
        RegistrationFragment fragment = new RegistrationFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private Observer<String> messageObserver() {
        return this::showToast2;
    }

    private Observer<StatusLoading> loadingObserver() {
        return this::handleLoading;
    }

    /**
     * The connectivity check only shows a snackbar and does not return; only an empty phone field
     * stops the submission, and it does so without any message.
     */
    void validateAndRegister() {

        if (!networkChecker.isConnected()) {
            showSnackbarDuration(getActivity(), getString(R.string.internet_connection), 0);
        }

        if (TextUtils.isEmpty(binding.editPhone.getText().toString())) {
            return;
        }

        // Marks the terms as read and hides the keyboard just before submitting, so neither
        // happens when the phone field is empty.
        progressController.setTermsRead(true);
        BaseActivity.hideKeyboard(getActivity());

        submitRegistration();
    }


    @Override
    public int getTitleRes() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRegistrationBinding.inflate(inflater);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception from disposing the button is ignored so that destruction is not
        // interrupted.
        try {
            binding.buttonGetCode.dispose();
        } catch (Exception e) {

        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs viewModelFactory already injected; scoping to this fragment lets the view model
        // outlive recreation of the view.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(RegistrationViewModel.class);
        // Observers are bound to the view lifecycle, so they are removed when the view is
        // destroyed while the fragment stays alive.
        viewModel.getErrorMessage().observeEvent(getViewLifecycleOwner(), messageObserver());
        viewModel.getLoadingState().observe(getViewLifecycleOwner(), loadingObserver());
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.google_sans_regular);
        binding.pickerCountry.setTypeFace(typeface);
        binding.pickerCountry.setAutoDetectedCountry(true);
        binding.tvFisklTerms.setMovementMethod(LinkMovementMethod.getInstance());
        // Runs the session check on every view creation; its errors feed the same FAIL state and
        // error messages as registration.
        viewModel.checkSession(new UserRequest());
        binding.buttonGetCode.setOnClickListener(this::onRegisterClick);
        binding.buttonHaveCode.setOnClickListener(this::onHelpClick);
        binding.chkTermsAndPolicy.setOnCheckedChangeListener(this::onTermsToggled);
        binding.tvReportAProblem.setOnClickListener(this::onLoginClick);

    }
}
