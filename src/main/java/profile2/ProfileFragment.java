/*
 * Lets the user enter a profile and save it through ProfileViewModel: first and last name, email,
 * city, avatar and newsletter opt-in. onViewCreated subscribes observer methods to the view
 * model's LiveData streams, starts a family load and a refresh, and wires the input listeners;
 * results then arrive through those observers. The avatar comes from the gallery or from a camera
 * capture into a temporary file. The file path survives recreation through the saved state, and
 * the chosen URI is sent with the profile. The start menu item is shown only after invitations
 * load, and it validates both names before saving.
 */
package profile2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.di3.ExecutorsModule;
import app.navigation3.Navigator;
import app.tour.ShowcaseFragment;
import app.ui.binding.ProfileBinding;
import app.ui.sheet.OptionSelectorSheet;
import app.usecase.UserRequest;
import app.util.AppPreferences;
import app.util.ImageHelper;

import com.bumptech.glide.request.RequestOptions;
import com.muehlemann.evveria.app.R;
import com.evveria.app.data.user.StatusLoading;
import com.evveria.app.data.user.model.Family;
import com.evveria.app.data.user.model.FamilyInvitation;
import com.evveria.app.data.user.model.User;
import com.evveria.app.data.user.parameter.UserProfileParameters;
import com.evveria.app.ui.places.model.PlaceResult;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class ProfileFragment extends ShowcaseFragment {

	/**
	 * The injected fields are package-private so that ProfileFragmentInjector can assign them from
	 * the same package.
	 */
	@Inject ExecutorsModule schedulers;
	@Inject ViewModelProvider.Factory viewModelFactory;
	@Inject Navigator navigator;
	@Inject AppPreferences resultHandler;
	@Inject ImageHelper fileHelper;

	private ProfileViewModel viewModel;
	private ProfileBinding binding;
	private RequestOptions requestOptions;

	/**
	 * This is the file the camera app writes to. It is saved in onSaveInstanceState and restored
	 * in onCreate, so the camera result handler still finds it if the fragment was recreated while
	 * the camera was open.
	 */
	private String photoPath;
	/**
	 * avatarUri stays null until an image is picked or captured, and saveProfile passes it as the
	 * file whatever its value.
	 */
	private String avatarUri = null;
	/**
	 * Any invitations emission sets this flag, whatever the list holds; onCreateOptionsMenu reads
	 * it to decide whether the start item is visible.
	 */
	private boolean hasInvitations;

	// region Interaction
	private void uploadAvatar(String uri) {
		// The image is loaded only when isContextAlive accepts the current context, so a result
		// that arrives late does not touch a dead view.
		if (isContextAlive(getContext())) {
			binding.profileImage.setAvatarUrl(uri, RequestOptions.circleCropTransform());
		}
	}

	/**
	 * First name is checked before last name, so only the first empty field gets an error. Email
	 * is not checked. The touch listeners clear the errors again.
	 */
	private boolean validateForm() {
		if (TextUtils.isEmpty(binding.editFirstName.getText().toString())) {
			binding.inputFirstName.setError(getString(R.string.first_name_error));
			binding.inputFirstName.setErrorEnabled(true);
			return false;
		} else if(TextUtils.isEmpty(binding.editLastName.getText().toString())) {
			binding.inputLastName.setError(getString(R.string.last_name_error));
			binding.inputLastName.setErrorEnabled(true);
			return false;
		}
		return true;
	}

	private void onFamilyLoaded(Family family) {
		navigator.refreshOptionsMenu(getActivity());
		// A name is taken only when both the family and its member list are non-null; otherwise
		// familyName is null and the user goes straight to the main screen.
		String familyName = family != null && family.getMembers() != null ? family.getName() : null;
		if (!TextUtils.isEmpty(familyName)) {
			showWelcomeDialog(familyName);
		} else {
			navigator.openMain(getActivity());
		}
	}

	private void showMessage(String text) {
		navigator.showToastText(getContext(), text);
	}

	private void onInvitationsLoaded(List<FamilyInvitation> invitations) {
		// Refreshing the menu makes onCreateOptionsMenu run again with the flag now true, which
		// reveals the start item.
		hasInvitations = true;
		navigator.refreshOptionsMenu(getActivity());
	}

	private void onProfileSaved(Void v) {
		navigator.openFamilySetup(getActivity());
	}

	private void onLoadingStatusChanged(StatusLoading status) {
		switch(status) {
			case SUCCESS_LOGIN:
			case FAIL:
				// Invalidating rebuilds the menu, and onCreateOptionsMenu then clears the item's
				// action view, which removes the progress spinner set when saving began. Other
				// statuses leave the spinner in place.
				getActivity().invalidateOptionsMenu();
				break;
		}
	}

	private void onSaveDone(Void v) {
		navigator.openNewFamily(getActivity());
	}

	private void onPhotoSourceSelected(int which) {
		// Value 0 opens the image picker, value 1 starts a camera capture, and any other value
		// does nothing.
		switch(which) {
			case 0:
				navigator.pickImage(this);
				break;
			case 1:
				File photoFile = null;
				try {
					photoFile = ImageHelper.createTempImageFile(getContext());
				} catch (IOException ex) {
					// Error occurred while creating the File
				}
				// If the temporary file cannot be created, photoFile stays null and no capture is
				// started, so the tap has no visible effect.
				if (photoFile != null) {
					// The path is stored before the camera launches, because the camera result
					// carries no path and the result handler reads it from this field.
					photoPath = photoFile.getAbsolutePath();
					navigator.captureImage(getActivity(), this, photoPath);
				}
				break;
		}
	}

	private void fillUserData(User user) {
		if (user != null) {
			binding.editFirstName.setText(user.getFirstName());
			binding.editLastName.setText(user.getLastName());
			binding.editEmail.setText(user.getEmail());
			uploadAvatar(user.getAvatar());
		}
	}

	private void onEmailChanged(CharSequence o) {
		// An empty email unchecks and disables the newsletter box. Typing an address enables it
		// again, but the user must tick it again.
		if (TextUtils.isEmpty(o)) {
			binding.newsletterCheckBox.setChecked(false);
			binding.newsletterCheckBox.setEnabled(false);
		} else {
			binding.newsletterCheckBox.setEnabled(true);
		}
	}

	private boolean onFirstNameTouch(View v, MotionEvent motionEvent) {
		binding.inputFirstName.setErrorEnabled(false);
		// After clearing the error, the event is passed to the view's own onTouchEvent so that
		// normal focus and cursor handling still happen, and that result is returned as the
		// listener's result.
		return v.onTouchEvent(motionEvent);
	}

	private boolean onLastNameTouch(View v, MotionEvent motionEvent) {
		binding.inputLastName.setErrorEnabled(false);
		return v.onTouchEvent(motionEvent);
	}

	private boolean onEmailTouch(View v, MotionEvent motionEvent) {
		binding.inputEmail.setErrorEnabled(false);
		return v.onTouchEvent(motionEvent);
	}

	private void onAvatarClick(View v) {
		// Whether the dialog appears at once or only after a permission prompt is decided in
		// CameraPermissions.
		CameraPermissions.request(this);
	}

	private void onCityClick(View v) {
		// The current place's address, or an empty string if none is chosen, becomes the starting
		// query for the places screen.
		String query = binding.editCity.getValue() != null
				? binding.editCity.getValue().getAddress() : "";
		navigator.openPlaces(getActivity(), this, query);
	}

	private void onWelcomeDialogOk(DialogInterface dialog, int which) {
		// The dialog is not cancelable, so this OK handler is the only way out, and it leads to
		// the main screen.
		dialog.dismiss();
		navigator.openMain(getActivity());
	}

	private void loadFamilyData() {
		UserRequest request = new UserRequest();
		viewModel.loadFamily(request);
	}

	private void saveProfile() {
		// The city falls back to an empty string when no place has been chosen; the text fields
		// are read as they stand at the moment of saving.
		String query = binding.editCity.getValue() != null ?
				binding.editCity.getValue().getAddress() : "";
		UserProfileParameters parameters = new UserProfileParameters.Builder()
				.lastName(binding.editLastName.getText().toString())
				.firstName(binding.editFirstName.getText().toString())
				.city(query)
				.file(avatarUri)
				.email(binding.editEmail.getText().toString())
				.isAgreeToReceiveEmails(binding.newsletterCheckBox.isChecked())
				.build();
		viewModel.updateProfile(parameters);
	}
	// endregion

	// region Initialization
	public static ProfileFragment newInstance() {
		Bundle args = new Bundle();
		ProfileFragment fragment = new ProfileFragment();
		fragment.setArguments(args);
		return fragment;
	}

	// region Observers for LiveData emitters
	@SuppressLint("SetTextI18n")
	private Observer<User> createUserObserver() {
		return this::fillUserData;
	}

	private Observer<Integer> createPhotoSourceObserver() {
		return this::onPhotoSourceSelected;
	}

	private Observer<Void> createSaveObserver() {
		return this::onSaveDone;
	}

	private Observer<StatusLoading> createLoadingObserver() {
		return this::onLoadingStatusChanged;
	}

	private Observer<Void> createProfileSavedObserver() {
		return this::onProfileSaved;
	}

	private Observer<List<FamilyInvitation>> createInvitationsObserver() {
		return this::onInvitationsLoaded;
	}

	private Observer<String> createTextObserver() {
		return this::showMessage;
	}

	private Observer<Family> createFamilyObserver() {
		return this::onFamilyLoaded;
	}
	// endregion


	private void refreshData() {
		viewModel.refresh();
	}

	private void showWelcomeDialog(String familyName) {
		// The family name is placed into an HTML string resource and rendered through
		// Html.fromHtml for the title.
		new AlertDialog.Builder(getContext(), R.style.AlertDialogThemeMedium)
				.setCancelable(false)
				.setTitle(Html.fromHtml(getString(R.string.welcome_to_family, familyName)))
				.setMessage(getString(R.string.welcome_to_family_description))
				.setPositiveButton(android.R.string.ok, (dialog, which) -> onWelcomeDialogOk(dialog, which))
				.show();
	}
	// endregion

	// region Layout
	@Override
	public int getTitleRes() {
		return 0;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than OK, such as a cancel, is dropped before the request code is
		// examined, so a cancelled pick or capture leaves avatarUri unchanged.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		switch(requestCode) {
			// image picked from the gallery
			case 101:
				if (data == null) {
					return;
				}

				// The picked content URI's string form is used both for display and as the file
				// value sent by saveProfile.
				String filePath = data.getData().toString();
				avatarUri = filePath;
				uploadAvatar(filePath);
				break;
			// photo taken with the camera
			case 102:
				// This relies on photoPath from the capture step, or on the copy restored in
				// onCreate after recreation.
				avatarUri = fileHelper.rewriteOrientedImage(photoPath);
				uploadAvatar(avatarUri);

				break;
			// place picked
			case 301:
				if (data != null && data.getExtras() != null) {
					PlaceResult result = data.getExtras().getParcelable("place_data");
					// The chosen PlaceResult is stored in the city field, where onCityClick and
					// saveProfile read its address.
					binding.editCity.setValue(result);
				}
				break;
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this call the fragment would not receive onCreateOptionsMenu or
		// onOptionsItemSelected.
		setHasOptionsMenu(true);
		if (savedInstanceState != null) {
			photoPath = savedInstanceState.getString("photo_path");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("photo_path", photoPath);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_profile, menu);
		MenuItem item = menu.findItem(R.id.item_start);
		item.setVisible(hasInvitations);
		// Clearing the action view on every rebuild restores the plain item after a save spinner.
		item.setActionView(null);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = ProfileBinding.inflate(inflater);
		return binding.getRoot();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.item_start) {
			if (validateForm()) {
				// The spinner stays as the item's action view until the menu is rebuilt, for
				// example by onLoadingStatusChanged.
				ProgressBar actionView = new ProgressBar(getContext());
				item.setActionView(actionView);
				actionView.getLayoutParams().height = 60;
				saveProfile();
			}
			// The item counts as handled even when validation fails, so the click does not fall
			// through to other handlers.
			return true;
		}
		return false;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Camera permission outcomes are resolved in CameraPermissions; other request codes pass
		// through it unhandled.
		CameraPermissions.handleResult(this, requestCode, grantResults);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Every observer below is bound to getViewLifecycleOwner, so it detaches when the view is
		// destroyed and is attached again on the next onViewCreated.
		viewModel = new ViewModelProvider(this, viewModelFactory).get(ProfileViewModel.class);
		viewModel.saveResult().observe(getViewLifecycleOwner(), createSaveObserver());
		viewModel.message().observe(getViewLifecycleOwner(), createTextObserver());
		viewModel.loadingStatus().observe(getViewLifecycleOwner(), createLoadingObserver());
		viewModel.family().observe(getViewLifecycleOwner(), createFamilyObserver());
		viewModel.invitations().observe(getViewLifecycleOwner(), createInvitationsObserver());
		viewModel.user().observe(getViewLifecycleOwner(), createUserObserver());
		viewModel.profileSaved().observe(getViewLifecycleOwner(), createProfileSavedObserver());
		requestOptions = RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop());

		// Both loads start only after the observers are registered, so their results reach
		// fillUserData, onFamilyLoaded and the other handlers.
		loadFamilyData();
		refreshData();
		// Email changes are observed on the main scheduler, because onEmailChanged changes views.
		// The subscription is handed to addDisposable.
		addDisposable(com.jakewharton.rxbinding3.widget.RxTextView.textChanges(binding.editEmail)
				.subscribeOn(schedulers.provideIoScheduler())
				.observeOn(schedulers.provideMainScheduler())
				.subscribe(o -> onEmailChanged(o)));
		binding.editFirstName.setOnTouchListener((v, motionEvent) -> onFirstNameTouch(v, motionEvent));
		binding.editLastName.setOnTouchListener((v, motionEvent) -> onLastNameTouch(v, motionEvent));
		binding.editEmail.setOnTouchListener((v, motionEvent) -> onEmailTouch(v, motionEvent));
		binding.profileImage.setOnClickListener(v -> onAvatarClick(v));
		binding.editCity.setOnClickListener(v -> onCityClick(v));
	}

	public void showPhotoSourceDialog() {
		ArrayList<String> items = new ArrayList<>(Arrays
				.asList(getResources().getStringArray(R.array
				.select_photo_values)));
		// Guava's Ints.asList boxes the int array into a list of Integers; the labels and ids are
		// matched by position.
		ArrayList<Integer> ids = new ArrayList<>(com.google.common.primitives.Ints.asList(getResources().getIntArray(R.array
				.select_photo_values_state)));
		OptionSelectorSheet fragment = OptionSelectorSheet.Factory.create(items, ids);
		// The sheet's selection is observed through the view lifecycle owner, so each choice
		// reaches onPhotoSourceSelected while the view exists.
		fragment.getSelectedIndex().observe(getViewLifecycleOwner(), createPhotoSourceObserver());
		fragment.show(getChildFragmentManager(), OptionSelectorSheet.class.getSimpleName());
	}

	/**
	 * Both message methods are package-private so that CameraPermissions can call them from
	 * handleResult.
	 */
	void showCameraNeverAskMessage() {
		Toast.makeText(getContext(), R.string.permission_camera_neverask, Toast.LENGTH_SHORT).show();
	}

	void showCameraDeniedMessage() {
		Toast.makeText(getContext(),  R.string.permission_camera_denied, Toast.LENGTH_SHORT).show();
	}
	// endregion
}
