/*
 * Profile editing screen that loads the user into form fields and sends edits through
 * ProfileViewModel. The user can change name, email, city, photo and mobile number. Data comes
 * back through LiveData observers registered in onViewCreated, and through onActivityResult, which
 * fills photoUri, the city text or the verified phone. Saving starts from the save menu item:
 * names are validated, a changed phone asks for confirmation, then updateProfile runs and the
 * screen closes once getProfileSaved emits. Camera access goes through ProfilePermissions, which
 * calls back into openCamera or one of the two denial toasts.
 */
package app.profile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import com.bumptech.glide.request.RequestOptions;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.user.model.User;
import com.evveria.app.data.user.parameter.ChangePhoneNumberParameter;
import com.evveria.app.data.user.parameter.UserProfileParameters;
import com.evveria.app.ui.main.MainActivity;
import com.evveria.app.ui.places.model.PlaceResult;

import app.di3.ExecutorsModule;
import app.tour.ShowcaseFragment;
import app.ui.binding.ProfileSettingBinding;
import app.ui.sheet.OptionSelectorSheet;
import app.usecase.UserRequest;
import errors.ErrorDetails;
import app.util.ImageHelper;

import com.hwangjr.rxbus.RxBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Profile editing screen. schedulers, router and viewModelFactory are not assigned in this class
 * and must be set before onViewCreated, which uses them.
 */
public class ProfileFragment extends ShowcaseFragment {
    ExecutorsModule schedulers;
    ProfileNavigator router;
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Created in onViewCreated, so every handler that reads it must run after that.
     */
    private ProfileViewModel viewModel;
    private ProfileSettingBinding binding;
    /**
     * Only assigned when the host is MainActivity.
     */
    private MenuItem saveMenuItem;
    /**
     * URI or file path of a newly chosen photo, set in onActivityResult. It stays null until a
     * photo is chosen and is sent as file when saving.
     */
    private String photoUri;
    /**
     * Path of the temp file the camera writes to. It is set before the camera launches so that
     * request 102 can read it back.
     */
    private String photoPath;

