package app.family3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.request.RequestOptions;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.user.model.ContactParticipant;
import com.evveria.app.data.user.parameter.ParameterAddToFamily;

import app.family.FamilyNavigator;

import app.tour.ShowcaseFragment;

import app.ui.binding.FragmentCreateMemberBinding;

import app.ui.sheet.OptionSelectorSheet;

import app.util.ImageHelper;

import errors.ErrorDetails;

import com.hwangjr.rxbus.RxBus;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import com.google.common.primitives.Ints;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * A fragment to enter the details of a new family member and add it to the family.
 * <p>
 * The details can be prefilled from a phone contact.
 */

public class AddFamilyMemberFragment extends ShowcaseFragment {

    /**
     * Set in onCreateView and used by all view code, so it is only valid from onCreateView
     * onwards.
     */
    private FragmentCreateMemberBinding binding;

    /**
     * These three fields are package-private so AddFamilyMemberInjector can assign them.
     * viewModelFactory must be set before onViewCreated.
     */
    FamilyNavigator navigator;
    ImageHelper fileHelper;

    ViewModelProvider.Factory viewModelFactory;

    private AddFamilyMemberViewModel viewModel;
    private RequestOptions glideOptions;
    /**
     * Set just before the camera is started and read back when request 102 returns.
     */
    private String photoPath;
    /**
     * The last image picked or taken. It is sent as the member's file and stays null if no image
     * was chosen.
     */
    private String photoUri;

    /**
     * Register a Toast observer. This Observer
     * will show a toast message when a toast message was published by a ViewModel.
     *
     * @return An observer that can be registered to a ViewModel.
     */
    private Observer<String> createToastObserver() {
        return this::showMessage;
    }

    /**
     * Create an {@link Observer}, which shows the contact selection.
     *
     * @return a parameterized observer
     */
    private Observer<Void> createDialogObserver() {
        return this::showDialog;
    }

    /**
     * Create an {@link Observer}, which shows that the invitation was sent.
     *
     * @return a parameterized observer
     */
    private Observer<Void> createInvitationObserver() {
        return this::onInvitationSent;
    }

    /**
     * Create an {@link Observer}, which updates the options menu.
     *
     * @return a parameterized observer
     */
    private Observer<Boolean> createMenuObserver() {
        return this::refreshOptionsMenu;
    }

    /**
     * Create an {@link Observer}, which returns to the family details.
     *
     * @return a parameterized observer
     */
    private Observer<Void> createRefreshObserver() {
        return this::onMemberAdded;
    }

    /**
     * Create an {@link Observer}, which processes the chosen photo source.
     *
     * @return a parameterized observer
     */
    private Observer<Integer> createPhotoSourceObserver() {
        return this::onPhotoSourceSelected;
    }

    /**
     * Called when a toast message should be shown by a ViewModel.
     *
     * @param message The message to be shown.
     */
    private void showMessage(String message) {
        navigator.showToastText(getContext(), message);
    }

    /**
     * Called when a ViewModel asks to show the contact selection.
     *
     * @param ignored A dummy object. The value is not used.
     */
    private void showDialog(Void ignored) {
        navigator.showContacts(getActivity(), getFragmentManager());
    }

    /**
     * Called when a invitation has been sent from the server
     *
     * @param ignored A dummy object. The value is not used.
     */
    private void onInvitationSent(Void ignored) {
        showToastRes(R.string.invitation_sent);
    }

    /**
     * Called when the option menu items should be updated.
     *
     * @param enabled The loading state; the menu is refreshed when it is false.
     */
    private void refreshOptionsMenu(Boolean enabled) {
        // Loading false means the request ended, successfully or not. Rebuilding the menu replaces
        // the progress bar set in onOptionsItemSelected.
        if (!enabled) {
            getActivity().invalidateOptionsMenu();
        }
    }

    /**
     * Asks for the members to be refreshed and shows the family details.
     *
     * @param ignored A dummy object. The value is not used.
     */
    private void onMemberAdded(Void ignored) {
        // The "refresh_members" event is posted before leaving, so listeners reload the member
        // list.
        RxBus.get().post("refresh_members", new ErrorDetails(-1));
        navigator.showFamilyDetails(getActivity(), getActivity().getSupportFragmentManager(), false);
    }