    public static boolean isValidEmail(String email) {
        if(TextUtils.isEmpty(email)) {
            return true;
        }

        Pattern emailPattern = Pattern.compile("^[\\w\\.-]+" + "@"
                + "([\\w\\-]+\\.)+[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE);
        Matcher matcher = emailPattern.matcher(email);

        return matcher.matches();
    }

    private boolean validateNames() {
        // Checks the first name before the last name and stops at the first empty one, so when
        // both are empty only the first-name error shows.
        if(TextUtils.isEmpty(binding.firstNameEdit.getText().toString())) {
            binding.firstNameLayout.setError(getString(R.string.first_name_error));
            binding.firstNameLayout.setErrorEnabled(true);
            return false;
        }
        else if(TextUtils.isEmpty(binding.lastNameEdit.getText().toString())) {
            binding.lastNameLayout.setError(getString(R.string.last_name_error));
            binding.lastNameLayout.setErrorEnabled(true);
            return false;
        }
        return true;
    }

    public void openCamera() {
        // Labels and their state values come from two resource arrays and are handed to the sheet
        // as parallel lists.
        final ArrayList<String> photoOptions = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.select_photo_values)));
        final int[] types = getResources().getIntArray(R.array.select_photo_values_state);
        final ArrayList<Integer> photoOptionStates = new ArrayList<>(com.google.common.primitives.Ints.asList(types));

        final OptionSelectorSheet photoSheet = OptionSelectorSheet.FACTORY.newInstance(photoOptions, photoOptionStates);

        // The chosen index goes to onPhotoOption. Observing with the view lifecycle stops delivery
        // once the view is destroyed.
        photoSheet.getSelectedIndex().observe(getViewLifecycleOwner(), photoOptionListener());
        photoSheet.show(getChildFragmentManager(), OptionSelectorSheet.class.getSimpleName());
    }

    private void showMessage(final String phoneNumber) {
        router.showMessage(getActivity(), phoneNumber);
    }

    private void onMobilePhoneChanged(final String phoneNumber) {
        // The emitted value is ignored, and the confirm screen gets the phone field's current text
        // instead.
        router.openConfirmChangePhone(this, binding.phoneEdit.getText().toString());
    }

    private void onProfileEdited(final Boolean edited) {
        // Makes the activity rebuild the options menu, so onCreateOptionsMenu runs again.
        getActivity().invalidateOptionsMenu();
    }

    private void showError(final String error) {
        router.showError(getContext(), error);
    }

    private void onProfileSaved(final Void unused) {
        Log.d("observeProfileEdited", "observeProfileEdited " );

        // Tells refresh_members subscribers on RxBus to reload, then leaves the screen.
        RxBus.get().post("refresh_members", new ErrorDetails(4));
        getActivity().onBackPressed();
    }

    private void onPhotoOption(final Integer option) {
        // Option 0 opens the image picker and option 1 the camera; any other index does nothing.
        switch(option) {
            case 0:
                router.pickImage(this);
                break;

            case 1:
                File photoFile = null;
                try {
                    // If the temp file cannot be created, the error is only logged, photoFile
                    // stays null and the camera is not launched.
                    photoFile = ImageHelper.createTempImageFile(getContext());
                }
                catch(IOException e) {
                    Log.d("photoFile", "takePhoto " + e.getLocalizedMessage());
                }

                Log.d("photoFile", "takePhoto " + photoFile);

                if(photoFile != null) {
                    photoPath = photoFile.getAbsolutePath();
                    router.takePhoto(getActivity(), this, photoPath);
                }
                break;
        }
    }

    private void populateProfile(final User profile) {
        // A null profile leaves the form untouched.
        if(profile != null) {
            binding.firstNameEdit.setText(profile.getFirstName());
            binding.lastNameEdit.setText(profile.getLastName());

            // An empty city keeps whatever cityText already shows. When that equals the city
            // placeholder string, onCityClicked and saveProfile treat it as no city.
            if(!TextUtils.isEmpty(profile.getCity())) {
                binding.cityText.setText(profile.getCity());
            }

            // An email that fails isValidEmail is not shown, while empty emails pass and are set
            // as they are.
            if(isValidEmail(profile.getEmail())) {
                binding.emailEdit.setText(profile.getEmail());
            }

            binding.imageProfile.setAvatar(profile.getAvatar(), profile.getDisplayName(), RequestOptions.circleCropTransform());
            binding.newsletterCheckBox.setChecked(profile.isAgreeToReceiveEmails());
            binding.phoneEdit.setText(profile.getMobilePhone());
        }
    }

    private void onSaveConfirmed(final MenuItem item, final DialogInterface dialog, final int which) {
        // dialog and which are not used, and confirming saves with the same menu item.
        saveProfile(item);
    }

    private void onEmailChanged(final CharSequence email) {
        // Without an email the newsletter box is cleared and locked. A non-empty email only
        // re-enables it and keeps its checked state.
        if(TextUtils.isEmpty(email)) {
            binding.newsletterCheckBox.setChecked(false);
            binding.newsletterCheckBox.setEnabled(false);
        }
        else {
            binding.newsletterCheckBox.setEnabled(true);
        }
    }

    private void onPhoneChanged(final CharSequence text) {
        // The hint and get-code button show only while the view model reports that the typed
        // number differs. A verified result (345) hides them again.
        if(viewModel.isPhoneChanged(text.toString())) {
            binding.hintText.setVisibility(View.VISIBLE);
            binding.getCodeButton.setVisibility(View.VISIBLE);
        }
        else {
            binding.getCodeButton.setVisibility(View.GONE);
            binding.hintText.setVisibility(View.GONE);
        }
    }

    private boolean onLastNameTouched(final View t, final MotionEvent event) {
        // Clears the error on touch, then lets the view handle the event itself, so normal editing
        // still works.
        binding.lastNameLayout.setErrorEnabled(false);
        return t.onTouchEvent(event);
    }

    private boolean onFirstNameTouched(final View t, final MotionEvent event) {
        binding.firstNameLayout.setErrorEnabled(false);
        return t.onTouchEvent(event);
    }

    private boolean onEmailTouched(final View t, final MotionEvent event) {
        binding.inputEmail.setErrorEnabled(false);
        return t.onTouchEvent(event);
    }

    private void onPhotoClicked(final View v) {
        // Opens the photo sheet at once if the camera is already allowed. Otherwise it requests
        // permission and waits for onRequestPermissionsResult.
        ProfilePermissions.requestCameraPermission(this);
    }

    private void onCityClicked(final View v) {
        final String city;
        // The placeholder text counts as no city, so the places screen starts with an empty query.
        if(binding.cityText.getText().equals(getString(R.string.city))) {
            city = "";
        }
        else {
            city = binding.cityText.getText().toString();
        }
        router.openPlaces(getActivity(), this, city);
    }

    private void onPhoneClicked(final View v) {
        // When isTourCompleted() is false, only the internet_connection toast appears. Otherwise
        // the view model's answer comes back through getPhoneVerification to onMobilePhoneChanged.
        if(isTourCompleted()) {
            final String phoneNumber = binding.phoneEdit.getText().toString();
            viewModel.changePhoneNumber(ChangePhoneNumberParameter.newBuilder().withMobilePhone(phoneNumber).build());
        }
        else {
            router.showToast(getContext(), R.string.internet_connection);
        }
    }

    @Override
    public int getTitleRes() {
        return R.string.profile;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results change nothing, so a cancelled pick keeps the previous
        // photoUri.
        if(resultCode != Activity.RESULT_OK) {
            return;
        }

        // Request codes must match those used when each screen was launched, and unknown codes are
        // ignored.
        switch(requestCode) {
            case 101: // picked image

                if(data != null) {
                    photoUri = data.getDataString();
                    binding.imageProfile.setAvatar(photoUri, null, RequestOptions.circleCropTransform());
                }

                break;

            case 102: // photo taken with the camera
                // The camera wrote to the file at photoPath, so the data intent is not read here.
                photoUri = photoPath;

                Log.d("take", "takePhoto " + photoPath);
                binding.imageProfile.setAvatar(photoUri, null, RequestOptions.circleCropTransform());
                break;

            case 345: //confirmation phone code

                if(data != null && data.getExtras() != null) {
                    // The verified number comes back in the phone_number extra, or null when that
                    // extra is absent, and the code prompt is hidden afterwards.
                    viewModel.setVerifiedPhone(data.getExtras().getString("phone_number", null));

                    binding.hintText.setVisibility(View.GONE);
                    binding.getCodeButton.setVisibility(View.GONE);
                }
                break;

            case 301: // picked place

                if(data != null && data.getExtras() != null) {

                    final PlaceResult placeResult = data.getExtras().getParcelable("place_data");
                    if(placeResult != null) {
                        binding.cityText.setText(placeResult.getAddress());
                    }
                }
                break;
        }

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment gets no onCreateOptionsMenu or onOptionsItemSelected calls.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Only a MainActivity host gets the save item; elsewhere no menu is added.
        if(getActivity() instanceof MainActivity) {
            inflater.inflate(R.menu.menu_profile, menu);
            saveMenuItem = menu.findItem(R.id.item_save);
            saveMenuItem.setVisible(true);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = ProfileSettingBinding.inflate(inflater);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the RxBus registration made in onViewCreated.
        RxBus.get().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if(item.getItemId() == R.id.item_save) {
            hideKeyboardFor(binding.firstNameEdit);

            if(validateNames()) {
                final String phoneNumber = binding.phoneEdit.getText().toString();
                // A changed phone number needs confirmation, and only the positive button leads to
                // saveProfile. An unchanged number saves at once.
                if(viewModel.isPhoneChanged(phoneNumber)) {
                    router.showConfirmDialog(getContext(), R.string.dialog_profile_save_button_title, R.string.dialog_profile_save_button_message, R.string.dialog_button_yes, (dialog, which) -> onSaveConfirmed(item, dialog, which));
                }
                else {
                    saveProfile(item);
                }
            }
            // false is returned even after handling save, so the event is not marked as consumed.
            return false;
        }

        return false;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // ProfilePermissions acts only on request code 0, the camera request.
        ProfilePermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // viewModelFactory must already be set. The view model is scoped to this fragment, so it
        // outlives a recreated view.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ProfileViewModel.class);
        // Observer factories map streams to handlers: getError goes to showError, getMessage to
        // showMessage and getPhoneVerification to onMobilePhoneChanged.
        viewModel.getProfileSaved().observe(getViewLifecycleOwner(), profileSavedListener());
        viewModel.getError().observe(getViewLifecycleOwner(), phoneListener());

        viewModel.getUser().observe(getViewLifecycleOwner(), profileListener());
        viewModel.getProfileEdited().observe(getViewLifecycleOwner(), profileEditedListener());
        viewModel.getMessage().observe(getViewLifecycleOwner(), photoListener());
        viewModel.getPhoneVerification().observe(getViewLifecycleOwner(), cityListener());

        // Observers are in place before loading, so the user reaches populateProfile through
        // profileListener.
        viewModel.loadUser(new UserRequest());

        binding.firstNameLayout.setErrorEnabled(false);
        binding.lastNameLayout.setErrorEnabled(false);
        viewModel.subscribe(com.jakewharton.rxbinding3.widget.RxTextView.textChanges(binding.emailEdit), email -> onEmailChanged(email));
        // Formats the phone number as it is typed, using the device's locale.
        binding.phoneEdit.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        viewModel.subscribe(com.jakewharton.rxbinding3.widget.RxTextView.textChanges(binding.phoneEdit), text -> onPhoneChanged(text));

        try {
            // A registration failure is reported to Crashlytics and otherwise ignored, so the rest
            // of the setup still runs.
            RxBus.get().register(this);
        }
        catch(Exception e) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
        }

        binding.lastNameEdit.setOnTouchListener((t, event) -> onLastNameTouched(t, event));
        binding.firstNameEdit.setOnTouchListener((t, event) -> onFirstNameTouched(t, event));
        binding.emailEdit.setOnTouchListener((t, event) -> onEmailTouched(t, event));
        binding.imageProfile.setOnClickListener(v -> onPhotoClicked(v));
        binding.cityText.setOnClickListener(v -> onCityClicked(v));
        binding.getCodeButton.setOnClickListener(v -> onPhoneClicked(v));
    }

    private Observer<String> photoListener() {
        return message -> showMessage(message);
    }

    private Observer<String> cityListener() {
        return phone -> onMobilePhoneChanged(phone);
    }

    private Observer<Boolean> profileEditedListener() {
        return edited -> onProfileEdited(edited);
    }

    private Observer<String> phoneListener() {
        return error -> showError(error);
    }

    private Observer<Void> profileSavedListener() {
        return unused -> onProfileSaved(unused);
    }

    private Observer<Integer> photoOptionListener() {
        return option -> onPhotoOption(option);
    }

    private Observer<User> profileListener() {
        return profile -> populateProfile(profile);
    }

    private void saveProfile(final MenuItem item) {
        // This is the same gate as in onPhoneClicked: without it, nothing is sent and only a toast
        // appears.
        if(isTourCompleted()) {
            final String city;
            if(binding.cityText.getText().equals(getString(R.string.city))) {
                city = "";
            }
            else {
                city = binding.cityText.getText().toString();
            }

            // photoUri is null unless a new photo was chosen. The mobile phone is not part of
            // these parameters and changes only through the verification flow.
            final UserProfileParameters parameters = new UserProfileParameters.Builder().lastName(binding.lastNameEdit.getText().toString()).firstName(binding.firstNameEdit.getText().toString()).city(city).file(photoUri).email(binding.emailEdit.getText().toString()).isAgreeToReceiveEmails(binding.newsletterCheckBox.isChecked()).build();

            viewModel.updateProfile(parameters);

            // Replaces the save item with a spinner, and onProfileSaved later leaves the screen.
            showSaveProgress(item);
        }
        else {
            showToastRes(R.string.internet_connection);
        }
    }

    /**
     * Package-private so that ProfilePermissions can call it and the never-ask variant below.
     */
    void showCameraDenied() {
        Toast.makeText(getContext(), R.string.permission_camera_denied, Toast.LENGTH_SHORT).show();
    }

    void showCameraNeverAskAgain() {
        Toast.makeText(getContext(), R.string.permission_camera_neverask, Toast.LENGTH_SHORT).show();
    }

    private void showSaveProgress(MenuItem item) {
        // Any exception here is swallowed, because the update has already been requested before
        // this runs.
        try {
            ProgressBar progressBar = new ProgressBar(getContext());
            item.setActionView(progressBar);
            // Layout param sizes are in pixels.
            progressBar.getLayoutParams().height = 60;
        }
        catch(Exception e) {
        }
    }

    /**
     * The arguments bundle is empty, so the fragment takes no input values.
     */
    public static ProfileFragment newInstance() {
        final Bundle bundle = new Bundle();
        final ProfileFragment instance = new ProfileFragment();
        instance.setArguments(bundle);
        return instance;
    }

}