    /**
     * Called when a photo source has been selected to process the selection.
     *
     * @param selection The index of the selected photo source.
     */
    private void onPhotoSourceSelected(Integer selection) {
        // The indexes follow the order of R.array.select_photo_values: 0 picks from the library, 1
        // uses the camera. Any other value does nothing.
        switch (selection) {
            case 0:
                navigator.pickImage(this);
                break;
            case 1:
                try {
                    File photoFile = ImageHelper.createTempImageFile(getContext());
                    if (photoFile != null) {
                        // photoPath must be stored before the capture starts, because request 102
                        // in onActivityResult reads it.
                        photoPath = photoFile.getAbsolutePath();
                        // Only start the capture if a file was actually created
                        navigator.captureImage(getActivity(), this, photoPath);
                    }
                } catch (Exception e) {
                    // no file, nothing to capture
                }
                break;
        }
    }

    /**
     * Validates the user-entered information including the first name and last name.
     *
     * @return true if the entered info is valid, false otherwise.
     */
    private boolean validateNames() {
        // Fields are checked in order and the method stops at the first empty one, so only one
        // error shows at a time.
        String firstName = binding.editMemberFirstName.getText().toString();
        if (TextUtils.isEmpty(firstName)) {
            binding.inputMemberFirstName.setError(getString(R.string.first_name_error));
            binding.inputMemberFirstName.setErrorEnabled(true);
            return false;
        }

        String lastName = binding.editMemberLastName.getText().toString();
        if (TextUtils.isEmpty(lastName)) {
            binding.inputMemberLastName.setError(getString(R.string.last_name_error));
            binding.inputMemberLastName.setErrorEnabled(true);
            return false;
        }

        return true;
    }

    /**
     * Builds the family member from the entered details and submits it through the ViewModel.
     * <p>
     * The e-mail of the phone contact is added if the fragment was opened with one.
     */
    public void submitFamilyMember() {

        // Without a contact the phone row is hidden, so this is whatever the hidden field holds,
        // usually empty.
        String mobilePhone = binding.editMemberPhone.getText().toString();

        ParameterAddToFamily.Builder builder = new ParameterAddToFamily.Builder()
                .lastName(binding.editMemberLastName.getText().toString())
                .firstName(binding.editMemberFirstName.getText().toString())
                .mobilePhone(mobilePhone)
                .file(photoUri);

        ParameterAddToFamily parameter = builder.build();

        // The e-mail can only come from the contact argument; the form has no e-mail field.
        if (getArguments().containsKey("phone_contact")) {
            ContactParticipant contact = getArguments().getParcelable("phone_contact");
            parameter.setEmail(contact.getEmail());
        }

        viewModel.submitNewFamilyMember(parameter);
    }

    @Override
    public int getTitleRes() {
        return R.string.family_member_details;
    }

    public void showPhotoOptions() {
        // The labels and icons are paired by index, so both arrays must have the same length and
        // order.
        ArrayList<String> strings = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.select_photo_values)));
        int[] icons = getResources().getIntArray(R.array.select_photo_values_state);
        ArrayList<Integer> objects = new ArrayList<>(Ints.asList(icons));
        OptionSelectorSheet dialog = OptionSelectorSheet.Factory.create(strings, objects);
        // The observer is bound to the view lifecycle, so a sheet result after the view is gone is
        // not delivered.
        dialog.getSelectedIndex().observeEvent(getViewLifecycleOwner(), createPhotoSourceObserver());
        dialog.show(getChildFragmentManager(), OptionSelectorSheet.class.getSimpleName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results keep the previous photoUri and avatar.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // image picked from the library
            case 101:
                // A library result without data is ignored and the avatar is not reloaded.
                if (intent == null) {
                    return;
                } else {
                    photoUri = intent.getDataString();
                }
                break;
            // image taken with the camera into photoPath
            case 102:
                // Uses the file path stored in onPhotoSourceSelected; the returned string becomes
                // the submitted file.
                photoUri = fileHelper.rewriteOrientedImage(photoPath);
                break;
            // Other request codes do not belong to this fragment and must not reload the avatar.
            default:
                return;
        }
        // Only reached when photoUri was just set by one of the cases above.
        binding.imageMemberAvatar.setAvatar(photoUri, null, RequestOptions.circleCropTransform());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onOptionsItemSelected would never get action_add.
        setHasOptionsMenu(true);
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photo_path");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept so request 102 can still find the capture file after re-creation.
        outState.putString("photo_path", photoPath);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentCreateMemberBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with register in onViewCreated, so registration lasts as long as the view.
        RxBus.get().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_add) {
            if (validateNames()) {
                // Nothing is submitted until isTourCompleted returns true; the click is still
                // consumed.
                if (!isTourCompleted()) {
                    showToastRes(R.string.internet_connection);
                    return true;
                }
                // The progress bar stays in place of the action item until loading turns false and
                // the menu is rebuilt.
                ProgressBar progressBar = new ProgressBar(getContext());
                menuItem.setActionView(progressBar);
                // A new view has no layout params until it is placed, so the height is set after
                // setActionView.
                progressBar.getLayoutParams().height = 60;
                submitFamilyMember();
            }
            // Returns true even when validation fails, because the item was handled by showing the
            // field error.
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper ignores request codes other than its own.
        CameraPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Called immediately after {@link #onCreateView} has returned, but before any saved state has
     * been restored in to the view.
     * <p>
     * This gives subclasses a chance to initialize themselves once they know their view hierarchy
     * has been completely created.
     * <p>
     * The fragment's view hierarchy is not however attached to its parent at this point.
     *
     * @param view               The View returned by {@link #onCreateView}.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous
     *                           saved state as given here.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment, so the ViewModel and its pending requests outlive view
        // re-creation.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(AddFamilyMemberViewModel.class);

        viewModel.getErrorMessage().observeEvent(getViewLifecycleOwner(), createToastObserver());
        // Loading uses plain observe so the current state is delivered again to a new view. The
        // others are one-shot events.
        viewModel.getLoading().observe(getViewLifecycleOwner(), createMenuObserver());
        viewModel.getCloseEvent().observeEvent(getViewLifecycleOwner(), createRefreshObserver());
        viewModel.getDataChangedEvent().observeEvent(getViewLifecycleOwner(), createDialogObserver());
        viewModel.getInvitationSentEvent().observeEvent(getViewLifecycleOwner(), createInvitationObserver());

        glideOptions = RequestOptions.bitmapTransform(new CircleCrop());

        // Whether the contact argument is present decides if the form is prefilled.
        // submitFamilyMember checks the same key.
        if (getArguments().containsKey("phone_contact")) {
            ContactParticipant contact = getArguments().getParcelable("phone_contact");
            binding.editMemberFirstName.setText(contact.getFirstName());
            binding.editMemberLastName.setText(contact.getLastName());
            // Only the contact's first phone number is used. The phone row is shown only when
            // there is one.
            if (contact.getPhones().size() > 0) {
                binding.editMemberPhone.setText(contact.getPhones().get(0));
            }
            binding.layoutPhone.setVisibility(contact.getPhones().size() > 0 ? View.VISIBLE : View.GONE);
            binding.imageMemberAvatar.setAvatar(contact.getAvatarUrl(), contact.getDisplayName(), RequestOptions.circleCropTransform());
        } else {
            // Without a contact the phone row is hidden.
            binding.layoutPhone.setVisibility(View.GONE);
        }

        // The photo options open only after camera permission is granted, either already or
        // through the request.
        binding.btnMemberAvatarEdit.setOnClickListener(this::requestPhotoPermission);
        binding.editMemberFirstName.setOnTouchListener(this::onFirstNameTouch);
        binding.editMemberLastName.setOnTouchListener(this::onLastNameTouch);

        binding.btnRemovePhone.setOnClickListener(this::onPickContactClick);

        // Undone in onDestroyView.
        RxBus.get().register(this);
    }

    // requests access to the camera before showing the photo options
    private void requestPhotoPermission(View ignored) {
        CameraPermissionHelper.requestCameraPermission(this);
    }

    private boolean onFirstNameTouch(View firstView, MotionEvent motionEvent) {
        // Touching the field clears its validation error.
        binding.inputMemberFirstName.setErrorEnabled(false);
        // Passing the event on to the view keeps normal cursor and focus handling.
        return firstView.onTouchEvent(motionEvent);
    }

    private boolean onLastNameTouch(View firstView, MotionEvent motionEvent) {
        binding.inputMemberLastName.setErrorEnabled(false);
        return firstView.onTouchEvent(motionEvent);
    }

    private void onPickContactClick(View ignored) {
        navigator.showContacts(getActivity(), getFragmentManager());
    }

    /**
     * Returns a new instance of the fragment with no arguments.
     */
    public static AddFamilyMemberFragment newInstance() {
        // An empty bundle rather than none, so the getArguments() checks for "phone_contact" do
        // not fail.
        Bundle args = new Bundle();
        AddFamilyMemberFragment fragment = new AddFamilyMemberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns a new instance of the fragment with an arguments. The provided contact is shown
     * and can be added to the family.
     */
    public static AddFamilyMemberFragment newInstanceFromContact(ContactParticipant contact) {
        Bundle args = new Bundle();
        // "phone_contact" is the key read in onViewCreated and submitFamilyMember.
        args.putParcelable("phone_contact", contact);
        AddFamilyMemberFragment fragment = new AddFamilyMemberFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
